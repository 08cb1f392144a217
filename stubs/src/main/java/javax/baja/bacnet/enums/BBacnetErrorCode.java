/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** The BACnet error codes this stand-in answers with. */
public final class BBacnetErrorCode extends BFrozenEnum
{
  /**
   * Only fourteen codes of the much longer BACnet error-code list are defined, so make(int) can
   * look up only these ordinals.
   */
  public static final BBacnetErrorCode other = new BBacnetErrorCode(0);
  public static final BBacnetErrorCode dynamicCreationNotSupported = new BBacnetErrorCode(4);
  public static final BBacnetErrorCode inconsistentParameters = new BBacnetErrorCode(7);
  public static final BBacnetErrorCode invalidDataType = new BBacnetErrorCode(9);
  public static final BBacnetErrorCode objectDeletionNotPermitted = new BBacnetErrorCode(23);
  public static final BBacnetErrorCode objectIdentifierAlreadyExists = new BBacnetErrorCode(24);
  public static final BBacnetErrorCode serviceRequestDenied = new BBacnetErrorCode(29);
  public static final BBacnetErrorCode unknownObject = new BBacnetErrorCode(31);
  public static final BBacnetErrorCode unknownProperty = new BBacnetErrorCode(32);
  public static final BBacnetErrorCode unsupportedObjectType = new BBacnetErrorCode(36);
  public static final BBacnetErrorCode valueOutOfRange = new BBacnetErrorCode(37);
  public static final BBacnetErrorCode writeAccessDenied = new BBacnetErrorCode(40);
  public static final BBacnetErrorCode invalidArrayIndex = new BBacnetErrorCode(42);
  public static final BBacnetErrorCode propertyIsNotAnArray = new BBacnetErrorCode(50);
  public static final BBacnetErrorCode DEFAULT = other;

  public static BBacnetErrorCode make(int ordinal) { return (BBacnetErrorCode)other.getRange().get(ordinal); }

  private BBacnetErrorCode(int ordinal) { super(ordinal); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetErrorCode.class);
}
