/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.io;

import javax.baja.bacnet.datatypes.BBacnetBitString;

/** The answer to a ReadRange request. */
public interface RangeData
{
  BBacnetBitString getResultFlags();

  long getItemCount();

  long getFirstSequenceNumber();

  byte[] getItemData();

  boolean isError();

  int getErrorClass();

  int getErrorCode();

  int getPropertyId();
}
