/* Stand-in for the host framework (workbench): only what the project calls; nothing is drawn. */
package com.tridium.workbench.fieldeditors;

import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BNumber;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.workbench.CannotSaveException;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/**
 * Edits an integer as text, within the "min" and "max" facets of the context it was loaded with.
 * setText is the user's typing.
 */
public class BIntegerFE extends BWbFieldEditor
{
  public String getText() { return text; }

  public void setText(String text)
  {
    this.text = text;
    setModified();
  }

  protected void doLoadValue(BObject value, Context cx)
  {
    text = String.valueOf(value);
    facets = cx == null ? BFacets.NULL : cx.getFacets();
  }

  protected BObject doSaveValue(BObject value, Context cx) throws Exception
  {
    int v;
    try
    {
      v = Integer.parseInt(text.trim());
    }
    catch (NumberFormatException e)
    {
      throw new CannotSaveException("not an integer: " + text);
    }
    BObject min = facets.get(BFacets.MIN), max = facets.get(BFacets.MAX);
    if ((min instanceof BNumber && v < ((BNumber)min).getDouble()) || (max instanceof BNumber && v > ((BNumber)max).getDouble()))
      throw new CannotSaveException(v + " is out of range " + min + ".." + max);
    return BInteger.make(v);
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BIntegerFE.class);

  private String text = "";
  private BFacets facets = BFacets.NULL;
}
