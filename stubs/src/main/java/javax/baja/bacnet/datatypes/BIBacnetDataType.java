/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.datatypes;

import javax.baja.bacnet.io.AsnException;
import javax.baja.bacnet.io.AsnInput;
import javax.baja.bacnet.io.AsnOutput;

/** A value that encodes itself in BACnet ASN.1. */
public interface BIBacnetDataType
{
  void writeAsn(AsnOutput out);

  void readAsn(AsnInput in) throws AsnException;
}
