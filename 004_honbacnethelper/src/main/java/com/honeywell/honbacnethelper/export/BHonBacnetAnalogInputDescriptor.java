/*
 * Exports a Niagara numeric control point as a BACnet analog input object and adds four extra
 * BACnet properties: point mode, offset, point-in-FAL flag and precision. Of these, only offset
 * can be written over BACnet. On start, and whenever the point ord changes, the offset slot is
 * linked to an offset slot found on the source point, its proxy extension or one of that
 * extension's children. Point mode is recomputed from the source point's out status when status
 * flags change or statusChanged fires. Event state, units and reliability are answered from the
 * source point, its alarm extension, or a live read from the remote device behind a BACnet proxy.
 */
package com.honeywell.honbacnethelper.export;

import com.honeywell.honbacnethelper.export.enums.BHonBacnetEngineeringUnits;
import com.honeywell.honbacnethelper.export.enums.BHonPointMode;
import com.honeywell.honbacnethelper.util.BHonBacnetHelperUtil;
import com.honeywell.honbacnethelper.util.BHonOutOfServiceExt;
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
import javax.baja.bacnet.enums.BBacnetReliability;
import javax.baja.bacnet.export.BBacnetAnalogInputDescriptor;
import javax.baja.bacnet.export.BLocalBacnetDevice;
import javax.baja.bacnet.export.BOutOfServiceExt;
import javax.baja.bacnet.io.BBacnetComm;
import javax.baja.bacnet.io.ErrorType;
import javax.baja.bacnet.io.PropertyValue;
import javax.baja.bacnet.point.BBacnetProxyExt;
import javax.baja.control.BControlPoint;
import javax.baja.control.BNumericPoint;
import javax.baja.control.ext.BAbstractProxyExt;
import javax.baja.driver.point.BProxyExt;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDouble;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BNumber;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

@NiagaraType(
		agent = @AgentOn(
				types = "control:NumericPoint",
				requiredPermissions = "w"
		)
)
@NiagaraProperties(
		{
				// pointMode, pointInFAL and pointPrecision are READONLY in Niagara but are still
				// set from code through the setters below, while offset has no flags.
				@NiagaraProperty(
						name = "pointMode",
						type = "BHonPointMode",
						defaultValue = "BHonPointMode.DEFAULT",
						flags = Flags.READONLY
				),
				@NiagaraProperty(
						name = "offset",
						type = "BDouble",
						defaultValue = "BDouble.make(0)"
				),
				@NiagaraProperty(
						name = "pointInFAL",
						type = "BBoolean",
						defaultValue = "BBoolean.make(false)",
						flags = Flags.READONLY
				),
				@NiagaraProperty(
						name = "pointPrecision",
						type = "baja:Integer",
						defaultValue = "BInteger.make(2)",
						flags = Flags.READONLY
				)
		}
)
public class BHonBacnetAnalogInputDescriptor extends BBacnetAnalogInputDescriptor implements BIHonBacnetCustomDescriptor {
	
	public BHonPointMode getPointMode() {
		return (BHonPointMode) get(pointMode);
	}
	
	@Override
	public void setPointMode(BHonPointMode v) {
		set(pointMode, v, null);
	}
	
	//region Property "offset"
	
	public double getOffset() {
		return getDouble(offset);
	}
	
	public void setOffset(double v) {
		setDouble(offset, v, null);
	}
	
	// Flags 0 leaves offset editable; writeOptionalProperty stores BACnet writes here and
	// establishOffsetLink links a source offset slot into it.
	public static final Property offset = newProperty(0, BDouble.make(0.0d).getDouble(), null);
	//endregion
	//region Property "pointInFAL"
	
	public boolean getPointInFAL() {
		return getBoolean(pointInFAL);
	}
	
	@Override
	public void setPointInFAL(boolean v) {
		setBoolean(pointInFAL, v, null);
	}
	
	public static final Property pointInFAL = newProperty(Flags.READONLY, BBoolean.make(false).getBoolean(), null);
	//endregion
	
	public static final Property pointMode = newProperty(Flags.READONLY, BHonPointMode.DEFAULT, null);
	
	//region Property "pointPrecision"
	
