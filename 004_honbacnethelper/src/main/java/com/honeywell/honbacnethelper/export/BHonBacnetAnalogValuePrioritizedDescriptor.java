package com.honeywell.honbacnethelper.export;

import com.honeywell.honbacnethelper.export.enums.BHonBacnetEngineeringUnits;
import com.honeywell.honbacnethelper.export.enums.BHonPointMode;
import com.honeywell.honbacnethelper.util.HonBacnetPointModeUtil;
import com.honeywell.honbacnethelper.util.HonBacnetUtil;
import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.AsnUtil;
import com.tridium.bacnet.asn.NErrorType;
import com.tridium.bacnet.asn.NReadPropertyResult;

import java.util.Vector;
import java.util.logging.Level;

import javax.baja.alarm.ext.BAlarmSourceExt;
import javax.baja.alarm.ext.BFaultAlgorithm;
import javax.baja.alarm.ext.fault.BOutOfRangeFaultAlgorithm;
import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.enums.BBacnetEngineeringUnits;
import javax.baja.bacnet.enums.BBacnetEventState;
import javax.baja.bacnet.enums.BBacnetPropertyIdentifier;
import javax.baja.bacnet.enums.BBacnetReliability;
import javax.baja.bacnet.export.BBacnetAnalogValuePrioritizedDescriptor;
import javax.baja.bacnet.io.BBacnetComm;
import javax.baja.bacnet.io.ErrorType;
import javax.baja.bacnet.io.PropertyValue;
import javax.baja.bacnet.point.BBacnetProxyExt;
import javax.baja.control.BControlPoint;
import javax.baja.control.BNumericPoint;
import javax.baja.control.BNumericWritable;
import javax.baja.driver.point.BProxyExt;
import javax.baja.naming.SlotPath;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BDouble;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BInteger;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;
import javax.baja.util.Lexicon;

@NiagaraType(agent = @AgentOn(types = "control:NumericWritable", requiredPermissions = "w"))
@NiagaraProperties({
		@NiagaraProperty(name = "pointMode", type = "BHonPointMode", defaultValue = "BHonPointMode.DEFAULT", flags = Flags.READONLY),
		@NiagaraProperty(name = "pointInFAL", type = "BBoolean", defaultValue = "BBoolean.make(false)", flags = Flags.READONLY),
		@NiagaraProperty(name = "pointPrecision", type = "baja:Integer", defaultValue = "BInteger.make(2)", flags = Flags.READONLY),
		@NiagaraProperty(name = "niagaraOverrideValueSave", type = "baja:StatusNumeric", defaultValue = "new BStatusNumeric(0, BStatus.nullStatus)", flags = Flags.READONLY | Flags.HIDDEN) })
