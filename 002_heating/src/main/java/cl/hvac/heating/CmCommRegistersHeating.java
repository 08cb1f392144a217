/*
 * Gathers heating values from global registers into the component's 24 float output ports on each
 * Execute call. Eight ports are copied straight from single register reads. The other sixteen come
 * from CmRead_Group_Register blocks that all share one group index derived from input_80. That
 * index is input_80 fed with 100 to the divide block and then through the truncate block. When
 * compareToOne reports input_80 equal to 1, the multiplexer passes the constant 1.0 instead. Block
 * instances are fields kept between calls, and Start forwards only to the sixteen composite group
 * readers.
 */
package cl.hvac.heating;

import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfDivide;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfRdGlobalRegister;
import cl.hvac.base.CfTruncate;

//------------------------------------------------------------------------------
//! Class CmCommRegistersHeating
//!
//! This class implements component CmCommRegistersHeating.
//!
//! @class CmCommRegistersHeating
//------------------------------------------------------------------------------
public class CmCommRegistersHeating
{
    // These variables correspond to the Ports of the component
    public float CmCommRegistersHeating_input_80;
    /**
     * Output ports are written only by Execute, and each of the 24 is assigned exactly once per
     * call. A reader between calls therefore sees the previous call's values, and before the first
     * call it sees Java's default 0.0f.
     */
    public float CmCommRegistersHeating_output_136;
    public float CmCommRegistersHeating_output_3;
    public float CmCommRegistersHeating_output_4;
    public float CmCommRegistersHeating_output_5;
    public float CmCommRegistersHeating_output_6;
    public float CmCommRegistersHeating_output_7;
    public float CmCommRegistersHeating_output_8;
    public float CmCommRegistersHeating_output_9;
    public float CmCommRegistersHeating_output_19;
    public float CmCommRegistersHeating_output_10;
    public float CmCommRegistersHeating_output_11;
    public float CmCommRegistersHeating_output_12;
    public float CmCommRegistersHeating_output_13;
    public float CmCommRegistersHeating_output_14;
    public float CmCommRegistersHeating_output_15;
    public float CmCommRegistersHeating_output_16;
    public float CmCommRegistersHeating_output_17;
    public float CmCommRegistersHeating_output_18;
    public float CmCommRegistersHeating_output_20;
    public float CmCommRegistersHeating_output_122;
    public float CmCommRegistersHeating_output_123;
    public float CmCommRegistersHeating_output_124;
    public float CmCommRegistersHeating_output_125;
    public float CmCommRegistersHeating_output_126;
    
