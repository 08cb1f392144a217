package cl.hvac;

import cl.hvac.base.TuncosInformation;

import java.util.HashSet;

import javax.baja.control.BIWritablePoint;
import javax.baja.control.enums.BPriorityLevel;
import javax.baja.schedule.BBooleanSchedule;
import javax.baja.schedule.BCalendarSchedule;
import javax.baja.schedule.BCompositeSchedule;
import javax.baja.schedule.BEnumSchedule;
import javax.baja.schedule.BNumericSchedule;
import javax.baja.schedule.BStringSchedule;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BComponent;
import javax.baja.sys.BComponentEvent;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BLink;
import javax.baja.sys.Clock;
import javax.baja.sys.Property;
import javax.baja.sys.Subscriber;

public class TuncosMonitor {
	
	public TuncosMonitor(BComponent containerOfProperty) {
		compContainingProp = containerOfProperty;
		// Subscribes and fills currentTuncos at once, so getTuncosInfo has a value right after
		// construction unless startup throws.
		startMonitoring();
	}
	// Store a reference to the component containing this property
	private final BComponent compContainingProp;
	
	// Cache the possible tuncos values
	private TuncosInformation currentTuncos;
	
	/**
	 * Once the monitor is started this method is a hook to get the TUNCOS expiry time 
	 * (Time until next change of control source)  
	 * @return Time of next control source change
	 */
	public TuncosInformation getTuncosInfo () { return currentTuncos; }
	
	// Keep track of references to this TuncosMonitor. If it ever gets to 0 we can destroy
	private HashSet itemsUsingMonitor = new HashSet();
	
	/**
	 * Use this method to increment the number of uses of this Monitor.
	 * @param linkRef Store the link source code which has reference to this monitor
	 */
	public void addMonitorUse(Object linkRef) {
		long ticks = Clock.ticks();
		// The set ignores duplicates, so adding the same reference twice counts as one use and one
		// remove clears it.
		itemsUsingMonitor.add(linkRef);
		ticks = Clock.ticks() - ticks;
	}
	
	/**
	 * Removes a user of this monitor; once no users remain all subscriptions are dropped.
	 * @param componentPreviouslyUsing Linkref to remove from the use count
	 */
	public void removeMonitorUse(Object componentPreviouslyUsing) {
		itemsUsingMonitor.remove(componentPreviouslyUsing);
		// Subscriptions are dropped only when the last user goes; a user already removed or never
		// added leaves the count unchanged.
		if (this.getMonitorUseCount() == 0) {
			calendarsSubscriber.unsubscribeAll();
			iWritableSubscriber.unsubscribeAll();
		}
	}
	
	/**
	 * Returns the number of parties with an open interest in this Monitor
	 */
	public int getMonitorUseCount() { return itemsUsingMonitor.size(); }
	
	// Deal with different types - cache any link to a calendar for updating.
	private CalendarMonitorSubscriber calendarsSubscriber = new CalendarMonitorSubscriber();
	
	// Cache the priority level of the single slot which has a dependency on a calendar - null
	// until it has been determined.
	private BPriorityLevel singleCalendarInputHint = null;
	private PriorityArrayComponentSubscriber iWritableSubscriber = new PriorityArrayComponentSubscriber();;

	/**
	 * Use this method to force a re-evaluation of the TUNCOS information. In theory you should not
	 * need this manually. It is triggered such as when the property containing the TUNCOS input 
	 * changes.
	 */
	public void reEvaluateTuncosInformation() {
		evaluateTuncosInformation();
	}
	
