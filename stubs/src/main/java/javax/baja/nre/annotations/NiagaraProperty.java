/* Stand-in for the host framework: a documentation-only annotation; the slot code is written out in each class. */
package javax.baja.nre.annotations;

import java.lang.annotation.Repeatable;

@Repeatable(NiagaraProperties.class)
public @interface NiagaraProperty
{
  String name();
  String type();
  String defaultValue();
  int flags() default 0;
  Facet[] facets() default {};
  boolean override() default false;
}
