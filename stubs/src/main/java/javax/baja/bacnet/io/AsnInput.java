/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.io;

import javax.baja.bacnet.datatypes.BBacnetBitString;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.sys.BAbsTime;

/** Reads BACnet ASN.1 written by an AsnOutput; a value of another tag than asked for throws. */
public interface AsnInput
{
  /** The tag number of the next value, or -1 at the end. */
  int peekTag() throws AsnException;
  boolean peekContextTag(int tag) throws AsnException;
  boolean peekOpeningTag(int tag) throws AsnException;
  boolean peekClosingTag(int tag) throws AsnException;

  void readNull() throws AsnException;
  boolean readBoolean() throws AsnException;
  long readUnsignedInteger() throws AsnException;
  float readReal() throws AsnException;
  String readCharacterString() throws AsnException;
  BBacnetBitString readBitString() throws AsnException;
  int readEnumerated() throws AsnException;
  BAbsTime readDateTime() throws AsnException;
  BBacnetObjectIdentifier readObjectIdentifier() throws AsnException;

  boolean readBoolean(int tag) throws AsnException;
  long readUnsignedInteger(int tag) throws AsnException;
  String readCharacterString(int tag) throws AsnException;
  int readEnumerated(int tag) throws AsnException;
  BBacnetObjectIdentifier readObjectIdentifier(int tag) throws AsnException;

  void readOpeningTag(int tag) throws AsnException;
  void readClosingTag(int tag) throws AsnException;
}
