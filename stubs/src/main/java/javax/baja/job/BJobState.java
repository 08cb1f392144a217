/* Stand-in for the host framework: only what the project calls. */
package javax.baja.job;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Where a job is in its life. */
public final class BJobState extends BFrozenEnum
{
  public static final BJobState unknown = new BJobState(0);
  public static final BJobState running = new BJobState(1);
  public static final BJobState success = new BJobState(2);
  public static final BJobState failed = new BJobState(3);
  public static final BJobState DEFAULT = unknown;

  public boolean isComplete() { return this == success || this == failed; }

  private BJobState(int ordinal) { super(ordinal); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BJobState.class);
}
