/*
 * Drives a CfSequence object from one numeric input and thirteen numeric settings, and publishes
 * three numeric outputs. doExecute loads seqIn into the object as a float, calls Execute with this
 * block and 0, and writes output1, output2 and output3 to seqAOut, seqBOut and seqCOut with status
 * ok. When enabledIn is false, all three outputs are only marked disabled. getParameter exposes
 * the settings by index. While the component is running, changed() re-runs the block for any
 * property other than the three outputs, so editing a setting also recalculates.
 */
package cl.hvac;

import cl.hvac.base.CfSequence;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BDouble;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Sequence
 */
public class BSequence extends BControlFunctionSupport
{
    /**
     * This object belongs to this block alone: its input field is written before each Execute and
     * its three output fields are read after it.
     */
    protected CfSequence functionObj = new CfSequence();

    /**
     * Returns false, so no periodic runs are requested and results change only through changed().
     */
    @Override
	protected boolean NeedsPeriodicExecution()
	{
        return false;
	}

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

//////////////////////////////////////////////////////////////////////////
// seqAOut
//////////////////////////////////////////////////////////////////////////


    public static final Property seqAOut = newProperty(267, new BStatusNumeric(0.0), null);

    /**
     * All three outputs are declared alike, with flags 267 and a 0.0 default, and on each enabled
     * run doExecute writes them from the same Execute call.
     */
    public BStatusNumeric getSeqAOut() {
        return (BStatusNumeric)get(seqAOut);
    }

    public void setSeqAOut(BStatusNumeric v) {
        set(seqAOut, v, null);
    }

//////////////////////////////////////////////////////////////////////////
// seqBOut
//////////////////////////////////////////////////////////////////////////


    public static final Property seqBOut = newProperty(267, new BStatusNumeric(0.0), null);

    public BStatusNumeric getSeqBOut() {
        return (BStatusNumeric)get(seqBOut);
    }

    public void setSeqBOut(BStatusNumeric v) {
        set(seqBOut, v, null);
    }

//////////////////////////////////////////////////////////////////////////
// seqCOut
//////////////////////////////////////////////////////////////////////////


    public static final Property seqCOut = newProperty(267, new BStatusNumeric(0.0), null);

    public BStatusNumeric getSeqCOut() {
        return (BStatusNumeric)get(seqCOut);
    }

    public void setSeqCOut(BStatusNumeric v) {
        set(seqCOut, v, null);
    }

//////////////////////////////////////////////////////////////////////////
// seqXMax
//////////////////////////////////////////////////////////////////////////


    public static final Property seqXMax = newProperty(0, BDouble.make(100.0).getDouble(), null);

    /**
     * seqXMax defaults to 100.0 and is returned as a float by getParameter(0).
     */
    public double getSeqXMax() {
        return getDouble(seqXMax);
    }

    public void setSeqXMax(double v) {
        setDouble(seqXMax, v, null);
    }

//////////////////////////////////////////////////////////////////////////
// seqA1X
//////////////////////////////////////////////////////////////////////////


    public static final Property seqA1X = newProperty(0, BDouble.make(0.0).getDouble(), null);

    /**
     * The A points default to (0,0) for A1 and (100,100) for A2, and getParameter serves A1X, A1Y,
     * A2X and A2Y as indexes 1 to 4.
     */
    public double getSeqA1X() {
        return getDouble(seqA1X);
    }

    public void setSeqA1X(double v) {
        setDouble(seqA1X, v, null);
    }

//////////////////////////////////////////////////////////////////////////
// seqA1Y
//////////////////////////////////////////////////////////////////////////


    public static final Property seqA1Y = newProperty(0, BDouble.make(0.0).getDouble(), null);

    public double getSeqA1Y() {
        return getDouble(seqA1Y);
    }

    public void setSeqA1Y(double v) {
        setDouble(seqA1Y, v, null);
    }

//////////////////////////////////////////////////////////////////////////
// seqA2X
//////////////////////////////////////////////////////////////////////////