	/**
	 * Method to evaluate the TUNCOS timeout (time until next change of control in the current 
	 * source for this Point data). This data changes depending on whether the source
	 * of input is driven by a winning schedule or not.
	 * 
	 * Also to note: Changes to the winning schedule must be handled in another method since
	 * they might affect the next change or not (eg if the schedule is not the governing input for 
	 * the property).
	 */
	public void evaluateTuncosInformation() {
		TuncosInformation newTuncos = null;
		// The count is the number of schedules subscribed by reEvaluateCalendarSubscribers: the
		// point itself when it is a schedule, or each schedule linked into its slots.
		switch (calendarsSubscriber.getSubscriptionCount()) {
			case 0 : {
				// Deal with simple case -> no calendar inputs, so just look for value
				// of point and find next active value above this prio, what is the
				// TUNCOS next change info?
				newTuncos = getSimpleEvalTuncosFromBIWritablePoint(compContainingProp, 0);
			} break;
			case 1 : {
				// When the monitored component is itself a schedule, its own next change is the
				// answer and no priority array is involved.
				if (isSupportedScheduleType(compContainingProp)) {
					newTuncos = getScheduleValues((BCompositeSchedule) compContainingProp, null);
					// NOTE : NULL in the above passes - nextChange as the point in time at which TC 
					// will occur
				}
				else {
					// So one calendar is feeding this iWritable point - need to figure out what
					// point in time this calendar will be relevant -> meaning it should be the
					// current govening input, or otherwise it will never govern, so it is ignored
					
					newTuncos = getSimpleEvalTuncosFromBIWritablePoint(compContainingProp, 1);
				}
			} break;
			default : {
				System.out.println("UNSUPPORTED OPERATION - MULTIPLE CALENDARS INPUT FOR TUNCOS DATA");
			}
		}
		// currentTuncos is never left null, so getTuncosInfo always returns an object, though its
		// time and value may both be null.
		if (newTuncos == null) { newTuncos = new TuncosInformation(null, null); }
		currentTuncos = newTuncos;
	}
	
	
	/**
	 * This method determines which priority slot has a dependency on a calendar (only
	 * one calendar can be relevant for TUNCOS -> it must be the governing input).
	 * 
	 * @param sourceBiWritablePoint The component which should be a BIWritablePoint which is being 
	 * checked for
	 */
	private void populateCalendarHint(BComponent sourceBiWritablePoint) {
		// Determine the dependency on a calendar so it can be easily found
		BLink[] inputsToCurrentSlot = null;
		// Ordinals 1..17 cover in1..in16 and then fallback; the first slot fed by a supported
		// schedule wins, so a higher priority calendar hides any lower one.
		for (int i = 1; i <= 17; i++) {
			Property propToCheck = (i <= 16) 
					? ((BIWritablePoint) compContainingProp).getInProperty(BPriorityLevel.make(i))
					: (compContainingProp.getProperty("fallback"));
			inputsToCurrentSlot = sourceBiWritablePoint.getLinks(propToCheck);
			for (int ln = 0; ln < inputsToCurrentSlot.length; ln++) {
				if (isSupportedScheduleType(inputsToCurrentSlot[ln].getSourceComponent())) {
					singleCalendarInputHint = BPriorityLevel.make(i);
					return; // Subsequently you can ensure the slot with prio = singleCalendarInputHint 
						// contains the single source calendar
				}
			}
		}
	}
	
