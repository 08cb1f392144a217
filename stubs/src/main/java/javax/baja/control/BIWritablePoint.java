/* Stand-in for the host framework: only what the project calls. */
package javax.baja.control;

import javax.baja.control.enums.BPriorityLevel;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BInterface;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A point with a 16-level priority array and a fallback. */
public interface BIWritablePoint extends BInterface
{
  BPriorityLevel getActiveLevel();

  BStatusValue getInStatusValue(BPriorityLevel level);

  Property getInProperty(BPriorityLevel level);

  Type TYPE = Sys.loadType(BIWritablePoint.class);
}
