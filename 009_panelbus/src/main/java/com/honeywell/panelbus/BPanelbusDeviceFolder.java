package com.honeywell.panelbus;

import javax.baja.driver.BDeviceFolder;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A folder of panelbus modules.
 */
@NiagaraType
public class BPanelbusDeviceFolder extends BDeviceFolder {

    @Override
    public Type getType() { return TYPE; }

    public static final Type TYPE = Sys.loadType(BPanelbusDeviceFolder.class);
}