	/**
	 * This method looks at the Point with simple, easy to read rules to use
	 * 
	 * @param biWritablePoint A BIWritablePoint
	 * @param schedulesFeeding 0, 1 or 2 (called for 0, 1 or >1)
	 */
	private TuncosInformation getSimpleEvalTuncosFromBIWritablePoint(BComponent biWritablePoint, int schedulesFeeding) {
		BPriorityLevel activeLevel = ((BIWritablePoint) biWritablePoint).getActiveLevel();
		int activeLevelInt = activeLevel.getOrdinal();
		
		// Check to see if the expire time is in use - and active - if so its the active level. This has
		// to be checked for any active slot, which could be varied (ie calendar or otherwise)
		
		if ((activeLevelInt == 8) && ((biWritablePoint.getSlot("overrideExpiration")) != null)) {
			BAbsTime overrideTimeout = (BAbsTime) biWritablePoint.get("overrideExpiration");
			if (!overrideTimeout.isNull()) {
				switch (schedulesFeeding) {
					case 0 : {
						// With no calendars feeding, send back the next active value below the override 
						// level, OR the overrideExpiry time if it is before one is deactivated and
						// a value is released
						return this.scanForNextValidIWritableValue(biWritablePoint, BPriorityLevel.level_9,
								overrideTimeout, true); // Since the active level == over level 
						// skip the match but look at lower levels
					}
					case 1 : {
						//  In this case either the slot is versus constant, 
						// values or vs. a calendar...
						
						if (singleCalendarInputHint == null) { populateCalendarHint(biWritablePoint); }
						
						// Ordinals above 8 are lower priority than the override, so a calendar
						// there cannot win while the override holds.
						if (singleCalendarInputHint.getOrdinal() > 8) {
							// The calendar is feeding to a slot which is LOWER than an active override
							// therefore the calendar will never govern.
							
							// Therefore as far at TUNCOS is concerned, the calendar should be ignored 
							// completely
							return scanForNextValidIWritableValue(biWritablePoint, 
									BPriorityLevel.level_9, overrideTimeout, false);
						}
						else {
							// The single calendar is feeding data somewhere which can affect the 
							// write-value. So must check what the calendar will offer. If the calendar 
							// offers no more events, search next to lower levels. Otherwise choose the next
							// Either the calendar event or the override expiry.
							
							Property propToCheck = (singleCalendarInputHint.getOrdinal() <= 16) 
								? ((BIWritablePoint) biWritablePoint).
									getInProperty(singleCalendarInputHint)
								: (biWritablePoint.getProperty("fallback"));
							BLink[] links = biWritablePoint.getLinks(propToCheck);
							// Only the first link into the calendar's slot is looked at.
							if (links.length > 0 
									&& (links[0].isActive()) 
									&& (links[0].getSourceComponent()) instanceof BCompositeSchedule) {
								// If a forward look from now on the calendar yields an active status, 
								// it should be before override expiry. If none, check for values after 
								// a deactivation of the relevant slot
								
								TuncosInformation orTuncos = forwardScanScheduleFromNow(overrideTimeout, 
										(BCompositeSchedule) links[0].getSourceComponent());
								
								// A valid calendar event before the override expiry wins;
								// otherwise the scan starts just below the override with the
								// expiry as the change time.
								return (orTuncos != null)
									? orTuncos : scanForNextValidIWritableValue(biWritablePoint, 
									BPriorityLevel.level_9, overrideTimeout, false);
								// The value is hardcoded but case == level override is taken care of above 
								// (so level 9 here is appropriate).
								
							}
						}
					} break;
					case 2 : { // More than 1 item in input slots is not suported...
						System.out.println("UNSUPPORTED STATE: MORE THAN 1 CALENDAR INPUT TO TUNCOS DATA");
					} break;
				}
			}
		}
		
		// Reached when no override expiry applies, or when the override branch above finds no
		// usable calendar link.
		switch (schedulesFeeding) {
			case 0 : {
				
				// No calendar schedules feeding, the tuncos is the next step of
				// this priority array OR the overrideExpiry.
				
				return scanForNextValidIWritableValue(biWritablePoint, 
						BPriorityLevel.level_1, null, false);
			}
			case 1 : {
				// There is one calendar. If feeding the active level
				// Look only at the calendar. Otherwise scan the array
				Property propToCheck = (activeLevel.getOrdinal() <= 16) 
					? ((BIWritablePoint) compContainingProp).getInProperty(activeLevel)
					: (compContainingProp.getProperty("fallback"));
				BLink[] links = biWritablePoint.getLinks(propToCheck);
				boolean sourceIsSchedule = links.length > 0
						&& (links[0].isActive()) 
						&& isSupportedScheduleType(links[0].getSourceComponent());
				
				if (sourceIsSchedule) {
					TuncosInformation tcosInfo = getScheduleValues(
							(BCompositeSchedule) links[0].getSourceComponent(), null);
					// Check that the relevant schedule value is valid or not
					if (tcosInfo != null 
						&& (tcosInfo.getNextStatusValue() == null
						|| ((tcosInfo.getNextStatusValue() != null) 
							&& !tcosInfo.getNextStatusValue().getStatus().isValid()))) {
						// Means invalid value on calendar, so forward scan the priority array...
						if (activeLevel.getOrdinal() >= 17) {
							return (tcosInfo.getChangeAbsTime() != null)
								? new TuncosInformation(tcosInfo.getChangeAbsTime(), null) : null;
						}
						return scanForNextValidIWritableValue(biWritablePoint, 
								BPriorityLevel.make(activeLevel.getOrdinal() + 1), 
								tcosInfo.getChangeAbsTime(), false);
					}
					else {
						return tcosInfo;
					}
				} else {
					// Just commence TUNCOS search at level 1 of the array
					return scanForNextValidIWritableValue(biWritablePoint, 
						BPriorityLevel.level_1, null, false);
				}
			}
			case 2 : { System.out.println("UNSUPPORTED STATE: MORE THAN 1 CALENDAR INPUT TO TUNCOS DATA"); }
		}
		return null;
	}
	
