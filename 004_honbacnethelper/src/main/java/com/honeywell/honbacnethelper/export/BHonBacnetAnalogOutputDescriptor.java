package com.honeywell.honbacnethelper.export;

import com.honeywell.honbacnethelper.export.enums.BHonBacnetEngineeringUnits;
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
import javax.baja.alarm.ext.BFaultAlgorithm;
import javax.baja.alarm.ext.fault.BOutOfRangeFaultAlgorithm;
import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.enums.BBacnetEngineeringUnits;
import javax.baja.bacnet.enums.BBacnetEventState;
import javax.baja.bacnet.enums.BBacnetReliability;
import javax.baja.bacnet.export.BBacnetAnalogOutputDescriptor;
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
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BInteger;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;
import javax.baja.util.Lexicon;

@NiagaraType
(       agent = @AgentOn(
        types = { "control:NumericWritable" },
        requiredPermissions = "w"
)
)
@NiagaraProperties({ 
    @NiagaraProperty(name = "pointMode", type = "BHonPointMode", defaultValue = "BHonPointMode.DEFAULT", flags = 1),
    @NiagaraProperty(name = "pointInFAL", type = "BBoolean", defaultValue = "BBoolean.make(false)", flags = 1),
    @NiagaraProperty(name = "pointPrecision", type = "baja:Integer", defaultValue = "BInteger.make(2)", flags = 1),
    @NiagaraProperty(name = "HOA", type = "BInteger", defaultValue = "BInteger.make(1)", flags = 5),
    @NiagaraProperty(name = "niagaraOverrideValueSave", type = "baja:StatusNumeric", defaultValue = "new BStatusNumeric(0, BStatus.nullStatus)", flags = 5)
})

