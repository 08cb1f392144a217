/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.io;

/** The error of an AddListElement or RemoveListElement request. */
public interface ChangeListError
{
  int getServiceChoice();

  ErrorType getErrorType();

  long getFirstFailedElementNumber();
}
