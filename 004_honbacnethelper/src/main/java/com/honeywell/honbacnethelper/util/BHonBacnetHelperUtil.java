package com.honeywell.honbacnethelper.util;

import javax.baja.control.BControlPoint;
import javax.baja.sys.BComponent;
import javax.baja.sys.BLink;
import javax.baja.sys.Flags;
import javax.baja.sys.Slot;
import javax.baja.sys.Subscriber;
import javax.baja.sys.Sys;
import javax.baja.util.BServiceContainer;
import javax.baja.util.BTypeSpec;

/**
 * BHonBacnetHelperUtil will have utility methods
 * which can be accessed from all over the framework.
 *
 */
public class BHonBacnetHelperUtil {
	private BHonBacnetHelperUtil() {
		// Avoiding the instantiation of BHonBacnetHelperUtil. As these are
		// utility methods.
	}

	/**
	 * Finds the instance of BIHonBacnetHelperInterface from server side
	 * service container. May return null when there is no child
	 * element of type BIHonBacnetHelperInterface.
	 * @return instance of BIHonBacnetHelperInterface.
	 */
	public static BIHonBacnetHelperInterface getHonBacnetHelperInterface() {
		BIHonBacnetHelperInterface iHonBacnetHelperInterface = null;

		// Outside a station there is no service container to search, so callers always get null
		// here.
		if (!Sys.isStation()) {
			return iHonBacnetHelperInterface;
		}

		BServiceContainer serviceContainer =
				Sys.getStation().getServices();
		if (null == serviceContainer) {
			return iHonBacnetHelperInterface;
		}
		// The container is leased before its children are read so that they are loaded.
		serviceContainer.lease();
		serviceContainer.lease(10);
		// Only direct children of the service container are searched; deeper implementations are
		// not found.
		BIHonBacnetHelperInterface[] arrObjInterfaces =
				serviceContainer.getChildren(BIHonBacnetHelperInterface.class);

		if (null == arrObjInterfaces) {
			return iHonBacnetHelperInterface;
		}

		// With several implementations the first child wins; an empty array yields null.
		if (arrObjInterfaces.length > 0) {
			iHonBacnetHelperInterface = arrObjInterfaces[0];
		}

		return iHonBacnetHelperInterface;
	}

	/**
	 * Finds the subscriber from customer.
	 *
	 * @see BIHonBacnetHelperInterface#getFALSubscriber()
	 * @return Subscriber.
	 */
	public static Subscriber getFALSubscriber() {
		BIHonBacnetHelperInterface iHonBacnetHelperInterface =
				getHonBacnetHelperInterface();
		// Without an implementation there is no subscriber, so callers must handle null.
		if (null == iHonBacnetHelperInterface) {
			return null;
		}
		return iHonBacnetHelperInterface.getFALSubscriber();
	}

	/**
	 * Gets the MaxFAL supported from Customer implementation of
	 * BIHonBacnetHelperInterface.
	 *
	 * @see BIHonBacnetHelperInterface#getMAXFALSupported().
	 * @return maximum number of FALs supported,
	 * otherwise returns 1.
	 */
	public static int getMAXFALSupported() {
		BIHonBacnetHelperInterface iHonBacnetHelperInterface =
				getHonBacnetHelperInterface();
		// A missing implementation falls back to 1, the same value as the interface default.
		if (null == iHonBacnetHelperInterface) {
			return 1;
		}
		return iHonBacnetHelperInterface.getMAXFALSupported();
	}

	/**
	 * Whether the customer implementation reports the fast access lists in sync.
	 *
	 * @see BIHonBacnetHelperInterface#isFALInSync()
	 * @return in sync, otherwise returns true.
	 */
	public static boolean isFALInSync() {
		BIHonBacnetHelperInterface iHonBacnetHelperInterface =
				getHonBacnetHelperInterface();
		// A missing implementation counts as in sync, the same value as the interface default.
		if (null == iHonBacnetHelperInterface) {
			return true;
		}
		return iHonBacnetHelperInterface.isFALInSync();
	}

	/**
	 * Util method to link to targets with conversions between the targetSlots
	 * hence a conversion link will be added this method wont check on valid
	 * conversions it will consider that valid.
	 * @param sourceParent Parent Component of the source.
	 * @param sourceSlot Slot of the source.
	 * @param targetParent Parent Component of the target.
	 * @param targetSlot Slot of the target.
	 */
	public static void coversionLinkTo(
			BComponent sourceParent, Slot sourceSlot,
			BComponent targetParent, Slot targetSlot) {
		// The null converter is passed unchecked, so the caller is responsible for slot types that
		// can be converted.
		BLink link =
				targetParent.makeLink(sourceParent, sourceSlot, targetSlot, null);
		// The link is added as transient, so it is not saved with the station and has to be
		// recreated after a restart.
		targetParent.add(null, link, Flags.TRANSIENT);
		// The link must be activated after it is added, or values do not flow from source to
		// target.
		link.activate();
	}

	/**
	 * Checks whether the control point holds a Panelbus Proxy Ext.
	 *
	 * @param proxyPoint control point to check.
	 */
	public static boolean isPanelbusPoint(BControlPoint proxyPoint) {
		// This throws if the point has no proxy ext; the type is looked up by spec, so the module
		// need not be on the compile path.
		return proxyPoint.getProxyExt().getType().is(
				BTypeSpec.make("clPanelBus:PanelbusProxyExt").getTypeInfo());
	}

	/**
	 * Checks whether the incoming component is PanelbusAnalogInputConfig
	 *
	 * @param config component to check.
	 */
	public static boolean isPanelbusAnalogInputConfig(BComponent config) {
		return config.getType().is(
				BTypeSpec.make("clPanelBus:PanelbusAnalogInputConfig")
						.getTypeInfo());
	}
}
