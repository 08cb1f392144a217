package com.honeywell.honbacnethelper.util;

import com.honeywell.honbacnethelper.export.enums.BHonPointMode;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;

/**
 * HonPointModeDao carries a point mode change to the point mode listener:
 * the object identifier of the exported point and its new mode.
 *
 */
public class HonPointModeDao {
	/**
	 * Neither argument is checked. A null one prints as "null" in toString.
	 */
	public HonPointModeDao(BBacnetObjectIdentifier objectIdentifier,
			BHonPointMode pointMode) {
		this.objectIdentifier = objectIdentifier;
		this.pointMode = pointMode;
	}

	public BBacnetObjectIdentifier getObjectIdentifier() {
		return objectIdentifier;
	}

	public BHonPointMode getPointMode() {
		return pointMode;
	}

	@Override
	public String toString() {
		return objectIdentifier + " " + pointMode;
	}

	/**
	 * Both fields are final, so a listener may keep the object after the call.
	 */
	private final BBacnetObjectIdentifier objectIdentifier;
	private final BHonPointMode pointMode;
}
