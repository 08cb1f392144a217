/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

public interface Cursor<E>
{
  boolean next();

  E get();

  Context getContext();

  default void close() { }
}
