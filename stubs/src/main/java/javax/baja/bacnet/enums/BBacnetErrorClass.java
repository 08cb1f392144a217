/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** BACnet error classes. */
public final class BBacnetErrorClass extends BFrozenEnum
{
  /**
   * The error classes vt (6) and communication (7) of the BACnet standard are not defined in this
   * stub.
   */
  public static final BBacnetErrorClass device = new BBacnetErrorClass(0);
  public static final BBacnetErrorClass object = new BBacnetErrorClass(1);
  public static final BBacnetErrorClass property = new BBacnetErrorClass(2);
  public static final BBacnetErrorClass resources = new BBacnetErrorClass(3);
  public static final BBacnetErrorClass security = new BBacnetErrorClass(4);
  public static final BBacnetErrorClass services = new BBacnetErrorClass(5);
  public static final BBacnetErrorClass DEFAULT = device;

  public static BBacnetErrorClass make(int ordinal) { return (BBacnetErrorClass)device.getRange().get(ordinal); }

  private BBacnetErrorClass(int ordinal) { super(ordinal); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetErrorClass.class);
}