	/**
	 * This method does a forward scan for the next change of write priority by looking
	 * through each subsequent level. It only checks links for active schedules.
	 * 
	 * If it finds an active level, it is established as the next change of anything 
	 * below it.
	 * @param scanFromLevel Sets the level to start scanning from
	 */
	private TuncosInformation scanForNextValidIWritableValue(BComponent srcComp, 
			BPriorityLevel scanFromLevel, BAbsTime timeToUse, boolean skipOverride) {
		
		// Ordinals 1..16 name the in1..in16 slots and 17 stands for "fallback", so the scan covers
		// the whole priority array plus fallback in one loop, highest priority first.
		for (int i = scanFromLevel.getOrdinal(); i <= 17; i++) {// Plus 1 to include fallback
			BPriorityLevel currentLevel = BPriorityLevel.make(i);
			Property propToCheck = (i <= 16) 
				? ((BIWritablePoint) compContainingProp).getInProperty(currentLevel)
				: (compContainingProp.getProperty("fallback"));
			BStatusValue valueSet = (BStatusValue) srcComp.get(propToCheck);
			boolean activeValidValue = valueSet.getStatus().isValid();
			// The validity read above still happens for level 8, so the property must exist even
			// when it is skipped; only the override slot is passed over, and only when the caller
			// says the override is already the active level.
			if ((i == 8) && skipOverride) { continue; } // skip if currently already active
			
			BLink[] nextInputLinks = srcComp.getLinks(propToCheck);
			if (activeValidValue && nextInputLinks.length < 1) {
				// Simplest case (since no links).
				// If the current level in check is active, it is the TUNCOS source
				return new TuncosInformation(timeToUse, valueSet); 
			}
			if (nextInputLinks.length > 0) {
				// At the present level, is there a schedule controlling this part of the
				// PriorityArray? If so, a special check must be done, if not simply return
				// this level since it is the next source of control for this PriorityArray slot.
				boolean isActiveAndScheduled = activeValidValue || (nextInputLinks[0].isActive() 
						&& !isSupportedScheduleType(nextInputLinks[0].getSourceComponent()));
				if (isActiveAndScheduled) {
					return new TuncosInformation(timeToUse, valueSet); // Means since we are NOT
						// relying on calendar data, the current level is in charge (if it is valid)
						// the search can be stopped.
				}
				else {
					// Since the priority level is not active, otherwise the next active data
					// will be driven by the schedule.
					if (nextInputLinks.length > 0 && nextInputLinks[0].isActive()) {
						// The link source is cast straight to BCompositeSchedule here, so this
						// branch assumes the first link into an invalid slot comes from a schedule
						// type.
						TuncosInformation scheduleResult = getScheduleValues(
								(BCompositeSchedule) nextInputLinks[0].getSourceComponent(), timeToUse);
						if (scheduleResult.getNextStatusValue().getStatus().isValid()) {
						// A PRE-EXISTING timeout timeToUse is NOT in scope(cause later further scan), 
						 // instead just the calendar-related search result is returned
							return scheduleResult;
						}
					}
				}
			}
		}
		
		// Reaching here means no level below the start offered a value; an override expiry passed
		// in is still a change of control, so it is returned alone with no value.
		if (timeToUse != null) {
			// Means no change of priority level in the currently active level, so
			// just use this time, which is the change of [override] time
			return new TuncosInformation(timeToUse, null); // Means no calendar change of control
		} else {
			return null;
		}
	}
	
