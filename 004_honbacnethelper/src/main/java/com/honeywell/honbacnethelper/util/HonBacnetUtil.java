package com.honeywell.honbacnethelper.util;

import com.honeywell.honbacnethelper.export.BIHonBacnetCustomDescriptor;
import com.tridium.bacnet.asn.AsnOutputStream;
import com.tridium.bacnet.asn.AsnUtil;
import com.tridium.bacnet.asn.NErrorType;
import com.tridium.bacnet.asn.NReadPropertyResult;

import java.util.logging.Logger;

import javax.baja.bacnet.io.PropertyValue;
import javax.baja.control.BControlPoint;
import javax.baja.control.BIWritablePoint;
import javax.baja.control.enums.BPriorityLevel;
import javax.baja.naming.SlotPath;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.Property;

/**
 * HonBacnetUtil provides the helpers shared by the custom descriptors:
 * the description slot, the local copy of the station's override value
 * and the state text of multi-state objects.
 *
 */
public class HonBacnetUtil {
	/**
	 * Getting instance of HonBacnetUtil.
	 *
	 * @return Instance of HonBacnetUtil.
	 */
	public static HonBacnetUtil getInstance() {
		// The class has no instance fields, so one shared instance serves every descriptor.
		return UTIL;
	}

	/**
	 * Fills an empty description slot of the descriptor with the display
	 * name of its source point. A description already set, e.g. written
	 * over BACnet, is kept.
	 */
	public void updateDescriptionSlot(BComponent descriptor, Property description, BControlPoint point) {
		// A null point leaves the slot alone. Only an empty description is filled, so later
		// renames of the point do not replace text set earlier.
		if (null == point || !descriptor.getString(description).isEmpty()) {
			return;
		}
		// Unescaped, so characters escaped in the slot name go out as themselves.
		descriptor.setString(description, SlotPath.unescape(point.getDisplayName(null)), null);
	}

	/**
	 * Keeps the descriptor's local copy of the station's override value: the
	 * value at the point's override level (8) that was not written over
	 * BACnet. A station override is copied; when the level is released, the
	 * copy becomes a null status value.
	 */
	public void handleStatusChangedForWritableDescriptors(BControlPoint sourcePoint,
			BIHonBacnetCustomDescriptor descriptor) {
		// Only writable points have priority inputs to take an override from.
		if (!(sourcePoint instanceof BIWritablePoint)) {
			return;
		}
		BStatusValue overrideValue =
				((BIWritablePoint) sourcePoint).getInStatusValue(BPriorityLevel.level_8);
		BStatusValue bacnetValue = descriptor.getBacnetValueInSlot(BACNET_OVERRIDE_SLOT);
		BStatusValue backedUp = descriptor.getBackedUpValueFromStation();

		// The level holds a value. It becomes the local copy unless it came over BACnet or is
		// already copied.
		if (!overrideValue.getStatus().isNull()) {
			// A value BACnet wrote at level 8 is not the station's override.
			if (null != bacnetValue && sameValue(bacnetValue, overrideValue)) {
				return;
			}
			// Copying only on a change keeps repeated status events from rewriting and re-logging
			// the same override. A deep copy keeps the descriptor's value apart from the point's
			// slot.
			if (null == backedUp || !sameValue(backedUp, overrideValue)) {
				descriptor.updateStatusValueLocalCopyAndLog(
						(BStatusValue) overrideValue.newCopy(true), sourcePoint);
			}
		} else if (null != backedUp && !backedUp.getStatus().isNull()) {
			// The level is released. The null status value is written only once, while the backup
			// still holds a value.
			descriptor.updateStatusValueLocalCopyAndLog(
					descriptor.getNullStatusValueToBeUpdated(), sourcePoint);
		}
	}

	/**
	 * Compares the null flag and the value only. Other status bits are ignored.
	 */
	private static boolean sameValue(BStatusValue a, BStatusValue b) {
		return a.getStatus().isNull() == b.getStatus().isNull()
				&& a.getValueValue().equivalent(b.getValueValue());
	}

	/**
	 * Answers Number_Of_States (74) and State_Text (110) of a multi-state
	 * object from the range of its point so that they keep to the standard:
	 * the states are 1 to the highest ordinal of the range, and a state with
	 * no ordinal in the range gets its number as text. Returns null for other
	 * properties and for points without such a range, which the descriptor
	 * then answers itself.
	 */
	public static PropertyValue readPropertyStateTextWorkaround(int pId, int ndx, BControlPoint point) {
		if ((pId != NUMBER_OF_STATES && pId != STATE_TEXT) || null == point) {
			return null;
		}
		BEnumRange range = getRange(point);
		int states = 0;
		// The state count is the highest ordinal, not the number of ordinals. For the range {1, 2,
		// 4} that is 4 states, and state 3 goes out as "3".
		for (int ordinal : range.getOrdinals()) {
			states = Math.max(states, ordinal);
		}
		// A range with no ordinal above 0 has nothing to answer. The descriptor then replies
		// itself.
		if (states < 1) {
			return null;
		}
		if (pId == NUMBER_OF_STATES) {
			// Number_Of_States is not an array, so any index fails.
			if (ndx >= 0) {
				// error class property, error code property is not an array
				return new NReadPropertyResult(pId, ndx, new NErrorType(2, 50));
			}
			return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnUnsigned(states));
		}
		// Index 0 of a BACnet array is its length.
		if (ndx == 0) {
			return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnUnsigned(states));
		}
		if (ndx > states) {
			// error class property, error code invalid-array-index
			return new NReadPropertyResult(pId, ndx, new NErrorType(2, 42));
		}
		AsnOutputStream out = new AsnOutputStream();
		for (int state = 1; state <= states; state++) {
			// A negative index, -1 in reads of a whole property, writes every state in order.
			if (ndx < 0 || ndx == state) {
				out.writeCharacterString(range.getDisplayTag(state, null));
			}
		}
		return new NReadPropertyResult(pId, ndx, out.toByteArray());
	}

	/**
	 * The range facet wins over the range of the current value's enum. A point with neither falls
	 * back to the default range.
	 */
	private static BEnumRange getRange(BControlPoint point) {
		Object range = point.getFacets().get("range");
		if (range instanceof BEnumRange) {
			return (BEnumRange) range;
		}
		Object value = point.getOutStatusValue().getValueValue();
		return value instanceof BEnum ? ((BEnum) value).getRange() : BEnumRange.DEFAULT;
	}

	/**
	 * To Log the custom descriptors.
	 */
	public static final Logger LOG =
			Logger.getLogger("honBacnetHelper.customDescriptor");

	/**
	 * Standard BACnet property identifiers.
	 */
	private static final int NUMBER_OF_STATES = 74;
	private static final int STATE_TEXT = 110;

	/**
	 * The descriptor slot holding what BACnet wrote at the override level.
	 */
	private static final String BACNET_OVERRIDE_SLOT = "bacnetValueIn8";

	/**
	 * Private constructor.
	 */
	private HonBacnetUtil() {
		/*
		 * The Utility class must not be instantiated.
		 */
	}

	/**
	 * Built eagerly at class load, so getInstance never returns null.
	 */
	private static final HonBacnetUtil UTIL = new HonBacnetUtil();
}
