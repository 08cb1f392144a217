/* Stand-in for the host framework: only what the project calls. */
package com.tridium.bacnet.services.error;

import com.tridium.bacnet.services.BacnetServicePrimitive;
import javax.baja.bacnet.io.ErrorType;

/** The error answer to a confirmed request, with the first failed element (0: none). */
public class NServiceError extends BacnetServicePrimitive implements ErrorType
{
  public NServiceError(int errorClass, int errorCode, long firstFailedElement)
  {
    this.errorClass = errorClass;
    this.errorCode = errorCode;
    this.firstFailedElement = firstFailedElement;
  }

  public int getErrorClass() { return errorClass; }
  public int getErrorCode() { return errorCode; }
  public long getFirstFailedElementNumber() { return firstFailedElement; }

  public String toString() { return "error class " + errorClass + ", code " + errorCode; }

  private final int errorClass;
  private final int errorCode;
  private final long firstFailedElement;
}
