package com.honeywell.honbacnethelper.export;

import com.honeywell.honbacnethelper.export.enums.BHonPointMode;
import com.honeywell.honbacnethelper.util.BHonBacnetHelperUtil;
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
import javax.baja.bacnet.enums.BBacnetReliability;
import javax.baja.bacnet.export.BBacnetBinaryOutputDescriptor;
import javax.baja.bacnet.io.BBacnetComm;
import javax.baja.bacnet.io.ErrorType;
import javax.baja.bacnet.io.PropertyValue;
import javax.baja.bacnet.point.BBacnetProxyExt;
import javax.baja.control.BBooleanPoint;
import javax.baja.control.BBooleanWritable;
import javax.baja.control.BControlPoint;
import javax.baja.driver.point.BProxyExt;
import javax.baja.naming.SlotPath;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BInteger;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Lexicon;

/**
 *
 * BHonBacnetBinaryOutputDescriptor is an extension of the BBacnetBinaryOutputDescriptor.
 * It exposes the point mode and point-in-FAL values as optional BACnet properties,
 * and writes the "emergencyOverrideValue" slot of a control:BooleanWritable point
 * when it is written using a BACnet priority value of 1.
 */
@NiagaraType (agent=@AgentOn(types={"control:BooleanWritable"}, requiredPermissions= "w"))
@NiagaraProperties(
{
  @NiagaraProperty (
    name="pointMode",
    type="BHonPointMode",
    defaultValue="BHonPointMode.DEFAULT",
    flags=Flags.READONLY
    ),

@NiagaraProperty (
    name="pointInFAL",
    type="BBoolean",
    defaultValue="BBoolean.make(false)",
    flags=Flags.READONLY
    ),

@NiagaraProperty (
    name="HOA",
    type="BInteger",
    defaultValue="BInteger.make(1)",
    flags=Flags.READONLY|Flags.HIDDEN
    ),
	
	@NiagaraProperty (
      name="niagaraOverrideValueSave",
      type="baja:StatusBoolean",
      defaultValue="new BStatusBoolean(false, BStatus.nullStatus)",
      flags=Flags.READONLY|Flags.HIDDEN
    )
})
@SuppressWarnings({"unchecked", "raw"})

