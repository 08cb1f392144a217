package cl.hvac.bajabase;

import cl.hvac.BSwitchingLogic;
import cl.hvac.base.BDelayType;
import cl.hvac.base.BTruthTableValue;

import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A simple object which is a container for a single column's status and delay values.
 * The column itself is a simple component which is a child of the SWL
 * function block.  It does not require any special complex behaviors.
 */
@NiagaraType
@NiagaraProperties
({
  // This holds one truth table value per SWL row, keyed by the row's name.
  @NiagaraProperty(name = "truthTableValues", type = "BSwitchingLogicConnTypeVector", defaultValue = "new BSwitchingLogicConnTypeVector()"),
  @NiagaraProperty(name = "delayType", type = "BDelayType", defaultValue = "BDelayType.DEFAULT"),
  @NiagaraProperty(name = "delayMillis", type = "long", defaultValue = "0", facets = {
    @Facet(name = "BFacets.MIN", value = "0"),
    @Facet(name = "BFacets.MAX", value = "0xFFFFFFFFL")
  })
})
public class BSwitchingLogicCol extends BComponent {

  public BSwitchingLogicCol() {
  }

//region Properties
  
  public final static Property truthTableValues = newProperty( 0, new BSwitchingLogicConnTypeVector(), null );
  public BSwitchingLogicConnTypeVector getTruthTableValues() { return (BSwitchingLogicConnTypeVector)get( truthTableValues ); }
  public void setTruthTableValues(BSwitchingLogicConnTypeVector v) { set( truthTableValues, v, null ); }
  
  public final static Property delayType = newProperty( 0, BDelayType.DEFAULT, null );
  public BDelayType getDelayType() { return (BDelayType)get( delayType ); }
  public void setDelayType(BDelayType v) { set( delayType, v, null ); }
  
  // Delay is bounded to 0..4294967295 ms, the range of an unsigned 32-bit value.
  public final static Property delayMillis = newProperty( 0, 0L, BFacets.make( BFacets.make("min",0), BFacets.make("max",4294967295L) ) );
  public long getDelayMillis() { return getLong(delayMillis); }
  public void setDelayMillis(long v) { setLong( delayMillis, v, null ); }
  
//endregion Properties

//region Type
  
/* Generated {@link Type} constant - DO NOT MODIFY */
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType( BSwitchingLogicCol.class );
  
//endregion Type
  
//region Public Methods

  /**
   * Create the initial set of column truth table values, one for each row
   * in the parent SWL function block.
   *
   * @param swlObj - The parent SWL function block.
   */
  public void createTruthTableEntries( BSwitchingLogic swlObj )
  {
    BSwitchingLogicConnTypeVector ttvValues = getTruthTableValues();

    // Rows are taken in the parent's slot order, so entries are added in the same order as the
    // rows.
    for( Property prop : swlObj.getPropertiesArray() )
    {

      if (prop.getType().is( BSwitchingLogicRowBase.TYPE ))
      {
        // Every new entry starts as don't care and is added under the swlHandlingSlot context,
        // which the vector requires; any other context is rejected.
        ttvValues.add(prop.getName(), BTruthTableValue.ttvDontCare, 0, null,
                      SwitchingLogicUtils.swlHandlingSlot);
      }
    }
  }

  /*
   * Add a "don't care" truth table entry for a newly added row.
   *
   * @param rowName - Name of new row that was added.
   */
  public void addTruthTableEntry( String rowName )
  {
    BSwitchingLogicConnTypeVector ttvValues = getTruthTableValues();
    // A name that already exists in the vector is not checked here before the add.
    ttvValues.add( rowName,
                   BTruthTableValue.ttvDontCare,
                   0,
                   null,
                   SwitchingLogicUtils.swlHandlingSlot);
  }


  /*
   * Rename the truth table entry of a renamed row.
   *
   * @param oldName - Old name of row.
   * @param newName - New name of row.
   */
  public void renameRow(String oldName, String newName)
  {
    BSwitchingLogicConnTypeVector ttvValues = getTruthTableValues();

    // The rename uses the handling context because the vector denies renames made in any other
    // context.
    ttvValues.rename( ttvValues.getProperty( oldName ), newName, SwitchingLogicUtils.swlHandlingSlot );
  }


  /*
   * Remove the truth table entry of a removed row.
   *
   * @param rowName - The row that was removed.
   */
  public void removeRow( String rowName )
  {
    BSwitchingLogicConnTypeVector ttvValues = getTruthTableValues();

    // Removal goes through the handling context for the same reason; the row name must match the
    // entry name.
    ttvValues.remove( rowName, SwitchingLogicUtils.swlHandlingSlot );
  }

//endregion Public Methods

//region Overrides

  /**
   * Force parent functions block to re-execute.
   */
  @Override
  public void changed( Property p, Context cx )
  {
    super.changed( p, cx );

    // Changes while not running, such as during decoding, do not execute the parent.
    if(!isRunning()) return;

    BComplex parent = getParent();
    if (parent instanceof BSwitchingLogic)
      ((BSwitchingLogic)parent).execute();
  }

//endregion Overrides
}
