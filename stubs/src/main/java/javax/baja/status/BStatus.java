/* Stand-in for the host framework: only what the project calls. */
package javax.baja.status;

import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Status bits of a value, with optional facets (for example "activeLevel"). */
public final class BStatus extends BSimple
{
  public static final int DISABLED = 0x01;
  public static final int FAULT = 0x02;
  public static final int DOWN = 0x04;
  public static final int ALARM = 0x08;
  public static final int STALE = 0x10;
  public static final int OVERRIDDEN = 0x20;
  public static final int NULL = 0x40;
  public static final int UNACKED_ALARM = 0x80;

  public static final BStatus ok = new BStatus(0, BFacets.NULL);
  public static final BStatus disabled = new BStatus(DISABLED, BFacets.NULL);
  public static final BStatus fault = new BStatus(FAULT, BFacets.NULL);
  public static final BStatus down = new BStatus(DOWN, BFacets.NULL);
  public static final BStatus alarm = new BStatus(ALARM, BFacets.NULL);
  public static final BStatus stale = new BStatus(STALE, BFacets.NULL);
  public static final BStatus overridden = new BStatus(OVERRIDDEN, BFacets.NULL);
  public static final BStatus nullStatus = new BStatus(NULL, BFacets.NULL);
  public static final BStatus unackedAlarm = new BStatus(UNACKED_ALARM, BFacets.NULL);
  public static final BStatus DEFAULT = ok;

  public static BStatus make(int bits) { return bits == 0 ? ok : new BStatus(bits, BFacets.NULL); }

  public static BStatus make(int bits, BFacets facets) { return new BStatus(bits, facets == null ? BFacets.NULL : facets); }

  public static BStatus make(BStatus s, String facet, int value)
  {
    return new BStatus(s.bits, BFacets.make(s.facets, BFacets.make(facet, BInteger.make(value))));
  }

  public static BStatus makeFault(BStatus s, boolean on) { return makeBit(s, FAULT, on); }
  public static BStatus makeDown(BStatus s, boolean on) { return makeBit(s, DOWN, on); }
  public static BStatus makeDisabled(BStatus s, boolean on) { return makeBit(s, DISABLED, on); }
  public static BStatus makeStale(BStatus s, boolean on) { return makeBit(s, STALE, on); }
  public static BStatus makeOverridden(BStatus s, boolean on) { return makeBit(s, OVERRIDDEN, on); }
  public static BStatus makeNull(BStatus s, boolean on) { return makeBit(s, NULL, on); }
  public static BStatus makeAlarm(BStatus s, boolean on) { return makeBit(s, ALARM, on); }

  private static BStatus makeBit(BStatus s, int bit, boolean on)
  {
    int bits = on ? s.bits | bit : s.bits & ~bit;
    return bits == s.bits ? s : new BStatus(bits, s.facets);
  }

  private BStatus(int bits, BFacets facets)
  {
    this.bits = bits;
    this.facets = facets;
  }

  public int getBits() { return bits; }
  public BFacets getFacets() { return facets; }
  public int geti(String name, int def) { return facets.geti(name, def); }
  public BObject get(String name) { return facets.get(name); }

  public boolean isOk() { return bits == 0; }
  public boolean isDisabled() { return (bits & DISABLED) != 0; }
  public boolean isFault() { return (bits & FAULT) != 0; }
  public boolean isDown() { return (bits & DOWN) != 0; }
  public boolean isAlarm() { return (bits & ALARM) != 0; }
  public boolean isStale() { return (bits & STALE) != 0; }
  public boolean isOverridden() { return (bits & OVERRIDDEN) != 0; }
  public boolean isNull() { return (bits & NULL) != 0; }
  public boolean isUnackedAlarm() { return (bits & UNACKED_ALARM) != 0; }

  /** Usable as a value: none of disabled, fault, down, stale or null. */
  public boolean isValid() { return (bits & (DISABLED | FAULT | DOWN | STALE | NULL)) == 0; }

  public boolean equals(Object o) { return o instanceof BStatus && ((BStatus)o).bits == bits && ((BStatus)o).facets.equals(facets); }
  public int hashCode() { return bits; }

  public String toString()
  {
    if (bits == 0) return "{ok}";
    String[] names = { "disabled", "fault", "down", "alarm", "stale", "overridden", "null", "unackedAlarm" };
    StringBuilder sb = new StringBuilder("{");
    for (int i = 0; i < names.length; i++)
      if ((bits & (1 << i)) != 0) sb.append(sb.length() > 1 ? "," : "").append(names[i]);
    return sb.append('}').toString();
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BStatus.class);

  private final int bits;
  private final BFacets facets;
}
