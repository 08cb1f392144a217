package com.honeywell.honbacnethelper;

import javax.baja.sys.BasicContext;

/**
 * IgnoreAllChangesContext goes with the changes this module makes on its own,
 * e.g. a fast access list added for a CreateObject request, so that whoever
 * watches the changes can tell them apart and leave them alone.
 *
 */
public class IgnoreAllChangesContext extends BasicContext {
}
