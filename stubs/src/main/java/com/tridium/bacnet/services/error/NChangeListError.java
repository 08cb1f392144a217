/* Stand-in for the host framework: only what the project calls. */
package com.tridium.bacnet.services.error;

import javax.baja.bacnet.io.ChangeListError;
import javax.baja.bacnet.io.ErrorType;

public class NChangeListError implements ChangeListError
{
  public NChangeListError(int serviceChoice, ErrorType error, long firstFailedElement)
  {
    this.serviceChoice = serviceChoice;
    this.error = error;
    this.firstFailedElement = firstFailedElement;
  }

  public int getServiceChoice() { return serviceChoice; }
  public ErrorType getErrorType() { return error; }
  public long getFirstFailedElementNumber() { return firstFailedElement; }

  private final int serviceChoice;
  private final ErrorType error;
  private final long firstFailedElement;
}
