package com.honeywell.honbacnethelper.util;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BInterface;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BIHonBacnetPointModeListener is told by HonBacnetPointModeUtil when the
 * point mode of an exported point changes. The customer implementation of
 * BIHonBacnetHelperInterface hands it out.
 *
 */
@NiagaraType
public interface BIHonBacnetPointModeListener extends BInterface {
	/**
	 * The point mode of the exported object changed.
	 *
	 * @param honPointModeDao Object identifier and new point mode.
	 */
	void pointModeChanged(HonPointModeDao honPointModeDao);

	/**
	 * Loaded with the interface so that components implementing it are known to the Niagara type
	 * system.
	 */
	Type TYPE =
			Sys.loadType(BIHonBacnetPointModeListener.class);
}
