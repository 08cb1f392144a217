package com.honeywell.honbacnethelper.export;

import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BHonDeviceExtDescriptor sits in the export table of the local device and
 * holds the fast access lists of the device: the lists created by CreateObject
 * requests are added here, not to the export table, and deleted from here.
 *
 * @param <L> the container of the fast access lists
 * @param <F> the fast access lists it holds
 */
@NiagaraType
@NiagaraProperties({
                    // The fast access lists of the device
                    @NiagaraProperty (name = "fastAccessLists",
                                        type = "BHonFastAccessLists",
                                        defaultValue = "new BHonFastAccessLists(BHonFastAccessList.TYPE)",
                                        flags = Flags.READONLY)
                  })
public class BHonDeviceExtDescriptor<L extends BHonFastAccessLists, F extends BHonFastAccessList> extends BComponent
{
    // Read-only to users: fast access lists are added to and removed from this container rather
    // than by replacing it.
    public static final Property fastAccessLists = newProperty(Flags.READONLY, new BHonFastAccessLists(BHonFastAccessList.TYPE), null);

    // The cast is unchecked and erased here. A caller that binds L to a subclass gets a
    // ClassCastException at its own use site while the slot still holds the default
    // BHonFastAccessLists.
    @SuppressWarnings("unchecked")
    public L getFastAccessLists() { return (L) get(fastAccessLists); }

    public Type getType() { return TYPE; }

    public static final Type TYPE = Sys.loadType(BHonDeviceExtDescriptor.class);
}
