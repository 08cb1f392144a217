/* Stand-in for the host framework: a documentation-only annotation; the slot code is written out in each class. */
package javax.baja.nre.annotations;

public @interface NiagaraTopic
{
  String name();
  String eventType() default "";
  int flags() default 0;
}
