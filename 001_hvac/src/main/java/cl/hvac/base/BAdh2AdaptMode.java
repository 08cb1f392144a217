/*
 * Frozen Niagara enum with three modes, disabled, enabled and restart, at ordinals 0 to 2. restart
 * is the default both in the annotation and in DEFAULT.
 */
package cl.hvac.base;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BAdh2AdaptMode
 */

@NiagaraType
@NiagaraEnum(
  range =
  {
    @Range("disabled"),               // 0
    @Range("enabled"),                // 1
    @Range("restart")                 // 2    
  },
  defaultValue = "restart"
)

public final class BAdh2AdaptMode extends BFrozenEnum {
  
  public static final int DISABLED  = 0;
  public static final int ENABLED   = 1;
  public static final int RESTART   = 2;

  
  public static final BAdh2AdaptMode disabled	= new BAdh2AdaptMode(DISABLED);
  public static final BAdh2AdaptMode enabled    = new BAdh2AdaptMode(ENABLED);
  public static final BAdh2AdaptMode restart    = new BAdh2AdaptMode(RESTART);
  
  // Converts an ordinal to its singleton through the range shared by all constants; make(2)
  // returns restart.
  public static BAdh2AdaptMode make(int ordinal)
  {
    return (BAdh2AdaptMode)disabled.getRange().get(ordinal, false);
  }
  
  public static BAdh2AdaptMode make(String tag)
  {
    return (BAdh2AdaptMode)disabled.getRange().get(tag);
  }
 
  // The private constructor means the three constants above are the only instances, so they can be
  // compared with ==.
  private BAdh2AdaptMode(int ordinal) { super(ordinal); }

  public static final BAdh2AdaptMode DEFAULT = restart;

  
  @Override
  public Type getType()
  {
    return TYPE;
  }

  public static final Type TYPE = Sys.loadType(BAdh2AdaptMode.class);

  
}
