package com.honeywell.honbacnethelper.listener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.datatypes.BBacnetAddress;
import javax.baja.bacnet.io.PrivateTransferListener;
import javax.baja.util.Lexicon;

/**
 * HonPrivateTransferListener
 * Singleton class to manage incoming Private Transfer requests
 *
 */
public class HonPrivateTransferListener implements PrivateTransferListener {
    /**
     * One shared instance is registered with the BACnet comm layer, so register and unregister
     * calls must all go through getInstance().
     */
    private static final HonPrivateTransferListener INSTANCE = new HonPrivateTransferListener();

    /**
     * Lexicon instance for retrieving internationalized text.
     */
    private static final Lexicon LEX = Lexicon.make(HonPrivateTransferListener.class);

    /**
     * Logger instance for logging messages at various logging levels.
     */
    private static final Logger LOG = Logger.getLogger("honeywellPrivateTransferListener");
    /**
     * Honeywell Vendor ID
     */
    private static final int VENDOR_ID_HON = 0x11;
    /**
     * Service indexes under which the unconfirmed and confirmed Private Transfer clients are registered
     */
    private static final int UNCONFIRMED_PRIVATE_TRANSFER_ID = 0x1E;
    /**
     * Dispatch reads clients only from these two indexes, so clients registered under any other
     * index are stored but never called.
     */
    private static final int CONFIRMED_PRIVATE_TRANSFER_ID = 0x12;
    /**
     * Map of registered listeners indexed by the Service ID.
     */
    private Map<Integer, Set<IPrivateTransferClient>> registeredListeners = new HashMap<>();

    /**
     * A reference to the network that we are listening on
     */
    private BBacnetNetwork network = null;

    /**
     * Get instance of HonPrivateTransferListener
     *
     * @return HonPrivateTransferListener instance
     */
    public static HonPrivateTransferListener getInstance() {
        return INSTANCE;
    }

    /**
     * Register a listener for incoming Private Transfer requests.
     *
     * @param ptClient   the PrivateTransferClient instance to register as a listener for Private Transfer messages
     *                   sent over the registered network.
     * @param serviceIndex Service Index
     * @param network    the network to register as a listener on
     */
    public void registerListener(BBacnetNetwork network, IPrivateTransferClient ptClient, int serviceIndex) {
        // The comm layer hears about an index only the first time it gains clients, or when no
        // network is held yet; a null network argument only adds the client to the map.
        if ((null == this.network || registeredListeners.get(serviceIndex) == null) && null != network) {
            this.network = network;
            this.network.getBacnetComm().registerBacnetListener(getInstance(), serviceIndex);
            LOG.finest(LEX.getText("HonPrivateTransferListener.registerSuccessful", serviceIndex));
        }

        Set<IPrivateTransferClient> registeredClients = registeredListeners.get(serviceIndex);
        // An empty set is replaced rather than reused, and put() always stores the set that now
        // holds the client.
        if (registeredClients == null || registeredClients.isEmpty()) {
            registeredClients = new HashSet<>();
        }
        registeredClients.add(ptClient);
        registeredListeners.put(serviceIndex, registeredClients);
        LOG.finest(LEX.getText("HonPrivateTransferListener.clientRegisterSuccessful", ptClient, serviceIndex));
    }

    /**
     * Unregister a listener for incoming Private Transfer requests.
     *
     * @param ptClient the PrivateTransferClient instance to unregister as a listener
     */
    public void unregisterListener(IPrivateTransferClient ptClient, int serviceIndex) {
        Set<IPrivateTransferClient> registeredClients = registeredListeners.get(serviceIndex);
        if (null == registeredClients) {
            LOG.finest(LEX.getText("HonPrivateTransferListener.clientUnregisterUnsuccessful", ptClient, serviceIndex));
            return;
        }

        // Removing a client that was never added still logs success and may still unregister the
        // index.
        registeredClients.remove(ptClient);
        LOG.finest(LEX.getText("HonPrivateTransferListener.clientUnregisterSuccessful", ptClient, serviceIndex));

        if (registeredClients.isEmpty()) {
            registeredListeners.remove(serviceIndex);
        }

        // The index is unregistered from the comm layer only once its last client is gone.
        if (null != network && null == registeredListeners.get(serviceIndex)) {
            network.getBacnetComm().unregisterBacnetListener(getInstance(), serviceIndex);
            LOG.finest(LEX.getText("HonPrivateTransferListener.unregisterSuccessful"));
        }

        // Dropping the network when nothing is left lets the next registration bind to a new
        // network.
        if (registeredListeners.isEmpty()) {
            this.network = null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getVendorId() {
        return HonPrivateTransferListener.VENDOR_ID_HON;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public byte[] receiveConfirmedPrivateTransfer(long vendorId, long serviceId, byte[] bytes, BBacnetAddress bacnetAddress)
            throws BacnetException {
        LOG.finest(LEX.getText("HonPrivateTransferListener.receiveConfirmedPrivateTransfer", vendorId, serviceId, bacnetAddress));

        /*
         * Hand the request to the registered clients; the first non-empty response is returned.
         */
        if (vendorId == HonPrivateTransferListener.VENDOR_ID_HON) {
            // get() returns null if no confirmed client is registered, so a Honeywell request with
            // none throws here.
            Iterator<IPrivateTransferClient> ptClientIterator =
                    registeredListeners.get(CONFIRMED_PRIVATE_TRANSFER_ID).iterator();
            while (ptClientIterator.hasNext()) {
                byte[] response = ptClientIterator.next()
                        .handleConfirmedPrivateTransfer(vendorId, serviceId, bytes, bacnetAddress);

                // Clients are asked in HashSet order, so with several clients which one answers is
                // not fixed.
                if (null != response && response.length != 0) {
                    return response;
                }
            }
        }
        // An empty array is returned for other vendors and when no client answers.
        return new byte[0];
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void receiveUnconfirmedPrivateTransfer(long vendorId, long serviceId, byte[] bytes, BBacnetAddress bacnetAddress)
            throws BacnetException {
        LOG.finest(LEX.getText("HonPrivateTransferListener.receiveUnconfirmedPrivateTransfer", vendorId, serviceId, bacnetAddress));

        /*
         * Hand the message to every registered client.
         */
        if (vendorId == HonPrivateTransferListener.VENDOR_ID_HON) {
            // As with confirmed requests, a Honeywell message with no unconfirmed clients
            // registered makes get() return null.
            Iterator<IPrivateTransferClient> ptClientIterator =
                    registeredListeners.get(UNCONFIRMED_PRIVATE_TRANSFER_ID).iterator();
            while (ptClientIterator.hasNext()) {
                ptClientIterator.next().handleUnconfirmedPrivateTransfer(vendorId, serviceId, bytes, bacnetAddress);
            }
        }
    }
}
