/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** BACnet node type of a structured view. */
public final class BBacnetNodeType extends BFrozenEnum
{
  public static final BBacnetNodeType unknown = new BBacnetNodeType(0);
  public static final BBacnetNodeType system = new BBacnetNodeType(1);
  public static final BBacnetNodeType network = new BBacnetNodeType(2);
  public static final BBacnetNodeType device = new BBacnetNodeType(3);
  public static final BBacnetNodeType organizational = new BBacnetNodeType(4);
  public static final BBacnetNodeType area = new BBacnetNodeType(5);
  public static final BBacnetNodeType equipment = new BBacnetNodeType(6);
  public static final BBacnetNodeType point = new BBacnetNodeType(7);
  public static final BBacnetNodeType collection = new BBacnetNodeType(8);
  public static final BBacnetNodeType property = new BBacnetNodeType(9);
  public static final BBacnetNodeType functional = new BBacnetNodeType(10);
  public static final BBacnetNodeType other = new BBacnetNodeType(11);
  public static final BBacnetNodeType DEFAULT = unknown;

  public static BBacnetNodeType make(int ordinal) { return (BBacnetNodeType)unknown.getRange().get(ordinal); }

  private BBacnetNodeType(int ordinal) { super(ordinal); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetNodeType.class);
}
