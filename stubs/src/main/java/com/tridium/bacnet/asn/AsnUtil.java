/* Stand-in for the host framework: only what the project calls. */
package com.tridium.bacnet.asn;

import javax.baja.bacnet.datatypes.BBacnetBitString;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.datatypes.BBacnetUnsigned;
import javax.baja.bacnet.datatypes.BIBacnetDataType;
import javax.baja.bacnet.io.AsnException;
import javax.baja.bacnet.io.OutOfRangeException;
import javax.baja.status.BStatus;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BDouble;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;

/** One application-tagged value to and from its BACnet encoding. */
public final class AsnUtil
{
  public static byte[] toAsnReal(double v) { AsnOutputStream o = new AsnOutputStream(); o.writeReal((float)v); return o.toByteArray(); }
  public static byte[] toAsnUnsigned(long v) { AsnOutputStream o = new AsnOutputStream(); o.writeUnsignedInteger(v); return o.toByteArray(); }
  public static byte[] toAsnUnsigned(BBacnetUnsigned v) { return toAsnUnsigned(v.getLong()); }
  public static byte[] toAsnBoolean(boolean v) { AsnOutputStream o = new AsnOutputStream(); o.writeBoolean(v); return o.toByteArray(); }
  public static byte[] toAsnEnumerated(int v) { AsnOutputStream o = new AsnOutputStream(); o.writeEnumerated(v); return o.toByteArray(); }
  public static byte[] toAsnEnumerated(boolean v) { return toAsnEnumerated(v ? 1 : 0); }
  public static byte[] toAsnEnumerated(BEnum v) { return toAsnEnumerated(v.getOrdinal()); }
  public static byte[] toAsnCharacterString(String v) { AsnOutputStream o = new AsnOutputStream(); o.writeCharacterString(v); return o.toByteArray(); }
  public static byte[] toAsnObjectId(BBacnetObjectIdentifier v) { AsnOutputStream o = new AsnOutputStream(); o.writeObjectIdentifier(v); return o.toByteArray(); }
  public static byte[] toAsnBitString(BBacnetBitString v) { AsnOutputStream o = new AsnOutputStream(); o.writeBitString(v); return o.toByteArray(); }
  public static byte[] toAsnNull() { AsnOutputStream o = new AsnOutputStream(); o.writeNull(); return o.toByteArray(); }

  /** Status flags: in alarm, fault, overridden, out of service. */
  public static byte[] statusToAsnStatusFlags(BStatus s)
  {
    return toAsnBitString(BBacnetBitString.make(new boolean[] { s.isAlarm(), s.isFault() || s.isDown(), s.isOverridden(), false }));
  }

  public static float fromAsnReal(byte[] v) throws AsnException { return new AsnInputStream(v).readReal(); }
  public static long fromAsnUnsigned(byte[] v) throws AsnException { return new AsnInputStream(v).readUnsignedInteger(); }
  public static boolean fromAsnBoolean(byte[] v) throws AsnException { return new AsnInputStream(v).readBoolean(); }
  public static int fromAsnEnumerated(byte[] v) throws AsnException { return new AsnInputStream(v).readEnumerated(); }
  public static String fromAsnCharacterString(byte[] v) throws AsnException { return new AsnInputStream(v).readCharacterString(); }
  public static BBacnetObjectIdentifier fromAsnObjectId(byte[] v) throws AsnException { return new AsnInputStream(v).readObjectIdentifier(); }

  public static int fromAsnUnsignedInt(byte[] v) throws AsnException
  {
    long u = fromAsnUnsigned(v);
    if (u > Integer.MAX_VALUE) throw new OutOfRangeException("unsigned " + u + " does not fit an int");
    return (int)u;
  }

  /** A BinaryPV: enumerated 0 (inactive) or 1 (active). */
  public static boolean fromOnlyBinaryPv(byte[] v) throws AsnException
  {
    int e = fromAsnEnumerated(v);
    if (e != 0 && e != 1) throw new OutOfRangeException("BinaryPV " + e);
    return e == 1;
  }

  /** The value as a framework value: null for Null, BBoolean, BBacnetUnsigned, BDouble, BString, BDynamicEnum, BBacnetObjectIdentifier, BBacnetBitString. */
  public static BValue asnToValue(byte[] v) throws AsnException
  {
    AsnInputStream in = new AsnInputStream(v);
    switch (in.peekTag())
    {
      case AsnOutputStream.NULL: in.readNull(); return null;
      case AsnOutputStream.BOOLEAN: return BBoolean.make(in.readBoolean());
      case AsnOutputStream.UNSIGNED: return BBacnetUnsigned.make(in.readUnsignedInteger());
      case AsnOutputStream.REAL: return BDouble.make(in.readReal());
      case AsnOutputStream.CHARACTER_STRING: return BString.make(in.readCharacterString());
      case AsnOutputStream.ENUMERATED: return BDynamicEnum.make(in.readEnumerated());
      case AsnOutputStream.OBJECT_IDENTIFIER: return in.readObjectIdentifier();
      case AsnOutputStream.BIT_STRING: return in.readBitString();
      default: throw new AsnException("application tag " + in.peekTag() + " not supported");
    }
  }

  public static void fromAsn(byte[] v, BIBacnetDataType into) throws AsnException { into.readAsn(new AsnInputStream(v)); }

  private AsnUtil() { }
}
