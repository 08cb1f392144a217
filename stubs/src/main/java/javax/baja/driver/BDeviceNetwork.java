/* Stand-in for the host framework: only what the project calls. */
package javax.baja.driver;

import javax.baja.license.Feature;
import javax.baja.status.BStatus;
import javax.baja.sys.BComponent;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A driver network. At start the licence feature of the network is checked; the stand-in licence
 * manager refuses every feature, so a network with a feature goes to fault with the refusal as
 * fault cause.
 */
public abstract class BDeviceNetwork extends BComponent
{
  public static final Property status = newProperty(Flags.READONLY | Flags.TRANSIENT, BStatus.ok, null);
  public static final Property faultCause = newProperty(Flags.READONLY | Flags.TRANSIENT, "", null);

  public BStatus getStatus() { return (BStatus)get(status); }
  public void setStatus(BStatus v) { set(status, v); }
  public String getFaultCause() { return getString(faultCause); }
  public void setFaultCause(String v) { setString(faultCause, v); }

  /** The feature the network needs, or null. */
  public Feature getLicenseFeature() { return null; }

  public void started() throws Exception
  {
    Feature f = getLicenseFeature();
    try
    {
      if (f != null) f.check();
      setStatus(BStatus.makeFault(getStatus(), false));
      setFaultCause("");
    }
    catch (Exception e)
    {
      setStatus(BStatus.makeFault(getStatus(), true));
      setFaultCause(e.getMessage());
    }
  }

  /** Licensed and started without fault. */
  public boolean isOperational() { return isRunning() && !getStatus().isFault(); }

  public static final Type TYPE = Sys.loadType(BDeviceNetwork.class);
}
