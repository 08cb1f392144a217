/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.datatypes;

import com.tridium.bacnet.asn.AsnInputStream;
import java.util.Arrays;
import javax.baja.bacnet.io.AsnException;
import javax.baja.bacnet.io.AsnInput;
import javax.baja.bacnet.io.AsnOutput;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BTypeSpec;

/**
 * A BACnetLogRecord of a trend log: timestamp [0] and the log datum [1], a choice (0 log status,
 * 1 boolean, 2 real, 3 enumerated, 4 unsigned, 5 signed, 6 bit string, 7 null, 8 failure,
 * 9 time change, 10 any value). The datum's content is kept as read.
 */
public class BBacnetLogRecord extends BStruct implements BIBacnetDataType
{
  public static final Property timestamp = newProperty(0, BAbsTime.NULL, null);
  public static final Property datumChoice = newProperty(0, -1, null);

  public BAbsTime getTimestamp() { return (BAbsTime)get(timestamp); }
  public int getDatumChoice() { return getInt(datumChoice); }

  /** The history record type that holds this kind of datum, or null for status and failure records. */
  public BTypeSpec getNiagaraRecordType()
  {
    switch (getDatumChoice())
    {
      case 1: return BTypeSpec.make("history:BooleanTrendRecord");
      case 2: case 4: case 5: return BTypeSpec.make("history:NumericTrendRecord");
      case 3: return BTypeSpec.make("history:EnumTrendRecord");
      case 6: case 10: return BTypeSpec.make("history:StringTrendRecord");
      default: return null;
    }
  }

  public void readAsn(AsnInput in) throws AsnException
  {
    in.readOpeningTag(0);
    set(timestamp, in.readDateTime());
    in.readClosingTag(0);
    in.readOpeningTag(1);
    AsnInputStream s = (AsnInputStream)in;
    int choice = s.peekTag(), start = s.position();
    s.skip();
    datum = Arrays.copyOfRange(s.buffer(), start, s.position());
    setInt(datumChoice, choice);
    in.readClosingTag(1);
  }

  public void writeAsn(AsnOutput out)
  {
    out.writeOpeningTag(0);
    out.writeDate(getTimestamp());
    out.writeTime(getTimestamp());
    out.writeClosingTag(0);
    out.writeOpeningTag(1);
    ((java.io.ByteArrayOutputStream)out).write(datum, 0, datum.length);
    out.writeClosingTag(1);
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetLogRecord.class);

  private byte[] datum = new byte[0];
}
