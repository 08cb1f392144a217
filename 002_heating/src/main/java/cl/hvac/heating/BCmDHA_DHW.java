/*
 * Runs one cycle of a control macro made of wired blocks. Execute reads the input and parameter
 * properties and feeds them through block objects held in fields, in a fixed order. The results go
 * to ten status output properties and to an internal parameter table. doExecute is the per-cycle
 * entry point: it runs Execute only while enabledIn is true, and otherwise marks every output
 * disabled. Some blocks read fields of blocks that run later in the sequence, so they see the
 * previous cycle's value. The object itself is passed to blocks as their IEnvironment, exposing
 * parameterList through getParameter/setParameter and the measured cycle time through
 * getCycleTime, and started() must run first so that Start() and the tick baseline are set up.
 */
package cl.hvac.heating;

import cl.hvac.BControlFunctionSupport;
import cl.hvac.base.CfAnd;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfMonoflop;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfTruncate;
import cl.hvac.base.CfWindow;
import cl.hvac.base.ControlFunction;
import cl.hvac.base.IEnvironment;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.BString;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

/**
 * Holds the wired block instances as fields so each keeps its internal state from one cycle to the
 * next. The property slots declared below are the linked inputs, parameters and outputs, and the
 * object itself is handed to blocks as their IEnvironment.
 */
public class BCmDHA_DHW extends BControlFunctionSupport implements IEnvironment {
    /**
     * Called once per cycle. With enabledIn false nothing is computed and the ten outputs only
     * have their status changed to disabled, so their values stay frozen at the last enabled
     * cycle.
     */
    public void doExecute() {         if ( getEnabledIn().getBoolean() ) 
         {
             Execute();
 
             // Outputs still marked disabled from a previous disabled cycle are set back to ok
             if( getCmDHA_DHW_output_19().getStatus() == BStatus.disabled )
             {
                 setOutputStatusOk();
             }
         }
         else
         {
             // Only the status changes here; the output values remain whatever the last enabled
             // cycle wrote.
             setOutputStatusDisabled();
         }
    }
 
 
    /**
     * Marks all ten outputs disabled without touching their values. This list must match
     * setOutputStatusOk, because doExecute looks only at output 19 to decide whether the others
     * need restoring.
     */
    public void setOutputStatusDisabled()
    {
        getCmDHA_DHW_output_19().setStatus( BStatus.disabled );
        getCmDHA_DHW_output_20().setStatus( BStatus.disabled );
        getCmDHA_DHW_output_21().setStatus( BStatus.disabled );
        getCmDHA_DHW_output_22().setStatus( BStatus.disabled );
        getCmDHA_DHW_output_23().setStatus( BStatus.disabled );
        getCmDHA_DHW_output_24().setStatus( BStatus.disabled );
        getCmDHA_DHW_output_25().setStatus( BStatus.disabled );
        getCmDHA_DHW_output_26().setStatus( BStatus.disabled );
        getCmDHA_DHW_output_27().setStatus( BStatus.disabled );
        getCmDHA_DHW_output_28().setStatus( BStatus.disabled );
    }

    /**
     * Counterpart of setOutputStatusDisabled. An output added to one list but not the other could
     * stay disabled after enabledIn returns to true.
     */
    public void setOutputStatusOk()
    {
        getCmDHA_DHW_output_19().setStatus( BStatus.ok );
        getCmDHA_DHW_output_20().setStatus( BStatus.ok );
        getCmDHA_DHW_output_21().setStatus( BStatus.ok );
        getCmDHA_DHW_output_22().setStatus( BStatus.ok );
        getCmDHA_DHW_output_23().setStatus( BStatus.ok );
        getCmDHA_DHW_output_24().setStatus( BStatus.ok );
        getCmDHA_DHW_output_25().setStatus( BStatus.ok );
        getCmDHA_DHW_output_26().setStatus( BStatus.ok );
        getCmDHA_DHW_output_27().setStatus( BStatus.ok );
        getCmDHA_DHW_output_28().setStatus( BStatus.ok );
    }

