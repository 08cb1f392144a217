/*
 * Frozen Niagara enum naming three slot kinds (numeric, boolean and enum) with ordinals 0, 1 and 2
 * in annotation order. The int constants and singleton instances mirror that range, and make
 * converts an ordinal or a tag back to an instance.
 */
package cl.hvac.bajabase;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BTypeOfSlot - defines different types of slots that may be encountered
 *
 */

@NiagaraType
@NiagaraEnum(range={
  @Range("numericSlot"),		    // 0
  @Range("booleanSlot"),          // 1
  @Range("enumSlot")		          // 2
}
)

public final class BTypeOfSlot extends BFrozenEnum {
  
  public static final int NUMERIC_SLOT	    = 0;
  public static final int BOOLEAN_SLOT          = 1;
  public static final int ENUM_SLOT             = 2;

  
  public static final BTypeOfSlot numericSlot	    = new BTypeOfSlot(NUMERIC_SLOT);
  public static final BTypeOfSlot booleanSlot   	= new BTypeOfSlot(BOOLEAN_SLOT);
  public static final BTypeOfSlot enumSlot      	= new BTypeOfSlot(ENUM_SLOT);
  

  
  // Both make overloads look up the frozen range shared by every constant, so numericSlot serves
  // only as a handle to it; make(1) yields booleanSlot and make("enumSlot") yields enumSlot.
  public static BTypeOfSlot make(int ordinal)
  {
    return (BTypeOfSlot)numericSlot.getRange().get(ordinal, false);
  }
  
  public static BTypeOfSlot make(String tag)
  {
    return (BTypeOfSlot)numericSlot.getRange().get(tag);
  }
  
  private BTypeOfSlot(int ordinal) { super(ordinal); }

  // With no default named in the annotation, DEFAULT is ordinal 0.
  public static final BTypeOfSlot DEFAULT = numericSlot;

  
  @Override
  public Type getType()
  {
    return TYPE;
  }

  public static final Type TYPE = Sys.loadType(BTypeOfSlot.class);

  
}
