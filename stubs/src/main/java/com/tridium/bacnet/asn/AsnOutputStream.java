/* Stand-in for the host framework: only what the project calls. */
package com.tridium.bacnet.asn;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import javax.baja.bacnet.datatypes.BBacnetBitString;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.io.AsnOutput;
import javax.baja.sys.BAbsTime;

/**
 * BACnet ASN.1 encoder (clause 20.2): a tag octet (tag number, class bit 0x08 for context tags,
 * length in the low three bits, 5 = extended length), then the contents.
 */
public class AsnOutputStream extends ByteArrayOutputStream implements AsnOutput
{
  public static final int NULL = 0, BOOLEAN = 1, UNSIGNED = 2, REAL = 4, CHARACTER_STRING = 7,
    BIT_STRING = 8, ENUMERATED = 9, DATE = 10, TIME = 11, OBJECT_IDENTIFIER = 12;

  public void writeNull() { writeTag(NULL, false, 0); }
  public void writeBoolean(boolean v) { writeTag(BOOLEAN, false, v ? 1 : 0); }
  public void writeUnsignedInteger(long v) { writeUnsigned(UNSIGNED, false, v); }
  public void writeEnumerated(int v) { writeUnsigned(ENUMERATED, false, v & 0xFFFFFFFFL); }
  public void writeCharacterString(String v) { writeString(CHARACTER_STRING, false, v); }
  public void writeObjectIdentifier(BBacnetObjectIdentifier v) { writeObjectId(OBJECT_IDENTIFIER, false, v); }

  public void writeReal(float v)
  {
    writeTag(REAL, false, 4);
    writeInt(Float.floatToIntBits(v), 4);
  }

  public void writeBitString(BBacnetBitString v)
  {
    int n = v.size(), bytes = (n + 7) / 8;
    writeTag(BIT_STRING, false, 1 + bytes);
    write(bytes * 8 - n);
    for (int i = 0; i < bytes; i++)
    {
      int b = 0;
      for (int k = 0; k < 8; k++)
        if (i * 8 + k < n && v.getBit(i * 8 + k)) b |= 0x80 >> k;
      write(b);
    }
  }

  /** Date: year - 1900, month, day, day of week (1 = Monday). */
  public void writeDate(BAbsTime v)
  {
    Calendar c = calendar(v);
    writeTag(DATE, false, 4);
    write(c.get(Calendar.YEAR) - 1900);
    write(c.get(Calendar.MONTH) + 1);
    write(c.get(Calendar.DAY_OF_MONTH));
    write((c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1);
  }

  /** Time: hour, minute, second, hundredths. */
  public void writeTime(BAbsTime v)
  {
    Calendar c = calendar(v);
    writeTag(TIME, false, 4);
    write(c.get(Calendar.HOUR_OF_DAY));
    write(c.get(Calendar.MINUTE));
    write(c.get(Calendar.SECOND));
    write(c.get(Calendar.MILLISECOND) / 10);
  }

  public void writeBoolean(int tag, boolean v)
  {
    writeTag(tag, true, 1);
    write(v ? 1 : 0);
  }

  public void writeUnsignedInteger(int tag, long v) { writeUnsigned(tag, true, v); }
  public void writeEnumerated(int tag, int v) { writeUnsigned(tag, true, v & 0xFFFFFFFFL); }
  public void writeCharacterString(int tag, String v) { writeString(tag, true, v); }
  public void writeObjectIdentifier(int tag, BBacnetObjectIdentifier v) { writeObjectId(tag, true, v); }

  public void writeOpeningTag(int tag) { writeTagOctet(tag, 0x0E); }
  public void writeClosingTag(int tag) { writeTagOctet(tag, 0x0F); }

  private void writeUnsigned(int tag, boolean context, long v)
  {
    int n = 1;
    while (n < 8 && (v >>> (8 * n)) != 0) n++;
    writeTag(tag, context, n);
    writeInt(v, n);
  }

  private void writeString(int tag, boolean context, String v)
  {
    byte[] b = v.getBytes(StandardCharsets.UTF_8);
    writeTag(tag, context, b.length + 1);
    write(0); // character set: UTF-8
    write(b, 0, b.length);
  }

  private void writeObjectId(int tag, boolean context, BBacnetObjectIdentifier v)
  {
    writeTag(tag, context, 4);
    writeInt(v.getId(), 4);
  }

  private void writeTag(int tag, boolean context, long length)
  {
    int cls = context ? 0x08 : 0;
    if (length < 5 || (!context && tag == BOOLEAN)) { writeTagOctet(tag, cls | (int)length); return; }
    writeTagOctet(tag, cls | 5);
    if (length < 254) write((int)length);
    else if (length < 65536) { write(254); writeInt(length, 2); }
    else { write(255); writeInt(length, 4); }
  }

  private void writeTagOctet(int tag, int low)
  {
    if (tag < 15) write((tag << 4) | low);
    else
    {
      write(0xF0 | low);
      write(tag);
    }
  }

  private void writeInt(long v, int bytes)
  {
    for (int i = bytes - 1; i >= 0; i--) write((int)(v >>> (8 * i)) & 0xFF);
  }

  private static Calendar calendar(BAbsTime t)
  {
    Calendar c = Calendar.getInstance();
    c.setTimeInMillis(t.getMillis());
    return c;
  }
}
