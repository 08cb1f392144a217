/*
 * Defines a fixed three-value enum for truth-table entries: false, true and don't-care, with
 * don't-care as the default. Int constants mirror the ordinals, and the three shared instances are
 * the only ones ever built. Factory methods look instances up by ordinal or by tag.
 */
package cl.hvac.base;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Lexicon;

@NiagaraType
@NiagaraEnum(range = { @Range("ttvFalse"), @Range("ttvTrue"), @Range("ttvDontCare") }, defaultValue = "ttvDontCare")
public final class BTruthTableValue extends BFrozenEnum {

  public static final int TTV_FALSE = 0;
  public static final int TTV_TRUE = 1;
  public static final int TTV_DONT_CARE = 2;

  public static final BTruthTableValue ttvFalse = new BTruthTableValue(TTV_FALSE);
  public static final BTruthTableValue ttvTrue = new BTruthTableValue(TTV_TRUE);
  public static final BTruthTableValue ttvDontCare = new BTruthTableValue(TTV_DONT_CARE);

  public static BTruthTableValue make(int ordinal)
  {
    // Resolves through the range shared by all three instances, so ordinals 0, 1 and 2 return
    // ttvFalse, ttvTrue and ttvDontCare.
    return (BTruthTableValue) ttvFalse.getRange().get(ordinal, false);
  }
  public static BTruthTableValue make(String tag)
  {
    return (BTruthTableValue) ttvFalse.getRange().get(tag);
  }

  private BTruthTableValue(int ordinal) { super(ordinal); }

  public Type getType() { return TYPE; }

  public String getDisplayTag(Context cx) {
    // The lexicon key is the type name, a dot and the tag, for example the type name followed by
    // ".ttvTrue". If the lexicon has no such entry, the inherited display tag is returned.
    String tag = TYPE.getTypeName()+'.'+getTag();
    String tagDispName = LEX.get(tag);
    if (tagDispName != null)
      return tagDispName;
    return super.getDisplayTag(cx);
  }

  public static final Type TYPE = Sys.loadType(BTruthTableValue.class);
  private static final Lexicon LEX = Lexicon.make(BTruthTableValue.class);

  public static final BTruthTableValue DEFAULT = ttvDontCare;

}
