package cl.hvac.bajabase;

import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Defines an object, that is a BStatusNumeric, but with an additional 'range' value.  This
 * number is used to define the number of input and output slots to the MergeSplit and Splitter
 * control functions.
 */
@NiagaraType
@NiagaraProperty
(
  name = "range",
  type = "int",
  defaultValue = "2",
  facets =
    {
      @Facet(name = "BFacets.MIN", value = "2"),
      @Facet(name = "BFacets.MAX", value = "127")
    }
)
public class BMergeSplitStatusNumeric
  extends BStatusNumeric
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
/* Generated Property range. */
  public final static Property range = newProperty( 0, 2, BFacets.make( BFacets.make("min",2), BFacets.make("max",127) ) );
/** Get range. */
  public int getRange() { return getInt(range); }
/** Set range. */
  public void setRange(int v) { setInt( range, v, null ); }

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
  //region Types

//@formatter:off
/* Generated {@link Type} constant - DO NOT MODIFY */
  public Type getType() { return TYPE; }
  // The range property is limited by facets to 2..127 with a default of 2, so a merge or split
  // block always has at least two inputs or outputs.
  public static final Type TYPE = Sys.loadType(BMergeSplitStatusNumeric.class);

//@formatter:on
  //endregion Types

  //region Constructors

  public BMergeSplitStatusNumeric(double value, int range, BStatus status)
  {
    // The value and status are set first, then range; constructors without a range keep the
    // default of 2.
    super(value, status);
    setRange(range);
  }

  public BMergeSplitStatusNumeric(double value, BStatus status) { super(value, status); }

  public BMergeSplitStatusNumeric(double value) { super(value); }

  public BMergeSplitStatusNumeric() { }

  //endregion Constructors

  //region Overrides

  /**
   * Append ' (range:{x})' to the returned string
   * @param cx see BObject.toString
   * @return {BStatusNumeric}, (range:{range})
   */
  @Override
  public String toString(Context cx)
  {
    // Example: a value whose base string is "5.0 {ok}" with range 3 gives "5.0 {ok} (range:3)".
    return super.toString(cx) + " (range:" + getRange() + ")";
  }

  //endregion Overrides
}
