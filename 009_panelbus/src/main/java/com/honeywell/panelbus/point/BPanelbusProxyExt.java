/*
 * Links a control point to one value on a bus module, reading it through polling and writing it
 * through the network's asynchronous write queue. started registers the proxy with a device-wide
 * poll group, and with an alarm poll group when the subclass names one; stopped, disabling the
 * point, clearing its address or a config failure take it out again. Polled values enter through
 * pollData, which converts analog readings, flags custom-sensor open or short circuits and copies
 * a module's manual override into the writable point's emergency level, then hands off to readOk
 * or readFault. Writes go from write, which queues a BasicWriteAsyncRequest, to doWrite, which
 * checks the address, the config fault flag and the value before triggering a poll and reporting
 * success. The fields overridden, readFault, lastFaultcause and changed carry state between these
 * calls.
 */
package com.honeywell.panelbus.point;

import com.honeywell.honbacnethelper.export.enums.BHonPointHoaMode;
import com.honeywell.iobase.point.IIOProxyExt;
import com.honeywell.panelbus.BPanelbusDevice;
import com.honeywell.panelbus.BPanelbusNetwork;
import com.honeywell.panelbus.config.BPBSnaponIOAnalogInputConfig;
import com.honeywell.panelbus.config.BPanelbusAnalogInputConfig;
import com.honeywell.panelbus.config.BPanelbusNullPointConfig;
import com.honeywell.panelbus.config.BPanelbusPointConfig;
import com.honeywell.panelbus.enums.BPanelbusPointAddress;
import com.honeywell.panelbus.enums.BPanelbusPointType;
import com.honeywell.panelbus.messages.PanelbusMessageConst;
import com.honeywell.panelbus.structs.PanelbusPointValue;
import com.honeywell.panelbus.util.PanelbusToolkit;
import com.tridium.basicdriver.BBasicNetwork;
import com.tridium.basicdriver.point.BBasicProxyExt;
import com.tridium.basicdriver.util.BBasicPollGroup;
import com.tridium.basicdriver.util.BasicWriteAsyncRequest;
import com.tridium.kitIo.conv.BTabularConversion;

import javax.baja.alarm.ext.BAlarmSourceExt;
import javax.baja.control.BControlPoint;
import javax.baja.control.BIWritablePoint;
import javax.baja.control.BPointExtension;
import javax.baja.control.enums.BPriorityLevel;
import javax.baja.driver.BDeviceFolder;
import javax.baja.driver.BDeviceNetwork;
import javax.baja.driver.point.BProxyConversion;
import javax.baja.driver.point.BTuningPolicy;
import javax.baja.driver.util.BPollFrequency;
import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.Array;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BValue;
import javax.baja.sys.BasicContext;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
@NiagaraProperties({
                    @NiagaraProperty(
                                     name = "pollFrequency",
                                     type = "BPollFrequency",
                                     defaultValue = "BPollFrequency.normal"),
                    @NiagaraProperty(
                                     name = "pointInfo",
                                     type = "BPanelbusPointInfo",
                                     defaultValue = "new BPanelbusPointInfo()",
                                     flags = 1),
                    @NiagaraProperty(
                                     name = "config",
                                     type = "BPanelbusPointConfig",
                                     defaultValue = "new BPanelbusNullPointConfig()"),
                    @NiagaraProperty(
                                     name = "description",
                                     type = "String",
                                     defaultValue = "",
                                     facets = {
                                               @Facet("BFacets.make(BFacets.FIELD_WIDTH, BInteger.make(80))")
                                     }),
                    @NiagaraProperty(
                                     name = "configFault",
                                     type = "boolean",
                                     defaultValue = "false",
                                     flags = 5),
                    @NiagaraProperty(
                                     name = "prevConfigFaultcause",
                                     type = "String",
                                     defaultValue = "",
                                     flags = 5)
})
/*
 This class represents the base class, from which point proxy ext derive.
 */
