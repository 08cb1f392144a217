package cl.hvac;

import cl.hvac.base.CfDivide;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Divides Value A by Value B and returns output result.
 */
public class BDivide
  extends BControlFunctionSupport
{

  /**
   * This block has no internal timing, so it runs only when an input or the enable flag changes.
   */
  protected  boolean NeedsPeriodicExecution() {return false; }

  protected CfDivide functionObj = new CfDivide();


//////////////////////////////////////////////////////////////////
// divOut
//////////////////////////////////////////////////////////////////
  
  /**
   * Output result
   */
  public static final Property divOut = newProperty(267, 
                        new BStatusNumeric(0), null);
  
  /**
   * Get the <code>divOut</code> property.
   * Output result
   * @see #divOut
   */
  public BStatusNumeric getDivOut() { return (BStatusNumeric)get(divOut); }
  
  /**
   * Set the <code>divOut</code> property.
   * Output result
   * @see #divOut
   */
  public void setDivOut(BStatusNumeric v) { set(divOut,v,null); }
//////////////////////////////////////////////////////////////////
// divValueAIn
//////////////////////////////////////////////////////////////////
  
  /**
   * Value from source A
   */
  public static final Property divValueAIn = newProperty(8, 
                        new BStatusNumeric(0, BStatus.nullStatus), null);
  
  /**
   * Get the <code>divValueAIn</code> property.
   * Value from source A
   * @see #divValueAIn
   */
  public BStatusNumeric getDivValueAIn() { return (BStatusNumeric)get(divValueAIn); }
  
  /**
   * Set the <code>divValueAIn</code> property.
   * Value from source A
   * @see #divValueAIn
   */
  public void setDivValueAIn(BStatusNumeric v) { set(divValueAIn,v,null); }
//////////////////////////////////////////////////////////////////
// divValueBIn
//////////////////////////////////////////////////////////////////
  
  /**
   * Value from source B
   */
  public static final Property divValueBIn = newProperty(8, 
                        new BStatusNumeric(0, BStatus.nullStatus), null);
  
  /**
   * Get the <code>divValueBIn</code> property.
   * Value from source B
   * @see #divValueBIn
   */
  public BStatusNumeric getDivValueBIn() { return (BStatusNumeric)get(divValueBIn); }
  
  /**
   * Set the <code>divValueBIn</code> property.
   * Value from source B
   * @see #divValueBIn
   */
  public void setDivValueBIn(BStatusNumeric v) { set(divValueBIn,v,null); }
//////////////////////////////////////////////////////////////////
// enabledIn
//////////////////////////////////////////////////////////////////
  
  /**
   * Enable the execution
   */
  public static final Property enabledIn = newProperty(0, 
                        new BStatusBoolean(true), null);
  
  /**
   * Get the <code>enabledIn</code> property.
   * Enable the execution
   * @see #enabledIn
   */
  public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }
  
  /**
   * Set the <code>enabledIn</code> property.
   * Enable the execution
   * @see #enabledIn
   */
  public void setEnabledIn(BStatusBoolean v) { set(enabledIn,v,null); }
//////////////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////////////
  
  @Override
public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDivide.class);
  

  /**
   * Both inputs are read as floats regardless of status. With B left at its default of 0, the
   * result depends entirely on how the calculation object handles division by zero.
   */
  public void doExecute()  
  {
    // When disabled, the previous result is kept and only its status becomes disabled.
    if (getEnabledIn().getBoolean()) {
      functionObj.inputA = (float)getDivValueAIn().getValue();
      functionObj.inputB = (float)getDivValueBIn().getValue();
      functionObj.Execute();
      // A fresh output is always written, marked null if an input is not valid.
      boolean isValid = getDivValueAIn().getStatus().isValid() && getDivValueBIn().getStatus().isValid();
      setDivOut(new BStatusNumeric(functionObj.output, isValid ? BStatus.ok : BStatus.nullStatus));
    } else {     
      getDivOut().setStatus(BStatus.disabled);
    }
  }


  /**
   * The output is skipped so that writing divOut does not start another run. A change to any input
   * re-divides.
   */
  public void changed(Property prop, Context cxt)  
  {
    // The block only calculates while it is running. Edits made while it is stopped take effect on
    // the next change after start.
    if (!isRunning())
      return;

    // Recalculate on any change except our own output
    if (!prop.equals(divOut))
      execute();
  }

  
  /**
   * The calculation object is started first, then the base class.
   */
  public void started()  throws Exception
  {
    functionObj.Start();
    super.started();
  }
  
  
  public void stopped()  throws Exception
  {
    functionObj.Stop();
    super.stopped();
  }
  
  
}
