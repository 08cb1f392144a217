/*
 * Handles requests to create structured-view objects, which it builds as BHonFastAccessList
 * instances. The one-argument createObject only builds and names a descriptor. The two-argument
 * path needs a BHonDeviceExtDescriptor in the local export table. It then writes each initial
 * value through writeInitialValue. Last, it appends the new list to the first extension's
 * fast-access lists, but only while that array is below the limit from BHonBacnetHelperUtil and no
 * existing list has the same object name. Any failed check returns null rather than an object.
 */
package com.honeywell.honbacnethelper.util;

import com.honeywell.honbacnethelper.IgnoreAllChangesContext;
import com.honeywell.honbacnethelper.export.BHonDeviceExtDescriptor;
import com.honeywell.honbacnethelper.export.BHonFastAccessList;
import com.tridium.bacnet.asn.NBacnetPropertyValue;
import com.tridium.bacnet.stack.server.BBacnetExportTable;
import com.tridium.bacnet.stack.server.object.BBacnetObjectCreator;

import java.text.MessageFormat;
import java.util.logging.Logger;

import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.datatypes.BBacnetArray;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.bacnet.export.BIBacnetExportObject;
import javax.baja.bacnet.export.BLocalBacnetDevice;
import javax.baja.bacnet.io.ErrorType;
import javax.baja.bacnet.io.PropertyValue;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.Array;
import javax.baja.sys.BValue;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
public class BFastAccessListCreator extends BBacnetObjectCreator {

