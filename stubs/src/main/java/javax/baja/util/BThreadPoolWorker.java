/* Stand-in for the host framework: only what the project calls. */
package javax.baja.util;

import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A component that owns a pool of worker threads. */
public abstract class BThreadPoolWorker extends BComponent
{
  public static final Property maxThreads = newProperty(0, 4, null);

  public int getMaxThreads() { return getInt(maxThreads); }
  public void setMaxThreads(int v) { setInt(maxThreads, v, null); }
  public String getWorkerThreadName() { return getType().getTypeName(); }

  public abstract Worker getWorker();

  public static final Type TYPE = Sys.loadType(BThreadPoolWorker.class);
}
