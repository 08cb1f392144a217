package com.honeywell.honbacnethelper.export;

import com.honeywell.honbacnethelper.export.enums.BHonBacnetEngineeringUnits;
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
import javax.baja.alarm.ext.BFaultAlgorithm;
import javax.baja.alarm.ext.fault.BOutOfRangeFaultAlgorithm;
import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.enums.BBacnetEngineeringUnits;
import javax.baja.bacnet.enums.BBacnetEventState;
import javax.baja.bacnet.enums.BBacnetPropertyIdentifier;
import javax.baja.bacnet.enums.BBacnetReliability;
import javax.baja.bacnet.export.BBacnetAnalogValueDescriptor;
import javax.baja.bacnet.export.BLocalBacnetDevice;
import javax.baja.bacnet.export.BOutOfServiceExt;
import javax.baja.bacnet.io.AsnException;
import javax.baja.bacnet.io.BBacnetComm;
import javax.baja.bacnet.io.ErrorType;
import javax.baja.bacnet.io.PropertyValue;
import javax.baja.bacnet.point.BBacnetProxyExt;
import javax.baja.control.BControlPoint;
import javax.baja.control.BNumericPoint;
import javax.baja.control.BNumericWritable;
import javax.baja.driver.point.BProxyExt;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.security.PermissionException;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BDouble;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BInteger;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

/**
 * Exports a numeric control point as a BACnet AnalogValue object,
 * with additional custom properties.
 *
 */
@NiagaraType(agent = @AgentOn(types = "control:NumericPoint", requiredPermissions = "w"))
@NiagaraProperties(
    {
       @NiagaraProperty(
          name = "pointMode",
          type = "BHonPointMode",
          defaultValue = "BHonPointMode.DEFAULT",
          flags = 1,
          facets = {}
       ),
       @NiagaraProperty(
          name = "pointInFAL",
          type = "BBoolean",
          defaultValue = "BBoolean.make(false)",
          flags = 1,
          facets = {}
       ),
       @NiagaraProperty( 
	      name = "pointPrecision",
	      type = "baja:Integer",
	      defaultValue = "BInteger.make(2)",
	      flags = 1,
	      facets = {}
	   )
    }
)

public class BHonBacnetAnalogValueDescriptor extends BBacnetAnalogValueDescriptor implements BIHonBacnetCustomDescriptor
{

   /*
 pointMode property
 */
   /**
    * Slot for the {@code pointMode} property.
    * @see com.honeywell.honbacnethelper.export.BHonBacnetAnalogValueDescriptor#getPointMode
    * @see com.honeywell.honbacnethelper.export.BHonBacnetAnalogValueDescriptor#setPointMode
    */
   public static final Property pointMode = newProperty(1, BHonPointMode.DEFAULT, null);
   
   /**
    * Get the {@code pointMode} property.
    * @see com.honeywell.honbacnethelper.export.BHonBacnetAnalogValueDescriptor#pointMode
    */
   public BHonPointMode getPointMode() { return (BHonPointMode)get(pointMode); }
   
   /**
    * Set the {@code pointMode} property.
    * @see com.honeywell.honbacnethelper.export.BHonBacnetAnalogValueDescriptor#pointMode
    */
   @Override
   public void setPointMode(BHonPointMode v) { set(pointMode, v, null); }
   
   /*
    pointInFAL property
    */
      /**
       * Slot for the {@code pointInFAL} property.
       * @see com.honeywell.honbacnethelper.export.BHonBacnetAnalogValueDescriptor#getPointInFAL
       * @see com.honeywell.honbacnethelper.export.BHonBacnetAnalogValueDescriptor#setPointInFAL
       */
      public static final Property pointInFAL = newProperty(1, BBoolean.make(false).getBoolean(), null);
      
      /**
       * Get the {@code pointInFAL} property.
       * @see com.honeywell.honbacnethelper.export.BHonBacnetAnalogValueDescriptor#pointInFAL
       */
      public boolean getPointInFAL() { return getBoolean(pointInFAL); }
      
