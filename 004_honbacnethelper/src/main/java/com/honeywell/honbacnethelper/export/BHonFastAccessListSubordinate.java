/*
 * Defines the array type that holds a fast access list's subordinate entries and adds a
 * deleteFalEntry action that takes an entry index. Calling deleteFalEntry goes through the
 * framework's action invocation, which runs doDeleteFalEntry, and that passes the index on to the
 * base array's doDeleteEntry.
 */
package com.honeywell.honbacnethelper.export;

import com.honeywell.honbacnethelper.util.BHonBacnetArray;

import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Action;
import javax.baja.sys.BInteger;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
@NiagaraAction (
                name = "deleteFalEntry",
                parameterType = "BInteger",
                defaultValue = "BInteger.make(\"1\")"
               )
public class BHonFastAccessListSubordinate extends BHonBacnetArray 
{
    public void deleteFalEntry(BInteger parameter) 
    {
        // Invoking the action slot instead of calling doDeleteFalEntry directly lets the framework
        // dispatch the delete as a component action.
        invoke(deleteFalEntry, parameter, null);
    }
    
    // ---------------------------------------------------------------
    // Boilerplate code for Niagara
    // ---------------------------------------------------------------
    @Override
    public Type getType() { return TYPE; }
    
    /**
     * Type meta data.
     */
    public static final Type TYPE = Sys.loadType(BHonFastAccessListSubordinate.class);

    // The element type goes to the base array; BHonFastAccessList builds its subordinates with
    // BSvoSubordinate.TYPE.
    public BHonFastAccessListSubordinate(Type type)
    {
       super(type);
    }

    public BHonFastAccessListSubordinate()
    {
       super();
    }

    /**
     * Needed method so that the delete Action can be invoked
     *   Should not be removed 
     */
    public void doDeleteFalEntry(BInteger index) 
    {
        super.doDeleteEntry(index);
    }
    
public static final Action deleteFalEntry = newAction(0, BInteger.make("1"), null);

}
