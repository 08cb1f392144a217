/*
 * Runs BACnet export descriptors end to end inside an in-memory station. Each test adds points and
 * descriptors, starts the station, and then calls readProperty and writeProperty the way a client
 * would. It checks the decoded ASN values, the error class and code pairs, and what the writes do
 * to the points. The shared BacnetStation supplies the read, value, write and assertError helpers.
 * JUnit builds a new instance for each test method, so every test gets a fresh station, and the
 * @After method removes that station's children.
 */
package com.honeywell.honbacnethelper;

import com.honeywell.honbacnethelper.export.BHonBacnetAnalogInputDescriptor;
import com.honeywell.honbacnethelper.export.BHonBacnetAnalogOutputDescriptor;
import com.honeywell.honbacnethelper.export.BHonBacnetAnalogValueDescriptor;
import com.honeywell.honbacnethelper.export.BHonBacnetAnalogValuePrioritizedDescriptor;
import com.honeywell.honbacnethelper.export.BHonBacnetBinaryInputDescriptor;
import com.honeywell.honbacnethelper.export.BHonBacnetBinaryValueDescriptor;
import com.honeywell.honbacnethelper.export.BHonBacnetBooleanScheduleDescriptor;
import com.honeywell.honbacnethelper.export.BHonBacnetMultiStateValueDescriptor;
import com.honeywell.honbacnethelper.export.BHonBacnetNumericScheduleDescriptor;
import com.honeywell.honbacnethelper.export.enums.BHonPointMode;
import com.honeywell.honbacnethelper.util.BHonOutOfServiceExt;
import com.honeywell.honbacnethelper.util.BIHonBacnetHelperInterface;
import com.honeywell.honbacnethelper.util.BIHonBacnetPointModeListener;
import com.honeywell.honbacnethelper.util.HonBacnetScheduleUtil;
import com.honeywell.honbacnethelper.util.HonPointModeDao;
import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.AsnUtil;

import java.util.ArrayList;
import java.util.List;

import javax.baja.bacnet.export.BIBacnetExportObject;
import javax.baja.control.BBooleanPoint;
import javax.baja.control.BBooleanWritable;
import javax.baja.control.BEnumWritable;
import javax.baja.control.BNumericPoint;
import javax.baja.control.BNumericWritable;
import javax.baja.schedule.BBooleanSchedule;
import javax.baja.schedule.BNumericSchedule;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDouble;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.units.BUnit;

import org.junit.After;
import org.junit.Test;

