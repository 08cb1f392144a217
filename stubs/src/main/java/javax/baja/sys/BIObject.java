/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

public interface BIObject
{
  Type getType();
}