    //--------------------------------------------------------------------------
    //! Function Execute()
    //!
    //! Executes the block logic of this component.
    //!
    //! @param  void
    //!
    //! @return  void
    //--------------------------------------------------------------------------
    void Execute()
    {
        // Default Block Logic execution
        register1009Read.inputRegister = 1009;
        register1009Read.inputReset = false;
        register1009Read.inputResetValue = 0.0f;
        register1009Read.Execute();
        // Output numbering does not follow register order: 1009 feeds output_5, 1008 feeds
        // output_6 and 979 feeds output_17. Match ports by these assignments, not by their
        // position in the declaration list.
        CmCommRegistersHeating_output_5 = register1009Read.output;

        register1008Read.inputRegister = 1008;
        register1008Read.inputReset = false;
        register1008Read.inputResetValue = 0.0f;
        register1008Read.Execute();
        CmCommRegistersHeating_output_6 = register1008Read.output;

        register979Read.inputRegister = 979;
        register979Read.inputReset = false;
        register979Read.inputResetValue = 0.0f;
        register979Read.Execute();
        CmCommRegistersHeating_output_17 = register979Read.output;

        register978Read.inputRegister = 978;
        register978Read.inputReset = false;
        register978Read.inputResetValue = 0.0f;
        register978Read.Execute();
        CmCommRegistersHeating_output_18 = register978Read.output;

        register980Read.inputRegister = 980;
        register980Read.inputReset = false;
        register980Read.inputResetValue = 0.0f;
        register980Read.Execute();
        CmCommRegistersHeating_output_16 = register980Read.output;

        register974Read.inputRegister = 974;
        register974Read.inputReset = false;
        register974Read.inputResetValue = 0.0f;
        register974Read.Execute();
        CmCommRegistersHeating_output_20 = register974Read.output;

        // The divide and compare blocks both read input_80 directly. Their outputs are consumed
        // only further down, by truncateValue and the multiplexer selector, so these two steps
        // must run before those.
        divideByHundred.inputA = CmCommRegistersHeating_input_80;
        divideByHundred.inputB = 100.0f;
        divideByHundred.Execute();

        compareToOne.inputA = CmCommRegistersHeating_input_80;
        compareToOne.inputB = 1.0f;
        compareToOne.Execute();

        // Registers 973 and 1016 are read between computing the group index and using it. Their
        // results do not depend on input_80, so their place in the sequence does not affect the
        // index.
        register973Read.inputRegister = 973;
        register973Read.inputReset = false;
        register973Read.inputResetValue = 0.0f;
        register973Read.Execute();
        CmCommRegistersHeating_output_122 = register973Read.output;

        register1016Read.inputRegister = 1016;
        register1016Read.inputReset = false;
        register1016Read.inputResetValue = 0.0f;
        register1016Read.Execute();
        CmCommRegistersHeating_output_136 = register1016Read.output;

        // Truncation takes the divide block's result from this same call, which is why
        // divideByHundred.Execute must come before this line.
        truncateValue.input = divideByHundred.output;
        truncateValue.Execute();

        // The selector is 1 only when compareToOne.outputEqual is true, and 0 otherwise. Slot 1
        // (the constant 1.0) is chosen in that case and slot 0 (the truncated quotient) for every
        // other input_80. Example: if the compare reports input_80 equal to 1, every group reader
        // below gets 1.0 as its index.
        inputMultiplexer.inputSelect = BooleanToInt(compareToOne.outputEqual);
        inputMultiplexer.input[0] = truncateValue.output;
        inputMultiplexer.input[1] = 1.0f;
        inputMultiplexer.Execute();

        // Each group reader takes the shared multiplexer output on input_2 and its base register
        // number, as a float, on input_53. It exposes its result on output_31. The multiplexer
        // must therefore execute before any of the sixteen group reads.
        group1015Read.CmRead_Group_Register_input_2 = inputMultiplexer.output;
        group1015Read.CmRead_Group_Register_input_53 = 1015.0f;
        group1015Read.Execute();
        CmCommRegistersHeating_output_3 = group1015Read.CmRead_Group_Register_output_31;

        group1012Read.CmRead_Group_Register_input_2 = inputMultiplexer.output;
        group1012Read.CmRead_Group_Register_input_53 = 1012.0f;
        group1012Read.Execute();
        CmCommRegistersHeating_output_4 = group1012Read.CmRead_Group_Register_output_31;

        group1007Read.CmRead_Group_Register_input_2 = inputMultiplexer.output;
        group1007Read.CmRead_Group_Register_input_53 = 1007.0f;
        group1007Read.Execute();
        CmCommRegistersHeating_output_7 = group1007Read.CmRead_Group_Register_output_31;

        group1004Read.CmRead_Group_Register_input_2 = inputMultiplexer.output;
        group1004Read.CmRead_Group_Register_input_53 = 1004.0f;
        group1004Read.Execute();
        CmCommRegistersHeating_output_8 = group1004Read.CmRead_Group_Register_output_31;

        group1001Read.CmRead_Group_Register_input_2 = inputMultiplexer.output;
        group1001Read.CmRead_Group_Register_input_53 = 1001.0f;
        group1001Read.Execute();
        CmCommRegistersHeating_output_9 = group1001Read.CmRead_Group_Register_output_31;

        group977Read.CmRead_Group_Register_input_2 = inputMultiplexer.output;
        group977Read.CmRead_Group_Register_input_53 = 977.0f;
        group977Read.Execute();
        // Group 977 sits between 1001 and 998 and feeds output_19. Output numbers and register
        // bases do not run in one sequence here either.
        CmCommRegistersHeating_output_19 = group977Read.CmRead_Group_Register_output_31;

        group998Read.CmRead_Group_Register_input_2 = inputMultiplexer.output;
        group998Read.CmRead_Group_Register_input_53 = 998.0f;
        group998Read.Execute();
        CmCommRegistersHeating_output_10 = group998Read.CmRead_Group_Register_output_31;

        group995Read.CmRead_Group_Register_input_2 = inputMultiplexer.output;
        group995Read.CmRead_Group_Register_input_53 = 995.0f;
        group995Read.Execute();
        CmCommRegistersHeating_output_11 = group995Read.CmRead_Group_Register_output_31;

        group992Read.CmRead_Group_Register_input_2 = inputMultiplexer.output;
        group992Read.CmRead_Group_Register_input_53 = 992.0f;
        group992Read.Execute();
        CmCommRegistersHeating_output_12 = group992Read.CmRead_Group_Register_output_31;

        group989Read.CmRead_Group_Register_input_2 = inputMultiplexer.output;
        group989Read.CmRead_Group_Register_input_53 = 989.0f;
        group989Read.Execute();
        CmCommRegistersHeating_output_13 = group989Read.CmRead_Group_Register_output_31;

        group986Read.CmRead_Group_Register_input_2 = inputMultiplexer.output;
        group986Read.CmRead_Group_Register_input_53 = 986.0f;
        group986Read.Execute();
        CmCommRegistersHeating_output_14 = group986Read.CmRead_Group_Register_output_31;

        group983Read.CmRead_Group_Register_input_2 = inputMultiplexer.output;
        group983Read.CmRead_Group_Register_input_53 = 983.0f;
        group983Read.Execute();
        CmCommRegistersHeating_output_15 = group983Read.CmRead_Group_Register_output_31;

        group972Read.CmRead_Group_Register_input_2 = inputMultiplexer.output;
        group972Read.CmRead_Group_Register_input_53 = 972.0f;
        group972Read.Execute();
        // Groups 972 down to 969 feed outputs 123 to 126, directly after output_122, which takes
        // register 973's direct read.
        CmCommRegistersHeating_output_123 = group972Read.CmRead_Group_Register_output_31;

        group971Read.CmRead_Group_Register_input_2 = inputMultiplexer.output;
        group971Read.CmRead_Group_Register_input_53 = 971.0f;
        group971Read.Execute();
        CmCommRegistersHeating_output_124 = group971Read.CmRead_Group_Register_output_31;

        group970Read.CmRead_Group_Register_input_2 = inputMultiplexer.output;
        group970Read.CmRead_Group_Register_input_53 = 970.0f;
        group970Read.Execute();
        CmCommRegistersHeating_output_125 = group970Read.CmRead_Group_Register_output_31;

        group969Read.CmRead_Group_Register_input_2 = inputMultiplexer.output;
        group969Read.CmRead_Group_Register_input_53 = 969.0f;
        group969Read.Execute();
        CmCommRegistersHeating_output_126 = group969Read.CmRead_Group_Register_output_31;

    }

