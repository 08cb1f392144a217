/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

import java.util.Arrays;
import javax.baja.util.Lexicon;

/** The ordinals and tags an enum may take. */
public final class BEnumRange extends BSimple
{
  public static final BEnumRange DEFAULT = new BEnumRange(new int[0], new String[0], null, null, BFacets.NULL);
  public static final BEnumRange NULL = DEFAULT;

  public static BEnumRange make(int[] ordinals, String[] tags) { return new BEnumRange(ordinals, tags, null, null, BFacets.NULL); }

  public static BEnumRange make(String[] tags)
  {
    int[] o = new int[tags.length];
    for (int i = 0; i < o.length; i++) o[i] = i;
    return make(o, tags);
  }

  public static BEnumRange make(Type frozen) { return ((BFrozenEnum)frozen.getInstance()).getRange(); }

  /** A range over a frozen type (may be null) with further ordinals and tags, and facets such as "lexicon". */
  public static BEnumRange make(BFrozenEnum frozen, int[] ordinals, String[] tags, int count, BFacets options)
  {
    // Only the first count given ordinals and tags make up the range, and the frozen type is
    // merely stored. So isOrdinal, getTag and get ignore the frozen enum's own members, which the
    // framework's combined range would include.
    return new BEnumRange(Arrays.copyOf(ordinals, count), Arrays.copyOf(tags, count), null, frozen == null ? null : frozen.getType(), options);
  }

  BEnumRange(int[] ordinals, String[] tags, BEnum[] members, Type frozenType, BFacets options)
  {
    this.ordinals = ordinals;
    this.tags = tags;
    this.members = members;
    this.frozenType = frozenType;
    this.options = options == null ? BFacets.NULL : options;
  }

  public int[] getOrdinals() { return ordinals.clone(); }

  public boolean isOrdinal(int ordinal) { return index(ordinal) >= 0; }

  public boolean isTag(String tag) { return Arrays.asList(tags).contains(tag); }

  public String getTag(int ordinal)
  {
    int i = index(ordinal);
    return i >= 0 ? tags[i] : String.valueOf(ordinal);
  }

  public int tagToOrdinal(String tag)
  {
    int i = Arrays.asList(tags).indexOf(tag);
    if (i < 0) throw new InvalidEnumException(tag);
    return ordinals[i];
  }

  public String getDisplayTag(int ordinal, Context cx)
  {
    String tag = getTag(ordinal);
    BObject lex = options.get("lexicon");
    if (lex != null) return Lexicon.make(lex.toString()).get(tag, tag);
    return tag;
  }

  public BFacets getOptions() { return options; }

  public Type getFrozenType() { return frozenType; }

  public BEnum get(int ordinal)
  {
    int i = index(ordinal);
    if (i < 0) throw new InvalidEnumException(String.valueOf(ordinal));
    return members != null ? members[i] : BDynamicEnum.make(ordinal, this);
  }

  /** The member for the ordinal; unknown ordinals throw unless lenient, then they give the first member. */
  public BEnum get(int ordinal, boolean lenient)
  {
    if (!isOrdinal(ordinal) && lenient && ordinals.length > 0) return get(ordinals[0]);
    return get(ordinal);
  }

  public BEnum get(String tag) { return get(tagToOrdinal(tag)); }

  private int index(int ordinal)
  {
    for (int i = 0; i < ordinals.length; i++) if (ordinals[i] == ordinal) return i;
    return -1;
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof BEnumRange)) return false;
    BEnumRange r = (BEnumRange)o;
    return Arrays.equals(ordinals, r.ordinals) && Arrays.equals(tags, r.tags);
  }

  public int hashCode() { return Arrays.hashCode(ordinals); }

  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < ordinals.length; i++) sb.append(i == 0 ? "" : ",").append(tags[i]).append('=').append(ordinals[i]);
    return sb.toString();
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEnumRange.class);

  private final int[] ordinals;
  private final String[] tags;
  private final BEnum[] members;
  private final Type frozenType;
  private final BFacets options;
}
