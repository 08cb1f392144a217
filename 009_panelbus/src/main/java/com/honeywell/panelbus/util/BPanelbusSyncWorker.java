/*
 * A coalescing worker type of the panelbus network, whose queue-size constructor hands the size to
 * the base class.
 */
package com.honeywell.panelbus.util;

import com.tridium.basicdriver.util.BBasicCoalescingWorker;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A worker of the panelbus network with its own queue size.
 */
@NiagaraType
public class BPanelbusSyncWorker extends BBasicCoalescingWorker {

    /**
     * Used by the Niagara type system; leaves the queue size to the base class.
     */
    public BPanelbusSyncWorker() {
    }

    public BPanelbusSyncWorker(int queueSize) {
        super(queueSize);
    }

    @Override
    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BPanelbusSyncWorker.class);
}
