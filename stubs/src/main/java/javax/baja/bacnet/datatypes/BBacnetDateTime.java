/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.datatypes;

import javax.baja.sys.BAbsTime;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A BACnet date and time. */
public final class BBacnetDateTime extends BSimple
{
  public static final BBacnetDateTime DEFAULT = new BBacnetDateTime(BAbsTime.NULL);

  public static BBacnetDateTime make(BAbsTime t) { return new BBacnetDateTime(t); }

  private BBacnetDateTime(BAbsTime t) { this.t = t; }

  public BAbsTime getAbsTime() { return t; }

  public String toString() { return t.toString(); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetDateTime.class);

  private final BAbsTime t;
}
