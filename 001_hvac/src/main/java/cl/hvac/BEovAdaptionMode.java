/*
 * Fixed three-value enumeration used for BEov's eovAdaption constant, whose ordinal BEov exchanges
 * through getParameter and setParameter.
 */
package cl.hvac;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BEovAdaptionMode
  extends BFrozenEnum
{

public static final int ENABLED= 0;
public static final int DISABLED= 1;
public static final int RESTART= 2;

  
  public static final BEovAdaptionMode Enabled= new BEovAdaptionMode(ENABLED) ;
  public static final BEovAdaptionMode Disabled= new BEovAdaptionMode(DISABLED) ;
  public static final BEovAdaptionMode Restart= new BEovAdaptionMode(RESTART) ;

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEovAdaptionMode.class);
  
  public static BEovAdaptionMode make(int ordinal)
  {
    // Both make methods resolve through the range shared by the three instances, with ordinals 0
    // Enabled, 1 Disabled and 2 Restart.
    return (BEovAdaptionMode)Enabled.getRange().get(ordinal, false);
  }

  public static BEovAdaptionMode make(String tag)
  {
    return (BEovAdaptionMode)Enabled.getRange().get(tag);
  }

  private BEovAdaptionMode(int ordinal)
  {
    super(ordinal);
  }

  /**
   * DEFAULT is Enabled, while BEov's slot starts at Restart.
   */
  public static final BEovAdaptionMode DEFAULT = BEovAdaptionMode.Enabled;
}
