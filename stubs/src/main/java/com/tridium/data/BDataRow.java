/* Stand-in for the host framework: only what the project calls. */
package com.tridium.data;

import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A row of a query result that is not a component itself; the stand-in's queries return components. */
public class BDataRow extends BObject
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDataRow.class);
}
