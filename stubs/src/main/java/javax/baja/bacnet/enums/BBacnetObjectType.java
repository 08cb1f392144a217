/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.enums;

import javax.baja.sys.BFacets;

/** BACnet object types by number, with their tags. */
public final class BBacnetObjectType
{
  public static final int ANALOG_INPUT = 0;
  public static final int ANALOG_OUTPUT = 1;
  public static final int ANALOG_VALUE = 2;
  public static final int BINARY_INPUT = 3;
  public static final int BINARY_OUTPUT = 4;
  public static final int BINARY_VALUE = 5;
  public static final int DEVICE = 8;
  public static final int MULTI_STATE_INPUT = 13;
  public static final int MULTI_STATE_OUTPUT = 14;
  public static final int SCHEDULE = 17;
  public static final int MULTI_STATE_VALUE = 19;
  public static final int EVENT_LOG = 25;
  public static final int STRUCTURED_VIEW = 29;

  private static final String[] TAGS = new String[30];
  static
  {
    TAGS[0] = "analogInput"; TAGS[1] = "analogOutput"; TAGS[2] = "analogValue"; TAGS[3] = "binaryInput";
    TAGS[4] = "binaryOutput"; TAGS[5] = "binaryValue"; TAGS[8] = "device"; TAGS[13] = "multiStateInput";
    TAGS[14] = "multiStateOutput"; TAGS[17] = "schedule"; TAGS[19] = "multiStateValue"; TAGS[25] = "eventLog";
    TAGS[29] = "structuredView";
  }

  public static String tag(int type)
  {
    return type >= 0 && type < TAGS.length && TAGS[type] != null ? TAGS[type] : "type" + type;
  }

  /** Facets for an object id editor limited to one object type. */
  public static BFacets getObjectIdFacets(int type) { return BFacets.make("objectType", type); }

  private BBacnetObjectType() { }
}