    /**
     * The order of the steps below is the data flow: each block is loaded from properties,
     * constants or the outputs of blocks already run, then executed, and its results are copied
     * out. A block that reads a field of a block running later (dayExtension,
     * legionellaProtection, orTempFailed) gets that block's value from the previous cycle, so
     * reordering steps changes timing behaviour.
     */
    void Execute()
    {
        // Cycle time is the tick difference divided by 1000, so a gap of 2500 ticks gives 2.5.
        // started() seeds lastSystemTicks so that the first cycle is measured from start-up rather
        // than from zero.
        long ticks = ControlFunction.GetSystemTicks();
        lastCycleTime = ( ticks - lastSystemTicks ) / 1000.0f;
        lastSystemTicks = ticks;

        // The startup flag is turned into 1.0 or 0.0 because the truncate block takes a float
        // input.
        startupTruncate.input = BooleanToFloat( ControlFunction.GetStartupFlag() );
        startupTruncate.Execute();

        // Input 18 enters the monoflop as 1.0 or 0.0. The monoflop output later feeds
        // legionellaProtection input 80 and tempFailedAlarm input 3.
        inputMonoflop.input = BooleanToFloat( getCmDHA_DHW_input_18().getValue() );
        inputMonoflop.Execute( this, 0 );

        // All four windows test parameter 29, whose facets allow 1 to 3 with default 3. The bands
        // 1.8–3.2 and 0.8–1.2 do not overlap, so a setting of 2 or 3 falls only in the first band
        // and a setting of 1 only in the second. A setting of 1.5 falls in neither band.
        onOffWindow.inputValue = (float) getCmDHA_DHW_parameter_29();
        onOffWindow.inputMinimum = 1.8f;
        onOffWindow.inputMaximum = 3.2f;
        onOffWindow.Execute();

        continuousWindow.inputValue = (float) getCmDHA_DHW_parameter_29();
        continuousWindow.inputMinimum = 0.8f;
        continuousWindow.inputMaximum = 1.2f;
        continuousWindow.Execute();

        // The pump windows repeat the same two bands on separate instances. Changing one pair of
        // bounds without the other would let the control path and the pump path disagree about
        // which band parameter 29 is in.
        onOffPumpWindow.inputValue = (float) getCmDHA_DHW_parameter_29();
        onOffPumpWindow.inputMinimum = 1.8f;
        onOffPumpWindow.inputMaximum = 3.2f;
        onOffPumpWindow.Execute();

        continuousPumpWindow.inputValue = (float) getCmDHA_DHW_parameter_29();
        continuousPumpWindow.inputMinimum = 0.8f;
        continuousPumpWindow.inputMaximum = 1.2f;
        continuousPumpWindow.Execute();

        // idt20 takes twenty parameter values, several of them more than once: parameters 30 and
        // 47 three times each, and 37, 40 and 42 twice each.
        idt20.CmIDT20_input_1 = (float) getCmDHA_DHW_parameter_42();
        idt20.CmIDT20_input_2 = (float) getCmDHA_DHW_parameter_40();
        idt20.CmIDT20_input_3 = (float) getCmDHA_DHW_parameter_41();
        idt20.CmIDT20_input_4 = (float) getCmDHA_DHW_parameter_42();
        idt20.CmIDT20_input_5 = (float) getCmDHA_DHW_parameter_40();
        idt20.CmIDT20_input_6 = (float) getCmDHA_DHW_parameter_37();
        idt20.CmIDT20_input_7 = (float) getCmDHA_DHW_parameter_43();
        idt20.CmIDT20_input_8 = (float) getCmDHA_DHW_parameter_44();
        idt20.CmIDT20_input_9 = (float) getCmDHA_DHW_parameter_30();
        idt20.CmIDT20_input_10 = (float) getCmDHA_DHW_parameter_37();
        idt20.CmIDT20_input_11 = (float) getCmDHA_DHW_parameter_38();
        idt20.CmIDT20_input_12 = (float) getCmDHA_DHW_parameter_39();
        idt20.CmIDT20_input_13 = (float) getCmDHA_DHW_parameter_47();
        idt20.CmIDT20_input_14 = (float) getCmDHA_DHW_parameter_33();
        idt20.CmIDT20_input_15 = (float) getCmDHA_DHW_parameter_47();
        idt20.CmIDT20_input_16 = (float) getCmDHA_DHW_parameter_30();
        idt20.CmIDT20_input_17 = (float) getCmDHA_DHW_parameter_31();
        idt20.CmIDT20_input_18 = (float) getCmDHA_DHW_parameter_32();
        idt20.CmIDT20_input_19 = (float) getCmDHA_DHW_parameter_47();
        idt20.CmIDT20_input_20 = (float) getCmDHA_DHW_parameter_30();
        idt20.Execute();
        // The twenty idt20 results land in parameterList slots 1–5, 9–11, 13–17, 39, 40, 43 and
        // 47–50. Until these calls run, getParameter still returns the previous cycle's values for
        // those IDs.
        setParameter( 9, idt20.CmIDT20_output_21 );
        setParameter( 10, idt20.CmIDT20_output_22 );
        setParameter( 11, idt20.CmIDT20_output_23 );
        setParameter( 1, idt20.CmIDT20_output_24 );
        setParameter( 2, idt20.CmIDT20_output_25 );
        setParameter( 3, idt20.CmIDT20_output_26 );
        setParameter( 4, idt20.CmIDT20_output_27 );
        setParameter( 5, idt20.CmIDT20_output_28 );
        setParameter( 13, idt20.CmIDT20_output_29 );
        setParameter( 14, idt20.CmIDT20_output_30 );
        setParameter( 15, idt20.CmIDT20_output_31 );
        setParameter( 16, idt20.CmIDT20_output_32 );
        setParameter( 17, idt20.CmIDT20_output_33 );
        setParameter( 39, idt20.CmIDT20_output_34 );
        setParameter( 40, idt20.CmIDT20_output_35 );
        setParameter( 47, idt20.CmIDT20_output_36 );
        setParameter( 48, idt20.CmIDT20_output_37 );
        setParameter( 49, idt20.CmIDT20_output_38 );
        setParameter( 50, idt20.CmIDT20_output_39 );
        setParameter( 43, idt20.CmIDT20_output_40 );

        // Parameter 32 feeds three idt10 inputs (2, 6 and 9), and parameter 29 also reaches input
        // 4 here.
        idt10.CmIDT10_input_1 = (float) getCmDHA_DHW_parameter_47();
        idt10.CmIDT10_input_2 = (float) getCmDHA_DHW_parameter_32();
        idt10.CmIDT10_input_3 = (float) getCmDHA_DHW_parameter_35();
        idt10.CmIDT10_input_4 = (float) getCmDHA_DHW_parameter_29();
        idt10.CmIDT10_input_5 = (float) getCmDHA_DHW_parameter_36();
        idt10.CmIDT10_input_6 = (float) getCmDHA_DHW_parameter_32();
        idt10.CmIDT10_input_7 = (float) getCmDHA_DHW_parameter_34();
        idt10.CmIDT10_input_8 = (float) getCmDHA_DHW_parameter_46();
        idt10.CmIDT10_input_9 = (float) getCmDHA_DHW_parameter_32();
        idt10.CmIDT10_input_10 = (float) getCmDHA_DHW_parameter_45();
        idt10.Execute();
        // The idt10 results fill slots 34, 44, 66–68 and 75–79.
        setParameter( 44, idt10.CmIDT10_output_21 );
        setParameter( 66, idt10.CmIDT10_output_22 );
        setParameter( 67, idt10.CmIDT10_output_23 );
        setParameter( 68, idt10.CmIDT10_output_24 );
        setParameter( 34, idt10.CmIDT10_output_25 );
        setParameter( 77, idt10.CmIDT10_output_26 );
        setParameter( 78, idt10.CmIDT10_output_27 );
        setParameter( 79, idt10.CmIDT10_output_28 );
        setParameter( 75, idt10.CmIDT10_output_29 );
        setParameter( 76, idt10.CmIDT10_output_30 );

        // idt05 takes four parameters, with input 5 fixed at 0. Its outputs go to slots 35, 36, 69
        // and 80; slot 80 is the highest index written, within the 82-entry table.
        idt05.CmIDT05_input_1 = (float) getCmDHA_DHW_parameter_47();
        idt05.CmIDT05_input_2 = (float) getCmDHA_DHW_parameter_288();
        idt05.CmIDT05_input_3 = (float) getCmDHA_DHW_parameter_287();
        idt05.CmIDT05_input_4 = (float) getCmDHA_DHW_parameter_285();
        idt05.CmIDT05_input_5 = 0;
        idt05.Execute();
        setParameter( 80, idt05.CmIDT05_output_21 );
        setParameter( 35, idt05.CmIDT05_output_22 );
        setParameter( 36, idt05.CmIDT05_output_23 );
        setParameter( 69, idt05.CmIDT05_output_24 );

        // setpoint reads output 4 of dayExtension and of legionellaProtection before either block
        // executes below. It therefore sees their previous-cycle values, or their initial field
        // values on the first cycle.
        setpoint.CmDHADHW_Setpoint_input_1 = (float) getCmDHA_DHW_input_8().getValue();
        setpoint.CmDHADHW_Setpoint_input_6 = dayExtension.CmDayExtension_DHADHW_output_4;
        setpoint.CmDHADHW_Setpoint_input_7 = getCmDHA_DHW_input_16().getValue();
        setpoint.CmDHADHW_Setpoint_input_8 = getCmDHA_DHW_input_17().getValue();
        setpoint.CmDHADHW_Setpoint_input_39 = legionellaProtection.CmLegionellaProt_output_4;
        setpoint.Execute( this, 1 );

        // dayExtension uses setpoint output 10 from this cycle, so it must stay after
        // setpoint.Execute. Input 8 is shared with setpoint input 1.
        dayExtension.CmDayExtension_DHADHW_input_1 = getCmDHA_DHW_input_15().getValue();
        dayExtension.CmDayExtension_DHADHW_input_2 = setpoint.CmDHADHW_Setpoint_output_10;
        dayExtension.CmDayExtension_DHADHW_input_3 = getCmDHA_DHW_input_16().getValue();
        dayExtension.CmDayExtension_DHADHW_input_8 = (float) getCmDHA_DHW_input_8().getValue();
        dayExtension.Execute( this, 9 );

        // setpointIdt was configured for two outputs in the constructor. Output[0] becomes
        // parameter 48 and output[1] becomes output 22, both derived from setpoint output 2.
        setpointIdt.input = setpoint.CmDHADHW_Setpoint_output_2;
        setpointIdt.Execute();
        setCmDHA_DHW_parameter_48( setpointIdt.output[0] );
        setCmDHA_DHW_output_22( setpointIdt.output[1] );

        // The result is 2 when setpoint output 9 is true and 1 otherwise. This value is the
        // lowest-priority starting point of the stage chain further down.
        setpointSelect.inputSelect = BooleanToInt( setpoint.CmDHADHW_Setpoint_output_9 );
        setpointSelect.input[0] = 1;
        setpointSelect.input[1] = 2;
        setpointSelect.Execute();

        // Uses this cycle's setpoint and dayExtension results plus the monoflop output. Output 8
        // goes straight to output 27. Output 4 is read later this cycle by circulationPump,
        // legionellaIdt, chargingPump and stageSelect5, and by setpoint in the next cycle.
        legionellaProtection.CmLegionellaProt_input_1 = setpoint.CmDHADHW_Setpoint_output_10;
        legionellaProtection.CmLegionellaProt_input_2 = dayExtension.CmDayExtension_DHADHW_output_4;
        legionellaProtection.CmLegionellaProt_input_3 = getCmDHA_DHW_input_12().getValue();
        legionellaProtection.CmLegionellaProt_input_5 = (float) getCmDHA_DHW_input_6().getValue();
        legionellaProtection.CmLegionellaProt_input_6 = (float) getCmDHA_DHW_input_7().getValue();
        legionellaProtection.CmLegionellaProt_input_80 = inputMonoflop.output;
        legionellaProtection.Execute( this, 13 );
        setCmDHA_DHW_output_27( legionellaProtection.CmLegionellaProt_output_8 );

        // Combines inputs 13, 14, 16 and 17 with this cycle's setpoint, dayExtension and
        // legionellaProtection results. Only output 2 leaves the block, as output 21.
        circulationPump.CmCirculationPumpCmd_input_1 = getCmDHA_DHW_input_13().getValue();
        circulationPump.CmCirculationPumpCmd_input_8 = legionellaProtection.CmLegionellaProt_output_4;
        circulationPump.CmCirculationPumpCmd_input_13 = getCmDHA_DHW_input_16().getValue();
        circulationPump.CmCirculationPumpCmd_input_22 = getCmDHA_DHW_input_14().getValue();
        circulationPump.CmCirculationPumpCmd_input_23 = getCmDHA_DHW_input_17().getValue();
        circulationPump.CmCirculationPumpCmd_input_44 = setpoint.CmDHADHW_Setpoint_output_9;
        circulationPump.CmCirculationPumpCmd_input_45 = dayExtension.CmDayExtension_DHADHW_output_4;
        circulationPump.Execute( this, 34 );
        setCmDHA_DHW_output_21( circulationPump.CmCirculationPumpCmd_output_2 );

        // A boolean is routed through a float CfIdt: it goes in as 1.0 or 0.0, and
        // FloatToBoolean's 0.5 threshold turns it back into the same boolean for output 24.
        legionellaIdt.input = BooleanToFloat( legionellaProtection.CmLegionellaProt_output_4 );
        legionellaIdt.Execute();
        setCmDHA_DHW_output_24( FloatToBoolean( legionellaIdt.output[0] ) );

        // orTempFailed.outputOR is read here but computed near the end of Execute. The alarm
        // therefore sees the previous cycle's OR of output 19 and its own output 4.
        tempFailedAlarm.CmTempFailedAlm_input_1 = (float) getCmDHA_DHW_input_9().getValue();
        tempFailedAlarm.CmTempFailedAlm_input_2 = setpoint.CmDHADHW_Setpoint_output_2;
        tempFailedAlarm.CmTempFailedAlm_input_3 = inputMonoflop.output;
        tempFailedAlarm.CmTempFailedAlm_input_17 = orTempFailed.outputOR;
        tempFailedAlarm.Execute( this, 39 );

        // onOffControl runs only while onOffWindow.output is true; otherwise its fields keep their
        // last values. That is why onOffSelect substitutes 0 whenever the window is false.
        if ( onOffWindow.output )
        {
            onOffControl.CmOnOff_Control_input_1 = setpoint.CmDHADHW_Setpoint_output_2;
            onOffControl.CmOnOff_Control_input_2 = (float) getCmDHA_DHW_input_6().getValue();
            onOffControl.CmOnOff_Control_input_3 = (float) getCmDHA_DHW_input_7().getValue();
            onOffControl.CmOnOff_Control_input_57 = tempFailedAlarm.CmTempFailedAlm_output_4;
            onOffControl.Execute( this, 43 );
        }

        // Select index 0 (window false) picks the constant 0, and index 1 picks the control output
        // as 1.0 or 0.0. A stale onOffControl result thus never reaches chargingPump, dhwPriority
        // or heatDemand.
        onOffSelect.inputSelect = BooleanToInt( onOffWindow.output );
        onOffSelect.input[0] = 0;
        onOffSelect.input[1] = BooleanToFloat( onOffControl.CmOnOff_Control_output_4 );
        onOffSelect.Execute();

        // Same gating as the on/off path: continuousControl is skipped outside its window, and
        // continuousSelect forces 0 in that case.
        if( continuousWindow.output )
        {
            continuousControl.CmContinuous_Control_input_1 = setpoint.CmDHADHW_Setpoint_output_2;
            continuousControl.CmContinuous_Control_input_2 = (float) getCmDHA_DHW_input_6().getValue();
            continuousControl.CmContinuous_Control_input_3 = (float) getCmDHA_DHW_input_7().getValue();
            continuousControl.CmContinuous_Control_input_39 = tempFailedAlarm.CmTempFailedAlm_output_4;
            continuousControl.Execute( this, 47 );
        }

        continuousSelect.inputSelect = BooleanToInt( continuousWindow.output );
        continuousSelect.input[0] = 0;
        // Unlike the on/off path, the continuous control output passes through as a float rather
        // than as 1.0 or 0.0.
        continuousSelect.input[1] = continuousControl.CmContinuous_Control_output_4;
        continuousSelect.Execute();

        // Same boolean round trip as legionellaIdt. Output 26 written here is read back by
        // stageSelect4 later in this cycle.
        tempFailedIdt.input = BooleanToFloat( tempFailedAlarm.CmTempFailedAlm_output_4 );
        tempFailedIdt.Execute();
        setCmDHA_DHW_output_26( FloatToBoolean( tempFailedIdt.output[0] ) );

        // chargingPump receives both mode results: continuousSelect as a float, and onOffSelect as
        // a boolean through the 0.5 threshold. For a mode whose window is false, the matching
        // input is 0 or false.
        chargingPump.CmChargingPumpCmd_input_1 = (float) getCmDHA_DHW_input_9().getValue();
        chargingPump.CmChargingPumpCmd_input_3 = (float) getCmDHA_DHW_input_6().getValue();
        chargingPump.CmChargingPumpCmd_input_2 = continuousSelect.output;
        chargingPump.CmChargingPumpCmd_input_120 = FloatToBoolean( onOffSelect.output );
        chargingPump.CmChargingPumpCmd_input_5 = legionellaProtection.CmLegionellaProt_output_4;
        chargingPump.CmChargingPumpCmd_input_6 = getCmDHA_DHW_input_17().getValue();
        chargingPump.Execute( this, 66 );

        // When input 14 is true the constant 0 is picked, so output 19 is false whatever
        // chargingPump reports. Otherwise chargingPump output 51 passes through as 1.0 or 0.0 and
        // is converted back.
        outputSelect19.inputSelect = BooleanToInt( getCmDHA_DHW_input_14().getValue() );
        outputSelect19.input[0] = BooleanToFloat( chargingPump.CmChargingPumpCmd_output_51 );
        outputSelect19.input[1] = 0;
        outputSelect19.Execute();
        // Output 19 is written before orTempFailed and andNotCharging read it below, so both use
        // this cycle's value.
        setCmDHA_DHW_output_19( FloatToBoolean( outputSelect19.output ) );

        // dhwPriority gets the same mode results as chargingPump. Its output 6 becomes output 25,
        // which stageSelect2 reads later this cycle.
        dhwPriority.CmDHW_Priority_input_1 = (float) getCmDHA_DHW_input_9().getValue();
        dhwPriority.CmDHW_Priority_input_2 = (float) getCmDHA_DHW_input_6().getValue();
        dhwPriority.CmDHW_Priority_input_3 = setpoint.CmDHADHW_Setpoint_output_2;
        dhwPriority.CmDHW_Priority_input_4 = continuousSelect.output;
        dhwPriority.CmDHW_Priority_input_5 = FloatToBoolean( onOffSelect.output );
        dhwPriority.Execute( this, 75 );
        setCmDHA_DHW_output_25( dhwPriority.CmDHW_Priority_output_6 );

        // Both AND gates pair a pump window with chargingPump output 52, the same signal that
        // notChargingPump inverts below.
        pumpAndContinuous.input[0] = continuousPumpWindow.output;
        pumpAndContinuous.input[1] = chargingPump.CmChargingPumpCmd_output_52;
        pumpAndContinuous.Execute();

        pumpAndOnOff.input[0] = onOffPumpWindow.output;
        pumpAndOnOff.input[1] = chargingPump.CmChargingPumpCmd_output_52;
        pumpAndOnOff.Execute();

        notChargingPump.input = chargingPump.CmChargingPumpCmd_output_52;
        notChargingPump.Execute();

        // Computed here but consumed by tempFailedAlarm at the start of the next cycle.
        orTempFailed.input[0] = getCmDHA_DHW_output_19().getValue();
        orTempFailed.input[1] = tempFailedAlarm.CmTempFailedAlm_output_4;
        orTempFailed.Execute();

        // The pump demand is 100 when pumpAndOnOff is true and 0 otherwise. selectContinuous then
        // replaces it with the continuousSelect value when pumpAndContinuous is true. For example,
        // pumpAndOnOff true with pumpAndContinuous false gives 100, and both false gives 0.
        selectPumpDemand.inputSelect = BooleanToInt( pumpAndOnOff.outputAND );
        selectPumpDemand.input[0] = 0;
        selectPumpDemand.input[1] = 100;
        selectPumpDemand.Execute();

        // True when chargingPump output 52 is false while output 19 is true; this condition drives
        // stage 6 below.
        andNotCharging.input[0] = notChargingPump.output;
        andNotCharging.input[1] = getCmDHA_DHW_output_19().getValue();
        andNotCharging.Execute();

        selectContinuous.inputSelect = BooleanToInt( pumpAndContinuous.outputAND );
        selectContinuous.input[0] = selectPumpDemand.output;
        selectContinuous.input[1] = continuousSelect.output;
        selectContinuous.Execute();

        // Input 14 forces output 20 to 0, matching its effect on output 19.
        select20.inputSelect = BooleanToInt( getCmDHA_DHW_input_14().getValue() );
        select20.input[0] = selectContinuous.output;
        select20.input[1] = 0;
        select20.Execute();
        setCmDHA_DHW_output_20( select20.output );

        // Stage chain: each multiplexer passes the previous value on unless its condition is true,
        // in which case it substitutes its own constant, so a later stage overrides every earlier
        // one. Priority from lowest to highest is setpointSelect (1 or 2), andNotCharging 6,
        // output 25 7, input 17 8, output 26 9, legionellaProtection output 4 10, output 27 11,
        // input 14 12. For example, output 26 and input 17 both true, with nothing later true,
        // gives 9.
        stageSelect1.inputSelect = BooleanToInt( andNotCharging.outputAND );
        stageSelect1.input[0] = setpointSelect.output;
        stageSelect1.input[1] = 6;
        stageSelect1.Execute();

        // Reads output 25 as written by dhwPriority earlier this cycle. Moving the chain above
        // that step would make it use the previous cycle's value.
        stageSelect2.inputSelect = BooleanToInt( getCmDHA_DHW_output_25().getValue() );
        stageSelect2.input[0] = stageSelect1.output;
        stageSelect2.input[1] = 7;
        stageSelect2.Execute();

        stageSelect3.inputSelect = BooleanToInt( getCmDHA_DHW_input_17().getValue() );
        stageSelect3.input[0] = stageSelect2.output;
        stageSelect3.input[1] = 8;
        stageSelect3.Execute();

        // Output 26 comes from tempFailedIdt this cycle, so stage 9 reacts in the same cycle as
        // the alarm.
        stageSelect4.inputSelect = BooleanToInt( getCmDHA_DHW_output_26().getValue() );
        stageSelect4.input[0] = stageSelect3.output;
        stageSelect4.input[1] = 9;
        stageSelect4.Execute();

        stageSelect5.inputSelect = BooleanToInt( legionellaProtection.CmLegionellaProt_output_4 );
        stageSelect5.input[0] = stageSelect4.output;
        stageSelect5.input[1] = 10;
        stageSelect5.Execute();

        // Output 27 was written from legionellaProtection output 8 earlier in this cycle.
        stageSelect6.inputSelect = BooleanToInt( getCmDHA_DHW_output_27().getValue() );
        stageSelect6.input[0] = stageSelect5.output;
        stageSelect6.input[1] = 11;
        stageSelect6.Execute();

        // Input 14 is the top stage: when it is true the result is 12 regardless of every other
        // condition.
        stageSelect7.inputSelect = BooleanToInt( getCmDHA_DHW_input_14().getValue() );
        stageSelect7.input[0] = stageSelect6.output;
        stageSelect7.input[1] = 12;
        stageSelect7.Execute();

        // The final stage number passes through outputIdt, configured for two outputs, to
        // parameter 49 and output 28.
        outputIdt.input = stageSelect7.output;
        outputIdt.Execute();
        setCmDHA_DHW_parameter_49( outputIdt.output[0] );
        setCmDHA_DHW_output_28( outputIdt.output[1] );

        // heatDemand runs last because it reads output 28 from the stage chain as its input 50.
        // The dayExtension output 4 it reads here is this cycle's value. Its output 3 becomes
        // output 23.
        heatDemand.CmHeatDemand_DHADHW_input_1 = setpoint.CmDHADHW_Setpoint_output_2;
        heatDemand.CmHeatDemand_DHADHW_input_2 = getCmDHA_DHW_input_11().getValue();
        heatDemand.CmHeatDemand_DHADHW_input_7 = continuousSelect.output;
        heatDemand.CmHeatDemand_DHADHW_input_8 = FloatToBoolean( onOffSelect.output );
        heatDemand.CmHeatDemand_DHADHW_input_50 = (float) getCmDHA_DHW_output_28().getValue();
        heatDemand.CmHeatDemand_DHADHW_input_71 = dayExtension.CmDayExtension_DHADHW_output_4;
        heatDemand.Execute( this, 77 );
        setCmDHA_DHW_output_23( heatDemand.CmHeatDemand_DHADHW_output_3 );
    }

