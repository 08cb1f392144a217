/* Stand-in for the host framework: only what the project calls. */
package javax.baja.space;

import javax.baja.sys.BObject;

/** The objects marked for a copy or drag. */
public class Mark
{
  public Mark(BObject[] values) { this.values = values.clone(); }

  public BObject[] getValues() { return values.clone(); }

  private final BObject[] values;
}