public abstract class BPanelbusProxyExt
        extends BBasicProxyExt
        implements PanelbusMessageConst, IIOProxyExt {

    /*-
     * deviceFacets
     * @type javax.baja.sys::BFacets
     * @default BFacets.NULL
     */
    public static final Property                  deviceFacets                = newProperty(1, BFacets.NULL, null);

    /*-
     * pollFrequency
     * @type javax.baja.driver.util.BPollFrequency
     * @default BPollFrequency.normal
     */
    public static final Property                  pollFrequency               =
                                                                                newProperty(
                                                                                                       0,
                                                                                                       BPollFrequency.normal,
                                                                                                       null);

    public BPollFrequency getPollFrequency() {
        return (BPollFrequency) get(pollFrequency);
    }

    public void setPollFrequency(final BPollFrequency v) {
        set(pollFrequency, v, null);
    }

    /*-
     * pointInfo
     * @type com.honeywell.panelbus.point.BPanelbusPointInfo
     * @default new BPanelbusPointInfo()
     */
    public static final Property                  pointInfo                   =
                                                                                newProperty(
                                                                                                       1,
                                                                                                       new BPanelbusPointInfo(),
                                                                                                       null);

    // pointInfo carries the point's address; a null address keeps the proxy out of polling and
    // makes doWrite fail.
    public BPanelbusPointInfo getPointInfo() {
        return (BPanelbusPointInfo) get(pointInfo);
    }

    public void setPointInfo(final BPanelbusPointInfo v) {
        set(pointInfo, v, null);
    }

    /*-
     * config
     * @type com.honeywell.panelbus.config.BPanelbusPointConfig
     * @default new BPanelbusNullPointConfig()
     */
    public static final Property                  config                      =
                                                                                newProperty(
                                                                                                       0,
                                                                                                       new BPanelbusNullPointConfig(),
                                                                                                       null);

    // The config's class decides the behaviour elsewhere: analog-input configs enable read and
    // write conversion and sensor-fail handling, and custom-sensor configs also supply the
    // conversion table.
    public BPanelbusPointConfig getConfig() {
        return (BPanelbusPointConfig) get(config);
    }

    public void setConfig(final BPanelbusPointConfig v) {
        set(config, v, null);
    }

    /*-
     * description
     * @type String
     * @default ""
     * @facets { @Facet("BFacets.make(BFacets.FIELD_WIDTH, BInteger.make(80))")
     * }
     */
    public static final Property                  description                 =
                                                                                newProperty(
                                                                                                       0,
                                                                                                       "",
                                                                                                       BFacets
                                                                                                               .make(
                                                                                                                     BFacets.FIELD_WIDTH,
                                                                                                                     BInteger
                                                                                                                             .make(
                                                                                                                                   80)));

    public String getDescription() {
        return getString(description);
    }

    public void setDescription(final String v) {
        setString(description, v, null);
    }

    /*-
     * configFault
     * @type boolean
     * @default false
     */
    public static final Property                  configFault                 =
                                                                                newProperty(
                                                                                                       5,
                                                                                                       false,
                                                                                                       null);

    // Set by configFail and cleared by configOk; while set, doWrite fails with the fault cause and
    // pollData ignores polled values whenever a fault cause is also present.
    public boolean getConfigFault() {
        return getBoolean(configFault);
    }

    public void setConfigFault(final boolean v) {
        setBoolean(configFault, v, null);
    }

    /*-
     * prevConfigFaultcause
     * @type String
     * @default ""
     */
    public static final Property                  prevConfigFaultcause        =
                                                                                newProperty(
                                                                                                       5,
                                                                                                       "",
                                                                                                       null);

    public String getPrevConfigFaultcause() {
        return getString(prevConfigFaultcause);
    }

    public void setPrevConfigFaultcause(final String v) {
        setString(prevConfigFaultcause, v, null);
    }

//region Type

    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BPanelbusProxyExt.class);

//endregion Type

//region Fields
    private int                  previousAddress               = 0;

    // Disabled state last acted on; changed compares against it so that status changes which leave
    // the disabled bit alone do not re-register polling.
    private boolean              previousDisabled              = false;

    // Set by writeFail on each failure from the '@' prefix of the cause and reported through
    // logWriteFail().
    private boolean              logWriteFail                  = true;

    // Non-null only between registerPollGroup and unregisterPollGroup; registerPollGroup tests it
    // to avoid registering twice.
    private BBasicPollGroup      pollGroup                     = null;

    // Set only when getAlarmPollGroupType returns a type; cleared together with pollGroup.
    private BPanelbusAlarmPollGroup alarmPollGroup                = null;

    // True while the module last reported override code 2 or 3, or when steady state found the
    // point at priority level 1; write reads it to decide whether a level-1 emergency value is
    // stale.
    private boolean              overridden                    = false;

    // Paired with lastFaultcause so that readFault raises a given cause on the point only once;
    // readOk clears both when a good value arrives.
    private boolean              readFault                     = false;

    // True from the moment a write is posted until doWrite finishes successfully, so a failed
    // write leaves it set; reported through changed().
    private boolean              changed                       = false;

    private String               lastFaultcause                = null;

    // Held for callers only; nothing in this class reads it.
    private BPanelbusPointAddress prevCloseTerm                 = null;

    // Both custom-sensor flags are cleared at the start of each accepted poll and set only by the
    // snap-on analog checks in pollData, so they describe the latest reading.
    private boolean              isCustomSensorOpenCiruit      = false;

    private boolean              isCustomSensorShortCiruit     = false;

    // Slot name looked up on the parent point in readOk, so any parent that has such a slot is
    // handled, not only Panelbus point classes.
    private static final String  OVERRIDE_VALUE                = "overrideValue";

    public static final BasicContext CONFIG_UPDATE               = new BasicContext();

//endregion Fields

//region BIDeviceExt
    public final BPanelbusNetwork getPanelbusNetwork() {
        // Plain casts: a network, device or device ext of another class throws ClassCastException.
        return (BPanelbusNetwork) getNetwork();
    }

    public final BPanelbusDevice getPanelbusDevice() {
        return (BPanelbusDevice) getDevice();
    }

    public final BPanelbusPointDeviceExt getPanelbusPointDeviceExt() {
        return (BPanelbusPointDeviceExt) getDeviceExt();
    }

    // Holds the address ordinal, not the point address returned by getPointAddress.
    public int getPreviousAddress() {
        return previousAddress;
    }

    public int getPointAddress() {
        return getPointInfo().getAddress().getPointAddress();
    }

    public Type getDeviceExtType() {
        return BPanelbusPointDeviceExt.TYPE;
    }