public class BHonBacnetAnalogValuePrioritizedDescriptor extends BBacnetAnalogValuePrioritizedDescriptor
		implements BIHonBacnetCustomDescriptor {
	/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

	// ----------------------------------------------------------------------------
	// Property "pointMode"
	// ----------------------------------------------------------------------------

	/**
	 * Slot for the <code>pointMode</code> property.
	 * 
	 * @see com.honeywell.honbacnethelper.export.enums.BHonPointMode
	 */
	public static final Property pointMode = newProperty(Flags.READONLY, BHonPointMode.DEFAULT, null);

	/**
	 * Get the <code>pointMode</code> property.
	 * 
	 * @see com.honeywell.honbacnethelper.export.enums.BHonPointMode
	 */
	public BHonPointMode getPointMode() {
		return (BHonPointMode) get(pointMode);
	}

	/**
	 * Set the <code>pointMode</code> property.
	 * 
	 * @see com.honeywell.honbacnethelper.export.enums.BHonPointMode
	 */
	@Override
	public void setPointMode(BHonPointMode v) {
		set(pointMode, v, null);
	}

	// ----------------------------------------------------------------------------
	// Property "pointInFAL"
	// ----------------------------------------------------------------------------

	/**
	 * Slot for the <code>pointInFAL</code> property.
	 * 
	 * @see javax.baja.sys.BBoolean
	 */
	public static final Property pointInFAL = newProperty(Flags.READONLY, BBoolean.make(false).getBoolean(), null);

	/**
	 * Get the <code>pointInFAL</code> property.
	 * 
	 * @see javax.baja.sys.BBoolean
	 */
	public boolean getPointInFAL() {
		return getBoolean(pointInFAL);
	}

	/**
	 * Set the <code>pointInFAL</code> property.
	 * 
	 * @see javax.baja.sys.BBoolean
	 */
	@Override
	public void setPointInFAL(boolean v) {
		setBoolean(pointInFAL, v, null);
	}

	// ----------------------------------------------------------------------------
	// Property "pointPrecision"
	// ----------------------------------------------------------------------------

	/**
	 * Slot for the <code>pointPrecision</code> property.
	 * 
	 * @see javax.baja.sys.BInteger
	 */
	public static final Property pointPrecision = newProperty(Flags.READONLY, BInteger.make(2).getInt(), null);

	/**
	 * Get the <code>pointPrecision</code> property.
	 * 
	 * @see javax.baja.sys.BInteger
	 */
	public int getPointPrecision() {
		return getInt(pointPrecision);
	}

	/**
	 * Set the <code>pointPrecision</code> property.
	 * 
	 * @see javax.baja.sys.BInteger
	 */
	@Override
	public void setPointPrecision(int v) {
		setInt(pointPrecision, v, null);
	}
	
	// ----------------------------------------------------------------------------
	// Property "niagaraOverrideValueSave"
	// ----------------------------------------------------------------------------

	/**
	 * Slot for the <code>niagaraOverrideValueSave</code> property.
	 * <p>
	 * Saves the current Niagara override value on this point, which is a null
	 * status value by default.
	 * 
	 * @see javax.baja.status.BStatusNumeric
	 */
	public static final Property niagaraOverrideValueSave = newProperty(Flags.READONLY | Flags.HIDDEN,
			new BStatusNumeric(0, BStatus.nullStatus), null);

	/**
	 * Get the <code>niagaraOverrideValueSave</code> property.
	 * <p>
	 * Saves the current Niagara override value on this point, which is a null
	 * status value by default.
	 * 
	 * @see javax.baja.status.BStatusNumeric
	 */
	public BStatusNumeric getNiagaraOverrideValueSave() {
		return (BStatusNumeric) get(niagaraOverrideValueSave);
	}

	/**
	 * Set the <code>niagaraOverrideValueSave</code> property.
	 * <p>
	 * Saves the current Niagara override value on this point, which is a null
	 * status value by default.
	 * 
	 * @see javax.baja.status.BStatusNumeric
	 */
	public void setNiagaraOverrideValueSave(BStatusNumeric v) {
		set(niagaraOverrideValueSave, v, null);
	}

	// ----------------------------------------------------------------------------
	// Type
	// ----------------------------------------------------------------------------

	@Override
	public Type getType() {
		return TYPE;
	}

	/** Static type for this class instance as per Baja requirement. */
	public static final Type TYPE = Sys.loadType(BHonBacnetAnalogValuePrioritizedDescriptor.class);

	/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

	@Override
	public void started() throws Exception {
		try {
			super.started();
		} finally {
			HonBacnetUtil.getInstance().updateDescriptionSlot(this, description, getPoint());
		}
	}

	// ---------------------- Optional BACnet properties
	// ---------------------------------------
	@Override
	protected void addOptionalProps(Vector v) {
		super.addOptionalProps(v);
		// These custom property ids must match the cases in readOptionalProperty and
		// writeOptionalProperty.
		v.add(BDynamicEnum.make(1105)); // point mode
		v.add(BBacnetPropertyIdentifier.relinquishDefault);
		v.add(BDynamicEnum.make(713)); // point in FAL
		v.add(BDynamicEnum.make(1110)); // point precision
		v.add(BBacnetPropertyIdentifier.outOfService);

	}

	@Override
	protected PropertyValue readOptionalProperty(int pId, int ndx) {

		switch (pId) {
		// Relinquish Default is reported as the stored fallback for writable points, and as the
		// point's current out value for other points.
		case 104: // relinquish default
			BNumericPoint pt = (BNumericPoint) getPoint();
			if (pt instanceof BNumericWritable) {
				return new NReadPropertyResult(pId, ndx,
						AsnUtil.toAsnReal(((BNumericWritable) pt).getFallback().getValue()));
			}
			return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnReal(pt.getOut().getValue()));

		case 1105: // point mode
			return HonBacnetPointModeUtil.getInstance().readPointMode(pId, ndx, getPointMode());

		case 713: // point in FAL
			return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnBoolean(getPointInFAL()));

		case 1110: // point precision
			return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnUnsigned(getPointPrecision()));

		default:
			return super.readOptionalProperty(pId, ndx);
		}

	}

	@Override
	protected ErrorType writeOptionalProperty(int pId, int ndx, byte[] val, int pri) throws BacnetException {

		switch (pId) {

		case 104: // relinquish default
			// For writable points the write goes to the point's fallback through set. For other
			// numeric points it goes to the out-of-service extension's present value.
			if (getPoint() instanceof BNumericWritable) {
				BNumericWritable pt = (BNumericWritable) getPoint();
				pt.set(BDouble.make(AsnUtil.fromAsnReal(val)));
			} else if (getPoint() instanceof BNumericPoint) {
				getOosExt().setPresentValue(BDouble.make(AsnUtil.fromAsnReal(val)));
			}
			// After relinquish default is handled, the code falls through to the base write, so
			// both run.
			break;

		case 1105: // point mode is read-only
			// Error class 2 with code 85 is BACnet property / write-access-denied, which keeps
			// these custom properties read-only.
			return new NErrorType(2, 85);

		case 713: // point in FAL is read-only
			return new NErrorType(2, 85);
			
		case 1110: // point precision is read-only
			return new NErrorType(2, 85);
			
		}

		return super.writeOptionalProperty(pId, ndx, val, pri);
	}
	// ---------------------- Optional BACnet properties complete

	@Override
	public void statusChanged() {

		// The point is fetched before super.statusChanged() runs; the logging and mode update use
		// this reference.
		BControlPoint sourcePoint = getPoint();
		super.statusChanged();

		if (null != sourcePoint) {
			// The log line assumes the out value is a BStatusNumeric.
			HonBacnetUtil.LOG.log(Level.FINEST, lex.getText("pointStatusChanged",
					new Object[] { SlotPath.unescape(sourcePoint.getName()),
							Double.valueOf(((BStatusNumeric) (sourcePoint.getOutStatusValue())).getValue()),
							((BStatusNumeric) (sourcePoint.getOutStatusValue())).getStatus(),
							Boolean.valueOf(Sys.isStationStarted()) }));
			
			HonBacnetUtil.getInstance().handleStatusChangedForWritableDescriptors(sourcePoint, this);

			// handle point mode change
			if (!this.getPointMode().equals(
					HonBacnetPointModeUtil.getInstance().getPointModeBasedOnSourcePoint(sourcePoint.getOutStatusValue(), NOHOA))) {
				HonBacnetPointModeUtil.getInstance().updatePointModeOnCustomDescriptor(this, pointMode,
						sourcePoint.getOutStatusValue(), getObjectId(), NOHOA);
			}
		}
	}

	// ---------------------- Implementing methods of
	// BIHonBacnetCustomDescriptor ---------------------#
	@Override
	public void updateStatusValueLocalCopyAndLog(BStatusValue status, BControlPoint sourcePoint) {
		// The cast assumes callers pass numeric status values.
		setNiagaraOverrideValueSave((BStatusNumeric) status);
		HonBacnetUtil.LOG.log(Level.FINEST, lex.getText("localCopyUpdated",
				new Object[] { SlotPath.unescape(getName()), SlotPath.unescape(sourcePoint.getName()),
						getNiagaraOverrideValueSave() }));

	}

	@Override
	public BStatusValue getBacnetValueInSlot(String bacnetSlot) {
		// Throws ClassCastException if the named slot does not hold a BStatusNumeric.
		return (BStatusNumeric) get(bacnetSlot);
	}

	@Override
	public BStatusValue getNullStatusValueToBeUpdated() {
		return new BStatusNumeric(0, BStatus.nullStatus);
	}

	@Override
	public BStatusValue getBackedUpValueFromStation() {
		return getNiagaraOverrideValueSave();
	}

	// ---------------------- Implementing methods of
	// BIHonBacnetCustomDescriptor complete ---------------------#

	
	
	//METHODS for adding Reliability as one of the BACnet Object properties
	@Override
	/** When the Niagara point is in fault and its first alarm extension uses an
	 * out of range fault algorithm, sets the Reliability to under range or over range
	 * based on the fault limits; otherwise uses the default validation.
	 */
	protected void validate() {
		if (getPoint() == null) {
			super.validate();
			return;
		}
		// The point is assumed to be a numeric point, so the cast fails for any other point type.
		BStatusNumeric sn = ((BNumericPoint) getPoint()).getOut();
		BStatus s = sn.getStatus();
		if (s.isFault()) {
			// we will get the low value and high value from the FaultAlgorithm and
			// update the reliability reference property
			BAlarmSourceExt[] alarmExts = (BAlarmSourceExt[]) getPoint().getChildren(BAlarmSourceExt.class);
			if (alarmExts.length > 0) {
				BFaultAlgorithm faultAlgo = alarmExts[0].getFaultAlgorithm();
				if (faultAlgo instanceof BOutOfRangeFaultAlgorithm) {
					BOutOfRangeFaultAlgorithm outOfRangeFaultAlgo = (BOutOfRangeFaultAlgorithm) faultAlgo;
					double min = outOfRangeFaultAlgo.getLowLimit();
					double max = outOfRangeFaultAlgo.getHighLimit();
					double pv = ((BNumericPoint) getPoint()).getOut().getValue();
					// Reliability changes only when the present value lies strictly outside the
					// limits. With low 0 and high 100, a value of -5 gives under range and 120
					// gives over range, while a fault at 50 uses the default validation.
					if (pv < min) {
						setReliability(BBacnetReliability.underRange);
						return;
					} else if (pv > max) {
						setReliability(BBacnetReliability.overRange);
						return;
					}
				}
			}
		}
		// The default validation runs unless an out of range Reliability was set above.
		super.validate();
	}

	/** Reads 'Event State' from the point's fault status, its alarm extension or,
	 * for BACnet proxy points, the remote device.
	 * Reads 'Reliability' from the remote device when there is no alarm extension.
	 * Reads 'Engineering Units' from the point's units facet.
	 */
	@Override
	protected PropertyValue readProperty(int pId, int ndx) {
		// Event State is resolved in order: fault status first, then the alarm extension, then a
		// live read from the remote device.
		if (pId == 36){ // event state
			BStatusNumeric sn = ((BNumericPoint) getPoint()).getOut();
			BStatus s = sn.getStatus();
			if (s.isFault()) {
				// Enumerated value 1 is the BACnet Event State "fault". It is returned before the
				// alarm extension is checked, so a faulted point always reports fault.
				return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnEnumerated(1)); // fault
			}
			BAlarmSourceExt almExt = getAlarmExt();
			if(almExt != null){
				return new NReadPropertyResult(pId, ndx,
						AsnUtil.toAsnEnumerated(BBacnetEventState.fromBAlarmState(almExt.getAlarmState())));
			}
			if(getPoint().getProxyExt() instanceof BProxyExt){
				BProxyExt ext = (BProxyExt) getPoint().getProxyExt();
				if (ext instanceof BBacnetProxyExt) {
					BBacnetProxyExt bExt = (BBacnetProxyExt)ext;
					BBacnetComm comm = ((BBacnetNetwork)bExt.getNetwork()).getBacnetComm();
					try {
						AsnInputStream asnIn = new AsnInputStream();
						asnIn.reset();
						// This is a synchronous network read of the remote object's Event State,
						// so a BACnet read of this property waits on the remote device.
						byte[] data = comm.readProperty(((BBacnetDevice)bExt.getDevice()).getAddress(),bExt.getObjectId(), BBacnetPropertyIdentifier.EVENT_STATE);
						asnIn.setBuffer(data);
						int eventState = asnIn.readEnumerated();
						return new NReadPropertyResult(pId, ndx,
								AsnUtil.toAsnEnumerated(eventState));
					} catch (BacnetException e) {
						e.printStackTrace();
					}	     
				}
			}
		} else if(pId == 103){ // reliability
			BAlarmSourceExt almExt = getAlarmExt();
			// The remote Reliability is fetched only when there is no alarm extension. It is
			// stored with setReliability, so it persists until the next read or validation.
			if(almExt == null && getPoint() != null && getPoint().getProxyExt() instanceof BBacnetProxyExt){
				BBacnetProxyExt bExt = (BBacnetProxyExt)getPoint().getProxyExt();
				BBacnetComm comm = ((BBacnetNetwork)bExt.getNetwork()).getBacnetComm();
				try {
					AsnInputStream asnInput = new AsnInputStream();
					asnInput.reset();
					byte[] data = comm.readProperty(((BBacnetDevice) bExt.getDevice()).getAddress(), bExt.getObjectId(),
							BBacnetPropertyIdentifier.RELIABILITY);
					asnInput.setBuffer(data);
					int reliability = asnInput.readEnumerated();
					setReliability(BBacnetReliability.make(reliability));
				} catch (BacnetException e) {
					e.printStackTrace();
				}			    
			}
			// If the remote read fails or is skipped, the Reliability currently held is returned.
			return new NReadPropertyResult(pId, ndx,
					AsnUtil.toAsnEnumerated(getReliability()));
		} else if(pId == 117){ // engineering units
			BNumericPoint pt=(BNumericPoint)getPoint();
			if(pt==null){
				// A missing point returns a result wrapping an error with class 1 and code 1000,
				// not a value.
				return new NReadPropertyResult(pId, ndx,new NErrorType(1,1000));
			}
			BUnit u=(BUnit)pt.getFacets().getFacet("units");
			if(u!=null){
				// The custom unit enumeration takes precedence. The standard BACnet mapping is
				// used only when the custom one yields noUnits.
				if(BHonBacnetEngineeringUnits.make(u) != BHonBacnetEngineeringUnits.noUnits){
					return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnEnumerated(BHonBacnetEngineeringUnits.make(u)));
				}
				return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnEnumerated(BBacnetEngineeringUnits.make(u)));
			}
			// Enumerated value 95 is BACnet "no-units" and is used when the point has no units
			// facet.
			return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnEnumerated(95)); // no units
		}
		return super.readProperty(pId, ndx);
	}

	//Updates the point mode when the BACnet status flags change
	@Override
	public void changed(Property property, Context context) {
		super.changed(property, context);
		// Only changes to the status flags trigger a point mode update; other property changes are
		// ignored here.
		if(property.equals(bacnetStatusFlags)){
			BControlPoint sourcePoint = getPoint();
			
			// handle point mode change
			if( null != sourcePoint && !this.getPointMode().equals(
					HonBacnetPointModeUtil.getInstance().getPointModeBasedOnSourcePoint(sourcePoint.getOutStatusValue(), NOHOA))) {
				HonBacnetPointModeUtil.getInstance().updatePointModeOnCustomDescriptor(this, pointMode,
						sourcePoint.getOutStatusValue(), getObjectId(), NOHOA);
			}
		}
	}

	private static final Lexicon lex = Lexicon.make(BHonBacnetAnalogValuePrioritizedDescriptor.class);

	// Passed as the HOA argument to the point mode utility; 0 means no HOA bits are set.
	private static final int NOHOA = 0x00;

}
