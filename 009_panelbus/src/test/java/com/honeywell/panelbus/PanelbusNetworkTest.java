/*
 * Checks network-level behaviour of the Panelbus driver against a simulated bus: licence handling,
 * port selection, discovery, scheduled polling, ping-based down detection, firmware updates,
 * pin-list bookkeeping, raw request actions, frame recording and log naming. Most tests add
 * devices to a fresh TestBus and call start. They then act through network or device actions and
 * read results back from the SimPanelbus modules. Jobs and scheduled polls are waited for with
 * TestBus.await, which only times out, so the asserts after it decide the outcome. The firmware
 * tests write small image files with image and point the driver at them through a system property.
 */
package com.honeywell.panelbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.honeywell.panelbus.analyzer.BPanelbusFrameRecord;
import com.honeywell.panelbus.comm.BPanelbusDebugRequest;
import com.honeywell.panelbus.comm.BPanelbusDeviceRequest;
import com.honeywell.panelbus.comm.BPanelbusReadBackMemoryRequest;
import com.honeywell.panelbus.comm.BPanelbusReadDataRequest;
import com.honeywell.panelbus.comm.BPanelbusReadDeviceStatusRequest;
import com.honeywell.panelbus.comm.BPanelbusWriteDataRequest;
import com.honeywell.panelbus.comm.BPanelbusWriteDeviceStatusRequest;
import com.honeywell.panelbus.comm.BPanelbusWriteOsNumberRequest;
import com.honeywell.panelbus.comm.BPanelbusWriteSerialNumberRequest;
import com.honeywell.panelbus.enums.BPanelbusCommPort;
import com.honeywell.panelbus.enums.BPanelbusDeviceModel;
import com.honeywell.panelbus.enums.BPanelbusMessageType;
import com.honeywell.panelbus.enums.BPanelbusPointAddress;
import com.honeywell.panelbus.enums.BPanelbusReadDeviceStatus;
import com.honeywell.panelbus.enums.BPanelbusWriteDeviceStatus;
import com.honeywell.panelbus.firmware.BPanelbusFwUpdateJob;
import com.honeywell.panelbus.learn.BPanelbusDeviceDiscoveryJob;
import com.honeywell.panelbus.point.BPBSnaponIOAnalogInputProxyExt;
import com.honeywell.panelbus.point.BPanelbusPointFolder;
import com.honeywell.panelbus.point.BPanelbusPointInfo;
import com.honeywell.panelbus.point.BPanelbusProxyExt;
import com.honeywell.panelbus.point.BSnaponIOPanelbusNumericPoint;
import com.tridium.platSerial.npsdk.BSerialPortNpsdk;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.baja.driver.BDriverContainer;
import javax.baja.job.BJob;
import javax.baja.job.BJobService;
import javax.baja.job.BJobState;
import javax.baja.log.Log;
import javax.baja.sys.BBlob;
import javax.baja.sys.BComponentEvent;
import javax.baja.sys.BRelTime;
import javax.baja.sys.Subscriber;

import org.junit.After;
import org.junit.Test;

import sim.SimIoModule;

public class PanelbusNetworkTest {

    private TestBus t = new TestBus(BPanelbusCommPort.COM1);

    @After
    public void stop() {
        t.stop();
    }

    @Test
    public void licenceMakesNetworkFatal() throws Exception {
        t.addDevice("io", BPanelbusDeviceModel.IO16UIS, 0);
        // Only the station starts here, not TestBus.start, so the licence check's effect is seen
        // before comm is forced on.
        t.station.startStation();
        assertTrue(t.net.isFatalFault());
        assertTrue(t.net.getFaultCause().startsWith("Panelbus.unlicensed"));
        assertNull(t.net.getComm());
        try {
            // Any exception passes; the update only has to refuse while the network is fatal.
            t.net.doFirmwareUpdate();
            fail();
        } catch (Exception expected) {
        }
        // a ping checks the licence again and stops comm started past it
        t.net.startComm();
        assertFalse(t.net.isFatalFault());
        t.net.doPing();
        assertTrue(t.net.isFatalFault());
        assertNull(t.net.getComm());
    }

