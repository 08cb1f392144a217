/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.point;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.driver.point.BProxyExt;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** The proxy extension of a point read from an object of a remote BACnet device. */
public abstract class BBacnetProxyExt extends BProxyExt
{
  public static final Property objectId = newProperty(0, BBacnetObjectIdentifier.DEFAULT, null);

  public BBacnetObjectIdentifier getObjectId() { return (BBacnetObjectIdentifier)get(objectId); }
  public void setObjectId(BBacnetObjectIdentifier v) { set(objectId, v); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetProxyExt.class);
}
