package com.honeywell.honbacnethelper;

import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.NBacnetPropertyValue;
import com.tridium.bacnet.asn.NPropertyReference;

import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.export.BIBacnetExportObject;
import javax.baja.bacnet.export.BLocalBacnetDevice;
import javax.baja.bacnet.io.ErrorType;
import javax.baja.bacnet.io.PropertyValue;
import javax.baja.sys.BComponent;
import javax.baja.sys.BStation;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.util.BServiceContainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A station with Services, a Points folder and a BACnet network, and BACnet reads and writes as a client makes them. */
class BacnetStation
{
  final BStation station = new BStation("test");
  final BServiceContainer services = new BServiceContainer();
  final BComponent points = new BComponent();
  final BBacnetNetwork network = new BBacnetNetwork();
  /**
   * The local device belongs to the network, so its export table is the one under "Bacnet".
   */
  final BLocalBacnetDevice local = network.getLocalDevice();

  BacnetStation()
  {
    station.add("Services", services);
    station.add("Points", points);
    station.add("Bacnet", network);
  }

  /** Adds the point and a descriptor that exports it under the given object id (named like the point). */
  <T extends BComponent> T export(String name, BValue point, T descriptor, int type, int instance)
  {
    points.add(name, point);
    descriptor.set("objectId", BBacnetObjectIdentifier.make(type, instance));
    descriptor.set("objectName", javax.baja.sys.BString.make(name));
    // Schedule descriptors have scheduleOrd instead of pointOrd. The slot is picked by whether
    // pointOrd exists.
    descriptor.set(descriptor.getProperty("pointOrd") != null ? "pointOrd" : "scheduleOrd",
      javax.baja.naming.BOrd.make("station:|slot:/Points/" + name));
    // The descriptor takes the point's name in the export table.
    local.getExportTable().add(name, descriptor);
    return descriptor;
  }

  BStation start()
  {
    station.startStation();
    return station;
  }

  /** Stops the station and takes its services out of the registry. */
  void stop()
  {
    // Services, Points and Bacnet are all dynamic, so this removes everything the constructor
    // added.
    for (Property p : station.getDynamicPropertiesArray()) station.remove(p);
  }

  static PropertyValue read(BIBacnetExportObject o, int pId, int ndx) throws Exception
  {
    // An index of -1 reads the whole property.
    return o.readProperty(new NPropertyReference(pId, ndx));
  }

  /** The value of a successful read, ready to decode. */
  static AsnInputStream value(BIBacnetExportObject o, int pId) throws Exception
  {
    PropertyValue v = read(o, pId, -1);
    assertFalse(pId + ": " + v, v.isError());
    return new AsnInputStream(v.getPropertyValue());
  }

  static ErrorType write(BIBacnetExportObject o, int pId, byte[] value, int priority) throws Exception
  {
    // A priority of -1 means none is given. A present-value write then lands at level 16.
    return o.writeProperty(new NBacnetPropertyValue(pId, -1, value, priority));
  }

  static void assertError(int errorClass, int errorCode, ErrorType e)
  {
    // Comparing "class/code" strings shows "none" in the failure message when no error came back.
    assertEquals(errorClass + "/" + errorCode, e == null ? "none" : e.getErrorClass() + "/" + e.getErrorCode());
  }
}
