package cl.hvac;

import cl.hvac.bajabase.BAddInputSlotArgs;
import cl.hvac.base.BControlProgramService;
import cl.hvac.base.ControlFunction;
import cl.hvac.base.IEnvironment;
import cl.hvac.base.TuncosInformation;

import java.util.HashMap;
import java.util.Locale;

import javax.baja.control.BIWritablePoint;
import javax.baja.control.enums.BPriorityLevel;
import javax.baja.log.Log;
import javax.baja.naming.BOrd;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusString;
import javax.baja.status.BStatusValue;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BIcon;
import javax.baja.sys.BLink;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BFormat;
import javax.baja.util.BNotification;
import javax.baja.util.Lexicon;

/**
 * <p>
 * Base class of all control program's implementing the IEnvironment Interface
 * for better integration.
 * </p>
 * 
 */
public class BControlFunctionSupport extends BComponent implements
		IEnvironment {

	/**
	 * Receives pulses for this function; it is not assigned anywhere in this class.
	 */
	protected PulseSubscriber _subscriber;

	/**
	 * When true, started() registers the function with the control program service and stopped()
	 * unregisters it; when false, doExecute() runs once at start and later only through execute().
	 */
	protected boolean NeedsPeriodicExecution() {
		return true;
	}

	/**
	 * This representation of the cyclic execution can be overridden by
	 * overriding the empty doExecute().
	 */
	public static final Action execute = newAction(20, null);

	/**
	 * Invoke the 'execute' Action.
	 */
	public void execute() {
		// Goes through the framework action rather than calling doExecute() directly, so the
		// action's dispatch decides the thread that runs it.
		invoke(execute, null, null);
	}

	@Override
	public Type getType() {
		return TYPE;
	}

	/** The type-specific Type. */
	public static final Type TYPE = Sys.loadType(BControlFunctionSupport.class);

	/**
	 * Executes the function; overridden by the concrete functions.
	 */
	public synchronized void doExecute() {
	}

	/**
	 * <p>
	 * Registers the function for periodic execution, or executes it once if
	 * no periodic execution is needed.
	 * </p>
	 * 
	 */
	@Override
	public void started() throws Exception {
		super.started();
		// Must give the same answer here as in stopped(), or a registration is left behind or an
		// unregistration is attempted for a function never added.
		if (NeedsPeriodicExecution()) {
			BControlProgramService.getService().FunctionList(this,
					true);

		} else {
			doExecute();
		}
	}

	/**
	 * <p>
	 * Unregisters the function from periodic execution.
	 * </p>
	 * 
	 */
	@Override
	public void stopped() throws Exception {
		super.stopped();
		if (NeedsPeriodicExecution()) {
			BControlProgramService.getService().FunctionList(this,
					false);

		}
	}

	/**
	 * Big-endian split: 0x12345678 gives {0x12, 0x34, 0x56, 0x78}; negative values keep their
	 * two's-complement bits.
	 */
	public static final byte[] toBytes(int in) {
		final byte[] ba = new byte[4];
		ba[0] = (byte) ((in >>> 24) & 0xFF);
		ba[1] = (byte) ((in >>> 16) & 0xFF);
		ba[2] = (byte) ((in >>> 8) & 0xFF);
		ba[3] = (byte) ((in >>> 0) & 0xFF);
		return ba;
	}

	/**
	 * Inverse of toBytes; needs at least four bytes and reads only the first four. Masking with
	 * 0xFF stops sign extension, so byte 0x80 adds 128 and not -128.
	 */
	public static final int toInt(byte[] ba) {
		int in = 0;
		in |= (0xFF & ba[0]) << 24;
		in |= (0xFF & ba[1]) << 16;
		in |= (0xFF & ba[2]) << 8;
		in |= (0xFF & ba[3]) << 0;
		return in;
	}

	/**
	 * Shared across every function instance, keyed by source handle without the "h:" prefix; a
	 * monitor stays until its last use is removed.
	 */
	private static HashMap tuncosMonitors = new HashMap();

	/**
	 * Counterpart of getTuncos: drops one link's use of its monitor and discards the monitor when
	 * no uses remain.
	 */
	public void removed(Property property, BValue oldValue, Context context) {
		// Check if the Input was a Tuncos input
		if (oldValue instanceof BLink) {
			if (((BLink) oldValue).getSourceOrd() == null)
				return; // No Source available
			String sourceHandleString = ((BLink) oldValue).getSourceOrd().toString();
			// Handles are stored without the ord scheme, so "h:1a" and "1a" must map to the same
			// key.
			if (sourceHandleString.startsWith("h:"))
				sourceHandleString = sourceHandleString.substring(2);

			// get a TuncosMonitor for that Handle
			TuncosMonitor monitor = (TuncosMonitor) tuncosMonitors
					.get(sourceHandleString);
			if (monitor != null) {
				// Remove the Monitor-Use
				monitor.removeMonitorUse(oldValue);

				// Is this the last use of the Monitor?
				if (monitor.getMonitorUseCount() == 0) {
					// Yes, remove the Monitor from the Monitor List of the
					// Environment-Object
					tuncosMonitors.remove(sourceHandleString);
				}
			} else {
				System.out.println(
						"removed: Found no TuncosMonitor for " + ((BLink) oldValue).getSourceOrd());
			}
		}
	}

	/**
	 * Returns the monitored information for the first link into inProp, or null with no link or an
	 * empty handle. Each call adds a use to the monitor, so each call needs a matching removal.
	 */
	public TuncosInformation getTuncos(Property inProp)
			throws Exception {
		// Get the source Links
		BLink[] sourceLinks = getLinks(inProp);

		if (sourceLinks.length < 1)
			return null;
		String handleRef = "";
		BComponent rRefPointSource = null;
		// handle Tuncos Control Points
		Type rCompType = sourceLinks[0].getSourceComponent().getType();
		// For a reference point, the monitor follows the component named by its pointOrd, not the
		// reference point itself.
		if (rCompType.getSuperType().getTypeName().equals("ReferencePoint")) {
			{
				// Get the source Component of the Tuncos Point
				BComponent rSourcePoint = sourceLinks[0].getSourceComponent();
				Property rPointOrdProperty = rSourcePoint.getProperty("pointOrd");
				if (rPointOrdProperty != null) {
					BOrd rOrd;
					// If the ord cannot be resolved, the link source is used instead.
					try {
						rOrd = (BOrd) rSourcePoint.get(rPointOrdProperty);
						if (rOrd != null) {
							rRefPointSource = (BComponent) rOrd.get(rSourcePoint);
						}
					} catch (Exception e) {
					}
				}
			}
		}
		if (rRefPointSource != null) {
			handleRef = (String) rRefPointSource.getHandle();
		} else {
			handleRef = (String) sourceLinks[0].getSourceComponent().getHandle();
		}
		if (handleRef.isEmpty())
			return null; // No Source available

		// get a TuncosMonitor for that Handle
		TuncosMonitor monitor = (TuncosMonitor) tuncosMonitors.get(handleRef);
		// If construction throws, nothing is stored and monitor stays null, so the addMonitorUse
		// call below throws a NullPointerException.
		if (monitor == null) {
			try {
				BLink linkRef = sourceLinks[0];
				// create new TuncosMonitor

				if (rRefPointSource != null) {
					monitor = new TuncosMonitor(rRefPointSource);
				} else {
					monitor = new TuncosMonitor(linkRef.getSourceComponent());
				}

				// Add the Monitor to the Monitor list of the Environment-Object
				tuncosMonitors.put(handleRef, monitor);

			} catch (Throwable e) {
			}
		}
		// Add use (the first link) to the Monitor-List
		monitor.addMonitorUse(sourceLinks[0]);
		// And return the TuncosInfo of the Monitor
		return monitor.getTuncosInfo();
	}

	/**
	 * Reads the active priority ordinal of the writable point on the first link; -1 when there is
	 * no link or the linked component is not writable.
	 */
	public int getActivePriority(Property prop, boolean isOutput)
			throws Exception {
		int priority = -1;
		BLink[] links = getLinks(prop);
		if (links.length != 0) {
			BComponent linkedComponent;
			if (isOutput) {
				// Linked Output of any other component
				linkedComponent = links[0].getTargetComponent();
			} else {
				// Linked Input of a Input Point
				linkedComponent = links[0].getSourceComponent();
			}
			// Check if the linked component is a writeable point
			if (linkedComponent instanceof BIWritablePoint) {
				priority = ((BIWritablePoint) linkedComponent).getActiveLevel().getOrdinal();
			}
		}
		return priority;
	}

	/**
	 * Reads one priority slot of the linked writable point as a float: booleans give 1 or 0, enums
	 * their ordinal. NaN when unlinked, not writable or null. A non-numeric string throws
	 * NumberFormatException.
	 */
	public float getPriority(Property prop, boolean isOutput, int priority)
			throws Exception {
		float value = Float.NaN;
		BStatusValue statusValue;

		BLink[] links = getLinks(prop);
		if (links.length != 0) {
			BComponent linkedComponent;
			if (isOutput) {
				// Linked Output of any other component
				linkedComponent = links[0].getTargetComponent();
			} else {
				// Linked Input of a Input Point
				linkedComponent = links[0].getSourceComponent();
			}
			// Check if the linked component is a writeable point
			if (linkedComponent instanceof BIWritablePoint) {
				statusValue = ((BIWritablePoint) linkedComponent)
						.getInStatusValue(BPriorityLevel.make(priority));
				if (!statusValue.getStatus().isNull()) {
					if (statusValue instanceof BStatusNumeric) {
						// Get the Value of the Numeric Status Value
						value = (float) ((BStatusNumeric) statusValue).getValue();
					} else if (statusValue instanceof BStatusBoolean) {
						// Get the Value of the Boolean Status Value
						value = ((BStatusBoolean) statusValue).getValue()
								? (float) 1.0
								: (float) 0.0;
					} else if (statusValue instanceof BStatusEnum) {
						// Get the Value of the Enum Status Value
						value = (float) ((BStatusEnum) statusValue).getValue()
								.getOrdinal();
					} else if (statusValue instanceof BStatusString) {
						// Get the Value of the String Status Value
						value = Float.valueOf(((BStatusString) statusValue).getValue());
					}

				}

			}
		}
		return value;
	}

	/**
	 * Writes one priority slot of the linked writable point, or nulls it when setNull is set.
	 * Booleans are true from 0.5 up; an enum ordinal outside the range leaves the slot unchanged.
	 */
	public void setPriority(Property prop, boolean isOutput, int priority,
			float value, boolean setNull) throws Exception {
		BStatusValue statusValue;
		BLink[] links = getLinks(prop);
		if (links.length != 0) {
			BComponent linkedComponent;
			if (isOutput) {
				// Linked Output of any other component
				linkedComponent = links[0].getTargetComponent();
			} else {
				// Linked Input of a Input Point
				linkedComponent = links[0].getSourceComponent();
			}
			// Check if the linked component is a writeable point
			if (linkedComponent instanceof BIWritablePoint) {
				statusValue = ((BIWritablePoint) linkedComponent)
						.getInStatusValue(BPriorityLevel.make(priority));
				if (setNull) {
					// Set the priority level to null
					statusValue.setStatus(BStatus.nullStatus);
				} else {
					if (statusValue instanceof BStatusNumeric) {
						// Set the Value of the Numeric Status Value
						((BStatusNumeric) statusValue).setValue(value);
						statusValue.setStatus(BStatus.ok);
					} else if (statusValue instanceof BStatusBoolean) {
						// Set the Value of the Boolean Status Value
						((BStatusBoolean) statusValue).setValue(value >= 0.5);
						statusValue.setStatus(BStatus.ok);
					} else if (statusValue instanceof BStatusEnum) {
						// Set the Value of the Enum Status Value
						BDynamicEnum dynEnum = ((BStatusEnum) statusValue).getValue();
						BEnumRange range = dynEnum.getRange();
						// The cast truncates toward zero, so 2.9 selects ordinal 2.
						int ord = (int) value;
						if (range.isOrdinal(ord)) {
							((BStatusEnum) statusValue).setValue(((BEnum) range.get(ord)));
							statusValue.setStatus(BStatus.ok);
						}
					} else if (statusValue instanceof BStatusString) {
						// Set the Value of the String Status Value
						((BStatusString) statusValue).setValue(Float.toString(value));
						statusValue.setStatus(BStatus.ok);
					}
				}
			}
		}
	}

	/**
	 * Loaded once for the first module asked for and then reused for every module, so a later call
	 * with another module name still reads the first lexicon.
	 */
	private static Lexicon lex = null;

	public static void setDisplayNameFromLexicon(BComponent comp, String key) {
		setDisplayNameFromLexicon("clHVAC", comp, key);
	}

	public static void setDisplayNameFromLexicon(String module, BComponent comp,
			String key) {
		Property p = comp.getPropertyInParent();
		setDisplayNameFromLexicon(module, comp.getParentComponent(), p, key);
	}

	public static void setDisplayNameFromLexicon(BComponent comp, String prop,
			String key) {
		setDisplayNameFromLexicon("clHVAC", comp, prop, key);
	}

	public static void setDisplayNameFromLexicon(String module, BComponent comp,
			String prop, String key) {
		Property p = comp.getProperty(prop);
		setDisplayNameFromLexicon(module, comp, p, key);
	}

	public static void setDisplayNameFromLexicon(BComponent comp, Property prop,
			String key) {
		setDisplayNameFromLexicon("clHVAC", comp, prop, key);
	}

	public static void setDisplayNameFromLexicon(String module, BComponent comp,
			Property prop, String key) {
		try {
			if (lex == null) {
				lex = Lexicon.make(module, Locale.getDefault());
			}
			String s = lex.get(key);
			// A missing or empty entry leaves the display name as it is; any failure is ignored.
			if (s != null && s.length() > 0) {
				comp.setDisplayName(prop, BFormat.make(s), Context.NULL);

			}
		} catch (Exception e) {
		}
	}

	/**
	 * Returns the parameter value for the given index.
	 * 
	 * @param index
	 *            parameter index
	 * @return parameter value
	 */
	public float getParameter(int index) {
		return 0.0f;
	}

	/**
	 * Sets the parameter value for the given index.
	 * 
	 * @param index
	 *            parameter index
	 * @param value
	 *            parameter value
	 */
	public void setParameter(int index, float value) {

	}

	/**
	 * Zero means no earlier call, which makes the first cycle one second long.
	 */
	private long lastTicks = 0;

	/**
	 * Function to get the Cycle time for the calculation
	 * 
	 * @return Cycle time in seconds
	 */
	public float getCycleTime() {
		// Example: calls 250 ms apart give 0.25 s, a 5 ms gap gives 0.1 s, a two-minute stall
		// gives 60 s.
		long ticks = ControlFunction.GetSystemTicks();
		if (lastTicks == 0) {
			lastTicks = ticks - 1000;
		}
		float t = ControlFunction.TickDiffSec(ticks, lastTicks);
		lastTicks = ticks;
		return ControlFunction.Limit(0.1f, 60.0f, t);
	}

	public TuncosInformation getTuncosInfo(int inputIndex) {
		return null;
	}

	public int getHighestPriority(int inputId) {
		return 0;
	}

	public float getPriorityValue(int inputId, int priorityIndex) {
		return Float.NaN;
	}

	public void setPriorityValue(int outputId, int priorityIndex, float value,
			boolean setNull) {

	}

	public BIcon getIcon() {
		try {
			return BIcon.make("module://clHVAC/res/HoneywellLibrary.png");
		} catch (Exception e) {
			return super.getIcon();
		}
	}

	protected boolean ProcessSlot(double value, boolean isOk) {
		// For implementation in child classes
		return true;
	}

	protected boolean ProcessSlot(BStatusBoolean val) {
		return ProcessSlot(val.getValue() ? 1.0 : 0.0, val.getStatus().isValid());
	}

	protected boolean ProcessSlot(BStatusNumeric val) {
		return ProcessSlot(val.getValue(), val.getStatus().isValid());
	}

	protected boolean ProcessSlot(BStatusEnum val) {

		return ProcessSlot(val.getValue().getOrdinal(), val.getStatus().isValid());
	}

	/**
	 * Walks the properties in slot order from the first one equal to startWidth, handing each
	 * status value to ProcessSlot until one returns false. When include is false, the matching
	 * slot itself is skipped.
	 */
	protected void IterateSlots(BValue startWidth, boolean include) {
		// Iterate through the status slots, starting at the slot holding startWidth
		try {
			int start = 0;
			SlotCursor cur = getSlots();
			while (cur.nextObject()) {
				Property p = cur.property();
				if (p != null) {
					BValue val = this.get(p);
					// Uses equals, so the first slot whose value equals startWidth starts the
					// walk, even if it is a different slot.
					if (start == 0 && val.equals(startWidth)) {
						start++;
					}
					if (start > 0) {
						try {
							if (!include && start <= 1)
								continue;
							if (val instanceof BStatusNumeric) {
								if (!ProcessSlot((BStatusNumeric) val))
									break;
							} else if (val instanceof BStatusBoolean) {
								if (!ProcessSlot((BStatusBoolean) val))
									break;
							} else if (val instanceof BStatusEnum) {
								if (!ProcessSlot((BStatusEnum) val))
									break;
							}
						} catch (Exception e) {

						} finally {
							// Runs on continue too, so after the skipped start slot the counter
							// passes 1 and later slots are handled.
							start++;
						}
					}
				}
			}
		} catch (Exception e) {

		}
	}

	@Override
	public void LogMessage(String msg) {
		if (_myLog.isLoggable(1)) {
			_myLog.message(msg);
		}
	}

	@Override
	public void LogWarning(String msg) {
		if (_myLog.isLoggable(2)) {
			_myLog.warning(msg);
		}
	}

	@Override
	public void LogError(String msg) {
		if (_myLog.isLoggable(3)) {
			_myLog.error(msg);
		}
	}
	@Override
	public void LogTrace(String msg) {
		if (_myLog.isLoggable(0)) {
			_myLog.trace(msg);
		}
	}	
	@Override
	public boolean TraceLoggingEnabled() {
		return _myLog.isLoggable(0);
	}


	/**
	 * Logging level guards use 0 trace, 1 message, 2 warning, 3 error.
	 */
	public static final Log _myLog = Log.getLog("clHVAC");

    protected static void messageBox(String title, String message)
    {
        BNotification n = new BNotification();
        n.add("title", BString.make(title));
        n.add("message", BString.make(message));
        // Raises the notification with title and message fields.
        n.raise(true);
    }

	public void addInputSlot(BAddInputSlotArgs parameter) {
	}
	
	/**
	 * Returns the Number of Inputs of the Function
	 * @return Number of Inputs, 0 if no Inputs
	 */
	public int getNumberOfInputs() {
		return 0; // Number of Inputs, 0 if no Inputs
	}
}
