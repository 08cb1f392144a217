/*
 * Runs a boiler configuration step that first stores two outputs of a primary CmIDT05 block into
 * environment parameters parameterBase and parameterBase+1. It then uses parameterBase+1 both as a
 * multiplexer selector among registers 1015, 1014 and 1013, and as the group index for three group
 * reads. The chosen register is read and written back, through the addition block with 1.0, on
 * every call. The boolean output_142 combines group comparisons with a check of the previous
 * call's output_58 against register 971 plus one. A secondary CmIDT05 then produces outputs 58 and
 * 59 from the stored parameters.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAddition;
import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfCompare2;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfPower;
import cl.hvac.base.CfRdGlobalRegister;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.CfWrGlobalRegister;
import cl.hvac.base.IEnvironment;

//------------------------------------------------------------------------------
//! Class CmConfig_Boiler
//!
//! This class implements component CmConfig_Boiler.
//!
//! @class CmConfig_Boiler
//------------------------------------------------------------------------------
public class CmConfig_Boiler
{
    // These variables correspond to the Ports of the component
    public float CmConfig_Boiler_input_71;
    public float CmConfig_Boiler_input_68;
    /**
     * Assigned only at the end of Execute but read earlier by compareBoilerToTarget. That
     * comparison therefore sees the value left by the previous call, which is 0.0f on the first
     * call.
     */
    public float CmConfig_Boiler_output_58;
    public float CmConfig_Boiler_output_59;
    public boolean CmConfig_Boiler_output_142;
    
    //--------------------------------------------------------------------------
    //! Function Execute()
    //!
    //! Executes the block logic of this component.
    //!
    //! @param [in]  parameterBase  base index into the environment parameters
    //!
    //! @return  void
    //--------------------------------------------------------------------------
    void Execute(IEnvironment environment, int parameterBase)
    {
        // Default Block Logic execution
        idt05Primary.CmIDT05_input_1 = CmConfig_Boiler_input_68;
        idt05Primary.CmIDT05_input_2 = 0.0f;
        idt05Primary.CmIDT05_input_3 = 0.0f;
        idt05Primary.CmIDT05_input_4 = CmConfig_Boiler_input_71;
        idt05Primary.CmIDT05_input_5 = 0.0f;
        idt05Primary.Execute();
        // Copy Functional Block outputs to Block Parameters
        environment.setParameter(parameterBase+1,idt05Primary.CmIDT05_output_21);
        environment.setParameter(parameterBase,idt05Primary.CmIDT05_output_24);

        // FloatToInt truncates toward zero, so a stored 2.9 selects slot 2 and register 1014. Both
        // 0.0 and 1.0 select 1015, because slots 0 and 1 hold the same number.
        selectorMux.inputSelect = FloatToInt(environment.getParameter(parameterBase+1));
        selectorMux.input[0] = 1015.0f;
        selectorMux.input[1] = 1015.0f;
        selectorMux.input[2] = 1014.0f;
        selectorMux.input[3] = 1013.0f;
        selectorMux.Execute();

        selectedRegisterRead.inputRegister = FloatToInt(selectorMux.output);
        selectedRegisterRead.inputReset = false;
        selectedRegisterRead.inputResetValue = 0.0f;
        selectedRegisterRead.Execute();

        selectedPlusOne.input[0] = selectedRegisterRead.output;
        selectedPlusOne.input[1] = 1.0f;
        selectedPlusOne.Execute();

        register971Read.inputRegister = 971;
        register971Read.inputReset = false;
        register971Read.inputResetValue = 0.0f;
        register971Read.Execute();

        // The write takes its register number from the same multiplexer output as the read, and
        // its enable is fixed true. The selected register is therefore rewritten on every call
        // with the addition block's result.
        writeSelectedRegister.inputValue = selectedPlusOne.output;
        writeSelectedRegister.inputRegister = FloatToInt(selectorMux.output);
        writeSelectedRegister.inputEnable = true;
        writeSelectedRegister.inputMode = 0;
        writeSelectedRegister.Execute();

        register971Plus1.input[0] = register971Read.output;
        register971Plus1.input[1] = 1.0f;
        register971Plus1.Execute();

        // inputB is register 971 plus one, and inputA is output_58 from the previous call, as
        // noted at its declaration.
        compareBoilerToTarget.inputA = CmConfig_Boiler_output_58;
        compareBoilerToTarget.inputB = register971Plus1.output;
        compareBoilerToTarget.Execute();

        group1012Read.CmRead_Group_Register_input_2 = environment.getParameter(parameterBase+1);
        group1012Read.CmRead_Group_Register_input_53 = 1012.0f;
        group1012Read.Execute();

        compareGroup1012.inputA = group1012Read.CmRead_Group_Register_output_31;
        compareGroup1012.inputB = 0.0f;
        compareGroup1012.Execute();

        group1007Read.CmRead_Group_Register_input_2 = environment.getParameter(parameterBase+1);
        group1007Read.CmRead_Group_Register_input_53 = 1007.0f;
        group1007Read.Execute();

        compareGroup1007.inputA = group1007Read.CmRead_Group_Register_output_31;
        compareGroup1007.inputB = 0.0f;
        compareGroup1007.Execute();

        // Feeds 2 as inputX and register 971 as inputY. After subtractOne, the result becomes the
        // target that group 1004 is compared against. For instance, if the power block yields 2
        // raised to inputY and register 971 holds 3, the target is 7.
        powerTwo.inputX = 2.0f;
        powerTwo.inputY = register971Read.output;
        powerTwo.Execute();

        subtractOne.input[0] = powerTwo.output;
        subtractOne.input[1] = 1.0f;
        subtractOne.Execute();

        group1004Read.CmRead_Group_Register_input_2 = environment.getParameter(parameterBase+1);
        group1004Read.CmRead_Group_Register_input_53 = 1004.0f;
        group1004Read.Execute();

        compareGroup1004.inputA = group1004Read.CmRead_Group_Register_output_31;
        compareGroup1004.inputB = subtractOne.output;
        compareGroup1004.Execute();

        // andFirst pairs compareGroup1012's equal-or-less port (against 0) with group 1007's equal
        // port (against 0). andSecond pairs the equal-or-greater port with group 1004 matching the
        // target. The OR below accepts either pair.
        andFirst.input[0] = compareGroup1012.outputEqualOrLess;
        andFirst.input[1] = compareGroup1007.outputEqual;
        andFirst.Execute();

        andSecond.input[0] = compareGroup1012.outputEqualOrGreater;
        andSecond.input[1] = compareGroup1004.outputEqual;
        andSecond.Execute();

        orGate.input[0] = andFirst.outputAND;
        orGate.input[1] = andSecond.outputAND;
        orGate.Execute();

        // output_142 requires both the less port of the previous-output_58 comparison and the OR
        // of the two group conditions.
        finalAnd.input[0] = compareBoilerToTarget.outputLess;
        finalAnd.input[1] = orGate.outputOR;
        finalAnd.Execute();

        CmConfig_Boiler_output_142 = finalAnd.outputAND;

        // Takes the parameters stored above, with parameterBase on input_1 and parameterBase+1 on
        // input_2. These were filled from the primary block's output_24 and output_21
        // respectively.
        idt05Secondary.CmIDT05_input_1 = environment.getParameter(parameterBase);
        idt05Secondary.CmIDT05_input_2 = environment.getParameter(parameterBase+1);
        idt05Secondary.CmIDT05_input_3 = 0.0f;
        idt05Secondary.CmIDT05_input_4 = 0.0f;
        idt05Secondary.CmIDT05_input_5 = 0.0f;
        idt05Secondary.Execute();

        CmConfig_Boiler_output_58 = idt05Secondary.CmIDT05_output_21;
        CmConfig_Boiler_output_59 = idt05Secondary.CmIDT05_output_22;

    }

    // Convert a float to an int
    private int FloatToInt(float value)
    {
        // Casts toward zero, so 1.9f becomes 1 and -0.7f becomes 0. Under Java's narrowing rules,
        // NaN gives 0 and values beyond int range saturate.
        return (int) value;
    }
    
    // Blocks
    protected CmIDT05 idt05Primary = new CmIDT05();
    protected CfInputMultiplexer selectorMux = new CfInputMultiplexer();
    protected CfRdGlobalRegister selectedRegisterRead = new CfRdGlobalRegister();
    protected CfAddition selectedPlusOne = new CfAddition();
    protected CfRdGlobalRegister register971Read = new CfRdGlobalRegister();
    protected CfWrGlobalRegister writeSelectedRegister = new CfWrGlobalRegister();
    protected CfAddition register971Plus1 = new CfAddition();
    protected CfCompare1 compareBoilerToTarget = new CfCompare1();
    protected CmRead_Group_Register group1012Read = new CmRead_Group_Register();
    protected CfCompare2 compareGroup1012 = new CfCompare2();
    protected CmRead_Group_Register group1007Read = new CmRead_Group_Register();
    protected CfCompare1 compareGroup1007 = new CfCompare1();
    protected CfPower powerTwo = new CfPower();
    protected CfSubtract subtractOne = new CfSubtract();
    protected CmRead_Group_Register group1004Read = new CmRead_Group_Register();
    protected CfCompare1 compareGroup1004 = new CfCompare1();
    protected CfAnd andFirst = new CfAnd();
    protected CfAnd andSecond = new CfAnd();
    protected CfOr orGate = new CfOr();
    protected CfAnd finalAnd = new CfAnd();
    protected CmIDT05 idt05Secondary = new CmIDT05();
    
    //--------------------------------------------------------------------------
    //! Constructor CmConfig_Boiler()
    //!
    //! This is the constructor of this component.
    //!
    //! @param  void
    //!
    //--------------------------------------------------------------------------
    public CmConfig_Boiler()
    {
        // Configuration of Functional Blocks
        selectorMux.configure(5);
    }
    
    //--------------------------------------------------------------------------
    //! Function Start()
    //!
    //! Starts the composite blocks of this component.
    //!
    //! @param  void
    //!
    //! @return  void
    //--------------------------------------------------------------------------
    public void Start()
    {
        // Start() function of all the composite Blocks here
        idt05Primary.Start();
        group1012Read.Start();
        group1007Read.Start();
        group1004Read.Start();
        idt05Secondary.Start();
    }
}
