/* Stand-in for the host framework: only what the project calls. */
package com.tridium.bacnet.stack.server;

import com.tridium.bacnet.BacUtil;
import com.tridium.bacnet.asn.AsnOutputStream;
import com.tridium.bacnet.asn.AsnUtil;
import com.tridium.bacnet.asn.NErrorType;
import com.tridium.bacnet.asn.NReadPropertyResult;
import com.tridium.bacnet.datatypes.BSvoSubordinate;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.datatypes.BBacnetArray;
import javax.baja.bacnet.datatypes.BBacnetDeviceObjectReference;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.enums.BBacnetNodeType;
import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.bacnet.export.BIBacnetExportObject;
import javax.baja.bacnet.export.BLocalBacnetDevice;
import javax.baja.bacnet.export.BacnetPropertyListProvider;
import javax.baja.bacnet.io.AsnException;
import javax.baja.bacnet.io.ErrorType;
import javax.baja.bacnet.io.PropertyReference;
import javax.baja.bacnet.io.PropertyValue;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A folder served as a BACnet Structured View (type 29): node type (208) and the subordinate
 * list (211), an array of BACnetDeviceObjectReference ([0] device id when not the local device,
 * [1] object id).
 */
public class BBacnetExportFolder extends BComponent implements BIBacnetExportObject, BacnetPropertyListProvider
{
  public static final Property objectId = newProperty(0, BBacnetObjectIdentifier.make(BBacnetObjectType.STRUCTURED_VIEW, BBacnetObjectIdentifier.UNCONFIGURED_INSTANCE_NUMBER), null);
  public static final Property objectName = newProperty(0, "", null);
  public static final Property description = newProperty(0, "", null);
  public static final Property nodeType = newProperty(0, BBacnetNodeType.unknown, null);
  public static final Property subordinates = newProperty(0, new BBacnetArray(BSvoSubordinate.TYPE), null);

  public BBacnetObjectIdentifier getObjectId() { return (BBacnetObjectIdentifier)get(objectId); }
  public void setObjectId(BBacnetObjectIdentifier v) { set(objectId, v); }
  public String getObjectName() { return getString(objectName); }
  public void setObjectName(String v) { setString(objectName, v); }
  public String getDescription() { return getString(description); }
  public BBacnetNodeType getNodeType() { return (BBacnetNodeType)get(nodeType); }
  public void setNodeType(BBacnetNodeType v) { set(nodeType, v); }
  public BBacnetArray getSubordinates() { return (BBacnetArray)get(subordinates); }
  public void setSubordinates(BBacnetArray v) { set(subordinates, v); }

  public BObject getObject() { return this; }
  public BOrd getObjectOrd() { return getOrdInSession(); }
  public void setObjectOrd(BOrd ord, Context cx) { throw new UnsupportedOperationException("setObjectOrd"); }

  public PropertyValue readProperty(PropertyReference ref) { return readProperty(ref.getPropertyId(), ref.getPropertyArrayIndex()); }

  public ErrorType writeProperty(PropertyValue v) throws BacnetException
  {
    try { return writeProperty(v.getPropertyId(), v.getPropertyArrayIndex(), v.getPropertyValue(), v.getPriority()); }
    catch (AsnException e) { return new NErrorType(2, 9); }
  }

  public int[] getPropertyList() { return new int[] { 28, 208, 211 }; }

  protected PropertyValue readProperty(int pId, int ndx)
  {
    if (ndx >= 0 && pId != 211 && pId != 371) return new NReadPropertyResult(pId, ndx, new NErrorType(2, 50));
    switch (pId)
    {
      case 28: return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnCharacterString(getDescription()));
      case 75: return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnObjectId(getObjectId()));
      case 77: return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnCharacterString(getObjectName()));
      case 79: return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnEnumerated(BBacnetObjectType.STRUCTURED_VIEW));
      case 208: return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnEnumerated(getNodeType()));
      case 211: return readSubordinateList(ndx);
      case 371: return readPropertyList(ndx);
      default: return new NReadPropertyResult(pId, ndx, new NErrorType(2, 32));
    }
  }

  private PropertyValue readSubordinateList(int ndx)
  {
    BSvoSubordinate[] subs = getSubordinates().getChildren(BSvoSubordinate.class);
    if (ndx == 0) return new NReadPropertyResult(211, ndx, AsnUtil.toAsnUnsigned(subs.length));
    if (ndx > subs.length) return new NReadPropertyResult(211, ndx, new NErrorType(2, 42));
    BBacnetObjectIdentifier local = BBacnetNetwork.localDevice().getObjectId();
    AsnOutputStream out = new AsnOutputStream();
    for (int i = 0; i < subs.length; i++)
    {
      if (ndx > 0 && i != ndx - 1) continue;
      BBacnetDeviceObjectReference r = subs[i].getReference();
      if (r.getDeviceId().isValid() && !r.getDeviceId().equals(local)) out.writeObjectIdentifier(0, r.getDeviceId());
      out.writeObjectIdentifier(1, r.getObjectId());
    }
    return new NReadPropertyResult(211, ndx, out.toByteArray());
  }

  protected ErrorType writeProperty(int pId, int ndx, byte[] val, int pri) throws BacnetException
  {
    switch (pId)
    {
      case 28: setString(description, AsnUtil.fromAsnCharacterString(val), BLocalBacnetDevice.getBacnetContext()); return null;
      case 77: return BacUtil.setObjectName(this, objectName, val);
      case 208: setNodeType(BBacnetNodeType.make(AsnUtil.fromAsnEnumerated(val))); return null;
      case 75: case 79: case 211: case 371: return new NErrorType(2, 40);
      default: return new NErrorType(2, 32);
    }
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetExportFolder.class);
}
