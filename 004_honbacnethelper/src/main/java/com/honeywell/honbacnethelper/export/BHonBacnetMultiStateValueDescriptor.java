/*
 * Exports an enum point as a BACnet multi-state value object, adding read-only pointMode and
 * pointInFAL properties plus handling for relinquish default and present value writes. A present
 * value write goes through an out-of-service extension that getOosExt finds or adds on the source
 * point. A write tagged NULL puts the point back in service, while an enum write puts it out of
 * service with the written state. Relinquish default is read from and written to the fallback of a
 * writable point, or the out value and out-of-service present value of a plain enum point. Each
 * written value is checked against the point's range facet when one exists, and event state and
 * reliability reads fall back from local data to a synchronous read of the remote device.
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
import javax.baja.bacnet.enums.BBacnetPropertyIdentifier;
import javax.baja.bacnet.enums.BBacnetReliability;
import javax.baja.bacnet.export.BBacnetMultiStateValueDescriptor;
import javax.baja.bacnet.export.BLocalBacnetDevice;
import javax.baja.bacnet.export.BOutOfServiceExt;
import javax.baja.bacnet.io.AsnException;
import javax.baja.bacnet.io.BBacnetComm;
import javax.baja.bacnet.io.ErrorType;
import javax.baja.bacnet.io.OutOfRangeException;
import javax.baja.bacnet.io.PropertyValue;
import javax.baja.bacnet.point.BBacnetProxyExt;
import javax.baja.control.BControlPoint;
import javax.baja.control.BEnumPoint;
import javax.baja.control.BEnumWritable;
import javax.baja.driver.point.BProxyExt;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.security.PermissionException;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusEnum;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** 
 * BACnet multi-state value export descriptor that adds the proprietary
 * pointMode (1105) and pointInFAL (713) properties and handles present value
 * and relinquish default writes through the out-of-service extension.
 */
@NiagaraType (agent = @AgentOn(types = {"control:EnumPoint"}, requiredPermissions = "w"))
@NiagaraProperties ({
   // Neither proprietary property can be set from the station UI or from BACnet;
   // writeOptionalProperty rejects both ids.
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
   )
})

