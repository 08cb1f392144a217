/*
 * Checks how snap-on point proxies turn readings of a simulated module into point values, statuses
 * and fault causes, and how writes and manual overrides pass between points and the module. Each
 * test adds devices and points to a fresh TestBus before starting it. It then sets channel values
 * or fault flags on the module's SimIoModule and either polls the proxy directly or waits for the
 * running network before asserting. A point at IO number n reads module channel n − 1, so IO 1 is
 * channel 0.
 */
package com.honeywell.panelbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.honeywell.honbacnethelper.export.enums.BHonPointHoaMode;
import com.honeywell.panelbus.config.BPBSnaponIOAnalogInputConfig;
import com.honeywell.panelbus.enums.BPanelbusCommPort;
import com.honeywell.panelbus.enums.BPanelbusDeviceModel;
import com.honeywell.panelbus.point.BPBSnaponIOAnalogInputProxyExt;
import com.honeywell.panelbus.point.BPBSnaponIOBinaryOutputProxyExt;
import com.honeywell.panelbus.point.BPBSnaponIOVoltageOutputProxyExt;
import com.honeywell.panelbus.point.BSnaponIOPanelbusBooleanWritable;
import com.honeywell.panelbus.point.BSnaponIOPanelbusNumericPoint;
import com.honeywell.panelbus.point.BSnaponIOPanelbusNumericWritable;
import com.honeywell.panelbus.util.PanelbusSensorUnits;
import com.tridium.kitIo.conv.BTabularConversion;

import javax.baja.control.enums.BPriorityLevel;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BDouble;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.units.BUnit;

import org.junit.After;
import org.junit.Test;

import sim.SimIoModule;

