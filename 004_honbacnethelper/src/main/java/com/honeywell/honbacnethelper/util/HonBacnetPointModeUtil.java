package com.honeywell.honbacnethelper.util;

import com.honeywell.honbacnethelper.export.enums.BHonPointMode;
import com.tridium.bacnet.asn.AsnUtil;
import com.tridium.bacnet.asn.NReadPropertyResult;

import java.text.MessageFormat;
import java.util.logging.Logger;

import javax.baja.bacnet.datatypes.BBacnetBitString;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.io.PropertyValue;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.util.BServiceContainer;

/**
 * HonBacnetPointModeUtil provide utility methods to help find the
 * point modes of honPoint from source points.
 *
 */
public class HonBacnetPointModeUtil {
	/**
	 * Getting instance of HonBacnetPointModeUtil.
	 *
	 * @return Instance of HonBacnetPointModeUtil.
	 */
	public static HonBacnetPointModeUtil getInstance() {
		return UTIL;
	}

	/**
	 * Updates the pointMode on Custom Descriptors, due to the
	 * sourcePoints value change, and notifies the point mode listener.
	 */
	public void updatePointModeOnCustomDescriptor(BComponent component, Property bHonPointModePropery,
			BStatusValue activeSourcePoint, BBacnetObjectIdentifier objIdentifier, int hoa) {
		// The mode is always written, even when it did not change.
		BHonPointMode honPointMode =
				getPointModeBasedOnSourcePoint(activeSourcePoint, hoa);
		component.set(bHonPointModePropery, honPointMode);
		// The value read back from the component is what the listener is sent.
		UTIL.notifyPointModeListener(
				(BHonPointMode) component.get(bHonPointModePropery),
				objIdentifier);
	}

	/**
	 * Derives the hon point mode from the status of the source point
	 * value and, for overridden points, from the HOA mode.
	 *
	 * @return A BHonPointMode which represents the point state.
	 */
	public BHonPointMode getPointModeBasedOnSourcePoint(BStatusValue activeSourcePoint, int hoa) {
		BStatus currentStatus = activeSourcePoint.getStatus();

		BHonPointMode currentHonPointMode;

		// The checks run in priority order, so the first matching flag wins; for example, a point
		// both down and in alarm reports down.
		if (currentStatus.isDown()) {
			currentHonPointMode = BHonPointMode.down;
		} else if (currentStatus.isDisabled()) {
			currentHonPointMode = BHonPointMode.disabled;
		} else if (currentStatus.isStale()) {
			currentHonPointMode = BHonPointMode.stale;
		} else if (currentStatus.isOverridden()) {
			currentHonPointMode = getPointModeForOverriddenPoint(hoa);
		} else if (currentStatus.isFault()) {
			currentHonPointMode = BHonPointMode.fault;
		} else if (currentStatus.isAlarm()) {
			currentHonPointMode = BHonPointMode.alarm;
		} else if (currentStatus.isUnackedAlarm()) {
			currentHonPointMode = BHonPointMode.unackedAlarm;
		} else {
			currentHonPointMode = BHonPointMode.auto;
		}

		return currentHonPointMode;
	}

	/**
	 * Depending on the HOA mode return the desired hon point mode.
	 *
	 * @param hoa HOA mode of the point.
	 */
	private static BHonPointMode getPointModeForOverriddenPoint(int hoa) {
		BHonPointMode mode;
		// HOA values 2 and 3 give manual, and every other value, including 1, gives overridden.
		if (hoa == 2 || hoa == 3) {
			mode = BHonPointMode.manual;
		} else if (hoa == 1) {
			mode = BHonPointMode.overridden;
		} else {
			mode = BHonPointMode.overridden;
		}
		return mode;
	}

	/**
	 * Checks on the status flags whether the point is overriden or not.
	 * The point counts as overriden when the overridden or the
	 * out of service status flag is set.
	 *
	 * @param bacnetStatusFlags BACnet status flags of the point.
	 */
	public boolean isOverriden(BBacnetBitString bacnetStatusFlags) {
		// 0 : in alarm
		// 1 : in fault
		// 2 : overridden
		// 3 : out of service
		if (bacnetStatusFlags.getBit(2) || bacnetStatusFlags.getBit(3)) {
			return true;
		} else {
			return false;
		}
	}


	/**
	 * This method would always try to notify the listener from its customer
	 * that the hon point mode changed for the hon point with the respective
	 * object identifier.
	 *
	 * @param honPointMode New mode of the hon point.
	 * @param objIdentifier Object identifier of the bacnet point.
	 */
	public void notifyPointModeListener(
			BHonPointMode honPointMode,
			BBacnetObjectIdentifier objIdentifier) {
		// Null input is ignored quietly and no listener is called.
		if (null == honPointMode || objIdentifier == null) {
			return;
		}

		// Any failure in the lookup or in the listener is caught and logged at finest level, so
		// callers never see an exception.
		try {
			// This repeats the lookup from BHonBacnetHelperUtil without the station check; outside
			// a station the exception is caught below.
			BServiceContainer serviceContainer =
					Sys.getStation().getServices();

			if (null == serviceContainer) {
				return;
			}

			BIHonBacnetHelperInterface[] arrObjInterfaces =
					serviceContainer.getChildren(BIHonBacnetHelperInterface.class);

			if (null == arrObjInterfaces) {
				return;
			}

			if (arrObjInterfaces.length > 0) {
				BIHonBacnetHelperInterface iHonBacnetHelperUtil =
						arrObjInterfaces[0];
				BIHonBacnetPointModeListener honPointModeListener =
						iHonBacnetHelperUtil.getPointModeListener();

				if (null == honPointModeListener) {
					return;
				}

				HonPointModeDao honPointModeDao =
						new HonPointModeDao(objIdentifier,
								honPointMode);
				honPointModeListener.pointModeChanged(honPointModeDao);
				logger.fine(
						() -> MessageFormat.format(
								"[HonBacnetPointModeUtil.notifyPointModeListener]"
										+ " point {0} mode {1}",
								objIdentifier,
								honPointMode));
			}
		} catch (Exception e) {
			logger.finest(
					"[HonBacnetPointModeUtil.notifyPointModeListener]"
							+ " HMIPointModeHandler could"
							+ " not be resolved " + e);
		}
	}

	public PropertyValue readPointMode(
			int propertyId, int arrayIndex, BHonPointMode bHonPointMode) {
		// The mode is encoded as its ordinal in an unsigned value, so reordering BHonPointMode
		// changes what clients read.
		return new NReadPropertyResult(
				propertyId, arrayIndex, 
				AsnUtil.toAsnUnsigned(bHonPointMode.getOrdinal()));
	}

	/**
	 * To Log customDescriptors.
	 */
	public static final Logger logger = 
			Logger.getLogger("honBacnetHelper.customDescriptor");

	/**
	 * Private constructor.
	 */
	private HonBacnetPointModeUtil() {
		/*
		 * The Utility class must not be instantiated.
		 */
	}

	private static final HonBacnetPointModeUtil UTIL =
			new HonBacnetPointModeUtil();
}
