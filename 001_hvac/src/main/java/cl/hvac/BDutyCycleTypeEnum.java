/*
 * Frozen enum of duty cycle system types with ordinals 1 to 3; BDutyCycle stores one in its
 * dutyCycleType property and passes the ordinal to its control function as parameter 4.
 */
package cl.hvac;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Duty cycle system type
 */
public final class BDutyCycleTypeEnum 
  extends BFrozenEnum
{


  /**
   * These ints equal the ordinals of the instances below, so parameter 4 reads 3.0 for
   * HeatingAndCooling.
   */
  public static final int HEATING = 1;
  public static final int COOLING = 2;
  public static final int HEATING_AND_COOLING = 3;  

  public static final BDutyCycleTypeEnum Heating = new BDutyCycleTypeEnum(1);
  public static final BDutyCycleTypeEnum Cooling = new BDutyCycleTypeEnum(2);
  public static final BDutyCycleTypeEnum HeatingAndCooling = new BDutyCycleTypeEnum(3);
                              
//////////////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////////////
  
  @Override
public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDutyCycleTypeEnum.class);
  
  /**
   * Resolves an instance through the enum's range, reached here via the Heating instance.
   */
  public static BDutyCycleTypeEnum make(int ordinal)
  {
    return (BDutyCycleTypeEnum)Heating.getRange().get(ordinal, false);
  }
  
  public static BDutyCycleTypeEnum make(String tag)
  {
    return (BDutyCycleTypeEnum)Heating.getRange().get(tag);
  }

  private BDutyCycleTypeEnum(int ordinal)
  {
    super(ordinal);
  }
                              
  public static final BDutyCycleTypeEnum DEFAULT = Heating;

}
