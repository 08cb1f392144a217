/*
 * Two-value enumeration for BEov's mode input; BEov hands its ordinal, 0 for Cooling and 1 for
 * Heating, to the calculation object.
 */
package cl.hvac;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BEovOpModeEnum
  extends BFrozenEnum
{

public static final int COOLING= 0;
public static final int HEATING= 1;

 
  public static final BEovOpModeEnum Cooling= new BEovOpModeEnum(COOLING) ;
  public static final BEovOpModeEnum Heating= new BEovOpModeEnum(HEATING) ;

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEovOpModeEnum.class);
  
  public static BEovOpModeEnum make(int ordinal)
  {
    // Both make methods resolve through the range of the Cooling instance, which covers both
    // values.
    return (BEovOpModeEnum)Cooling.getRange().get(ordinal, false);
  }

  public static BEovOpModeEnum make(String tag)
  {
    return (BEovOpModeEnum)Cooling.getRange().get(tag);
  }

  private BEovOpModeEnum(int ordinal)
  {
    super(ordinal);
  }

  /**
   * DEFAULT matches BEov's initial input value, Cooling.
   */
  public static final BEovOpModeEnum DEFAULT = BEovOpModeEnum.Cooling;
}
