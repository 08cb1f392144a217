package cl.hvac;

import cl.hvac.bajabase.BSwitchingLogicCol;
import cl.hvac.bajabase.BSwitchingLogicRowBase;
import cl.hvac.bajabase.SwitchingLogicUtils;
import cl.hvac.base.BDelayType;
import cl.hvac.base.CfSwitchingLogic;

import java.util.ArrayList;
import java.util.List;

import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BFacets;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

 /**
  * Function block that picks one of two numeric inputs from a truth table of rows and columns.
  * Rows and columns are dynamic child properties, and each column holds one truth-table entry per
  * row, keyed by row name.
  */
 @NiagaraType
/*
 Inicio Propiedad de la clase (Slot Property) : swlOut
 Propiedades: {flags >> 267}
 Valor por defecto: {new BStatusNumeric(0)}
 */
 @NiagaraProperty(
   name = "swlOut",
   type = "BStatusNumeric",
   defaultValue = "new BStatusNumeric(0)",
   flags = 267
 )
 
 /*
 Inicio Propiedad de la clase (Slot Property) : swlInFalse
 Propiedades: {flags >> 8}
 Valor por defecto: {new BStatusNumeric(0, BStatus.nullStatus)}
 */
 @NiagaraProperty(
   name = "swlInFalse",
   type = "BStatusNumeric",
   defaultValue = "new BStatusNumeric(0, BStatus.nullStatus)",
   flags = 8
 )
 
 /*
 Inicio Propiedad de la clase (Slot Property) : swlInTrue
 Propiedades: {flags >> 8}
 Valor por defecto: {new BStatusNumeric(0, BStatus.nullStatus)}
 */
 @NiagaraProperty(
   name = "swlInTrue",
   type = "BStatusNumeric",
   defaultValue = "new BStatusNumeric(0, BStatus.nullStatus)",
   flags = 8
 )
 
 /*
 Inicio Propiedad de la clase (Slot Property) : enabledIn
 Valor por defecto: {new BStatusBoolean(true)}
 */
 @NiagaraProperty(
   name = "enabledIn",
   type = "BStatusBoolean",
   defaultValue = "new BStatusBoolean(true)"
 )
 
 /*
 Inicio Propiedad de la clase (Slot Property) : outDelayType
 Valor por defecto: {BDelayType.DEFAULT}
 */
 @NiagaraProperty(
   name = "outDelayType",
   type = "BDelayType",
   defaultValue = "BDelayType.DEFAULT"
 )
 
 /*
 Inicio Propiedad de la clase (Slot Property) : outDelayMillis
 Propiedades: {facets >> [min=0, max=4294967295]}
 Valor por defecto: {0}
 */
 @NiagaraProperty(
   name = "outDelayMillis",
   type = "long",
   defaultValue = "0",
   facets = {
     @Facet(name="BFacets.MIN", value="0"),
     @Facet(name="BFacets.MAX", value="0xFFFFFFFFL")
   }
 )
public class BSwitchingLogic extends BControlFunctionSupport {
    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

    //region Property "swlOut"

  /**
   * Slot for the <code>swlOut</code> property.
   * Propiedades: {flags >> 267}
   * Valor por defecto: <code>new BStatusNumeric(0)</code>
   * 
   * @see cl.hvac.BSwitchingLogic#getSwlOut
   * @see cl.hvac.BSwitchingLogic#setSwlOut
   */
  public static final Property swlOut = newProperty(267, new BStatusNumeric(0), null);

  /**
   * Get the <code>swlOut</code> property.
   * 
   * @see cl.hvac.BSwitchingLogic#swlOut
   */
  public BStatusNumeric getSwlOut() { return (BStatusNumeric)get(swlOut); }

  /**
   * Set the <code>swlOut</code> property.
   * 
   * @see cl.hvac.BSwitchingLogic#swlOut
   */
  public void setSwlOut(BStatusNumeric v) { set(swlOut, v, null); }

    //endregion Property "swlOut"

    //region Property "swlInFalse"