    /**
     * Parameter table indexed by ID 0–81 (82 entries) and accessed through getParameter and
     * setParameter. Execute overwrites the slots filled from idt20, idt10 and idt05 each cycle;
     * the other slots keep these start values unless a setParameter call changes them.
     */
    protected float[] parameterList = new float []
    {
        10, 0, 0, 0, 0, 0, 999999, 10, 3, 0,  //  ID 0 - 9
        0, 0, 1, 0, 0, 0, 0, 0, 2, 10,  //  ID 10 - 19
        0, 0, 0, 3, 10, 0, 0, 0, 3, 10,  //  ID 20 - 29
        0, 5, 5, 0, 0, 0, 0, 0, 10, 0,  //  ID 30 - 39
        0, 10, 10, 0, 0, 0, 3, 0, 0, 0,  //  ID 40 - 49
        0, 3, 0, 0, 100, 0, 3, 0, 1000, 100,  //  ID 50 - 59
        0, 3, 0, 1000, 100, 0, 0, 0, 0, 0,  //  ID 60 - 69
        2, 10, 0, 0, 10, 0, 0, 0, 0, 0,  //  ID 70 - 79
        0, 2  //  ID 80 - 81
    };

  /**
   * Direct array access with no range check: an ID outside 0–81 throws
   * ArrayIndexOutOfBoundsException rather than returning a default.
   */
  @Override
  public float getParameter( int ID ) { return parameterList[ ID ]; }

