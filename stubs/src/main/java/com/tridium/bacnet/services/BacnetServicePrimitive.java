/* Stand-in for the host framework: only what the project calls. */
package com.tridium.bacnet.services;

/** A BACnet service request, acknowledgement or error. */
public abstract class BacnetServicePrimitive
{
}
