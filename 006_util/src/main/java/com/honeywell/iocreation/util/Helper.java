package com.honeywell.iocreation.util;

import com.honeywell.iocreation.point.BRefBooleanPoint;
import com.honeywell.iocreation.point.BRefBooleanWritable;
import com.honeywell.iocreation.point.BRefEnumPoint;
import com.honeywell.iocreation.point.BRefEnumWritable;
import com.honeywell.iocreation.point.BRefNumericPoint;
import com.honeywell.iocreation.point.BRefNumericWritable;
import com.honeywell.iocreation.point.BReferencePoint;
import com.honeywell.iocreation.point.onboardio.BOnboardIORefBooleanPoint;
import com.honeywell.iocreation.point.onboardio.BOnboardIORefBooleanWritable;
import com.honeywell.iocreation.point.onboardio.BOnboardIORefNumericPoint;
import com.honeywell.iocreation.point.onboardio.BOnboardIORefNumericWritable;
import com.honeywell.iocreation.point.panelbus.BPanelbusRefBooleanPoint;
import com.honeywell.iocreation.point.panelbus.BPanelbusRefBooleanWritable;
import com.honeywell.iocreation.point.panelbus.BPanelbusRefNumericPoint;
import com.honeywell.iocreation.point.panelbus.BPanelbusRefNumericWritable;
import com.honeywell.onboardio.point.BOnboardIOBooleanPoint;
import com.honeywell.onboardio.point.BOnboardIOBooleanWritable;
import com.honeywell.onboardio.point.BOnboardIONumericPoint;
import com.honeywell.onboardio.point.BOnboardIONumericWritable;
import com.honeywell.panelbus.point.BPanelbusBooleanPoint;
import com.honeywell.panelbus.point.BPanelbusBooleanWritable;
import com.honeywell.panelbus.point.BPanelbusNumericPoint;
import com.honeywell.panelbus.point.BPanelbusNumericWritable;

import javax.baja.control.BControlPoint;
import javax.baja.driver.BDriverContainer;
import javax.baja.license.Feature;
import javax.baja.license.FeatureNotLicensedException;
import javax.baja.naming.BOrd;
import javax.baja.naming.UnresolvedException;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BLink;
import javax.baja.sys.BObject;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;

/**
 * This class is a collection of general helper methods.
 *
 */
public class Helper
{
	/**
	 * Checks the parents of the given component for the given class.
	 *  
	 * @param comp BComponent for which to check the parent.
	 * @param cls Class to be searched for.
	 * @return null, if nothing was found, otherwise the parent with the searched class.
	 * 
	 */
	public static BComponent findParent(BComponent comp, Class cls)
	{
		BComponent foundParent = null;
		
		// Get the direct parent of the point, folder or channel passed
		BComplex parent = comp.getParent();
		
		// As long there is a parent...
		while (parent != null)
		{
			// The starting component itself is never tested; the search begins at its direct
			// parent and walks up to the root.
			if (cls.isInstance(parent))
			{
				// we got what we are looking for
				foundParent = (BComponent) parent;
				break;
			}
			else
			{
				// no success, get the parent of the current parent
				parent = parent.getParent();
			}
		}
		return foundParent;
	}

    /**
     * Gets the specified property of a reference point.
     * 
     * @param refPoint
     *            Reference point in which to search
     * @param propName
     *            Name of the property to search for
     * @return null, if no property of the specified name exists, otherwise the
     *         property.
     */
    public static Property getProperty(BReferencePoint refPoint, String propName)
    {
        // The branch order only matters if these types inherit from one another; any reference
        // point of another type yields null.
        if (refPoint instanceof BRefBooleanPoint)
            return ((BRefBooleanPoint) refPoint).getProperty(propName);
        else if (refPoint instanceof BRefBooleanWritable)
            return ((BRefBooleanWritable) refPoint).getProperty(propName);
        else if (refPoint instanceof BRefEnumPoint)
            return ((BRefEnumPoint) refPoint).getProperty(propName);
        else if (refPoint instanceof BRefEnumWritable)
            return ((BRefEnumWritable) refPoint).getProperty(propName);
        else if (refPoint instanceof BRefNumericPoint)
            return ((BRefNumericPoint) refPoint).getProperty(propName);
        else if (refPoint instanceof BRefNumericWritable)
            return ((BRefNumericWritable) refPoint).getProperty(propName);
        return null;
    }
    
