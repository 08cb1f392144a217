/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.datatypes;

import javax.baja.sys.BStruct;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** The COV increment a client asks for. */
public class BBacnetClientCov extends BStruct
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetClientCov.class);
}
