/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** BACnet property identifiers: the numbers the project and the descriptors use. */
public final class BBacnetPropertyIdentifier extends BFrozenEnum
{
  public static final int DESCRIPTION = 28;
  public static final int EVENT_STATE = 36;
  public static final int NUMBER_OF_STATES = 74;
  public static final int OBJECT_IDENTIFIER = 75;
  public static final int OBJECT_NAME = 77;
  public static final int OBJECT_TYPE = 79;
  public static final int OUT_OF_SERVICE = 81;
  public static final int POLARITY = 84;
  public static final int PRESENT_VALUE = 85;
  public static final int PRIORITY_ARRAY = 87;
  public static final int RELIABILITY = 103;
  public static final int RELINQUISH_DEFAULT = 104;
  public static final int STATE_TEXT = 110;
  public static final int STATUS_FLAGS = 111;
  public static final int UNITS = 117;
  public static final int PROPERTY_LIST = 371;

  /**
   * Only these six identifiers are enum members in this stub, so its range has no member for ids
   * such as PRESENT_VALUE (85) or PROPERTY_LIST (371). The library enum has a member for each
   * standard BACnet property.
   */
  public static final BBacnetPropertyIdentifier description = new BBacnetPropertyIdentifier(DESCRIPTION);
  public static final BBacnetPropertyIdentifier outOfService = new BBacnetPropertyIdentifier(OUT_OF_SERVICE);
  public static final BBacnetPropertyIdentifier priorityArray = new BBacnetPropertyIdentifier(PRIORITY_ARRAY);
  public static final BBacnetPropertyIdentifier reliability = new BBacnetPropertyIdentifier(RELIABILITY);
  public static final BBacnetPropertyIdentifier relinquishDefault = new BBacnetPropertyIdentifier(RELINQUISH_DEFAULT);
  public static final BBacnetPropertyIdentifier stateText = new BBacnetPropertyIdentifier(STATE_TEXT);
  public static final BBacnetPropertyIdentifier DEFAULT = description;

  private BBacnetPropertyIdentifier(int ordinal) { super(ordinal); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetPropertyIdentifier.class);
}