    /**
     * Checks if the passed reference point is none of the following point types:
     * BOnboardIORefBooleanPoint, BOnboardIORefBooleanWritable, BOnboardIORefNumericPoint, 
     * BOnboardIORefNumericWritable, BPanelbusRefBooleanPoint, BPanelbusRefBooleanWritable,
     * BPanelbusRefNumericPoint, or BPanelbusRefNumericWritable.
     * 
     * @param refPoint
     *            Reference point to check.
     * @return true, if the reference is none of the above listed types.
     */
    public static boolean isBaseReferencePoint(BReferencePoint refPoint)
    {
		// Types not listed here, including null, count as base reference points.
		if (!(refPoint instanceof BOnboardIORefBooleanPoint)
			&& !(refPoint instanceof BOnboardIORefBooleanWritable)
			&& !(refPoint instanceof BOnboardIORefNumericPoint)
			&& !(refPoint instanceof BOnboardIORefNumericWritable)
			&& !(refPoint instanceof BPanelbusRefBooleanPoint)
			&& !(refPoint instanceof BPanelbusRefBooleanWritable) 
			&& !(refPoint instanceof BPanelbusRefNumericPoint)
			&& !(refPoint instanceof BPanelbusRefNumericWritable))
		{
			return true;
		}
		else
		{
			return false;
		}
    }
    
    /**
     * Checks if the passed control point is one of the following point types:
     * BOnboardIONumericPoint or BPanelbusNumericPoint
     * 
     * @param point
     *            Control point to check.
     * @return true, if the point is one of the above listed types.
     */
    public static boolean isNumericPoint(BControlPoint point)
    {
    	if (point instanceof BOnboardIONumericPoint
    		|| point instanceof BPanelbusNumericPoint)
    	{
    		return true;
    	}
    	else
    	{
    		return false;
    	}
    }
    
    /**
     * Checks if the passed control point is one of the following point types:
     * BOnboardIONumericWritable or BPanelbusNumericWritable
     * 
     * @param point
     *            Control point to check.
     * @return true, if the point is one of the above listed types.
     */
    public static boolean isNumericWritable(BControlPoint point)
    {
    	if (point instanceof BOnboardIONumericWritable
    		|| point instanceof BPanelbusNumericWritable)
    	{
    		return true;
    	}
    	else
    	{
    		return false;
    	}
    }

    /**
     * Checks if the passed control point is one of the following point types:
     * BOnboardIOBooleanPoint or BPanelbusBooleanPoint
     * 
     * @param point
     *            Control point to check.
     * @return true, if the point is one of the above listed types.
     */
    public static boolean isBooleanPoint(BControlPoint point)
    {
    	if (point instanceof BOnboardIOBooleanPoint
    		|| point instanceof BPanelbusBooleanPoint)
    	{
    		return true;
    	}
    	else
    	{
    		return false;
    	}
    }
    
    /**
     * Checks if the passed control point is one of the following point types:
     * BOnboardIOBooleanWritable or BPanelbusBooleanWritable
     * 
     * @param point
     *            Control point to check.
     * @return true, if the point is one of the above listed types.
     */
    public static boolean isBooleanWritable(BControlPoint point)
    {
    	if (point instanceof BOnboardIOBooleanWritable
    		|| point instanceof BPanelbusBooleanWritable)
    	{
    		return true;
    	}
    	else
    	{
    		return false;
    	}
    }
    
    /**
     * Finds the driver container below which the passed component is located.
     *  
     * @param base Component where to start the search. 
     * @return Driver container
     */
    public static BDriverContainer findDriverContainer(BComponent base)
    {
    	// This delegates entirely; its behaviour is determined by HelperNVx.
    	return HelperNVx.findDriverContainer(base);
    }
    
