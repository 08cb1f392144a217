/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

/** Marker for framework interfaces. */
public interface BInterface extends BIObject
{
}