  /**
   * The value replaces the table entry in place, so a later getParameter for that ID in the same
   * cycle already sees it.
   */
  @Override
  public void setParameter( int ID, float value ) { parameterList[ ID ] = value; }  

    /**
     * Output properties start with disabled status and stay disabled until doExecute finishes its
     * first enabled cycle. The boolean setter changes only the value inside the current
     * BStatusBoolean and keeps the status that doExecute manages. The BStatusBoolean setter
     * replaces the whole slot value, including its status.
     */
    public static final Property CmDHA_DHW_output_19 = newProperty(267, new BStatusBoolean( false, BStatus.disabled ), null);	//	type="BStatusBoolean"
    public BStatusBoolean getCmDHA_DHW_output_19() { return (BStatusBoolean)get( CmDHA_DHW_output_19 ); }
    public void setCmDHA_DHW_output_19(BStatusBoolean v) { set( CmDHA_DHW_output_19, v, null ); }
    public void setCmDHA_DHW_output_19(boolean v) { getCmDHA_DHW_output_19().setValue( v ); }

    /**
     * Numeric outputs follow the same pattern: the float setter changes only the value, while the
     * BStatusNumeric setter replaces value and status together.
     */
    public static final Property CmDHA_DHW_output_20 = newProperty(267, new BStatusNumeric( 0, BStatus.disabled), null);	//	type="BStatusNumeric"
    public BStatusNumeric getCmDHA_DHW_output_20() { return (BStatusNumeric)get( CmDHA_DHW_output_20 ); }
    public void setCmDHA_DHW_output_20(BStatusNumeric v) { set( CmDHA_DHW_output_20, v, null ); }
    public void setCmDHA_DHW_output_20(float v) { getCmDHA_DHW_output_20().setValue( v ); }

    /**
     * Set from circulationPump output 2; no other step in Execute reads it.
     */
    public static final Property CmDHA_DHW_output_21 = newProperty(267, new BStatusBoolean( false, BStatus.disabled ), null);	//	type="BStatusBoolean"
    public BStatusBoolean getCmDHA_DHW_output_21() { return (BStatusBoolean)get( CmDHA_DHW_output_21 ); }
    public void setCmDHA_DHW_output_21(BStatusBoolean v) { set( CmDHA_DHW_output_21, v, null ); }
    public void setCmDHA_DHW_output_21(boolean v) { getCmDHA_DHW_output_21().setValue( v ); }

    /**
     * Written from setpointIdt output[1] each enabled cycle.
     */
    public static final Property CmDHA_DHW_output_22 = newProperty(267, new BStatusNumeric( 0, BStatus.disabled), null);	//	type="BStatusNumeric"
    public BStatusNumeric getCmDHA_DHW_output_22() { return (BStatusNumeric)get( CmDHA_DHW_output_22 ); }
    public void setCmDHA_DHW_output_22(BStatusNumeric v) { set( CmDHA_DHW_output_22, v, null ); }
    public void setCmDHA_DHW_output_22(float v) { getCmDHA_DHW_output_22().setValue( v ); }

