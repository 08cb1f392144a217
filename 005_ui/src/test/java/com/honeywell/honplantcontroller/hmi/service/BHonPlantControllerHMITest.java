/*
 * Drives one fast access list through its whole life over BACnet, with the HMI service present in
 * the station. Requests go to the local device's object handler, which holds a creator and a
 * deletor child. The test creates a list by name and finds it on the device by the returned
 * identifier. It checks that taken names and entries listed twice are refused, then deletes the
 * list. Finally it checks that the device extension is empty again and that the freed name and
 * identifier can be used once more.
 */
package com.honeywell.honplantcontroller.hmi.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.honeywell.honbacnethelper.export.BHonBacnetAnalogValuePrioritizedDescriptor;
import com.honeywell.honbacnethelper.export.BHonDeviceExtDescriptor;
import com.honeywell.honbacnethelper.export.BHonFastAccessList;
import com.honeywell.honbacnethelper.export.BHonFastAccessLists;
import com.honeywell.honbacnethelper.util.BFastAccessListCreator;
import com.honeywell.honbacnethelper.util.BFastAccessListDeletor;
import com.honeywell.honbacnethelper.util.BHonObjectHandler;
import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.AsnOutputStream;
import com.tridium.bacnet.asn.AsnUtil;
import com.tridium.bacnet.asn.NBacnetPropertyValue;
import com.tridium.bacnet.asn.NPropertyReference;
import com.tridium.bacnet.services.confirmed.CreateObjectAck;
import com.tridium.bacnet.services.confirmed.CreateObjectRequest;
import com.tridium.bacnet.services.confirmed.DeleteObjectRequest;
import com.tridium.bacnet.services.error.NServiceError;

import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.datatypes.BBacnetAddress;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.io.ErrorType;
import javax.baja.bacnet.io.PropertyValue;
import javax.baja.control.BNumericWritable;
import javax.baja.naming.BOrd;
import javax.baja.nre.util.Array;
import javax.baja.sys.BStation;
import javax.baja.util.BServiceContainer;

import org.junit.Test;

public class BHonPlantControllerHMITest
{
    /**
     * The identifier given to the exported Setpoint descriptor; the subordinate list is written
     * and read back with it.
     */
    private static final BBacnetObjectIdentifier AV1 = BBacnetObjectIdentifier.make(2, 1);

    private static Object create(BHonObjectHandler handler, String name)
    {
        Array<PropertyValue> init = new Array<>(PropertyValue.class);
        init.add(new NBacnetPropertyValue(77, AsnUtil.toAsnCharacterString(name)));
        return handler.receiveRequest(10, new CreateObjectRequest(29, init), BBacnetAddress.DEFAULT);
    }

    /**
     * Formats a refusal as "class/code" so the assertions compare one string; any answer that is
     * not an ErrorType makes the cast throw.
     */
    private static String error(Object answer)
    {
        ErrorType e = (ErrorType)answer;
        return e.getErrorClass() + "/" + e.getErrorCode();
    }

    /**
     * All ids go into one byte array, each with context tag 1, and are written as a single value,
     * so the list sees a duplicate inside one write. A null result from writeProperty is reported
     * as "ok".
     */
    private static String writeSubordinates(BHonFastAccessList fal, BBacnetObjectIdentifier... ids) throws Exception
    {
        AsnOutputStream out = new AsnOutputStream();
        for (BBacnetObjectIdentifier id : ids) out.writeObjectIdentifier(1, id);
        ErrorType e = fal.writeProperty(new NBacnetPropertyValue(211, out.toByteArray()));
        return e == null ? "ok" : error(e);
    }

    @Test
    public void fastAccessListIsCreatedFilledAndDeletedOverBacnetWithTheHmiServiceAsHelper() throws Exception
    {
        // The station gets the HMI service, a writable Setpoint exported as AV1, the device
        // extension that holds the lists, and the handler. It is started only once every child is
        // in place.
        BStation station = new BStation("hmi");
        BServiceContainer services = new BServiceContainer();
        station.add("Services", services);
        services.add("HMI", new BHonPlantControllerHMI());
        station.add("Setpoint", new BNumericWritable());
        BBacnetNetwork bacnet = new BBacnetNetwork();
        station.add("Bacnet", bacnet);
        BHonBacnetAnalogValuePrioritizedDescriptor av = new BHonBacnetAnalogValuePrioritizedDescriptor();
        av.setPointOrd(BOrd.make("station:|slot:/Setpoint"));
        av.setObjectId(AV1);
        av.setObjectName("Setpoint");
        bacnet.getLocalDevice().getExportTable().add("Setpoint", av);
        BHonDeviceExtDescriptor<BHonFastAccessLists, BHonFastAccessList> ext = new BHonDeviceExtDescriptor<>();
        bacnet.getLocalDevice().getExportTable().add("DeviceExt", ext);
        BHonObjectHandler handler = new BHonObjectHandler();
        handler.add("FastAccessListCreator", new BFastAccessListCreator());
        handler.add("FastAccessListDeletor", new BFastAccessListDeletor());
        // Installed on the local device, so lookupBacnetObject can find the lists the handler
        // creates.
        bacnet.getLocalDevice().setObjectHandler(handler);
        station.startStation();

        BBacnetObjectIdentifier id = ((CreateObjectAck)create(handler, "Living room")).getObjectId();
        BHonFastAccessList fal = (BHonFastAccessList)bacnet.getLocalDevice().lookupBacnetObject(id);
        assertEquals("Living room", fal.getObjectName());
        // a second list of the same name is refused, and so is renaming the list to a taken name
        assertEquals("2/40", error(create(handler, "Living room")));
        assertEquals("2/40", error(fal.writeProperty(new NBacnetPropertyValue(77, AsnUtil.toAsnCharacterString("Living room")))));
        // an entry listed twice is refused; the list keeps it once
        assertEquals("2/7", writeSubordinates(fal, AV1, AV1));
        assertEquals("ok", writeSubordinates(fal, AV1));
        // The read value is decoded as a stream. Exactly one identifier must follow, and the -1
        // from peekTag shows nothing comes after it, so the refused duplicate write stored
        // nothing.
        AsnInputStream subordinates = new AsnInputStream(fal.readProperty(new NPropertyReference(211, -1)).getPropertyValue());
        assertEquals(AV1, subordinates.readObjectIdentifier(1));
        assertEquals(-1, subordinates.peekTag());

        // A null answer from the handler is the success case for the delete; afterwards neither
        // the extension nor the device holds the list.
        assertNull(handler.receiveRequest(11, new DeleteObjectRequest(id), BBacnetAddress.DEFAULT));
        assertEquals(0, ext.getFastAccessLists().getSize());
        assertNull(bacnet.getLocalDevice().lookupBacnetObject(id));
        // Once deleted, the name is accepted again and the new list gets the same identifier back.
        assertEquals(id, ((CreateObjectAck)create(handler, "Living room")).getObjectId());
        station.stopStation();
    }
}
