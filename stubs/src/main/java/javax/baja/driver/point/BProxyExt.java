/* Stand-in for the host framework: only what the project calls. */
package javax.baja.driver.point;

import javax.baja.control.BControlPoint;
import javax.baja.control.ext.BAbstractProxyExt;
import javax.baja.driver.BDevice;
import javax.baja.driver.BDeviceNetwork;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BComplex;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The proxy extension of a driver point. Reads arrive through readOk/readFail: the device value is
 * converted to the point side and, for a point that is not writable, becomes its out. A writable
 * point's out is converted to the device side into writeValue and handed to write(); the driver
 * reports the result with writeOk/writeFail.
 */
public abstract class BProxyExt extends BAbstractProxyExt
{
  public static final Property status = newProperty(Flags.READONLY | Flags.TRANSIENT, BStatus.ok, null);
  public static final Property faultCause = newProperty(Flags.READONLY | Flags.TRANSIENT, "", null);
  public static final Property enabled = newProperty(0, true, null);
  public static final Property deviceFacets = newProperty(0, BFacets.NULL, null);
  public static final Property conversion = newProperty(0, BDefaultProxyConversion.DEFAULT, null);
  public static final Property tuningPolicyName = newProperty(0, "defaultPolicy", null);
  public static final Property readValue = newProperty(Flags.READONLY | Flags.TRANSIENT, new BStatusNumeric(0, BStatus.nullStatus), null);
  public static final Property writeValue = newProperty(Flags.READONLY | Flags.TRANSIENT, new BStatusNumeric(0, BStatus.nullStatus), null);

  public BStatus getStatus() { return (BStatus)get(status); }
  public void setStatus(BStatus v) { set(status, v, null); }
  public String getFaultCause() { return getString(faultCause); }
  public void setFaultCause(String v) { setString(faultCause, v == null ? "" : v, null); }
  public boolean getEnabled() { return getBoolean(enabled); }
  public void setEnabled(boolean v) { setBoolean(enabled, v, null); }
  public BFacets getDeviceFacets() { return (BFacets)get("deviceFacets"); }
  public BProxyConversion getConversion() { return (BProxyConversion)get(conversion); }
  public void setConversion(BProxyConversion v) { set(conversion, v, null); }
  public String getTuningPolicyName() { return getString(tuningPolicyName); }
  public BStatusValue getReadValue() { return (BStatusValue)get(readValue); }
  public BStatusValue getWriteValue() { return (BStatusValue)get(writeValue); }

  public abstract Type getDeviceExtType();

  public BReadWriteMode getMode()
  {
    BControlPoint p = getParentPoint();
    return p != null && p.isWritablePoint() ? BReadWriteMode.readWrite : BReadWriteMode.readonly;
  }

  public BDeviceNetwork getNetwork() { return find(BDeviceNetwork.class); }
  public BDevice getDevice() { return find(BDevice.class); }
  public BPointDeviceExt getDeviceExt() { return find(BPointDeviceExt.class); }

  private <T> T find(Class<T> c)
  {
    for (BComplex p = getParent(); p != null; p = p.getParent())
      if (c.isInstance(p)) return c.cast(p);
    return null;
  }

  public boolean isFatalFault()
  {
    BDeviceNetwork n = getNetwork();
    return n != null && n.isFatalFault();
  }

  /** Whether the driver should keep this proxy's value up to date. */
  public boolean isSubscribedDesired() { return getEnabled() && isRunning(); }

////////////////////////////////////////////////////////////////
// Read
////////////////////////////////////////////////////////////////

  /** A value read from the device: converted to the point side, shown as readValue and, on a point that is not writable, as out. */
  public void readOk(BStatusValue deviceValue)
  {
    BStatusValue v = newValue();
    getConversion().convertDeviceToProxy(this, deviceValue, v);
    set(readValue, v);
    setStatus(BStatus.makeFault(getStatus(), false));
    setFaultCause("");
    updatePoint(v);
  }

  public void readFail(String cause)
  {
    setStatus(BStatus.makeFault(getStatus(), true));
    setFaultCause(cause);
    BStatusValue v = (BStatusValue)getReadValue().newCopy(true);
    v.setStatus(BStatus.makeFault(v.getStatus(), true));
    set(readValue, v);
    updatePoint(v);
  }

  /** Ends a read fault. */
  public void readReset()
  {
    setStatus(BStatus.makeFault(getStatus(), false));
    setFaultCause("");
  }

  private void updatePoint(BStatusValue v)
  {
    BControlPoint p = getParentPoint();
    if (p == null || p.isWritablePoint() || p.getOutStatusValue().getClass() != v.getClass()) return;
    p.set("out", v.newCopy(true));
    p.execute();
  }

  private BStatusValue newValue()
  {
    BControlPoint p = getParentPoint();
    BStatusValue v = p == null ? getReadValue() : p.getOutStatusValue();
    return (BStatusValue)v.newCopy(true);
  }

////////////////////////////////////////////////////////////////
// Write
////////////////////////////////////////////////////////////////

  /** Takes the point's new out: converted to the device side into writeValue, then written when it changed. */
  public void onExecute(BStatusValue out, Context cx)
  {
    // This stub writes only when writeValue changed and never consults the tuning policy, unlike
    // the real framework, where tuning rules such as write on start or max write time can write an
    // unchanged value again.
    if (!isRunning() || !getEnabled() || !getMode().isWrite()) return;
    if (!updateWriteValue(out)) return;
    try { write(cx); }
    catch (Exception e) { writeFail(e.toString()); }
  }

  /** Sends the point's out again, as an action on the point would. */
  public void writablePointActionInvoked()
  {
    BControlPoint p = getParentPoint();
    if (p == null || !getMode().isWrite()) return;
    updateWriteValue(p.getOutStatusValue());
    try { write(null); }
    catch (Exception e) { writeFail(e.toString()); }
  }

  private boolean updateWriteValue(BStatusValue out)
  {
    BStatusValue v = (BStatusValue)out.newCopy(true);
    getConversion().convertProxyToDevice(this, out, v);
    v.setStatus(out.getStatus());
    if (v.equivalent(getWriteValue())) return false;
    set(writeValue, v);
    return true;
  }

  /** Writes writeValue to the device; true when done at once, false when the driver reports later. */
  public boolean write(Context cx) throws Exception { return false; }

  public void writeOk(BStatusValue v)
  {
    set(writeValue, v.newCopy(true));
    setStatus(BStatus.makeFault(getStatus(), false));
    setFaultCause("");
  }

  public void writeFail(String cause)
  {
    setStatus(BStatus.makeFault(getStatus(), true));
    setFaultCause(cause);
  }

  public void started() throws Exception
  {
    BControlPoint p = getParentPoint();
    if (p != null && p.getOutStatusValue().getClass() != getReadValue().getClass())
    {
      BStatusValue v = (BStatusValue)p.getOutStatusValue().newCopy(true);
      v.setStatus(BStatus.nullStatus);
      set(readValue, v);
      set(writeValue, v.newCopy(true));
    }
  }

  public static final Type TYPE = Sys.loadType(BProxyExt.class);
}
