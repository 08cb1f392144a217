/* Stand-in for the host framework: a documentation-only annotation; the slot code is written out in each class. */
package javax.baja.nre.annotations;

public @interface Facet
{
  String name() default "";
  String value();
}
