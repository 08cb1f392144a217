/* Stand-in for the host framework: only what the project calls. */
package javax.baja.driver.util;

import javax.baja.sys.BInterface;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Something a poll scheduler polls. */
public interface BIPollable extends BInterface
{
  BPollFrequency getPollFrequency();

  Type TYPE = Sys.loadType(BIPollable.class);
}