public class BHonBacnetMultiStateValueDescriptor 
	extends BBacnetMultiStateValueDescriptor
	implements BIHonBacnetCustomDescriptor  {

  //region /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
  //@formatter:off

  //region Property "pointMode"
  
  /**
   * Slot for the {@code pointMode} property.
   * @see com.honeywell.honbacnethelper.export.BHonBacnetMultiStateValueDescriptor#getPointMode
   * @see com.honeywell.honbacnethelper.export.BHonBacnetMultiStateValueDescriptor#setPointMode
   */
  public static final Property pointMode = newProperty(Flags.READONLY, BHonPointMode.DEFAULT,null);

  /**
   * Get the {@code pointMode} property.
   * @see com.honeywell.honbacnethelper.export.BHonBacnetMultiStateValueDescriptor#pointMode
   */
  public BHonPointMode getPointMode() { return (BHonPointMode)get(pointMode); }

  /**
   * Set the {@code pointMode} property.
   * @see com.honeywell.honbacnethelper.export.BHonBacnetMultiStateValueDescriptor#pointMode
   */
  public void setPointMode(BHonPointMode v) { set(pointMode,v,null); }

  //endregion Property "pointMode"

  //region Property "pointInFAL"
  
  /**
   * Slot for the {@code pointInFAL} property.
   * @see com.honeywell.honbacnethelper.export.BHonBacnetMultiStateValueDescriptor#getPointInFAL
   * @see com.honeywell.honbacnethelper.export.BHonBacnetMultiStateValueDescriptor#setPointInFAL
   */
  public static final Property pointInFAL = newProperty(Flags.READONLY, BBoolean.make(false).getBoolean(), null);

  /**
   * Get the {@code pointInFAL} property.
   * @see com.honeywell.honbacnethelper.export.BHonBacnetMultiStateValueDescriptor#pointInFAL
   */
  public boolean getPointInFAL() { return getBoolean(pointInFAL); }

  /**
   * Set the {@code pointInFAL} property.
   * @see com.honeywell.honbacnethelper.export.BHonBacnetMultiStateValueDescriptor#pointInFAL
   */
  public void setPointInFAL(boolean v) { setBoolean(pointInFAL,v,null); }

  //endregion Property "pointInFAL"

//@formatter:on
//endregion /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  public Type getType() { return TYPE; }
 public static final Type TYPE = Sys.loadType(BHonBacnetMultiStateValueDescriptor.class);
	// Passed as the final argument to every point-mode computation and update in this class.
	private static final int NOHOA = 0;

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
    // Relinquish default is added next to the two proprietary ids; its reads and writes are
    // handled by the two methods below.
    super.addOptionalProps(v);
    v.add(BDynamicEnum.make(1105)); // pointMode
    v.add(BBacnetPropertyIdentifier.relinquishDefault);
    v.add(BDynamicEnum.make(713));  // pointInFAL
  }

  /**
   * BACnet read handling for the optional properties added by this descriptor.
   */
  @Override
  protected PropertyValue readOptionalProperty(int pId, int nId) {
    switch (pId) {
    	case BBacnetPropertyIdentifier.RELINQUISH_DEFAULT:
    	{
    		// The source point must be an enum point, because both branches read enum values from
    		// it.
    		BEnumPoint pt = (BEnumPoint)getPoint();
    		// A writable point reports its fallback; other points report the current out value.
    		if (pt instanceof BEnumWritable) {
    			// Only the fallback's enum value is encoded; its status is not reported.
    			return new NReadPropertyResult(pId, nId, AsnUtil.toAsnEnumerated(((BEnumWritable)pt).getFallback().getValue()));
    		}
    		return new NReadPropertyResult(pId, nId, AsnUtil.toAsnEnumerated(pt.getOut().getValue()));
    	}
    	case 713: // pointInFAL
    		return new NReadPropertyResult(pId, nId, AsnUtil.toAsnBoolean(getPointInFAL())); 
    	case 1105: // pointMode
    		return HonBacnetPointModeUtil.getInstance().readPointMode(pId, nId, this.getPointMode());
    	default:
    	  return super.readOptionalProperty(pId, nId); 
    }
  }

  /**
   * BACnet write handling for optional properties. Relinquish default goes to the fallback of a
   * writable point, or to the out-of-service present value otherwise; pointInFAL and pointMode
   * cannot be written over BACnet.
   */
  @Override
  protected ErrorType writeOptionalProperty(int pId, int nId, byte[] data, int pri) throws BacnetException {
    
    switch(pId) {
    	case BBacnetPropertyIdentifier.RELINQUISH_DEFAULT:
    		if (getPoint() instanceof BEnumWritable) {
    			BEnumWritable pt = (BEnumWritable)getPoint();
    			// The data is decoded as an unsigned value, and ms supplies the fallback's range
    			// so that the new enum carries it.
    			int writeVal = AsnUtil.fromAsnUnsignedInt(data);
    			BDynamicEnum ms = pt.getFallback().getValue();
    			BEnumRange r = (BEnumRange) pt.getFacets().getFacet("range");
    			// Without a range facet the check is skipped. For example, with ordinals 0, 1 and
    			// 2, a write of 5 fails isOrdinal and returns the out-of-range error.
    			if (null != r && !r.isOrdinal(writeVal)) {
    				return new NErrorType(2, 37); // value-out-of-range
    			}
    			BStatusEnum fb = pt.getFallback();
    			// The fallback is changed in place under the BACnet context, and then its null
    			// status is cleared.
    			fb.set(BStatusEnum.value, BDynamicEnum.make(writeVal, ms.getRange()), BLocalBacnetDevice.getBacnetContext());
    			fb.setStatusNull(false);
    			return null;
    		}
    		// BEnumWritable extends BEnumPoint, so this branch is reached only by enum points that
    		// are not writable.
    		if (getPoint() instanceof BEnumPoint) {
    			BEnumPoint pt = (BEnumPoint)getPoint();
    			int writeVal = AsnUtil.fromAsnUnsignedInt(data);
    			BDynamicEnum ms = pt.getOut().getValue();
    			BEnumRange r = (BEnumRange) pt.getFacets().getFacet("range");
    			if (null != r && !r.isOrdinal(writeVal)) {
    				return new NErrorType(2, 37); // value-out-of-range
    			}
    			// The value goes to the extension's present value without changing the
    			// out-of-service flag.
    			getOosExt().setPresentValue(BDynamicEnum.make(writeVal, ms.getRange()));
    			return null;
    		}
    		// A point of neither type drops out of the switch and is handled by the superclass.
    		break;
    	case 713: // pointInFAL
    		return new NErrorType(2, 85);
   		case 1105: // pointMode
    		return new NErrorType(2, 85);
    	default: 
    		break;
    }
    // Reached by ids other than those handled above and by relinquish default on points of neither
    // type.
    return super.writeOptionalProperty(pId, nId, data, pri); 
  }
  
	// One decoding stream is shared by every instance; writeProperty points it at each new buffer
	// before peeking.
	private static final AsnInputStream asnIn = new AsnInputStream();

	/**
   * Property write handler. A present value write puts the point out of service with the
   * written state; a NULL write puts it back in service.
   */
	@Override
	protected ErrorType writeProperty(int pId, int nId, byte[] data, int pri) throws BacnetException {
		BEnumPoint pt = (BEnumPoint)getPoint();
		// With no source point, the error pair is returned before any data is decoded.
		if (null == pt) { return new NErrorType(1, 1000); }
		
		try {
			switch(pId) {
			case BBacnetPropertyIdentifier.PRESENT_VALUE:
			{
			  asnIn.setBuffer(data);
			  // The first tag decides between releasing the point and writing a new state.
			  int tag = asnIn.peekTag();
			  if (tag == 0) { // application tag NULL
			    // A NULL write only clears out of service; the value held in the extension is left
			    // unchanged.
			    getOosExt().setOutOfService(false);
			    return null;
			  }
			  BDynamicEnum ms = pt.getOut().getValue();
			  // The value is decoded again from the full data buffer, separately from the peek
			  // above.
			  int writeVal = AsnUtil.fromAsnUnsignedInt(data);
			  BEnumRange r = (BEnumRange) pt.getFacets().getFacet("range");
			  if (null != r && !r.isOrdinal(writeVal)) {
			    return new NErrorType(2, 37); // value-out-of-range
			  }
			  // Out of service is set before the present value is stored; getOosExt is called
			  // again for each step and re-syncs the export and commandable settings each time.
			  getOosExt().setOutOfService(true);
			  getOosExt().set(BOutOfServiceExt.presentValue, BDynamicEnum.make(writeVal, ms.getRange()), BLocalBacnetDevice.getBacnetContext());
			  return null;
			}
			default:
			  break;
			}      
		} catch (IllegalArgumentException | OutOfRangeException ex) { // range check failed
			return new NErrorType(2, 37);		
		} catch (AsnException ex) { // bytes not well formed, cant be processed
			return new NErrorType(2, 9);		
		} catch (PermissionException ex) {
			return new NErrorType(2, 40);	
		}
		return super.writeProperty(pId, nId, data, pri);
	}
	
	@Override
	protected PropertyValue readProperty(int pId, int nId) {
	  
	  PropertyValue myWorkaround; 
    myWorkaround = HonBacnetUtil.readPropertyStateTextWorkaround(pId, nId, this.getPoint()); 
	    // A non-null result from the state-text helper answers the request at once, skipping every
	    // branch below.
	    if (myWorkaround != null) { return myWorkaround; }
    
    // Event state: fault status first, then the alarm extension, then the remote BACnet device.
    if (pId == BBacnetPropertyIdentifier.EVENT_STATE) {
      BStatusEnum sn = ((BEnumPoint)getPoint()).getOut();
      BStatus s = sn.getStatus();
      // A fault status wins: enumerated 1 is returned without consulting the alarm extension or
      // the remote device.
      if (s.isFault()) {
        return new NReadPropertyResult(pId, nId, AsnUtil.toAsnEnumerated(1));
      } else {
        BAlarmSourceExt almExt = getAlarmExt();
        if (almExt != null) {
          return new NReadPropertyResult(pId, nId, AsnUtil.toAsnEnumerated(BBacnetEventState.fromBAlarmState(almExt.getAlarmState())));
        } else if (getPoint().getProxyExt() instanceof BProxyExt) {
          BProxyExt ext = (BProxyExt)getPoint().getProxyExt();
          if (ext instanceof BBacnetProxyExt) {
            BBacnetProxyExt bExt = (BBacnetProxyExt)ext;
            BBacnetComm comm = ((BBacnetNetwork)bExt.getNetwork()).getBacnetComm();        
            
            // On BacnetException the stack trace is printed and control falls through to
            // super.readProperty for the inherited event state.
            try {
              AsnInputStream asnIn = new AsnInputStream();
              asnIn.reset();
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
      BAlarmSourceExt almExt = getAlarmExt();
      // The remote reliability is read only when there is no alarm extension and the point has a
      // BACnet proxy. The stored reliability is returned in every case, so a failed read answers
      // with the last stored value.
      if (almExt == null && getPoint() != null && getPoint().getProxyExt() instanceof BBacnetProxyExt) {
        BBacnetProxyExt bExt = (BBacnetProxyExt)getPoint().getProxyExt();
        BBacnetComm comm = ((BBacnetNetwork)bExt.getNetwork()).getBacnetComm();
        try {
          AsnInputStream asnInput = new AsnInputStream();
          asnInput.reset();
          byte[] data = comm.readProperty(((BBacnetDevice)bExt.getDevice()).getAddress(), bExt.getObjectId(), BBacnetPropertyIdentifier.RELIABILITY);
          asnInput.setBuffer(data);
          int reliability = asnInput.readEnumerated();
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
      if (null != sourcePoint && !this.getPointMode().equals(HonBacnetPointModeUtil.getInstance().getPointModeBasedOnSourcePoint(sourcePoint.getOutStatusValue(), NOHOA))) {
  			HonBacnetPointModeUtil.getInstance().updatePointModeOnCustomDescriptor(this, pointMode, sourcePoint.getOutStatusValue(), this.getObjectId(), NOHOA);
  		}
    }
  }
	
	@Override 
  public void statusChanged() {
    // Unlike the output descriptor, this method calls no writable-descriptor helper; only the
    // point mode is resynced, and only when it differs from the recomputed one.
    super.statusChanged(); 
    BControlPoint sourcePoint = getPoint();
    if (null != sourcePoint &&  !this.getPointMode().equals(HonBacnetPointModeUtil.getInstance().getPointModeBasedOnSourcePoint(sourcePoint.getOutStatusValue(), NOHOA))) {
			 
			HonBacnetPointModeUtil.getInstance().updatePointModeOnCustomDescriptor(this, pointMode, sourcePoint.getOutStatusValue(), this.getObjectId(), NOHOA);
		}
  }
	
	/**
	 * Returns the point's Honeywell out-of-service extension, adding one if the point has none.
	 */
	public BOutOfServiceExt getOosExt() {
		BControlPoint point = getPoint(false);
		// With no source point, null is returned and no extension is created.
		if (point == null) {
			return null;
		}
		BOutOfServiceExt outOfServiceExt = null;
		// Only the first property whose value is a BHonOutOfServiceExt matches; a plain
		// BOutOfServiceExt already on the point is not matched, so a new extension is added beside
		// it.
		SlotCursor<Property> c = point.getProperties();
		if (c.next(BHonOutOfServiceExt.class)) { 
			outOfServiceExt = (BHonOutOfServiceExt)c.get();
		}
		if (outOfServiceExt == null) {
			outOfServiceExt = new BHonOutOfServiceExt();
			// The trailing question mark asks add for a unique slot name, so an existing slot with
			// the base name does not clash.
			point.add("outOfServiceExt?", outOfServiceExt);

		}
		// The export link and commandable flag are set again on every call, whether the extension
		// was found or just added.
		outOfServiceExt.setExport(this);
		outOfServiceExt.setCommandable(this.isCommandable());
		return outOfServiceExt;
	}


}
