/*
 * Deletes structured-view objects that are stored as fast access lists. Deletion is refused with
 * an object-class writeAccessDenied error unless BHonBacnetHelperUtil reports the lists as in
 * sync. Otherwise every BHonDeviceExtDescriptor in the local export table is searched for a list
 * whose object id equals the requested oid. The first match in each extension is removed through
 * the array's deleteEntry action.
 */
package com.honeywell.honbacnethelper.util;

import com.honeywell.honbacnethelper.export.BHonDeviceExtDescriptor;
import com.honeywell.honbacnethelper.export.BHonFastAccessList;
import com.honeywell.honbacnethelper.export.BHonFastAccessLists;
import com.tridium.bacnet.asn.NErrorType;
import com.tridium.bacnet.stack.server.BBacnetExportTable;
import com.tridium.bacnet.stack.server.object.BBacnetObjectDeletor;

import java.text.MessageFormat;
import java.util.logging.Logger;

import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.enums.BBacnetErrorClass;
import javax.baja.bacnet.enums.BBacnetErrorCode;
import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.bacnet.export.BIBacnetExportObject;
import javax.baja.bacnet.export.BLocalBacnetDevice;
import javax.baja.bacnet.io.ErrorType;
import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BInteger;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
public class BFastAccessListDeletor extends BBacnetObjectDeletor {
    @Override
    public Type getType() {
        return TYPE;
    }

    @SuppressWarnings("unused")
    public static final Type TYPE = Sys.loadType(BFastAccessListDeletor.class);

    /**
     * Logger instance for logging messages at various logging levels.
     */
    private static final Logger logger = Logger.getLogger("honBacnet.FastAccessList");

    @Override
    public boolean isObjectTypeSupported(int objectType) {
        return objectType == BBacnetObjectType.STRUCTURED_VIEW;
    }

    @Override
    public BOrd getRemoteExtensionToDelete(BIBacnetExportObject desc) {
        // Returns BOrd.DEFAULT whatever descriptor is passed.
        return BOrd.DEFAULT;
    }

    @Override
    public ErrorType deleteObject(BBacnetObjectIdentifier oid, BBacnetExportTable exportTable) {
        // This check comes before any lookup, so an out-of-sync state leaves every list untouched.
        boolean inSync = BHonBacnetHelperUtil.isFALInSync();
        if (!inSync){
            return new NErrorType(BBacnetErrorClass.object.getOrdinal(), BBacnetErrorCode.writeAccessDenied.getOrdinal());
        }

        logger.finest(() -> MessageFormat.format("[BFastAccessListDeletor.deleteObject] oid = [{0}] exportTable = [{1}]", oid, exportTable));

        BLocalBacnetDevice local = BBacnetNetwork.localDevice();
        BHonDeviceExtDescriptor<?, ?>[] deviceExts = (BHonDeviceExtDescriptor<?, ?>[]) local.getExportTable().getChildren(
                BHonDeviceExtDescriptor.class);

        // All extensions are scanned, not only the first, so a matching list in each of them is
        // removed.
        for (BHonDeviceExtDescriptor<?, ?> deviceExt : deviceExts) {
            BHonFastAccessLists fastAccessLists = deviceExt.getFastAccessLists();
            int index = -1;
            // Need to subtract 1 from index since for loop starts at 1
            for (int i = 1; i <= fastAccessLists.getSize(); i++) {
                logger.finest(MessageFormat.format("[BFastAccessListDeletor.deleteObject] element = [{0}] ", fastAccessLists.getElement(i)));
                BHonFastAccessList fastAccessList = (BHonFastAccessList) fastAccessLists.getElement(i);

                // Null elements are skipped, so gaps in the array cannot match.
                if (fastAccessList != null && ((fastAccessList.getObjectId().equals(oid)))) {
                    logger.finest(() -> MessageFormat.format("[BFastAccessListDeletor.deleteObject] fastAccessList.getObjectId() = [{0}] oid = [{1}]", fastAccessList.getObjectId(), oid));
                    // getElement is called with 1-based positions, while doDeleteEntry passes its
                    // index through elementName, which adds 1. A match at i = 3 gives index 2,
                    // which removes "element3".
                    index = i - 1;
                    break;
                }
            }

            if (index != -1) {
                logger.finest(MessageFormat.format("[BFastAccessListDeletor.deleteObject] This element should be removed: [{0}]", index));

                try {
                    logger.finest(() -> MessageFormat.format("[BFastAccessListDeletor.deleteObject] Elements before remove [{0}]", fastAccessLists.getSize()));
                    // loadSlots and the component-space sync follow the removal. An exception from
                    // any of the three steps is only logged, and the method still returns null.
                    fastAccessLists.deleteEntry(BInteger.make(index));
                    fastAccessLists.loadSlots();
                    fastAccessLists.getComponentSpace().sync();
                    logger.finest(() -> MessageFormat.format("[BFastAccessListDeletor.deleteObject] Elements after remove [{0}]", fastAccessLists.getSize()));
                } catch (Exception e) {
                    logger.warning(() -> MessageFormat.format("[BFastAccessListDeletor.deleteObject] Exception: [{0}]", e));
                }
            }
        }
        // Returns null both when a list was removed and when no list matched.
        return null;
    }
}