      /**
       * Set the {@code pointInFAL} property.
       * @see com.honeywell.honbacnethelper.export.BHonBacnetAnalogValueDescriptor#pointInFAL
       */
      @Override
      public void setPointInFAL(boolean v) { setBoolean(pointInFAL, v, null); }
   
      /*
    pointPrecision property
    */
       /**
        * Slot for the {@code pointPrecision} property.
        * @see com.honeywell.honbacnethelper.export.BHonBacnetAnalogValueDescriptor#getPointPrecision
        * @see com.honeywell.honbacnethelper.export.BHonBacnetAnalogValueDescriptor#setPointPrecision
        */
       public static final Property pointPrecision = newProperty(1, BInteger.make(2).getInt(), null);
       
       /**
        * Get the {@code pointPrecision} property.
        * @see com.honeywell.honbacnethelper.export.BHonBacnetAnalogValueDescriptor#pointPrecision
        */
       public int getPointPrecision() { return getInt(pointPrecision); }
       
       /**
        * Set the {@code pointPrecision} property.
        * @see com.honeywell.honbacnethelper.export.BHonBacnetAnalogValueDescriptor#pointPrecision
        */
       @Override
       public void setPointPrecision(int v) { setInt(pointPrecision, v, null); }   
      
      
   //////////////////////////////////////////////////////////////
   // Type
   //////////////////////////////////////////////////////////////

   @Override
   public Type getType() { return TYPE; }
   public static final Type TYPE = Sys.loadType(BHonBacnetAnalogValueDescriptor.class);

    @Override
    public void started() throws Exception {
        try {
            // Running the base startup inside try lets the finally block refresh the description
            // slot even when the base startup throws.
            super.started();
        }
        finally {
            // must be last item in started()
            HonBacnetUtil.getInstance().updateDescriptionSlot(this, this.description,getPoint());
        }
    }

    /**
     * Add optional properties.
     */
    @Override
    protected void addOptionalProps(Vector v)
    {
        super.addOptionalProps(v);
        // point mode
        v.add(BDynamicEnum.make(1105));
        // relinquishDefault is listed here so it appears among the optional properties reported
        // for this object.
        v.add(BBacnetPropertyIdentifier.relinquishDefault);
        // point in FAL
        v.add(BDynamicEnum.make(713));
        // point precision
        v.add(BDynamicEnum.make(1110));

    }
    
  