	private TuncosInformation forwardScanScheduleFromNow(BAbsTime scanTerminationTime, 
			BCompositeSchedule schToScan) {
		
		BAbsTime nextValueTime = BAbsTime.now();
		// An expiry already in the past leaves nothing to look for between now and it.
		if (scanTerminationTime.isBefore(nextValueTime)) { return null; } // Already exceeded the scan period
		
		BStatusValue nextStatusValue = null;
		// Steps event by event from now; each step moves nextValueTime forward, and the loop stops
		// at the first event with a valid, non-null output or once the termination time is
		// reached.
		while (nextValueTime.isBefore(scanTerminationTime)) {
			nextValueTime = schToScan.nextEvent(nextValueTime);
			if (nextValueTime == null) { return null; }
			nextStatusValue = (BStatusValue) schToScan.getOutput(nextValueTime);
			if ((nextStatusValue != null)
				&& !nextStatusValue.isNull()
				&& nextStatusValue.getStatus().isValid()) {
				break; // While condition decides on post-check...
			}
		}
		if (nextValueTime == null) { return null; }
		// The last event found may lie past the termination time, for example expiry 10:00 and
		// next valid event 10:30, in which case the override expiry comes first and null is
		// returned.
		if (scanTerminationTime.isBefore(nextValueTime)) { return null; } // Calendar change of value is outside the
															// scan termination period.
		if ((nextStatusValue != null) && !nextStatusValue.isNull()) {
			if (nextStatusValue.getStatus().isValid()) {
				return new TuncosInformation(nextValueTime, nextStatusValue);
			}
			else {
				return null;
			}
		}
		else {
			return null;
		}
		
	}
	
	/** 
	 * Reads the next change time and value of a schedule, or its output at an explicit time.
	 * @param linkSrcComponent The schedule to read
	 * @param explicitTimeToCheck Time to read the output at, or null for the next change
	 */
	private TuncosInformation getScheduleValues(BCompositeSchedule linkSrcComponent, 
			BAbsTime explicitTimeToCheck) {
		
		BAbsTime nextChangeTime = null;
		Object statusValue = null;
		if (linkSrcComponent instanceof BNumericSchedule) {
			if (explicitTimeToCheck == null) {
				nextChangeTime = ((BNumericSchedule) linkSrcComponent).getNextTime(); 
				statusValue = ((BNumericSchedule) linkSrcComponent).getNextValue();
			} else {
				statusValue = ((BNumericSchedule) linkSrcComponent).getOutput(explicitTimeToCheck);
			}
		}
		else if (linkSrcComponent instanceof BStringSchedule) {
			if (explicitTimeToCheck == null) {
				nextChangeTime = ((BStringSchedule) linkSrcComponent).getNextTime(); 
				statusValue = ((BStringSchedule) linkSrcComponent).getNextValue();
			}
			else {
				statusValue = ((BStringSchedule) linkSrcComponent).getOutput(explicitTimeToCheck);
			}
		}
		else if (linkSrcComponent instanceof BEnumSchedule) {
			if (explicitTimeToCheck == null) {
				nextChangeTime = ((BEnumSchedule) linkSrcComponent).getNextTime(); 
				statusValue = ((BEnumSchedule) linkSrcComponent).getNextValue();
			}
			else {
				statusValue = ((BEnumSchedule) linkSrcComponent).getOutput(explicitTimeToCheck);
			}
		}
		else if (linkSrcComponent instanceof BBooleanSchedule) {
			if (explicitTimeToCheck == null) {
				nextChangeTime = ((BBooleanSchedule) linkSrcComponent).getNextTime(); 
				statusValue = ((BBooleanSchedule) linkSrcComponent).getNextValue();
			}
			else {
				statusValue = ((BBooleanSchedule) linkSrcComponent).getOutput(explicitTimeToCheck);
			}
		}
		else if (linkSrcComponent instanceof BCalendarSchedule) {
			if (explicitTimeToCheck == null) {
				nextChangeTime = ((BCalendarSchedule) linkSrcComponent).getNextTime(); 
				statusValue = ((BCalendarSchedule) linkSrcComponent).getNextValue();
			}
			else {
				statusValue = ((BCalendarSchedule) linkSrcComponent).getOutput(explicitTimeToCheck);
			}
		}
		// With no explicit time the schedule's own next time is returned; with one, the same time
		// is handed back together with the output read at it, and an unmatched type gives a null
		// time and value.
		return new TuncosInformation(
				(explicitTimeToCheck == null) ? nextChangeTime : explicitTimeToCheck, 
				(BStatusValue) statusValue);
	} 
	
