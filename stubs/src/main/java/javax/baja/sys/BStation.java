/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

import javax.baja.space.BComponentSpace;

/** The root of the station tree; starting it starts every component below. */
public class BStation extends BComponent
{
  public BStation() { }

  public BStation(String name) { stationName = name; }

  public String getStationName() { return stationName; }

  /** Mounts the tree, starts it and tells each component that the station is at steady state. */
  public void startStation()
  {
    Sys.setStation(this);
    mount();
    start();
    stationStarted = true;
    steadyState();
  }

  /** Stops the tree and unmounts it, so its services are no longer found. */
  public void stopStation()
  {
    stationStarted = false;
    stop();
    unmount();
  }

  /** The first service container in the station. */
  public javax.baja.util.BServiceContainer getServices()
  {
    javax.baja.util.BServiceContainer[] s = getChildren(javax.baja.util.BServiceContainer.class);
    return s.length > 0 ? s[0] : null;
  }

  volatile boolean stationStarted;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BStation.class);

  private String stationName = "station";
  final BComponentSpace space = new BComponentSpace(this);
}
