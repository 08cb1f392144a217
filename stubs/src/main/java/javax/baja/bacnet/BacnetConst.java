/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet;

/** Constants of the BACnet stack; the project's classes only implement it. */
public interface BacnetConst
{
}
