package com.honeywell.honbacnethelper.export;

import com.honeywell.honbacnethelper.util.BHonBacnetHelperUtil;
import com.honeywell.honbacnethelper.util.BIHonBacnetHelperInterface;
import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.NErrorType;
import com.tridium.bacnet.datatypes.BSvoSubordinate;
import com.tridium.bacnet.stack.server.BBacnetExportFolder;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.logging.Logger;

import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.datatypes.BBacnetArray;
import javax.baja.bacnet.datatypes.BBacnetDeviceObjectReference;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.datatypes.BIBacnetDataType;
import javax.baja.bacnet.enums.BBacnetNodeType;
import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.bacnet.export.BIBacnetExportObject;
import javax.baja.bacnet.export.BLocalBacnetDevice;
import javax.baja.bacnet.io.AsnException;
import javax.baja.bacnet.io.AsnInput;
import javax.baja.bacnet.io.AsnOutput;
import javax.baja.bacnet.io.ErrorType;
import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.Property;
import javax.baja.sys.Subscriber;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BHonFastAccessList is an export folder representing a fast access list.
 *
 * 
 */
@NiagaraType
@NiagaraProperties({
                    // Subordinates of the fast access list, holding the object references
                    @NiagaraProperty (name = "subordinates",
                                        type = "BHonFastAccessListSubordinate",
                                        defaultValue = "new BHonFastAccessListSubordinate(BSvoSubordinate.TYPE)",
                                        override = true),
                    // Ord of the fast access list object in the station
                    @NiagaraProperty (name = "serviceFALOrd",
                                        type = "BOrd",
                                        defaultValue = "BOrd.NULL",
                                        flags = 5),

                  })
public class BHonFastAccessList extends BBacnetExportFolder implements BIBacnetDataType
{
    // The default holds an empty subordinate array of BSvoSubordinate elements; writes to
    // subordinate-list replace it with a new empty one before filling.
    public static final Property subordinates = newProperty(0, new BHonFastAccessListSubordinate(BSvoSubordinate.TYPE), null);

    // Flags value 5 is passed straight to newProperty; this value is resolved against the helper
    // interface component when the subordinate list is rewritten.
    public static final Property serviceFALOrd = newProperty(5, BOrd.NULL, null);

    /**
     * Holds the path to where the FastAccessList object is located in the station
     *
     */
    public BOrd getServiceFALOrd() { return (BOrd) get(serviceFALOrd); }

    public void setServiceFALOrd(BOrd v) { set(serviceFALOrd, v, null); }

    public Type getType() { return TYPE; }

    // --------------------------------------------------------------------------
    // The below section is needed to satisfy the BIBacnetDataType interface
    // --------------------------------------------------------------------------
    public static final Type TYPE = Sys.loadType(BHonFastAccessList.class);

    // Encodes this list as just its object identifier, so a reference to the list carries no
    // subordinate data.
    @Override
    public void writeAsn(AsnOutput out) 
    {
        out.writeObjectIdentifier(getObjectId());
    }
    // Decoding is a no-op; incoming values for this type leave the object unchanged.
    @Override
    public void readAsn(AsnInput in) throws AsnException
    {
    }