//endregion BIDeviceExt

//region Lifecycle
    public void started() throws Exception {
        // The parent lifecycle runs first so the status read below is the started status.
        super.started();

        // Seeds the values that changed() compares against, so only later edits to address or
        // disabled state count as changes.
        previousAddress = getPointInfo().getAddress().getOrdinal();
        previousDisabled = this.getStatus().isDisabled();

        // Registration does nothing while the address is null, because getPollGroupCode then
        // returns null.
        registerPollGroup();
    }

    @Override
    public void atSteadyState() throws Exception {
        // Runs after the station has settled, so the device ext is told about the point once its
        // parent point exists.
        super.atSteadyState();

        if (this.getParentPoint() != null) {
            getPanelbusPointDeviceExt().handlePointChanged(getParentPoint());

            if (this.getParentPoint().isWritablePoint()) {
                // Seeds overridden from the current priority level so that a write before the
                // first poll does not treat an existing level-1 value as stale and reset the
                // emergency.
                overridden = ((BIWritablePoint) getParentPoint()).getActiveLevel().equals(BPriorityLevel.level_1);
            }
        }

    }

    public void stopped() throws Exception {
        // Leaves the poll groups before the parent stops, so no poll reaches a stopped proxy.
        unregisterPollGroup();

        super.stopped();
    }

    // Nulls each field after unregistering, so a second call does nothing and registerPollGroup
    // can join again later.
    public void unregisterPollGroup() {
        if (pollGroup != null) {
            pollGroup.unregisterProxy(this);
            pollGroup = null;
        }
        if (alarmPollGroup != null) {
            alarmPollGroup.unregisterProxy(this);
            alarmPollGroup = null;
        }
    }

    // Needs a non-null poll group code, that is a set address; the null check on pollGroup
    // prevents double registration. The initial readSubscribed is allowed to fail without undoing
    // the registration. The alarm group is joined only when the subclass names an alarm poll group
    // type, and only through this addressed path.
    public void registerPollGroup() {
        if (getPollGroupCode() != null) {
            if (pollGroup == null) {
                pollGroup = BBasicPollGroup.getPollGroup(this);
                pollGroup.registerProxy(this);
                try {
                    pollGroup.readSubscribed(this);
                } catch (Exception e) {// swallow
                }

            }
            if (getAlarmPollGroupType() != null && alarmPollGroup == null) {
                alarmPollGroup = BPanelbusAlarmPollGroup.getPollGroup(this);
                alarmPollGroup.registerProxy(this);
                try {
                    alarmPollGroup.readSubscribed(this);
                } catch (Exception e) {// swallow
                }
            }
        }

    }

    // A proxy may sit only under a control point whose own parent is either the point device ext
    // or a point folder; every other placement is refused.
    public boolean isParentLegal(BComponent parent) {
        if (parent instanceof BControlPoint) {
            // old parent folder
            if (parent.getParent() instanceof BPanelbusPointDeviceExt) {
                return true;
            }
            // new parent folder
            if (parent.getParent() instanceof BPanelbusPointFolder) {
                return true;
            }
            return false;
        }
        return false;
    }

//endregion Lifecycle

//region BBasicProxyExt
//region Update
    public Object getPollGroupCode() {
        // A null address returns null, which keeps registerPollGroup from joining any group.
        if (getPointInfo().getAddress().isNull()) {
            return null;
        }

        try {
            // The device itself serves as the grouping code; if looking it up throws, the parent's
            // code is used.
            return getPanelbusDevice();
        } catch (Exception e) {
            return super.getPollGroupCode();
        }
    }

    // Subclasses return the poll group type for their point kind.
    public abstract Type getPollGroupType();

    // Returning null keeps the proxy out of the alarm poll group.
    public abstract Type getAlarmPollGroupType();

    // Writable enabled points stay subscribed so their writes are handled; all others follow the
    // parent's rule.
    public boolean isSubscribedDesired() {
        if ((this.getParentPoint().isWritablePoint()) && this.getEnabled()) {
            return true;
        } else {
            return super.isSubscribedDesired();
        }
    }

