/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.export;

import com.tridium.bacnet.asn.AsnUtil;
import com.tridium.bacnet.asn.NErrorType;
import com.tridium.bacnet.asn.NReadPropertyResult;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.io.AsnException;
import javax.baja.bacnet.io.ErrorType;
import javax.baja.bacnet.io.PropertyReference;
import javax.baja.bacnet.io.PropertyValue;
import javax.baja.security.PermissionException;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnum;
import javax.baja.sys.BNumber;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Serves a station component as a BACnet object of the local device it sits under. The object
 * id must be of the descriptor's object type with a configured instance, and neither id nor name
 * may clash with another served object; else the descriptor is in fault and not served.
 */
public abstract class BBacnetExportDescriptor extends BComponent implements BIBacnetExportObject, BacnetPropertyListProvider
{
  public static final Property status = newProperty(Flags.READONLY | Flags.TRANSIENT, BStatus.ok, null);
  public static final Property faultCause = newProperty(Flags.READONLY | Flags.TRANSIENT, "", null);
  public static final Property objectId = newProperty(0, BBacnetObjectIdentifier.DEFAULT, null);
  public static final Property objectName = newProperty(0, "", null);
  public static final Property description = newProperty(0, "", null);

  public BStatus getStatus() { return (BStatus)get(status); }
  public String getFaultCause() { return getString(faultCause); }
  public BBacnetObjectIdentifier getObjectId() { return (BBacnetObjectIdentifier)get(objectId); }
  public void setObjectId(BBacnetObjectIdentifier v) { set(objectId, v); }
  public String getObjectName() { return getString(objectName); }
  public void setObjectName(String v) { setString(objectName, v); }
  public String getDescription() { return getString(description); }
  public void setDescription(String v) { setString(description, v); }

  /** The BACnet object type this descriptor serves. */
  public abstract int getObjectType();

  public boolean isFatalFault() { return getStatus().isFault(); }

  public void started() throws Exception { checkConfiguration(); }

  public void changed(Property p, Context cx)
  {
    if (isRunning() && (p == objectId || p == objectName)) checkConfiguration();
  }

  /** Exports to the local device above, or sets fault with the reason. */
  public void checkConfiguration()
  {
    String err = null;
    BBacnetObjectIdentifier id = getObjectId();
    BComplex p = getParent();
    while (p != null && !(p instanceof BLocalBacnetDevice)) p = p.getParent();
    if (!id.isValid() || id.getObjectType() != getObjectType()) err = "Invalid Object ID " + id;
    else if (getObjectName().isEmpty()) err = "No object name";
    else if (p == null) err = "Not under a local BACnet device";
    else err = ((BLocalBacnetDevice)p).export(this);
    set(status, BStatus.makeFault(getStatus(), err != null));
    setString(faultCause, err == null ? "" : err);
  }

  public PropertyValue readProperty(PropertyReference ref) { return readProperty(ref.getPropertyId(), ref.getPropertyArrayIndex()); }

  /** Decoding errors answer property / invalid data type, refused slot writes write access denied. */
  public ErrorType writeProperty(PropertyValue v) throws BacnetException
  {
    try { return writeProperty(v.getPropertyId(), v.getPropertyArrayIndex(), v.getPropertyValue(), v.getPriority()); }
    catch (AsnException e) { return new NErrorType(2, 9); }
    catch (PermissionException e) { return new NErrorType(2, 40); }
  }

  protected abstract PropertyValue readProperty(int pId, int ndx);

  protected abstract ErrorType writeProperty(int pId, int ndx, byte[] val, int pri) throws BacnetException;

  /** A status value as BACnet: Null when null, else REAL, Enumerated (boolean), Unsigned (enum ordinal) or CharacterString. */
  protected static byte[] encodeValue(BStatusValue v)
  {
    if (v == null || v.getStatus().isNull()) return AsnUtil.toAsnNull();
    BValue x = v.getValueValue();
    if (x instanceof BNumber) return AsnUtil.toAsnReal(((BNumber)x).getDouble());
    if (x instanceof BBoolean) return AsnUtil.toAsnEnumerated(((BBoolean)x).getBoolean());
    if (x instanceof BEnum) return AsnUtil.toAsnUnsigned(((BEnum)x).getOrdinal());
    return AsnUtil.toAsnCharacterString(x instanceof BString ? ((BString)x).getString() : String.valueOf(x));
  }

  protected static PropertyValue result(int pId, int ndx, byte[] v) { return new NReadPropertyResult(pId, ndx, v); }

  protected static PropertyValue error(int pId, int ndx, int errorClass, int errorCode) { return new NReadPropertyResult(pId, ndx, new NErrorType(errorClass, errorCode)); }

  public String toString(Context cx) { return getObjectName() + " [" + getObjectId() + "]"; }

  public static final Type TYPE = Sys.loadType(BBacnetExportDescriptor.class);
}
