/* Stand-in for the host framework: only what the project calls. */
package com.tridium.platform;

import javax.baja.sys.BComponent;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A service of the host platform, below the platform service container, which calls its
 * serviceStarted before it starts and its serviceStopped after it stops.
 */
public abstract class BPlatformService extends BComponent
{
  public static final Property platformServiceDescription = newProperty(Flags.READONLY | Flags.TRANSIENT, "", null);

  public String getPlatformServiceDescription() { return getString(platformServiceDescription); }
  public void setPlatformServiceDescription(String v) { setString(platformServiceDescription, v, null); }

  public void serviceStarted() throws Exception { }
  public void serviceStopped() throws Exception { }

  public static final Type TYPE = Sys.loadType(BPlatformService.class);
}