    /**
     * Creates a link between the slot defined with <code>slotName</code>
     * of the <code>sourceRefPoint</code> and the same slot of the point resolved from <code>targetPointOrd</code>.
     * 
     * @param sourceRefPoint Reference point where the link should leave.
     * @param slotName Slot name used both in the source and in the target of the link.
     * @param targetPointOrd Point which shall be the target of the link.
     */
    public static void createLinkToPoint(BComponent sourceRefPoint, String slotName, BOrd targetPointOrd)
    {
    	BObject obj;
    	
    	// Resolution is relative to the source reference point, so a relative ord is interpreted
    	// from there. Unlike removeLinkToPoint, an UnresolvedException is not caught here and
    	// reaches the caller.
    	obj = targetPointOrd.get(sourceRefPoint);
    	
    	if (obj == null)
    	{
    		return;
    	}
    	
    	// The resolved object is assumed to be a control point; any other type fails with a
    	// ClassCastException.
    	BControlPoint point = (BControlPoint) obj;
    	
    	Property prop = point.getProperty(slotName);
    	
    	if (prop == null)
    	{
    		return;
    	}
    	
		BLink[] links = point.getLinks(prop);
		boolean linkFound = false;
		// check if a link already exists between these two
		for (int l = 0; l < links.length; l++)
		{
			// A duplicate is detected by source component and source slot only; the target slot is
			// not compared, though this method always uses slotName for both ends.
			if (links[l].getSourceOrd().equals(sourceRefPoint.getHandleOrd())
				&& links[l].getSourceSlotName().equals(slotName))
			{
				linkFound = true;
				break;
			}
		}
		if (!linkFound)
		{
	    	// The link is created with the same slot name on both sides, so the target point must
	    	// own a property named like the source slot. The final true argument is passed to
	    	// every link this class creates.
	    	BLink link = new BLink(sourceRefPoint.getHandleOrd(),
					slotName,
					slotName,
					true);
	    	// A null name lets the framework choose the link's slot name on the target point.
	    	point.add(null, link);
		}
    }
    
    /**
     * Removes a link between the slot defined with <code>slotName</code>
     * of the <code>sourceRefPoint</code> and the point resolved from <code>targetPointOrd</code>.<br>
     * Note, only the first matching link will be removed. If no such link is found,
     * nothing will happen.
     * 
     * @param sourceRefPoint The reference point where the link originated.
     * @param slotName The slot name of the slot in the source point which the link originates from.
     * @param targetPointOrd Point which is the target of the link to be removed.
     */
    public static void removeLinkToPoint(BComponent sourceRefPoint, String slotName, BOrd targetPointOrd)
    {
    	BObject obj;
    	
    	try
    	{
	    	obj = targetPointOrd.get(sourceRefPoint);
	    	
	    	// Returning early also covers ords that resolve to nothing without throwing.
	    	if (obj == null)
	    	{
	    		return;
	    	}
	    	
	    	BControlPoint point = (BControlPoint) obj;
	    	
	    	Property prop = point.getProperty(slotName);
	    	
	    	if (prop == null)
	    	{
	    		return;
	    	}
	
			BLink[] links = point.getLinks(prop);
			// look for the link between these two
			for (int l = 0; l < links.length; l++)
			{
				// Only the first link matching source component and source slot is removed; any
				// further duplicates stay in place.
				if (links[l].getSourceOrd().equals(sourceRefPoint.getHandleOrd())
					&& links[l].getSourceSlotName().equals(slotName))
				{
					// only this link will be removed
					point.remove(links[l]);
					break;
				}
			}
    	}
    	catch (UnresolvedException ex)
    	{
    		// the target point does no longer exist...don't care
    	}
    }
    
