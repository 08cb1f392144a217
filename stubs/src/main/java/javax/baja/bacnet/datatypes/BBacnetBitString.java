/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.datatypes;

import java.util.Arrays;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** An immutable BACnet bit string. */
public final class BBacnetBitString extends BSimple
{
  public static final BBacnetBitString DEFAULT = new BBacnetBitString(new boolean[0]);

  public static BBacnetBitString make(boolean[] bits) { return new BBacnetBitString(bits.clone()); }

  public static BBacnetBitString emptyBitString(int size) { return new BBacnetBitString(new boolean[size]); }

  private BBacnetBitString(boolean[] bits) { this.bits = bits; }

  public boolean getBit(int i) { return i < bits.length && bits[i]; }
  public int size() { return bits.length; }

  public boolean equals(Object o) { return o instanceof BBacnetBitString && Arrays.equals(((BBacnetBitString)o).bits, bits); }
  public int hashCode() { return Arrays.hashCode(bits); }

  public String toString()
  {
    StringBuilder sb = new StringBuilder("{");
    for (boolean b : bits) sb.append(b ? '1' : '0');
    return sb.append('}').toString();
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetBitString.class);

  private final boolean[] bits;
}