//endregion Update
//region Write

    public boolean write(Context cx) throws Exception {

        // Every path returns false; the write is carried out later by doWrite on the network's
        // write thread. Contexts are compared by their string form.
        if (cx != null) {
            // writes caused by the max write time are ignored
            if (cx.toString().equals(BTuningPolicy.maxWriteTimeContext.toString())) {
                return false;
            }
        }

        if (this.getParentPoint().isWritablePoint()) {
            // A null-status value means nothing is commanded, so nothing is queued.
            BStatusValue out = getWriteValue();
            if (out.getStatus().isNull()) {
                return false;
            }

            // When the device is in manual override mode, activeLevel comes from the status facet,
            // defaulting to 0, and emergency is true when the point holds an emergency override
            // value.
            if (getPanelbusDevice().getManualOverride()) {
                int activeLevel = out.getStatus().geti("activeLevel", 0);
                boolean emergency =
                                    isBoolean()
                                            ? !((BPanelbusBooleanWritable) this.getParentPoint()).getEmergencyOverrideValue()
                                                    .getStatus().isNull()
                                            : !((BPanelbusNumericWritable) this.getParentPoint()).getEmergencyOverrideValue()
                                                    .getStatus().isNull();

                // Level 1 with no module override and no stored emergency value is stale, so the
                // emergency level is cleared before the write is decided.
                if (!overridden && !emergency && activeLevel == 1) {
                    if (isBoolean()) {
                        ((BPanelbusBooleanWritable) this.getParentPoint()).resetEmergency();
                    } else if (isNumeric()) {
                        ((BPanelbusNumericWritable) this.getParentPoint()).resetEmergency();
                    }
                }

                // A point still at level 1 keeps the module's manual value, so no write is queued.
                if (((BIWritablePoint) this.getParent()).getActiveLevel().equals(BPriorityLevel.level_1)) {
                    return false;
                }
            }

            BBasicNetwork network = (BBasicNetwork) getNetwork();
            // Only non-fault values are traced.
            if (network.getLog().isTraceOn() && !out.getStatus().isFault()) {
                network.getLog().trace("Write <" + this + "> " + out);
            }

            try {
                // Marked before posting so changed() already reports the pending write; if posting
                // throws, the flag stays set and the failure is reported through writeFail and the
                // log.
                changed = true;
                network.postWrite(new BasicWriteAsyncRequest(this, out));
            } catch (Exception e) {
                writeFail(PanelbusToolkit.getText("PanelbusProxyExt.postWriteFail") + ": " + e);
                network.getLog().error("Could not post write for " + getParent().getName(), e);
            }

        }
        return false;
    }

    // Only numeric points with an analog-input config convert; every other value passes through
    // unchanged, for example 21.5 stays 21.5.
    public double convertWriteValue(double value) {

        if (this.isNumeric() && (this.getConfig() != null) && (this.getConfig() instanceof BPanelbusAnalogInputConfig)) {
            return ((BPanelbusAnalogInputConfig) this.getConfig()).convertWriteValue(value);
        }
        return value;
    }

    public void doWrite(BStatusValue out) {
        // Checks run in order, address, config fault, then value status, and the first failure
        // ends the write with its cause.
        if (this.getPointInfo().getAddress().isNull()) {
            writeFail(PanelbusToolkit.getText("PanelbusProxyExt.undefinedAddress"));
            return;
        }

        if (getConfigFault()) {
            writeFail(getFaultCause());
            return;
        }

        if (out.getStatus().isNull()) {
            writeFail(PanelbusToolkit.getText("PanelbusProxyExt.invalidValue"));
            return;
        }
        // Sends no bytes itself: it triggers a poll of the registered group and then reports the
        // value as written.
        pollGroup.poll();
        writeOk(out);

        // Cleared only after writeOk, so any early return above leaves the write marked as
        // pending.
        changed = false;
    }

    protected boolean logWriteFail() {
        return logWriteFail;
    }

    @Override
    public void writeFail(String cause) {
        // a leading '@' marks a failure that is not to be logged
        if (!cause.startsWith("@")) {
            // With no '@' prefix the cause is passed on unchanged and logging stays on; for
            // example "@busy" becomes "busy" with logWriteFail false.
            logWriteFail = true;
        } else {
            cause = cause.substring(1);
            logWriteFail = false;
        }
        super.writeFail(cause);
    }

    // Does nothing while the proxy is not registered.
    public void poll() {
        if (pollGroup != null) {
            pollGroup.poll();
        }
    }

    public void pollData(PanelbusPointValue value) {
        // a configuration fault stays until the configuration is fixed
        if (!getFaultCause().isEmpty() && getConfigFault()) {
            return;
        }

        // Cleared for every accepted poll so stale circuit flags do not outlive the reading that
        // set them.
        isCustomSensorOpenCiruit = false;
        isCustomSensorShortCiruit = false;

        if (isBoolean()) {
            // Any positive value reads as true: 1.0 or 0.5 give true, 0.0 or -1.0 give false.
            boolean val = value.getValue() > 0.0;
            if (this.getParentPoint().isWritablePoint()) {
                BPanelbusBooleanWritable writable = (BPanelbusBooleanWritable) this.getParentPoint();
                // override codes 2 and 3 report a manual override on the module
                if (value.getOverride() != 3 && value.getOverride() != 2) {
                    // Module in automatic mode: at level 1 a missing emergency value clears the
                    // emergency, otherwise the stored emergency value is applied again when in1
                    // differs from it; below level 1 a stored emergency value is applied again.
                    overridden = false;
                    setHoaModeOnSnapOnPoint(overridden);
                    if (((BIWritablePoint) this.getParent()).getActiveLevel().equals(BPriorityLevel.level_1)) {
                        if (writable.getEmergencyOverrideValue().getStatus().isNull()) {
                            writable.resetEmergency();
                        } else if (writable.getIn1().getValue()
                                != ((BStatusBoolean) writable.getEmergencyOverrideValue()).getBoolean()) {
                            writable.setEmergency(((BStatusBoolean) writable.getEmergencyOverrideValue()).getBoolean());
                        }
                    } else if (!writable.getEmergencyOverrideValue().getStatus().isNull()) {
                        writable.setEmergency(((BStatusBoolean) writable.getEmergencyOverrideValue()).getBoolean());
                    }
                } else {
                    // Module in manual mode: its value is copied into the emergency level unless
                    // the point is already at level 1 with the same in1 value.
                    overridden = true;
                    setHoaModeOnSnapOnPoint(overridden);
                    if (!((BIWritablePoint) this.getParent()).getActiveLevel().equals(BPriorityLevel.level_1)
                            || writable.getIn1().getValue() != val) {
                        writable.setEmergency(val);
                    }
                }
            }
            // The polled value is reported for both writable and read-only boolean points.
            readOk(new BStatusBoolean(val));
        } else if (isNumeric()) {
            double readValue = value.getValue();
            if (getConfig() instanceof BPanelbusAnalogInputConfig) {
                // Snap-on configs are checked in order open circuit, then short circuit, so a
                // resistive reading above the table is open and one below it is short; the flag is
                // also written into value so the read-only branch below reports it.
                readValue = ((BPanelbusAnalogInputConfig) getConfig()).convertReadValue(readValue);
                if ((getConfig() instanceof BPBSnaponIOAnalogInputConfig)
                        && (isOpenCircuitAlarmForCustomSensorVoltageCurrentType(readValue)
                                || isOpenCircuitAlarmForCustomSensorResistiveType(readValue))) {
                    isCustomSensorOpenCiruit = true;
                    value.setOpenCircuit(true);
                } else if ((getConfig() instanceof BPBSnaponIOAnalogInputConfig)
                        && isShortCircuitAlarmForCustomSensorResistiveType(readValue)) {
                    isCustomSensorShortCiruit = true;
                    value.setShortCircuit(true);
                }
            }

            // Same override handling as the boolean branch, using the converted reading.
            if (this.getParentPoint().isWritablePoint()) {
                BPanelbusNumericWritable writable = (BPanelbusNumericWritable) this.getParentPoint();
                if (value.getOverride() != 3 && value.getOverride() != 2) {
                    overridden = false;
                    setHoaModeOnSnapOnPoint(overridden);
                    if (((BIWritablePoint) this.getParent()).getActiveLevel().equals(BPriorityLevel.level_1)) {
                        if (writable.getEmergencyOverrideValue().getStatus().isNull()) {
                            writable.resetEmergency();
                        } else if (writable.getIn1().getValue()
                                != ((BStatusNumeric) writable.getEmergencyOverrideValue()).getNumeric()) {
                            writable.setEmergency(((BStatusNumeric) writable.getEmergencyOverrideValue()).getNumeric());
                        }
                    } else if (!writable.getEmergencyOverrideValue().getStatus().isNull()) {
                        writable.setEmergency(((BStatusNumeric) writable.getEmergencyOverrideValue()).getNumeric());
                    }
                } else {
                    overridden = true;
                    setHoaModeOnSnapOnPoint(overridden);
                    if (!((BIWritablePoint) this.getParent()).getActiveLevel().equals(BPriorityLevel.level_1)
                            || writable.getIn1().getValue() != readValue) {
                        writable.setEmergency(readValue);
                    }
                }
                // Writable numeric points report the converted reading as ok; the circuit flags
                // are checked only on the read-only path.
                readOk(new BStatusNumeric(readValue, BStatus.ok));
            } else if (value.isOpenCircuit()) {
                // Open circuit is checked before short circuit, so a value with both flags reports
                // open.
                readFault(PanelbusToolkit.getText("proxy.error.opencircuit"));
            } else if (value.isShortCircuit()) {
                readFault(PanelbusToolkit.getText("proxy.error.shortcircuit"));
            } else {
                readOk(new BStatusNumeric(readValue, BStatus.ok));
            }
        } else {
            // Reached when the parent's output is neither boolean nor numeric, for example an enum
            // or string point.
            readFault(PanelbusToolkit.getText("proxy.error.wrongpointtype"));
        }
    }

    // resistive custom sensor: a value above the highest linearization point is an open circuit
    private boolean isOpenCircuitAlarmForCustomSensorResistiveType(double readValue) {
        // Compares against the x of the last point of the sorted table; with points at x 100 to
        // 5000, a reading of 5200 counts as open when the sensor is resistive.
        Array<BTabularConversion.XYPoint> linearizationPoints =
                ((BPBSnaponIOAnalogInputConfig) getConfig()).getLinearization().getPoints();
        Array<BTabularConversion.XYPoint> sortedLinearizationPoints = linearizationPoints.sort();
        return ((BPBSnaponIOAnalogInputConfig) getConfig()).isCustomSensorResistiveType()
                && readValue > sortedLinearizationPoints.get(linearizationPoints.size() - 1).x();
    }

    // voltage or current custom sensor: a value below the lowest linearization point is an open circuit
    private boolean isOpenCircuitAlarmForCustomSensorVoltageCurrentType(double readValue) {
        // Compares against the x of the first point of the sorted table; with a lowest x of 2.0, a
        // voltage or current reading of 0.3 counts as open.
        Array<BTabularConversion.XYPoint> sortedLinearizationPoints =
                ((BPBSnaponIOAnalogInputConfig) getConfig()).getLinearization().getPoints().sort();
        return (((BPBSnaponIOAnalogInputConfig) getConfig()).isCustomSensorCurrentType()
                || ((BPBSnaponIOAnalogInputConfig) getConfig()).isCustomSensorVoltageType())
                && readValue < sortedLinearizationPoints.get(0).x();
    }

    // resistive custom sensor: a value below the lowest linearization point is a short circuit
    private boolean isShortCircuitAlarmForCustomSensorResistiveType(double readValue) {
        // Same lower bound as the voltage and current check, applied to resistive sensors; with a
        // lowest x of 100, a reading of 40 counts as short.
        Array<BTabularConversion.XYPoint> sortedLinearizationPoints =
                ((BPBSnaponIOAnalogInputConfig) getConfig()).getLinearization().getPoints().sort();
        return ((BPBSnaponIOAnalogInputConfig) getConfig()).isCustomSensorResistiveType()
                && readValue < sortedLinearizationPoints.get(0).x();
    }

    // Called on every poll with the current override state; parents that are not ISnaponIOPoint
    // are left alone.
    protected void setHoaModeOnSnapOnPoint(boolean hand) {
        BControlPoint parentPoint = this.getParentPoint();
        if (parentPoint instanceof ISnaponIOPoint) {
            ISnaponIOPoint snaponIOPoint = (ISnaponIOPoint) parentPoint;
            if (hand) {
                snaponIOPoint.setHOA(BHonPointHoaMode.hand);
            } else {
                snaponIOPoint.setHOA(BHonPointHoaMode.auto);
            }
        }
    }

