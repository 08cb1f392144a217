/* Stand-in for the host framework: only what the project calls. */
package com.tridium.bacnet;

import com.tridium.bacnet.asn.AsnUtil;
import com.tridium.bacnet.asn.NErrorType;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.export.BIBacnetExportObject;
import javax.baja.bacnet.export.BLocalBacnetDevice;
import javax.baja.bacnet.io.AsnException;
import javax.baja.bacnet.io.ErrorType;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;

public final class BacUtil
{
  /**
   * Writes an object name from a BACnet request: a character string, not empty and not the name
   * of another served object (property, duplicate-name 48).
   */
  public static ErrorType setObjectName(BComponent object, Property objectName, byte[] value) throws AsnException
  {
    String name = AsnUtil.fromAsnCharacterString(value);
    if (name.isEmpty()) return new NErrorType(2, 37);
    BIBacnetExportObject other = BBacnetNetwork.localDevice().getExportTable().byObjectName(name);
    if (other != null && other != object) return new NErrorType(2, 48);
    object.setString(objectName, name, BLocalBacnetDevice.getBacnetContext());
    return null;
  }

  private BacUtil() { }
}
