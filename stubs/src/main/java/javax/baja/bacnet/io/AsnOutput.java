/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.io;

import javax.baja.bacnet.datatypes.BBacnetBitString;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.sys.BAbsTime;

/** Writes BACnet ASN.1: application-tagged values, context-tagged values (tag given) and constructed tags. */
public interface AsnOutput
{
  void writeNull();
  void writeBoolean(boolean v);
  void writeUnsignedInteger(long v);
  void writeReal(float v);
  void writeCharacterString(String v);
  void writeBitString(BBacnetBitString v);
  void writeEnumerated(int v);
  void writeDate(BAbsTime v);
  void writeTime(BAbsTime v);
  void writeObjectIdentifier(BBacnetObjectIdentifier v);

  void writeBoolean(int tag, boolean v);
  void writeUnsignedInteger(int tag, long v);
  void writeCharacterString(int tag, String v);
  void writeEnumerated(int tag, int v);
  void writeObjectIdentifier(int tag, BBacnetObjectIdentifier v);

  void writeOpeningTag(int tag);
  void writeClosingTag(int tag);
}