//region Write Status
    public void readFault(String cause) {
        // Panelbus control points get fault tracking; any other parent simply has readFail called
        // on every call.
        BControlPoint point = this.getParentPoint();
        if (point instanceof BIPanelbusControlPoint) {
            // While the point's override value is overridden, the fault is neither raised nor
            // recorded.
            if (!((BIPanelbusControlPoint) point).getOverrideValue().getStatus().isOverridden()) {
                // Raises only on a new fault or a changed cause: a second "open circuit" is
                // ignored, but a following "short circuit" is raised.
                if (!readFault || !cause.equals(lastFaultcause)) {
                    BStatusValue readValue = getReadValue();
                    // With sensor fail enabled and an invalidValue slot present in the config,
                    // that number becomes the value passed to raiseFault.
                    if ((getConfig() instanceof BPanelbusAnalogInputConfig)
                            && ((BPanelbusAnalogInputConfig) getConfig()).getSensorFail()
                            && (getConfig().get("invalidValue") != null)) {
                        readValue.setValueValue(BDouble.make(((BDouble) getConfig().get("invalidValue")).getDouble()));
                    }

                    readFail(cause);
                    ((BIPanelbusControlPoint) point).raiseFault(readValue, cause);

                    // Recorded after raising so the next identical cause is suppressed until
                    // readOk clears it.
                    readFault = true;
                    lastFaultcause = cause;
                }
            }
        } else {
            readFail(cause);
        }
    }

    @Override
    public BProxyConversion getConversion() {
      // Custom-sensor analog configs convert through their linearization table, provided that slot
      // holds a BTabularConversion; everything else uses the proxy's own conversion.
      BPanelbusPointConfig pointConfig = getConfig();
      if (pointConfig instanceof BPanelbusAnalogInputConfig) {
        BPanelbusAnalogInputConfig analogConfig = (BPanelbusAnalogInputConfig)pointConfig;
        if (analogConfig.isCustomSensorType()) {
          BValue linearizationValue = analogConfig.get("linearization");
          if (linearizationValue instanceof BTabularConversion) {
            return (BTabularConversion)linearizationValue;
          }
        }
      }
      return super.getConversion();
    }
    
    public void readOk(BStatusValue newValue) {
        BControlPoint point = this.getParentPoint();

        // An active override on the parent is kept: a new value that is not itself overridden is
        // dropped.
        BValue value = point.get(OVERRIDE_VALUE);
        if (value instanceof BStatusValue) {
            BStatusValue panelbusPointOverrideValue = (BStatusValue) value;
            if (panelbusPointOverrideValue.getStatus().isOverridden() && !newValue.getStatus().isOverridden()) {
                // a non-overridden value must not replace an active override
                return;
            }
        }

        // Fault clearing, override handling and offset apply only to numeric Panelbus points;
        // boolean and other points go straight to the parent.
        if ((point instanceof BPanelbusNumericPoint) && (point instanceof BIPanelbusControlPoint)) {
            // The raised fault is cleared when a value arrives that is not a fault, or the point
            // is overridden, unless the new value carries an unacknowledged alarm.
            if (readFault && (!newValue.getStatus().isFault() || ((BIPanelbusControlPoint) point).getOverrideValue()
                    .getStatus().isOverridden()) && !newValue.getStatus().isUnackedAlarm()) {
                ((BIPanelbusControlPoint) point).resetFault();

                readFault = false;
                lastFaultcause = null;
            }

            // an overridden point takes its value from the override value, converted to the device side
            if (((BIPanelbusControlPoint) point).getOverrideValue().getStatus().isOverridden()) {
                // Converts the override value into newValue in device units; if the conversion
                // throws, the override value itself is passed on.
                try {
                    getConversion().convertProxyToDevice(this, ((BIPanelbusControlPoint) point).getOverrideValue(), newValue);
                } catch (Exception e) {
                    newValue = ((BIPanelbusControlPoint) point).getOverrideValue();
                }
            } else {
                // apply the configured offset to the polled value
                newValue = applyOffsetForLegacyPanelbus(newValue);
            }
        }

        // The value passed here is what the parent applies to the point, after any override or
        // offset substitution above.
        super.readOk(newValue);
    }

