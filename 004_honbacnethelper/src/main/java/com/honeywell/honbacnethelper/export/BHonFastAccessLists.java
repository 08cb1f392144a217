/*
 * Array type that holds fast access lists. When one list's object-name is written, it looks for
 * the same name among its siblings in this container and rejects a duplicate.
 */
package com.honeywell.honbacnethelper.export;

import com.honeywell.honbacnethelper.util.BHonBacnetArray;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Container of fast access lists.
 *
 *  
 */
@NiagaraType
public class BHonFastAccessLists extends BHonBacnetArray
{  
    
    // ---------------------------------------------------------------
    // Boilerplate code for Niagara
    // ---------------------------------------------------------------
    @Override
    public Type getType() { return TYPE; }
    
    /**
     * Type meta data.
     */
    public static final Type TYPE = Sys.loadType(BHonFastAccessLists.class);

    public BHonFastAccessLists()
    {
       super();
    }

    /**
     * Passes the element type to the base array; the no-argument constructor leaves it to the base
     * default.
     */
    public BHonFastAccessLists(Type type)
    {
       super(type);
    }
    
}