    public static final Property seqA2X = newProperty(0, BDouble.make(100.0).getDouble(), null);

    public double getSeqA2X() {
        return getDouble(seqA2X);
    }

    public void setSeqA2X(double v) {
        setDouble(seqA2X, v, null);
    }

//////////////////////////////////////////////////////////////////////////
// seqA2Y
//////////////////////////////////////////////////////////////////////////


    public static final Property seqA2Y = newProperty(0, BDouble.make(100.0).getDouble(), null);

    public double getSeqA2Y() {
        return getDouble(seqA2Y);
    }

    public void setSeqA2Y(double v) {
        setDouble(seqA2Y, v, null);
    }

//////////////////////////////////////////////////////////////////////////
// seqB1X
//////////////////////////////////////////////////////////////////////////


    public static final Property seqB1X = newProperty(0, BDouble.make(0.0).getDouble(), null);

    /**
     * The B points use the same defaults as A, (0,0) and (100,100), and are read through
     * getParameter indexes 5 to 8.
     */
    public double getSeqB1X() {
        return getDouble(seqB1X);
    }

    public void setSeqB1X(double v) {
        setDouble(seqB1X, v, null);
    }

//////////////////////////////////////////////////////////////////////////
// seqB1Y
//////////////////////////////////////////////////////////////////////////


    public static final Property seqB1Y = newProperty(0, BDouble.make(0.0).getDouble(), null);

    public double getSeqB1Y() {
        return getDouble(seqB1Y);
    }

    public void setSeqB1Y(double v) {
        setDouble(seqB1Y, v, null);
    }

//////////////////////////////////////////////////////////////////////////
// seqB2X
//////////////////////////////////////////////////////////////////////////


    public static final Property seqB2X = newProperty(0, BDouble.make(100.0).getDouble(), null);

    public double getSeqB2X() {
        return getDouble(seqB2X);
    }

    public void setSeqB2X(double v) {
        setDouble(seqB2X, v, null);
    }

//////////////////////////////////////////////////////////////////////////
// seqB2Y
//////////////////////////////////////////////////////////////////////////


    public static final Property seqB2Y = newProperty(0, BDouble.make(100.0).getDouble(), null);

    public double getSeqB2Y() {
        return getDouble(seqB2Y);
    }

    public void setSeqB2Y(double v) {
        setDouble(seqB2Y, v, null);
    }

//////////////////////////////////////////////////////////////////////////
// seqC1X
//////////////////////////////////////////////////////////////////////////


    public static final Property seqC1X = newProperty(0, BDouble.make(0.0).getDouble(), null);

    /**
     * The C points also default to (0,0) and (100,100) and occupy getParameter indexes 9 to 12.
     */
    public double getSeqC1X() {
        return getDouble(seqC1X);
    }

    public void setSeqC1X(double v) {
        setDouble(seqC1X, v, null);
    }

//////////////////////////////////////////////////////////////////////////
// seqC1Y
//////////////////////////////////////////////////////////////////////////


    public static final Property seqC1Y = newProperty(0, BDouble.make(0.0).getDouble(), null);

    public double getSeqC1Y() {
        return getDouble(seqC1Y);
    }

    public void setSeqC1Y(double v) {
        setDouble(seqC1Y, v, null);
    }

//////////////////////////////////////////////////////////////////////////
// seqC2X
//////////////////////////////////////////////////////////////////////////


    public static final Property seqC2X = newProperty(0, BDouble.make(100.0).getDouble(), null);

    public double getSeqC2X() {
        return getDouble(seqC2X);
    }

    public void setSeqC2X(double v) {
        setDouble(seqC2X, v, null);
    }

//////////////////////////////////////////////////////////////////////////
// seqC2Y
//////////////////////////////////////////////////////////////////////////


    public static final Property seqC2Y = newProperty(0, BDouble.make(100.0).getDouble(), null);

    public double getSeqC2Y() {
        return getDouble(seqC2Y);
    }