//endregion Write Status

    /**
     * @param newValue
     * @return
     */
    private BStatusValue applyOffsetForLegacyPanelbus(BStatusValue newValue) {

        BStatusValue newValueCopy = (BStatusValue)newValue.newCopy();
         
        if ((this instanceof BPanelbusAnalogInputProxyExt) && 
            !(this instanceof BPBSnaponIOAnalogInputProxyExt) && 
            (((BPanelbusAnalogInputProxyExt)this).getOffset() != 0) ) 
        {  
            BStatusNumeric newValueDevice = new BStatusNumeric();
            double offset_val;
            BStatusNumeric newValueProxy = new BStatusNumeric();
            PanelbusToolkit.trace("PanelbusProxyExt.readOk() Offset: " + ((BPanelbusAnalogInputProxyExt)this).getOffset());
            try{
              PanelbusToolkit.trace("PanelbusProxyExt.readOk()->convertDeviceToProxy before{newValueProxy=" + newValueProxy + ", newValue=" + newValueCopy + "}");
              // Converts into a fresh numeric so the copy stays in device units until the final
              // step.
              getConversion().convertDeviceToProxy(this, newValueCopy, newValueProxy); 
              PanelbusToolkit.trace("PanelbusProxyExt.readOk()->convertDeviceToProxy after{newValueProxy=" + newValueProxy + ", newValue=" + newValueCopy + "}");
              
              offset_val = ((BPanelbusAnalogInputProxyExt)this).getOffset();
              // The offset is added in proxy units, not device units.
              newValueProxy.setValue(newValueProxy.getValue() + offset_val);
              PanelbusToolkit.trace("PanelbusProxyExt.readOk() add offset of " +  offset_val + ", newValueProxy=" + newValueProxy + "}");
              
              // Only this last step changes the copy, so a conversion that throws leaves the
              // returned copy equal to the input.
              getConversion().convertProxyToDevice(this, newValueProxy, newValueDevice);
              ((BStatusNumeric)newValueCopy).setValue(newValueDevice.getValue());
            }
            catch (Exception e) 
            {
              //leave the value unchanged
              PanelbusToolkit.trace("could not convert value " + newValueCopy + " because:" + e.getMessage()); 
            }
          }
       
       return newValueCopy;      
        
    }

    // An empty or null cause while the device is in fault takes the device's cause instead, and
    // sets the FAULT bit when that cause is non-empty.
    public void setFaultCause(String cause) {
        //  check for device fault
        if ((null != getDevice()) && getDevice().isFault() && (null == cause || cause.isEmpty())) {
            cause = getDevice().getFaultCause();
            if (!cause.isEmpty()) {
                setStatus(BStatus.make(getStatus().getBits() | BStatus.FAULT));
            }
        }

        super.setFaultCause(cause);

        // Fatal faults are also written to the driver error log.
        if (isFatalFault()) {
            PanelbusToolkit.error(cause);
        }
    }

