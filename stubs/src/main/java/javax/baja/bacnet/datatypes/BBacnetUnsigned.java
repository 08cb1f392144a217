/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.datatypes;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A BACnet Unsigned. */
public final class BBacnetUnsigned extends BSimple
{
  public static final BBacnetUnsigned DEFAULT = new BBacnetUnsigned(0);

  public static BBacnetUnsigned make(long v) { return new BBacnetUnsigned(v); }

  public BBacnetUnsigned(long v)
  {
    if (v < 0) throw new IllegalArgumentException("unsigned " + v);
    this.v = v;
  }

  public long getLong() { return v; }
  public int getInt() { return (int)v; }

  public boolean equals(Object o) { return o instanceof BBacnetUnsigned && ((BBacnetUnsigned)o).v == v; }
  public int hashCode() { return Long.hashCode(v); }
  public String toString() { return String.valueOf(v); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetUnsigned.class);

  private final long v;
}