    /**
     * Read an optional property.
     */
    protected PropertyValue readOptionalProperty(int pId, int ndx)
    {
    	
        switch(pId)
        {
            // relinquishDefault is answered with a writable point's fallback, else with the
            // point's current out value.
            case 104: // relinquishDefault
            {
                BNumericPoint pt = (BNumericPoint)getPoint();
                if (pt instanceof BNumericWritable)
                    return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnReal(((BNumericWritable)pt).getFallback().getValue()));
                return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnReal(pt.getOut().getValue()));
            }
            case 1105: // point mode
			{
				// The enum value is encoded by the shared utility so every custom descriptor
				// reports the mode the same way.
				return HonBacnetPointModeUtil.getInstance().readPointMode(pId, ndx, this.getPointMode());
			}
            case 713: // point in FAL
            {
				/*
				It is not a standard bacnet property
				*/
            	return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnBoolean(this.getPointInFAL()));                
            }            
            // An unsigned encoding is used here, so precision is expected to be zero or more.
            case 1110: // point precision
            {
				/*
				It is not a standard bacnet property
				*/
            	return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnUnsigned(this.getPointPrecision()));                
            }
            // Ids that are not custom go to the base class, which handles the standard optional
            // properties.
            default:  return super.readOptionalProperty(pId, ndx);
        }
    }

    /**
     * Write an optional property.
     */
    protected ErrorType writeOptionalProperty(int pId, int ndx, byte[] val, int pri)
        throws BacnetException
    {
        switch(pId)
        {
            case 104: // relinquishDefault
            {
                // The writable check comes first because BNumericWritable is itself a
                // BNumericPoint, so a later check would never be reached for writable points.
                if (getPoint() instanceof BNumericWritable)
                {
                    BNumericWritable pt = (BNumericWritable)getPoint();
                    // The value goes through the point's set slot rather than a priority level, so
                    // the write priority is ignored here.
                    pt.set(BDouble.make(AsnUtil.fromAsnReal(val)));
                    return null;
                }
                else if (getPoint() instanceof BNumericPoint)
                {
                	/*
                	the point can be a readonly point, in that case, we simply update the 
                	present value through the out of service extension.
                	*/
                	getOosExt().setPresentValue(BDouble.make(AsnUtil.fromAsnReal(val)));
                    return null;
                }
                // A point that is not numeric leaves the switch and gets the base handling below.
                break;
            }
            case 713:
            {            
            	// The three custom properties are read only over BACnet; writes to them always
            	// return this error.
            	return new NErrorType(2, 85);
            }
            case 1110:
            {
            	return new NErrorType(2, 85);
            }
            case 1105:
            {
                return new NErrorType(2, 85);
            }  
        }

        // Property ids not handled above, including relinquishDefault on a non-numeric point, use
        // the base handling.
        return super.writeOptionalProperty(pId, ndx, val, pri);
    }

    /**
     * Callback for an incoming BACnet ReadProperty request.
     */
    protected PropertyValue readProperty(int pId, int ndx)
    {            
        // Sources are checked in order: the fault flag, the local alarm extension, then the remote
        // proxy device.
        if (pId == 36) // eventState
        {        	
            BStatusNumeric sn = ((BNumericPoint)getPoint()).getOut();            
        	//If the point is in fault, the status can be obtained from the status fault flag
            BStatus s = sn.getStatus();
            if (s.isFault()) {
            	// Enumerated value 1 is returned for any faulted status, before any alarm
            	// extension is consulted.
            	return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnEnumerated(1));
            }
        	//If the alarm is tied to the point, then the alarm status needs to be read from the alarm ext
            BAlarmSourceExt almExt = getAlarmExt();
            if (almExt != null) {
              return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnEnumerated(BBacnetEventState.fromBAlarmState(almExt.getAlarmState())));
            }
            // when the point is a bacnet proxy point, then the event state must be read from the remote point
            if (getPoint().getProxyExt() instanceof BProxyExt) {
              BProxyExt ext = (BProxyExt)getPoint().getProxyExt();
              if (ext instanceof BBacnetProxyExt) {
                BBacnetProxyExt bExt = (BBacnetProxyExt)ext;
                BBacnetComm comm = ((BBacnetNetwork)bExt.getNetwork()).getBacnetComm();
                try {
                  AsnInputStream asnIn = new AsnInputStream();
                  asnIn.reset();
                  // This is a blocking read from the remote device, made while the incoming
                  // request is being answered.
                  byte[] data = comm.readProperty(((BBacnetDevice)bExt.getDevice()).getAddress(), bExt.getObjectId(), BBacnetPropertyIdentifier.EVENT_STATE);
                  asnIn.setBuffer(data);
                  int eventState = asnIn.readEnumerated();
                  // The remote value is already a BACnet event state and is encoded again as
                  // read.
                  return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnEnumerated(eventState));
                } catch (BacnetException e) {
                  // If the remote read fails, control falls to the base handling at the end of the
                  // method.
                  e.printStackTrace();
                }
              }
            }
        }
        // BACnet-specific handling of unitsType property
        else if (pId == 117)
        {
            // A missing point gives an error reply instead of a null dereference.
            BNumericPoint pt = (BNumericPoint)getPoint();
            if (pt == null) return new NReadPropertyResult(pId, ndx, new NErrorType(1, 1000));
            BUnit u = (BUnit)pt.getFacets().getFacet("units");
            if (u != null)
            {
    	    	//User defined units take precedence over the standard BACnet units
        		if (BHonBacnetEngineeringUnits.make(u) != BHonBacnetEngineeringUnits.noUnits) {
                    // A non-noUnits mapping from the custom enum wins; otherwise the standard
                    // BACnet unit mapping is used.
                    return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnEnumerated(BHonBacnetEngineeringUnits.make(u)));
        		}
        		else {
                    return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnEnumerated(BBacnetEngineeringUnits.make(u)));
        		}
            }
            else return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnEnumerated(95)); // noUnits
        }
        else if (pId == 103) { // reliability
          BAlarmSourceExt almExt = getAlarmExt();
          // The remote reliability is fetched only when no local alarm extension exists and the
          // point is a BACnet proxy.
          if (almExt == null && getPoint() != null && getPoint().getProxyExt() instanceof BBacnetProxyExt) {
            BBacnetProxyExt bExt = (BBacnetProxyExt)getPoint().getProxyExt();
            BBacnetComm comm = ((BBacnetNetwork)bExt.getNetwork()).getBacnetComm();
            try {
              AsnInputStream asnInput = new AsnInputStream();
              asnInput.reset();
              byte[] data = comm.readProperty(((BBacnetDevice)bExt.getDevice()).getAddress(), bExt.getObjectId(), BBacnetPropertyIdentifier.RELIABILITY);
              asnInput.setBuffer(data);
              int reliability = asnInput.readEnumerated();
              // Storing the remote value means that later reads return it even if the next remote
              // read fails.
              setReliability(BBacnetReliability.make(reliability));
            } catch (BacnetException e) {
              e.printStackTrace();
            }
          }
          // The stored reliability is returned whether or not the remote read succeeded.
          return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnEnumerated(getReliability()));
        }
        return super.readProperty(pId, ndx);
    }


    /**
     * Callback for an incoming BACnet WriteProperty request.
     */
    protected ErrorType writeProperty(int pId, int ndx, byte[] val, int pri)
        throws BacnetException
    {
        try
        {
            switch(pId)
            {
				/*
				a written present value puts the point out of service,
				a null value releases it
				*/
				case 85 : // presentValue
				{
					// The buffer is shared by every descriptor instance, so it is reset to the
					// incoming bytes before each peek.
					asnIn.setBuffer(val);
					// Application tag 0 is the BACnet Null tag, so a written Null selects the
					// release branch below.
					int tag = asnIn.peekTag();
					if (tag == 0)
					{						
						// A Null write only clears out of service; the last value held by the
						// extension is left as it is.
						getOosExt().setOutOfService(false);
					} 
					else 
					{
						getOosExt().setOutOfService(true);						
						// The value is set under the local BACnet device context so the extension
						// can tell this write came from the BACnet side.
						getOosExt().set(BOutOfServiceExt.presentValue,
												BDouble.make(convertFromAsn(val)),
												BLocalBacnetDevice.getBacnetContext());
					}
					// Returning null reports success, and the base write handling is skipped for
					// presentValue.
					return null;
				}		                
            }
        }
        catch(AsnException ex)
        {
            // Decoding errors from the peek or the conversion become a BACnet error reply instead
            // of propagating.
            return new NErrorType(2, 9);
        }
        catch(PermissionException e)
        {
            // Permission failures while changing the extension are answered with a separate error
            // code.
            return new NErrorType(2, 40);
        }
        // Every property other than presentValue falls through to the base handling.
        return super.writeProperty(pId, ndx, val, pri);
    } 
    

    @Override
    public void changed(Property property, Context context)
    {
        super.changed(property, context);
        // Only changes to the status flags can alter the point mode, so all other properties are
        // ignored.
        if (property.equals(bacnetStatusFlags)) {
          BControlPoint sourcePoint = getPoint();
          /*
         skip the update when the point mode already matches the source point
          */          
          if ((null != sourcePoint) && (!(this.getPointMode().equals(HonBacnetPointModeUtil.getInstance().getPointModeBasedOnSourcePoint(sourcePoint.getOutStatusValue(), NOHOA)))))
          {
              // The mode is recomputed from the source point's out status; an equal mode skips the
              // write so no change event is triggered again.
              HonBacnetPointModeUtil.getInstance().updatePointModeOnCustomDescriptor(this
                      ,pointMode
                      ,sourcePoint.getOutStatusValue()
                      ,this.getObjectId()
                      ,NOHOA
              );                                    
          } // end if
        }
    }    

    @Override
    public void statusChanged() {
      // The same mode sync as in changed() runs after the base status handling has finished.
      super.statusChanged();
      BControlPoint sourcePoint = getPoint();
      /*
     skip the update when the point mode already matches the source point
      */
      if ((null != sourcePoint) && (!(this.getPointMode().equals(HonBacnetPointModeUtil.getInstance().getPointModeBasedOnSourcePoint(sourcePoint.getOutStatusValue(), NOHOA)))))
      {
          HonBacnetPointModeUtil.getInstance().updatePointModeOnCustomDescriptor(this
                  ,pointMode
                  ,sourcePoint.getOutStatusValue()
                  ,this.getObjectId()
                  ,NOHOA
          );                      
      } // end if
    }
    
       
    /**
	 * Returns the out of service extension of the point,
	 * adding one when the point has none.
	 */
	public BOutOfServiceExt getOosExt()
	{
		// Passing false to getPoint is expected to avoid resolving a point that is not there; a
		// null result means no extension is returned.
		BControlPoint point = (BControlPoint) getPoint(false);
		if (point == null ) 
		{
			return null;
		}		
		BOutOfServiceExt outOfServiceExt = null;
		SlotCursor<Property> c = point.getProperties();
		// Only the first child of the Hon extension type is used, and other out of service
		// extension types are not matched.
		if (c.next(BHonOutOfServiceExt.class))
		{
			 outOfServiceExt = (BHonOutOfServiceExt) c.get();
		}
		if (outOfServiceExt == null)
		{
			outOfServiceExt = new BHonOutOfServiceExt();
			// The trailing question mark asks the framework to choose a unique slot name if this
			// name is already in use.
			point.add("outOfServiceExt?",outOfServiceExt);
		}
		// Export and commandable are set again on every call, so an existing extension always
		// matches this descriptor.
		outOfServiceExt.setExport(this);
		outOfServiceExt.setCommandable(isCommandable());
		return outOfServiceExt;
	}    
    
    /**
     * Validate reliability property
     * If the point is in fault state, reliability comes from the out of range fault algorithm;
     * otherwise, or with a value inside its limits, from the default validation
     */
    @Override
    protected void validate() {    
    	// A faulted status takes reliability from the first alarm extension's out of range limits
    	// when the value lies outside them, else from base validation.
    	if (getPoint() == null) {
    	  super.validate();
    	  return;
    	}
    	BStatusNumeric sn = ((BNumericPoint)getPoint()).getOut();
      //If the point is in fault, the status can be obtained from the status fault flag
      BStatus s = sn.getStatus();
      if (s.isFault())
      {
    	  BAlarmSourceExt alarmExts[] = (BAlarmSourceExt[])getPoint().getChildren(BAlarmSourceExt.class);
    	  // With no alarm extension, or with another fault algorithm, base validation sets
    	  // reliability.
    	  if (alarmExts.length > 0) 
    	  {
	          BFaultAlgorithm faultAlgo = alarmExts[0].getFaultAlgorithm();          
	          if (faultAlgo instanceof BOutOfRangeFaultAlgorithm) 
	          {
	            BOutOfRangeFaultAlgorithm outOfRangeFaultAlgo = (BOutOfRangeFaultAlgorithm)faultAlgo;
	            double min = outOfRangeFaultAlgo.getLowLimit();
	            double max = outOfRangeFaultAlgo.getHighLimit();
	            double pv = ((BNumericPoint)getPoint()).getOut().getValue();
	            // A value between the limits, the limits included, goes to base validation.
	            if (pv < min)
	            {
	              setReliability(BBacnetReliability.underRange);
	              return;
	            }
	            else if (pv > max)
	            {
	              setReliability(BBacnetReliability.overRange);
	              return;
	            }
	          }    	 
    	  }    	  
      }	 
      super.validate();
    }
    /**
     * Shared AsnInputStream for decoding incoming write values
     */
    private static final AsnInputStream asnIn = new AsnInputStream();
    private static final int NOHOA = 0;
}