    /**
     * Written at the very end of Execute from heatDemand output 3.
     */
    public static final Property CmDHA_DHW_output_23 = newProperty(267, new BStatusNumeric( 0, BStatus.disabled), null);	//	type="BStatusNumeric"
    public BStatusNumeric getCmDHA_DHW_output_23() { return (BStatusNumeric)get( CmDHA_DHW_output_23 ); }
    public void setCmDHA_DHW_output_23(BStatusNumeric v) { set( CmDHA_DHW_output_23, v, null ); }
    public void setCmDHA_DHW_output_23(float v) { getCmDHA_DHW_output_23().setValue( v ); }

    /**
     * Set from legionellaProtection output 4 after the legionellaIdt round trip.
     */
    public static final Property CmDHA_DHW_output_24 = newProperty(267, new BStatusBoolean( false, BStatus.disabled ), null);	//	type="BStatusBoolean"
    public BStatusBoolean getCmDHA_DHW_output_24() { return (BStatusBoolean)get( CmDHA_DHW_output_24 ); }
    public void setCmDHA_DHW_output_24(BStatusBoolean v) { set( CmDHA_DHW_output_24, v, null ); }
    public void setCmDHA_DHW_output_24(boolean v) { getCmDHA_DHW_output_24().setValue( v ); }

    /**
     * Set by dhwPriority and read back by stageSelect2 as the condition for stage 7.
     */
    public static final Property CmDHA_DHW_output_25 = newProperty(267, new BStatusBoolean( false, BStatus.disabled ), null);	//	type="BStatusBoolean"
    public BStatusBoolean getCmDHA_DHW_output_25() { return (BStatusBoolean)get( CmDHA_DHW_output_25 ); }
    public void setCmDHA_DHW_output_25(BStatusBoolean v) { set( CmDHA_DHW_output_25, v, null ); }
    public void setCmDHA_DHW_output_25(boolean v) { getCmDHA_DHW_output_25().setValue( v ); }

    /**
     * Read back by stageSelect4 in the same cycle as the condition for stage 9.
     */
    public static final Property CmDHA_DHW_output_26 = newProperty(267, new BStatusBoolean( false, BStatus.disabled ), null);	//	type="BStatusBoolean"
    public BStatusBoolean getCmDHA_DHW_output_26() { return (BStatusBoolean)get( CmDHA_DHW_output_26 ); }
    public void setCmDHA_DHW_output_26(BStatusBoolean v) { set( CmDHA_DHW_output_26, v, null ); }
    public void setCmDHA_DHW_output_26(boolean v) { getCmDHA_DHW_output_26().setValue( v ); }

    /**
     * Written from legionellaProtection output 8 and read back by stageSelect6 as the condition
     * for stage 11.
     */
    public static final Property CmDHA_DHW_output_27 = newProperty(267, new BStatusBoolean( false, BStatus.disabled ), null);	//	type="BStatusBoolean"
    public BStatusBoolean getCmDHA_DHW_output_27() { return (BStatusBoolean)get( CmDHA_DHW_output_27 ); }
    public void setCmDHA_DHW_output_27(BStatusBoolean v) { set( CmDHA_DHW_output_27, v, null ); }
    public void setCmDHA_DHW_output_27(boolean v) { getCmDHA_DHW_output_27().setValue( v ); }

