/*
 * Starts a BacnetStation for each test and checks the BACnet export additions built on it. These
 * are fast access lists that are created, written and deleted through the device's object handler;
 * an event log that serves the alarm database through ReadRange; private transfers passed to
 * registered clients; and the out-of-service point extension. The helpers export a writable
 * setpoint as object (2, 1), encode object-identifier lists the way property 211 is written, and
 * build alarm records whose source is a point under /Points/. Each test adds its components before
 * s.start() and then calls the service handlers directly. The @After method stops the station.
 */
package com.honeywell.honbacnethelper;

import com.honeywell.honbacnethelper.HonBacnetExportTest.Helper;
import com.honeywell.honbacnethelper.export.BHonBacnetAnalogValuePrioritizedDescriptor;
import com.honeywell.honbacnethelper.export.BHonBacnetEventLogDescriptor;
import com.honeywell.honbacnethelper.export.BHonBacnetEventLogRecord;
import com.honeywell.honbacnethelper.export.BHonDeviceExtDescriptor;
import com.honeywell.honbacnethelper.export.BHonFastAccessList;
import com.honeywell.honbacnethelper.export.BHonFastAccessListSubordinate;
import com.honeywell.honbacnethelper.export.BHonFastAccessLists;
import com.honeywell.honbacnethelper.listener.HonPrivateTransferListener;
import com.honeywell.honbacnethelper.listener.IPrivateTransferClient;
import com.honeywell.honbacnethelper.util.BFastAccessListCreator;
import com.honeywell.honbacnethelper.util.BFastAccessListDeletor;
import com.honeywell.honbacnethelper.util.BHonObjectHandler;
import com.honeywell.honbacnethelper.util.BHonOutOfServiceExt;
import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.AsnOutputStream;
import com.tridium.bacnet.asn.AsnUtil;
import com.tridium.bacnet.asn.NBacnetPropertyValue;
import com.tridium.bacnet.services.BacnetServicePrimitive;
import com.tridium.bacnet.services.confirmed.CreateObjectAck;
import com.tridium.bacnet.services.confirmed.CreateObjectRequest;
import com.tridium.bacnet.services.confirmed.ReadRangeRequest;
import com.tridium.bacnet.services.error.NServiceError;

import javax.baja.alarm.AlarmDbConnection;
import javax.baja.alarm.BAlarmRecord;
import javax.baja.alarm.BAlarmService;
import javax.baja.alarm.BSourceState;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.datatypes.BBacnetAddress;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.io.PropertyValue;
import javax.baja.bacnet.io.RangeData;
import javax.baja.control.BNumericPoint;
import javax.baja.control.BNumericWritable;
import javax.baja.naming.BOrdList;
import javax.baja.nre.util.Array;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;

import org.junit.After;
import org.junit.Test;

