/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

/** An ordinal with a tag, in a range. */
public abstract class BEnum extends BSimple implements BIEnum
{
  public abstract int getOrdinal();
  public abstract String getTag();
  public abstract BEnumRange getRange();

  public BEnum getEnum() { return this; }

  public String getDisplayTag(Context cx) { return getRange().getDisplayTag(getOrdinal(), cx); }

  public boolean isActive() { return getOrdinal() != 0; }

  public String toString() { return getTag(); }
  public String toString(Context cx) { return getDisplayTag(cx); }

  public static final Type TYPE = Sys.loadType(BEnum.class);
}
