/* Stand-in for the host framework: only what the project calls. */
package javax.baja.tagdictionary;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A folder of tag infos, named by tag name. */
public class BTagInfoList extends BComponent
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BTagInfoList.class);
}
