/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.export;

import com.tridium.bacnet.BacUtil;
import com.tridium.bacnet.asn.AsnUtil;
import com.tridium.bacnet.asn.NErrorType;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.bacnet.io.ErrorType;
import javax.baja.bacnet.io.PropertyValue;
import javax.baja.naming.BOrd;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Serves a schedule as a BACnet Schedule object: present value from its out, status flags from its out status. */
public abstract class BBacnetScheduleDescriptor extends BBacnetExportDescriptor
{
  public static final Property scheduleOrd = newProperty(0, BOrd.NULL, null);

  public BOrd getScheduleOrd() { return (BOrd)get(scheduleOrd); }
  public void setScheduleOrd(BOrd v) { set(scheduleOrd, v); }

  public int getObjectType() { return BBacnetObjectType.SCHEDULE; }

  /** The schedule the ord resolves to, or null. */
  public BComponent getSchedule()
  {
    if (getScheduleOrd().isNull()) return null;
    try
    {
      BObject o = getScheduleOrd().get(this);
      return o instanceof BComponent ? (BComponent)o : null;
    }
    catch (Exception e) { return null; }
  }

  public BObject getObject() { return getSchedule(); }
  public BOrd getObjectOrd() { return getScheduleOrd(); }
  public void setObjectOrd(BOrd ord, Context cx) { set(scheduleOrd, ord, cx); }

  /**
   * This stub lists and reads only these few properties and answers unknown property for the rest,
   * unlike the framework's descriptor, which also serves the schedule's weekly schedule, effective
   * period and schedule default.
   */
  public int[] getPropertyList() { return BacnetPropertyList.makePropertyList(new int[] { 85, 111, 36, 81 }, new int[] { 28 }); }

  protected PropertyValue readProperty(int pId, int ndx)
  {
    if (ndx >= 0 && pId != 371) return error(pId, ndx, 2, 50);
    BComponent s = getSchedule();
    BStatusValue out = s == null ? null : (BStatusValue)s.get("out");
    switch (pId)
    {
      case 28: return result(pId, ndx, AsnUtil.toAsnCharacterString(getDescription()));
      case 36: return result(pId, ndx, AsnUtil.toAsnEnumerated(0));
      case 75: return result(pId, ndx, AsnUtil.toAsnObjectId(getObjectId()));
      case 77: return result(pId, ndx, AsnUtil.toAsnCharacterString(getObjectName()));
      case 79: return result(pId, ndx, AsnUtil.toAsnEnumerated(getObjectType()));
      case 81: return result(pId, ndx, AsnUtil.toAsnBoolean(false));
      case 85: return out == null ? error(pId, ndx, 1, 31) : result(pId, ndx, encodeValue(out));
      case 111:
        if (out == null) return error(pId, ndx, 1, 31);
        return result(pId, ndx, AsnUtil.statusToAsnStatusFlags(out.getStatus().isNull() ? BStatus.ok : out.getStatus()));
      case 371: return readPropertyList(ndx);
      default: return error(pId, ndx, 2, 32);
    }
  }

  protected ErrorType writeProperty(int pId, int ndx, byte[] val, int pri) throws BacnetException
  {
    switch (pId)
    {
      case 28: setString(description, AsnUtil.fromAsnCharacterString(val), BLocalBacnetDevice.getBacnetContext()); return null;
      case 77: return BacUtil.setObjectName(this, objectName, val);
      case 36: case 75: case 79: case 81: case 85: case 111: case 371: return new NErrorType(2, 40);
      default: return new NErrorType(2, 32);
    }
  }

  public static final Type TYPE = Sys.loadType(BBacnetScheduleDescriptor.class);
}