    /**
     * Handles writes to the object name, node type and subordinate list of the Fast Access List.
     *
     */
    @Override
    protected ErrorType writeProperty(int pId, int ndx, byte[] val, int pri) throws BacnetException
    {
        // The value bytes are rendered only when finest logging is enabled, since the message is
        // built lazily.
        logger.finest(()-> MessageFormat.format("[BHonFastAccessList.writeProperty]  pID [{0}], ndx [{1}], val [{2}], pri [{3}] ", pId, ndx, Arrays.toString(val), pri));
        
        // In order to write to this property, the FAL must be considered to be in-sync
        boolean falInSync = BHonBacnetHelperUtil.isFALInSync();
        
        // Every write handled here, including ones passed on to the superclass, is refused with
        // property / write-access-denied until the helper reports the list as in sync.
        if (!falInSync)
        {
            // property / write-access-denied
            return new NErrorType(2, 40);
        }

        AsnInputStream asnIn = new AsnInputStream(val);

        BLocalBacnetDevice local = BBacnetNetwork.localDevice();

        switch (pId)
        {
        
        // The objectName property is being written to; ensure that there are no other FALs objects that already have this name, if there are; return an error
            case 77: // object-name
                // A name equal to this list's own current name also counts as a duplicate, because
                // this list is among the parent's children.
                String objectName = asnIn.readCharacterString();
                
                boolean duplicateFALNames = false;
                
                BComplex parent = getParent();
                
                // When the parent is not a lists container no duplicate check runs and any name is
                // accepted.
                if( parent instanceof BHonFastAccessLists )
                {
                    final BHonFastAccessList[] fastAccessLists = ((BHonFastAccessLists) parent).getChildren(BHonFastAccessList.class);
                    
                    for( final BHonFastAccessList fastAccessList : fastAccessLists )
                    {
                        if( objectName.equals(fastAccessList.getObjectName()) )
                        {
                            duplicateFALNames = true;
                            
                            logger.info( () -> MessageFormat.format( "Duplicate Entry: FastAccessList {0} exists already!", fastAccessList.getObjectName()));
                            
                            break;
                        }
                            
                    }
                }
                
                // set the name if there are no duplicates
                if( false == duplicateFALNames ) 
                {
                    setObjectName(objectName);
                }
                // otherwise return an error that there was a problem writing to this property
                else
                {
                    // property / write-access-denied
                    return new NErrorType(2, 40);
                }
                
                break;
            // The enumerated value goes to BBacnetNodeType.make without a range check here.
            case 208: // node-type
                int nodeType = asnIn.readEnumerated();
                setNodeType(BBacnetNodeType.make(nodeType));
                break;
            // The below case allows for the writing of data to the subordinates array from a list of ASN.1 encoded BACnetObjectIdentifiers
            case 211: // subordinate-list
                // The old entries are discarded before decoding, so a write that fails part way
                // leaves only the entries added before the failure.
                setSubordinates(new BHonFastAccessListSubordinate(BSvoSubordinate.TYPE));

                // Since the subordinates are changing, the points in the station that are in the FAL need to have them cleared
                final BIHonBacnetHelperInterface honBacnetHelperInterface = BHonBacnetHelperUtil.getHonBacnetHelperInterface();
                
                if (null != honBacnetHelperInterface)
                {
                    try
                    {
                        final Subscriber falSubscriber = honBacnetHelperInterface.getFALSubscriber();

                        if ( null != falSubscriber )
                        {
                            // The new, still empty, subordinate array is subscribed before any
                            // entries are added.
                            falSubscriber.subscribe(getSubordinates());
                        }

                        // Get a handle to the fast access list object
                        BOrd serviceFALOrd = getServiceFALOrd();

                        if( !serviceFALOrd.isNull() )
                        {
                            // The ord is resolved relative to the helper component, so it must be
                            // valid from that base; a failure lands in the catch below and the
                            // write continues.
                            BObject object = serviceFALOrd.resolve( (BComponent)honBacnetHelperInterface ).get();

                            honBacnetHelperInterface.resetPointsInFAL(object);
                        }
                    }
                    catch( Exception e )
                    {
                        // Failures in subscribing or resetting are only logged and do not fail the
                        // write.
                        logger.finest(()-> "[BHonFastAccessList.writeProperty] resetPointsInFAL caught an exception: " + e.getMessage());
                    }
                }

                BBacnetObjectIdentifier oid = null;
                
                boolean errorCondition = false;
                
                // The loop ends at the first element that cannot be read as an object identifier,
                // which is also how the end of the encoded list is detected.
                do
                {
                    try
                    {
                    	// Read the next element from the FAL property
                    	oid = asnIn.readObjectIdentifier(1);
                    }
                    catch( Exception e)
                    {
                        // A decode error is treated the same as end of data, so trailing bytes
                        // after a bad element are ignored silently.
                        logger.finest(()-> "[BHonFastAccessList.writeProperty] readObjectIdentifier caught an exception: " + e.getMessage());
                        oid = null;
                    }
                    
                    if (oid != null)
                    {
                        logger.finest(MessageFormat.format("[BHonFastAccessList.writeProperty]  oid [{0}]", oid));
                        
                        try
                        {
                            // Check to see if the object associated with the entry, oid, is exported by this BACnet device
                            BIBacnetExportObject comp = local.lookupBacnetObject(oid);

                            if( null != comp )
                            {
                                // addEntry returns true for an entry already in the list, so a
                                // duplicate also makes the write report inconsistent-parameters.
                                errorCondition |= addEntry(local.getObjectId(), oid);
                            }
                            // object must exist locally; otherwise, flag an error
                            else
                            {
                                // An identifier not exported by the local device is skipped and
                                // makes the whole write report inconsistent-parameters, though
                                // valid entries stay added.
                                errorCondition = true;
                            }
                        }
                        catch( Exception e )
                        {
                            // A lookup exception skips the entry without setting the error flag.
                            logger.finest("[BHonFastAccessList.writeProperty] lookupBacnetObject caught an exception: " + e.getMessage());
                        }

                    }
                }
                while( oid != null );

                if( errorCondition )
                    // property / inconsistent-parameters
                    return new NErrorType(2, 7);
                
                // Returning null reports success without calling the superclass for this property.
                return null;

            default:
                break;
        }
        
        // Properties not handled above fall through to the standard export folder handling.
        return super.writeProperty(pId, ndx, val, pri);
    }

