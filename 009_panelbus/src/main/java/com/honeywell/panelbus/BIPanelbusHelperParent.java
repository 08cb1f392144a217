package com.honeywell.panelbus;

import javax.baja.sys.BInterface;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The owner of a panelbus port configuration, told when the port changes.
 */
public interface BIPanelbusHelperParent extends BInterface {

    /** Close and reopen the serial port. */
    void reopenPort();

    /** Update the information that names the port, such as the points' bus numbers. */
    void updateInfos();

    Type TYPE = Sys.loadType(BIPanelbusHelperParent.class);
}