    /**
     * Checks if the given link has already been created between the
     * given point.
     * 
     * @param link	 Link whose target points to the reference point.
     * @param refPoint Whole link is tested against this (the link's target).
     * @return True, if link already exists, otherwise false.
     */
    public static boolean existsLink(BLink link,
    									BReferencePoint refPoint)
    {
    	boolean linkExists = false;
    	
		// Check if link exists in target reference point
		BLink[] existingLinks = refPoint.getLinks();
		// The loop condition stops as soon as a match is found; an empty link array yields false.
		for (int el = 0; !linkExists && el < existingLinks.length; el++)
		{
			// Unlike the other link checks, this one compares source ord, source slot and target
			// slot, so links differing only in target slot count as distinct.
			if (existingLinks[el].getSourceOrd().equals(link.getSourceOrd())
				&& existingLinks[el].getSourceSlotName().equals(link.getSourceSlotName())
				&& existingLinks[el].getTargetSlotName().equals(link.getTargetSlotName()))
			{
				linkExists = true;
			}
		}
		return linkExists;
    }
    
    /**
     * Adds a newly created object (as child component) to a specified parent object.
     * The child that was newly added is looked up again in the parent and returned.
     * 
     * @param parent
     *            Parent to which the given child shall be added.
     * @param child
     *            Child to be added to the given parent.
     * @param name
     *            Name of new component. If this name is already used within the parent,
     *            a new one may be generated by the framework itself within the add(...) call.
     * @return Object or null
     */
    public static BComponent addToParent(BComponent parent, BComponent child, String name)
    {
		// We need the list of objects to know later on which object is really the new one.
    	// Looking for the same child type in the requested parent
    	Object[] objsBefore = parent.getChildren(child.getClass());
    	
    	// Add the new object below the parent
    	parent.add(name, child);
    	
    	// The child is matched by handle rather than by reference because add may rename it, so
    	// scanning for the one handle absent from the before-list identifies what was really
    	// added. Only children of exactly the child's class are compared, which keeps both lists
    	// short.
    	Object[] objsAfter = parent.getChildren(child.getClass());
    	
    	// We just have to loop through the after list and have to find a not matching object in the before list
    	for (int afterIdx = 0; afterIdx < objsAfter.length; afterIdx++)
    	{
			// The parameter is reused as the loop candidate, so after this line it no longer
			// refers to the object that was passed in.
			child = (BComponent) objsAfter[afterIdx];
			// Check against the one in before-list
			for (int beforeIdx = 0; beforeIdx < objsBefore.length; beforeIdx++)
			{
				if (child.getHandle().equals(((BComponent) objsBefore[beforeIdx]).getHandle()))
				{
					child = null;
					break;
				}
			}
			if (child != null)
			{
				return child;
			}
    	}
		// If every child of that class was already present before the add, the loop ends with
		// child set to null and null is returned; with no children at all, the original argument
		// is returned unchanged.
		return child;
    }
    
    /**
     * Checks if a valid brand license for one of the supported brands is available.
     * In any other case, return false.
     * 
     * @return True if a valid brand license for CentraLine, ComfortPoint, ComfortAndEnergy,
     * Webs, WebsOpen, SBC, Trend or HoneywellMVC is available.
     */
    public static boolean isLicenseValid()
    {
    	try
    	{
    		// Does a valid brand license exist?
			Feature f = Sys.getLicenseManager().getFeature("Tridium", "brand");
			f.check();
			// Yes, now check if it is for one of the supported brands
			String brandId = f.get("brandId");
			if (brandId.equals("CentraLine") || brandId.equals("ComfortPoint") || 
					brandId.equals("ComfortAndEnergy") || brandId.equals("Webs") || 
					brandId.equals("WebsOpen") || brandId.equals("SBC") || 
					brandId.equals("Trend") || brandId.equals("HoneywellMVC"))
			{
				// No problem...
				return true;
			}
			// Otherwise, throw a FeatureNotLicensedException and change return value to false.
			throw new FeatureNotLicensedException();
    	}
    	catch (Exception e)
    	{
    		// Any failure of the license check means no valid license
    		return false;
    	}
    }
    
