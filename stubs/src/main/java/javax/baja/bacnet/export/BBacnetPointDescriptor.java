/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.export;

import com.tridium.bacnet.BacUtil;
import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.AsnOutputStream;
import com.tridium.bacnet.asn.AsnUtil;
import com.tridium.bacnet.asn.NErrorType;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Vector;
import javax.baja.alarm.ext.BAlarmSourceExt;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.datatypes.BBacnetBitString;
import javax.baja.bacnet.enums.BBacnetEngineeringUnits;
import javax.baja.bacnet.enums.BBacnetEventState;
import javax.baja.bacnet.enums.BBacnetPropertyIdentifier;
import javax.baja.bacnet.enums.BBacnetReliability;
import javax.baja.bacnet.io.AsnException;
import javax.baja.bacnet.io.ErrorType;
import javax.baja.bacnet.io.PropertyValue;
import javax.baja.control.BControlPoint;
import javax.baja.control.BIWritablePoint;
import javax.baja.control.enums.BPriorityLevel;
import javax.baja.naming.BOrd;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponentEvent;
import javax.baja.sys.BDouble;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BObject;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Subscriber;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Serves a control point as an analog, binary or multi-state BACnet object. It answers the
 * standard properties from the point (present value from out, status flags, event state, out of
 * service, units / polarity / number of states) and hands the ids of addOptionalProps to
 * readOptionalProperty / writeOptionalProperty. It follows the point's status: on a change it
 * calls statusChanged, which validates reliability and sets bacnetStatusFlags.
 * Commandable descriptors take present value writes into the point's priority level (16 when no
 * priority is given), keep what BACnet wrote at level n in the slot "bacnetValueIn"+n, and serve
 * priority array and relinquish default (the point's fallback).
 */
public abstract class BBacnetPointDescriptor extends BBacnetExportDescriptor
{
  public static final Property pointOrd = newProperty(0, BOrd.NULL, null);
  public static final Property bacnetStatusFlags = newProperty(Flags.READONLY | Flags.TRANSIENT, BBacnetBitString.emptyBitString(4), null);
  public static final Property reliability = newProperty(Flags.READONLY | Flags.TRANSIENT, BBacnetReliability.noFaultDetected, null);

  public BOrd getPointOrd() { return (BOrd)get(pointOrd); }
  public void setPointOrd(BOrd v) { set(pointOrd, v); }
  public BBacnetBitString getBacnetStatusFlags() { return (BBacnetBitString)get(bacnetStatusFlags); }
  public BBacnetReliability getReliability() { return (BBacnetReliability)get(reliability); }
  public void setReliability(BBacnetReliability v) { set(reliability, v); }

  /** Whether present value writes go to a priority array. */
  public boolean isCommandable() { return false; }

  public BControlPoint getPoint() { return getPoint(true); }

  /** The point the ord resolves to, or null. */
  public BControlPoint getPoint(boolean resolve)
  {
    if (getPointOrd().isNull()) return null;
    try
    {
      BObject o = getPointOrd().get(this);
      return o instanceof BControlPoint ? (BControlPoint)o : null;
    }
    catch (Exception e) { return null; }
  }

  public BObject getObject() { return getPoint(); }
  public BOrd getObjectOrd() { return getPointOrd(); }
  public void setObjectOrd(BOrd ord, Context cx) { set(pointOrd, ord, cx); }

  public BAlarmSourceExt getAlarmExt()
  {
    BControlPoint p = getPoint();
    BAlarmSourceExt[] a = p == null ? new BAlarmSourceExt[0] : p.getChildren(BAlarmSourceExt.class);
    return a.length > 0 ? a[0] : null;
  }

  /** The point's out-of-service extension, added when there is none. */
  public BOutOfServiceExt getOosExt()
  {
    BControlPoint p = getPoint(false);
    if (p == null) return null;
    BOutOfServiceExt[] a = p.getChildren(BOutOfServiceExt.class);
    BOutOfServiceExt e = a.length > 0 ? a[0] : new BOutOfServiceExt();
    if (a.length == 0) p.add("outOfServiceExt?", e);
    e.setExport(this);
    e.setCommandable(isCommandable());
    return e;
  }

  public boolean isOutOfService()
  {
    BControlPoint p = getPoint();
    BOutOfServiceExt[] a = p == null ? new BOutOfServiceExt[0] : p.getChildren(BOutOfServiceExt.class);
    return a.length > 0 && a[0].getOutOfService();
  }

////////////////////////////////////////////////////////////////
// Life cycle and point status
////////////////////////////////////////////////////////////////

  public void started() throws Exception
  {
    super.started();
    follow();
  }

  public void stopped() throws Exception { subscriber.unsubscribeAll(); }

  public void changed(Property p, Context cx)
  {
    super.changed(p, cx);
    if (isRunning() && p == pointOrd) follow();
  }

  private void follow()
  {
    subscriber.unsubscribeAll();
    BControlPoint p = getPoint();
    if (p != null) subscriber.subscribe(p);
    lastStatus = null;
    pointChanged();
  }

  private void pointChanged()
  {
    BControlPoint p = getPoint();
    if (p == null || p.getOutStatusValue() == null) return;
    BStatus s = p.getStatus();
    if (s.equals(lastStatus)) return;
    lastStatus = s;
    statusChanged();
  }

  /** The point's status changed: validates reliability and sets the status flags. */
  public void statusChanged()
  {
    BControlPoint p = getPoint();
    if (p == null) return;
    validate();
    BStatus s = p.getStatus();
    BBacnetBitString flags = BBacnetBitString.make(new boolean[] { s.isAlarm(), s.isFault() || s.isDown(), s.isOverridden(), isOutOfService() });
    if (!flags.equals(getBacnetStatusFlags())) set(bacnetStatusFlags, flags);
  }

  /** Reliability from the point's status: unreliable while in fault or down. */
  protected void validate()
  {
    BControlPoint p = getPoint();
    boolean bad = p != null && (p.getStatus().isFault() || p.getStatus().isDown());
    BBacnetReliability r = bad ? BBacnetReliability.unreliableOther : BBacnetReliability.noFaultDetected;
    if (!r.equals(getReliability())) setReliability(r);
  }

////////////////////////////////////////////////////////////////
// Properties
////////////////////////////////////////////////////////////////

  protected static final int ANALOG = 0, BINARY = 1, MULTI_STATE = 2;

  protected int kind()
  {
    int t = getObjectType();
    return t <= 2 ? ANALOG : t <= 5 ? BINARY : MULTI_STATE;
  }

  protected int[] getRequiredProps()
  {
    int[] common = { 75, 77, 79, 85, 111, 36, 81 };
    int extra = kind() == ANALOG ? 117 : kind() == MULTI_STATE ? 74 : getObjectType() != 5 ? 84 : -1;
    if (extra < 0) return common;
    int[] r = java.util.Arrays.copyOf(common, common.length + 1);
    r[common.length] = extra;
    return r;
  }

  @SuppressWarnings({ "rawtypes", "unchecked" })
  protected void addOptionalProps(Vector v)
  {
    v.add(BBacnetPropertyIdentifier.description);
    v.add(BBacnetPropertyIdentifier.reliability);
    if (isCommandable())
    {
      v.add(BBacnetPropertyIdentifier.priorityArray);
      v.add(BBacnetPropertyIdentifier.relinquishDefault);
    }
    if (kind() == MULTI_STATE) v.add(BBacnetPropertyIdentifier.stateText);
  }

  protected int[] getOptionalProps()
  {
    Vector<?> v = new Vector<>();
    addOptionalProps(v);
    Set<Integer> s = new LinkedHashSet<>();
    for (Object o : v) s.add(((BEnum)o).getOrdinal());
    int[] r = new int[s.size()];
    int i = 0;
    for (int p : s) r[i++] = p;
    return r;
  }

  public int[] getPropertyList() { return BacnetPropertyList.makePropertyList(getRequiredProps(), getOptionalProps()); }

  protected boolean isArray(int pId) { return pId == 87 || pId == 110 || pId == 371; }

  private static boolean in(int[] a, int v)
  {
    for (int x : a) if (x == v) return true;
    return false;
  }

  protected PropertyValue readProperty(int pId, int ndx)
  {
    if (ndx >= 0 && !isArray(pId)) return error(pId, ndx, 2, 50);
    switch (pId)
    {
      case 75: return result(pId, ndx, AsnUtil.toAsnObjectId(getObjectId()));
      case 77: return result(pId, ndx, AsnUtil.toAsnCharacterString(getObjectName()));
      case 79: return result(pId, ndx, AsnUtil.toAsnEnumerated(getObjectType()));
      case 371: return readPropertyList(ndx);
    }
    BControlPoint p = getPoint();
    if (in(getRequiredProps(), pId) && p == null) return error(pId, ndx, 1, 31);
    if (in(getRequiredProps(), pId)) switch (pId)
    {
      case 85: return result(pId, ndx, encodeValue(p.getOutStatusValue()));
      case 111: return result(pId, ndx, AsnUtil.toAsnBitString(getBacnetStatusFlags()));
      case 81: return result(pId, ndx, AsnUtil.toAsnBoolean(isOutOfService()));
      case 84: return result(pId, ndx, AsnUtil.toAsnEnumerated(0));
      case 117: return result(pId, ndx, AsnUtil.toAsnEnumerated(BBacnetEngineeringUnits.make(p.getFacets().getUnits())));
      case 74: return result(pId, ndx, AsnUtil.toAsnUnsigned(range(p).getOrdinals().length));
      case 36:
        BAlarmSourceExt a = getAlarmExt();
        return result(pId, ndx, AsnUtil.toAsnEnumerated(a == null ? 0 : BBacnetEventState.fromBAlarmState(a.getAlarmState())));
    }
    if (in(getOptionalProps(), pId)) return readOptionalProperty(pId, ndx);
    return error(pId, ndx, 2, 32);
  }

  protected PropertyValue readOptionalProperty(int pId, int ndx)
  {
    BControlPoint p = getPoint();
    switch (pId)
    {
      case 28: return result(pId, ndx, AsnUtil.toAsnCharacterString(getDescription()));
      case 103: return result(pId, ndx, AsnUtil.toAsnEnumerated(getReliability()));
    }
    if (p == null) return error(pId, ndx, 1, 31);
    if (isCommandable() && p instanceof BIWritablePoint && pId == 104)
      return result(pId, ndx, encodeValue(((BIWritablePoint)p).getInStatusValue(BPriorityLevel.fallback)));
    if (isCommandable() && p instanceof BIWritablePoint && pId == 87)
    {
      byte[][] levels = new byte[16][];
      for (int i = 0; i < 16; i++) levels[i] = encodeValue(((BIWritablePoint)p).getInStatusValue(BPriorityLevel.make(i + 1)));
      return readArray(pId, ndx, levels);
    }
    if (kind() == MULTI_STATE && pId == 110)
    {
      BEnumRange r = range(p);
      int[] ords = r.getOrdinals();
      byte[][] texts = new byte[ords.length][];
      for (int i = 0; i < ords.length; i++) texts[i] = AsnUtil.toAsnCharacterString(r.getDisplayTag(ords[i], null));
      return readArray(pId, ndx, texts);
    }
    return error(pId, ndx, 2, 32);
  }

  /** A BACnetARRAY: index -1 all elements, 0 the length, 1..n one element. */
  protected static PropertyValue readArray(int pId, int ndx, byte[][] elements)
  {
    if (ndx == 0) return result(pId, ndx, AsnUtil.toAsnUnsigned(elements.length));
    if (ndx > elements.length) return error(pId, ndx, 2, 42);
    if (ndx > 0) return result(pId, ndx, elements[ndx - 1]);
    AsnOutputStream out = new AsnOutputStream();
    for (byte[] e : elements) out.write(e, 0, e.length);
    return result(pId, ndx, out.toByteArray());
  }

  /** The point's enum range: its "range" facet, else the range of its out value. */
  protected static BEnumRange range(BControlPoint p)
  {
    Object r = p.getFacets().get("range");
    if (r instanceof BEnumRange) return (BEnumRange)r;
    BValue v = p.getOutStatusValue().getValueValue();
    return v instanceof BEnum ? ((BEnum)v).getRange() : BEnumRange.DEFAULT;
  }

  protected ErrorType writeProperty(int pId, int ndx, byte[] val, int pri) throws BacnetException
  {
    if (ndx >= 0 && !isArray(pId)) return new NErrorType(2, 50);
    switch (pId)
    {
      case 77: return BacUtil.setObjectName(this, objectName, val);
      case 81:
        BOutOfServiceExt e = getOosExt();
        if (e == null) return new NErrorType(1, 31);
        e.setOutOfService(AsnUtil.fromAsnBoolean(val));
        return null;
      case 85: return writePresentValue(val, pri);
    }
    if (in(getRequiredProps(), pId) || pId == 371) return new NErrorType(2, 40);
    if (in(getOptionalProps(), pId)) return writeOptionalProperty(pId, ndx, val, pri);
    return new NErrorType(2, 32);
  }

  protected ErrorType writeOptionalProperty(int pId, int ndx, byte[] val, int pri) throws BacnetException
  {
    BControlPoint p = getPoint();
    if (pId == 28)
    {
      setString(description, AsnUtil.fromAsnCharacterString(val), BLocalBacnetDevice.getBacnetContext());
      return null;
    }
    if (pId == 104 && isCommandable() && p instanceof BIWritablePoint)
    {
      BValue v = decode(p, val);
      if (v == null) return new NErrorType(2, 9);
      writeLevel(p, BPriorityLevel.fallback, v);
      return null;
    }
    // the standard optional properties are read-only here; ids a subclass adds are its own
    if (pId == 87 || pId == 103 || pId == 104 || pId == 110) return new NErrorType(2, 40);
    return null;
  }

  private ErrorType writePresentValue(byte[] val, int pri) throws BacnetException
  {
    BControlPoint p = getPoint();
    if (p == null) return new NErrorType(1, 31);
    BValue v = decode(p, val);
    if (isCommandable() && p instanceof BIWritablePoint)
    {
      int level = pri < 1 ? 16 : pri;
      if (level > 16) return new NErrorType(2, 37);
      BStatusValue written = writeLevel(p, BPriorityLevel.make(level), v);
      String slot = "bacnetValueIn" + level;
      if (getProperty(slot) == null) add(slot, written, Flags.READONLY | Flags.HIDDEN);
      else set(slot, written);
      return null;
    }
    if (!isOutOfService()) return new NErrorType(2, 40);
    if (v == null) return new NErrorType(2, 9);
    getOosExt().setPresentValue(v);
    return null;
  }

  /** Writes a level of the point (null value: relinquish); answers a copy of what was written. */
  private BStatusValue writeLevel(BControlPoint p, BPriorityLevel level, BValue v)
  {
    BIWritablePoint w = (BIWritablePoint)p;
    BStatusValue in = (BStatusValue)w.getInStatusValue(level).newCopy(true);
    if (v == null) in.setStatus(BStatus.nullStatus);
    else
    {
      in.setValueValue(v);
      in.setStatus(BStatus.ok);
    }
    p.set(w.getInProperty(level), in, BLocalBacnetDevice.getBacnetContext());
    return (BStatusValue)in.newCopy(true);
  }

  /** A written present value for the point's kind; null for a BACnet Null. */
  private BValue decode(BControlPoint p, byte[] val) throws AsnException
  {
    if (new AsnInputStream(val).peekTag() == 0) return null;
    switch (kind())
    {
      case ANALOG: return BDouble.make(AsnUtil.fromAsnReal(val));
      case BINARY: return BBoolean.make(AsnUtil.fromOnlyBinaryPv(val));
      default: return BDynamicEnum.make(AsnUtil.fromAsnUnsignedInt(val), range(p));
    }
  }

  public byte[] convertToAsn(double v) { return AsnUtil.toAsnReal(v); }

  public double convertFromAsn(byte[] v) throws AsnException { return AsnUtil.fromAsnReal(v); }

  public static final Type TYPE = Sys.loadType(BBacnetPointDescriptor.class);

  private BStatus lastStatus;
  private final Subscriber subscriber = new Subscriber()
  {
    public void event(BComponentEvent e)
    {
      if (e.getId() == BComponentEvent.PROPERTY_CHANGED && "out".equals(e.getSlotName())) pointChanged();
    }
  };
}