    /**
     * Add an entry to the FAL
     *
     */
    public boolean addEntry(BBacnetObjectIdentifier deviceId, BBacnetObjectIdentifier objectId) 
    {
        BBacnetArray falSubordinates = getSubordinates();
        
        // if the object associated with the entry is already in the FAL, do nothing
        BSvoSubordinate[] entries = falSubordinates.getChildren(BSvoSubordinate.class);
        
        BSvoSubordinate newEntry = make(deviceId, objectId);
        
        // equivalent() allows one to check for "equality" based on content (in this case having the same device oid and object oid)
        boolean duplicate = Arrays.asList(entries).stream().anyMatch( entry -> entry.equivalent(newEntry));
        
        // If the newEntry isn't a duplicate, add it
        if( false == duplicate )
        {
            // append to the subordinates field
            falSubordinates.addElement(newEntry);
            // Returns false when the entry was added and true when an equivalent entry already
            // existed.
            return false;
        }
        
        return true;
    }
    
    /**
     * Remove an entry from the FAL
     *
     */
    public void removeEntry(BBacnetObjectIdentifier objectId) 
    {
        // The cast assumes the subordinates property still holds the Honeywell subclass, which
        // writeProperty always sets.
        BHonFastAccessListSubordinate falSubordinates = (BHonFastAccessListSubordinate)getSubordinates();
        
        BSvoSubordinate[] entries = falSubordinates.getChildren(BSvoSubordinate.class);
        
        // Indexes come from a snapshot taken before deletion; if an earlier match is deleted and
        // the array compacts, later indexes may no longer line up with the live array.
        for(int i=0; i<entries.length; i++ ) 
        {
            if(entries[i].getReference().getObjectId().equals(objectId))
            {
                falSubordinates.deleteFalEntry(BInteger.make(i));
            }
        } 
    }

    protected void removeAllElements()
    {
        BHonFastAccessListSubordinate falSubordinates = (BHonFastAccessListSubordinate)getSubordinates();

        falSubordinates.removeAllElements();
    }

    // Builds a list with node type collection; instance number, for example 3, gives identifier
    // (29, 3).
    public static BHonFastAccessList make(String name, int instanceNumber)
    {
        BHonFastAccessList fal = new BHonFastAccessList();
        fal.setObjectName(name);
        fal.setNodeType(BBacnetNodeType.collection);
        // object type 29: structured-view
        fal.setObjectId(BBacnetObjectIdentifier.make(BBacnetObjectType.STRUCTURED_VIEW, instanceNumber));
        return fal;
    }

    // The subordinate is given an empty annotation string.
    public static BSvoSubordinate make(BBacnetObjectIdentifier deviceId, BBacnetObjectIdentifier objectId)
    {
        BBacnetDeviceObjectReference deviceObjectReference = new BBacnetDeviceObjectReference(deviceId, objectId);

        return new BSvoSubordinate(deviceObjectReference, "");
    }

    /**
     * Iterate through the fast access list and determine if the objectId provided is in the list
     */
    public boolean isObjectIdExported( final BBacnetObjectIdentifier objectId )
    {
        BBacnetArray falSubordinates = getSubordinates();
        
        BSvoSubordinate[] entries = falSubordinates.getChildren(BSvoSubordinate.class);
        
        // Only the object identifier is compared; the device part of the reference is ignored,
        // unlike addEntry's duplicate check.
        return Arrays.asList(entries).stream().anyMatch( entry -> entry.getReference().getObjectId().equals(objectId));
    }

    
/** Logger Instance */
private static final Logger logger       = Logger.getLogger("honBacnet.FastAccessList");
}
