package com.honeywell.honbacnethelper.util;

import javax.baja.bacnet.export.BOutOfServiceExt;
import javax.baja.control.BControlPoint;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatusValue;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BHonOutOfServiceExt sets the overridden status from the out of service
 * flag, unless the parent point's override value is already overridden.
 *
 */
@NiagaraType
public class BHonOutOfServiceExt extends BOutOfServiceExt {
	
	/**
	 * Get the type for this class.
	 */
	@Override
	public Type getType() {
		return TYPE;
	}

	public static final Type TYPE =
			Sys.loadType(BHonOutOfServiceExt.class);

	@Override
	public void onExecute(BStatusValue point, Context cx) {
		// The base class runs first; its overridden status may then be replaced below.
		super.onExecute(point, cx);
		if (!(getParentPoint() instanceof BControlPoint)) {
			return;
		}

		BControlPoint parentPoint = (BControlPoint) getParentPoint();
		// An active override on the parent point takes precedence and is left unchanged.
		if ((parentPoint.get(OVERRIDE_VALUE) instanceof BStatusValue)) {
			BStatusValue pointOverrideValue = 
				(BStatusValue) parentPoint.get(OVERRIDE_VALUE);
			if (pointOverrideValue.getStatus().isOverridden()) {
				return;
			}
		}

		// Otherwise the overridden status follows the out of service flag, set or cleared.
		point.setStatusOverridden(getOutOfService());
	}

	private static final String OVERRIDE_VALUE = "overrideValue";
}
