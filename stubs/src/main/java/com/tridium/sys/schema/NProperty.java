/* Stand-in for the host framework: only what the project calls. */
package com.tridium.sys.schema;

import javax.baja.sys.BFacets;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;

/** A dynamic property; value is the value it was added with. */
public class NProperty extends Property
{
  public NProperty(String name, BValue value, int flags, BFacets facets)
  {
    super(name, value, flags, facets);
    this.value = value;
  }

  public BValue value;
}