import static com.honeywell.honbacnethelper.BacnetStation.assertError;
import static com.honeywell.honbacnethelper.BacnetStation.read;
import static com.honeywell.honbacnethelper.BacnetStation.value;
import static com.honeywell.honbacnethelper.BacnetStation.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class HonBacnetExportTest
{
  private final BacnetStation s = new BacnetStation();

  /**
   * Runs after every test, including a failing one, so no service or export is left registered.
   */
  @After
  public void stop() { s.stop(); }

  /**
   * Builds a plain point that has no priority levels. Tests later call setOut with another status
   * to drive the descriptor's reactions.
   */
  private static BNumericPoint numeric(double v, BStatus status)
  {
    BNumericPoint p = new BNumericPoint();
    p.setOut(new BStatusNumeric(v, status));
    return p;
  }

  /**
   * The fallback is the value the writable outputs while no priority level is set. The descriptor
   * answers it as relinquish default (104).
   */
  private static BNumericWritable writable(double fallback)
  {
    BNumericWritable p = new BNumericWritable();
    p.setFallback(new BStatusNumeric(fallback));
    return p;
  }

  @Test
  public void analogInputServesPointModePrecisionAndOffset() throws Exception
  {
    BNumericPoint p = numeric(21.5, BStatus.ok);
    p.setFacets(BFacets.make(BUnit.getUnit("celsius")));
    BHonBacnetAnalogInputDescriptor ai = s.export("temp", p, new BHonBacnetAnalogInputDescriptor(), 0, 1);
    s.start();
    // If the descriptor did not come up ok after start, its fault cause becomes the failure
    // message.
    assertTrue(ai.getFaultCause(), ai.getStatus().isOk());
    // Present value (85) is encoded as a REAL, so it is compared as the float 21.5.
    assertEquals(21.5f, value(ai, 85).readReal(), 0);
    // Units (117) goes out as 62, the BACnet enumeration for degrees Celsius that the celsius
    // facet maps to.
    assertEquals(62, value(ai, 117).readEnumerated());
    // An ok status gives point mode AUTO on property 1105.
    assertEquals(BHonPointMode.AUTO, value(ai, 1105).readUnsignedInteger());
    // Precision (1110) reads 2 when the facets carry only a unit.
    assertEquals(2, value(ai, 1110).readUnsignedInteger());
    assertEquals(0f, value(ai, 533).readReal(), 0);

    assertNull(write(ai, 533, AsnUtil.toAsnReal(1.5), -1));
    assertEquals(1.5, ai.getOffset(), 0);
    assertEquals(1.5f, value(ai, 533).readReal(), 0);
    // A character string where a REAL is expected is refused with class 2 (property) and code 9
    // (invalid-data-type).
    assertError(2, 9, write(ai, 533, AsnUtil.toAsnCharacterString("x"), -1));
    // Index 1 on the scalar present value gives code 50.
    assertError(2, 50, read(ai, 85, 1).getError());
  }

  @Test
  public void prioritizedAnalogsTakePriorityWritesAndKeepTheStationOverride() throws Exception
  {
    BNumericWritable vp = writable(20);
    BHonBacnetAnalogValuePrioritizedDescriptor av = s.export("setpoint", vp, new BHonBacnetAnalogValuePrioritizedDescriptor(), 2, 1);
    BNumericWritable op = writable(0);
    BHonBacnetAnalogOutputDescriptor ao = s.export("valve", op, new BHonBacnetAnalogOutputDescriptor(), 1, 1);
    s.start();

    // The write at priority 8 drives the point and is also kept in bacnetValueIn8. HonBacnetUtil
    // compares against that slot so that a BACnet level-8 write is not copied as a station
    // override.
    assertNull(write(av, 85, AsnUtil.toAsnReal(30), 8));
    assertEquals(30, vp.getOut().getValue(), 0);
    assertEquals(30f, ((BStatusNumeric)av.get("bacnetValueIn8")).getValue(), 0);
    // In the priority array (87), index 8 holds the written 30, unused index 1 reads NULL, and
    // index 0 gives the array size 16.
    assertEquals(30f, new AsnInputStream(read(av, 87, 8).getPropertyValue()).readReal(), 0);
    new AsnInputStream(read(av, 87, 1).getPropertyValue()).readNull();
    assertEquals(16, new AsnInputStream(read(av, 87, 0).getPropertyValue()).readUnsignedInteger());
    assertEquals(20f, value(av, 104).readReal(), 0);     // relinquish default answers the point's fallback
    // Writing relinquish default goes straight into the point's fallback.
    assertNull(write(av, 104, AsnUtil.toAsnReal(25), -1));
    assertEquals(25, vp.getFallback().getValue(), 0);
    assertEquals(25f, value(av, 104).readReal(), 0);
    // A NULL at level 8 relinquishes it. With no level left, the out falls back to 25.
    assertNull(write(av, 85, AsnUtil.toAsnNull(), 8));
    assertEquals(25, vp.getOut().getValue(), 0);
    assertNull(write(av, 85, AsnUtil.toAsnReal(12), -1)); // no priority: level 16
    assertEquals(12, vp.getOut().getValue(), 0);

    // an override made in the station is kept as the local copy, cleared when released
    op.override(BDouble.make(40));
    // The 40 is read from the copy that updateStatusValueLocalCopyAndLog stored.
    assertEquals(40, ao.getNiagaraOverrideValueSave().getValue(), 0);
    assertEquals(BHonPointMode.overridden, ao.getPointMode());
    // Mode 2 on the descriptor is expected to show manual, even though the override is still in
    // place.
    ao.setHOA(2);
    assertEquals(BHonPointMode.manual, ao.getPointMode());
    // auto releases level 8. The util then stores a null status value as the copy, and the mode
    // returns to auto.
    op.auto();
    assertTrue(ao.getNiagaraOverrideValueSave().getStatus().isNull());
    assertEquals(BHonPointMode.auto, ao.getPointMode());
  }

  /** A point in fault without an out-of-range alarm extension is reported unreliable. */
  @Test
  public void faultedPointWithoutAlarmExtensionIsUnreliable() throws Exception
  {
    BNumericPoint p = numeric(5, BStatus.ok);
    BHonBacnetAnalogValuePrioritizedDescriptor av = s.export("p", p, new BHonBacnetAnalogValuePrioritizedDescriptor(), 2, 1);
    s.start();
    // Only the status changes to fault, while the value stays 5, so reliability (103) rests on the
    // status alone.
    p.setOut(new BStatusNumeric(5, BStatus.fault));
    assertEquals(7, value(av, 103).readEnumerated()); // unreliable-other
  }

  @Test
  public void binaryAndMultiStateObjects() throws Exception
  {
    BBooleanPoint bp = new BBooleanPoint();
    bp.setOut(new BStatusBoolean(true));
    BHonBacnetBinaryInputDescriptor bi = s.export("fan", bp, new BHonBacnetBinaryInputDescriptor(), 3, 1);
    // The range has ordinals 1, 2 and 4 with no 3. The highest ordinal, 4, sets the number of
    // states, and state 3 has no tag, so readPropertyStateTextWorkaround sends it as "3".
    BEnumRange range = BEnumRange.make(new int[] { 1, 2, 4 }, new String[] { "off", "low", "high" });
    BEnumWritable mp = new BEnumWritable();
    // With no priority level set, the present value is the fallback ordinal 2, which is "low".
    mp.setFallback(new BStatusEnum(BDynamicEnum.make(2, range)));
    // getRange looks at the range facet first. Without it, the range would come from the enum of
    // the out value.
    mp.setFacets(BFacets.make("range", range));
    BHonBacnetMultiStateValueDescriptor msv = s.export("speed", mp, new BHonBacnetMultiStateValueDescriptor(), 19, 1);
    s.start();

    // A true boolean goes out as enumerated 1 (active).
    assertEquals(1, value(bi, 85).readEnumerated());
    assertEquals(2, value(msv, 85).readUnsignedInteger());
    // states are 1..highest ordinal; ordinal 3 has no tag and goes out as its number
    assertEquals(4, value(msv, 74).readUnsignedInteger());
    AsnInputStream texts = value(msv, 110);
    // With index -1, all four texts are written in state order from 1 to 4.
    for (String t : new String[] { "off", "low", "3", "high" }) assertEquals(t, texts.readCharacterString());
    assertEquals("3", new AsnInputStream(read(msv, 110, 3).getPropertyValue()).readCharacterString());
    // Index 0 answers the count 4 rather than a text.
    assertEquals(4, new AsnInputStream(read(msv, 110, 0).getPropertyValue()).readUnsignedInteger());
    // Index 5 is past 4 states, so the read fails with invalid-array-index (42).
    assertError(2, 42, read(msv, 110, 5).getError());
    // Number_Of_States is not an array, so any index of 0 or more, here 1, gives code 50.
    assertError(2, 50, read(msv, 74, 1).getError());
  }

  /** A helper service whose point mode listener records what it is told. */
  public static class Helper extends BComponent implements BIHonBacnetHelperInterface, BIHonBacnetPointModeListener
  {
    /**
     * Keeps every dao in call order, so the test can check the newest entry and the total count.
     */
    final List<HonPointModeDao> told = new ArrayList<>();
    public BIHonBacnetPointModeListener getPointModeListener() { return this; }
    public void pointModeChanged(HonPointModeDao dao) { told.add(dao); }
  }

  @Test
  public void pointModeFollowsThePointStatus() throws Exception
  {
    Helper helper = new Helper();
    // The helper goes into Services before start and hands itself out as the point mode listener.
    s.services.add("helper", helper);
    BNumericPoint p = numeric(5, BStatus.ok);
    BHonBacnetAnalogValuePrioritizedDescriptor av = s.export("p", p, new BHonBacnetAnalogValuePrioritizedDescriptor(), 2, 7);
    s.start();
    assertEquals(BHonPointMode.AUTO, value(av, 1105).readUnsignedInteger());

    // The last status combines DOWN and ALARM. It is expected to map to down, and its alarm flag
    // shows later in the status flags.
    BStatus[] statuses = { BStatus.overridden, BStatus.fault, BStatus.disabled, BStatus.ok, BStatus.make(BStatus.DOWN | BStatus.ALARM) };
    BHonPointMode[] modes = { BHonPointMode.overridden, BHonPointMode.fault, BHonPointMode.disabled, BHonPointMode.auto, BHonPointMode.down };
    for (int i = 0; i < statuses.length; i++)
    {
      p.setOut(new BStatusNumeric(5, statuses[i]));
      // The point mode is read back as the ordinal of the expected mode.
      assertEquals(modes[i].getOrdinal(), value(av, 1105).readUnsignedInteger());
      // The newest entry must carry this object's id (type 2, instance 7) together with the new
      // mode.
      HonPointModeDao last = helper.told.get(helper.told.size() - 1);
      assertEquals(modes[i], last.getPointMode());
      assertEquals(av.getObjectId(), last.getObjectIdentifier());
    }
    // There are five changes and exactly five notices. Each mode differs from the one before it,
    // so start itself sent none and every change sent one.
    assertEquals(statuses.length, helper.told.size());
    // Bit 0 of the status flags (111) is in-alarm, and it is set by the ALARM part of the last
    // status.
    assertTrue(new AsnInputStream(read(av, 111, -1).getPropertyValue()).readBitString().getBit(0)); // in alarm
  }

  @Test
  public void schedulesServeScheduleTypeAndStateText() throws Exception
  {
    BHonBacnetBooleanScheduleDescriptor bs = s.export("occupancy", new BBooleanSchedule(), new BHonBacnetBooleanScheduleDescriptor(), 17, 1);
    BHonBacnetNumericScheduleDescriptor ns = s.export("setpoints", new BNumericSchedule(), new BHonBacnetNumericScheduleDescriptor(), 17, 2);
    // The state texts for values 1 and 2 are set before start.
    bs.setScheduleStateText(HonBacnetScheduleUtil.makeScheduleStateText(new int[] { 1, 2 }, new String[] { "Occupied", "Standby" }));
    s.start();

    // Schedule type (1107) answers the BHonScheduleType ordinal: 0 for boolean and 2 for numeric.
    assertEquals(0, value(bs, 1107).readUnsignedInteger());
    assertEquals(2, value(ns, 1107).readUnsignedInteger());
    // In the state text list (1108), each entry is wrapped in context tag 0 and holds the value
    // and then its text.
    AsnInputStream in = value(bs, 1108);
    for (int i = 1; i <= 2; i++)
    {
      in.readOpeningTag(0);
      assertEquals(i, in.readUnsignedInteger());
      assertEquals(i == 1 ? "Occupied" : "Standby", in.readCharacterString());
      in.readClosingTag(0);
    }
    // A peekTag of -1 means the stream is used up, so exactly two entries were sent.
    assertEquals(-1, in.peekTag());
    AsnInputStream second = new AsnInputStream(read(bs, 1108, 2).getPropertyValue());
    second.readOpeningTag(0);
    assertEquals(2, second.readUnsignedInteger());
    // Index 3 is past the two entries, so the read fails with invalid-array-index (42).
    assertError(2, 42, read(bs, 1108, 3).getError());
    assertError(2, 50, read(bs, 1107, 1).getError());
    // The state text list refuses BACnet writes with property class code 85.
    assertError(2, 85, write(bs, 1108, AsnUtil.toAsnUnsigned(1), -1));
    // Clearing the schedule ord leaves the descriptor with no schedule. A present value read then
    // fails with class 1 (object) and code 1000.
    bs.setScheduleOrd(javax.baja.naming.BOrd.NULL);
    assertError(1, 1000, read(bs, 85, -1).getError());
  }

  @Test
  public void writingPresentValueOfAValueObjectPutsThePointOutOfService() throws Exception
  {
    BNumericPoint p = numeric(10, BStatus.ok);
    p.setFacets(BFacets.makeNumeric(null, 1, 0, 100));
    BHonBacnetAnalogValueDescriptor av = s.export("level", p, new BHonBacnetAnalogValueDescriptor(), 2, 3);
    BBooleanWritable bp = new BBooleanWritable();
    BHonBacnetBinaryValueDescriptor bv = s.export("pump", bp, new BHonBacnetBinaryValueDescriptor(), 5, 3);
    s.start();

    // Present value is written with no priority on a point that has no levels. The descriptor adds
    // an out-of-service extension and overrides the point with 55.
    assertNull(write(av, 85, AsnUtil.toAsnReal(55), -1));
    assertTrue(av.getOosExt() instanceof BHonOutOfServiceExt);
    assertEquals(55, p.getOut().getValue(), 0);
    assertTrue(p.getStatus().isOverridden());
    // Out-of-service (81) reads true, and bit 3 of the status flags (out-of-service) is set.
    assertTrue(value(av, 81).readBoolean());
    assertTrue(value(av, 111).readBitString().getBit(3));
    assertEquals(BHonPointMode.overridden, av.getPointMode());
    // Writing NULL ends out of service and removes the override from the point.
    assertNull(write(av, 85, AsnUtil.toAsnNull(), -1));
    assertFalse(value(av, 81).readBoolean());
    assertFalse(p.getStatus().isOverridden());

    assertNull(write(bv, 85, AsnUtil.toAsnEnumerated(1), -1));
    assertTrue(bp.getOut().getValue());
    // Enumerated 2 is outside inactive and active, so it is refused with value-out-of-range (37).
    assertError(2, 37, write(bv, 85, AsnUtil.toAsnEnumerated(2), -1));
    // NULL relinquishes the value, so the out returns to false and the extension reports in
    // service.
    assertNull(write(bv, 85, AsnUtil.toAsnNull(), -1));
    assertFalse(bp.getOut().getValue());
    assertFalse(bv.getOosExt().getOutOfService());
  }

  @Test
  public void writesToReadOnlyProprietaryPropertiesAreRefused() throws Exception
  {
    BHonBacnetAnalogValuePrioritizedDescriptor av = s.export("p", writable(1), new BHonBacnetAnalogValuePrioritizedDescriptor(), 2, 9);
    s.start();
    // Point mode (1105), 713 and precision (1110) all refuse writes with code 85. The lines that
    // follow check that the three values are unchanged.
    for (int pId : new int[] { 1105, 713, 1110 })
      assertError(2, 85, write(av, pId, AsnUtil.toAsnUnsigned(3), -1));
    assertEquals(BHonPointMode.auto, av.getPointMode());
    assertFalse(av.getPointInFAL());
    assertEquals(2, av.getPointPrecision());
    // 4242 is a property the object lacks, so the read gives unknown-property (32).
    assertError(2, 32, read(av, 4242, -1).getError());
  }
}