    /**
     * Finds a slot inside the given component and recursively through its children
     * in order to find one.
     * 
     * @param comp Component in which (and in its child components) to find the given slot
     * @param slotName Name of the slot to find
     * @param topLevelOnly True if only items directly specified in <code>comp</code> shall be searched.
     * @return <code>null</code> if no such slot is available, otherwise the slot instance, which will decide 
     * if the slot was available in <code>comp</code> itself or in any of its children.
     */
    public static SlotInstance findSlot(BComponent comp, String slotName, boolean topLevelOnly)
    {
    	Slot slot = null;
    	
    	// Search for the slot within the current object
    	if ((slot = comp.getSlot(slotName)) != null)
    	{
    		return new SlotInstance(comp, slot);
    	}
    	
    	// Search the child components if requested
    	if (!topLevelOnly)
    	{
    		SlotInstance slotInstance = null;
    		
    		// Get the component array of current object
    		BComponent[] comps = comp.getChildComponents();
    		// Loop through all components of current object
    		for (int i = 0; i < comps.length; i++)
    		{
    			// Children are searched depth-first in array order, and the first match wins, so a
    			// slot in an earlier child's subtree hides one in a later sibling.
    			if ((slotInstance = findSlot(comps[i], slotName, topLevelOnly)) != null)
    			{
    				// The found slot from the sub level is moved up to the upper level
    				return slotInstance;
    			}
    		}
    	}
    	
    	return null;
    }
    
    /**
     * Creates a link between a source and a target slot instance if it is not already available between the two.
     * 
     * @param source Source of the link to be created
     * @param target Target of the link to be created. This component will get the new link added.
     */
    public static void makeSureLinkExists(SlotInstance source, SlotInstance target)
    {
    	// Either side missing, for example from a failed findSlot lookup, makes this a no-op.
    	if (source == null || target == null)
    	{
    		return;
    	}
    	
    	BLink[] links = target.getComponent().getLinks();
		boolean linkFound = false;
		// check if a link already exists between these two
		for (int l = 0; l < links.length; l++)
		{
			// As in createLinkToPoint, the target slot name is not part of the duplicate check, so
			// an existing link from the same source slot into a different target slot also
			// suppresses creation.
			if (links[l].getSourceOrd().equals(source.getComponent().getHandleOrd())
				&& links[l].getSourceSlotName().equals(source.getSlot().getName()))
			{
				linkFound = true;
				break;
			}
		}
		if (!linkFound)
		{
	    	BLink link = new BLink(source.getComponent().getHandleOrd(),
					source.getSlot().getName(),
					target.getSlot().getName(),
					true);
			// The new link is added to the target component, which owns it; a null name leaves
			// naming to the framework.
			target.getComponent().add(null, link);
		}    	    	    	
    }
    
    /**
     * Raises a refresh notification carrying the slot path of a parent component.
     * The notification is raised for <code>parent1</code> if it is not <code>null</code>;
     * <code>parent2</code> is only used when <code>parent1</code> is <code>null</code>.
     * 
     * @param parent1 Parent component to refresh
     * @param parent2 Parent component to refresh if <code>parent1</code> is <code>null</code>
     */
    public static void raiseRefreshNotification(BComponent parent1,
											    BComponent parent2)
    {
		BRefreshNotification notification;
    	
    	if (parent1 != null)
    	{
			notification = new BRefreshNotification();
			notification.setCurrentValue(parent1.getSlotPathOrd());
			try
			{
				// The first raise is attempted with false; only if that throws a
				// BajaRuntimeException is it retried with true. An exception from the retry
				// propagates to the caller.
				notification.raise(false);
			}
			catch (BajaRuntimeException ex)
			{
				notification.raise(true);
			}
    	}
    	// parent2 is ignored whenever parent1 is non-null, so at most one notification is raised
    	// per call.
    	if (parent2 != null && parent1 == null)
    	{
			notification = new BRefreshNotification();
			notification.setCurrentValue(parent2.getSlotPathOrd());
			try
			{
				notification.raise(false);
			}
			catch (BajaRuntimeException ex)
			{
				notification.raise(true);
			}
    	}
    }
}
