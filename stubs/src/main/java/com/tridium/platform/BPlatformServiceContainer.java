/* Stand-in for the host framework: only what the project calls. */
package com.tridium.platform;

import javax.baja.sys.BAbstractService;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** The station's "PlatformServices": holds the platform services of the host. */
public class BPlatformServiceContainer extends BAbstractService
{
  /** Tells each platform service below that it starts (before they start). */
  public void serviceStarted() throws Exception
  {
    for (BPlatformService s : getChildren(BPlatformService.class)) s.serviceStarted();
  }

  /** Tells each platform service below that it has stopped (after they stopped). */
  public void serviceStopped() throws Exception
  {
    for (BPlatformService s : getChildren(BPlatformService.class)) s.serviceStopped();
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BPlatformServiceContainer.class);
}
