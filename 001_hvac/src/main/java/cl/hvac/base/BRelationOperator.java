/*
 * Frozen Niagara enum listing six comparison operators: less than, less or equal, greater or
 * equal, greater than, equal and not equal. They take ordinals 0 to 5, and relOpLessThan is the
 * default. Lexicon lookups supply localized display names, falling back to the standard tag
 * display when no entry exists.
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
 * BRelationOperator is used to define how a Comparison function should behave
 *
 */
@NiagaraType
@NiagaraEnum(
  range =
  {
    @Range("relOpLessThan"),			    // 0
    @Range("relOpLessThanOrEqual"),         // 1
    @Range("relOpGreaterThanOrEqual"),      // 2
    @Range("relOpGreaterThan"),             // 3
    @Range("relOpEqual"),		            // 4
    @Range("relOpNotEqual")			      // 5
  },
  defaultValue = "relOpLessThan"
)

public final class BRelationOperator extends BFrozenEnum {
  
  // These values must follow the order of the @Range list, because the nth range entry receives
  // ordinal n and the instances below are built from these numbers.
  public static final int
    REL_OP_LESS_THAN 		     = 0,
    REL_OP_LESS_THAN_OR_EQUAL        = 1,
    REL_OP_GREATER_THAN_OR_EQUAL     = 2,
    REL_OP_GREATER_THAN     	     = 3,
    REL_OP_EQUAL		     = 4,
    REL_OP_NOT_EQUAL		     = 5;

  public static final BRelationOperator relOpLessThan 	          = new BRelationOperator(REL_OP_LESS_THAN);
  public static final BRelationOperator relOpLessThanOrEqual 	  = new BRelationOperator(REL_OP_LESS_THAN_OR_EQUAL);
  public static final BRelationOperator relOpGreaterThanOrEqual   = new BRelationOperator(REL_OP_GREATER_THAN_OR_EQUAL);
  public static final BRelationOperator relOpGreaterThan 	  = new BRelationOperator(REL_OP_GREATER_THAN);
  public static final BRelationOperator relOpEqual	      	  = new BRelationOperator(REL_OP_EQUAL);
  public static final BRelationOperator relOpNotEqual	          = new BRelationOperator(REL_OP_NOT_EQUAL);

  // Resolves an ordinal or a tag through the range shared by all six constants; make(4) returns
  // relOpEqual and make("relOpNotEqual") returns ordinal 5.
  public static BRelationOperator make(int ordinal)
  {
    return (BRelationOperator)relOpLessThan.getRange().get(ordinal, false);
  }
  
  public static BRelationOperator make(String tag)
  {
    return (BRelationOperator)relOpLessThan.getRange().get(tag);
  }
  
  // Only the six constants can exist, so callers may compare operators with == or switch on
  // getOrdinal against the int constants.
  private BRelationOperator(int ordinal) { super(ordinal); }

  public static final BRelationOperator DEFAULT = relOpLessThan;
  
  @Override
  public Type getType() { return TYPE; }
  
  public static final Type TYPE = Sys.loadType(BRelationOperator.class);
  
  ////////////////////////////////////////////////////////////////
  // Localization 
  ////////////////////////////////////////////////////////////////

  private static final Lexicon LEX = Lexicon.make(BRelationOperator.class);
  
  @Override
  public String getDisplayTag(Context context)
  {
    // For relOpGreaterThan the key is "RelationOperator.relOpGreaterThan". When the lexicon has no
    // such key, LEX.get returns null and the superclass display tag is returned.
    String lexKey = TYPE.getTypeName() + "." + this.getTag();
    String tagDispName = LEX.get(lexKey);    
    
    if( tagDispName != null)
      return tagDispName;
     
    return super.getDisplayTag(context);
  }  
  

  
}
