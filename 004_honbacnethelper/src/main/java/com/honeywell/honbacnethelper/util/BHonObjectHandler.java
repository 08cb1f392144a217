package com.honeywell.honbacnethelper.util;

import com.tridium.bacnet.services.BacnetServicePrimitive;
import com.tridium.bacnet.services.confirmed.CreateObjectAck;
import com.tridium.bacnet.services.confirmed.CreateObjectRequest;
import com.tridium.bacnet.stack.server.object.BBacnetObjectCreator;
import com.tridium.bacnet.stack.server.object.BObjectHandler;

import java.util.logging.Logger;

import javax.baja.bacnet.datatypes.BBacnetAddress;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.enums.BBacnetErrorClass;
import javax.baja.bacnet.enums.BBacnetErrorCode;
import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.bacnet.export.BIBacnetExportObject;
import javax.baja.bacnet.export.BacnetDescriptorUtil;
import javax.baja.bacnet.io.ErrorType;
import javax.baja.bacnet.io.PropertyValue;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.Array;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Customer of this module may add the implementation of FastAccessList
 * ObjectCreator through configuring the
 * ObjectCreator's name FastAccessListCreator.
 * Create-object requests for Fast Access List objects are handled
 * by that creator.
 *
 */
@NiagaraType
public class BHonObjectHandler extends BObjectHandler {
	
	/**
	 * Get the type for this class.
	 */
	@Override
	public Type getType() {
		return TYPE;
	}

	public static final Type TYPE =
			Sys.loadType(BHonObjectHandler.class);

	@Override
	public BacnetServicePrimitive receiveRequest(
			int serviceChoice, BacnetServicePrimitive request,
			BBacnetAddress sourceAddress) {
		BacnetServicePrimitive result = null;
		// 10: CreateObject service
		if (serviceChoice == 10) {
			int objectType =
					((CreateObjectRequest) request).getObjectType();
			BBacnetObjectIdentifier objectId =
					((CreateObjectRequest) request).getObjectId();

			// An object type of -1 means the request carried an object identifier instead of a
			// type.
			if (objectType == -1) {
				if (objectId == null) {
					result = error(BBacnetErrorClass.object,
							BBacnetErrorCode.valueOutOfRange, 0);
					return result;
				}

				objectType = objectId.getObjectType();
			}
			// Structured view (29): Fast Access List object type
			if (objectType != BBacnetObjectType.STRUCTURED_VIEW) {
				return super.receiveRequest(serviceChoice,
						request, sourceAddress);
			}
			// Only Fast Access List requests arrive here.
			result = processCreateObjectRequest(sourceAddress,
				(CreateObjectRequest) request);
		} else {
			result = super.receiveRequest(serviceChoice,
					request, sourceAddress);
		}
		return result;
	}

	private BacnetServicePrimitive processCreateObjectRequest(
			BBacnetAddress address, CreateObjectRequest request) {
		// Without a helper implementation in the service container the lists count as in sync, as
		// the default implementation reports.
		boolean isInSyncResponse = BHonBacnetHelperUtil.isFALInSync();
		if (!isInSyncResponse) {
			return error(BBacnetErrorClass.object,
					BBacnetErrorCode.writeAccessDenied, 0);
		}

		int objectType = request.getObjectType();
		BBacnetObjectIdentifier objectId = request.getObjectId();

		if (objectType == -1) {
			if (objectId == null) {
				return error(BBacnetErrorClass.object,
						BBacnetErrorCode.valueOutOfRange, 0);
			}
			objectType = objectId.getObjectType();
		}

		// With only a type given, the next free identifier of that type is allocated.
		if (objectId == null && objectType > -1) {
			objectId = BacnetDescriptorUtil.nextObjectIdentifier(objectType);
		}

		// The creator is found by the slot name FastAccessListCreator and must be a
		// BFastAccessListCreator, or the cast below fails.
		BBacnetObjectCreator creator =
			(BBacnetObjectCreator) get("FastAccessListCreator");

		// Checked before creating, so an existing identifier is rejected without side effects.
		if (this.objectIdExists(objectId)) {
			return error(BBacnetErrorClass.object,
					BBacnetErrorCode.objectIdentifierAlreadyExists, 0);
		}

		/*
		 * Allow the creator to process the export object.
		 */
		Array<PropertyValue> initVals =
				request.getListOfInitialValues();
		BIBacnetExportObject exportObj =
			((BFastAccessListCreator) creator).createObject(objectId,
				initVals);
		// A creator that returns null is reported as write access denied on the property.
		if (null == exportObj) {
			return error(BBacnetErrorClass.property,
					BBacnetErrorCode.writeAccessDenied, 0);
		}
		
		/*
		 * Export the created object into the export table.
		 */
		ErrorType err =
			creator.exportObject(BacnetDescriptorUtil.exportTable(), exportObj);
		// An export failure is returned as is, and no acknowledgement is sent.
		if (err != null) {
			return error(err, 0);
		}

		return new CreateObjectAck(objectId);
	}

	/**
	 * Does an export set contain an object with the instance found in 
	 * the object identifier value?
	 *
	 * @param objectId object identifier to look up.
	 */
	private boolean objectIdExists(BBacnetObjectIdentifier objectId) {
		return BacnetDescriptorUtil.exportTable().byObjectId(objectId) != null;
	}

	private static final Logger logger = Logger.getLogger("honBacnet.FastAccessList");
}
