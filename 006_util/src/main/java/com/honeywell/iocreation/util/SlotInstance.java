package com.honeywell.iocreation.util;

import javax.baja.sys.BComponent;
import javax.baja.sys.Slot;

/**
 * A slot together with the component that holds it, as Helper.findSlot finds it.
 */
public class SlotInstance
{
    /**
     * Both are kept as given; Helper.findSlot returns null rather than an instance when no slot
     * matches.
     */
    public SlotInstance(BComponent component, Slot slot)
    {
        this.component = component;
        this.slot = slot;
    }

    public BComponent getComponent()
    {
        return component;
    }

    public Slot getSlot()
    {
        return slot;
    }

    private final BComponent component;
    private final Slot slot;
}