public class BHonBacnetAnalogOutputDescriptor extends BBacnetAnalogOutputDescriptor
        implements BIHonBacnetCustomDescriptor {


    /**
    * Slot for the {@code pointMode} property.
    * @see #getPointMode
    * @see #setPointMode
    */
    public static final Property pointMode = newProperty(Flags.READONLY, BHonPointMode.DEFAULT, null);
    
    /**
    * Get the {@code pointMode} property.
    * @see #pointMode
    */
    
    public BHonPointMode getPointMode() { return (BHonPointMode)get(pointMode); }
    
    /**
    * Set the {@code pointMode} property.
    * @see #pointMode
    */
    
    @Override
    public void setPointMode(BHonPointMode v) { set(pointMode, v, null); }
    
    /**
    * Slot for the {@code pointInFAL} property.
    * @see #getPointInFAL
    * @see #setPointInFAL
    */
    public static final Property pointInFAL = newProperty(Flags.READONLY, BBoolean.make(false).getBoolean(), null);
    
    /**
    * Get the {@code pointInFAL} property.
    * @see #pointInFAL
    */
    
    public boolean getPointInFAL() { return getBoolean(pointInFAL); }
    
    /**
    * Set the {@code pointInFAL} property.
    * @see #pointInFAL
    */
    
    @Override
    public void setPointInFAL(boolean v) { setBoolean(pointInFAL, v, null); }
    
    /**
    * Slot for the {@code pointPrecision} property.
    * @see #getPointPrecision
    * @see #setPointPrecision
    */
    public static final Property pointPrecision = newProperty(Flags.READONLY, BInteger.make(2).getInt(), null);
    
    /**
    * Get the {@code pointPrecision} property.
    * @see #pointPrecision
    */
    
    public int getPointPrecision() { return getInt(pointPrecision); }

    /**
    * Set the {@code pointPrecision} property.
    * @see #pointPrecision
    */

    @Override
    public void setPointPrecision(int v) { setInt(pointPrecision, v, null); }
 
    /**
    * Slot for the {@code HOA} property.
    * Linked from the source point's HOA slot, if it has one.
    * @see #getHOA
    * @see #setHOA
    */
    public static final Property HOA = newProperty(Flags.HIDDEN | Flags.READONLY, BInteger.make(1).getInt(), null);
    
    /**
    * Get the {@code HOA} property.
    * @see #HOA
    */
    
    public int getHOA() { return getInt(HOA); }
    
    /**
    * Set the {@code HOA} property.
    * @see #HOA
    */
    
    public void setHOA(int v) { setInt(HOA, v, null); }
    
    /**
    * Slot for the {@code niagaraOverrideValueSave} property.
    * Local copy of the override value saved in the station.
    * @see #getNiagaraOverrideValueSave
    * @see #setNiagaraOverrideValueSave
    */
    public static final Property niagaraOverrideValueSave = newProperty(Flags.HIDDEN | Flags.READONLY, new BStatusNumeric(0, BStatus.nullStatus), null);
    
    /**
    * Get the {@code niagaraOverrideValueSave} property.
    * @see #niagaraOverrideValueSave
    */
    
    public BStatusNumeric getNiagaraOverrideValueSave() { return (BStatusNumeric)get(niagaraOverrideValueSave); }
    
    /**
    * Set the {@code niagaraOverrideValueSave} property.
    * @see #niagaraOverrideValueSave
    */
    
    public void setNiagaraOverrideValueSave(BStatusNumeric v) { set(niagaraOverrideValueSave, v, null); }


    //region Type
    
    @Override
    public Type getType() {
        return TYPE;
    }
    public static final Type TYPE = Sys.loadType(BHonBacnetAnalogOutputDescriptor.class);
    //endregion Type

    @Override
    public void started() throws Exception{
        try {
            // The HOA link and description update run in finally, so they still happen when
            // super.started() throws.
            super.started();
        } finally {
            establishHoaModeLink();
            HonBacnetUtil.getInstance().updateDescriptionSlot(this, description, (BControlPoint) getPoint());
        }
    }
    
    @Override
    protected void addOptionalProps(Vector v)
    {
        super.addOptionalProps(v);
        // These IDs must match the cases in readOptionalProperty and writeOptionalProperty, or the
        // property list and the handlers disagree.
        v.add(BDynamicEnum.make(1105)); // point mode
        v.add(BDynamicEnum.make(713));  // point in FAL
        v.add(BDynamicEnum.make(1110)); // point precision
    }

    @java.lang.Override
    protected PropertyValue readOptionalProperty( int pId, int ndx)
    {
        switch( pId )
        {
           case  713  : return  new NReadPropertyResult( pId, ndx, AsnUtil.toAsnBoolean(getPointInFAL()));
           case  1105 : return HonBacnetPointModeUtil.getInstance().readPointMode(pId, ndx, getPointMode());
           case  1110 : return  new NReadPropertyResult( pId, ndx, AsnUtil.toAsnUnsigned(getPointPrecision()));
        }
        
        return  super.readOptionalProperty( pId, ndx );
    }

    @java.lang.Override
    protected ErrorType writeOptionalProperty( int pId,
    int ndx,
    byte[] val,
    int pri) throws BacnetException
    {
        switch( pId )
        {
           case 713  :
           case 1105 :
           // The custom properties 713, 1105 and 1110 are read-only over BACnet, so every write to
           // them is rejected with error class 2, code 85.
           case 1110 : return  new NErrorType( 2, 85 );
        }
        
        return  super.writeOptionalProperty( pId, ndx, val, pri );
    }

    @java.lang.Override
    protected ErrorType writeProperty( int pId,
    int ndx,
    byte[] val,
    int pri) throws BacnetException
    {
        ErrorType err = super.writeProperty( pId, ndx, val, pri );
        // Only writes at priority 1 are mirrored into the source point's emergencyOverrideValue
        // slot, and only if that slot exists; the result of the base write is returned either way.
        if(pri == 1) {
            BControlPoint sourcePoint = (BControlPoint) getPoint();
            if(null != sourcePoint.get("emergencyOverrideValue")){
                String bacnetSlot = "bacnetValueIn"+pri;
                BStatusValue bacnetValueInSlot = getBacnetValueInSlot(bacnetSlot);
                if(null!= bacnetValueInSlot){
                    // A null-status priority slot clears the override to 0 with null status;
                    // otherwise its numeric value is copied with ok status.
                    sourcePoint.set("emergencyOverrideValue", (((BStatusValue)bacnetValueInSlot).getStatus().isNull()? new BStatusNumeric(0, BStatus.nullStatus):new BStatusNumeric(((BStatusValue)bacnetValueInSlot).getDouble(((BStatusValue)bacnetValueInSlot).getValueProperty()),BStatus.ok)));
                }//endif null!= bacnetValueInSlot
            }//endif null != sourcePoint.get("emergencyOverrideValue")
        }// endif pri == 1
        return  err;
    }

    /**
     * Updates point mode based on the hoa dial present/non-present state.
     * This is called on status change events.
     */
    @Override
    public void statusChanged()
    {
        // The point is fetched before super.statusChanged(), and the null check covers a
        // descriptor whose point ord does not resolve.
        BControlPoint sourcePoint = (BControlPoint) getPoint();
        super.statusChanged();
        if(null != sourcePoint){
            HonBacnetUtil.LOG.log(Level.FINEST, lex.getText("pointStatusChanged", new Object[] {SlotPath.unescape(sourcePoint.getName()),((BStatusNumeric) sourcePoint.getOutStatusValue()).getValue(), ((BStatusNumeric) sourcePoint.getOutStatusValue()).getStatus(), Sys.isStationStarted()}));
            HonBacnetUtil.getInstance().handleStatusChangedForWritableDescriptors(sourcePoint, this);
            //check the Point Mode based on the source point's status and HOA
            if(!getPointMode().equals(HonBacnetPointModeUtil.getInstance().getPointModeBasedOnSourcePoint(sourcePoint.getOutStatusValue(), getHOA()))){
                HonBacnetPointModeUtil.getInstance().updatePointModeOnCustomDescriptor(this, pointMode, sourcePoint.getOutStatusValue(), getObjectId(), getHOA());
            }//end if !getPointMode().equals
        }//end if null != sourcePoint
    }
    
    /**
     * Stores the value as the local override copy and logs it.
     */
    @Override
    public void updateStatusValueLocalCopyAndLog(BStatusValue status, BControlPoint sourcePoint){
        // The cast assumes callers pass a BStatusNumeric; any other status type throws
        // ClassCastException here.
        this.setNiagaraOverrideValueSave((BStatusNumeric)status);
        HonBacnetUtil.LOG.log(Level.FINEST, lex.getText("localCopyUpdated", new Object[] {SlotPath.unescape(this.getName()), SlotPath.unescape(sourcePoint.getName()), this.getNiagaraOverrideValueSave()}));
    }
    
    @Override
    public BStatusValue getBacnetValueInSlot(String bacnetSlot) {
        // Returns null when no slot has that name; a slot of a different type throws
        // ClassCastException.
        return (BStatusNumeric) get(bacnetSlot);
    }
    
    @Override
    public BStatusValue getNullStatusValueToBeUpdated(){
        // A fresh instance is created on each call so callers never share one mutable value.
        return (BStatusValue) new BStatusNumeric(0, BStatus.nullStatus);
    }

    @Override
    public BStatusValue getBackedUpValueFromStation() {
       return this.getNiagaraOverrideValueSave();
    }

     @Override
    protected void validate()
    {
        // a POH point normally faults if sensor is out of SensorRange or fails, 
        //so we set the reliabiliy of a fault point 
        if (getPoint() == null)
        {
            super.validate();
            return;
        }
        BStatusNumeric sn = ((BNumericPoint)getPoint()).getOut();
        BStatus s = sn.getStatus();//all points have an out status
        // For a faulted point with an out-of-range fault algorithm on its first alarm extension,
        // reliability is set from the value's side of the limits; a value inside the limits, or
        // any other algorithm, uses super.validate().
        if (s.isFault())
        {
            BAlarmSourceExt[] alarmExts = getPoint().getChildren(BAlarmSourceExt.class);
            if(alarmExts.length > 0){
                BFaultAlgorithm faultAlgo = alarmExts[0].getFaultAlgorithm();
                if(faultAlgo instanceof BOutOfRangeFaultAlgorithm){
                    BOutOfRangeFaultAlgorithm outOfRangeFaultAlgo= (BOutOfRangeFaultAlgorithm)faultAlgo;
                    double min = outOfRangeFaultAlgo.getLowLimit();
                    double max = outOfRangeFaultAlgo.getHighLimit();
                    // For example, with limits 0 and 100, a value of -5 gives underRange and 120
                    // gives overRange.
                    double pv = ((BNumericPoint)getPoint()).getOut().getValue();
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
                }//end if faultAlgo instanceof BOutOfRangeFaultAlgorithm
            }//end if alarmExts.length > 0
        }//end if s.isFault()
        super.validate();
    }
    
    @Override
    public void changed( Property property, Context context ) {
	super.changed(property, context);
	// Status flag and HOA changes can both change the derived point mode, so each one triggers the
	// same check as statusChanged.
	if (property.equals(bacnetStatusFlags) || property.equals(HOA)) {
        BControlPoint sourcePoint = (BControlPoint) getPoint();
        if(null != sourcePoint){
            if(!getPointMode().equals(HonBacnetPointModeUtil.getInstance().getPointModeBasedOnSourcePoint(sourcePoint.getOutStatusValue(), getHOA()))){
                HonBacnetPointModeUtil.getInstance().updatePointModeOnCustomDescriptor(this, pointMode, sourcePoint.getOutStatusValue(), getObjectId(), getHOA());
            }
        }
	} else if(property.equals(pointOrd) && getPointOrd() != null) {
		// relink HOA when the point ord changes
		establishHoaModeLink();
	}
    }
    
    @java.lang.Override
    protected PropertyValue readProperty(  int pId, int ndx )
    {
        // Event state is resolved in order: a faulted out status reports fault, then the alarm
        // extension's state, then a live read of property 36 from the proxied BACnet device; if
        // all of these fall through, the base class answers.
        if( pId == 36 ) // event state
        {
            BStatusNumeric sn = ((BNumericPoint)getPoint()).getOut();
            BStatus s = sn.getStatus();                                //all points have an out status
          if (s.isFault())
            return  new NReadPropertyResult( pId, ndx, AsnUtil.toAsnEnumerated(1) ); // fault
          BAlarmSourceExt almExt = getAlarmExt();  //check if there is an alarm extension
          if( almExt != null )
          return  new NReadPropertyResult( pId, ndx, AsnUtil.toAsnEnumerated(BBacnetEventState.fromBAlarmState(almExt.getAlarmState())));
          if(getPoint().getProxyExt() instanceof BProxyExt ){
            BProxyExt ext = (BProxyExt)getPoint().getProxyExt();
            if(ext instanceof BBacnetProxyExt){
            BBacnetProxyExt bExt = (BBacnetProxyExt) ext;
            BBacnetComm comm = ((BBacnetNetwork)bExt.getNetwork()).getBacnetComm();
           try {
               AsnInputStream asnIn = new AsnInputStream();
               asnIn.reset();
             // This is a blocking network read on every event-state request; a BacnetException is
             // printed and the method falls through to super.readProperty rather than returning an
             // error.
             byte data[] = comm.readProperty(((BBacnetDevice)bExt.getDevice()).getAddress(), bExt.getObjectId(), 36);
             asnIn.setBuffer(data);
             int eventState =  asnIn.readEnumerated();
             // The remote event state is returned as the raw enumeration value read from the
             // device.
             return  new NReadPropertyResult(pId, ndx, com.tridium.bacnet.asn.AsnUtil.toAsnEnumerated(eventState));
           }catch (BacnetException e){
              e.printStackTrace();
           }//end BacnetException e
          }//end  if(ext instanceof BBacnetProxyExt){
        }//end if(getPoint().getProxyExt() instanceof BProxyExt ){
	} else if(pId == 117 ){ // units
		BNumericPoint pt = (BNumericPoint)getPoint();
		if (null == pt)
			return  new NReadPropertyResult( pId, ndx, new NErrorType(1, 1000) );
		BUnit u = (BUnit)pt.getFacets().getFacet("units");
		if( null != u ) {
			 // The Honeywell unit table is tried first; only when it maps the unit to noUnits does
			 // the standard BACnet mapping answer.
			 if(BHonBacnetEngineeringUnits.make(u)!=BHonBacnetEngineeringUnits.noUnits)
				return  new NReadPropertyResult( pId, ndx, AsnUtil.toAsnEnumerated(BHonBacnetEngineeringUnits.make(u)));
		return  new NReadPropertyResult( pId, ndx, AsnUtil.toAsnEnumerated(BBacnetEngineeringUnits.make(u)));
		} // end units
		// 95 is returned when the point has no units facet; a missing point gives error class 1,
		// code 1000 instead.
		return  new NReadPropertyResult( pId, ndx, AsnUtil.toAsnEnumerated(95) ); // no units
		
	} else if (pId == 103) { // reliability
	// update the reliability to the latest as per the proxy point's reliability
		BAlarmSourceExt almExt = getAlarmExt();  //check if there is an alarm extension
		// Reliability is refreshed from the proxied device only when the point has no alarm
		// extension; with an extension, the stored reliability is returned unchanged.
		if (almExt == null && getPoint() != null) {
			if(getPoint().getProxyExt() instanceof BBacnetProxyExt ){
				BBacnetProxyExt bExt = (BBacnetProxyExt) getPoint().getProxyExt();
				BBacnetComm comm = ((BBacnetNetwork)bExt.getNetwork()).getBacnetComm();
				try {
					AsnInputStream asnIn = new AsnInputStream();
					asnIn.reset();
					byte data[] = comm.readProperty(((BBacnetDevice)bExt.getDevice()).getAddress(), bExt.getObjectId(), 103);
					asnIn.setBuffer(data);
					int reliability =  asnIn.readEnumerated();
					// This setter is called while serving a read, so answering a reliability
					// request also changes the reliability property.
					setReliability(BBacnetReliability.make(reliability));
				}catch (BacnetException e){
					e.printStackTrace();
				}//end BacnetException e
			}//end  if(getPoint().getProxyExt() instanceof BBacnetProxyExt ){
		}//end if (almExt == null)
		return  new NReadPropertyResult(pId, ndx, com.tridium.bacnet.asn.AsnUtil.toAsnEnumerated(getReliability()));
	}//end if (pId == 103)
	return  super.readProperty( pId, ndx );
    }

    /** Links the source point's HOA slot, if present, to this descriptor's HOA slot.
        */
    private void establishHoaModeLink() {
        // Any failure, such as a point that is not a NumericWritable, is logged at FINE and
        // otherwise ignored, so start-up and ord changes continue without the link.
        try {
            BNumericWritable pt = (BNumericWritable)getPoint();
            if (pt != null){
                // Points without an HOA slot get no link, and the descriptor keeps its default HOA
                // of 1.
                Slot sourceHoa = pt.getSlot("HOA");
                if (null != sourceHoa){
                    BHonBacnetHelperUtil.coversionLinkTo(pt, sourceHoa, this, this.getSlot("HOA"));
                }
            }
        }
        catch (Exception e) {
            if(HonBacnetPointModeUtil.logger.isLoggable(Level.FINE))
                    HonBacnetPointModeUtil.logger.log(Level.FINE, " ",e.getMessage());
        }
    }

    private static final Lexicon lex = Lexicon.make(BHonBacnetAnalogOutputDescriptor.class);

}
