/* Stand-in for the host framework: only what the project calls. */
package javax.baja.util;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A "module:Name" type name as a value. */
public final class BTypeSpec extends BSimple
{
  public static final BTypeSpec NULL = new BTypeSpec("null");
  public static final BTypeSpec DEFAULT = NULL;

  public static BTypeSpec make(String spec) { return spec == null || spec.equals("null") ? NULL : new BTypeSpec(spec); }

  public static BTypeSpec make(Type t) { return make(t.getTypeSpec()); }

  private BTypeSpec(String spec) { this.spec = spec; }

  public boolean isNull() { return this == NULL; }

  /** The type named; throws TypeException if there is none. */
  public Type getTypeInfo() { return Sys.getType(spec); }

  public boolean equals(Object o) { return o instanceof BTypeSpec && ((BTypeSpec)o).spec.equals(spec); }
  public int hashCode() { return spec.hashCode(); }
  public String toString() { return spec; }
  public BObject decodeFromString(String s) { return make(s); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BTypeSpec.class);

  private final String spec;
}
