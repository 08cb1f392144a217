/*
 * Builds a schedule state text array and encodes it for BACnet read-property replies.
 * makeScheduleStateText pairs day numbers with texts into a one-based array, and
 * readScheduleStateText writes the whole array or one element through a shared output stream.
 */
package com.honeywell.honbacnethelper.util;

import com.honeywell.honbacnethelper.export.datatypes.BHonBacnetScheduleStateText;
import com.tridium.bacnet.asn.AsnOutputStream;
import com.tridium.bacnet.asn.NErrorType;
import com.tridium.bacnet.asn.NReadPropertyResult;

import javax.baja.bacnet.datatypes.BBacnetArray;
import javax.baja.bacnet.io.PropertyValue;

public class HonBacnetScheduleUtil {
	public static boolean isBacnetArray(int propId) {
		switch (propId) {
		case 38:
		case 123:
		case 371:
		case SCHEDULE_STATE_TEXT:
			return true;
		}
		return false;
	}

	public static final int SCHEDULE_TYPE = 1107;
	public static final int SCHEDULE_STATE_TEXT = 1108;

	/**
	 * Returns null if either array is null or empty, or if their lengths differ; for example, days
	 * {1, 2} with txts {"a"} gives null.
	 */
	public static BBacnetArray makeScheduleStateText(int[] days, String[] txts) {
		BBacnetArray arr = null;
		
		if (null == days || null == txts) {
			return arr;
		}
		
		if (days.length <= 0 || txts.length <= 0) { 
			return arr;
		}
		
		if (days.length != txts.length) {
			return arr;
		}

		arr = new BBacnetArray(
			BHonBacnetScheduleStateText.TYPE, days.length);
		for (int i = 0; i < txts.length; i++) {
			BHonBacnetScheduleStateText txt = 
					new BHonBacnetScheduleStateText(days[i], txts[i]);
			// Array elements are numbered from 1, so days[0] and txts[0] become element 1.
			arr.setElement(i + 1, txt);
		}
		
		return arr;
	}
	
	public static PropertyValue readScheduleStateText(
			BBacnetArray scheduleStateTextArray,
			int arrayIndex, AsnOutputStream out) {
		// Locking the caller's stream keeps concurrent reads from interleaving reset, write and
		// toByteArray on the same buffer.
		synchronized (out) {
			out.reset();
			
			switch(arrayIndex) {
			// -1: whole array requested
			case -1 :
				scheduleStateTextArray.writeAsn(out);
				return new NReadPropertyResult(
					SCHEDULE_STATE_TEXT,
					arrayIndex, out.toByteArray());
				
			// Only indices 1 to 3 are served; any other index, including 0, gets the error at the
			// end.
			case 1 :
			case 2 :
			case 3 :
				if (!(scheduleStateTextArray.getElement(arrayIndex) instanceof BHonBacnetScheduleStateText)) {
					// error class property, error code invalid-array-index
					return new NReadPropertyResult(
						SCHEDULE_STATE_TEXT, arrayIndex, 
						new NErrorType(2, 42));
				}
				
				BHonBacnetScheduleStateText txt = 
						(BHonBacnetScheduleStateText) 
						scheduleStateTextArray.getElement(arrayIndex);
				txt.writeAsn(out);
				
				return new NReadPropertyResult(
					SCHEDULE_STATE_TEXT, arrayIndex, 
					out.toByteArray());
			}

			// error class property, error code invalid-array-index
			return new NReadPropertyResult(
					SCHEDULE_STATE_TEXT, arrayIndex, 
					new NErrorType(2, 42));
		}
	}
}
