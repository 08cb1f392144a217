/*
 * Exposes a Niagara boolean point as a BACnet binary input object and adds two read-only
 * proprietary properties, point mode (1105) and point in FAL (713). Point mode is recomputed from
 * the source point's out status through HonBacnetPointModeUtil whenever the point's status or the
 * BACnet status flags change, and is only updated when it differs from the stored value. Event
 * State and Reliability are answered from the point's fault status or alarm extension, or read
 * live from the remote device when the point is a BACnet proxy. getOosExt finds or creates a
 * BHonOutOfServiceExt on the point and binds it to this descriptor.
 */
package com.honeywell.honbacnethelper.export;

import com.honeywell.honbacnethelper.export.enums.BHonPointMode;
import com.honeywell.honbacnethelper.util.BHonOutOfServiceExt;
import com.honeywell.honbacnethelper.util.HonBacnetPointModeUtil;
import com.honeywell.honbacnethelper.util.HonBacnetUtil;
import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.AsnUtil;
import com.tridium.bacnet.asn.NErrorType;
import com.tridium.bacnet.asn.NReadPropertyResult;

import java.util.Vector;

import javax.baja.alarm.ext.BAlarmSourceExt;
import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.enums.BBacnetEventState;
import javax.baja.bacnet.enums.BBacnetReliability;
import javax.baja.bacnet.export.BBacnetBinaryInputDescriptor;
import javax.baja.bacnet.export.BOutOfServiceExt;
import javax.baja.bacnet.io.BBacnetComm;
import javax.baja.bacnet.io.ErrorType;
import javax.baja.bacnet.io.PropertyValue;
import javax.baja.bacnet.point.BBacnetProxyExt;
import javax.baja.control.BBooleanPoint;
import javax.baja.control.BControlPoint;
import javax.baja.driver.point.BProxyExt;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType(agent = @AgentOn(types = "control:BooleanPoint", requiredPermissions = "w"))
@NiagaraProperties({
		@NiagaraProperty(name = "pointMode", type = "BHonPointMode", defaultValue = "BHonPointMode.DEFAULT", flags = Flags.READONLY),
		@NiagaraProperty(name = "pointInFAL", type = "BBoolean", defaultValue = "BBoolean.make(false)", flags = Flags.READONLY),})