    public void setSeqC2Y(double v) {
        setDouble(seqC2Y, v, null);
    }

//////////////////////////////////////////////////////////////////////////
// seqIn
//////////////////////////////////////////////////////////////////////////


    public static final Property seqIn = newProperty(8, new BStatusNumeric(0.0, BStatus.nullStatus), null);

    /**
     * seqIn starts at 0.0 {null}, and only its value is read, so its status never affects the
     * outputs.
     */
    public BStatusNumeric getSeqIn() {
        return (BStatusNumeric)get(seqIn);
    }

    public void setSeqIn(BStatusNumeric v) {
        set(seqIn, v, null);
    }

//////////////////////////////////////////////////////////////////////////
// enabledIn
//////////////////////////////////////////////////////////////////////////


    public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);

    public BStatusBoolean getEnabledIn() {
        return (BStatusBoolean)get(enabledIn);
    }

    public void setEnabledIn(BStatusBoolean v) {
        set(enabledIn, v, null);
    }

//////////////////////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////////////////////


    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BSequence.class);

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/


    @Override
	public void doExecute()
	{
        if (getEnabledIn().getBoolean())
		{
			// The input is narrowed to float, like every setting that getParameter hands out.
			functionObj.input = (float)getSeqIn().getValue();
			// The block itself is passed in along with 0, and getParameter below is the public way
			// to read this block's settings by index.
			functionObj.Execute(this, 0);
			// The status is forced to ok for all three outputs, even when seqIn is null.
			setSeqAOut(new BStatusNumeric(functionObj.output1, BStatus.ok));
			setSeqBOut(new BStatusNumeric(functionObj.output2, BStatus.ok));
			setSeqCOut(new BStatusNumeric(functionObj.output3, BStatus.ok));
		}
		else
		{
			// Disabled runs keep each output's last value and set only its status.
			getSeqAOut().setStatus(BStatus.disabled);
			getSeqBOut().setStatus(BStatus.disabled);
			getSeqCOut().setStatus(BStatus.disabled);
		}
    }

    @Override
	public void changed(Property prop, Context cx)
	{
		if (isRunning() == false)
            return;
        
        // All three outputs must be excluded because doExecute writes each of them, and leaving
        // one out would let every run trigger another through that property's change.
        if (prop.equals(seqAOut) == false && prop.equals(seqBOut) == false && prop.equals(seqCOut) == false)
        {
            execute();
        }
    }

    @Override
    public void started() throws Exception
    {
        // The object starts before the inherited startup, and Stop likewise precedes
        // super.stopped().
        functionObj.Start();
        super.started();
    }

    @Override
    public void stopped() throws Exception
    {
        functionObj.Stop();
        super.stopped();
    }

    /**
     * Maps an index to a setting narrowed to float: 0 is seqXMax, 1 to 4 are A1X, A1Y, A2X and
     * A2Y, 5 to 8 are the same for B, and 9 to 12 for C. For example, getParameter(7) returns
     * seqB2X, which is 100.0f by default.
     */
    public float getParameter(int param)
    {
        switch(param)
        {
        case 0:
            return (float)getSeqXMax();
        case 1:
            return (float)getSeqA1X();
        case 2:
            return (float)getSeqA1Y();
        case 3:
            return (float)getSeqA2X();
        case 4:
            return (float)getSeqA2Y();
        case 5:
            return (float)getSeqB1X();
        case 6:
            return (float)getSeqB1Y();
        case 7:
            return (float)getSeqB2X();
        case 8:
            return (float)getSeqB2Y();
        case 9:
            return (float)getSeqC1X();
        case 10:
            return (float)getSeqC1Y();
        case 11:
            return (float)getSeqC2X();
        case 12:
            return (float)getSeqC2Y();
        }
        // Any other index, such as -1 or 13, falls through to 0.0f, which cannot be told apart
        // from a setting that really is zero.
        return 0.0f;
    }    
}
