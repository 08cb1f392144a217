package com.honeywell.honbacnethelper.util;

import com.tridium.bacnet.stack.server.BBacnetExportFolder;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BInterface;
import javax.baja.sys.BObject;
import javax.baja.sys.Subscriber;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BIHonBacnetHelperInterface provides the
 * opportunity to update subscriber, maxfals
 * number and point mode listener from customer implementation.
 *
 */
@NiagaraType
public interface BIHonBacnetHelperInterface extends BInterface {
	/**
	 * Every default here leaves behaviour unchanged when an implementation does not override it.
	 */
	default BIHonBacnetPointModeListener getPointModeListener() {
		return null;
	}

	default Subscriber getFALSubscriber() {
		return null;
	}

	/**
	 * Defaults to true so that create-object requests are accepted.
	 */
	default boolean isFALInSync() {
		return true;
	}

	default void resetPointsInFAL(BObject bObject) {
	}

	/**
	 * Returns false by default, meaning no FAL was removed.
	 */
	default boolean removeFAL(BBacnetExportFolder bac) {
		return false;
	}
	
	default boolean getOverridePriority() {
		return false;
	}

	/**
	 * Number of maximum FALs supported, 1 unless
	 * the customer implementation overrides it.
	 */
	default int getMAXFALSupported() {
		return 1;
	}

	Type TYPE =
			Sys.loadType(BIHonBacnetHelperInterface.class);
}
