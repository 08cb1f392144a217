package cl.hvac;

import cl.hvac.bajabase.BAddInputSlotArgs;
import cl.hvac.bajabase.BTypeOfSlot;
import cl.hvac.bajabase.ParserMatEquation;
import cl.hvac.base.CfMat;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.baja.naming.SlotPath;
import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraActions;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusValue;
import javax.baja.sys.Action;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BFacets;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.DuplicateSlotException;
import javax.baja.sys.IllegalNameException;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.sys.TypeException;
import javax.baja.util.Lexicon;

/**
 * This is a class where you can input a math equation, then it
 * calculates and shows the calculation result in real time.
 *
 * doExecute is synchronized so that the inputs map is not filled concurrently.
 */
@NiagaraType
@NiagaraProperties({
  @NiagaraProperty(
    name = "matOut",
    type = "BStatusNumeric",
    flags = 267,
    defaultValue = "new BStatusNumeric(0)"
  ),
  @NiagaraProperty(
    name = "matEquation",
    type = "String",
    defaultValue ="",
    flags = 1,
    facets =
    {
      @Facet(name = "BFacets.FIELD_WIDTH", value = "128"),
      @Facet(name = "BFacets.MULTI_LINE", value = "BBoolean.TRUE")
    }
  ),
  @NiagaraProperty(
    name = "matExpression",
    type = "String",
    defaultValue ="",
    flags = 1,
    facets =
    {
      @Facet(name = "BFacets.FIELD_WIDTH", value = "128")
    }
  ),
  @NiagaraProperty(
    name = "enabledIn",
    type = "BStatusBoolean",
    defaultValue = "new BStatusBoolean(true)"
  )
})
@NiagaraActions({
  @NiagaraAction(
    name = "addInputSlot",
    parameterType = "BAddInputSlotArgs",
    defaultValue = "new BAddInputSlotArgs()",
    flags = 20
  ),
  @NiagaraAction(
    name = "removeInputSlot",
    parameterType = "BString",
    defaultValue = "BString.DEFAULT",
    flags = 20
  ),
  @NiagaraAction(
    name = "testInputSlots",
    flags = 20
  )
})
@SuppressWarnings("unused")
public class BMat
  extends BControlFunctionSupport {
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "matOut"

  /**
   * Slot for the {@code matOut} property.
   * @see cl.hvac.BMat#getMatOut
   * @see cl.hvac.BMat#setMatOut
   */
  public static final Property matOut = newProperty(267, new BStatusNumeric(0), null);

  /**
   * Get the {@code matOut} property.
   * @see cl.hvac.BMat#matOut
   */
  public BStatusNumeric getMatOut() { return (BStatusNumeric)get(matOut); }

  /**
   * Set the {@code matOut} property.
   * @see cl.hvac.BMat#matOut
   */
  public void setMatOut(BStatusNumeric v) { set(matOut, v, null); }

  //endregion Property "matOut"

  //region Property "matEquation"

  /**
   * Slot for the {@code matEquation} property.
   * @see cl.hvac.BMat#getMatEquation
   * @see cl.hvac.BMat#setMatEquation
   */
  public static final Property matEquation = newProperty(1, "", BFacets.make(BFacets.make(BFacets.FIELD_WIDTH, 128), BFacets.make(BFacets.MULTI_LINE, BBoolean.TRUE)));

  /**
   * Get the {@code matEquation} property.
   * @see cl.hvac.BMat#matEquation
   */
  public String getMatEquation() { return getString(matEquation); }

  /**
   * Set the {@code matEquation} property.
   * @see cl.hvac.BMat#matEquation
   */
  public void setMatEquation(String v) { setString(matEquation, v, null); }

  //endregion Property "matEquation"

  //region Property "matExpression"

  /**
   * Slot for the {@code matExpression} property.
   * @see cl.hvac.BMat#getMatExpression
   * @see cl.hvac.BMat#setMatExpression
   */
  public static final Property matExpression = newProperty(1, "", BFacets.make(BFacets.FIELD_WIDTH, 128));

  /**
   * Get the {@code matExpression} property.
   * @see cl.hvac.BMat#matExpression
   */
  public String getMatExpression() { return getString(matExpression); }

  /**
   * Set the {@code matExpression} property.
   * @see cl.hvac.BMat#matExpression
   */
  public void setMatExpression(String v) { setString(matExpression, v, null); }

  //endregion Property "matExpression"

  //region Property "enabledIn"

  /**
   * Slot for the {@code enabledIn} property.
   * @see cl.hvac.BMat#getEnabledIn
   * @see cl.hvac.BMat#setEnabledIn
   */
  public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);

  /**
   * Get the {@code enabledIn} property.
   * @see cl.hvac.BMat#enabledIn
   */
  public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }

  /**
   * Set the {@code enabledIn} property.
   * @see cl.hvac.BMat#enabledIn
   */
  public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }

  //endregion Property "enabledIn"

  //region Action "addInputSlot"

  /**
   * Slot for the {@code addInputSlot} action.
   * @see cl.hvac.BMat#addInputSlot(BAddInputSlotArgs parameter)
   */
  public static final Action addInputSlot = newAction(20, new BAddInputSlotArgs(), null);

  /**
   * Invoke the {@code addInputSlot} action.
   * @see cl.hvac.BMat#addInputSlot
   */
  @Override
  public void addInputSlot(BAddInputSlotArgs parameter) { invoke(addInputSlot, parameter, null); }

  //endregion Action "addInputSlot"

  //region Action "removeInputSlot"

  /**
   * Slot for the {@code removeInputSlot} action.
   * @see cl.hvac.BMat#removeInputSlot(BString parameter)
   */
  public static final Action removeInputSlot = newAction(20, BString.DEFAULT, null);

  /**
   * Invoke the {@code removeInputSlot} action.
   * @see cl.hvac.BMat#removeInputSlot
   */
  public void removeInputSlot(BString parameter) { invoke(removeInputSlot, parameter, null); }

  //endregion Action "removeInputSlot"

  //region Action "testInputSlots"

  /**
   * Slot for the {@code testInputSlots} action.
   * @see cl.hvac.BMat#testInputSlots()
   */
  public static final Action testInputSlots = newAction(20, null);

  /**
   * Invoke the {@code testInputSlots} action.
   * @see cl.hvac.BMat#testInputSlots
   */
  public void testInputSlots() { invoke(testInputSlots, null, null); }

  //endregion Action "testInputSlots"

  //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BMat.class);

  //endregion Type

  /*- ------------- END BAJA AUTO GENERATED CODE ------------- -*/

  private final CfMat functionObj = new CfMat();
  // Filled afresh on every run by the ProcessSlot overloads, keyed by each input's display name;
  // doExecute is synchronized so two runs never fill it at once.
  private final Map<String, Float> inputs = new HashMap<>();
  // Set true at the start of each run and cleared by any invalid input, an empty expression or an
  // exception from the function object; it picks ok or null status for matOut.
  private boolean isValid = false;
  private static final Lexicon LEX = Lexicon.make(BMat.TYPE.getTypeClass());

  // Shared sink for all input kinds: every input is stored, even one with invalid status, so the
  // expression can still be evaluated; only the validity flag records the bad status. Always
  // returns true.
  private boolean ProcessSlot(final String propDispName, final double value, final boolean isOk) {
    // Narrowed to float, so large or very precise values lose digits; a second input with the same
    // display name overwrites the first.
    inputs.put(propDispName, (float) value);

    if (!isOk) {
      isValid = false;
    }

    return true;
  }

  // A boolean input enters the expression as 1 for true and 0 for false.
  @Override
  protected boolean ProcessSlot(final BStatusBoolean val) {
    return ProcessSlot(
      getDisplayName(val.getPropertyInParent(), null),
      val.getValue() ? 1d : 0d,
      val.getStatus().isValid());
  }

  @Override
  protected boolean ProcessSlot(final BStatusNumeric val) {
    return ProcessSlot(
      getDisplayName(val.getPropertyInParent(), null),
      val.getValue(),
      val.getStatus().isValid());
  }

  // An enum input enters the expression as its ordinal, not its tag.
  @Override
  protected boolean ProcessSlot(final BStatusEnum val) {
    return ProcessSlot(
      getDisplayName(val.getPropertyInParent(), null),
      val.getValue().getOrdinal(),
      val.getStatus().isValid());
  }

  @Override
  public synchronized void doExecute() {
    if (getEnabledIn().getBoolean()) {
      // Cleared first so a removed input slot does not keep its last value from an earlier run.
      inputs.clear();
      isValid = true;
      // Walks only the slots after enabledIn, which is where addInputSlot places the user-added
      // inputs.
      IterateSlots(getEnabledIn(), false);

      functionObj.input = inputs;

      functionObj.expression = getMatExpression();
      // An empty expression is what changed() stores when the equation fails to parse, so this is
      // the usual sign of a bad equation.
      if (functionObj.expression.isEmpty()) {
        _myLog.warning(MessageFormat.format("{0}.doExecute {1} empty expression",
          getType().getTypeName(), getDisplayName(null)));
        isValid = false;
      }
      else {
        try {
          functionObj.Execute(this);
        } catch (Exception exc) {
          // Any failure in evaluation is logged and gives a null status; the output value is still
          // written below from whatever the function object holds.
          _myLog.log(2, MessageFormat.format("{0}.doExecute {1} exception:",
            getType().getTypeName(), getDisplayName(null)), exc);
          isValid = false;
        }
      }
      setMatOut(new BStatusNumeric(functionObj.output,
        isValid ? BStatus.ok : BStatus.nullStatus
      ));
    }
    else {
      // Only the status of the existing output changes; its last value is kept.
      getMatOut().setStatus(BStatus.disabled);
    }
  }

  // Adds a user-defined input of the chosen kind under the escaped name, so names with spaces or
  // symbols become legal slot names. Each failure shows a message box and then rethrows, so the
  // action caller also sees it.
  public void doAddInputSlot(final BAddInputSlotArgs args) {
    final String moduleName = LEX.module.getModuleName();
    final String errorMsgBoxTitle = LEX.getText("CtrlFuncAddInput.errorMsgBoxTitle");
    final String inputName = args.getInputName();
    if (inputName.isEmpty()) {
      messageBox(errorMsgBoxTitle, LEX.getText("CtrlFuncAddInput.errorEmptyInputName"));
      // An empty name is refused before any slot is touched.
      throw new IllegalNameException(moduleName, "CtrlFuncAddInput.errorEmptyInputName", null);
    }

    final BTypeOfSlot inputType = args.getInputType();
    final BStatusValue value;

    if (inputType.equals(BTypeOfSlot.numericSlot)) {
      value = new BStatusNumeric();
    }
    else if (inputType.equals(BTypeOfSlot.booleanSlot)) {
      value = new BStatusBoolean();
    }
    else if (inputType.equals(BTypeOfSlot.enumSlot)) {
      value = new BStatusEnum();
    }
    else {

      final String msg = MessageFormat.format("input ''{0}'': illegal type ''{1}''", inputName, inputType);

      messageBox(errorMsgBoxTitle, msg);
      throw new TypeException(msg);
    }

    try {
      // The new slot goes after all existing slots, which places it after enabledIn, where
      // IterateSlots and getListOfInputs look for inputs.
      add(SlotPath.escape(inputName), value, 8);
    }
    catch (DuplicateSlotException duplSlotExc) {
      messageBox(errorMsgBoxTitle,
        LEX.getText("CtrlFuncAddInput.errorInputNameInUse", new Object[] { inputName }));
      throw duplSlotExc;
    }

  }

  // Escapes the name the same way doAddInputSlot does, so the display name given at add time finds
  // the slot.
  public void doRemoveInputSlot(final BString inputName) {
    try {
      remove(SlotPath.escape(inputName.toString()));
    }
    catch (Exception exc) {
      final String errorMsgBoxTitle = LEX.getText("CtrlFuncRemoveInput.errorMsgBoxTitle");
      messageBox(errorMsgBoxTitle,
        LEX.getText("CtrlFuncRemoveInput.error", new Object[] { inputName }));
      throw exc;
    }
  }

  // Diagnostic only: parses the equation with no list of known inputs and logs the input names it
  // finds, or the parse error; it changes no property.
  public void doTestInputSlots() {

    final String LOG_MSG_PREFIX = getType().getTypeName() + ".doTestInputSlots";

    // The equation is prefixed with the quoted display name of this block and an equals sign, so
    // the parser sees a full assignment; quotes inside the name are escaped first.
    final String matEqu =
      "\"" + ParserMatEquation.escapeQuotes(getDisplayName((Context)null)) + "\" = " + getMatEquation();
    final ParserMatEquation parser = new ParserMatEquation(matEqu, null);
    final List<String> inputSlots = new ArrayList<>();
    final String errMsg = parser.getInputSlots(inputSlots);

    if (errMsg.isEmpty()) {
      _myLog.message(MessageFormat.format("{0} inputSlots.length[{1}]",
        LOG_MSG_PREFIX, inputSlots.size()));
      for (String inputSlot : inputSlots) {

        _myLog.message(
          MessageFormat.format("{0}   inputSlot[{1}]", LOG_MSG_PREFIX, inputSlot));
      }
    }
    else {
      _myLog.error(MessageFormat.format("{0} equation[{1}] contains error: {2}",
        LOG_MSG_PREFIX, matEqu, errMsg));
    }
  }

  // Returns the display names of the status numeric, boolean and enum slots that come after
  // enabledIn, in slot order; slots before enabledIn are fixed properties and are skipped.
  public List<String> getListOfInputs() {
    final List<String> listOfInputs = new ArrayList<>();
    SlotCursor<Slot> cur = getSlots();
    Property p;
    BValue val;
    boolean collectInputs = false;
    while (cur.nextObject()) {
      p = (Property) cur.property();
      if ((p != null)) {
        if (p == enabledIn) {
          // enabledIn is itself not collected; only slots after it count.
          collectInputs = true;
        } else if (collectInputs) {
          val = (BValue) get(p);
          if (val instanceof BStatusNumeric || val instanceof BStatusBoolean || val instanceof BStatusEnum) {
            listOfInputs.add(getDisplayName(p, (Context)null));
          }
        }
      }
    }
    return listOfInputs;
  }

  /**
   * Recompiles the expression when the equation changes; any other
   * property change except the output re-executes the function.
   *
   * @noglobal
   */
  @Override
  public void changed(Property prop, Context ctx) {
    if (!isRunning()) {
      return;
    }
    // Only an equation change recompiles. A parse error stores an empty expression, which
    // doExecute treats as invalid. Setting matExpression then fires changed again, which
    // re-executes through the last branch.
    if (prop.equals(matEquation)) {
      final String matEqu =
        "\"" + ParserMatEquation.escapeQuotes(getDisplayName((Context)null)) + "\" = " + getMatEquation();
      // The current input names are passed so the parser can check the names used in the equation
      // against the existing slots.
      final ParserMatEquation parser = new ParserMatEquation(matEqu, getListOfInputs());
      if (parser.parse().isEmpty()) {
        setMatExpression(parser.getRpn());
      } else {
        setMatExpression("");
      }
    } else if (!prop.equals(matOut)) {
      execute();
    }
  }

  @Override
  public void started()
    throws Exception {
    // The function object is started before and stopped before the base class.
    functionObj.Start();
    super.started();
  }

  @Override
  public void stopped()
    throws Exception {
    functionObj.Stop();
    super.stopped();
  }
}
