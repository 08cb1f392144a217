package com.honeywell.iocreation.util;

import javax.baja.driver.BDriverContainer;
import javax.baja.sys.BComponent;

/**
 * Helper methods that depend on how the station lays out its tree.
 */
public class HelperNVx
{
    /**
     * Finds the driver container below which the passed component is located.
     *
     * @param base Component where to start the search; it may be the driver container itself.
     * @return the driver container, or null if the component is not below one.
     */
    public static BDriverContainer findDriverContainer(BComponent base)
    {
        // Checked first, so a driver container passed in comes back as it is.
        if (base instanceof BDriverContainer)
        {
            return (BDriverContainer) base;
        }
        // Null when no ancestor is a driver container; the cast passes null through.
        return (BDriverContainer) Helper.findParent(base, BDriverContainer.class);
    }
}
