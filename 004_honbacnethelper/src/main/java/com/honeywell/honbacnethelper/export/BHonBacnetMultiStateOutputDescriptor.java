/*
 * Exports an enum writable point as a BACnet multi-state output object and adds two read-only
 * proprietary properties, pointMode and pointInFAL. Both statusChanged and changed on
 * bacnetStatusFlags recompute the mode from the source point's out status value. Either one pushes
 * an update only when that mode differs from the stored one. Status values passed to
 * updateStatusValueLocalCopyAndLog are kept in the hidden niagaraOverrideValueSave slot and
 * returned by getBackedUpValueFromStation, for use by the shared helper. BACnet reads of event
 * state and reliability draw on local status and alarm data first, then on a synchronous read of
 * the remote device behind a BACnet proxy extension.
 */
package com.honeywell.honbacnethelper.export;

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
import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.enums.BBacnetEventState;
import javax.baja.bacnet.enums.BBacnetPropertyIdentifier;
import javax.baja.bacnet.enums.BBacnetReliability;
import javax.baja.bacnet.export.BBacnetMultiStateOutputDescriptor;
import javax.baja.bacnet.io.BBacnetComm;
import javax.baja.bacnet.io.ErrorType;
import javax.baja.bacnet.io.PropertyValue;
import javax.baja.bacnet.point.BBacnetProxyExt;
import javax.baja.control.BControlPoint;
import javax.baja.control.BEnumPoint;
import javax.baja.driver.point.BProxyExt;
import javax.baja.naming.SlotPath;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Lexicon;

/**
 * BACnet multi-state output export descriptor that adds the proprietary
 * pointMode (1105) and pointInFAL (713) properties.
 */