    /**
     * Holds the final stage number; heatDemand reads its value as input 50 within the same cycle.
     */
    public static final Property CmDHA_DHW_output_28 = newProperty(267, new BStatusNumeric( 0, BStatus.disabled), null);	//	type="BStatusNumeric"
    public BStatusNumeric getCmDHA_DHW_output_28() { return (BStatusNumeric)get( CmDHA_DHW_output_28 ); }
    public void setCmDHA_DHW_output_28(BStatusNumeric v) { set( CmDHA_DHW_output_28, v, null ); }
    public void setCmDHA_DHW_output_28(float v) { getCmDHA_DHW_output_28().setValue( v ); }

/**
 * Setting tested by all four windows and also fed to idt10 input 4. The facets bound it to 1–3,
 * and the default of 3 lies in the 1.8–3.2 band.
 */
public static final Property CmDHA_DHW_parameter_29 = newProperty(0, BDouble.make( 3 ), BFacets.make( BFacets.make( "max", BDouble.make( 3 ) ), BFacets.make( "min", BDouble.make( 1 ) ) ) );	//	type="double"
public double getCmDHA_DHW_parameter_29() { return getDouble( CmDHA_DHW_parameter_29 ); }
public void setCmDHA_DHW_parameter_29(double v) { setDouble( CmDHA_DHW_parameter_29, v, null ); }

/**
 * Read three times into idt20, as inputs 9, 16 and 20.
 */
public static final Property CmDHA_DHW_parameter_30 = newProperty(0, BDouble.make( 5 ), BFacets.make( BFacets.make( BFacets.make( "min", BDouble.make( 1 ) ), BFacets.make( "max", BDouble.make( 20 ) ) ), BFacets.make( "units", BUnit.getUnit( "kelvin" ) ) ) );	//	type="double"
public double getCmDHA_DHW_parameter_30() { return getDouble( CmDHA_DHW_parameter_30 ); }
public void setCmDHA_DHW_parameter_30(double v) { setDouble( CmDHA_DHW_parameter_30, v, null ); }

public static final Property CmDHA_DHW_parameter_31 = newProperty(0, BDouble.make( 0 ), BFacets.make( BFacets.make( BFacets.make( "min", BDouble.make( 0 ) ), BFacets.make( "max", BDouble.make( 1000 ) ) ), BFacets.make( "units", BUnit.getUnit( "second" ) ) ) );	//	type="double"
public double getCmDHA_DHW_parameter_31() { return getDouble( CmDHA_DHW_parameter_31 ); }
public void setCmDHA_DHW_parameter_31(double v) { setDouble( CmDHA_DHW_parameter_31, v, null ); }

/**
 * Feeds idt20 input 18 and idt10 inputs 2, 6 and 9.
 */
public static final Property CmDHA_DHW_parameter_32 = newProperty(0, BDouble.make( 10 ), BFacets.make( BFacets.make( BFacets.make( "min", BDouble.make( 0 ) ), BFacets.make( "max", BDouble.make( 60 ) ) ), BFacets.make( "units", BUnit.getUnit( "kelvin" ) ) ) );	//	type="double"
public double getCmDHA_DHW_parameter_32() { return getDouble( CmDHA_DHW_parameter_32 ); }
public void setCmDHA_DHW_parameter_32(double v) { setDouble( CmDHA_DHW_parameter_32, v, null ); }

public static final Property CmDHA_DHW_parameter_33 = newProperty(0, BDouble.make( 1800 ), BFacets.make( BFacets.make( BFacets.make( "min", BDouble.make( 0 ) ), BFacets.make( "max", BDouble.make( 3600 ) ) ), BFacets.make( "units", BUnit.getUnit( "second" ) ) ) );	//	type="double"
public double getCmDHA_DHW_parameter_33() { return getDouble( CmDHA_DHW_parameter_33 ); }
public void setCmDHA_DHW_parameter_33(double v) { setDouble( CmDHA_DHW_parameter_33, v, null ); }

public static final Property CmDHA_DHW_parameter_34 = newProperty(0, BDouble.make( 20 ), BFacets.make( BFacets.make( BFacets.make( "min", BDouble.make( 0 ) ), BFacets.make( "max", BDouble.make( 90 ) ) ), BFacets.make( "units", BUnit.getUnit( "kelvin" ) ) ) );	//	type="double"
public double getCmDHA_DHW_parameter_34() { return getDouble( CmDHA_DHW_parameter_34 ); }
public void setCmDHA_DHW_parameter_34(double v) { setDouble( CmDHA_DHW_parameter_34, v, null ); }

public static final Property CmDHA_DHW_parameter_35 = newProperty(0, BDouble.make( 120 ), BFacets.make( BFacets.make( BFacets.make( "min", BDouble.make( 0 ) ), BFacets.make( "max", BDouble.make( 600 ) ) ), BFacets.make( "units", BUnit.getUnit( "second" ) ) ) );	//	type="double"
public double getCmDHA_DHW_parameter_35() { return getDouble( CmDHA_DHW_parameter_35 ); }
public void setCmDHA_DHW_parameter_35(double v) { setDouble( CmDHA_DHW_parameter_35, v, null ); }

/**
 * Feeds only idt05 input 4, in the same way that parameters 287 and 288 feed inputs 3 and 2.
 */
public static final Property CmDHA_DHW_parameter_285 = newProperty(0, BDouble.make( 0 ), BFacets.make( BFacets.make( BFacets.make( "min", BDouble.make( 0 ) ), BFacets.make( "max", BDouble.make( 600 ) ) ), BFacets.make( "units", BUnit.getUnit( "second" ) ) ) );	//	type="double"
public double getCmDHA_DHW_parameter_285() { return getDouble( CmDHA_DHW_parameter_285 ); }
public void setCmDHA_DHW_parameter_285(double v) { setDouble( CmDHA_DHW_parameter_285, v, null ); }

public static final Property CmDHA_DHW_parameter_36 = newProperty(0, BDouble.make( 900 ), BFacets.make( BFacets.make( BFacets.make( "min", BDouble.make( 0 ) ), BFacets.make( "max", BDouble.make( 3600 ) ) ), BFacets.make( "units", BUnit.getUnit( "second" ) ) ) );	//	type="double"
public double getCmDHA_DHW_parameter_36() { return getDouble( CmDHA_DHW_parameter_36 ); }
public void setCmDHA_DHW_parameter_36(double v) { setDouble( CmDHA_DHW_parameter_36, v, null ); }

public static final Property CmDHA_DHW_parameter_287 = newProperty(0, BDouble.make( 1 ), BFacets.make( BFacets.make( "max", BDouble.make( 1 ) ), BFacets.make( "min", BDouble.make( 0 ) ) ) );	//	type="double"
public double getCmDHA_DHW_parameter_287() { return getDouble( CmDHA_DHW_parameter_287 ); }
public void setCmDHA_DHW_parameter_287(double v) { setDouble( CmDHA_DHW_parameter_287, v, null ); }

public static final Property CmDHA_DHW_parameter_288 = newProperty(0, BDouble.make( 0 ), BFacets.make( BFacets.make( "max", BDouble.make( 4 ) ), BFacets.make( "min", BDouble.make( 0 ) ) ) );	//	type="double"
public double getCmDHA_DHW_parameter_288() { return getDouble( CmDHA_DHW_parameter_288 ); }
public void setCmDHA_DHW_parameter_288(double v) { setDouble( CmDHA_DHW_parameter_288, v, null ); }

/**
 * Feeds idt20 inputs 6 and 10.
 */
public static final Property CmDHA_DHW_parameter_37 = newProperty(0, BDouble.make( 70 ), BFacets.make( BFacets.make( BFacets.make( "min", BDouble.make( 0 ) ), BFacets.make( "max", BDouble.make( 90 ) ) ), BFacets.make( "units", BUnit.getUnit( "celsius" ) ) ) );	//	type="double"
public double getCmDHA_DHW_parameter_37() { return getDouble( CmDHA_DHW_parameter_37 ); }
public void setCmDHA_DHW_parameter_37(double v) { setDouble( CmDHA_DHW_parameter_37, v, null ); }

public static final Property CmDHA_DHW_parameter_38 = newProperty(0, BDouble.make( 1800 ), BFacets.make( BFacets.make( BFacets.make( "min", BDouble.make( 0 ) ), BFacets.make( "max", BDouble.make( 3600 ) ) ), BFacets.make( "units", BUnit.getUnit( "second" ) ) ) );	//	type="double"
public double getCmDHA_DHW_parameter_38() { return getDouble( CmDHA_DHW_parameter_38 ); }
public void setCmDHA_DHW_parameter_38(double v) { setDouble( CmDHA_DHW_parameter_38, v, null ); }

public static final Property CmDHA_DHW_parameter_39 = newProperty(0, BDouble.make( 600 ), BFacets.make( BFacets.make( BFacets.make( "min", BDouble.make( 0 ) ), BFacets.make( "max", BDouble.make( 3600 ) ) ), BFacets.make( "units", BUnit.getUnit( "second" ) ) ) );	//	type="double"
public double getCmDHA_DHW_parameter_39() { return getDouble( CmDHA_DHW_parameter_39 ); }
public void setCmDHA_DHW_parameter_39(double v) { setDouble( CmDHA_DHW_parameter_39, v, null ); }

public static final Property CmDHA_DHW_parameter_40 = newProperty(0, BDouble.make( 60 ), BFacets.make( BFacets.make( BFacets.make( "min", BDouble.make( 0 ) ), BFacets.make( "max", BDouble.make( 80 ) ) ), BFacets.make( "units", BUnit.getUnit( "celsius" ) ) ) );	//	type="double"
public double getCmDHA_DHW_parameter_40() { return getDouble( CmDHA_DHW_parameter_40 ); }
public void setCmDHA_DHW_parameter_40(double v) { setDouble( CmDHA_DHW_parameter_40, v, null ); }

public static final Property CmDHA_DHW_parameter_41 = newProperty(0, BDouble.make( 60 ), BFacets.make( BFacets.make( BFacets.make( "min", BDouble.make( 0 ) ), BFacets.make( "max", BDouble.make( 480 ) ) ), BFacets.make( "units", BUnit.getUnit( "minute" ) ) ) );	//	type="double"
public double getCmDHA_DHW_parameter_41() { return getDouble( CmDHA_DHW_parameter_41 ); }
public void setCmDHA_DHW_parameter_41(double v) { setDouble( CmDHA_DHW_parameter_41, v, null ); }

public static final Property CmDHA_DHW_parameter_42 = newProperty(0, BDouble.make( 40 ), BFacets.make( BFacets.make( BFacets.make( "min", BDouble.make( 0 ) ), BFacets.make( "max", BDouble.make( 50 ) ) ), BFacets.make( "units", BUnit.getUnit( "celsius" ) ) ) );	//	type="double"
public double getCmDHA_DHW_parameter_42() { return getDouble( CmDHA_DHW_parameter_42 ); }
public void setCmDHA_DHW_parameter_42(double v) { setDouble( CmDHA_DHW_parameter_42, v, null ); }

public static final Property CmDHA_DHW_parameter_43 = newProperty(0, BDouble.make( 10 ), BFacets.make( BFacets.make( BFacets.make( "min", BDouble.make( 0 ) ), BFacets.make( "max", BDouble.make( 30 ) ) ), BFacets.make( "units", BUnit.getUnit( "kelvin" ) ) ) );	//	type="double"
public double getCmDHA_DHW_parameter_43() { return getDouble( CmDHA_DHW_parameter_43 ); }
public void setCmDHA_DHW_parameter_43(double v) { setDouble( CmDHA_DHW_parameter_43, v, null ); }

public static final Property CmDHA_DHW_parameter_44 = newProperty(0, BDouble.make( 5 ), BFacets.make( BFacets.make( BFacets.make( "min", BDouble.make( 1 ) ), BFacets.make( "max", BDouble.make( 100 ) ) ), BFacets.make( "units", BUnit.getUnit( "kelvin" ) ) ) );	//	type="double"
public double getCmDHA_DHW_parameter_44() { return getDouble( CmDHA_DHW_parameter_44 ); }
public void setCmDHA_DHW_parameter_44(double v) { setDouble( CmDHA_DHW_parameter_44, v, null ); }

public static final Property CmDHA_DHW_parameter_45 = newProperty(0, BDouble.make( 20 ), BFacets.make( BFacets.make( BFacets.make( "min", BDouble.make( 0 ) ), BFacets.make( "max", BDouble.make( 30 ) ) ), BFacets.make( "units", BUnit.getUnit( "kelvin" ) ) ) );	//	type="double"
public double getCmDHA_DHW_parameter_45() { return getDouble( CmDHA_DHW_parameter_45 ); }
public void setCmDHA_DHW_parameter_45(double v) { setDouble( CmDHA_DHW_parameter_45, v, null ); }

public static final Property CmDHA_DHW_parameter_46 = newProperty(0, BDouble.make( 2 ), BFacets.make( BFacets.make( "max", BDouble.make( 2 ) ), BFacets.make( "min", BDouble.make( 0 ) ) ) );	//	type="double"
public double getCmDHA_DHW_parameter_46() { return getDouble( CmDHA_DHW_parameter_46 ); }
public void setCmDHA_DHW_parameter_46(double v) { setDouble( CmDHA_DHW_parameter_46, v, null ); }

/**
 * Facets allow 0–1. It feeds idt20 inputs 13, 15 and 19 and input 1 of both idt10 and idt05.
 */
public static final Property CmDHA_DHW_parameter_47 = newProperty(0, BDouble.make( 0 ), BFacets.make( BFacets.make( "max", BDouble.make( 1 ) ), BFacets.make( "min", BDouble.make( 0 ) ) ) );	//	type="double"
public double getCmDHA_DHW_parameter_47() { return getDouble( CmDHA_DHW_parameter_47 ); }
public void setCmDHA_DHW_parameter_47(double v) { setDouble( CmDHA_DHW_parameter_47, v, null ); }

/**
 * Written every enabled cycle from setpointIdt output[0], so a value set from outside is replaced
 * on the next run.
 */
public static final Property CmDHA_DHW_parameter_48 = newProperty(3, BDouble.make( 0 ), BFacets.make( BFacets.make( BFacets.make( "min", BDouble.make( 0 ) ), BFacets.make( "max", BDouble.make( 0 ) ) ), BFacets.make( "units", BUnit.getUnit( "celsius" ) ) ) );	//	type="double"
public double getCmDHA_DHW_parameter_48() { return getDouble( CmDHA_DHW_parameter_48 ); }
public void setCmDHA_DHW_parameter_48(double v) { setDouble( CmDHA_DHW_parameter_48, v, null ); }

/**
 * Written every enabled cycle with the final stage number from outputIdt output[0].
 */
public static final Property CmDHA_DHW_parameter_49 = newProperty(3, BDouble.make( 0 ), BFacets.make( BFacets.make( "max", BDouble.make( 0 ) ), BFacets.make( "min", BDouble.make( 0 ) ) ) );	//	type="double"
public double getCmDHA_DHW_parameter_49() { return getDouble( CmDHA_DHW_parameter_49 ); }
public void setCmDHA_DHW_parameter_49(double v) { setDouble( CmDHA_DHW_parameter_49, v, null ); }

/**
 * Starts with null status. Execute reads only its value, cast to float, for legionellaProtection,
 * both control blocks, chargingPump and dhwPriority.
 */
public static final Property CmDHA_DHW_input_6 = newProperty(8, new BStatusNumeric( 0, BStatus.nullStatus), null);	//	type="BStatusNumeric"
public BStatusNumeric getCmDHA_DHW_input_6() { return (BStatusNumeric)get( CmDHA_DHW_input_6 ); }
public void setCmDHA_DHW_input_6(BStatusNumeric v) { set( CmDHA_DHW_input_6, v, null ); }
public void setCmDHA_DHW_input_6(float v) { getCmDHA_DHW_input_6().setValue( v ); }

/**
 * Default value 999; read by legionellaProtection and both control blocks.
 */
public static final Property CmDHA_DHW_input_7 = newProperty(8, new BStatusNumeric( 999), null);	//	type="BStatusNumeric"
public BStatusNumeric getCmDHA_DHW_input_7() { return (BStatusNumeric)get( CmDHA_DHW_input_7 ); }
public void setCmDHA_DHW_input_7(BStatusNumeric v) { set( CmDHA_DHW_input_7, v, null ); }
public void setCmDHA_DHW_input_7(float v) { getCmDHA_DHW_input_7().setValue( v ); }

/**
 * Default value 60; feeds setpoint input 1 and dayExtension input 8.
 */
public static final Property CmDHA_DHW_input_8 = newProperty(8, new BStatusNumeric( 60), null);	//	type="BStatusNumeric"
public BStatusNumeric getCmDHA_DHW_input_8() { return (BStatusNumeric)get( CmDHA_DHW_input_8 ); }
public void setCmDHA_DHW_input_8(BStatusNumeric v) { set( CmDHA_DHW_input_8, v, null ); }
public void setCmDHA_DHW_input_8(float v) { getCmDHA_DHW_input_8().setValue( v ); }

/**
 * Feeds tempFailedAlarm, chargingPump and dhwPriority.
 */
public static final Property CmDHA_DHW_input_9 = newProperty(8, new BStatusNumeric( 999), null);	//	type="BStatusNumeric"
public BStatusNumeric getCmDHA_DHW_input_9() { return (BStatusNumeric)get( CmDHA_DHW_input_9 ); }
public void setCmDHA_DHW_input_9(BStatusNumeric v) { set( CmDHA_DHW_input_9, v, null ); }
public void setCmDHA_DHW_input_9(float v) { getCmDHA_DHW_input_9().setValue( v ); }

/**
 * Used only by heatDemand input 2.
 */
public static final Property CmDHA_DHW_input_11 = newProperty(8, new BStatusBoolean( false ), null);	//	type="BStatusBoolean"
public BStatusBoolean getCmDHA_DHW_input_11() { return (BStatusBoolean)get( CmDHA_DHW_input_11 ); }
public void setCmDHA_DHW_input_11(BStatusBoolean v) { set( CmDHA_DHW_input_11, v, null ); }
public void setCmDHA_DHW_input_11(boolean v) { getCmDHA_DHW_input_11().setValue( v ); }

/**
 * Used only by legionellaProtection input 3.
 */
public static final Property CmDHA_DHW_input_12 = newProperty(8, new BStatusBoolean( false ), null);	//	type="BStatusBoolean"
public BStatusBoolean getCmDHA_DHW_input_12() { return (BStatusBoolean)get( CmDHA_DHW_input_12 ); }
public void setCmDHA_DHW_input_12(BStatusBoolean v) { set( CmDHA_DHW_input_12, v, null ); }
public void setCmDHA_DHW_input_12(boolean v) { getCmDHA_DHW_input_12().setValue( v ); }

/**
 * Defaults to true; used only by circulationPump input 1.
 */
public static final Property CmDHA_DHW_input_13 = newProperty(8, new BStatusBoolean( true ), null);	//	type="BStatusBoolean"
public BStatusBoolean getCmDHA_DHW_input_13() { return (BStatusBoolean)get( CmDHA_DHW_input_13 ); }
public void setCmDHA_DHW_input_13(BStatusBoolean v) { set( CmDHA_DHW_input_13, v, null ); }
public void setCmDHA_DHW_input_13(boolean v) { getCmDHA_DHW_input_13().setValue( v ); }

/**
 * When true it zeroes outputs 19 and 20 and forces stage 12. It also feeds circulationPump input
 * 22.
 */
public static final Property CmDHA_DHW_input_14 = newProperty(8, new BStatusBoolean( false ), null);	//	type="BStatusBoolean"
public BStatusBoolean getCmDHA_DHW_input_14() { return (BStatusBoolean)get( CmDHA_DHW_input_14 ); }
public void setCmDHA_DHW_input_14(BStatusBoolean v) { set( CmDHA_DHW_input_14, v, null ); }
public void setCmDHA_DHW_input_14(boolean v) { getCmDHA_DHW_input_14().setValue( v ); }

/**
 * Used only by dayExtension input 1.
 */
public static final Property CmDHA_DHW_input_15 = newProperty(8, new BStatusBoolean( false ), null);	//	type="BStatusBoolean"
public BStatusBoolean getCmDHA_DHW_input_15() { return (BStatusBoolean)get( CmDHA_DHW_input_15 ); }
public void setCmDHA_DHW_input_15(BStatusBoolean v) { set( CmDHA_DHW_input_15, v, null ); }
public void setCmDHA_DHW_input_15(boolean v) { getCmDHA_DHW_input_15().setValue( v ); }

/**
 * Shared by setpoint, dayExtension and circulationPump.
 */
public static final Property CmDHA_DHW_input_16 = newProperty(8, new BStatusBoolean( false ), null);	//	type="BStatusBoolean"
public BStatusBoolean getCmDHA_DHW_input_16() { return (BStatusBoolean)get( CmDHA_DHW_input_16 ); }
public void setCmDHA_DHW_input_16(BStatusBoolean v) { set( CmDHA_DHW_input_16, v, null ); }
public void setCmDHA_DHW_input_16(boolean v) { getCmDHA_DHW_input_16().setValue( v ); }

/**
 * Feeds setpoint, circulationPump and chargingPump, and selects stage 8 in the chain.
 */
public static final Property CmDHA_DHW_input_17 = newProperty(8, new BStatusBoolean( false ), null);	//	type="BStatusBoolean"
public BStatusBoolean getCmDHA_DHW_input_17() { return (BStatusBoolean)get( CmDHA_DHW_input_17 ); }
public void setCmDHA_DHW_input_17(BStatusBoolean v) { set( CmDHA_DHW_input_17, v, null ); }
public void setCmDHA_DHW_input_17(boolean v) { getCmDHA_DHW_input_17().setValue( v ); }

/**
 * Reaches the other blocks only through the monoflop, as 1.0 or 0.0.
 */
public static final Property CmDHA_DHW_input_18 = newProperty(8, new BStatusBoolean( false ), null);	//	type="BStatusBoolean"
public BStatusBoolean getCmDHA_DHW_input_18() { return (BStatusBoolean)get( CmDHA_DHW_input_18 ); }
public void setCmDHA_DHW_input_18(BStatusBoolean v) { set( CmDHA_DHW_input_18, v, null ); }
public void setCmDHA_DHW_input_18(boolean v) { getCmDHA_DHW_input_18().setValue( v ); }

/**
 * Checked by doExecute at the start of every cycle; it defaults to true, so the network runs
 * unless it is linked or set to false.
 */
public static final Property enabledIn = newProperty(0, new BStatusBoolean( true ), null);	//	type="BStatusBoolean"
public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get( enabledIn ); }
public void setEnabledIn(BStatusBoolean v) { set( enabledIn, v, null ); }
public void setEnabledIn(boolean v) { getEnabledIn().setValue( v ); }

