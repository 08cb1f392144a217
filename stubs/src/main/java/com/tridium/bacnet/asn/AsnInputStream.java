/* Stand-in for the host framework: only what the project calls. */
package com.tridium.bacnet.asn;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import javax.baja.bacnet.datatypes.BBacnetBitString;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.io.AsnException;
import javax.baja.bacnet.io.AsnInput;
import javax.baja.sys.BAbsTime;

/** BACnet ASN.1 decoder over a byte buffer; see AsnOutputStream for the encoding. */
public class AsnInputStream implements AsnInput
{
  public AsnInputStream() { this(new byte[0]); }

  public AsnInputStream(byte[] buf) { setBuffer(buf); }

  public void setBuffer(byte[] buf)
  {
    this.buf = buf == null ? new byte[0] : buf;
    pos = 0;
  }

  public void reset() { pos = 0; }

  public int position() { return pos; }

  public byte[] buffer() { return buf; }

  /** Bytes not read yet. */
  public int available() { return buf.length - pos; }

  public int peekTag() throws AsnException
  {
    if (available() <= 0) return -1;
    int save = pos;
    try { return readTag()[0]; }
    finally { pos = save; }
  }

  public boolean peekContextTag(int tag) throws AsnException { return peek(tag, CONTEXT); }
  public boolean peekOpeningTag(int tag) throws AsnException { return peek(tag, OPENING); }
  public boolean peekClosingTag(int tag) throws AsnException { return peek(tag, CLOSING); }

  public void readNull() throws AsnException { read(AsnOutputStream.NULL, APPLICATION); }

  public boolean readBoolean() throws AsnException
  {
    int[] t = readTag();
    if (t[0] != AsnOutputStream.BOOLEAN || t[1] != APPLICATION) throw wrong(t, AsnOutputStream.BOOLEAN);
    return t[2] != 0;
  }

  public long readUnsignedInteger() throws AsnException { return readInt(read(AsnOutputStream.UNSIGNED, APPLICATION)); }

  public float readReal() throws AsnException
  {
    int len = read(AsnOutputStream.REAL, APPLICATION);
    if (len != 4) throw new AsnException("REAL of length " + len);
    return Float.intBitsToFloat((int)readInt(4));
  }

  public String readCharacterString() throws AsnException { return readString(read(AsnOutputStream.CHARACTER_STRING, APPLICATION)); }

  public BBacnetBitString readBitString() throws AsnException
  {
    int len = read(AsnOutputStream.BIT_STRING, APPLICATION);
    int unused = next();
    boolean[] bits = new boolean[(len - 1) * 8 - unused];
    for (int i = 0; i < len - 1; i++)
    {
      int b = next();
      for (int k = 0; k < 8 && i * 8 + k < bits.length; k++) bits[i * 8 + k] = (b & (0x80 >> k)) != 0;
    }
    return BBacnetBitString.make(bits);
  }

  public int readEnumerated() throws AsnException { return (int)readInt(read(AsnOutputStream.ENUMERATED, APPLICATION)); }

  /** An application-tagged date followed by an application-tagged time. */
  public BAbsTime readDateTime() throws AsnException
  {
    read(AsnOutputStream.DATE, APPLICATION);
    int year = next() + 1900, month = next(), day = next();
    next();
    read(AsnOutputStream.TIME, APPLICATION);
    int hour = next(), min = next(), sec = next(), hundredths = next();
    Calendar c = Calendar.getInstance();
    c.clear();
    c.set(year, month - 1, day, hour, min, sec);
    c.set(Calendar.MILLISECOND, hundredths * 10);
    return BAbsTime.make(c.getTimeInMillis());
  }

  public BBacnetObjectIdentifier readObjectIdentifier() throws AsnException
  {
    read(AsnOutputStream.OBJECT_IDENTIFIER, APPLICATION);
    return BBacnetObjectIdentifier.make((int)readInt(4));
  }

  public boolean readBoolean(int tag) throws AsnException { return readInt(read(tag, CONTEXT)) != 0; }
  public long readUnsignedInteger(int tag) throws AsnException { return readInt(read(tag, CONTEXT)); }
  public String readCharacterString(int tag) throws AsnException { return readString(read(tag, CONTEXT)); }
  public int readEnumerated(int tag) throws AsnException { return (int)readInt(read(tag, CONTEXT)); }

  public BBacnetObjectIdentifier readObjectIdentifier(int tag) throws AsnException
  {
    if (read(tag, CONTEXT) != 4) throw new AsnException("object identifier length");
    return BBacnetObjectIdentifier.make((int)readInt(4));
  }

  public void readOpeningTag(int tag) throws AsnException { read(tag, OPENING); }
  public void readClosingTag(int tag) throws AsnException { read(tag, CLOSING); }

  /** Skips the next value, a constructed one with everything up to its closing tag. */
  public void skip() throws AsnException
  {
    int[] t = readTag();
    if (t[1] == OPENING)
    {
      while (!peekClosingTag(t[0])) skip();
      readTag();
    }
    else if (!(t[1] == APPLICATION && t[0] == AsnOutputStream.BOOLEAN)) pos += t[2];
  }

  private boolean peek(int tag, int cls) throws AsnException
  {
    if (available() <= 0) return false;
    int save = pos;
    try
    {
      int[] t = readTag();
      return t[0] == tag && t[1] == cls;
    }
    finally { pos = save; }
  }

  private int read(int tag, int cls) throws AsnException
  {
    int[] t = readTag();
    if (t[0] != tag || t[1] != cls) throw wrong(t, tag);
    if (pos + t[2] > buf.length) throw new AsnException("value runs past the end");
    return t[2];
  }

  /** Tag number, class (APPLICATION, CONTEXT, OPENING, CLOSING) and length or value. */
  private int[] readTag() throws AsnException
  {
    int b = next();
    int tag = b >> 4, low = b & 0x07;
    if (tag == 15) tag = next();
    boolean context = (b & 0x08) != 0;
    if (context && low == 6) return new int[] { tag, OPENING, 0 };
    if (context && low == 7) return new int[] { tag, CLOSING, 0 };
    int len = low;
    if (low == 5)
    {
      len = next();
      if (len == 254) len = (int)readInt(2);
      else if (len == 255) len = (int)readInt(4);
    }
    return new int[] { tag, context ? CONTEXT : APPLICATION, len };
  }

  private long readInt(int bytes) throws AsnException
  {
    long v = 0;
    for (int i = 0; i < bytes; i++) v = (v << 8) | next();
    return v;
  }

  private String readString(int len) throws AsnException
  {
    if (next() != 0) throw new AsnException("character set not supported");
    String s = new String(buf, pos, len - 1, StandardCharsets.UTF_8);
    pos += len - 1;
    return s;
  }

  private int next() throws AsnException
  {
    if (pos >= buf.length) throw new AsnException("end of data");
    return buf[pos++] & 0xFF;
  }

  private static AsnException wrong(int[] t, int expected)
  {
    return new AsnException("tag " + t[0] + " (class " + t[1] + ") where tag " + expected + " was expected");
  }

  private static final int APPLICATION = 0, CONTEXT = 1, OPENING = 2, CLOSING = 3;

  private byte[] buf;
  private int pos;
}