@NiagaraType (agent = @AgentOn(
	types = "control:EnumWritable",
	requiredPermissions = "w"
))
@NiagaraProperties ({
   // Both proprietary properties are read-only in the station and are also refused on BACnet
   // writes; niagaraOverrideValueSave is hidden as well and holds the backed-up status value.
   @NiagaraProperty (
      name = "pointMode",
      type = "BHonPointMode",
      defaultValue = "BHonPointMode.DEFAULT",
      flags = Flags.READONLY
   ),
   @NiagaraProperty (
      name = "pointInFAL",
      type = "BBoolean",
      defaultValue = "BBoolean.make(false)",
      override = false,
      flags = Flags.READONLY
   ),
   @NiagaraProperty (
		name = "niagaraOverrideValueSave",
		type = "baja:StatusEnum",
		defaultValue = "new BStatusEnum(BDynamicEnum.DEFAULT, BStatus.nullStatus)",
		flags = Flags.READONLY | Flags.HIDDEN
	)
})
public class BHonBacnetMultiStateOutputDescriptor 
	extends BBacnetMultiStateOutputDescriptor
	implements BIHonBacnetCustomDescriptor  {

//region /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
//@formatter:off

  //region Property "pointMode"

  /**
   * Slot for the {@code pointMode} property.
   * @see com.honeywell.honbacnethelper.export.BHonBacnetMultiStateOutputDescriptor#getPointMode
   * @see com.honeywell.honbacnethelper.export.BHonBacnetMultiStateOutputDescriptor#setPointMode
   */
  public static final Property pointMode = newProperty(Flags.READONLY, BHonPointMode.DEFAULT,null);

  /**
   * Get the {@code pointMode} property.
   * @see com.honeywell.honbacnethelper.export.BHonBacnetMultiStateOutputDescriptor#pointMode
   */
  public BHonPointMode getPointMode() { return (BHonPointMode)get(pointMode); }

  /**
   * Set the {@code pointMode} property.
   * @see com.honeywell.honbacnethelper.export.BHonBacnetMultiStateOutputDescriptor#pointMode
   */
  public void setPointMode(BHonPointMode v) { set(pointMode,v,null); }

  //endregion Property "pointMode"

  //region Property "pointInFAL"

  /**
   * Slot for the {@code pointInFAL} property.
   * @see com.honeywell.honbacnethelper.export.BHonBacnetMultiStateOutputDescriptor#getPointInFAL
   * @see com.honeywell.honbacnethelper.export.BHonBacnetMultiStateOutputDescriptor#setPointInFAL
   */
  public static final Property pointInFAL = newProperty(Flags.READONLY, BBoolean.make(false).getBoolean(), null);

  /**
   * Get the {@code pointInFAL} property.
   * @see com.honeywell.honbacnethelper.export.BHonBacnetMultiStateOutputDescriptor#pointInFAL
   */
  public boolean getPointInFAL() { return getBoolean(pointInFAL); }

  /**
   * Set the {@code pointInFAL} property.
   * @see com.honeywell.honbacnethelper.export.BHonBacnetMultiStateOutputDescriptor#pointInFAL
   */
  public void setPointInFAL(boolean v) { setBoolean(pointInFAL,v,null); }

  //endregion Property "pointInFAL"

  //region Property "niagaraOverrideValueSave"

  public static final Property niagaraOverrideValueSave = newProperty(Flags.READONLY | Flags.HIDDEN,
			new BStatusEnum(BDynamicEnum.DEFAULT, BStatus.nullStatus), null);

  // Holds the last status value given to updateStatusValueLocalCopyAndLog; its default, a DEFAULT
  // enum with null status, has the same shape as the value getNullStatusValueToBeUpdated builds.
  public BStatusEnum getNiagaraOverrideValueSave() { return (BStatusEnum) get(niagaraOverrideValueSave); }

  public void setNiagaraOverrideValueSave(BStatusEnum v) { set(niagaraOverrideValueSave, v, null); }

//@formatter:on
//endregion /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

	@Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BHonBacnetMultiStateOutputDescriptor.class);
	// Passed as the final argument to every point-mode computation and update in this class.
	private static final int NOHOA = 0;
	// Supplies the pointStatusChanged and localCopyUpdated log message texts.
	private static final Lexicon lex = Lexicon.make(BHonBacnetMultiStateOutputDescriptor.class);

  /** On start, refreshes the description slot from the source point. */
  @Override
  public void started() throws Exception {
    // The finally block refreshes the description even when super.started throws, and that
    // exception still propagates afterwards.
    try { super.started(); } 
    finally { HonBacnetUtil.getInstance().updateDescriptionSlot(this, description, this.getPoint()); }
  }

  @Override
  protected void addOptionalProps(Vector v) {
    // The inherited optional ids come first; the two proprietary ids are appended as dynamic enums
    // built from their raw numbers.
    super.addOptionalProps(v);
    v.add(BDynamicEnum.make(1105)); // pointMode
    v.add(BDynamicEnum.make(713));  // pointInFAL
  }
  
  @Override 
  public void statusChanged() {
    // The source point is fetched before super.statusChanged runs, and this reference is used for
    // the rest of the method.
    BControlPoint sourcePoint = getPoint();
    super.statusChanged(); 
    
    if(null != sourcePoint) {
      // The casts to BStatusEnum require the source point's out status value to be an enum status,
      // otherwise a ClassCastException is thrown here.
      HonBacnetUtil.LOG.log(Level.FINEST, lex.getText("pointStatusChanged", new Object[] { SlotPath.unescape(sourcePoint.getName()), ((BStatusEnum) sourcePoint.getOutStatusValue()).getValue(), ((BStatusEnum) sourcePoint.getOutStatusValue()).getStatus(),  Sys.isStationStarted() }));
      // The shared writable-descriptor handling runs before the point mode is checked.
      HonBacnetUtil.getInstance().handleStatusChangedForWritableDescriptors(sourcePoint,this);
      // Compares the stored mode with one recomputed from the out status; when they are equal the
      // update call is skipped.
      if (!this.getPointMode().equals(HonBacnetPointModeUtil.getInstance().getPointModeBasedOnSourcePoint(sourcePoint.getOutStatusValue(), NOHOA))) {
  			HonBacnetPointModeUtil.getInstance().updatePointModeOnCustomDescriptor(this, pointMode, sourcePoint.getOutStatusValue(), this.getObjectId(), NOHOA);
  		}
    }
  }
  
	@Override
	public void updateStatusValueLocalCopyAndLog(BStatusValue status, BControlPoint sourcePoint) {
		// A status value that is not a BStatusEnum fails this cast with a ClassCastException
		// before anything is stored or logged.
		setNiagaraOverrideValueSave((BStatusEnum) status);
		HonBacnetUtil.LOG.log(Level.FINEST, lex.getText("localCopyUpdated", new Object []{SlotPath.unescape(getName()), SlotPath.unescape(sourcePoint.getName()), getNiagaraOverrideValueSave()}));
	}
	
	@Override
	public BStatusValue getBacnetValueInSlot(String bacnetSlot) { return (BStatusEnum) this.get(bacnetSlot); }

	@Override
	public BStatusValue getNullStatusValueToBeUpdated() { return new BStatusEnum(BDynamicEnum.DEFAULT, BStatus.nullStatus); }

	@Override
	public BStatusValue getBackedUpValueFromStation() { return getNiagaraOverrideValueSave(); }

  /**
   * BACnet read handling for the optional properties added by this descriptor.
   */
  @Override
  protected PropertyValue readOptionalProperty(int pId, int nId) {
    switch (pId) {
    	case 713: // pointInFAL
    		return new NReadPropertyResult(pId, nId, AsnUtil.toAsnBoolean(getPointInFAL())); 
    	case 1105: // pointMode
    		// Encoding of the mode value is left to the point-mode helper.
    		return HonBacnetPointModeUtil.getInstance().readPointMode(pId, nId, this.getPointMode());
    	default:
    	  return super.readOptionalProperty(pId, nId); 
    }
  }

  /**
   * BACnet write handling for optional properties; pointInFAL and pointMode cannot be written over BACnet.
   */
  @Override
  protected ErrorType writeOptionalProperty(int pId, int nId, byte[] data, int pri) throws BacnetException {
    
    // Both proprietary ids return the same error pair without reading the data, so a BACnet write
    // never changes them; every other id goes to the superclass.
    switch(pId) {
    	case 713: // pointInFAL
    		return new NErrorType(2, 85);
   		case 1105: // pointMode
    		return new NErrorType(2, 85);
    	
    	default: 
    		return super.writeOptionalProperty(pId, nId, data, pri); 
    }
  }
  
	@Override
	protected PropertyValue readProperty(int pId, int nId) {
	  
	  // A non-null result from the state-text helper answers the request at once, skipping every
	  // branch below, the superclass fallback included.
	  PropertyValue myWorkaround; 
    myWorkaround = HonBacnetUtil.readPropertyStateTextWorkaround(pId, nId, this.getPoint()); 
	    if (myWorkaround != null) { return myWorkaround; }
    
    // Event state: fault status first, then the alarm extension, then the remote BACnet device.
    if (pId == BBacnetPropertyIdentifier.EVENT_STATE) {
      // The source point must be an enum point here, because its out value is read through this
      // cast.
      BStatusEnum sn = ((BEnumPoint)getPoint()).getOut();
      BStatus s = sn.getStatus();
      // A fault status wins: enumerated 1 is returned without consulting the alarm extension or
      // the remote device.
      if (s.isFault()) {
        return new NReadPropertyResult(pId, nId, AsnUtil.toAsnEnumerated(1));
      } else {
        BAlarmSourceExt almExt = getAlarmExt();
        if (almExt != null) {
          // With an alarm extension present, its alarm state is mapped to a BACnet event state and
          // no network read happens.
          return new NReadPropertyResult(pId, nId, AsnUtil.toAsnEnumerated(BBacnetEventState.fromBAlarmState(almExt.getAlarmState())));
        } else if (getPoint().getProxyExt() instanceof BProxyExt) {
          BProxyExt ext = (BProxyExt)getPoint().getProxyExt();
          if (ext instanceof BBacnetProxyExt) {
            BBacnetProxyExt bExt = (BBacnetProxyExt)ext;
            // Reaching the comm object assumes the proxy extension's network is a BBacnetNetwork
            // and its device a BBacnetDevice.
            BBacnetComm comm = ((BBacnetNetwork)bExt.getNetwork()).getBacnetComm();        
            
            // On BacnetException the stack trace is printed and control falls through to
            // super.readProperty, so the inherited event state answers instead.
            try {
              AsnInputStream asnIn = new AsnInputStream();
              asnIn.reset();
              // This is a synchronous network read on the read-request path. The reply is decoded
              // as an enumerated value, which is already a BACnet event state.
              byte[] data = comm.readProperty(((BBacnetDevice)bExt.getDevice()).getAddress(), bExt.getObjectId(), BBacnetPropertyIdentifier.EVENT_STATE);
              asnIn.setBuffer(data);
              int  eventState = asnIn.readEnumerated();
              return new NReadPropertyResult(pId, nId, AsnUtil.toAsnEnumerated(eventState));
            } catch (BacnetException e) {
              e.printStackTrace();
            }
          }
        }
      }
    }  else if (pId == BBacnetPropertyIdentifier.RELIABILITY) {
      // The remote reliability is read only when there is no alarm extension and the point has a
      // BACnet proxy. The stored reliability is returned in every case, so a failed read answers
      // with the last stored value.
      BAlarmSourceExt almExt = getAlarmExt();
      if (almExt == null && getPoint() != null && getPoint().getProxyExt() instanceof BBacnetProxyExt) {
        BBacnetProxyExt bExt = (BBacnetProxyExt)getPoint().getProxyExt();
        BBacnetComm comm = ((BBacnetNetwork)bExt.getNetwork()).getBacnetComm();
        try {
          AsnInputStream asnInput = new AsnInputStream();
          asnInput.reset();
          byte[] data = comm.readProperty(((BBacnetDevice)bExt.getDevice()).getAddress(), bExt.getObjectId(), BBacnetPropertyIdentifier.RELIABILITY);
          asnInput.setBuffer(data);
          int reliability = asnInput.readEnumerated();
          // Storing the decoded value lets later reads that skip the network still report it.
          setReliability(BBacnetReliability.make(reliability));
        } catch (BacnetException e) {
          e.printStackTrace();
        } 
      }
      return new NReadPropertyResult(pId, nId, AsnUtil.toAsnEnumerated(getReliability()));
    }
	  return super.readProperty(pId, nId);
	}

	@Override
  public void changed(Property p, Context cx) {
    // The superclass handles every change first; only a change to bacnetStatusFlags triggers a
    // point-mode resync.
    super.changed(p, cx);
    
    if (p.equals(bacnetStatusFlags)) {
      BControlPoint sourcePoint = getPoint();
      // Uses the same compare-then-update rule as statusChanged, including the null check on the
      // source point.
      if (null != sourcePoint && !this.getPointMode().equals(HonBacnetPointModeUtil.getInstance().getPointModeBasedOnSourcePoint(sourcePoint.getOutStatusValue(), NOHOA))) {
  			HonBacnetPointModeUtil.getInstance().updatePointModeOnCustomDescriptor(this, pointMode, sourcePoint.getOutStatusValue(), this.getObjectId(), NOHOA);
  		}
    }
  }

}