    @Test
    public void commStartNeedsPort() throws Exception {
        // No port is selected before the station starts, so startComm has nothing to open.
        t.net.getPanelbusPortConfig().setPanelbusPort(BPanelbusCommPort.noPort);
        t.station.startStation();
        try {
            t.net.startComm();
            fail();
        } catch (Exception expected) {
        }
        assertEquals("PanelbusNetwork.commError.noPortSelected", t.net.getFaultCause());
        assertTrue(t.net.getStatus().isFault());
        // Choosing COM1 and calling startComm again recovers without restarting the station.
        t.net.getPanelbusPortConfig().setPanelbusPort(BPanelbusCommPort.COM1);
        t.net.startComm();
        assertTrue(t.net.getStatus().isOk());
        // COM1 is reached through the tree TestBus builds, with the serial service as the first
        // child of PlatformServices; its owner reads Panelbus, the name the network was added
        // under.
        BSerialPortNpsdk com1 = (BSerialPortNpsdk) ((javax.baja.sys.BComponent) ((javax.baja.sys.BComponent) t.station
                .get("Services")).get("PlatformServices")).getChildComponents()[0].get("COM1");
        assertEquals("Panelbus", com1.getOwner());
    }

    @Test
    public void discoveryFindsModules() throws Exception {
        // Modules go onto the bus only, with no devices in the network, so discovery alone can
        // find them; the arguments are address, model ordinal, point count and snap-on flag.
        t.bus.addModule(1, BPanelbusDeviceModel.IO16UIS.getOrdinal(), 16, true);
        t.bus.addModule(5, BPanelbusDeviceModel.CLIOP821.getOrdinal(), 8, false);
        t.start();
        // The submit action returns a reference that is resolved to reach the job itself.
        BPanelbusDeviceDiscoveryJob job = (BPanelbusDeviceDiscoveryJob) t.net.submitDeviceDiscoveryJob().resolve().get();
        TestBus.await(() -> job.getJobState().isComplete());
        assertEquals(BJobState.success, job.getJobState());
        BPanelbusDevice[] found = job.getDiscovered();
        // Both modules are found, here in ascending address order, each with its model.
        assertEquals(2, found.length);
        assertEquals(BPanelbusDeviceModel.IO16UIS, found[0].getModel());
        assertEquals(1, found[0].getDeviceAddress());
        assertEquals(BPanelbusDeviceModel.CLIOP821, found[1].getModel());
        assertEquals(5, found[1].getDeviceAddress());
    }

    @Test
    public void schedulerPollsInputs() throws Exception {
        // A 50 ms rate lets scheduled polls land well inside await's two-second window.
        t.net.getPollScheduler().setNormalRate(BRelTime.make(50));
        BPanelbusDevice io = t.addDevice("io", BPanelbusDeviceModel.IO16UIS, 7);
        BSnaponIOPanelbusNumericPoint ai = TestBus.addPoint(io, "ai", new BSnaponIOPanelbusNumericPoint(), new BPBSnaponIOAnalogInputProxyExt(), 2);
        // IO 2 reads channel 1; the value is set before start, so any scheduled poll finds 42.
        t.bus.getModule(7).setValue(1, 42);
        t.start();
        TestBus.await(() -> ai.getOut().getValue() == 42);
        assertEquals(42.0, ai.getOut().getValue(), 0);
    }

    @Test
    public void pingMarksSilentModuleDown() throws Exception {
        BPanelbusDevice io = t.addDevice("io", BPanelbusDeviceModel.IO8DORS, 6);
        t.start();
        io.doPing();
        assertFalse(io.isDown());
        t.bus.getModule(6).setSilent(true);
        // One unanswered ping is not enough to mark the device down; the second in a row is, and
        // one answered ping brings it back.
        io.doPing();
        assertFalse(io.isDown());
        io.doPing();
        assertTrue(io.isDown());
        t.bus.getModule(6).setSilent(false);
        io.doPing();
        assertFalse(io.isDown());
    }

