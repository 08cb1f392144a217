package cl.hvac.bajabase;

import cl.hvac.BControlFunctionSupport;

import java.util.ArrayList;
import java.util.List;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Intermediate control function base class which provides routines for recreating the inputs
 * slot parameter list upon station start/restart and reorder operations.  And provides
 * the generic implementation for retrieving slot range parameter values.
 */
@NiagaraType
public abstract class BMergeSplitBase
  extends BControlFunctionSupport
{
//region /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
//@formatter:off
/* Generated {@link Type} constant - DO NOT MODIFY */
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BMergeSplitBase.class);

//@formatter:on
//endregion /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
  //region Callbacks

  /**
   * Doesn't execute periodically
   */
  @Override protected boolean NeedsPeriodicExecution() { return false; }

  /**
   * Create the internal list of slot parameters upon station startup.
   */
  @Override
  public void started() throws Exception
  {
    // The list must be rebuilt before the parent start-up runs; it lives only in memory and starts
    // empty after each station start.
    recreateSlotParameterList();
    super.started();
  }

  /**
   * Add any compatible input slot to the parameter list.
   *
   * @param p The property that was added (which hopefully is a BMergeSplitStatusNumeric)
   * @param cx - The context supplied when the property was added.
   */
  @Override
  public void added(Property p, Context cx)
  {
    super.added(p, cx);

    // Outside a station, added properties are not tracked and execution is not triggered;
    // started() rebuilds the list later.
    if (!Sys.isStation()) return;

    // The property's default value decides compatibility here, whereas recreateSlotParameterList
    // checks the current value.
    BValue v = p.getDefaultValue();
    if (v instanceof BMergeSplitStatusNumeric)
    {
      // Appending assumes the new slot comes after the others; a reorder rebuilds the list in slot
      // order.
      slotParameterList.add(p);

      execute();
    }
  }

  /**
   * Remove any compatible input slot from the parameter list.
   *
   * @param p The property that was removed (which hopefully is a BMergeSplitStatusNumeric)
   * @param cx - The context supplied when the property was removed.
   */
  @Override
  public void removed(Property p, BValue v, Context cx)
  {
    super.removed(p, v, cx);

    // The removed value is tested directly because the property no longer resolves on this
    // component.
    if (v instanceof BMergeSplitStatusNumeric)
    {
      int nSlot = findSlot( p );

      // A slot that was never tracked leaves the list unchanged and does not trigger execution.
      if (nSlot >= 0)
      {
        slotParameterList.remove( nSlot );
        execute();
      }
    }
  }

  /**
   * Recreate the input parameter slot list upon a reorder context.
   *
   * @param cx The context supplied when slots were reordered.
   */
  @Override
  public void reordered( Context cx )
  {
    super.reordered( cx );

    recreateSlotParameterList();
  }

  /**
   * Get the parameter value of the given indexed slot.  If there is no slot value available
   * or if the value at the given index is not a supported type, then this function will
   * always return zero.
   *
   * @param parameterIndex The index of the parameterized execution function slots.
   * @return  The current range value for the indexed slot.
   */
  @Override
  public float getParameter(int parameterIndex)
  {
    // Out-of-range indices, including every index when the list is empty, yield 0 rather than an
    // exception.
    if (parameterIndex < 0 || parameterIndex >= slotParameterList.size()) return 0.0f;

    BValue parameter = get(slotParameterList.get(parameterIndex));

    if (parameter instanceof BMergeSplitStatusNumeric)
      return ((BMergeSplitStatusNumeric) parameter).getRange();

    return 0.0f;
  }

  //endregion Callbacks

  //region Protected Methods

  /**
   * Recreate the list slot parameters
   */
  protected void recreateSlotParameterList()
  {
    // Clearing first and walking the properties in slot order keeps list index i equal to the i-th
    // range-bearing slot as it currently appears.
    slotParameterList.clear();

    for (Property p : getPropertiesArray())
    {
      BValue v = get( p );

      if (v instanceof BMergeSplitStatusNumeric)
        slotParameterList.add( p);
    }

    // Execution runs after every rebuild so outputs follow the new parameter order.
    execute();
  }

  /**
   * Find the index in the internal input slot parameter array list for the given property
   * @param p Property to find
   * @return  If found then the index of the slot is returned.  Or -1 if not found.
   */
  protected int findSlot(Property p)
  {
    // Lookup is linear and by Property equality; the first match is used.
    for( int i = 0; i < slotParameterList.size(); i++ )
    {
      Property s = slotParameterList.get( i );
      if (p.equals( s ))
        return i;
    }

    return -1;
  }

  //endregion Protected Methods

  //region Private/Internal Attributes

  protected final List<Property> slotParameterList = new ArrayList<>();

  //endregion Private/Internal Attributes
}