	public int getPointPrecision() {
		return getInt(pointPrecision);
	}
	
	@Override
	public void setPointPrecision(int v){
		setInt(pointPrecision, v, null);
	}
	
	public static final Property pointPrecision = newProperty(Flags.READONLY, BInteger.make(2).getInt(), null);
	//endregion
	
	//region Type
	
	@Override
	public Type getType() {
		return TYPE;
	}
	
	public static final Type TYPE = Sys.loadType(com.honeywell.honbacnethelper.export.BHonBacnetAnalogInputDescriptor.class);
	//endregion
	
	private static final int NOHOA = 0;
	
	// The finally block runs the offset link and the description refresh even when super.started()
	// throws, and the exception still propagates afterwards.
	@Override
	public void started() throws Exception {
		try {
			super.started();
		}
		finally {
			establishOffsetLink();
			HonBacnetUtil.getInstance().updateDescriptionSlot(this, description, getPoint());
		}
	}
	
	// The four ids appended here must match the cases handled in readOptionalProperty and
	// writeOptionalProperty, or clients would see a property listed that cannot be read.
	@Override
	protected void addOptionalProps(Vector v) {
		super.addOptionalProps(v);
		// point mode, offset, point in FAL, point precision
		v.add(BDynamicEnum.make(1105));
		v.add(BDynamicEnum.make(533));
		v.add(BDynamicEnum.make(713));
		v.add(BDynamicEnum.make(1110));
	}
	
