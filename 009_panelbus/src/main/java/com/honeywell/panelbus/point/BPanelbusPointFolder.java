package com.honeywell.panelbus.point;

import javax.baja.driver.point.BPointFolder;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A folder of panelbus points.
 */
@NiagaraType
public class BPanelbusPointFolder extends BPointFolder {

    @Override
    public Type getType() { return TYPE; }

    public static final Type TYPE = Sys.loadType(BPanelbusPointFolder.class);
}