/**
 * Descriptive string exposed as a property; nothing in Execute reads it.
 */
public static final Property versionInfo = newProperty(1, BString.make( "51.03 [95] 15.01.2019-16:33" ).getString(), null);	//	type="String"
public String getVersionInfo() { return getString( versionInfo ); }
public void setVersionInfo(String v) { setString( versionInfo, v, null ); }

/**
 * Identifier string exposed as a property; nothing in this class reads it.
 */
public static final Property macroId = newProperty(5, BString.make( "5979162542457487717" ).getString(), null);	//	type="String"
public String getMacroId() { return getString( macroId ); }
public void setMacroId(String v) { setString( macroId, v, null ); }

    /**
     * Sys.loadType registers this class's type with the framework, and getType returns that shared
     * instance.
     */
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BCmDHA_DHW.class);

    /**
     * Tick count at the end of the previous Execute, or at start-up; it is reset in started().
     */
    protected long lastSystemTicks = 0;
    /**
     * Seconds between the last two Execute calls, as returned by getCycleTime.
     */
    protected float lastCycleTime = 0;

    /**
     * IEnvironment hook that gives blocks the length of the last cycle; before the first Execute
     * it returns 0.
     */
    public float getCycleTime()
    {
        return lastCycleTime;
    }

    /**
     * Reports priority 0 for any input.
     */
    public int getHighestPriority( int inputId )
    {
        return 0;
    }

    /**
     * Returns NaN for every input and priority level.
     */
    public float getPriorityValue( int inputId, int Priority )
    {
        return Float.NaN;
    }

    public void setPriorityValue( int outputId, int priority, float value, boolean isNull )
    {
    }

    /**
     * Start() runs before the ticks are read, so block initialization is not counted in the first
     * cycle time. Without this reset, the first cycle time would be the whole tick count divided
     * by 1000.
     */
    @Override
    public void started() throws Exception
    {
        super.started();

        Start();

        lastSystemTicks = ControlFunction.GetSystemTicks();
    }

    /**
     * Encodes true as 1.0 and false as 0.0 for float block inputs; FloatToBoolean reverses it.
     */
    private float BooleanToFloat( boolean value )
    {
        return value ? 1.0f : 0.0f;
    }

    /**
     * Produces the multiplexer select index: false picks input[0] and true picks input[1].
     */
    private int BooleanToInt( boolean value )
    {
        return value ? 1 : 0;
    }

    /**
     * Threshold at 0.5: 0.49 gives false, while 0.5 and 1.0 give true, so 1.0 and 0.0 from
     * BooleanToFloat convert back exactly.
     */
    private boolean FloatToBoolean( float value )
    {
        return value >= 0.5f;
    }

    /**
     * Each block instance lives in a field so that its state survives between cycles. Execute
     * shares these fields across its steps by copying one block's output fields into another's
     * inputs.
     */
    protected CfTruncate startupTruncate = new CfTruncate();
    protected CfMonoflop inputMonoflop = new CfMonoflop();
    protected CfWindow onOffWindow = new CfWindow();
    protected CfWindow continuousWindow = new CfWindow();
    protected CfWindow onOffPumpWindow = new CfWindow();
    protected CfWindow continuousPumpWindow = new CfWindow();
    protected CmIDT20 idt20 = new CmIDT20();
    protected CmIDT10 idt10 = new CmIDT10();
    protected CmIDT05 idt05 = new CmIDT05();
    protected CmDHADHW_Setpoint setpoint = new CmDHADHW_Setpoint();
    protected CmDayExtension_DHADHW dayExtension = new CmDayExtension_DHADHW();
    /**
     * Both setpointIdt and outputIdt are configured in the constructor, and both of their output
     * slots are read.
     */
    protected CfIdt setpointIdt = new CfIdt();
    protected CfInputMultiplexer setpointSelect = new CfInputMultiplexer();
    protected CmLegionellaProt legionellaProtection = new CmLegionellaProt();
    protected CmCirculationPumpCmd circulationPump = new CmCirculationPumpCmd();
    protected CfIdt legionellaIdt = new CfIdt();
    protected CmTempFailedAlm tempFailedAlarm = new CmTempFailedAlm();
    protected CmOnOff_Control onOffControl = new CmOnOff_Control();
    protected CfInputMultiplexer onOffSelect = new CfInputMultiplexer();
    protected CmContinuous_Control continuousControl = new CmContinuous_Control();
    protected CfInputMultiplexer continuousSelect = new CfInputMultiplexer();
    protected CfIdt tempFailedIdt = new CfIdt();
    protected CmChargingPumpCmd chargingPump = new CmChargingPumpCmd();
    protected CfInputMultiplexer outputSelect19 = new CfInputMultiplexer();
    protected CmDHW_Priority dhwPriority = new CmDHW_Priority();
    protected CfAnd pumpAndContinuous = new CfAnd();
    protected CfAnd pumpAndOnOff = new CfAnd();
    protected CfNot notChargingPump = new CfNot();
    protected CfOr orTempFailed = new CfOr();
    protected CfInputMultiplexer selectPumpDemand = new CfInputMultiplexer();
    protected CfAnd andNotCharging = new CfAnd();
    protected CfInputMultiplexer selectContinuous = new CfInputMultiplexer();
    protected CfInputMultiplexer select20 = new CfInputMultiplexer();
    /**
     * Seven multiplexers form the stage chain in Execute; their order there sets the override
     * priority.
     */
    protected CfInputMultiplexer stageSelect1 = new CfInputMultiplexer();
    protected CfInputMultiplexer stageSelect2 = new CfInputMultiplexer();
    protected CfInputMultiplexer stageSelect3 = new CfInputMultiplexer();
    protected CfInputMultiplexer stageSelect4 = new CfInputMultiplexer();
    protected CfInputMultiplexer stageSelect5 = new CfInputMultiplexer();
    protected CfInputMultiplexer stageSelect6 = new CfInputMultiplexer();
    protected CfInputMultiplexer stageSelect7 = new CfInputMultiplexer();
    protected CfIdt outputIdt = new CfIdt();
    protected CmHeatDemand_DHADHW heatDemand = new CmHeatDemand_DHADHW();

    /**
     * Configures the two CfIdt instances whose output[0] and output[1] are both read.
     * legionellaIdt and tempFailedIdt are left unconfigured, and only their output[0] is read.
     */
    public BCmDHA_DHW()
    {
        setpointIdt.configure( 2 );
        outputIdt.configure( 2 );
    }

    /**
     * Calls Start on the monoflop and the thirteen Cm blocks. The windows, CfIdt instances,
     * multiplexers, logic gates and truncate block get no Start call here. It is invoked from
     * started() before the first cycle.
     */
    public void Start()
    {
        inputMonoflop.Start();
        idt20.Start();
        idt10.Start();
        idt05.Start();
        setpoint.Start();
        dayExtension.Start();
        legionellaProtection.Start();
        circulationPump.Start();
        tempFailedAlarm.Start();
        onOffControl.Start();
        continuousControl.Start();
        chargingPump.Start();
        dhwPriority.Start();
        heatDemand.Start();
    }
}
