/* Stand-in for the host framework: only what the project calls. */
package com.tridium.platform;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A service of the host platform, below the platform service container. */
public abstract class BPlatformService extends BComponent
{
  public static final Type TYPE = Sys.loadType(BPlatformService.class);
}
