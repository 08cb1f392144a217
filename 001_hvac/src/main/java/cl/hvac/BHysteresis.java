/*
 * Copies a value input and a trigger input as floats into a CfHysteresis function object, executes
 * it, and publishes its two boolean results on hysNormalOut and hysInversOut with ok status. The
 * hysteresis width is not copied in; getParameter returns it for any index. While the component is
 * running, a change to any property other than the two outputs reruns the block. The function
 * object is started and stopped together with the component.
 */
package cl.hvac;

import cl.hvac.base.CfHysteresis;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BDouble;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BHysteresis extends BControlFunctionSupport
{
	/**
	 * Tells the base class this block needs no periodic runs; it recalculates from changed()
	 * instead.
	 */
	@Override
	protected boolean NeedsPeriodicExecution() { return  false; }

	
	/*-[BAJA-CODE-START]-*/
	
    public static final Property hysNormalOut =          newProperty(267, new BStatusBoolean(false), null);
    public BStatusBoolean getHysNormalOut() {         return (BStatusBoolean)get(hysNormalOut);}
    public void setHysNormalOut(BStatusBoolean v) {   set(hysNormalOut,v,null);}
    
    public static final Property hysInversOut =          newProperty(267, new BStatusBoolean(false), null);
    public BStatusBoolean getHysInversOut() {         return (BStatusBoolean)get(hysInversOut);}
    public void setHysInversOut(BStatusBoolean v) {   set(hysInversOut,v,null);}
    
    /**
     * The default is the float 0.1f widened to double, so the float cast in getParameter gives
     * back exactly 0.1f.
     */
    public static final Property hysHysteresis =          newProperty(0, BDouble.make(0.10000000149011612).getDouble(), null);
    public double getHysHysteresis() {   return getDouble(hysHysteresis);}
    public void setHysHysteresis(double v) {   setDouble(hysHysteresis,v,null);}
    
    /**
     * Both inputs default to 0 with null status, and doExecute ignores their statuses, so the
     * outputs are marked ok even while the inputs are unlinked.
     */
    public static final Property hysValueIn =          newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
    public BStatusNumeric getHysValueIn() {   return (BStatusNumeric)get(hysValueIn);}
    public void setHysValueIn(BStatusNumeric v) {   set(hysValueIn,v,null);}
    
    public static final Property hysTriggerIn =          newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
    public BStatusNumeric getHysTriggerIn() {   return (BStatusNumeric)get(hysTriggerIn);}
    public void setHysTriggerIn(BStatusNumeric v) {   set(hysTriggerIn,v,null);}
    
    public static final Property enabledIn =          newProperty(0, new BStatusBoolean(true), null);
    public BStatusBoolean getEnabledIn() {   return (BStatusBoolean)get(enabledIn);}
    public void setEnabledIn(BStatusBoolean v) {   set(enabledIn,v,null);}
    
    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BHysteresis.class);
    
    //-------------------------------------------------------------------------
    // Fields
    //-------------------------------------------------------------------------

    protected CfHysteresis functionObj = new CfHysteresis();
    
    //-------------------------------------------------------------------------
    // Execute
    //-------------------------------------------------------------------------

    public void doExecute() {
        if(getEnabledIn().getBoolean()){
            functionObj.inputX = (float) getHysValueIn().getValue();
            functionObj.inputW = (float) getHysTriggerIn().getValue();
            
            functionObj.Execute(this,0);
            // Both outputs get fresh objects on each enabled run, always with ok status.
            setHysNormalOut(new BStatusBoolean(functionObj.output1, BStatus.ok));
            setHysInversOut(new BStatusBoolean(functionObj.output2, BStatus.ok));
        }else{
            // Disabling keeps both last boolean values and changes only their status.
            getHysNormalOut().setStatus(BStatus.disabled);
            getHysInversOut().setStatus(BStatus.disabled);
        }
    }

    // -- Handle changes -- //
    public void changed(Property prop, Context cx)
    {
        if(!isRunning())
            return;
        // Both outputs are excluded because doExecute writes each of them, and either write would
        // otherwise rerun the block.
        if (!(prop.equals(hysNormalOut) || prop.equals(hysInversOut)))
            execute();
    }

    public void started() throws Exception
    {
        // Start runs before the base class start, and Stop runs before the base class stop.
        functionObj.Start();
        super.started();
    }

    public void stopped() throws Exception
    {
        functionObj.Stop();
        super.stopped();
    }
    
    @Override
    public float getParameter(int i)
    {
        // The index is ignored, so every index returns the hysteresis width.
        return (float)getHysHysteresis();
    }
    
    /*-[BAJA-CODE-END]-*/
}