    /**
     * Writes a firmware image: the PBFW header and an entry count byte, then for each entry a
     * 16-bit key fw[0], the bytes fw[1] and fw[2], the name fw plus key zero-padded to 16 bytes, a
     * length of 300 and 300 payload bytes. The tests read fw[1] and fw[2] back as the module's
     * version, so {1, 2, 4} gives 2.4.
     */
    private static void image(File file, int[][] firmwares) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeBytes("PBFW");
        out.writeByte(firmwares.length);
        for (int[] fw : firmwares) {
            out.writeShort(fw[0]);
            out.writeByte(fw[1]);
            out.writeByte(fw[2]);
            out.write(Arrays.copyOf(("fw" + fw[0]).getBytes(), 16));
            out.writeInt(300);
            for (int i = 0; i < 300; i++) {
                // writeByte keeps the low 8 bits, so i × fw[1] wraps past 255; with fw[1] = 2 and
                // i = 200, 400 becomes 400 − 256 = 144.
                out.writeByte(i * fw[1]);
            }
        }
        try (FileOutputStream f = new FileOutputStream(file)) {
            f.write(bytes.toByteArray());
        }
    }

    @Test
    public void firmwareUpdateOnlyWhereNeeded() throws Exception {
        File dir = new File("target/fw");
        dir.mkdirs();
        // The property stays set in the JVM for later tests, so each firmware test sets its own
        // directory.
        System.setProperty("clPanelBus.firmwareDir", dir.getPath());
        image(new File(dir, "snaponIO.fw"), new int[][] {{0xFE, 2, 0}});
        image(new File(dir, "panelbusIO.fw"), new int[][] {{1, 1, 5}, {2, 1, 5}});
        BPanelbusDevice d821 = t.addDevice("a", BPanelbusDeviceModel.CLIOP821, 2);
        BPanelbusDevice d822 = t.addDevice("b", BPanelbusDeviceModel.CLIOP822, 3);
        t.addDevice("c", BPanelbusDeviceModel.IO16UIS, 0);
        t.addDevice("d", BPanelbusDeviceModel.IO8DORS, 1);
        // Module 1 runs 2.1, newer than the 2.0 snap-on image, and module 3 already runs 1.5, the
        // version in the legacy image.
        t.bus.getModule(1).setFwVersion(2, 1);
        t.bus.getModule(3).setFwVersion(1, 5);
        t.start();

        // the devices' check updates the module whose model needs it, also when a later model does not
        t.net.updateDevicesIfNeeded(new BPanelbusDevice[] {d821, d822}, null);
        BJobService jobs = (BJobService) ((javax.baja.sys.BComponent) t.station.get("Services")).get("JobService");
        // The check runs its update as a job in the JobService, so the test waits for the first
        // job there to finish.
        TestBus.await(() -> jobs.getChildren(BJob.class).length > 0 && jobs.getChildren(BJob.class)[0].getJobState().isComplete());
        assertEquals("1.5", t.bus.getModule(2).getFwVersion());

        // Module 2 is reset to 1.0 so the full update job has work to do on it again.
        t.bus.getModule(2).setFwVersion(1, 0);
        // The job is made directly and submitted with a null context; the asserts below show it
        // reaches all four modules.
        BPanelbusFwUpdateJob job = new BPanelbusFwUpdateJob(t.net);
        job.submit(null);
        TestBus.await(() -> job.getJobState().isComplete());
        // The job log's items serve as the failure message, so a failed job shows its steps.
        assertEquals(Arrays.toString(job.log().getItems()), BJobState.success, job.getJobState());
        assertEquals("1.5", t.bus.getModule(2).getFwVersion());
        assertEquals("1.5", t.bus.getModule(3).getFwVersion());
        assertEquals("2.0", t.bus.getModule(0).getFwVersion());
        // newer firmware is not downgraded
        assertEquals("2.1", t.bus.getModule(1).getFwVersion());
        assertTrue(d821.getEnabled());
    }

    @Test
    public void eachLegacyModelGetsItsOwnFirmware() throws Exception {
        File dir = new File("target/fwPerModel");
        dir.mkdirs();
        System.setProperty("clPanelBus.firmwareDir", dir.getPath());
        // The image holds two legacy entries, with keys 1 and 4 and versions 2.4 and 1.9. CLIOP821
        // gets 2.4 and CLIOP824 gets 1.9, so each model takes its own entry rather than the first
        // one.
        image(new File(dir, "panelbusIO.fw"), new int[][] {{1, 2, 4}, {4, 1, 9}});
        BPanelbusDevice d821 = t.addDevice("a", BPanelbusDeviceModel.CLIOP821, 2);
        BPanelbusDevice d824 = t.addDevice("b", BPanelbusDeviceModel.CLIOP824, 3);
        t.start();
        t.net.updateDevicesIfNeeded(new BPanelbusDevice[] {d821, d824}, null);
        BJobService jobs = (BJobService) ((javax.baja.sys.BComponent) t.station.get("Services")).get("JobService");
        TestBus.await(() -> jobs.getChildren(BJob.class).length > 0 && jobs.getChildren(BJob.class)[0].getJobState().isComplete());
        assertEquals("2.4", t.bus.getModule(2).getFwVersion());
        assertEquals("1.9", t.bus.getModule(3).getFwVersion());
    }

    @Test
    public void movedPointIsPolledFromItsNewTerminal() throws Exception {
        t.net.getPollScheduler().setNormalRate(BRelTime.make(50));
        BPanelbusDevice io = t.addDevice("io", BPanelbusDeviceModel.IO16UIS, 7);
        BSnaponIOPanelbusNumericPoint ai = TestBus.addPoint(io, "ai", new BSnaponIOPanelbusNumericPoint(), new BPBSnaponIOAnalogInputProxyExt(), 1);
        t.start();
        ((BPanelbusProxyExt) ai.getProxyExt()).getPointInfo().setAddress(BPanelbusPointAddress.make(3));
        t.bus.getModule(7).setValue(2, 42);
        TestBus.await(() -> ai.getOut().getValue() == 42);
        assertEquals(42.0, ai.getOut().getValue(), 0);
        // The device's pin list is JSON text and must now name the point with ident IO3.
        assertTrue(io.getPinList().getString(), io.getPinList().getString().contains("{\"ident\":\"IO3\",\"name\":\"ai\""));
    }

    @Test
    public void pointAddedAfterStartGetsItsTechnicalAddress() throws Exception {
        BPanelbusDevice io = t.addDevice("io", BPanelbusDeviceModel.IO16UIS, 7);
        t.start();
        // The point is added after start, so its point info is filled from the running network:
        // port, module address and model.
        BSnaponIOPanelbusNumericPoint ai = TestBus.addPoint(io, "ai", new BSnaponIOPanelbusNumericPoint(), new BPBSnaponIOAnalogInputProxyExt(), 2);
        BPanelbusPointInfo info = ((BPanelbusProxyExt) ai.getProxyExt()).getPointInfo();
        assertEquals(BPanelbusCommPort.COM1, info.getBusNumber());
        assertEquals(7, info.getModuleAddress().getOrdinal());
        assertEquals(BPanelbusDeviceModel.IO16UIS, info.getModuleModel());
        assertTrue(io.getPinList().getString(), io.getPinList().getString().contains("{\"ident\":\"IO2\",\"name\":\"ai\""));
    }

    @Test
    public void pointRemovedFromRunningModuleLeavesThePinList() throws Exception {
        BPanelbusDevice io = t.addDevice("io", BPanelbusDeviceModel.IO16UIS, 7);
        TestBus.addPoint(io, "ai", new BSnaponIOPanelbusNumericPoint(), new BPBSnaponIOAnalogInputProxyExt(), 2);
        // A second point sits in a point folder, so removal is checked both for a direct child of
        // points and for a nested one.
        BPanelbusPointFolder folder = new BPanelbusPointFolder();
        io.getPoints().add("folder", folder);
        BPBSnaponIOAnalogInputProxyExt proxy = new BPBSnaponIOAnalogInputProxyExt();
        proxy.getPointInfo().setAddress(BPanelbusPointAddress.make(3));
        BSnaponIOPanelbusNumericPoint inFolder = new BSnaponIOPanelbusNumericPoint();
        inFolder.setProxyExt(proxy);
        folder.add("ai3", inFolder);
        t.start();
        assertTrue(io.getPinList().getString(), io.getPinList().getString().contains("\"name\":\"ai\""));
        assertTrue(io.getPinList().getString(), io.getPinList().getString().contains("\"name\":\"ai3\""));
        io.getPoints().remove("ai");
        // The pin list changes as soon as a point is removed, with no poll or restart in between.
        assertFalse(io.getPinList().getString(), io.getPinList().getString().contains("\"name\":\"ai\""));
        folder.remove("ai3");
        assertFalse(io.getPinList().getString(), io.getPinList().getString().contains("\"name\":\"ai3\""));
    }

    /**
     * Fills any device request with model, address and a data blob, and returns it with its own
     * type so callers can set more fields. Each int is cut to its low byte: 0x12 stays 18, while
     * 300 would become 44.
     */
    private static <T extends BPanelbusDeviceRequest> T req(T r, BPanelbusDeviceModel model, int address, int... data) {
        byte[] b = new byte[data.length];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) data[i];
        }
        r.setDeviceModel(model);
        r.setDeviceAddress(address);
        r.setData(BBlob.make(b));
        return r;
    }

    /**
     * Collects every value fired on the network's dispatchFrame topic, in arrival order. The
     * subscriber stays attached for the rest of the test, and the asserts show records in place as
     * soon as an action returns.
     */
    private static List<BPanelbusFrameRecord> record(BPanelbusNetwork net) {
        List<BPanelbusFrameRecord> records = new ArrayList<>();
        new Subscriber() {
            @Override
            public void event(BComponentEvent event) {
                if (event.getSlot() == BPanelbusNetwork.dispatchFrame) {
                    records.add((BPanelbusFrameRecord) event.getValue());
                }
            }
        }.subscribe(net);
        return records;
    }

    /**
     * Returns the frame text of the newest record; throws if nothing was recorded.
     */
    private static String last(List<BPanelbusFrameRecord> records) {
        return records.get(records.size() - 1).getFrame();
    }

    @Test
    public void requestsReachTheModule() throws Exception {
        BPanelbusDeviceModel m = BPanelbusDeviceModel.IO16UIOS;
        BPanelbusDevice io = t.addDevice("io", m, 9);
        SimIoModule module = t.bus.getModule(9);
        t.start();
        List<BPanelbusFrameRecord> records = record(t.net);
        // Frames reach the record list only while the network is registered, here for 5 seconds,
        // longer than all the requests below take.
        t.net.register(BRelTime.make(5000));

        // Requests carry address 10 while the module sits at 9, and the memory asserts show they
        // reach it.
        t.net.doWriteSerialNumberRequest(req(new BPanelbusWriteSerialNumberRequest(), m, 10, 0x12, 0x34));
        t.net.doWriteOsNumberRequest(req(new BPanelbusWriteOsNumberRequest(), m, 10, 0x56));
        // Serial bytes 0x12 and 0x34 appear as 18 and 52 at memory 0 and 1, and the OS number
        // appears at 0x10.
        assertEquals("[18, 52]", Arrays.toString(module.getMemory(0, 2)));
        assertEquals(0x56, module.getMemory(0x10, 1)[0]);
        // Reads 2 bytes from address 0; the response frame ends with the serial bytes 12 34.
        t.net.doReadBackMemoryRequest(req(new BPanelbusReadBackMemoryRequest(), m, 10, 0x00, 2));
        assertTrue(last(records).startsWith("A5 09 42 8A 04 00 00 12 34"));

        BPanelbusWriteDeviceStatusRequest ws = req(new BPanelbusWriteDeviceStatusRequest(), m, 10, 0x01, 0x02);
        ws.setWriteDeviceStatus(BPanelbusWriteDeviceStatus.configVersion);
        t.net.doWriteDeviceStatusRequest(ws);
        BPanelbusReadDeviceStatusRequest rs = req(new BPanelbusReadDeviceStatusRequest(), m, 10, 0);
        rs.setReadDeviceStatus(BPanelbusReadDeviceStatus.configVersion);
        // A status read of the same kind returns the 01 02 just written, at the end of its
        // response frame.
        t.net.doReadDeviceStatusRequest(rs);
        assertTrue(last(records).startsWith("A5 09 42 86 04 21 00 01 02"));

        BPanelbusWriteDataRequest wd = req(new BPanelbusWriteDataRequest(), m, 10, 7, 8, 9);
        wd.setIndex(1);
        wd.setOffset(2);
        t.net.doWriteDataRequest(wd);
        // Reads with the same index and offset and one data byte, 3, the number of bytes written;
        // the device's response message ends with those bytes.
        BPanelbusReadDataRequest rd = req(new BPanelbusReadDataRequest(), m, 10, 3);
        rd.setIndex(1);
        rd.setOffset(2);
        t.net.doReadDataRequest(rd);
        assertTrue(io.getResponseMessage(), io.getResponseMessage().endsWith("data [07 08 09]"));

        BPanelbusDebugRequest debug = req(new BPanelbusDebugRequest(), m, 10, 0, 0);
        debug.setMessageType(BPanelbusMessageType.ping);
        t.net.doSendDebugRequest(debug);
        assertTrue(last(records).startsWith("A5 09 42 81 02 00 00"));

        // read data carries exactly one byte
        try {
            // Two data bytes are refused, and the exception message is the message key itself.
            t.net.doReadDataRequest(req(new BPanelbusReadDataRequest(), m, 10, 3, 4));
            fail();
        } catch (Exception e) {
            assertEquals("PanelbusNetwork.invalidDataReadDataMustContainOneByte", e.getMessage());
        }
    }

    @Test
    public void analyzerRecordsFramesWhileRegistered() throws Exception {
        t.addDevice("io", BPanelbusDeviceModel.IO16UIS, 4);
        t.start();
        List<BPanelbusFrameRecord> records = record(t.net);
        BPanelbusDebugRequest ping = req(new BPanelbusDebugRequest(), BPanelbusDeviceModel.IO16UIS, 5, 0, 0);
        // A 150 ms registration: frames are recorded until it lapses.
        t.net.register(BRelTime.make(150));
        t.net.doSendDebugRequest(ping);
        // Request and response are both recorded by the time the action returns, request first.
        assertEquals(2, records.size());
        assertTrue(records.get(0).getRequest());
        assertEquals("A5 04 41 01 02 00 00 46", records.get(0).getFrame());
        assertFalse(records.get(1).getRequest());
        // Once the dispatcher switches off, the same ping adds no records.
        TestBus.await(() -> !t.net.isDispatcherEnable());
        t.net.doSendDebugRequest(ping);
        assertEquals(2, records.size());
    }

    @Test
    public void renamedNetworkLogsUnderItsNewName() throws Exception {
        t.start();
        t.net.getLog().setSeverity(Log.TRACE);
        ((BDriverContainer) t.station.get("Drivers")).rename(t.net.getPropertyInParent(), "Bus2");
        assertEquals(Log.TRACE, Log.getLog("Bus2_COM1").getSeverity());
        assertEquals(Log.WARNING, Log.getLog("Panelbus_COM1").getSeverity());
    }
}
