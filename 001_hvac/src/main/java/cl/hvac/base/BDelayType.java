/*
 * Frozen Niagara enum selecting which input transitions a delay applies to: on, off, onOff or
 * none, at ordinals 0 to 3, with none as the default. Display names are looked up in the module
 * lexicon before falling back to the standard tag text.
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

/**
 * BDelayType is used to define how a delay operation should behave 
 * in regards of the input to be delayed
 *
 */

@NiagaraType
@NiagaraEnum(range=
  {
    @Range("on"),	// 0
    @Range("off"),	// 1
    @Range("onOff"),	// 2
    @Range("none")	// 3
  },
    defaultValue = "none"
)

public final class BDelayType extends BFrozenEnum
  {
  
  public static final int
    ON	      = 0,
    OFF	      = 1,
    ON_OFF    = 2,
    NONE      = 3;
  
  
  public static final BDelayType
    on		= new BDelayType(ON),
    off 	= new BDelayType(OFF),
    onOff 	= new BDelayType(ON_OFF),
    none 	= new BDelayType(NONE);
    
    
    // make accepts an ordinal or a tag and returns the matching singleton from the shared frozen
    // range; make("onOff") gives ordinal 2.
    public static BDelayType make(int ordinal)
  {
    return (BDelayType)on.getRange().get(ordinal, false);
  }
  
  public static BDelayType make(String tag)
  {
    return (BDelayType)on.getRange().get(tag);
  }
  
  private BDelayType(int ordinal) { super(ordinal); }
  
  public static final BDelayType DEFAULT = none;
  
  
  @Override
  public Type getType()
  {
    return TYPE;
  }
  
  public static final Type TYPE = Sys.loadType(BDelayType.class);
 
  ////////////////////////////////////////////////////////////////
  // Localization 
  ////////////////////////////////////////////////////////////////

  private static final Lexicon LEX = Lexicon.make(BDelayType.class);
  
  @Override
  public String getDisplayTag(Context context)
  {
    // The key is the type name, a dot and the tag, so onOff is looked up as "DelayType.onOff". A
    // missing entry yields null, and the inherited display tag is used instead.
    String lexKey = TYPE.getTypeName() + "." + this.getTag();
    String tagDispName = LEX.get(lexKey);    
    
    if( tagDispName != null)
      return tagDispName;
     
    return super.getDisplayTag(context);
  }  
  
  
  
}
