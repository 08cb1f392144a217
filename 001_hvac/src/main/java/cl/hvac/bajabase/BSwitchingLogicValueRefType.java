/*
 * Defines a frozen two-member enum that tells whether a value reference is a fixed constant or
 * comes from a connection. The ordinals follow the order of the declared range, so constant is 0
 * and is also the default. Both make factories resolve through the range of the constant instance,
 * so they hand back one of the two shared singletons, never a new object.
 */
package cl.hvac.bajabase;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

  /**
   * The type of a value reference
   */
  @NiagaraType
  @NiagaraEnum(
    range = {@Range("constant"), @Range("connection")},
    defaultValue = "constant")
  public final class BSwitchingLogicValueRefType
    extends BFrozenEnum
  {    
// <editor-fold defaultstate="collapsed" desc="// Enum Range Definition">

    public static final int CONSTANT = 0;
    // These ordinals must stay equal to the position of each tag in the declared range, because
    // make(int) looks them up there.
    public static final int CONNECTION = 1;

    public static final BSwitchingLogicValueRefType constant = new BSwitchingLogicValueRefType(CONSTANT);
    public static final BSwitchingLogicValueRefType connection = new BSwitchingLogicValueRefType(CONNECTION);

    // Looks the ordinal up in the enum range, so make(1) returns the same connection instance
    // declared above.
    public static BSwitchingLogicValueRefType make(int ordinal)
    {
      return (BSwitchingLogicValueRefType) constant.getRange().get(ordinal, false);
    }

    // Looks the tag up by name, so make("constant") returns the shared constant instance.
    public static BSwitchingLogicValueRefType make(String tag)
    {
      return (BSwitchingLogicValueRefType) constant.getRange().get(tag);
    }

    // The constructor is private, so the two static instances are the only members that can exist.
    private BSwitchingLogicValueRefType(int ordinal) { super(ordinal); }

//</editor-fold>

    //////////////////////////////////////////////////////////////////
    // Tag Value Range Definitions
    //////////////////////////////////////////////////////////////////
    public final static BSwitchingLogicValueRefType DEFAULT = constant;
    
    //////////////////////////////////////////////////////////////////
    // Object
    //////////////////////////////////////////////////////////////////
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BSwitchingLogicValueRefType.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
