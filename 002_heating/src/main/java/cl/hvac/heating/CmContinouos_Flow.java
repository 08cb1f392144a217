/*
 * Keeps an RS flip-flop that input_6 sets and that input_29 resets while input_6 is false, and
 * uses it to drive global register 973 as a counter. Register 973 is written with its read value
 * plus one when three things hold: the flip-flop is set, the flag from Cmget979 is at least 0.5,
 * and the register equals input_7. When the flip-flop's float value falls below its last value,
 * 0.0 is written instead. output_1 reports the same equality and flag, but only while the
 * flip-flop is clear.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAddition;
import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfLastValue;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfRdGlobalRegister;
import cl.hvac.base.CfRsFlipFlop;
import cl.hvac.base.CfWrGlobalRegister;
import cl.hvac.base.IEnvironment;

//------------------------------------------------------------------------------
//! Class CmContinouos_Flow
//!
//! This class implements component CmContinouos_Flow.
//!
//! @class CmContinouos_Flow
//------------------------------------------------------------------------------
public class CmContinouos_Flow
{
    // These variables correspond to the Ports of the component
    public boolean CmContinouos_Flow_input_29;
    public float CmContinouos_Flow_input_5;
    public boolean CmContinouos_Flow_input_6;
    public float CmContinouos_Flow_input_7;
    public boolean CmContinouos_Flow_output_1;
    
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
        notStart.input = CmContinouos_Flow_input_6;
        notStart.Execute();

        // Reset is input_29 AND NOT input_6, so it can be asserted only while set is false. Set
        // and reset are therefore never both true at the flip-flop.
        holdAndNotStart.input[0] = CmContinouos_Flow_input_29;
        holdAndNotStart.input[1] = notStart.output;
        holdAndNotStart.Execute();

        flipFlop.inputSet = CmContinouos_Flow_input_6;
        flipFlop.inputReset = holdAndNotStart.outputAND;
        flipFlop.Execute();

        get979Reader.Cmget979_input_1 = CmContinouos_Flow_input_5;
        get979Reader.Execute();

        register973Read.inputRegister = 973;
        register973Read.inputReset = false;
        register973Read.inputResetValue = 0.0f;
        register973Read.Execute();

        // The comparison uses the value read before this call's increment, so andCondition and
        // andOutput both see the register's content from before the write.
        compareRegister973.inputA = register973Read.output;
        compareRegister973.inputB = CmContinouos_Flow_input_7;
        compareRegister973.Execute();

        andCondition.input[0] = flipFlop.output;
        // FloatToBoolean treats 0.5 and above as true: 0.5 gives true and 0.49 gives false.
        andCondition.input[1] = FloatToBoolean(get979Reader.Cmget979_output_19);
        andCondition.input[2] = compareRegister973.outputEqual;
        andCondition.Execute();

        addOne.input[0] = register973Read.output;
        addOne.input[1] = 1.0f;
        addOne.Execute();

        writeRegister973Increment.inputValue = addOne.output;
        writeRegister973Increment.inputRegister = 973;
        writeRegister973Increment.inputEnable = andCondition.outputAND;
        writeRegister973Increment.inputMode = 0;
        writeRegister973Increment.Execute();

        // output_1 uses the inverted flip-flop output, while the increment needs it non-inverted.
        // output_1 can therefore be true only on calls where the increment is not enabled.
        notFlipFlop.input = flipFlop.output;
        notFlipFlop.Execute();

        andOutput.input[0] = compareRegister973.outputEqual;
        andOutput.input[1] = FloatToBoolean(get979Reader.Cmget979_output_19);
        andOutput.input[2] = notFlipFlop.output;
        andOutput.Execute();

        CmContinouos_Flow_output_1 = andOutput.outputAND;

        // The flip-flop state enters the last-value block as 1.0 or 0.0. compareLastValue's less
        // port then fires when the current value is below the stored one, for example 0.0 after
        // 1.0.
        lastValue.input = BooleanToFloat(flipFlop.output);
        lastValue.Execute();

        compareLastValue.inputA = lastValue.outputCurrent;
        compareLastValue.inputB = lastValue.outputLast;
        compareLastValue.Execute();

        // The reset write runs last in Execute, after the increment write of the same call.
        writeRegister973Reset.inputValue = 0.0f;
        writeRegister973Reset.inputRegister = 973;
        writeRegister973Reset.inputEnable = compareLastValue.outputLess;
        writeRegister973Reset.inputMode = 0;
        writeRegister973Reset.Execute();

    }

    // Convert a bool to a float
    private float BooleanToFloat(boolean value)
    {
        return (value) ? 1.0f : 0.0f;
    }
    
    // Convert a float to a bool
    private boolean FloatToBoolean(float value)
    {
        return (value >= 0.5f) ? true : false;
    }
    
    // Blocks
    protected CfNot notStart = new CfNot();
    protected CfAnd holdAndNotStart = new CfAnd();
    protected CfRsFlipFlop flipFlop = new CfRsFlipFlop();
    protected Cmget979 get979Reader = new Cmget979();
    protected CfRdGlobalRegister register973Read = new CfRdGlobalRegister();
    protected CfCompare1 compareRegister973 = new CfCompare1();
    protected CfAnd andCondition = new CfAnd();
    protected CfAddition addOne = new CfAddition();
    protected CfWrGlobalRegister writeRegister973Increment = new CfWrGlobalRegister();
    protected CfNot notFlipFlop = new CfNot();
    protected CfAnd andOutput = new CfAnd();
    protected CfLastValue lastValue = new CfLastValue();
    protected CfCompare1 compareLastValue = new CfCompare1();
    protected CfWrGlobalRegister writeRegister973Reset = new CfWrGlobalRegister();
    
    //--------------------------------------------------------------------------
    //! Constructor CmContinouos_Flow()
    //!
    //! This is the constructor of this component.
    //!
    //! @param  void
    //!
    //--------------------------------------------------------------------------
    public CmContinouos_Flow()
    {
        // Configuration of Functional Blocks
        andCondition.configure(3);
        andOutput.configure(3);
    }
    
    //--------------------------------------------------------------------------
    //! Function Start()
    //!
    //! Starts the blocks of this component that need it.
    //!
    //! @param  void
    //!
    //! @return  void
    //--------------------------------------------------------------------------
    public void Start()
    {
        // Starts the flip-flop, the Cmget979 reader and the last-value block; the other blocks get
        // no Start call here.
        flipFlop.Start();
        get979Reader.Start();
        lastValue.Start();
    }
}