public class BHonBacnetBinaryOutputDescriptor
  extends BBacnetBinaryOutputDescriptor    
  implements BIHonBacnetCustomDescriptor 
{

	public BHonPointMode getPointMode() { return (BHonPointMode)get(pointMode); }    
    public void setPointMode(BHonPointMode v) { set(pointMode, v, null); }
    
    public boolean getPointInFAL() { return getBoolean(pointInFAL); }    
    public void setPointInFAL(boolean v) { setBoolean(pointInFAL, v, null); }
    
    public int getHOA() { return getInt(HOA); }    
    public void setHOA(int v) { setInt(HOA, v, null); }
    
    public BStatusBoolean getNiagaraOverrideValueSave() { return (BStatusBoolean) get(niagaraOverrideValueSave); }
    public void setNiagaraOverrideValueSave(BStatusBoolean v) { set(niagaraOverrideValueSave, v, null); }
  
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BHonBacnetBinaryOutputDescriptor.class);  
  
  @Override
  public void started() throws Exception {
  	// super.started() sits in try so that the HOA link and the description slot are still set up
  	// when the base start throws; the exception still propagates after the finally block.
  	try {
  		super.started();
  	} finally {
  		establishHoaModeLink();
  		HonBacnetUtil.getInstance().updateDescriptionSlot(this, description, this.getPoint());
  	}
  }
  
  /*
   * Adds the optional properties of this binary output descriptor type, so that the
   * custom slots are exposed in the BACnet server.
   * 1105 is the property ID of the point mode, 713 the property ID of the point in FAL.
   */
  protected void addOptionalProps( Vector v )
  {
    super.addOptionalProps(v);
    // These ids must match the cases in readOptionalProperty and writeOptionalProperty, or the
    // property is listed but not served.
    v.add( BDynamicEnum.make(1105) ); // Add the pointMode for the desc 
    v.add( BDynamicEnum.make(713) );  // Add the pointInFAL for the desc			 
  }
  
  /*
   * The read property of this descriptor enables BACnet server to read the
   * custom values of point mode or point in fal
   */
  protected PropertyValue readOptionalProperty( int pId, int ndx )
  {
    switch(pId)
    {
      case 1105:
        // Encoding of the point mode is left to the shared util so all custom descriptors answer
        // it the same way.
        return HonBacnetPointModeUtil.getInstance().readPointMode(pId, ndx, this.getPointMode());

      case 713:
        return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnBoolean(this.getPointInFAL()));
		
      default:
        return super.readOptionalProperty(pId,ndx);
    }
  }
  
  /*
   * The custom properties are not writable; writes to them are rejected with an error.
   * All other properties are handled by the super class.
   */
  protected ErrorType writeOptionalProperty( int pId, int ndx, byte[] val, int pri )
      throws BacnetException
  {
    switch(pId)
    {
      // Both custom properties give the same error, so they stay read-only from BACnet while the
      // station can still set them.
      case 713:
        return new NErrorType(2, 85);
	  case 1105:
        return new NErrorType(2, 85);

	  default:
        return super.writeOptionalProperty(pId,ndx,val,pri);
    }
  }
  
  /*
   * A write at priority 1 is also copied to the control point value
   * "emergencyOverrideValue" when the source point has that slot.
   */
  protected ErrorType writeProperty(int pId, int ndx, byte[] val, int pri) throws BacnetException {
  	ErrorType err = null;
  	
  	// The base write runs first, so the priority-1 value is already stored in its "bacnetValueIn"
  	// slot before it is copied to the point; its error result is returned unchanged even when the
  	// copy also happens.
  	err = super.writeProperty(pId, ndx,val,pri);  
  	if (pri == 1)
  	{
  		BControlPoint sourcePoint = this.getPoint();
  		// Points without an "emergencyOverrideValue" slot are skipped; the BACnet write itself has
  		// already been applied by then.
  		if (null != sourcePoint.get("emergencyOverrideValue"))
  		{
  			// The slot name is built from the priority, so at priority 1 this reads
  			// "bacnetValueIn1".
  			String bacnetSlot = "bacnetValueIn" + pri;
  			BStatusValue bacnetValueInSlot = getBacnetValueInSlot(bacnetSlot);
  			if (null != bacnetValueInSlot)
  			{
  				// A null status in the priority slot, as after a relinquish, is copied as false
  				// with null status rather than keeping the previously copied value.
  				sourcePoint.set("emergencyOverrideValue",(bacnetValueInSlot.getStatus().isNull() ? new BStatusBoolean(false, BStatus.nullStatus) : new BStatusBoolean(bacnetValueInSlot.getBoolean(bacnetValueInSlot.getValueProperty()), BStatus.ok)));
  			}
  		}
  	}
  	
    return err;
  }
  
  /*
   * Updates the point mode when the status flags or HOA change,
   * and relinks the HOA slot when the point ord changes
   */
  public void changed(Property property, Context ctx)
  {
    super.changed(property, ctx);
    // Status flags and HOA both feed the computed point mode, so a change to either recomputes it,
    // and the method returns without checking pointOrd.
    if (property.equals(bacnetStatusFlags) || property.equals(HOA))
    {  		
  		BControlPoint sourcePoint = this.getPoint();
  		// The mode is only rewritten when it differs from the computed one, which avoids a set,
  		// and the change events it raises, on every status-flag update.
  		if (null != sourcePoint && !getPointMode().equals(HonBacnetPointModeUtil.getInstance().getPointModeBasedOnSourcePoint(sourcePoint.getOutStatusValue(), getHOA())))
  		{
  			HonBacnetPointModeUtil.getInstance().updatePointModeOnCustomDescriptor(this, pointMode, sourcePoint.getOutStatusValue(), this.getObjectId(), this.getHOA());	
  		}
      
      return;
    }
  	
  	// A new pointOrd can resolve to a different point, so the HOA link is built again against that
  	// point.
  	if (property.equals(pointOrd))
  	{
  		if (this.getPointOrd() != null)
  			establishHoaModeLink();
  	}
  }

  /*
   * Logs the source point's status, handles the status change for writable
   * descriptors and updates the point mode when it differs.
   */
  public void statusChanged()
  {
    // The point is fetched before super.statusChanged(), so the same reference is used for logging
    // and mode checks below.
    BControlPoint sourcePoint = this.getPoint();
	super.statusChanged();

    if (null != sourcePoint)
    {
    	HonBacnetUtil.LOG.log(Level.FINEST, lex.getText("pointStatusChanged",
    			new Object[] 
    			{
    			SlotPath.unescape(sourcePoint.getName()),
    			((BStatusBoolean)sourcePoint.getOutStatusValue()).getValue(),
    			((BStatusBoolean)sourcePoint.getOutStatusValue()).getStatus(),
    			Sys.isStationStarted()
    			}
    			));
		
		// This runs before the point mode check, so the mode is computed from the status as it
		// stands after the writable descriptor handling.
		HonBacnetUtil.getInstance().handleStatusChangedForWritableDescriptors(sourcePoint, this);
    	if (!getPointMode().equals(HonBacnetPointModeUtil.getInstance().getPointModeBasedOnSourcePoint(sourcePoint.getOutStatusValue(), getHOA())))
    	{
    		HonBacnetPointModeUtil.getInstance().updatePointModeOnCustomDescriptor(this, pointMode, sourcePoint.getOutStatusValue(), this.getObjectId(), this.getHOA());
    	}
    }
  }

  /**
   * Update the original status value on the local copy and 
   * log the message at the end 
   */
  @Override
  public void updateStatusValueLocalCopyAndLog(BStatusValue statusValue, BControlPoint sourcePoint) {
	  // The cast requires callers to pass a BStatusBoolean; this hidden slot is what
	  // getBackedUpValueFromStation() returns later.
	  setNiagaraOverrideValueSave((BStatusBoolean)statusValue);
	  HonBacnetUtil.LOG.log(Level.FINEST, lex.getText("localCopyUpdated",new Object[]{SlotPath.unescape(this.getName()),SlotPath.unescape(sourcePoint.getName()),getNiagaraOverrideValueSave()}));
  }
  
  
  /**
   * Get bacnet value in slot for base class to read
   */
  @Override
  public BStatusValue getBacnetValueInSlot(String bacnetSlot) {
	  // Returns null when no slot of that name exists; any other value type in the slot throws
	  // ClassCastException.
	  return (BStatusBoolean)this.get(bacnetSlot);
  }

  /**
   * Get a null status value for binary output
   */
  @Override
  public BStatusValue getNullStatusValueToBeUpdated() {
	  return new BStatusBoolean(false, BStatus.nullStatus);
  }
  
  /**
   * Get the up-to-date value backed from station
   */
  @Override
	public BStatusValue getBackedUpValueFromStation() {
		 return getNiagaraOverrideValueSave();
	}

  /**
   * Utility to link the HOA slot of the source point to this descriptor
   */
  private void establishHoaModeLink()
  {
    try
    {	
      // The cast throws for a point that is not a BBooleanWritable; the catch below turns that
      // into a FINE log entry and no link is made.
      BBooleanWritable pt = (BBooleanWritable)this.getPoint();   
      if(pt != null)
      {
        // Only points with their own "HOA" slot get linked; otherwise this descriptor's HOA keeps
        // its default of 1.
        Slot sourceHoa = pt.getSlot("HOA"); 
        if (null != sourceHoa)
          BHonBacnetHelperUtil.coversionLinkTo(pt,sourceHoa,this,this.getSlot("HOA"));
      }
    }
    catch(Exception e)
    {
      if (HonBacnetPointModeUtil.logger.isLoggable(Level.FINE)) 
        HonBacnetPointModeUtil.logger.log(Level.FINE," ",e.getMessage());
    }
  }
  
  // Reads the event state and the reliability from the source point,
  // or from the remote BACnet object when the point has a BACnet proxy extension
  protected PropertyValue readProperty( int pId, int ndx )
  {
    if (pId == 36)//event-state
    {
      // Assumes the point is a BBooleanPoint; a fault status answers fault before any alarm
      // extension or remote device is consulted.
      BStatusBoolean sn = ((BBooleanPoint)this.getPoint()).getOut();
      BStatus status = sn.getStatus();
      if (status.isFault())
        return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnEnumerated(1));// fault
      //this is an event state so just calculate the response on the spot
      BAlarmSourceExt almExt = getAlarmExt();
      // An alarm extension takes precedence over reading the remote device, so its alarm state is
      // what BACnet clients see.
      if (almExt != null)
        return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnEnumerated(BBacnetEventState.fromBAlarmState(almExt.getAlarmState())));
      else if (this.getPoint().getProxyExt() instanceof BProxyExt)
      {
    	 
    	  BProxyExt ext = (BProxyExt) this.getPoint().getProxyExt();
    	  if (ext instanceof BBacnetProxyExt)
    	  {
        	  BBacnetProxyExt bExt = (BBacnetProxyExt) ext;
        	  BBacnetComm comm = (BBacnetComm) ((BBacnetNetwork) bExt.getNetwork()).getBacnetComm();
    		  try {
    				// reset() before setBuffer() puts the stream at the start of the newly read
    				// response data.
    				AsnInputStream asnIn = new AsnInputStream();
    				asnIn.reset();
    				byte[] data = comm.readProperty(((BBacnetDevice)bExt.getDevice()).getAddress(), bExt.getObjectId(), 36);
    				asnIn.setBuffer(data);
    				int eventState = asnIn.readEnumerated();
    				// The remote enumerated value is already a BACnet event state and is returned as is.
    				return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnEnumerated(eventState));
    		} catch (BacnetException e) {
    			// On a failed remote read the stack trace is printed and control falls through to
    			// the base class reply.
    			e.printStackTrace();
    		}
    	  }
      }
    }
    else if (pId == 103)//reliability
    {
    	BAlarmSourceExt almExt = getAlarmExt();
    	// The remote reliability is read only when there is no alarm extension and the proxy is a
    	// BACnet proxy; the result is stored in this descriptor's reliability.
    	if (almExt == null && getPoint() != null && this.getPoint().getProxyExt() instanceof BBacnetProxyExt){    		
        	  BBacnetProxyExt bExt = (BBacnetProxyExt) this.getPoint().getProxyExt();
        	  BBacnetComm comm = (BBacnetComm) ((BBacnetNetwork) bExt.getNetwork()).getBacnetComm();
    		  try {
    				AsnInputStream asnInput = new AsnInputStream();
    				asnInput.reset();
    				byte[] data = comm.readProperty(((BBacnetDevice)bExt.getDevice()).getAddress(), bExt.getObjectId(), 103);
    				asnInput.setBuffer(data);
    				int reliability = asnInput.readEnumerated();
    				this.setReliability(BBacnetReliability.make(reliability));
    			} catch (BacnetException e) {
    				e.printStackTrace();
    			}
    	}
		// Reliability is always answered from the local value, which is the stored one when the
		// remote read failed or was skipped.
		return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnEnumerated(this.getReliability()));
    	
    }
    else
      return super.readProperty(pId, ndx);
    
    return super.readProperty(pId, ndx);
  }

  /*-----------------------Variables Start Here-----------------------*/

  public static final Property pointMode = newProperty(Flags.READONLY, BHonPointMode.DEFAULT, null);
  public static final Property pointInFAL = newProperty(Flags.READONLY, BBoolean.make(false).getBoolean(), null);
  // HOA starts at 1 and keeps that value until a link from the point's HOA slot is made.
  public static final Property HOA = newProperty(Flags.READONLY|Flags.HIDDEN, BInteger.make(1).getInt(), null);
  // The default null status marks that no override value has been saved yet.
  public static final Property niagaraOverrideValueSave = newProperty(Flags.READONLY|Flags.HIDDEN, new BStatusBoolean(false, BStatus.nullStatus), null);

  // Message keys "pointStatusChanged" and "localCopyUpdated" are looked up in this class's
  // lexicon.
  private static final Lexicon lex = Lexicon.make(BHonBacnetBinaryOutputDescriptor.class); 
}