//endregion BBasicProxyExt

//region Utils
    protected boolean isBoolean() {
        // Both type tests read the parent's current output value, so a point whose output is
        // neither boolean nor numeric fails both.
        return this.getParentPoint().getOutStatusValue() instanceof BStatusBoolean;
    }

    protected boolean isNumeric() {
        return this.getParentPoint().getOutStatusValue() instanceof BStatusNumeric;
    }

//endregion Utils

//region IIOProxyExt
    public boolean changed() {
        // Reports whether a posted write has not yet finished successfully in doWrite.
        return changed;
    }

    public BPanelbusPointType getPointType() {
        // Starts at DEFAULT, which is also the result when a universal point's proxy matches none
        // of the snap-on classes below.
        BPanelbusPointType panelbusPointType = BPanelbusPointType.DEFAULT;
        BPanelbusPointInfo pointInfo = getPointInfo();
        // Non-universal types come straight from pointInfo; universal ones are narrowed by proxy
        // class, so a snap-on current output on a universalInputOutput point gives
        // universalIO_analogOutput.
        if ((pointInfo.getPointType() != BPanelbusPointType.universalInputOutput)
                && (pointInfo.getPointType() != BPanelbusPointType.universalInput)) {
            panelbusPointType = getPointInfo().getPointType();
        } else {
            if (this instanceof BPBSnaponIOAnalogInputProxyExt) {
                panelbusPointType = BPanelbusPointType.universalIO_analogInput;
            } else {
                if ((this instanceof BPBSnaponIOVoltageOutputProxyExt)
                        || (this instanceof BPBSnaponIOModulatingOutputProxyExt)
                        || (this instanceof BPBSnaponIOCurrentOutputProxyExt)) {
                    panelbusPointType = BPanelbusPointType.universalIO_analogOutput;
                } else {
                    if ((this instanceof BPBSnaponIOBinaryInputProxyExt)
                            || (this instanceof BPBSnaponIOCounterInputProxyExt)) {
                        panelbusPointType = BPanelbusPointType.universalIO_digitalInput;
                    } else {
                        if (this instanceof BPBSnaponIOBinaryOutputProxyExt) {
                            panelbusPointType = BPanelbusPointType.universalIO_relayOutput;
                        }
                    }
                }
            }
        }

        return panelbusPointType;
    }