import static com.honeywell.honbacnethelper.BacnetStation.assertError;
import static com.honeywell.honbacnethelper.BacnetStation.read;
import static com.honeywell.honbacnethelper.BacnetStation.value;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class HonBacnetFastAccessListTest
{
  /**
   * JUnit 4 makes a new instance for each test method, so every test gets its own station,
   * handler, deletor and device extension.
   */
  private final BacnetStation s = new BacnetStation();

  /**
   * Runs after every test, including failed ones, so that no station is left running into the next
   * test.
   */
  @After
  public void stop() { s.stop(); }

  /**
   * The id that exportSetpoint gives the exported point: object type 2, instance 1.
   */
  private static final BBacnetObjectIdentifier AV1 = BBacnetObjectIdentifier.make(2, 1);

  private BHonBacnetAnalogValuePrioritizedDescriptor exportSetpoint()
  {
    return s.export("setpoint", new BNumericWritable(), new BHonBacnetAnalogValuePrioritizedDescriptor(), 2, 1);
  }

  private static byte[] objectIds(BBacnetObjectIdentifier... ids)
  {
    AsnOutputStream out = new AsnOutputStream();
    // Each id is written with context tag 1; with no ids, the result is an empty array, which is
    // written as an empty list at step 507.
    for (BBacnetObjectIdentifier id : ids) out.writeObjectIdentifier(1, id);
    return out.toByteArray();
  }

  private final BHonObjectHandler handler = new BHonObjectHandler();
  private final BFastAccessListDeletor deletor = new BFastAccessListDeletor();
  /**
   * Holds the fast access lists once handleFastAccessLists has added it to the export table; the
   * tests count and fetch the lists through it.
   */
  private final BHonDeviceExtDescriptor<BHonFastAccessLists, BHonFastAccessList> ext = new BHonDeviceExtDescriptor<>();

  /** The device's object handler with the fast access list creator and deletor, and the lists' device ext. */
  private void handleFastAccessLists()
  {
    handler.add("FastAccessListCreator", new BFastAccessListCreator());
    // The deletor is kept in a field so that tests can call deleteObject on it directly, as well
    // as reaching it through the handler.
    handler.add("FastAccessListDeletor", deletor);
    s.local.setObjectHandler(handler);
    s.local.getExportTable().add("deviceExt", ext);
  }

  @Test
  public void fastAccessListIsCreatedWrittenAndDeletedOverBacnet() throws Exception
  {
    // The helper from HonBacnetExportTest is the component that limits the number of lists to one
    // at step 480.
    s.services.add("helper", new Helper());
    handleFastAccessLists();
    exportSetpoint();
    s.start();
    // a request for another object type is not made into a fast access list
    assertError(1, 4, (NServiceError)handler.receiveRequest(10, new CreateObjectRequest(2, new Array<>(PropertyValue.class)), BBacnetAddress.DEFAULT));
    assertEquals(0, ext.getFastAccessLists().getSize());

    Array<PropertyValue> init = new Array<>(PropertyValue.class);
    // Property 77 is given as a character string and becomes the list's object name; the object of
    // type 29 is given instance 1.
    init.add(new NBacnetPropertyValue(77, AsnUtil.toAsnCharacterString("Living room")));
    BacnetServicePrimitive r = handler.receiveRequest(10, new CreateObjectRequest(29, init), BBacnetAddress.DEFAULT);
    BBacnetObjectIdentifier id = ((CreateObjectAck)r).getObjectId();
    assertEquals(BBacnetObjectIdentifier.make(29, 1), id);
    BHonFastAccessList fal = (BHonFastAccessList)ext.getFastAccessLists().getElement(1);
    assertEquals("Living room", fal.getObjectName());
    // Identity rather than equality: the create registered this same list object with the local
    // device.
    assertTrue(s.local.lookupBacnetObject(id) == fal);
    // the helper allows one list: a second is refused
    NServiceError refused = (NServiceError)handler.receiveRequest(10, new CreateObjectRequest(29, new Array<>(PropertyValue.class)), BBacnetAddress.DEFAULT);
    assertError(2, 40, refused);
    assertEquals(1, ext.getFastAccessLists().getSize());

    // an id the device does not export, or one listed twice, is inconsistent; the rest is kept
    assertError(2, 7, fal.writeProperty(new NBacnetPropertyValue(211, objectIds(AV1, BBacnetObjectIdentifier.make(2, 99)))));
    assertError(2, 7, fal.writeProperty(new NBacnetPropertyValue(211, objectIds(AV1, AV1))));
    assertNull(fal.writeProperty(new NBacnetPropertyValue(211, objectIds(AV1))));
    AsnInputStream subs = value(fal, 211);
    assertEquals(AV1, subs.readObjectIdentifier(1));
    // A peekTag of -1 means the data has ended, so AV1 is the only entry stored.
    assertEquals(-1, subs.peekTag());
    assertTrue(fal.isObjectIdExported(AV1));

    // A null result marks a successful delete; the list is gone both from the device extension and
    // from the device's object lookup.
    assertEquals(null, deletor.deleteObject(id, s.local.getExportTable()));
    assertEquals(0, ext.getFastAccessLists().getSize());
    assertEquals(null, s.local.lookupBacnetObject(id));
  }

  /** Without a helper in the services the lists count as in sync. */
  @Test
  public void fastAccessListIsCreatedAndDeletedWithoutAHelper() throws Exception
  {
    handleFastAccessLists();
    s.start();
    BacnetServicePrimitive r = handler.receiveRequest(10, new CreateObjectRequest(29, new Array<>(PropertyValue.class)), BBacnetAddress.DEFAULT);
    BBacnetObjectIdentifier id = ((CreateObjectAck)r).getObjectId();
    BHonFastAccessList fal = (BHonFastAccessList)ext.getFastAccessLists().getElement(1);
    // Without the helper, even an empty list of ids is accepted.
    assertNull(fal.writeProperty(new NBacnetPropertyValue(211, objectIds())));
    assertEquals(null, deletor.deleteObject(id, s.local.getExportTable()));
    assertEquals(0, ext.getFastAccessLists().getSize());
  }

  @Test
  public void entryIsDeletedByAction() throws Exception
  {
    // The list is placed straight into the export table with the name Fal_3 and instance 3,
    // without going through the object handler.
    BHonFastAccessList fal = BHonFastAccessList.make("Fal_3", 3);
    s.local.getExportTable().add("fal", fal);
    s.start();
    // addEntry returns false for each of the three new ids and true when (2, 2) is added again;
    // the size of 2 after one delete shows that the repeat was not stored twice.
    for (int i = 1; i <= 3; i++) assertFalse(fal.addEntry(s.local.getObjectId(), BBacnetObjectIdentifier.make(2, i)));
    assertTrue(fal.addEntry(s.local.getObjectId(), BBacnetObjectIdentifier.make(2, 2)));

    BHonFastAccessListSubordinate subs = (BHonFastAccessListSubordinate)fal.getSubordinates();
    // Index 0 deletes the first entry, AV1, which leaves (2, 2) and (2, 3) in that order.
    subs.deleteFalEntry(BInteger.make(0));
    assertEquals(2, subs.getSize());
    assertFalse(fal.isObjectIdExported(AV1));
    AsnInputStream in = value(fal, 211);
    assertEquals(BBacnetObjectIdentifier.make(2, 2), in.readObjectIdentifier(1));
    assertEquals(BBacnetObjectIdentifier.make(2, 3), in.readObjectIdentifier(1));
    // removeEntry deletes by object id rather than by position, leaving only (2, 2).
    fal.removeEntry(BBacnetObjectIdentifier.make(2, 3));
    assertEquals(1, subs.getSize());
    assertTrue(fal.isObjectIdExported(BBacnetObjectIdentifier.make(2, 2)));
  }

  private static BAlarmRecord alarm(String point, long time, BSourceState state, String text)
  {
    BAlarmRecord r = new BAlarmRecord();
    // The slot path names a point under /Points/, which is how a record is tied to an exported
    // point such as the setpoint.
    r.setSource(BOrdList.make(javax.baja.naming.BOrd.make("station:|slot:/Points/" + point)));
    r.setTimestamp(BAbsTime.make(time));
    r.setLastUpdate(BAbsTime.make(time));
    r.setSourceState(state);
    r.setAlarmData(BFacets.make("msgText", text));
    return r;
  }

  @Test
  public void eventLogReadRangeReturnsTheAlarmsAsLogRecords() throws Exception
  {
    BAlarmService alarms = new BAlarmService();
    s.services.add("AlarmService", alarms);
    BHonBacnetEventLogDescriptor log = new BHonBacnetEventLogDescriptor();
    s.local.getExportTable().add("eventLog", log);
    exportSetpoint();
    s.points.add("other", new BNumericPoint());
    s.start();
    // The fault cause serves as the failure message if the log does not start with an ok status.
    assertTrue(log.getFaultCause(), log.getStatus().isOk());

    long t = 1700000000000L;
    try (AlarmDbConnection c = alarms.getAlarmDb().getDbConnection(null))
    {
      c.append(alarm("setpoint", t + 60000, BSourceState.offnormal, "too high"));
      c.append(alarm("other", t + 30000, BSourceState.offnormal, "not exported"));
      // The three alarms are appended out of time order: t + 60 s, t + 30 s, then t.
      c.append(alarm("setpoint", t, BSourceState.normal, "back to normal"));
    }
    // Property 141 reads 2, matching the two alarms of the exported setpoint; property 145 reads
    // 3, matching all three records appended.
    assertEquals(2, value(log, 141).readUnsignedInteger());
    assertEquals(3, value(log, 145).readUnsignedInteger());
    // A plain read of property 131 with index -1 fails with error (2, 27); the records can be
    // reached only through ReadRange.
    assertError(2, 27, read(log, 131, -1).getError());

    // The request starts at 1 and asks for up to 10 records, yet only the two records of the
    // exported setpoint come back.
    RangeData all = log.readRange(new ReadRangeRequest(log.getObjectId(), 131, -1, 3, 1, 10));
    assertEquals(2, all.getItemCount());
    AsnInputStream in = new AsnInputStream(all.getItemData());
    BHonBacnetEventLogRecord first = new BHonBacnetEventLogRecord(), second = new BHonBacnetEventLogRecord();
    first.readAsn(in);
    second.readAsn(in);
    assertEquals(-1, in.peekTag());
    // ordered by last update: the earlier alarm first
    assertEquals(t, first.getTimestamp().getMillis());
    // The first record is the return to normal at time t, with toState 0; the second is the
    // offnormal alarm at t + 60 s, with toState 2.
    assertEquals(0, first.getToState());
    assertEquals("too high", second.getMessageText());
    assertEquals(AV1, second.getEventObjectId());
    assertEquals(s.local.getObjectId(), second.getInitiatingDeviceId());
    assertEquals(2, second.getToState());

    // Starting at 2 leaves only the second record, even though up to 5 are asked for.
    RangeData fromSecond = log.readRange(new ReadRangeRequest(log.getObjectId(), 131, -1, 3, 2, 5));
    assertEquals(1, fromSecond.getItemCount());
    // a client whose answer holds only one record gets one
    ReadRangeRequest small = new ReadRangeRequest(log.getObjectId(), 131, -1, 3, 1, 10);
    // The allowed length is one byte short of what both records need, so only one record is
    // returned.
    small.setMaxDataLength(17 + all.getItemData().length - 1);
    assertEquals(1, log.readRange(small).getItemCount());
    // A ReadRange on property 77 gets error code 22 instead of range data.
    assertEquals(22, log.readRange(new ReadRangeRequest(log.getObjectId(), 77, -1, 3, 1, 5)).getErrorCode());
  }

  /** An event log refused for a clashing id is exported once its id is changed to a free one. */
  @Test
  public void eventLogIsExportedOnceItsClashingIdIsChanged() throws Exception
  {
    // Both logs keep the same default id, so the second one is refused at start; a different
    // object name keeps the id as the only clash.
    BHonBacnetEventLogDescriptor first = new BHonBacnetEventLogDescriptor(), second = new BHonBacnetEventLogDescriptor();
    second.setObjectName("second");
    s.local.getExportTable().add("first", first);
    s.local.getExportTable().add("second", second);
    s.start();
    assertFalse(second.getStatus().isOk());
    // Changing to a free id exports the second log with no restart, as its ok status shows.
    second.setObjectId(BBacnetObjectIdentifier.make(25, 2));
    assertTrue(second.getFaultCause(), second.getStatus().isOk());
  }

  @Test
  public void confirmedPrivateTransferReachesTheRegisteredClient() throws Exception
  {
    s.start();
    // A one-element array lets the anonymous client hand back the bytes it received.
    byte[][] got = new byte[1][];
    IPrivateTransferClient client = new IPrivateTransferClient()
    {
      public byte[] handleConfirmedPrivateTransfer(long vendorId, long serviceId, byte[] bytes, BBacnetAddress from)
      {
        got[0] = bytes;
        // Service 7 answers with the single byte 9; any other service gets an empty answer, as
        // step 623 checks.
        return serviceId == 7 ? new byte[] { 9 } : new byte[0];
      }
    };
    // The listener is a single shared instance, so the client is removed in the finally block;
    // otherwise it would stay registered for later tests even after a failed assertion.
    HonPrivateTransferListener.getInstance().registerListener(s.network, client, 0x12);
    try
    {
      assertArrayEquals(new byte[] { 9 }, s.network.getBacnetComm().receivePrivateTransfer(true, 0x11, 7, new byte[] { 1, 2 }, BBacnetAddress.DEFAULT));
      assertArrayEquals(new byte[] { 1, 2 }, got[0]);
      assertEquals(0, s.network.getBacnetComm().receivePrivateTransfer(true, 0x11, 8, new byte[0], BBacnetAddress.DEFAULT).length);
    }
    finally
    {
      HonPrivateTransferListener.getInstance().unregisterListener(client, 0x12);
    }
    try
    {
      // With the client removed, the same request fails with a BacnetException.
      s.network.getBacnetComm().receivePrivateTransfer(true, 0x11, 7, new byte[0], BBacnetAddress.DEFAULT);
      fail("no listener is registered any more");
    }
    catch (BacnetException expected) { }
  }

  @Test
  public void outOfServiceExtensionSetsOverriddenUnlessThePointIsOverridden() throws Exception
  {
    BNumericPoint p = new BNumericPoint();
    p.setOut(new BStatusNumeric(10, BStatus.ok));
    BHonOutOfServiceExt ext = new BHonOutOfServiceExt();
    p.add("oos", ext);
    s.points.add("p", p);
    s.start();

    // While out of service, the point's output takes the extension's present value of 3 and shows
    // the overridden status; ending out of service clears that status again.
    ext.setPresentValue(BDouble.make(3));
    ext.setOutOfService(true);
    assertEquals(3, p.getOut().getValue(), 0);
    assertTrue(p.getStatus().isOverridden());
    ext.setOutOfService(false);
    assertFalse(p.getStatus().isOverridden());

    // the point's own override wins: out of service no longer clears it
    p.add("overrideValue", new BStatusNumeric(7, BStatus.overridden));
    ext.setOutOfService(true);
    p.setOut(new BStatusNumeric(7, BStatus.overridden));
    ext.setOutOfService(false);
    assertTrue(p.getStatus().isOverridden());
  }
}
