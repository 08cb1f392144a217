/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

/** A component that Sys.getService finds once it is in the station. */
public interface BIService extends BInterface
{
  Type[] getServiceTypes();

  void serviceStarted() throws Exception;

  void serviceStopped() throws Exception;
}
