package com.honeywell.panelbus.util;

import com.tridium.basicdriver.util.BBasicWorker;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A worker of the panelbus network with its own queue size.
 */
@NiagaraType
public class BPanelbusBasicWorker extends BBasicWorker {

    /**
     * Leaves the queue size to the base worker's default.
     */
    public BPanelbusBasicWorker() {
    }

    /**
     * Hands the queue size to the base worker.
     */
    public BPanelbusBasicWorker(int queueSize) {
        super(queueSize);
    }

    @Override
    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BPanelbusBasicWorker.class);
}