public class BHonBacnetBinaryInputDescriptor extends BBacnetBinaryInputDescriptor
implements BIHonBacnetCustomDescriptor {
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

//-------------------------------------------------------------
//Property "pointMode"
//-------------------------------------------------------------

 /**
 * Slot for the <code>pointMode</code> property.
 * @see com.honeywell.honbacnethelper.export.enums.BHonPointMode 
 */
public static final Property pointMode = newProperty(Flags.READONLY, BHonPointMode.DEFAULT, null);

 /**
 * Get the <code>pointMode</code> property.
 * @see com.honeywell.honbacnethelper.export.enums.BHonPointMode 
 */
public BHonPointMode getPointMode() { return (BHonPointMode)get(pointMode); }

 /**
 * Set the <code>pointMode</code> property.
 * @see com.honeywell.honbacnethelper.export.enums.BHonPointMode 
 */
@Override
public void setPointMode(BHonPointMode v) { set(pointMode, v, null); }

//-------------------------------------------------------------
//Property "pointInFAL"
//-------------------------------------------------------------

 /**
 * Slot for the <code>pointInFAL</code> property.
 * @see javax.baja.sys.BBoolean 
 */
public static final Property pointInFAL = newProperty(Flags.READONLY, BBoolean.make(false).getBoolean(), null);

 /**
 * Get the <code>pointInFAL</code> property.
 * @see javax.baja.sys.BBoolean 
 */
public boolean getPointInFAL() { return getBoolean(pointInFAL); }

 /**
 * Set the <code>pointInFAL</code> property.
 * @see javax.baja.sys.BBoolean 
 */
@Override
public void setPointInFAL(boolean v) { setBoolean(pointInFAL, v, null); }

//-------------------------------------------------------------
//Type
//-------------------------------------------------------------

@Override
public Type getType() { return TYPE; }

/** Static type for this class instance as per Baja requirement. */
public static final Type TYPE = Sys.loadType(BHonBacnetBinaryInputDescriptor.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
	@Override
	public void started() throws Exception
	{
		// The description slot is refreshed in finally, so it is updated even when the base start
		// throws.
		try
		{
			super.started();
		}
		finally
		{
			HonBacnetUtil.getInstance().updateDescriptionSlot(this, description, getPoint());
		}		
	}
	//   Optional BACnet properties   
	@Override
	protected void addOptionalProps(Vector v) {
		super.addOptionalProps(v);
		// Listing these ids as optional properties routes BACnet reads and writes for them to
		// readOptionalProperty and writeOptionalProperty below.
		v.add(BDynamicEnum.make(1105)); // point mode
		v.add(BDynamicEnum.make(713)); // point in FAL
	}
	
	@Override
	protected PropertyValue readOptionalProperty(int pId, int ndx)
	{
		// Ids other than 1105 and 713 fall through to the base descriptor, so standard optional
		// properties keep their normal behaviour.
		switch(pId) { 
		case 1105: // point mode
			return HonBacnetPointModeUtil.getInstance().readPointMode(pId, ndx, getPointMode());
			
		case 713: // point in FAL
			return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnBoolean(getPointInFAL()));
			
		default:
			return super.readOptionalProperty(pId, ndx);
		}
	}
	@Override
	protected ErrorType writeOptionalProperty(int pId, int ndx, byte[] val, int pri)
	throws BacnetException
	{

		switch(pId) {
		// Both custom ids return the same error for any write, so their values can only change
		// through the setters called by HonBacnetUtil and HonBacnetPointModeUtil.
		case 1105: // point mode is read-only
			return new NErrorType(2, 85);
			
		case 713: // point in FAL is read-only
			return new NErrorType(2, 85);
			
		default:
			return super.writeOptionalProperty(pId, ndx, val, pri);
		}
	}
	/**
	*Updates the point mode when the BACnet status flags change
	*/
	@Override
	public void changed(Property property, Context cx){
		super.changed(property, cx);
		// Only a bacnetStatusFlags change triggers the point-mode check; the equality test skips
		// the update when the mode derived from the out status already matches.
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
	
	/**Reads 'Event State' from the point's fault status, its alarm extension or,
	* for BACnet proxy points, the remote device.
	* Reads 'Reliability' from the remote device when there is no alarm extension.
	*/
	
	@Override 
	protected PropertyValue readProperty(int pId, int ndx){
		if (pId == 36){ // event state
			// The cast assumes the exported point is a BBooleanPoint, which matches the
			// control:BooleanPoint agent annotation.
			BStatusBoolean sn = ((BBooleanPoint) getPoint()).getOut();
			BStatus s = sn.getStatus();
			// A fault status takes precedence over the alarm extension and the remote read, and is
			// reported as enumerated value 1.
			if (s.isFault()) {
				return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnEnumerated(1)); // fault
			}
			BAlarmSourceExt almExt = getAlarmExt();
			if(almExt != null){
				return new NReadPropertyResult(pId, ndx,
						AsnUtil.toAsnEnumerated(BBacnetEventState.fromBAlarmState(almExt.getAlarmState())));
			}
			// Only BACnet proxy points reach the remote read; any other proxy, and a point with no
			// alarm extension, fall through to super.readProperty.
			if(getPoint().getProxyExt() instanceof BProxyExt){
				BProxyExt ext = (BProxyExt) getPoint().getProxyExt();
				if (ext instanceof BBacnetProxyExt) {
					BBacnetProxyExt bExt = (BBacnetProxyExt)ext;
					BBacnetComm comm = ((BBacnetNetwork)bExt.getNetwork()).getBacnetComm();
					try {
						AsnInputStream asnIn = new AsnInputStream();
						asnIn.reset();
						// Reads property 36 for the proxy's object id from the remote device and
						// decodes the first enumerated value. If the read throws, the trace is
						// printed and the method falls back to super.readProperty.
						byte[] data = comm.readProperty(((BBacnetDevice)bExt.getDevice()).getAddress(),bExt.getObjectId(), 36);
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
			// The remote read happens only when there is no alarm extension and the point is a
			// BACnet proxy. The decoded value is stored with setReliability, so the reply and
			// later reads use it.
			if(almExt == null && getPoint() != null && getPoint().getProxyExt() instanceof BBacnetProxyExt){
				BBacnetProxyExt bExt = (BBacnetProxyExt)getPoint().getProxyExt();
				BBacnetComm comm = ((BBacnetNetwork)bExt.getNetwork()).getBacnetComm();
				try {
					AsnInputStream asnInput = new AsnInputStream();
					asnInput.reset();
					byte[] data = comm.readProperty(((BBacnetDevice) bExt.getDevice()).getAddress(), bExt.getObjectId(),
							103);
					asnInput.setBuffer(data);
					int reliability = asnInput.readEnumerated();
					setReliability(BBacnetReliability.make(reliability));
				} catch (BacnetException e) {
					// On a failed read the previously stored reliability is still returned below.
					e.printStackTrace();
				}			    
			}
			return new NReadPropertyResult(pId, ndx,
					AsnUtil.toAsnEnumerated(getReliability()));
		}

		return super.readProperty(pId, ndx);
	}

	@Override
	public void statusChanged() {
		// The base handling runs first, then point mode is recomputed from the point's current out
		// status.
		super.statusChanged();

		BControlPoint sourcePoint = getPoint();

		// handle point mode change
		if( null != sourcePoint && !this.getPointMode().equals(
				HonBacnetPointModeUtil.getInstance().getPointModeBasedOnSourcePoint(sourcePoint.getOutStatusValue(), NOHOA))) {
			HonBacnetPointModeUtil.getInstance().updatePointModeOnCustomDescriptor(this, pointMode,
					sourcePoint.getOutStatusValue(), getObjectId(), NOHOA);
		}
	}
	/**
	 * @return The OOS extension on the control point. Adds a new BHonOutOfServiceExt
	 *         to the control point if one does not exist already
	 */
	public BOutOfServiceExt getOosExt()
	{
		// Returns null when no point is available, so callers must handle a missing extension.
		BControlPoint point = getPoint(false);
		if ( point == null ) return null;
		BOutOfServiceExt outOfServiceExt = null;
		SlotCursor<Property> c = point.getProperties();
		// Only the first property of type BHonOutOfServiceExt is matched; a plain BOutOfServiceExt
		// on the point is not reused, so a new BHonOutOfServiceExt is added beside it.
		if ( c.next(BHonOutOfServiceExt.class) )
		{
			outOfServiceExt = (BHonOutOfServiceExt)c.get();
		}
		if ( outOfServiceExt == null ) {
			outOfServiceExt = new BHonOutOfServiceExt();
			// The trailing question mark asks Niagara to make the slot name unique if
			// outOfServiceExt is already taken.
			point.add("outOfServiceExt?", outOfServiceExt);
		}
		// Export and commandable are set on every call, for both a found and a new extension, so
		// the extension always reflects this descriptor's current commandable state.
		outOfServiceExt.setExport(this);
		outOfServiceExt.setCommandable(isCommandable());
		
		return outOfServiceExt;
	}
	
	
	
	
	// Zero is passed as the last argument to every point-mode lookup and update in this class.
	private static final int NOHOA = 0x00;

}