	/**
	 * Clears all subscriptions and the calendar hint before rebuilding, so links removed since the
	 * last call stop triggering updates.
	 */
	public void reEvaluateCalendarSubscribers() {
		stopMonitoring();
		if (isSupportedScheduleType(compContainingProp)) {
			calendarsSubscriber.subscribe(compContainingProp);
		} else {
			
			if (compContainingProp instanceof BIWritablePoint) {
				// In this case we must subscribe to each schedule linked into a priority
				// array slot, as well as to the point itself
				BEnumRange range = BPriorityLevel.DEFAULT.getRange();
				int[] rangeOfLevels = range.getOrdinals();
				for (int i = 1; i <= 17; i ++) { // Plus 1 to include fallback
					// Entry i - 1 of the default range is priority level i (fallback last).
					BPriorityLevel pl = BPriorityLevel.make(rangeOfLevels[i - 1]);
					Property propToCheck = (i <= 16) 
						? ((BIWritablePoint) compContainingProp).getInProperty(pl)
						: (compContainingProp.getProperty("fallback")); // The fallback is considered
						// the source below the last possible slot
					BLink[] linksToLevelBeingChecked = compContainingProp.getLinks(propToCheck);
					for (int lnk = 0; lnk < linksToLevelBeingChecked.length; lnk++) {
						BComponent sourceComp = linksToLevelBeingChecked[lnk].getSourceComponent();
						if(isSupportedScheduleType(sourceComp)) {
							calendarsSubscriber.subscribe(sourceComp);
						}
					}
				}
				// The point is subscribed after the schedules, so slot and link changes on it also
				// trigger re-evaluation.
				iWritableSubscriber.subscribe(compContainingProp);
			}
			else {
				System.out.println("NOT USING UNKNOWN INPUT TYPE FOR TUNCOS DATA");
			}
		}
		// Re-evaluating last makes the cached info match the new subscription set.
		reEvaluateTuncosInformation();
	}
	
	private boolean isSupportedScheduleType (Object schInstance) {
		return  (schInstance instanceof BNumericSchedule)
			|| (schInstance instanceof BBooleanSchedule)
			|| (schInstance instanceof BEnumSchedule)
			|| (schInstance instanceof BStringSchedule)
			|| (schInstance instanceof BCalendarSchedule);
	}
	
	protected class CalendarMonitorSubscriber extends Subscriber {
		public void event(BComponentEvent event) {
			String slotName = event.getSlotName();
			// Only changes to the schedule's next... slots (nextTime/nextValue) matter here
			if (slotName != null && slotName.startsWith("next")) {
				try {
					reEvaluateTuncosInformation();
				} catch (Throwable t) {
					System.out.println("SAVED CALENDAR MONITOR SUBSCRIBER!");
				}
			}
		}
	}
	
	protected class PriorityArrayComponentSubscriber extends Subscriber {
		public void event(BComponentEvent event) {
			// Value changes in the in slots, out, overrideExpiration or fallback only need a fresh
			// evaluation, not a rebuild of subscriptions.
			if (event.getSlotName().startsWith("in")
					|| event.getSlotName().equals("out")
					|| event.getSlotName().equals("overrideExpiration")
					|| event.getSlotName().equals("fallback")) {
				reEvaluateTuncosInformation();
			}
			else {
				// Determine where the slot being added or removed is...
				switch(event.getId()) {
				case 1 :
				case 2 :
					{
						// Link add and remove events rebuild subscriptions, which unsubscribes
						// this same subscriber, so that work runs on a separate thread rather than
						// inside the event callback.
						new Thread(new Runnable() {
							@Override
							public void run() {
								// A link was added or removed, so the schedule subscriptions are rebuilt
								if (event.getValue() instanceof BLink) {
									try {
										reEvaluateCalendarSubscribers();	
									}
									catch (Throwable t) { System.out.println("SAVED SUBSCRIBER CALLBACK!"); }
								}
							}
						}).start();
					}
					break;
				case 9 :
					{
						System.out.println("Need to check if any parties are still interested in this data - if not remove monitor!");
					}
				}
			}
		}
	}
	
	public void startMonitoring() {
		// Any failure while subscribing is swallowed, leaving currentTuncos null if evaluation
		// never ran.
		try {
			reEvaluateCalendarSubscribers();
		}
		catch (Throwable e) {
		}
	}
	
	public void stopMonitoring() {
		iWritableSubscriber.unsubscribeAll();
		calendarsSubscriber.unsubscribeAll();
		singleCalendarInputHint = null;
	}
}
