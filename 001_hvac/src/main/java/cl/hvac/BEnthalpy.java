/*
 * Computes air enthalpy and absolute humidity from outdoor air temperature, relative humidity and
 * air pressure. doExecute copies the three inputs as floats into a CfEnthalpy object, runs it and
 * publishes both results with ok status; when enabledIn is false, it only flags the existing
 * outputs as disabled. changed() calls execute() whenever a property other than an output changes
 * while the component is running. started and stopped forward to the function object before the
 * base class.
 */
package cl.hvac;

import cl.hvac.base.CfEnthalpy;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

public class BEnthalpy
  extends BControlFunctionSupport
{
  /**
   * One function object per component; its input and output fields are the state shared between
   * doExecute and CfEnthalpy.Execute.
   */
  protected CfEnthalpy functionObj = new CfEnthalpy();

  protected boolean NeedsPeriodicExecution() { return false; }

  /**
   * Output in kilojoules per kilogram, replaced with a new ok-status value on each enabled run.
   */
  public static final Property enthalpyOut = newProperty(267, new BStatusNumeric(0.0),
  	BFacets.make("units", BUnit.getUnit("kilojoule per kilogram")));
  public BStatusNumeric getEnthalpyOut() { return (BStatusNumeric)get(enthalpyOut); }
  public void setEnthalpyOut(BStatusNumeric v) { set(enthalpyOut, v, null); }

  public static final Property enthalpyAbsHumidityOut = newProperty(267, new BStatusNumeric(0.0),
  	BFacets.make("units", BUnit.getUnit("grams of water per kilogram dry air")));
  public BStatusNumeric getEnthalpyAbsHumidityOut() { return (BStatusNumeric)get(enthalpyAbsHumidityOut); }
  public void setEnthalpyAbsHumidityOut(BStatusNumeric v) { set(enthalpyAbsHumidityOut, v, null); }

  /**
   * Unlinked inputs start at 10 °C with null status; doExecute reads the value whatever its
   * status, so these defaults feed the calculation until a real value arrives.
   */
  public static final Property enthalpyOutAirTempIn = newProperty(8, new BStatusNumeric(10.0, BStatus.nullStatus),
  	BFacets.make("units", BUnit.getUnit("celsius")));
  public BStatusNumeric getEnthalpyOutAirTempIn() { return (BStatusNumeric)get(enthalpyOutAirTempIn); }
  public void setEnthalpyOutAirTempIn(BStatusNumeric v) { set(enthalpyOutAirTempIn, v, null); }

  public static final Property enthalpyRelHumidityIn = newProperty(8, new BStatusNumeric(50.0, BStatus.nullStatus),
			BFacets.make(BFacets.make(BFacets.make(BFacets.MIN, 0), BFacets.make(BFacets.MAX, 100)),
			BFacets.make(BFacets.UNITS, BUnit.getUnit("percent"))));
  public BStatusNumeric getEnthalpyRelHumidityIn() { return (BStatusNumeric)get(enthalpyRelHumidityIn); }
  public void setEnthalpyRelHumidityIn(BStatusNumeric v) { set(enthalpyRelHumidityIn, v, null); }

  public static final Property enthalpyAirPressureIn = newProperty(8, new BStatusNumeric(1031.0, BStatus.nullStatus),
  	BFacets.make(BFacets.make(BFacets.MIN, BDouble.make(0.1)),
  	BFacets.make(BFacets.UNITS, BUnit.getUnit("millibar"))));
  public BStatusNumeric getEnthalpyAirPressureIn() { return (BStatusNumeric)get(enthalpyAirPressureIn); }
  public void setEnthalpyAirPressureIn(BStatusNumeric v) { set(enthalpyAirPressureIn, v, null); }

  public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);
  public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }
  public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEnthalpy.class);

  public void doExecute()
  {
  	if (getEnabledIn().getBoolean() == true) {
  		// The inputs must be copied before Execute, which reads these fields; the cast to float
  		// drops double precision.
  		functionObj.inputOAT = (float)getEnthalpyOutAirTempIn().getValue();
  		functionObj.inputRelHumidity = (float)getEnthalpyRelHumidityIn().getValue();
  	 	functionObj.inputAirPressure = (float)getEnthalpyAirPressureIn().getValue();
  		functionObj.Execute();

   		setEnthalpyOut(new BStatusNumeric(functionObj.outputEnthalpy, BStatus.ok));
  		setEnthalpyAbsHumidityOut(new BStatusNumeric(functionObj.outputAbsHumidity, BStatus.ok));
  		} else {
  		// Only the status changes, so the outputs keep their last computed values while disabled.
  		getEnthalpyOut().setStatus(BStatus.disabled);
  		getEnthalpyAbsHumidityOut().setStatus(BStatus.disabled);
 	}
  }
  
  public void changed(Property prop, Context ctx)
  {
    if (!isRunning()) return;
  	// Both outputs are excluded because doExecute writes them, and reacting to those writes would
  	// start execute() again.
  	if (!prop.equals(enthalpyOut) && !prop.equals(enthalpyAbsHumidityOut))
	  	execute();
  }
  
  public void started() throws Exception
  {
    // The function object is started before the base class here, and stopped before it in
    // stopped().
    functionObj.Start();
    super.started();
  }

  public void stopped() throws Exception
  {
    functionObj.Stop();
    super.stopped();
  }
}
