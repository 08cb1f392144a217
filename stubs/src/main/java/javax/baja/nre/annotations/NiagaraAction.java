/* Stand-in for the host framework: a documentation-only annotation; the slot code is written out in each class. */
package javax.baja.nre.annotations;

import java.lang.annotation.Repeatable;

@Repeatable(NiagaraActions.class)
public @interface NiagaraAction
{
  String name();
  String parameterType() default "";
  String defaultValue() default "";
  String returnType() default "";
  int flags() default 0;
  Facet[] facets() default {};
}