  /**
   * Slot for the <code>swlInFalse</code> property.
   * Propiedades: {flags >> 8}
   * Valor por defecto: <code>new BStatusNumeric(0, BStatus.nullStatus)</code>
   * 
   * @see cl.hvac.BSwitchingLogic#getSwlInFalse
   * @see cl.hvac.BSwitchingLogic#setSwlInFalse
   */
  public static final Property swlInFalse = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);

  /**
   * Get the <code>swlInFalse</code> property.
   * 
   * @see cl.hvac.BSwitchingLogic#swlInFalse
   */
  public BStatusNumeric getSwlInFalse() { return (BStatusNumeric)get(swlInFalse); }

  /**
   * Set the <code>swlInFalse</code> property.
   * 
   * @see cl.hvac.BSwitchingLogic#swlInFalse
   */
  public void setSwlInFalse(BStatusNumeric v) { set(swlInFalse, v, null); }

    //endregion Property "swlInFalse"

    //region Property "swlInTrue"

  /**
   * Slot for the <code>swlInTrue</code> property.
   * Propiedades: {flags >> 8}
   * Valor por defecto: <code>new BStatusNumeric(0, BStatus.nullStatus)</code>
   * 
   * @see cl.hvac.BSwitchingLogic#getSwlInTrue
   * @see cl.hvac.BSwitchingLogic#setSwlInTrue
   */
  public static final Property swlInTrue = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);

  /**
   * Get the <code>swlInTrue</code> property.
   * 
   * @see cl.hvac.BSwitchingLogic#swlInTrue
   */
  public BStatusNumeric getSwlInTrue() { return (BStatusNumeric)get(swlInTrue); }

  /**
   * Set the <code>swlInTrue</code> property.
   * 
   * @see cl.hvac.BSwitchingLogic#swlInTrue
   */
  public void setSwlInTrue(BStatusNumeric v) { set(swlInTrue, v, null); }

    //endregion Property "swlInTrue"

    //region Property "enabledIn"

  /**
   * Slot for the <code>enabledIn</code> property.
   * Valor por defecto: <code>new BStatusBoolean(true)</code>
   * 
   * @see cl.hvac.BSwitchingLogic#getEnabledIn
   * @see cl.hvac.BSwitchingLogic#setEnabledIn
   */
  public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);

  /**
   * Get the <code>enabledIn</code> property.
   * 
   * @see cl.hvac.BSwitchingLogic#enabledIn
   */
  public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }

  /**
   * Set the <code>enabledIn</code> property.
   * 
   * @see cl.hvac.BSwitchingLogic#enabledIn
   */
  public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }

    //endregion Property "enabledIn"

    //region Property "outDelayType"

  /**
   * Slot for the <code>outDelayType</code> property.
   * Valor por defecto: <code>BDelayType.DEFAULT</code>
   * 
   * @see cl.hvac.BSwitchingLogic#getOutDelayType
   * @see cl.hvac.BSwitchingLogic#setOutDelayType
   */
  public static final Property outDelayType = newProperty(0, BDelayType.DEFAULT, null);

  /**
   * Get the <code>outDelayType</code> property.
   * 
   * @see cl.hvac.BSwitchingLogic#outDelayType
   */
  public BDelayType getOutDelayType() { return (BDelayType)get(outDelayType); }

  /**
   * Set the <code>outDelayType</code> property.
   * 
   * @see cl.hvac.BSwitchingLogic#outDelayType
   */
  public void setOutDelayType(BDelayType v) { set(outDelayType, v, null); }

    //endregion Property "outDelayType"

    //region Property "outDelayMillis"

  /**
   * Slot for the <code>outDelayMillis</code> property.
   * Propiedades: {facets >> [min=0, max=4294967295]}
   * Valor por defecto: <code>0</code>
   * 
   * @see cl.hvac.BSwitchingLogic#getOutDelayMillis
   * @see cl.hvac.BSwitchingLogic#setOutDelayMillis
   */
  public static final Property outDelayMillis = newProperty(0, 0L, BFacets.make(BFacets.make("min", 0), BFacets.make("max", 4294967295L)));

  /**
   * Get the <code>outDelayMillis</code> property.
   * 
   * @see cl.hvac.BSwitchingLogic#outDelayMillis
   */
  public long getOutDelayMillis() { return getLong(outDelayMillis); }

  /**
   * Set the <code>outDelayMillis</code> property.
   * 
   * @see cl.hvac.BSwitchingLogic#outDelayMillis
   */
  public void setOutDelayMillis(long v) { setLong(outDelayMillis, v, null); }

    //endregion Property "outDelayMillis"

    //region Type

  @Override
  public Type getType() { return TYPE; }
  // The flags value 267 on swlOut is shared with the output slots of the other blocks in this
  // package.
  public static final Type TYPE = Sys.loadType(BSwitchingLogic.class);

    //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
    
    //region Variables
    
    private final CfSwitchingLogic funcObj = new CfSwitchingLogic();
 
    //endregion Variables
    
    //region Methods
    
    @Override
    public void started() throws Exception 
    {
        // The function object is started before the base class starts, so it is ready by the time
        // descendantsStarted runs the first execute.
        funcObj.Start();
        super.started();
    }
    
    // Rows and columns are child components, so the first evaluation waits until they have started
    // too.
    @Override
    public void descendantsStarted() throws Exception 
    {
        super.descendantsStarted(); 
        execute();
    }
    
    @Override
    public void added(Property property, Context context) 
    {
        super.added(property, context);
        // A copied or decoded row or column already carries its truth-table entries. Adding them
        // again here would duplicate the entries, and outside a station nothing should be
        // evaluated.
        if(!Sys.isStation() || Context.copying.equals(context) || Context.decoding.equals(context)) return;
        final Type propType = property.getType();
        // A new row needs one entry in every existing column. Each column looks the row up by its
        // property name.
        if(propType.is(BSwitchingLogicRowBase.TYPE)) 
        {
            final String rowName = property.getName();
            for(Property p: getPropertiesArray())
                if(p.getType().is(BSwitchingLogicCol.TYPE))
                    ((BSwitchingLogicCol)get(p)).addTruthTableEntry(rowName);
            // Re-evaluate at once so the output reflects the new table shape.
            execute();
        } else if(propType.is(BSwitchingLogicCol.TYPE)) 
        {
            ((BSwitchingLogicCol)get(property)).createTruthTableEntries(this);
            execute();
        }
    }
    
    // Columns key their entries by row name, so a row rename has to be carried into every column.
    // Otherwise that row's entries would be orphaned.
    @Override
    public void renamed(Property property, String oldName, Context context) 
    {
        // A column rename needs no table update, because no other entries refer to column names.
        super.renamed(property, oldName, context); 
        final Type propType = property.getType();
        if(propType.is(BSwitchingLogicRowBase.TYPE)) 
        {     
            final String newName = property.getName();
            for(Property p: getPropertiesArray())
                if(p.getType().is(BSwitchingLogicCol.TYPE))
                    ((BSwitchingLogicCol)get(p)).renameRow(oldName, newName);          
        } 
    }
    
    @Override
    public void removed(Property property, BValue oldValue, Context context) 
    {
        // Unlike added, this also runs outside a station so the columns stay in step with the
        // rows. Only the re-evaluation is limited to a station.
        super.removed(property, oldValue, context); 
        final Type propType = property.getType();
        if(propType.is(BSwitchingLogicRowBase.TYPE)) 
        {  
            final String rowName = property.getName();
            for(Property p: getPropertiesArray())
                if(p.getType().is(BSwitchingLogicCol.TYPE))
                    ((BSwitchingLogicCol)get(p)).removeRow(rowName);
            if(Sys.isStation()) 
              execute();
        } else if(propType.is(BSwitchingLogicCol.TYPE)) 
            if(Sys.isStation()) 
                execute();
    }
    
    // Rejects any reorder that changes the relative order of rows. Column entries line up with
    // rows by position, so rows may only move as a block in their existing order.
    @Override
    public void checkReorder(Property[] properties, Context context) 
    {
        super.checkReorder(properties, context); 
        final List<String> rowNames = new ArrayList<String>();
        // Rows are collected in their proposed order. Non-row properties are ignored.
        for(Property p : properties) 
            if(p.getType().is(BSwitchingLogicRowBase.TYPE)) 
            {
                final String rowName = p.getName();
                rowNames.add(rowName);
            }
        // If no rows are involved, any reorder is allowed.
        if(rowNames.isEmpty()) return;
        // Walk the current rows in their existing order. Each must match the next expected name.
        // Finding a later name first means rows were swapped, and the reorder throws.
        for(Property p : getDynamicPropertiesArray()) 
            if(p.getType().is(BSwitchingLogicRowBase.TYPE)) 
            {
                final String rowName = p.getName();
                if(rowName.equals(rowNames.get(0))) 
                {
                    rowNames.remove(0);
                    // All proposed rows were matched in order, so the reorder is accepted.
                    if(rowNames.isEmpty()) return;
                } else if(rowNames.contains(rowName)) 
                    throw new LocalizableRuntimeException(SwitchingLogicUtils.LEXICON_MODULE, "RowDenyReorder", new Object[] {rowName});
            }
    }
    
    // Rebuilds the whole evaluator each pass from the current children, so added, removed or
    // edited rows and columns take effect without separate bookkeeping.
    @Override
    public void doExecute() 
    {
        if(getEnabledIn().getBoolean())
        {
            final BSwitchingLogicRowBase[] rows = getChildren(BSwitchingLogicRowBase.class);
            final BSwitchingLogicCol[] cols = getChildren(BSwitchingLogicCol.class);
            final int rowCount = rows.length;
            final int colCount = cols.length;  
    
            // Arrays are sized to the live row and column counts. Zero rows or columns is passed
            // straight through.
            funcObj.configure(rowCount, colCount);
            // Internally the table works with 1.0 for true and 0.0 for false. The real numeric
            // inputs are only chosen after evaluation.
            funcObj.inTrue = 1.0f;
            funcObj.inFalse = 0.0f; 
            
            for(int indexRow = 0; indexRow < rowCount; indexRow++)
            {
                final BSwitchingLogicRowBase row = rows[indexRow];
                // Rows and columns are copied by child index, so the order of getChildren must
                // match the order the column entries were built in.
                funcObj.rows[indexRow].set(row.getActualValue(), row.getComparisonValue(), (float)row.getHysteresis().getValue(),
                                           row.getCondition().getEnum().getOrdinal(), row.getDelayType().getOrdinal(), 
                                           row.getDelayMillis(), row.isValid());
            }
            
            for(int indexCol = 0; indexCol < colCount; indexCol++)
                funcObj.cols[indexCol].set(cols[indexCol].getTruthTableValues().getTruthTableValues(), cols[indexCol].getDelayType().getOrdinal(), cols[indexCol].getDelayMillis());
            
            // The output delay range is 0 to 0xFFFFFFFF ms (4294967295), as limited by the facets
            // on outDelayMillis.
            funcObj.setOutputDelay(getOutDelayType().getOrdinal(), getOutDelayMillis());

            funcObj.Execute();  

            double value;
            BStatus status;

            // The evaluator output is compared against 0.5, so any value below it selects the
            // false input and anything at or above it selects the true input.
            if(funcObj.output < 0.5f) 
            {
                // Value and status are both passed through, so a null or fault on the chosen input
                // shows on swlOut.
                value = getSwlInFalse().getValue();
                status = getSwlInFalse().getStatus();
            } else 
            {
                value = getSwlInTrue().getValue();
                status = getSwlInTrue().getStatus();
            }
            // A new BStatusNumeric is set rather than edited in place, so a property change event
            // fires on swlOut.
            setSwlOut(new BStatusNumeric(value, status));
        } else 
             getSwlOut().setStatus(BStatus.disabled);
    } 
        
    // Any input or config change re-runs the block. Changes to swlOut itself are excluded, because
    // doExecute sets swlOut and including it would loop.
    @Override
    public void changed(Property prop, Context ctx) 
    {
        super.changed(prop, ctx); 
        // No evaluation runs before the component is running. The first evaluation comes from
        // descendantsStarted.
        if(!isRunning()) return;
        if(!prop.equals(swlOut)) 
            execute();
    }
    
    //endregion Methods
}