public class PanelbusModelTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own station, simulated bus
     * and network on COM1, the one port TestBus wires to the bus.
     */
    private TestBus t = new TestBus(BPanelbusCommPort.COM1);

    @After
    public void stop() {
        // Stops the station and removes its services after every test, whether it passed or
        // failed.
        t.stop();
    }

    private static boolean shown(BPBSnaponIOAnalogInputConfig cfg, Property p) {
        // A slot counts as shown when its HIDDEN flag bit is clear; the config switches this flag
        // as the input type changes.
        return (cfg.getFlags(p) & Flags.HIDDEN) == 0;
    }

    @Test
    public void snaponAnalogInputConfig() throws Exception {
        BPanelbusDevice io = t.addDevice("io", BPanelbusDeviceModel.IO16UIS, 3);
        BSnaponIOPanelbusNumericPoint temp = new BSnaponIOPanelbusNumericPoint();
        // The unit selects the Celsius to Fahrenheit conversion checked below, and precision 2
        // gives the offset's scaling factor of 2.
        temp.setFacets(BFacets.make(BFacets.make(BUnit.getUnit("fahrenheit")), BFacets.make(BFacets.PRECISION, 2)));
        // addPoint returns the point with its proxy set to IO 1, and the proxy is read back from
        // it and cast to the analog input type.
        BPBSnaponIOAnalogInputProxyExt ext = TestBus.addPoint(io, "temp", temp, new BPBSnaponIOAnalogInputProxyExt(), 1)
                .getProxyExt() instanceof BPBSnaponIOAnalogInputProxyExt ? (BPBSnaponIOAnalogInputProxyExt) temp.getProxyExt() : null;
        t.start();
        BPBSnaponIOAnalogInputConfig cfg = (BPBSnaponIOAnalogInputConfig) ext.getConfig();
        SimIoModule module = t.bus.getModule(3);

        // precision 2: the offset is sent in hundredths and ranges over a signed 16 bit count
        assertEquals(2, cfg.getScalingFactor());
        // Scaling factor 2 means hundredths: 1.25 × 100 = 125.
        assertEquals(125.0, cfg.getScaledOffsetValue(1.25), 0);
        // The limit 327.67 is 32767 hundredths.
        assertEquals(327.67, cfg.getSlotFacets(BPBSnaponIOAnalogInputConfig.offset).getd(BFacets.MAX, 0), 1e-9);

        // a thermistor (the first type) shows the noise filter, hides the linearization table and
        // converts the module's degrees Celsius into the point's units
        assertTrue(shown(cfg, BPBSnaponIOAnalogInputConfig.noiseFilter));
        assertFalse(shown(cfg, BPBSnaponIOAnalogInputConfig.linearization));
        // 20 °C on channel 0 becomes 20 × 9/5 + 32 = 68 °F on the point.
        module.setValue(0, 20);
        ext.poll();
        assertEquals(68.0, temp.getOut().getValue(), 1e-6);

        // a custom voltage sensor shows its table, gets the voltage default table, reads through it
        cfg.setInputType(BDynamicEnum.make(PanelbusSensorUnits.CUSTOM_VOLTAGE, cfg.getInputType().getRange()));
        assertTrue(shown(cfg, BPBSnaponIOAnalogInputConfig.linearization));
        assertFalse(shown(cfg, BPBSnaponIOAnalogInputConfig.noiseFilter));
        assertEquals(new BTabularConversion.XYPoint(10, 100), cfg.getLinearization().getPoints().get(1));
        // 2.5 falls inside the table and reads as 25, with status ok.
        module.setValue(0, 2.5);
        ext.poll();
        assertEquals(25.0, temp.getOut().getValue(), 1e-6);
        assertTrue(temp.getOut().getStatus().isOk());
        // below the table a voltage sensor is open
        module.setValue(0, -1);
        ext.poll();
        assertTrue(temp.getOut().getStatus().isFault());
        assertEquals("proxy.error.opencircuit", ext.getFaultCause());

        // reverse contact mirrors a percent reading, shown only for those types
        cfg.setInputType(BDynamicEnum.make(1, cfg.getInputType().getRange()));
        assertTrue(shown(cfg, BPBSnaponIOAnalogInputConfig.contactProperty));
        cfg.setContactProperty(true);
        module.setValue(0, 30);
        ext.poll();
        // Reverse contact turns a reading of 30 into 100 − 30 = 70.
        assertEquals(70.0, temp.getOut().getValue(), 1e-6);
    }

    @Test
    public void pollDataReadsFaultsAndManualOverride() throws Exception {
        // The analog input on IO 1 is channel 0, and the relay on IO 2 is channel 1.
        BPanelbusDevice io = t.addDevice("io", BPanelbusDeviceModel.IO16UIOS, 2);
        BSnaponIOPanelbusNumericPoint ai = TestBus.addPoint(io, "ai", new BSnaponIOPanelbusNumericPoint(), new BPBSnaponIOAnalogInputProxyExt(), 1);
        BSnaponIOPanelbusBooleanWritable relay = TestBus.addPoint(io, "relay", new BSnaponIOPanelbusBooleanWritable(), new BPBSnaponIOBinaryOutputProxyExt(), 2);
        t.start();
        SimIoModule module = t.bus.getModule(2);
        BPBSnaponIOAnalogInputProxyExt ext = (BPBSnaponIOAnalogInputProxyExt) ai.getProxyExt();

        module.setValue(0, 21.5);
        // No unit facets are set, so 21.5 passes through unconverted.
        ext.poll();
        assertEquals(21.5, ai.getOut().getValue(), 1e-6);
        assertTrue(ai.getOut().getStatus().isOk());

        // Open and short circuit each give fault status with their own cause; one flag is cleared
        // before the other is set, so only one is active at a time.
        module.setOpenCircuit(0, true);
        ext.poll();
        assertTrue(ai.getOut().getStatus().isFault());
        assertEquals("proxy.error.opencircuit", ext.getFaultCause());
        module.setOpenCircuit(0, false);
        module.setShortCircuit(0, true);
        ext.poll();
        assertEquals("proxy.error.shortcircuit", ext.getFaultCause());
        module.setShortCircuit(0, false);
        // Once both flags are clear, the next poll takes the status out of fault.
        ext.poll();
        assertFalse(ai.getOut().getStatus().isFault());

        // a manual override on the module shows at the emergency level, with HOA hand
        module.setValue(1, 1);
        // Override code 2 with value 1 goes on the relay's channel; polling only the analog
        // input's proxy also updates the relay and the device, as the asserts show.
        module.setOverride(1, 2);
        ext.poll();
        assertTrue(io.getManualOverride());
        assertEquals(BPriorityLevel.level_1, relay.getActiveLevel());
        assertTrue(relay.getOut().getValue());
        assertEquals(BHonPointHoaMode.hand, relay.getHOA());
        // when it ends, the emergency level is cleared and HOA is auto again
        module.setOverride(1, 0);
        ext.poll();
        assertEquals(BPriorityLevel.fallback, relay.getActiveLevel());
        assertEquals(BHonPointHoaMode.auto, relay.getHOA());
        assertFalse(io.getManualOverride());
    }

    @Test
    public void writeReachesModuleThroughPoll() throws Exception {
        BPanelbusDevice io = t.addDevice("io", BPanelbusDeviceModel.IO16UIOS, 4);
        // The relay on IO 3 and the valve on IO 4 are read below as module channels 2 and 3.
        BSnaponIOPanelbusBooleanWritable relay = TestBus.addPoint(io, "relay", new BSnaponIOPanelbusBooleanWritable(), new BPBSnaponIOBinaryOutputProxyExt(), 3);
        BSnaponIOPanelbusNumericWritable valve = TestBus.addPoint(io, "valve", new BSnaponIOPanelbusNumericWritable(), new BPBSnaponIOVoltageOutputProxyExt(), 4);
        t.start();
        SimIoModule module = t.bus.getModule(4);

        // No poll is called: the running network carries both writes to the module on its own.
        relay.set(BBoolean.TRUE);
        valve.set(BDouble.make(7.5));
        // the module takes the values before the driver has handled the poll's answer
        TestBus.await(() -> module.getValue(2) == 1 && module.getValue(3) == 7.5
            && ((BPBSnaponIOBinaryOutputProxyExt) relay.getProxyExt()).getStatus().isOk());
        assertEquals(1.0, module.getValue(2), 0);
        assertEquals(7.5, module.getValue(3), 1e-6);
        assertTrue(((BPBSnaponIOBinaryOutputProxyExt) relay.getProxyExt()).getStatus().isOk());
    }
}