    // Convert a boolean to an int
    private int BooleanToInt(boolean value)
    {
        // Maps true to 1 and false to 0, giving the integer index that inputSelect on the
        // multiplexer takes.
        return (value) ? 1 : 0;
    }
    
    // Functional Blocks
    protected CfRdGlobalRegister register1009Read = new CfRdGlobalRegister();
    protected CfRdGlobalRegister register1008Read = new CfRdGlobalRegister();
    protected CfRdGlobalRegister register979Read = new CfRdGlobalRegister();
    protected CfRdGlobalRegister register978Read = new CfRdGlobalRegister();
    protected CfRdGlobalRegister register980Read = new CfRdGlobalRegister();
    protected CfRdGlobalRegister register974Read = new CfRdGlobalRegister();
    protected CfDivide divideByHundred = new CfDivide();
    protected CfCompare1 compareToOne = new CfCompare1();
    protected CfRdGlobalRegister register973Read = new CfRdGlobalRegister();
    protected CfRdGlobalRegister register1016Read = new CfRdGlobalRegister();
    protected CfTruncate truncateValue = new CfTruncate();
    protected CfInputMultiplexer inputMultiplexer = new CfInputMultiplexer();
    // Composite Blocks
    protected CmRead_Group_Register group1015Read = new CmRead_Group_Register();
    protected CmRead_Group_Register group1012Read = new CmRead_Group_Register();
    protected CmRead_Group_Register group1007Read = new CmRead_Group_Register();
    protected CmRead_Group_Register group1004Read = new CmRead_Group_Register();
    protected CmRead_Group_Register group1001Read = new CmRead_Group_Register();
    protected CmRead_Group_Register group977Read = new CmRead_Group_Register();
    protected CmRead_Group_Register group998Read = new CmRead_Group_Register();
    protected CmRead_Group_Register group995Read = new CmRead_Group_Register();
    protected CmRead_Group_Register group992Read = new CmRead_Group_Register();
    protected CmRead_Group_Register group989Read = new CmRead_Group_Register();
    protected CmRead_Group_Register group986Read = new CmRead_Group_Register();
    protected CmRead_Group_Register group983Read = new CmRead_Group_Register();
    protected CmRead_Group_Register group972Read = new CmRead_Group_Register();
    protected CmRead_Group_Register group971Read = new CmRead_Group_Register();
    protected CmRead_Group_Register group970Read = new CmRead_Group_Register();
    protected CmRead_Group_Register group969Read = new CmRead_Group_Register();
    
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
        group1015Read.Start();
        group1012Read.Start();
        group1007Read.Start();
        group1004Read.Start();
        group1001Read.Start();
        group977Read.Start();
        group998Read.Start();
        group995Read.Start();
        group992Read.Start();
        group989Read.Start();
        group986Read.Start();
        group983Read.Start();
        group972Read.Start();
        group971Read.Start();
        group970Read.Start();
        group969Read.Start();
    }
}