    @Override
    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BFastAccessListCreator.class);

    /**
     * Logger instance for logging messages at various logging levels.
     */
    private static final Logger logger = Logger.getLogger("honBacnet.FastAccessList");

    /**
     * Property ids returned by getSupportedInitialValue; the list here currently holds the same
     * ids as SUPPORTED_PROPERTY.
     */
    private static int[] SUPPORTED_INITIAL_PROPERTY = new int[]{
            29,
            28,     // Description
            75,     // Object_Identifier
            77,     // Object_Name
            79,     // Object_Type
            207,
            208,
            210,
            211,
            168,
            371,    // Property_List
    };

    /**
     * Property ids returned by getSupportedProperty.
     */
    private static int[] SUPPORTED_PROPERTY = new int[]{
            29,
            28,     // Description
            75,     // Object_Identifier
            77,     // Object_Name
            79,     // Object_Type
            207,
            208,
            210,
            211,
            168,
            371,    // Property_List
    };

    /**
     * Accepts only the STRUCTURED_VIEW object type.
     */
    public boolean isObjectTypeSupported(int objectType) {
        logger.fine(() -> MessageFormat.format("[BFastAccessListCreator.isObjectTypeSupported] objectType",objectType));
        return objectType == BBacnetObjectType.STRUCTURED_VIEW;
    }


    /**
     * Builds and names a descriptor but does not add it anywhere; an oid with instance 5 gets the
     * name "Fal_5".
     */
    public BIBacnetExportObject createObject(BBacnetObjectIdentifier oid) {
        logger.fine(() -> MessageFormat.format("[BFastAccessListCreator.createObject] oid",oid));
        BIBacnetExportObject descriptor = new BHonFastAccessList();
        descriptor.setObjectId(oid);
        descriptor.setObjectName("Fal_" + oid.getInstanceNumber());
        return descriptor;
    }


    /**
     * Copies the raw encoded bytes and the property id into an NBacnetPropertyValue and hands it
     * to the descriptor's writeProperty; the ErrorType from that call is returned unchanged.
     */
    public ErrorType writeInitialValue(BIBacnetExportObject exportDescriptor, PropertyValue propertyValue) throws BacnetException {
        logger.fine(() -> "[BFastAccessListCreator.writeInitialValue] propertyValue: " + propertyValue);
        byte[] pv = propertyValue.getPropertyValue();
        int pId = propertyValue.getPropertyId();
        return exportDescriptor.writeProperty(new NBacnetPropertyValue(pId, pv));
    }

    @Override
    public ErrorType exportObject(BBacnetExportTable table, BIBacnetExportObject exportDescriptor) {
        logger.fine("[BFastAccessListCreator.exportObject]");
        // Puts nothing into the table and returns null.
        return null;
    }

    @Override
    protected int[] getSupportedInitialValue() {
        logger.fine("[BFastAccessListCreator.getSupportedInitialValue]");
        return SUPPORTED_INITIAL_PROPERTY;
    }


    @Override
    protected int[] getSupportedProperty() {
        logger.fine("[BFastAccessListCreator.getSupportedProperty]");
        return SUPPORTED_PROPERTY;
    }

    /**
     * Only logs; the two-argument createObject calls it after the new list has been added.
     */
    @Override
    public void postProcess(BIBacnetExportObject descriptor) {
        logger.fine("[BFastAccessListCreator.postProcess]");
    }

    /**
     * Create a new Object from writeProperty object_Identifier write msg: Oid,device object Obj,and new prop value
     *
     * @param oid                        oid
     * @param initialValues initialValue
     * @return object descriptor
     */
    @Override
    public BIBacnetExportObject createObject(BBacnetObjectIdentifier oid, Array<PropertyValue> initialValues) {
        logger.fine("[BFastAccessListCreator.createObject]");

        // Returns null before anything is built if the export table has no device extension or if
        // reading it throws.
        BHonDeviceExtDescriptor<?, ?>[] deviceExtDescriptorArray = null;
        try {
            BLocalBacnetDevice local = BBacnetNetwork.localDevice();
            deviceExtDescriptorArray = (BHonDeviceExtDescriptor<?, ?>[]) local.getExportTable().getChildren(
                    BHonDeviceExtDescriptor.class);
            if (null == deviceExtDescriptorArray || deviceExtDescriptorArray.length <= 0) {
                return null;
            }
        } catch (Exception e) {
            return null;
        }

        // Create Object
        BIBacnetExportObject exportObject = new BHonFastAccessList();
        // Unlike the one-argument overload, this sets no "Fal_" name, so the duplicate check below
        // compares whatever name the initial-value writes leave on the object.
        exportObject.setObjectId(oid);

        // Write default value
        for (int i = 0; i < initialValues.size(); i++) {
            PropertyValue pv = initialValues.get(i);
            // One unsupported property id rejects the whole request with null, even after earlier
            // values were written. A write that throws, by contrast, is only logged, and the loop
            // goes on.
            if (!checkProperties(pv.getPropertyId()) || !isInitialValueSupported(pv.getPropertyId())) {
                return null;
            }

            try {
                writeInitialValue(exportObject, pv);
            }
            catch (Exception e) {
                logger.warning(() -> MessageFormat.format("[BFastAccessListCreator.createObject] failed creating new object {0}",e));
            }

        }

        // Only the first device extension found receives the new list.
        BHonDeviceExtDescriptor<?, ?> deviceExtDescriptor = deviceExtDescriptorArray[0];
        BHonFastAccessList[] fastAccessLists = (BHonFastAccessList[]) deviceExtDescriptor.getFastAccessLists().getChildren(
                BHonFastAccessList.class);
        int maxfalSupported = BHonBacnetHelperUtil.getMAXFALSupported();
        // With a limit of 4, an array of 3 lists allows one more and an array of 4 rejects it, so
        // this path never pushes the count past the limit.
        if (fastAccessLists.length < maxfalSupported) {
            boolean ok = true;
            for (BHonFastAccessList fastAccessList : fastAccessLists) {
                // Names are compared with equals, so two names that differ only in case count as
                // distinct.
                if (exportObject.getObjectName().equals(fastAccessList.getObjectName())) {
                    ok = false;
                    logger.info(MessageFormat.format("Duplicate Entry: FastAccessList {0} exists already!", fastAccessList.getObjectName()));
                    break;
                }
            }

            if (ok) {
                // The object is added through the array's addElement action, with an
                // IgnoreAllChangesContext passed as the context.
                deviceExtDescriptor.getFastAccessLists().invoke(BBacnetArray.addElement, (BValue) exportObject, new IgnoreAllChangesContext());
                postProcess(exportObject);

                return exportObject;
            } else {
                return null;
            }
        } else {
            logger.info(() -> MessageFormat.format("FastAccessList limit {0} exceeded",maxfalSupported));
            return null;
        }
    }
}
