package cl.hvac.bajabase;

import cl.hvac.BSwitchingLogic;
import cl.hvac.base.BTruthTableValue;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComplex;
import javax.baja.sys.BFacets;
import javax.baja.sys.BValue;
import javax.baja.sys.BVector;
import javax.baja.sys.Context;
import javax.baja.sys.InvalidEnumException;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Implementation for the container for a collection truth table values.  Since this vector
 * simply maintains list of simple BTruthTableValue enums, there is no need to override
 * added, removed, etc.  Only the check* and get* methods are needed so
 * we can enforce the slot context and configuration.
 * A context is used so we can determine when the property change was made from the
 * column editor or not.
 */
@NiagaraType
public class BSwitchingLogicConnTypeVector extends BVector
{
  //region Type

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
/* Generated Type constant - DO NOT MODIFY */
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BSwitchingLogicConnTypeVector.class);
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  //endregion Type

  //region Overrides

  /**
   * prevent adding slot outside of editor context.
   */
  @Override
  public void checkAdd(String name, BValue value, int flags, BFacets facets, Context cx)
  {
    super.checkAdd(name, value, flags, facets, cx);

    if(!Sys.isStation()) return;

    // Values that are not truth table entries are not restricted.
    if(!( (value instanceof BTruthTableValue)) ) return;

    // Copying and decoding are allowed so that duplicating or loading a station keeps existing
    // entries; every other add must come through the SWL handling path.
    if( !SwitchingLogicUtils.swlHandlingSlot.equals( cx ) &&
        !Context.copying.equals( cx )                     &&
        !Context.decoding.equals( cx ) )
    {
      throw new LocalizableRuntimeException( SwitchingLogicUtils.LEXICON_MODULE, "TruthTableSlotDenyAdd", new Object[] { name });
    }

  }


  /**
   * Prevent user renaming the SWL vector slot outside of the editor mapping method.
   */
  @Override
  public void checkRename(Property p, String newName, Context cx)
  {
    super.checkRename(p, newName, cx);

    if(!Sys.isStation()) return;


    // Unlike adds, renames are not exempt for copying or decoding.
    if( p.getType().is(BTruthTableValue.TYPE) &&
        !SwitchingLogicUtils.swlHandlingSlot.equals(cx) )
    {
      throw new LocalizableRuntimeException( SwitchingLogicUtils.LEXICON_MODULE, "TruthTableSlotDenyRename", new Object[] { p.getName() });
    }
  }


  /**
   * Prevent user from manually removing slots outside of the editor mapping method.
   */
  @Override
  public void checkRemove(Property p, Context cx)
  {
    super.checkRemove(p, cx);

    if(!Sys.isStation()) return;

    if( p.getType().is( BTruthTableValue.TYPE ) &&
        !SwitchingLogicUtils.swlHandlingSlot.equals( cx ) )
    {
      throw new LocalizableRuntimeException( SwitchingLogicUtils.LEXICON_MODULE, "TruthTableSlotDenyRemove", new Object[] { p.getName() });
    }
  }


  /**
   * Prevent reordering the truth table slots relative to each other.
   */
  @Override
  public void checkReorder( Property[] order, Context cx)
  {
    super.checkReorder( order, cx );

    if(!Sys.isStation()) return;

    // Only truth table entries in the requested order are collected; other slots may move freely.
    List<String> reorderProps = new ArrayList<>();

    for (Property p : order)
    {
      if( p.getType().is(BTruthTableValue.TYPE) )
      {
        String name = p.getName();
        reorderProps.add( name );
      }
    }

    // If the new order contains no truth table entries, there is nothing to check.
    if (reorderProps.size() == 0) return;

    for (Property p : getDynamicPropertiesArray())
    {
      if( p.getType().is(BTruthTableValue.TYPE) )
      {
        String name = p.getName();

        // Walks the current entries and consumes the requested list in step. Example: current
        // a,b,c with requested b,a: a is not at the head but is still pending, so the reorder is
        // rejected.
        if(name.equals(reorderProps.get(0)))
        {
          reorderProps.remove(0);
          // All requested entries were matched in their existing relative order, so the reorder is
          // accepted.
          if(reorderProps.size() == 0) return;
        }
        else
        {
          if(reorderProps.contains( name ))
          {
            throw new LocalizableRuntimeException( SwitchingLogicUtils.LEXICON_MODULE, "TruthTableSlotDenyReorder", new Object[] { name });
          }
        }
      }
    }
  }

  /**
   * An entry change re-executes the grandparent SWL block only when this vector sits inside a
   * column of that block.
   */
  @Override
  public void changed( Property p, Context cx )
  {
    super.changed( p, cx );

    if(!isRunning()) return;

    BComplex parent = getParent();
    if (parent instanceof BSwitchingLogicCol)
    {
      parent = parent.getParent();
      if (parent instanceof BSwitchingLogic)
        ((BSwitchingLogic) parent).execute();
    }
  }

  //endregion Overrides

  //region Public Methods

  /**
   * Get array of truth table values.  (The executable needs this as an array of ordinals)
   * @return  Array of ordinals, where each cell is a truth table value for each slot/row.
   */
  public int[] getTruthTableValues()
  {
    List<BTruthTableValue> ttvEnums = new ArrayList<>();

    // List of enums in EXACT order of slots/rows
    for(Property p : getPropertiesArray())
    {
      if(p.getType().is(BTruthTableValue.TYPE))
      {
        BTruthTableValue e = (BTruthTableValue)get(p);
        ttvEnums.add(e);
      }
    }

    // Return equivalent ordinal list
    int[] ttvOrdinals = new int[ttvEnums.size()];
    for(int i = 0; i < ttvEnums.size(); i++)
    {
      ttvOrdinals[i] = ttvEnums.get( i ).getOrdinal();
    }

    return ttvOrdinals;
  }

  /**
   * Get a truth table value for the slot/row specified by rowIndex.
   *
   * @param rowIndex The target slot/row to get the enum for.
   * @return The current enum for the given slot/row.
   */
  public BTruthTableValue getTruthTableValueEnum(int rowIndex)
  {
    // rowIndex counts only truth table entries and skips other slot types.
    int nEnum = 0;
    for(Property p : getPropertiesArray())
    {
      if(p.getType().is( BTruthTableValue.TYPE ))
      {
        if(nEnum == rowIndex)
          return (BTruthTableValue) get(p);

        nEnum++;
      }
    }

    // An index that is negative or past the end falls back to don't care instead of failing.
    return BTruthTableValue.ttvDontCare;
  }

  /**
   * Invokes BTruthTableValue.getDisplayTag
   * @param rowIndex The target slot/row to get the tag for.
   * @return The display tag of the truth table value for the given row.
   */
  public String getTruthTableValueTag(int rowIndex)
  {
    return getTruthTableValueEnum( rowIndex ).getDisplayTag( null );
  }

  /**
   * Set the truth table value of the given logic case column
   * for the logic case slot/row specified by rowIndex.
   *
   * @param rowIndex The target slot/row of the SWL case object.
   * @param tth The truth table value enum to set the case row to.
   */
  public void setTruthTableValue( int rowIndex, BValue tth )
  {
    // A null tth would throw NullPointerException on getType() rather than this exception.
    if (!(tth instanceof BTruthTableValue))
      throw new InvalidEnumException( MessageFormat.format(
        "invalid value type {0}, expected {1}",
        tth.getType().getTypeName(),
        BTruthTableValue.TYPE.getTypeName() ) );

    int nEnum = 0;
    for(Property p : getPropertiesArray())
    {
      if(p.getType().is( BTruthTableValue.TYPE ))
      {
        if(nEnum == rowIndex)
        {
          BValue oldValue = get(p);
          // Equal values are not written, so no change event fires and the block does not
          // re-execute.
          if(!oldValue.equivalent(tth))
            set(p, tth);

          // An out-of-range rowIndex falls through the loop and does nothing.
          return;
        }

        nEnum++;
      }
    }
  }

  //endregion Public Methods
}