//region prevCloseTerm
    public BPanelbusPointAddress getPrevCloseTerm() {
        return prevCloseTerm;
    }

    public void setPrevCloseTerm(BPanelbusPointAddress prevCloseTerm) {
        this.prevCloseTerm = prevCloseTerm;
    }

//endregion prevCloseTerm

    /**
     * @param cause
     */
    public void configFail(String cause) {
        // The fault flag is set before readFault so the next pollData sees it together with the
        // new fault cause and skips polled values.
        setConfigFault(true);
        readFault(cause);
        if (isRunning() && !(getPointInfo().getAddress().isNull())) {
            // Removes the proxy from the group found by lookup; the pollGroup field is left as it
            // is.
            BBasicPollGroup.getPollGroup(this).unregisterProxy(this);
        }
    }

    public void configOk() {
        setConfigFault(false);
        // Clears the read state, then rejoins polling only if running and addressed, since
        // unaddressed points are never polled.
        readReset();
        if (isRunning() && !(getPointInfo().getAddress().isNull())) {
            //it's not using polling if address unset
            BBasicPollGroup.getPollGroup(this).registerProxy(this);
        }
        // Write-capable modes also call writablePointActionInvoked once the fault is cleared.
        if (getMode().isWrite()) {
            writablePointActionInvoked();
        }
    }

//endregion IIOProxyExt

    public BAlarmSourceExt getAlarmExtension() {
        // Returns the first alarm source extension on the parent point, or null when there is
        // none.
        BControlPoint point = this.getParentPoint();
        for (BPointExtension ext : point.getExtensions()) {
            if (ext instanceof BAlarmSourceExt) {
                return ((BAlarmSourceExt) ext);
            }
        }
        return null;
    }

    // Reflects only the most recent accepted poll.
    public boolean isCustomSensorOpenCiruit() {
        return isCustomSensorOpenCiruit;
    }

    public boolean isCustomSensorShortCiruit() {
        return isCustomSensorShortCiruit;
    }
    
    @Override

    public void changed(Property property, Context context) {

        // The parent's handling runs first; the address and enable logic below runs only while
        // running and with a parent point.
        super.changed(property, context);

        if (isRunning()) {
            //handle changed

            if (getParentPoint() != null) {

                if (property == status) //react to the point being enabled or disabled
                {
                    // Acts only when the disabled bit actually flips: disabling leaves polling,
                    // enabling rejoins it, and the device ext and device are told either way.
                    if (getStatus().isDisabled() != previousDisabled) {
                        getPanelbusPointDeviceExt().handlePointChanged(getParentPoint());
                        previousDisabled = getStatus().isDisabled();

                        if (previousDisabled) {
                            unregisterPollGroup();
                        } else {
                            registerPollGroup();
                        }

                        getPanelbusDevice().configurationChanged();
                    }

                    // Any status change ends here.
                    return;
                }

                // Compares ordinals, so a pointInfo edit that keeps the same address ordinal, such
                // as a bus number change, does not count as a readdress.
                if (property == pointInfo && getPointInfo().getAddress().getOrdinal() != previousAddress) {
                    handleUpdateAddress(getPointInfo().getAddress());
                }
            }
        }

    }

    // A null address leaves polling; a new non-null address does not rejoin here. The new ordinal
    // is recorded and the device ext and device are notified in every case.
    public void handleUpdateAddress(BPanelbusPointAddress address) {
        if (address.isNull()) {
            unregisterPollGroup();
        }

        previousAddress = address.getOrdinal();
        getPanelbusPointDeviceExt().handlePointChanged(getParentPoint());
        getPanelbusDevice().configurationChanged();
    }

    public void updateTechnicalAddress(BPanelbusDevice device) {
        BPanelbusPointInfo pointInfo = this.getPointInfo();
        try {
            // The bus number comes from the network's port config; if that lookup throws, the
            // device's ancestors are searched instead.
            pointInfo.setBusNumber(device.getPanelbusNetwork().getPanelbusPortConfig().getPanelbusPort());
        } catch (Exception e) {
            BComplex parent = device.getParent();
            // Skips any depth of device folders to reach the network above the device.
            while (parent instanceof BDeviceFolder) {
                parent = parent.getParent();
            }

            // Without a network above the folders the bus number stays as it was.
            if (parent instanceof BDeviceNetwork) {
                pointInfo.setBusNumber(((BPanelbusNetwork) parent).getPanelbusPortConfig().getPanelbusPort());
            }
        }

        // Module address and model are always copied from the device, and the info is written back
        // through setPointInfo.
        pointInfo.setModuleAddress(device.getAddress());
        pointInfo.setModuleModel(device.getModel());
        this.setPointInfo(pointInfo);
    }
}
