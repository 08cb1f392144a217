package com.honeywell.honbacnethelper.listener;

import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.datatypes.BBacnetAddress;

/**
 * IPrivateTransferClient
 * Interface to describe the behaviour of various private transfer services of Honeywell.
 * These services are handled as the PrivateTransferListener is invoked on the
 * reception of a Private Transfer message.
 *
 */
public interface IPrivateTransferClient {
    /**
     * This method is used to handle an unconfirmed Private Transfer message.
     *
     * @param vendorId the ASHRAE assigned vendor I.D.
     * @param serviceId the vendor specific service identifier.
     * @param bytes APDU data bytes of the message
     * @param bacnetAddress BACnet address of device that sent the message
     * @throws BacnetException if an exception occurs while handling this
     *  message. Since this message is unconfirmed no response will be sent back to the remote device.
     */
    default void handleUnconfirmedPrivateTransfer(long vendorId, long serviceId, byte[] bytes, BBacnetAddress bacnetAddress)
    throws BacnetException {
    }

    /**
     * This method is used to handle a confirmed Private Transfer message.
     *
     * @param vendorId the ASHRAE assigned vendor I.D.
     * @param serviceId the vendor specific service identifier.
     * @param bytes APDU data bytes of the message
     * @param bacnetAddress BACnet address of device that sent the message
     *
     * @return array of bytes that form a valid APDU.
     *
     * @throws BacnetException if an exception occurs while handling this
     * confirmed message.
     */
    default byte[] handleConfirmedPrivateTransfer(long vendorId, long serviceId, byte[] bytes, BBacnetAddress bacnetAddress)
    throws BacnetException {
        // The default is an empty response, which the listener treats as "not handled" and moves
        // on to the next client.
        return new byte[0];
    }


}