	// Each extra id has its own encoding: point mode through HonBacnetPointModeUtil, offset
	// through convertToAsn, point-in-FAL as an ASN boolean and precision as an ASN unsigned. Any
	// other id goes to the base class.
	@Override
	protected PropertyValue readOptionalProperty(int pId, int ndx) {
		switch (pId) {
			case 1105:
				return HonBacnetPointModeUtil.getInstance().readPointMode(pId, ndx, getPointMode());
			case 533:
				return new NReadPropertyResult(pId, ndx, convertToAsn(getOffset()));
			
			case 713:
				return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnBoolean(getPointInFAL()));
			case 1110:
				return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnUnsigned(getPointPrecision()));
			default:
				return super.readOptionalProperty(pId, ndx);
		}
	}
	
	// Only offset (533) is accepted: the decoded real is stored under the BACnet context, then
	// control falls through and the result of super.writeOptionalProperty is returned. The other
	// three ids are rejected with error (2, 85) before the base class sees them.
	@Override
	protected ErrorType writeOptionalProperty(int pId, int ndx, byte[] val, int pri) throws BacnetException {
		switch (pId) {
			case 533:
				set(offset, BDouble.make(AsnUtil.fromAsnReal(val)), BLocalBacnetDevice.getBacnetContext());
				break;
			case 713:
			case 1105:
			case 1110:
				return new NErrorType(2, 85);
		}
		return super.writeOptionalProperty(pId, ndx, val, pri);
	}
	
	// Changes are ignored until the component is running. A bacnetStatusFlags change writes a new
	// point mode only when it differs from the one computed from the source's out status. A
	// pointOrd change relinks the offset.
	@Override
	public void changed(Property property, Context context) {
		if (!isRunning()) {
			return;
		}
		super.changed(property, context);
		// Keep point mode in sync with the source point status
		if (property.equals(bacnetStatusFlags)) {
			BControlPoint sourcePoint = getPoint();
			if (null != sourcePoint && !getPointMode()
					.equals(HonBacnetPointModeUtil.getInstance().getPointModeBasedOnSourcePoint(sourcePoint.getOutStatusValue(), NOHOA))) {
				HonBacnetPointModeUtil.getInstance()
						.updatePointModeOnCustomDescriptor(this, pointMode, sourcePoint.getOutStatusValue(), this.getObjectId(), NOHOA);
			}
		}
		else if (property.equals(pointOrd)) {
			if (getPointOrd() != null) {
				establishOffsetLink();
			}
		}
	}
	
	// Applies the same compare-then-update of point mode as changed(), so an unchanged mode is
	// never rewritten.
	@Override
	public void statusChanged() {
		super.statusChanged();
		BControlPoint sourcePoint = getPoint();
		if (null != sourcePoint && !getPointMode()
				.equals(HonBacnetPointModeUtil.getInstance().getPointModeBasedOnSourcePoint(sourcePoint.getOutStatusValue(), NOHOA))) {
			HonBacnetPointModeUtil.getInstance()
					.updatePointModeOnCustomDescriptor(this, pointMode, sourcePoint.getOutStatusValue(), this.getObjectId(), NOHOA);
		}
	}
	
	/**
	 * Get OOS Extension for source point
	 *
	 * @return BOutOfServiceExt
	 */
	public BOutOfServiceExt getOosExt() {
		// getPoint(false) lets a missing source point end the lookup with null instead of going
		// further.
		BControlPoint point = getPoint(false);
		if (point == null) {
			return null;
		}
		BOutOfServiceExt outOfServiceExt = null;
		SlotCursor<Property> c = point.getProperties();
		// Only the first property of type BHonOutOfServiceExt is taken, even if the point has
		// several.
		if (c.next(BHonOutOfServiceExt.class)) {
			outOfServiceExt = (BHonOutOfServiceExt) c.get();
		}
		// The first call adds the extension to the point, so this getter can change the point's
		// slots as a side effect.
		if (outOfServiceExt == null) {
			outOfServiceExt = new BHonOutOfServiceExt();
			point.add("outOfServiceExt?", outOfServiceExt);
		}
		// Export and commandable are reapplied on every call, which keeps the extension tied to
		// this descriptor and its current commandable state.
		outOfServiceExt.setExport(this);
		outOfServiceExt.setCommandable(isCommandable());
		return outOfServiceExt;
	}
	
	@Override
	protected void validate() {
		
		// With no source point, base validation alone decides reliability.
		BNumericPoint proxyPoint = (BNumericPoint) getPoint();
		if (proxyPoint == null) {
			super.validate();
			return;
		}
		BStatusNumeric sn = proxyPoint.getOut();
		BStatus s = sn.getStatus();
		// With a faulted source, reliability comes from the first alarm extension's out-of-range
		// fault limits. A value inside the limits, or any other fault algorithm, uses
		// super.validate().
		if (s.isFault()) {
			BAlarmSourceExt[] alarmExts = (BAlarmSourceExt[]) getPoint().getChildren(BAlarmSourceExt.class);
			if (alarmExts.length > 0) {
				BFaultAlgorithm faultAlgo = alarmExts[0].getFaultAlgorithm();
				if (faultAlgo instanceof BOutOfRangeFaultAlgorithm) {
					BOutOfRangeFaultAlgorithm outOfRangeFaultAlgo = (BOutOfRangeFaultAlgorithm) faultAlgo;
					double min = outOfRangeFaultAlgo.getLowLimit();
					double max = outOfRangeFaultAlgo.getHighLimit();
					double pv = ((BNumericPoint) (getPoint())).getOut().getValue();
					// Example: with low limit 0 and high limit 100, an out value of 120 gives
					// overRange, -5 gives underRange, and 50 falls through to super.validate().
					if (pv < min) {
						setReliability(BBacnetReliability.underRange);
						return;
					}
					else if (pv > max) {
						setReliability(BBacnetReliability.overRange);
						return;
					}
				}
			}
		}
		super.validate();
	}
	
	
	@Override
	protected PropertyValue readProperty(int pId, int ndx) {
		// event state
		if (pId == 36) {
			BNumericPoint proxyPoint = (BNumericPoint) getPoint();
			BStatusNumeric sn = proxyPoint.getOut();
			BStatus s = sn.getStatus();
			if (s.isFault()) {
				return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnEnumerated(1));
			}
			
			BAlarmSourceExt almExt = getAlarmExt();
			if (almExt != null) {
				return new NReadPropertyResult(pId,
						ndx,
						AsnUtil.toAsnEnumerated(BBacnetEventState.fromBAlarmState(almExt.getAlarmState())));
			} else if (getPoint().getProxyExt() instanceof BProxyExt) {
				BProxyExt ext = (BProxyExt) getPoint().getProxyExt();
				if (ext instanceof BBacnetProxyExt) {
					BBacnetProxyExt bExt = (BBacnetProxyExt) ext;
					BBacnetComm comm = ((BBacnetNetwork) bExt.getNetwork()).getBacnetComm();
					try {
						// The stream is reset before the remote reply bytes are set as its buffer,
						// and the first enumerated value in that reply is taken as the event
						// state.
						AsnInputStream asnIn = new AsnInputStream();
						asnIn.reset();
						byte[] data = comm.readProperty(((BBacnetDevice) bExt.getDevice()).getAddress(),
								bExt.getObjectId(),
								36);
						asnIn.setBuffer(data);
						int eventState = asnIn.readEnumerated();
						return new NReadPropertyResult(pId,
								ndx,
								AsnUtil.toAsnEnumerated(eventState));
					}
					catch (BacnetException e) {
						// On a BacnetException the stack trace is printed and control falls
						// through to super.readProperty.
						e.printStackTrace();
					}
				}
			}
		}
		// units
		else if (pId == 117) {
			// With no source point, error (1, 1000) is returned inside the read result rather than
			// a value.
			BNumericPoint pt = (BNumericPoint) getPoint();
			if (pt == null) {
				return new NReadPropertyResult(pId, ndx, new NErrorType(1, 1000));
			}
			
			// A unit that the custom engineering-unit enum maps to something other than noUnits is
			// reported with that enum's value. Otherwise the standard BACnet enum is used. With no
			// units facet at all, enumerated 95 is reported.
			BUnit u = (BUnit) pt.getFacets().getFacet("units");
			if (u != null) {
				if (BHonBacnetEngineeringUnits.make(u) != BHonBacnetEngineeringUnits.noUnits) { //checking if HONEYWELL engg units , and not NO UNITS
					return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnEnumerated(BHonBacnetEngineeringUnits.make(u)));
				} else {
					return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnEnumerated(BBacnetEngineeringUnits.make(u))); //if not honeywell engg units, set standard units
				}
			} else {
				return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnEnumerated(95));
			}
		}
		// reliability
		else if (pId == 103) {
			// Reliability is refreshed before it is returned only when there is no alarm extension
			// and a source point exists. In every other case the stored reliability is returned
			// unchanged.
			BAlarmSourceExt almExt = getAlarmExt();
			if (almExt == null && getPoint() != null) {
				if (getPoint().get("alarmSourceInfo") != null) {
					// The proxy extension's faultCause text is classified. Open-circuit is tested
					// first, so text naming both faults gives openLoop. Example: "Short-circuit on
					// input" gives shortedLoop, other non-empty text gives unreliableOther, and
					// empty text gives noFaultDetected.
					String faultCause = ((BString) getPoint().getProxyExt().get("faultCause")).getString();
					if (!faultCause.isEmpty()) {
						if (faultCause.contains("Open-circuit")) {
							setReliability(BBacnetReliability.openLoop);
						}
						else if (faultCause.contains("Short-circuit")) {
							setReliability(BBacnetReliability.shortedLoop);
						}
						else {
							setReliability(BBacnetReliability.unreliableOther);
						}
					} else {
						setReliability(BBacnetReliability.noFaultDetected);
					}
				}
				else if (getPoint().getProxyExt() instanceof BBacnetProxyExt) {
					// A BACnet proxy without an alarmSourceInfo slot reads property 103 from the
					// remote device and stores the decoded reliability. On a BacnetException the
					// stored value is kept.
					BBacnetProxyExt bExt = (BBacnetProxyExt) getPoint().getProxyExt();
					BBacnetComm comm = ((BBacnetNetwork) bExt.getNetwork()).getBacnetComm();
					try {
						AsnInputStream asnIn = new AsnInputStream();
						asnIn.reset();
						byte[] data = comm.readProperty(((BBacnetDevice) bExt.getDevice()).getAddress(),
								bExt.getObjectId(),
								103);
						asnIn.setBuffer(data);
						int reliability = asnIn.readEnumerated();
						setReliability(BBacnetReliability.make(reliability));
					}
					catch (BacnetException e) {
						e.printStackTrace();
					}
				}
			}
			return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnEnumerated(getReliability()));
		}
		
		return super.readProperty(pId, ndx);
	}
	
	
	@Override
	protected ErrorType writeProperty(int pId, int ndx, byte[] val, int pri) throws BacnetException {
		BValue retVal;
		// present value
		if (pId == 85) {
			retVal = AsnUtil.asnToValue(val);
			if (retVal instanceof BNumber){
				BNumber presentValue = (BNumber)retVal;
				BNumericPoint pt = (BNumericPoint) getPoint();
				if (pt == null) {
					return new NErrorType(1, 1000);
				}
				
				// getOosExt can add an extension to the point here, as a side effect of this
				// write.
				BOutOfServiceExt outOfServiceExt = getOosExt();
				if (outOfServiceExt != null && outOfServiceExt.getOutOfService()) {
					BFacets facets = pt.getFacets();
					BNumber minLimit = (BNumber) facets.getFacet("min");
					if (minLimit != null && presentValue.getDouble() < minLimit.getDouble()) {
						outOfServiceExt.setOutOfService(false);
						return new NErrorType(2, 85);
					}
					BNumber maxLimit = (BNumber) facets.getFacet("max");
					if (maxLimit != null && presentValue.getDouble() > maxLimit.getDouble()) {
						outOfServiceExt.setOutOfService(false);
						return new NErrorType(2, 85);
					}
				}
			}
		}
		// Non-numeric values, in-range values, writes made while in service and all other
		// properties reach super.writeProperty.
		return super.writeProperty(pId, ndx, val, pri);
	}
	
	
	// Panelbus points link from the first child recognized as a panelbus analog-input config; if
	// no child matches, nothing is linked. Other points go through findSourceAndLink. Any
	// exception, including a failed cast when the point is not numeric, is swallowed and logged
	// only at FINE level.
	private void establishOffsetLink() {
		try {
			BNumericPoint pt = (BNumericPoint) getPoint();
			if (pt != null) {
				Slot sourceOffset = null;
				BAbstractProxyExt proxyExt = pt.getProxyExt();
				BComponent[] children = proxyExt.getChildComponents();
				if (BHonBacnetHelperUtil.isPanelbusPoint(pt)) {
					for (BComponent child : children) {
						if (BHonBacnetHelperUtil.isPanelbusAnalogInputConfig(child)) {
							sourceOffset = child.getSlot("offset");
							linkSensorOffset(child, sourceOffset);
							return;
						}
					}
					// We made it past loop without finding one
				} else {
					findSourceAndLink(pt, proxyExt);
				}
			}
		}
		catch (Exception e) {
			if (HonBacnetPointModeUtil.logger.isLoggable(Level.FINE)) {
				HonBacnetPointModeUtil.logger.log(Level.FINE, " ", e.getMessage());
			}
		}
	}
	
	// A link is made only when both the source and its slot are non-null, so callers can pass the
	// result of getSlot unchecked.
	private void linkSensorOffset(BComponent source, Slot sourceSensorOffset) {
		if (null != sourceSensorOffset && source != null) {
			linkTo(source, sourceSensorOffset, getSlot("offset"));
		}
	}
	
	// The search runs in order: the first proxy child named config, the proxy extension itself,
	// then the point. The first non-null offset slot is linked, so at most one link is made per
	// call. The loop stops at the first config child even if that child has no offset slot.
	public void findSourceAndLink(BNumericPoint point, BAbstractProxyExt proxyExt) {
		Slot sourceOffset = null;
		if (point != null) {
			BComponent[] comps = proxyExt.getChildComponents();
			if (comps.length > 0) {
				for (BComponent comp : comps) {
					if (comp.getName().equals("config")) {
						sourceOffset = comp.getSlot("offset");
						linkSensorOffset(comp, sourceOffset);
						break;
					}
				}
				
			}
			
			if (sourceOffset == null) {
				sourceOffset = proxyExt.getSlot("offset");
				linkSensorOffset(proxyExt, sourceOffset);
			}
			
			if (sourceOffset == null) {
				sourceOffset = point.getSlot("offset");
				linkSensorOffset(point, sourceOffset);
			}
		}
	}
}
