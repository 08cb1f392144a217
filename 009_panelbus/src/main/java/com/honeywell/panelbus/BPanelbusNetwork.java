/*
 * Runs one serial-bus device network: it sets the basic-driver defaults, starts and stops serial
 * communication with a port and license check, keeps a log named after the network and its port,
 * and sends diagnostic and test requests built from action arguments. Every request goes through
 * sendSync. While a time-limited registration is active, sendSync also publishes each request and
 * response as a frame record on the dispatchFrame topic for an analyzer. Firmware is checked and
 * updated in two ways: the whole network, one firmware image per module family, or in batches of
 * newly added devices. Those batches are collected behind a 100 ms debounce timer and handed to a
 * single update job. The log field, the frame-dispatch flag with its clock ticket, the
 * pending-device list and the firmware timer are the state shared between the lifecycle callbacks,
 * the actions and these background paths.
 */
package com.honeywell.panelbus;

import com.honeywell.panelbus.analyzer.BPanelbusFrameRecord;
import com.honeywell.panelbus.analyzer.PanelbusAnalyzer;
import com.honeywell.panelbus.comm.BPanelbusDebugRequest;
import com.honeywell.panelbus.comm.BPanelbusHelper;
import com.honeywell.panelbus.comm.BPanelbusReadBackMemoryRequest;
import com.honeywell.panelbus.comm.BPanelbusReadDataRequest;
import com.honeywell.panelbus.comm.BPanelbusReadDeviceStatusRequest;
import com.honeywell.panelbus.comm.BPanelbusUnsolicitedReceive;
import com.honeywell.panelbus.comm.BPanelbusWriteDataRequest;
import com.honeywell.panelbus.comm.BPanelbusWriteDeviceStatusRequest;
import com.honeywell.panelbus.comm.BPanelbusWriteOsNumberRequest;
import com.honeywell.panelbus.comm.BPanelbusWriteSerialNumberRequest;
import com.honeywell.panelbus.comm.PanelbusComm;
import com.honeywell.panelbus.comm.PanelbusCommReceiver;
import com.honeywell.panelbus.comm.PanelbusCommTransmitter;
import com.honeywell.panelbus.enums.BPanelbusCommPort;
import com.honeywell.panelbus.enums.BPanelbusDeviceAddress;
import com.honeywell.panelbus.enums.BPanelbusDeviceModel;
import com.honeywell.panelbus.enums.BSnapOnIODeviceAddress;
import com.honeywell.panelbus.firmware.BPanelbusFwUpdateDeviceJob;
import com.honeywell.panelbus.firmware.BPanelbusFwUpdateJob;
import com.honeywell.panelbus.firmware.PanelbusFwDeviceType;
import com.honeywell.panelbus.firmware.PanelbusFwHead;
import com.honeywell.panelbus.firmware.PanelbusFwImage;
import com.honeywell.panelbus.firmware.PanelbusFwMessage;
import com.honeywell.panelbus.firmware.PanelbusFwModuleProps;
import com.honeywell.panelbus.learn.BPanelbusDeviceDiscoveryJob;
import com.honeywell.panelbus.messages.PanelbusDebugRequest;
import com.honeywell.panelbus.messages.PanelbusMessage;
import com.honeywell.panelbus.messages.PanelbusReadBackMemoryRequest;
import com.honeywell.panelbus.messages.PanelbusReadConfigVersionRequest;
import com.honeywell.panelbus.messages.PanelbusReadDataRequest;
import com.honeywell.panelbus.messages.PanelbusReadDataResponse;
import com.honeywell.panelbus.messages.PanelbusReadDisplayConfigRequest;
import com.honeywell.panelbus.messages.PanelbusReadLostCommConfigRequest;
import com.honeywell.panelbus.messages.PanelbusReadSignatureRequest;
import com.honeywell.panelbus.messages.PanelbusResponse;
import com.honeywell.panelbus.messages.PanelbusWriteChallengeDataRequest;
import com.honeywell.panelbus.messages.PanelbusWriteConfigVersionRequest;
import com.honeywell.panelbus.messages.PanelbusWriteDataRequest;
import com.honeywell.panelbus.messages.PanelbusWriteDataResponse;
import com.honeywell.panelbus.messages.PanelbusWriteDisplayConfigRequest;
import com.honeywell.panelbus.messages.PanelbusWriteLostCommConfigRequest;
import com.honeywell.panelbus.messages.PanelbusWriteOsNumberRequest;
import com.honeywell.panelbus.messages.PanelbusWriteSerialNumberRequest;
import com.honeywell.panelbus.util.BPanelbusBasicWorker;
import com.honeywell.panelbus.util.BPanelbusSyncWorker;
import com.honeywell.panelbus.util.PanelbusToolkit;
import com.honeywell.platPanelbus.BPanelbusPlatformServiceNpsdk;
import com.tridium.basicdriver.BBasicNetwork;
import com.tridium.basicdriver.comm.Comm;
import com.tridium.basicdriver.message.Message;
import com.tridium.basicdriver.util.BBasicPollScheduler;
import com.tridium.platform.BPlatformServiceContainer;
import com.tridium.sys.schema.NProperty;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.stream.Collectors;

import javax.baja.agent.AgentList;
import javax.baja.driver.BDevice;
import javax.baja.driver.BIDeviceFolder;
import javax.baja.driver.point.BTuningPolicyMap;
import javax.baja.driver.util.BPollScheduler;
import javax.baja.job.BSimpleJob;
import javax.baja.license.Feature;
import javax.baja.license.FeatureNotLicensedException;
import javax.baja.log.Log;
import javax.baja.naming.BOrd;
import javax.baja.naming.SlotPath;
import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraActions;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraTopic;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.TextUtil;
import javax.baja.sys.Action;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BComponentEvent;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BRelTime;
import javax.baja.sys.BValue;
import javax.baja.sys.Clock;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableException;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.Subscriber;
import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.util.BNameMap;
import javax.baja.util.Lexicon;

/**
 * {@link BPanelbusNetwork} represents a panelbus network attached to a serial port.
 * Each port is capable of supporting multiple IO devices.
 */
@NiagaraType()
@NiagaraProperties(
{
  // This value is overridden here in order to set the queue size to 500
  @NiagaraProperty(name = "dispatcher",
  flags = 4,
  defaultValue = "new BPanelbusBasicWorker(BPanelbusNetwork.QUEUE_SIZE)",
  type = "BBasicWorker",
  override = true),
  // This value is overridden here in order to set the queue size to 500
  @NiagaraProperty(name = "worker",
  flags = 4,
  defaultValue = "new BPanelbusSyncWorker(BPanelbusNetwork.QUEUE_SIZE)",
  type = "BBasicWorker",
  override = true),
  // This value is overridden here in order to set the queue size to 500
  @NiagaraProperty(name = "writeWorker",
  flags = 4,
  defaultValue = "new BPanelbusSyncWorker(BPanelbusNetwork.QUEUE_SIZE)",
  type = "BBasicCoalescingWorker",
  override = true),
  @NiagaraProperty(name = "alarmPollScheduler",
  flags = 4,
  defaultValue = "new BBasicPollScheduler()",
  type = "BPollScheduler",
  override = false),
  @NiagaraProperty(name = "discoveryTimeout",
  defaultValue = "BRelTime.make(250)",
  facets =
  {
    @Facet(value = "BFacets.make(BFacets.SHOW_MILLISECONDS, BBoolean.TRUE)")
  },
  type = "BRelTime"),
  @NiagaraProperty(name = "panelbusPortConfig",
  defaultValue = "new BPanelbusHelper()",
  type = "BPanelbusHelper",
  override = false),
  @NiagaraProperty(name = "tuningPolicies",
  defaultValue = "new BTuningPolicyMap()",
  type = "BTuningPolicyMap",
  override = true),
  @NiagaraProperty(name = "pollingAsPing",
  defaultValue = "true",
  type = "boolean",
  override = false),
  @NiagaraProperty(name = "maxFailsUntilDeviceDown",
  defaultValue = "2",
  facets =
  {
    @Facet("BFacets.makeInt(2, 5)")
  },
  type = "int"),
  @NiagaraProperty(name = "unsolicitedReceiveHandler",
  defaultValue = "new BPanelbusUnsolicitedReceive()",
  type = "BPanelbusUnsolicitedReceive"),
})
@NiagaraActions(
{
  /**
   * Submit a job to discover PanelBus devices.
   *
   * @return the ORD of the job.
   */
  @NiagaraAction(name = "submitDeviceDiscoveryJob",
  flags = 4,
  returnType = "BOrd"),
  /**
   * Register a dispatcher for receiving notifications about new frames.
   *
   * @param period is the time period the dispatcher will be active.
   */
  @NiagaraAction(name = "register",
  flags = 4,
  defaultValue = "BRelTime.make(10000)",
  parameterType = "BRelTime"),
  /**
   * This method is called automatically when the time period for dispatching
   * the frames expires.
   */
  @NiagaraAction(name = "registerExpired",
  flags = 4),
  /**
   * Send a Debug Request to a PanelBus Device.
   *
   * @param request specifies ID, address and data bytes.
   */
  @NiagaraAction(name = "sendDebugRequest",
  flags = 4,
  defaultValue = "new BPanelbusDebugRequest()",
  parameterType = "BPanelbusDebugRequest"),
  /**
   * Run the firmware update job if allowed.
   */
  @NiagaraAction(name = "firmwareUpdate",
  flags = 4),
  /**
   * Creates point labels for the devices attached to this network port.
   * doCreatePointLabels is handled in the workbench.
   */
  @NiagaraAction(name = "createPointLabels",
  flags = 16)
})
@NiagaraTopic(name = "dispatchFrame",
eventType = "BPanelbusFrameRecord")
public class BPanelbusNetwork
  extends BBasicNetwork
  implements BIPanelbusHelperParent,
  PanelbusAnalyzer
{
  ///////////////////////////////////////////////////////////////////////////////
  // Getters and Setters
  ///////////////////////////////////////////////////////////////////////////////
  public static final Property monitor = newProperty(0, new BPanelbusPingMonitor(), null);
  // QUEUE_SIZE is a compile-time constant, so it already holds 500 when this static initializer
  // runs, even though it is declared further down. The dispatcher and both workers below get
  // queues of the same size.
  public static final Property dispatcher = newProperty(4, new BPanelbusBasicWorker(BPanelbusNetwork.QUEUE_SIZE), null);
  public static final Property worker = newProperty(4, new BPanelbusSyncWorker(BPanelbusNetwork.QUEUE_SIZE), null);
  public static final Property writeWorker = newProperty(4, new BPanelbusSyncWorker(BPanelbusNetwork.QUEUE_SIZE), null);

  /**
   * Slot for the {@code alarmPollScheduler} property.
   */
  public final static Property alarmPollScheduler = newProperty(4, new BBasicPollScheduler(),
    null);

  /**
   * Get the {@code alarmPollScheduler} property.
   *
   * @see com.honeywell.panelbus.BPanelbusNetwork#alarmPollScheduler
   */
  public BPollScheduler getAlarmPollScheduler()
  {
    // The cast matches the default value created for the slot, a BBasicPollScheduler, which is a
    // BPollScheduler.
    return (BPollScheduler) get(alarmPollScheduler);
  }

  /**
   * Set the {@code alarmPollScheduler} property.
   *
   * @see com.honeywell.panelbus.BPanelbusNetwork#alarmPollScheduler
   */
  public void setAlarmPollScheduler(BPollScheduler v)
  {
    set(alarmPollScheduler, v, null);
  }

  //region Property "discoveryTimeout"
  /**
   * Slot for the {@code discoveryTimeout} property.
   *
   * @see com.honeywell.panelbus.BPanelbusNetwork#getDiscoveryTimeout()
   * @see com.honeywell.panelbus.BPanelbusNetwork#setDiscoveryTimeout(BRelTime)
   */
  public final static Property discoveryTimeout = newProperty(0, BRelTime.make(250),
    BFacets.make(BFacets.SHOW_MILLISECONDS, BBoolean.TRUE));

  // The default is 250 ms, and the facet makes editors show milliseconds for it.
  public BRelTime getDiscoveryTimeout()
  {
    return (BRelTime) get(discoveryTimeout);
  }

  public void setDiscoveryTimeout(BRelTime v)
  {
    set(discoveryTimeout, v, null);
  }
  //endregion

  //region Property "panelbusPortConfig"
  /**
   * Slot for the {@code panelbusPortConfig} property.
   *
   * @see com.honeywell.panelbus.BPanelbusNetwork#getPanelbusPortConfig()
   * @see com.honeywell.panelbus.BPanelbusNetwork#setPanelbusPortConfig(BPanelbusHelper)
   */
  public final static Property panelbusPortConfig = newProperty(0, new BPanelbusHelper(),
    null);

  // Returns the helper that holds the port selection. checkSerialConfig, reopenPort, getLog and
  // isStartFwUpgradeAllowed all compare its port with BPanelbusCommPort.noPort.
  public BPanelbusHelper getPanelbusPortConfig()
  {
    return (BPanelbusHelper) get(panelbusPortConfig);
  }

  public void setPanelbusPortConfig(BPanelbusHelper v)
  {
    set(panelbusPortConfig, v, null);
  }

  //endregion

  //region Property "tuningPolicies"
  /**
   * Slot for the {@code tuningPolicies} property.
   */
  public final static Property tuningPolicies = newProperty(0, new BTuningPolicyMap(),
    null);
  //endregion

  //region Property "pollingAsPing"
  /**
   * Slot for the {@code pollingAsPing} property.
   *
   * @see com.honeywell.panelbus.BPanelbusNetwork#getPollingAsPing()
   * @see com.honeywell.panelbus.BPanelbusNetwork#setPollingAsPing(boolean)
   */
  public final static Property pollingAsPing = newProperty(0, true,
    null);

  // Backed by a plain boolean slot that defaults to true.
  public boolean getPollingAsPing()
  {
    return getBoolean(pollingAsPing);
  }

  public void setPollingAsPing(boolean v)
  {
    setBoolean(pollingAsPing, v, null);
  }
  //endregion

  //region Property "maxFailsUntilDeviceDown"
  /**
   * Slot for the {@code maxFailsUntilDeviceDown} property.
   *
   * @see com.honeywell.panelbus.BPanelbusNetwork#getMaxFailsUntilDeviceDown()
   * @see com.honeywell.panelbus.BPanelbusNetwork#setMaxFailsUntilDeviceDown(int)
   */
  public final static Property maxFailsUntilDeviceDown = newProperty(0, 2,
    BFacets.makeInt(2, 5));

  // The slot's facets limit edited values to the range 2 to 5, and the default is 2.
  public int getMaxFailsUntilDeviceDown()
  {
    return getInt(maxFailsUntilDeviceDown);
  }

  public void setMaxFailsUntilDeviceDown(int v)
  {
    setInt(maxFailsUntilDeviceDown, v, null);
  }
  //endregion

  //region Property "unsolicitedReceiveHandler"
  /**
   * Slot for the {@code unsolicitedReceiveHandler} property.
   *
   * @see com.honeywell.panelbus.BPanelbusNetwork#getUnsolicitedReceiveHandler()
   * @see com.honeywell.panelbus.BPanelbusNetwork#setUnsolicitedReceiveHandler(BPanelbusUnsolicitedReceive)
   */
  public final static Property unsolicitedReceiveHandler = newProperty(0, new BPanelbusUnsolicitedReceive(),
    null);

  // Returns the component slot whose default is a fresh BPanelbusUnsolicitedReceive.
  public BPanelbusUnsolicitedReceive getUnsolicitedReceiveHandler()
  {
    return (BPanelbusUnsolicitedReceive) get(unsolicitedReceiveHandler);
  }

  public void setUnsolicitedReceiveHandler(BPanelbusUnsolicitedReceive v)
  {
    set(unsolicitedReceiveHandler, v, null);
  }
  //endregion

  //region Action "submitDeviceDiscoveryJob"
  /**
   * Slot for the {@code submitDeviceDiscoveryJob} action.
   *
   * @see com.honeywell.panelbus.BPanelbusNetwork#submitDeviceDiscoveryJob()
   */
  public final static Action submitDeviceDiscoveryJob = newAction(4, null);

  /**
   * Invoke the {@code submitDeviceDiscoveryJob} action.
   *
   * @see com.honeywell.panelbus.BPanelbusNetwork#submitDeviceDiscoveryJob
   */
  public BOrd submitDeviceDiscoveryJob()
  {
    // The framework routes the invoke to doSubmitDeviceDiscoveryJob, and the returned value is the
    // ORD of the submitted job.
    return (BOrd) invoke(submitDeviceDiscoveryJob, null, null);
  }

  ////
  /**
   * Register a dispatcher for receiving notifications about new frames.
   *
   * @param period is the time period the dispatcher will be active.
   */
  public static final Action register = newAction(4, BRelTime.make(10000),
    null);

  /**
   * Invoke the {@code register} action.
   *
   * @param period is the time period the dispatcher will be active.
   * @see com.honeywell.panelbus.BPanelbusNetwork#register
   */
  public void register(BRelTime parameter)
  {
    // Handled by doRegister, which turns on frame dispatch for the given period and defaults to 10
    // seconds when invoked without an argument.
    invoke(register, parameter, null);
  }

  /**
   * This method is called automatically when the time period for dispatching
   * the frames expires.
   */
  public static final Action registerExpired = newAction(4, null);

  /**
   * Invoke the {@code registerExpired} action.
   *
   * This method is called automatically when the time period for dispatching
   * the frames expires.
   *
   * @see com.honeywell.panelbus.BPanelbusNetwork#registerExpired
   */
  public void registerExpired()
  {
    // Handled by doRegisterExpired, which is also scheduled by doRegister through the clock
    // ticket.
    invoke(registerExpired, null, null);
  }

  ////
  /**
   * Send a Debug Request to a PanelBus Device.
   *
   * @param request specifies ID, address and data bytes.
   */
  public final static Action sendDebugRequest = newAction(4,
    new BPanelbusDebugRequest(), null);

  /**
   * Invoke the {@code sendDebugRequest} action.
   *
   * Send a Debug Request to a PanelBus Device.
   *
   * @param request specifies ID, address and data bytes.
   * @see com.honeywell.panelbus.BPanelbusNetwork#sendDebugRequest
   */
  public void sendDebugRequest(BPanelbusDebugRequest parameter)
  {
    // Handled by doSendDebugRequest, which returns without sending when the network status is not
    // valid.
    invoke(sendDebugRequest, parameter, null);
  }

  /**
   * Run the firmware update job if allowed.
   */
  public final static Action firmwareUpdate = newAction(4, null);

  /**
   * Invoke the {@code firmwareUpdate} action.
   *
   * Run the firmware update job if allowed.
   *
   * @see com.honeywell.panelbus.BPanelbusNetwork#firmwareUpdate
   */
  public void firmwareUpdate()
  {
    // Handled by doFirmwareUpdate, which throws when isStartFwUpgradeAllowed is false.
    invoke(firmwareUpdate, null, null);
  }


  /**
   * Creates point labels for the devices attached to this network port.
   *
   * doCreatePointLabels is handled in the workbench.
   */
  public final static Action createPointLabels = newAction(16, null);

  /**
   * Invoke the {@code createPointLabels} action.
   */
  public void createPointLabels()
  {
    // Handled by doCreatePointLabels, which on the station only writes a log message.
    invoke(createPointLabels, null, null);
  }

  //endregion

  //region Topic "dispatchFrame"
  /**
   * Slot for the {@code dispatchFrame} topic.
   *
   * @see com.honeywell.panelbus.BPanelbusNetwork#fireDispatchFrame(BPanelbusFrameRecord)
   */
  public static final Topic dispatchFrame = newTopic(0, null);

  /**
   * Fire an event for the {@code dispatchFrame} topic.
   *
   * @see com.honeywell.panelbus.BPanelbusNetwork#dispatchFrame
   */
  @Override
  public void fireDispatchFrame(BPanelbusFrameRecord event)
  {
    // Called from sendSync once for the request and once for the response, but only while
    // enableFrameDispatcher is set. Subscribers therefore receive request and response records in
    // the order they were exchanged.
    fire(dispatchFrame, event, null);
  }
  //endregion

  /////////////////////////////////////////////////////////////////
  // Type
  /////////////////////////////////////////////////////////////////
  public Type getType()
  {
    // Returns the type registered in the static TYPE field below.
    return TYPE;
  }

  // Loads the type for this class when the class is first initialised.
  public static final Type TYPE = Sys.loadType(BPanelbusNetwork.class);

  /////////////////////////////////////////////////////////////////
  // Constructor
  /////////////////////////////////////////////////////////////////
  /**
   * Set default values.
   */
  public BPanelbusNetwork()
  {
    // Set Basic Driver settings.
    setRetryCount(1);
    // With one retry and a 2 second timeout, an unanswered request can take about 4 seconds before
    // sendSync gives up.
    setResponseTimeout(BRelTime.makeSeconds(2));

    // Poll Scheduler normal and slow rates.
    getPollScheduler().setNormalRate(BRelTime.makeSeconds(10));
    getPollScheduler().setSlowRate(BRelTime.makeSeconds(60));
    // A ping every 55 seconds, against a 10 second normal poll rate, so device health is also
    // checked between slow polls.
    getMonitor().setPingFrequency(BRelTime.makeSeconds(55));
    // The alarm scheduler is set to poll at 60 seconds at both its normal and its slow rate.
    getAlarmPollScheduler().setSlowRate(BRelTime.makeSeconds(60));
    getAlarmPollScheduler().setNormalRate(BRelTime.makeSeconds(60));
    getAlarmPollScheduler().setSlowRate(BRelTime.makeSeconds(60));

    // Applies the flag value 4 to the inherited upload and download actions. This is the same
    // value the actions declared in this class use.
    setFlags(upload, 4);
    setFlags(download, 4);
  }

  /////////////////////////////////////////////////////////////////
  // Lifecycle
  /////////////////////////////////////////////////////////////////
  /**
   * Subscribe on lifecycle events.
   *
   * @throws Exception when there's an error during service startup
   */
  @Override
  public void serviceStarted()
    throws Exception
  {
    // Subscribes to the parent and to the port helper. A rename of this network arrives from the
    // parent and a port change arrives from the helper, and both change the log name built in
    // getLog.
    subscriber = new NameSubscriber(this);
    subscriber.subscribe((BComponent) getParent());
    subscriber.subscribe(getPanelbusPortConfig());

    // Gives the port helper a back-reference through BIPanelbusHelperParent, whose reopenPort and
    // updateInfos are implemented in this class.
    getPanelbusPortConfig().setPanelbusHelperParent(this);

    // synchronized needs a non-null monitor, so the field is filled first; locking on null would
    // throw NullPointerException.
    if (null == log)
    {
      log = getLog();
    }

    // Reassigns the field under the lock of the log object used so far, the same lock updateLog
    // takes when it swaps the log.
    synchronized (log)
    {
      log = getLog();
    }
    // The base start runs last, so the log field and the name subscriptions are already in place
    // when it starts.
    super.serviceStarted();
  }

  /**
   * Unsubscribe on lifecycle events.
   *
   * @throws Exception when there's an error during service stop event
   */
  @Override
  public void serviceStopped()
    throws Exception
  {
    // The base stop runs first. After it, events from the parent or the helper can no longer
    // trigger updateLog.
    super.serviceStopped();

    // Drops both subscriptions. The field is then cleared, so a later serviceStarted creates a new
    // subscriber.
    subscriber.unsubscribeAll();
    subscriber = null;

    // Cancels the debounce timer of addDeviceForFwCheck, discarding any firmware check still
    // waiting to run.
    if (runFwUpdateDeviceTimer != null)
    {
      runFwUpdateDeviceTimer.cancel();
    }
  }

  /////////////////////////////////////////////////////////////////
  // Lifecycle - Run

  /**
   * Start the serial comm.
   */
  @Override
  public void startComm()
    throws Exception
  {
    // The base class opens the port. On success the stored init error is cleared, so an earlier
    // failure is no longer reported.
    try
    {
      super.startComm();
      serialInitError = null;
    }
    catch (Exception e)
    {
      // Keeps the failure text for checkSerialConfig and rethrows. The text is the localised
      // prefix followed by the exception's string form.
      serialInitError = PanelbusToolkit.getText("PanelbusNetwork.commError.couldNotEnableComm") + e;
      throw e;
    }
    finally
    {
      // Runs on success and on failure, so the configuration status always reflects the current
      // attempt. With no port selected the result is a config failure even when the base start
      // succeeded. With a port selected and a thrown start, the status shows the stored init
      // error.
      String error = checkSerialConfig();

      if (error == null)
      {
        configOk();
      }
      else
      {
        configFail(error);
      }
    }
  }

  /**
   * Stop the serial comm engine.
   */
  @Override
  public void stopComm()
    throws Exception
  {
    super.stopComm();
  }

  /**
   * Check the PanelBus/PortConfig for any errors.
   *
   * @return null if no error, otherwise the error message string.
   */
  protected String checkSerialConfig()
  {
    // A missing port is reported before any init error. For example, with noPort and a stored init
    // error, only the no-port text is returned.
    if (getPanelbusPortConfig().getPanelbusPort().equals(BPanelbusCommPort.noPort))
    {
      return PanelbusToolkit.getText("PanelbusNetwork.commError.noPortSelected");
    }
    else
    {
      return serialInitError;
    }
  }

  // Each call builds the name afresh from the component name, an underscore and the port value's
  // string form, then looks the log up by that name. The result can differ from the cached field
  // until updateLog runs.
  @Override
  public final Log getLog()
  {
    String serialLogName = getName() + "_" +
      getPanelbusPortConfig().getPanelbusPort();
    // A name holding a character that is not valid in a slot name, such as a space in the network
    // name, is escaped as a whole, so the log name stays a valid slot name.
    if (!SlotPath.isValidName(serialLogName))
    {
      serialLogName = SlotPath.escape(serialLogName);
    }
    return Log.getLog(serialLogName);
  }

  // Moves logging to the log that matches the current name and port. It carries over the old
  // severity and deletes the old log when its name differs. NameSubscriber calls it on a port
  // change or a rename.
  private void updateLog()
  {
    String logName = getName() + "_" + getPanelbusPortConfig().getPanelbusPort();

    if (!SlotPath.isValidName(logName))
    {
      logName = SlotPath.escape(logName);
    }

    Log newLog = Log.getLog(logName);

    // Ensures a non-null monitor for the synchronized block below.
    if (null == log)
    {
      log = getLog();
    }

    synchronized (log)
    {
      if (null != log)
      {

        // Copies the severity so a trace level set on the old log still applies after a rename or
        // port change.
        newLog.setSeverity(log.getSeverity());
        // The old log is deleted only under a different name. For example, renaming the network
        // deletes the log with the old name, while a change that keeps the same name deletes
        // nothing.
        if (!newLog.getLogName().equals(log.getLogName()))
        {
          Log.deleteLog(log.getLogName());
        }
      }
      // Publishes the new log under the old log's lock. Other code that synchronizes on the old
      // instance therefore finishes with it before the swap.
      log = newLog;
    }
  }

  /**
   * Close and reopen the serial port.
   */
  @Override
  public final void reopenPort()
  {
    // Exceptions are only logged, so a failed reopen never propagates to the helper that triggered
    // it.
    try
    {
      BPanelbusCommPort newPort = getPanelbusPortConfig().getPanelbusPort();
      // With no port there is nothing to open. The status is marked as a config failure and
      // communication is stopped instead of restarted.
      if (newPort.equals(BPanelbusCommPort.noPort))
      {
        configFail(PanelbusToolkit
          .getText("PanelbusNetwork.commError.noPortSelected"));
        stopComm();
        return;
      }
      // Skips the restart when the network is disabled, down or in fatal fault.
      restartPanelbusNetwork();
    }
    catch (Exception e)
    {
      getLog().error("BPanelbusNetwork caught exception in reopenPort(): ", e);
    }
  }

  /**
   * Calls the actual updateInfos() method in each device object
   */
  @Override
  public void updateInfos()
  {
    // Casts every entry from getDevices, so each device under this network is expected to be a
    // BPanelbusDevice. Any other device type would raise a ClassCastException here.
    BDevice[] devices = getDevices();
    for (int i = 0; i < devices.length; i++)
    {
      ((BPanelbusDevice) devices[i]).updatePointsInfo();
    }
  }

  /**
   * Restart PanelBus Network.
   *
   * @throws Exception if cannot correctly restart the network.
   */
  private void restartPanelbusNetwork()
    throws Exception
  {
    // A network that is disabled, down or in fatal fault keeps its current communication state, so
    // a port change does not start communication on it.
    if (isDisabled() || isDown() || isFatalFault())
    {
      return;
    }

    // Uses the cached log field set in serviceStarted and kept current by updateLog.
    if (log.isTraceOn())
    {
      log.trace(getName() + " *** Restarting panelbus comm ***");
    }
    // Stops first so the port is released. startComm then opens it again and re-evaluates the
    // configuration status in its finally block.
    stopComm();
    startComm();
  }

  // Reacts to events from the two subscribed components, the network's parent and the port helper,
  // and refreshes the log name when one of them affects it.
  private class NameSubscriber
    extends Subscriber
  {
    /**
     * Keeps an explicit reference to the network, although the inner class could also reach it as
     * the enclosing instance.
     */
    private BPanelbusNetwork net;

    public NameSubscriber(BPanelbusNetwork net)
    {
      this.net = net;
    }

    public void event(BComponentEvent event)
    {
      // Event ids 0 and 3 are handled; all other ids are ignored.
      switch (event.getId())
      {
        case 0: // property changed
          // Only a change of the port slot matters. Changes to other helper properties leave the
          // log name unchanged.
          if (event.getSlot().equals(BPanelbusHelper.panelbusPort))
          {
            net.updateLog();
          }
          break;
        case 3: // property renamed
          // Rename events come from the parent and may concern any sibling. Comparing with this
          // network's own property limits the refresh to renames of this network.
          if (event.getSlot().equals(net.getPropertyInParent()))
          {
            net.updateLog();
          }
          break;
      }
    }
  }

  ///////////////////////////////////////////////////////////////////////////////
  //
  ///////////////////////////////////////////////////////////////////////////////
  /**
   * Method getDeviceType
   *
   * @return Type.
   */
  public Type getDeviceType()
  {
    // Devices created for this network are of type BPanelbusDevice.
    return BPanelbusDevice.TYPE;
  }

  /**
   * Method getDeviceFolderType
   *
   * @return Type.
   */
  public Type getDeviceFolderType()
  {
    // Folders created for this network are of type BPanelbusDeviceFolder.
    return BPanelbusDeviceFolder.TYPE;
  }

  /**
   * Reset the address of an added device to undefined if another device
   * with the same model and address already exists.
   *
   * @param name       String.
   * @param value      BValue.
   * @param flags      int.
   * @param facets     BFacets.
   * @param cx         Context.
   */
  @Override
  public void checkAdd(String name, BValue value, int flags, BFacets facets,
                       Context cx)
  {
    // Runs before the base check whenever any slot is added. Only device values are inspected;
    // every other value goes straight to the base check.
    if (value instanceof BPanelbusDevice)
    {
      BPanelbusDevice addedDevice = (BPanelbusDevice) value;
      // A device that already has an undefined address cannot collide, so the lookup is skipped.
      if (!addedDevice.isPanelBusDeviceAddressUndefined())
      {
        // A device already present with equal model and address means a duplicate. For example,
        // adding a second device of the same model at address 3 leaves it with an undefined
        // address, and the first one keeps address 3.
        if (null != getDevice(addedDevice.getModel(), addedDevice.getAddress()))
        {
          // Snap-on models and the other models use different address enums, so each gets the
          // undefined value of its own enum.
          if (addedDevice.getModel().isSnaponIOModel())
          {
            addedDevice.setAddress(BSnapOnIODeviceAddress.undefined);
          }
          else
          {
            addedDevice.setAddress(BPanelbusDeviceAddress.undefined);
          }
        }
      }
    }
    // The base check then validates the value with its possibly reset address.
    super.checkAdd(name, value, flags, facets, cx);
  }

  // Queue size shared by the dispatcher and the two worker properties.
  private static final int QUEUE_SIZE = 500;

  // The network's current log. updateLog replaces it, and it doubles as the lock for that swap.
  private Log log = null;
  // Set by doRegister and cleared by doRegisterExpired. sendSync reads it to decide whether to
  // fire frame records.
  private boolean enableFrameDispatcher = false;
  // Clock ticket of the pending registerExpired call. It is cancelled on re-registration so only
  // the latest period counts.
  private Clock.Ticket ticket = null;

  /*
   * The Log Size for the Analyzer
   */
  private static final int ANALYZER_LOG_LIMIT = 500;

  // Set in serviceStarted and cleared in serviceStopped.
  private Subscriber subscriber;
  // Null after a successful startComm. Otherwise it holds the failure text shown by
  // checkSerialConfig.
  private String serialInitError = null;
  // Timer of the latest addDeviceForFwCheck call. Each call replaces it and cancels the previous
  // one, and stop and serviceStopped cancel it.
  private Timer runFwUpdateDeviceTimer = null;
  // Devices waiting for the debounced firmware check. Every access is guarded by mutexDeviceList,
  // because the timer thread drains the list while callers add to it.
  private final List<BPanelbusDevice> deviceList = new ArrayList<BPanelbusDevice>();
  // Lock object for deviceList only.
  private final Object mutexDeviceList = new Object();
  // Cache for isOnBeatsAdvController: null until the check completes, then TRUE or FALSE.
  private Boolean isOnBeatsAdvController = null;

  /**
   * Is called when a property is added to this network.
   * If a device was added whose display name differs from its name and is one of
   * the default device display names, the display name entry is removed.
   * If the network is running, the added device is scheduled for a firmware check.
   *
   * @param property the added property.
   * @param context  the context.
   */
  @Override
  public void added(Property property, Context context)
  {
    // The base handling runs first, so the new slot already exists when its display name is read.
    super.added(property, context);
    // Only slots holding a device are processed; other added properties need nothing more.
    if (property.getType().is(BPanelbusDevice.TYPE))
    {
      String deviceName = property.getName();
      String displayName = getDisplayName(property, null);

      // Removes a display name only when it is one of the built-in default names and differs from
      // the slot name. For example, a device slot named "Io1" shown as "IO16UIS" loses that entry
      // and falls back to its slot name.
      if (!deviceName.equals(displayName) && DEFAULT_DEVICE_DISPLAY_NAMES.contains(displayName))
      {
        // remove the default display name
        BNameMap displayNames = (BNameMap) get("displayNames");
        // The displayNames slot may not exist yet. In that case there is nothing to remove.
        if (null != displayNames)
        {
          displayNames = BNameMap.remove(displayNames, deviceName);
          set("displayNames", displayNames);
        }
      }

      // Devices added while the network is not running are not queued; the firmware job submitted
      // by started covers the network when it starts.
      if (isRunning())
      {
        // The property's value is the device instance that was just added, so it can be queued
        // directly.
        BPanelbusDevice device = (BPanelbusDevice) ((NProperty) property).value;
        addDeviceForFwCheck(device, context);
      }
    }
  }

  /**
   * Get the {@link BPanelbusDevice}.
   *
   * @param model   The {@link BPanelbusDeviceModel}
   * @param address The {@link BPanelbusDeviceAddress} or {@link BSnapOnIODeviceAddress} of the device.
   * @return the BPanelbusDevice with the passed model and address, if such
   * device exist otherwise null.
   */
  public BPanelbusDevice getDevice(BPanelbusDeviceModel model, BEnum address)
  {
    // Linear scan that returns the first device whose model and address enum both compare equal,
    // or null when none matches.
    BDevice[] devices = getDevices();
    for (int i = 0; i < devices.length; i++)
    {
      if (((BPanelbusDevice) devices[i]).getModel().equals(model) &&
        ((BPanelbusDevice) devices[i]).getAddress().equals(address))
      {
        return (BPanelbusDevice) devices[i];
      }
    }
    return null;
  }

  /**
   * Get the {@link BPanelbusDevice}.
   *
   * @param deviceType The {@link BPanelbusDeviceModel} as int
   * @param addr       The address (0..15)
   * @return the BPanelbusDevice with the passed model and address, if such
   * device exist otherwise null.
   */
  public BPanelbusDevice getDeviceForFirmware(int deviceType, byte addr)
  {
    // Matches on the numeric model ordinal and the numeric device address, the values found in a
    // firmware header and on the bus. Entries that are not panel-bus devices are skipped.
    BDevice[] devices = getDevices();
    for (int i = 0; i < devices.length; i++)
    {
      if (devices[i] instanceof BPanelbusDevice &&
        ((BPanelbusDevice) devices[i]).getModel().getOrdinal() == deviceType &&
        ((BPanelbusDevice) devices[i]).getDeviceAddress() == addr)
      {
        return (BPanelbusDevice) devices[i];
      }
    }
    return null;
  }

  /////////////////////////////////////////////////////////////////
  // BasicDriver methods
  /////////////////////////////////////////////////////////////////
  /**
   * Method doPing
   */
  @Override
  public final void doPing()
    throws Exception
  {
    // The base ping runs first. The license check is then skipped when the network is already in
    // fatal fault, because checkIfLicensed would only set that fault and stop communication again.
    super.doPing();
    if (isFatalFault())
    {
      return;
    }
    checkIfLicensed();
  }

  public final void checkIfBrandIsValid()
    throws FeatureNotLicensedException
  {
    // check throws when the brand feature is not licensed, so a missing license is reported the
    // same way as an unaccepted brand.
    Feature f = Sys.getLicenseManager().getFeature("Tridium", "brand");
    f.check();
    String brandId = f.get("brandId");
    // Only the eight listed brand ids are accepted. Any other value raises
    // FeatureNotLicensedException, which checkIfLicensed turns into a fatal fault.
    if (!brandId.equals("CentraLine") && !brandId.equals("ComfortPoint") && !brandId.equals("ComfortAndEnergy") &&
      !brandId.equals("Webs") && !brandId.equals("WebsOpen") && !brandId.equals("SBC") &&
      !brandId.equals("Trend") && !brandId.equals("HoneywellMVC"))
    {
      throw new FeatureNotLicensedException();
    }
  }

  /**
   * Start the firmware update job if allowed.
   */
  @Override
  public void started()
    throws Exception
  {
    // The base start runs first. The toolkit log is then pointed at this network's log, so
    // messages written through the toolkit land in the same log.
    super.started();
    PanelbusToolkit.setLog(this.log);
    // Submits a firmware job for the whole network only when it is enabled, a port is selected and
    // the license check passes.
    if (isStartFwUpgradeAllowed())
    {
      new BPanelbusFwUpdateJob(this).submit(null);
    }
    // The bitwise OR keeps the action's existing flags and adds the value 4.
    setFlags(firmwareUpdate, getFlags(firmwareUpdate) | 4);
  }

  /**
   * Stop the device update timer.
   */
  @Override
  public void stopped()
    throws Exception
  {
    // Also cancels the debounce timer, so a device check queued just before the stop does not run
    // afterwards.
    super.stopped();
    if (runFwUpdateDeviceTimer != null)
    {
      runFwUpdateDeviceTimer.cancel();
    }
  }

  /**
   * Is called when a property of this component changed.
   *
   * @param property the changed property.
   * @param cx       the context.
   */
  @Override
  public void changed(Property property, Context cx)
  {
    super.changed(property, cx);
    if (!isRunning())
    {
      return;
    }
  }

  /////////////////////////////////////////////////////////////////
  // Comm
  /////////////////////////////////////////////////////////////////
  @Override
  protected Comm makeComm()
  {
    // The transmitter receives the port helper, so it takes its port settings from the same object
    // that getLog and checkSerialConfig read.
    return new PanelbusComm(this, new PanelbusCommReceiver(), new PanelbusCommTransmitter(this.getPanelbusPortConfig()));
  }

  /// ////////////////////////////////////////////////////////////////
  // Basic Driver Methods
  /// ////////////////////////////////////////////////////////////////
  /**
   * Overridden from BasicNetwork, this will dispatch the requests/responses to the NewFrameTopic.
   */
  @Override
  public Message sendSync(Message msg, BRelTime responseTimeout, int retryCount)
  {
    // Locking on the network lets only one request at a time reach the base sendSync. The request
    // record and its response record are therefore fired next to each other, without frames of
    // another exchange between them.
    synchronized (this)
    {
      if (this.enableFrameDispatcher && msg != null)
      {
        // Assumes every message sent through this network is a PanelbusMessage; the cast would
        // fail for any other message.
        BPanelbusFrameRecord record = BPanelbusFrameRecord.makeRequest(((PanelbusMessage) msg));
        this.fireDispatchFrame(record);
      }

      // When no response arrives the result is null. Only the request record is then fired, and
      // null is returned to the caller.
      Message response = super.sendSync(msg, responseTimeout, retryCount);

      if (this.enableFrameDispatcher && response != null)
      {
        BPanelbusFrameRecord record = BPanelbusFrameRecord.makeResponse((PanelbusResponse) response);
        this.fireDispatchFrame(record);
      }

      return response;
    }
  }

  ///////////////////////////////////////////////////////////////////////////////
  // PanelbusAnalyzer methods
  ///////////////////////////////////////////////////////////////////////////////
  public Topic getNewFrameTopic()
  {
    // The topic the analyzer subscribes to for frame records.
    return dispatchFrame;
  }

  public int getViewLogLimit()
  {
    // Limit of 500 for the analyzer log.
    return ANALYZER_LOG_LIMIT;
  }

  public void doRegister(BRelTime period)
  {
    // Enables dispatch at once. Frames sent from this point on are published.
    this.enableFrameDispatcher = true;

    // Re-registering restarts the period. For example, registering for 10 s and again 5 s later
    // ends dispatch 10 s after the second call.
    if (ticket != null)
    {
      ticket.cancel();
    }
    // Schedules the registerExpired action on this component after the given period.
    ticket = Clock.schedule(this, period, registerExpired, null);
  }

  public void doRegisterExpired()
  {
    // Only clears the flag. The ticket that ran stays in the field and is cancelled harmlessly on
    // the next registration.
    this.enableFrameDispatcher = false;
  }

  @Override
  public boolean isDispatcherEnable()
  {
    return this.enableFrameDispatcher;
  }

  /**
   * Send a {@link PanelbusDebugRequest} to the device.
   *
   * @param request which specifies Message Id, Device Model, Device Address and data bytes.
   * @throws Exception from the network.
   */
  public void doSendDebugRequest(BPanelbusDebugRequest request)
    throws Exception
  {
    // getNetwork resolves to this network, because the component is itself the network.
    BPanelbusNetwork network = (BPanelbusNetwork) getNetwork();
    // Unlike the other request handlers, this one returns without an error when the status is not
    // valid.
    if (!network.getStatus().isValid())
    {
      return;
    }

    // At least two data bytes are required, and the error text names them as command and status
    // bytes. With fewer, the action fails with that text.
    if (request.getData().length() >= 2)
    {
      // The address is shifted down by one, so address 1 in the request becomes 0 in the message.
      // The message type and model are passed as their enum ordinals.
      PanelbusDebugRequest req = new PanelbusDebugRequest(
        request.getMessageType().getOrdinal(),
        request.getDeviceModel().getOrdinal(),
        request.getDeviceAddress() - 1, request.getData().copyBytes());

      // Goes through sendSync, so the exchange is also published to the analyzer while dispatch is
      // enabled.
      PanelbusResponse rsp = (PanelbusResponse) network.sendSync(req);

      // A missing or failed response raises no exception. The action completes either way.
      if (rsp != null && rsp.getSuccessfulResponse())
      {
        rsp.toDebugString();
      }
    }
    else
    {
      throw new Exception(PanelbusToolkit
        .getText("PanelbusNetwork.invalidDataMustContainCoommandAndStatusBytes"));
    }
  }

  /**
   * The firmware Update
   *
   * @throws Exception from the device.
   */
  public void doFirmwareUpdate()
    throws Exception
  {
    // isStartFwUpgradeAllowed may itself mark the network as fatally unlicensed and stop
    // communication before returning false.
    if (isStartFwUpgradeAllowed())
    {
      new BPanelbusFwUpdateJob(this).submit(null);
    }
    else
    {
      // A plain exception makes the action invocation fail when the update is not allowed.
      throw new Exception();
    }
  }

  public void doCreatePointLabels()
  {
    // On the station the action only logs which type handles it in the workbench.
    log.message(MessageFormat.format("{0}.doCreatePointLabels is handled in the workbench", new Object[]
    {
      getType().getTypeName()
    }));
  }

  /**
   * Write challenge data, config version, display config, or lost comm config.
   *
   * @param request
   * @throws Exception from the network.
   */
  public void doWriteDeviceStatusRequest(BPanelbusWriteDeviceStatusRequest request)
    throws Exception
  {
    // Unlike the debug request, an invalid status is reported to the caller as an exception.
    BPanelbusNetwork network = (BPanelbusNetwork) getNetwork();
    if (!network.getStatus().isValid())
    {
      throw new Exception(PanelbusToolkit.getText("PanelbusNetwork.invalidStatus"));
    }

    PanelbusMessage req = null;

    // Selects the message from the ordinal of the chosen status item: 0x20 challenge data, 0x21
    // config version, 0x22 display config and 0x23 lost comm config.
    switch (request.getWriteDeviceStatus().getOrdinal())
    {
      case 0x20: // write challenge data
        // Challenge data needs at least one byte. An empty value fails with a localised message
        // before anything is sent.
        if (request.getData().length() >= 1)
        {
          req = new PanelbusWriteChallengeDataRequest(
            request.getDeviceModel().getOrdinal(),
            request.getDeviceAddress() - 1, request.getData().copyBytes());
        }
        else
        {
          throw new Exception(PanelbusToolkit
            .getText("PanelbusNetwork.invalidDataWriteChallengeDataMustContainDataBytes"));
        }
        break;
      case 0x21: // write config version
        // Config version data needs at least one byte, and all bytes are passed on.
        if (request.getData().length() >= 1)
        {
          req = new PanelbusWriteConfigVersionRequest(
            request.getDeviceModel().getOrdinal(),
            request.getDeviceAddress() - 1, request.getData().copyBytes());
        }
        else
        {
          throw new Exception(PanelbusToolkit
            .getText("PanelbusNetwork.invalidDataWriteConfigurationMustContainDataBytes"));
        }
        break;
      case 0x22: // write display config
        // Display config must be exactly one byte, and that single byte, not an array, is passed
        // to the message.
        if (request.getData().length() == 1)
        {
          req = new PanelbusWriteDisplayConfigRequest(
            request.getDeviceModel().getOrdinal(),
            request.getDeviceAddress() - 1, request.getData().copyBytes()[0]);
        }
        else
        {
          throw new Exception(PanelbusToolkit
            .getText("PanelbusNetwork.invalidDataWriteDisplayConfigMustContainOneByte"));
        }
        break;
      case 0x23: // write lost comm config
        // Lost comm config also needs exactly one byte here. Any other length raises an exception.
        if (request.getData().length() == 1)
        {
          req = new PanelbusWriteLostCommConfigRequest(
            request.getDeviceModel().getOrdinal(),
            request.getDeviceAddress() - 1, request.getData().copyBytes());
        }
        else
        {
          throw new Exception(PanelbusToolkit
            .getText("PanelbusNetwork.invalidDataWriteLostCommConfigMustContainFourBytes"));
        }
        break;
    }

    // Sends the chosen message through sendSync with the configured timeout and retries.
    PanelbusResponse rsp = (PanelbusResponse) network.sendSync(req);

    if (rsp != null && rsp.getSuccessfulResponse())
    {
      rsp.toDebugString();
    }
  }

  /**
   * Read device status, read signature, config version, display config, and read loss of comm config.
   *
   * @param request
   * @throws Exception from the network.
   */
  public void doReadDeviceStatusRequest(BPanelbusReadDeviceStatusRequest request)
    throws Exception
  {
    // Same status rule as the write variant: an invalid status throws.
    BPanelbusNetwork network = (BPanelbusNetwork) getNetwork();
    if (!network.getStatus().isValid())
    {
      throw new Exception(PanelbusToolkit.getText("PanelbusNetwork.invalidStatus"));
    }

    PanelbusMessage req = null;

    // Same ordinal mapping as the write variant: 0x20 signature, 0x21 config version, 0x22 display
    // config and 0x23 lost comm config.
    switch (request.getReadDeviceStatus().getOrdinal())
    {
      case 0x20: // read signature data
        // Signature data needs at least one byte.
        if (request.getData().length() >= 1)
        {
          req = new PanelbusReadSignatureRequest(
            request.getDeviceModel().getOrdinal(),
            request.getDeviceAddress() - 1, request.getData().copyBytes());
        }
        else
        {
          throw new Exception(PanelbusToolkit
            .getText("PanelbusNetwork.invalidDataReadSignatureDataMustContainDataBytes"));
        }
        break;
      case 0x21: // read config version
        // Config version needs at least one byte.
        if (request.getData().length() >= 1)
        {
          req = new PanelbusReadConfigVersionRequest(
            request.getDeviceModel().getOrdinal(),
            request.getDeviceAddress() - 1, request.getData().copyBytes());
        }
        else
        {
          throw new Exception(PanelbusToolkit
            .getText("PanelbusNetwork.invalidDataReadConfigVersionMustContainDataBytes"));
        }
        break;
      case 0x22: // read display config
        // Display config must be exactly one byte, passed as a single byte.
        if (request.getData().length() == 1)
        {
          req = new PanelbusReadDisplayConfigRequest(
            request.getDeviceModel().getOrdinal(),
            request.getDeviceAddress() - 1, request.getData().copyBytes()[0]);
        }
        else
        {
          throw new Exception(PanelbusToolkit
            .getText("PanelbusNetwork.invalidDataReadDisplayConfigMustContainOneByte"));
        }
        break;
      case 0x23: // read lost comm config
        // Lost comm config must be exactly one byte; other lengths throw.
        if (request.getData().length() == 1)
        {
          req = new PanelbusReadLostCommConfigRequest(
            request.getDeviceModel().getOrdinal(),
            request.getDeviceAddress() - 1, request.getData().copyBytes());
        }
        else
        {
          throw new Exception(PanelbusToolkit
            .getText("PanelbusNetwork.invalidDataReadLostCommConfigMustContainFourBytes "));
        }
        break;
    }

    // The response is only tested for success; nothing is returned to the caller.
    PanelbusResponse rsp = (PanelbusResponse) network.sendSync(req);

    if (rsp != null && rsp.getSuccessfulResponse())
    {
      rsp.toDebugString();
    }
  }

  /**
   * Write Serial Number.
   *
   * @param request device model, address and data.
   * @throws Exception from the network.
   */
  public void doWriteSerialNumberRequest(BPanelbusWriteSerialNumberRequest request)
    throws Exception
  {
    // An invalid network status throws before the data is checked.
    BPanelbusNetwork network = (BPanelbusNetwork) getNetwork();
    if (!network.getStatus().isValid())
    {
      throw new Exception(PanelbusToolkit.getText("PanelbusNetwork.invalidStatus"));
    }

    // An empty data field is rejected before anything is sent.
    if (request.getData().length() == 0)
    {
      throw new Exception(PanelbusToolkit
        .getText("PanelbusNetwork.invalidDataReadSignatureDataMustContainDataBytes"));
    }

    // The model ordinal, the address shifted down by one and all data bytes go into the message.
    PanelbusMessage req = new PanelbusWriteSerialNumberRequest(
      request.getDeviceModel().getOrdinal(),
      request.getDeviceAddress() - 1, request.getData().copyBytes());

    PanelbusResponse rsp = (PanelbusResponse) network.sendSync(req);

    if (rsp != null && rsp.getSuccessfulResponse())
    {
      rsp.toDebugString();
    }
  }

  /**
   * Write OS Number.
   *
   * @param request device model, address and data.
   * @throws Exception from the network.
   */
  public void doWriteOsNumberRequest(BPanelbusWriteOsNumberRequest request)
    throws Exception
  {
    // Same checks and address handling as the serial number request.
    BPanelbusNetwork network = (BPanelbusNetwork) getNetwork();
    if (!network.getStatus().isValid())
    {
      throw new Exception(PanelbusToolkit.getText("PanelbusNetwork.invalidStatus"));
    }

    // An empty data field is rejected.
    if (request.getData().length() == 0)
    {
      throw new Exception(PanelbusToolkit
        .getText("PanelbusNetwork.invalidDataReadSignatureDataMustContainDataBytes"));
    }

    PanelbusMessage req = new PanelbusWriteOsNumberRequest(
      request.getDeviceModel().getOrdinal(),
      request.getDeviceAddress() - 1, request.getData().copyBytes());

    PanelbusResponse rsp = (PanelbusResponse) network.sendSync(req);

    if (rsp != null && rsp.getSuccessfulResponse())
    {
      rsp.toDebugString();
    }
  }

  /**
   * Read Back Memory.
   *
   * @param request device model, address and data.
   * @throws Exception from the network.
   */
  public void doReadBackMemoryRequest(BPanelbusReadBackMemoryRequest request)
    throws Exception
  {
    // Same checks and address handling as the serial number request.
    BPanelbusNetwork network = (BPanelbusNetwork) getNetwork();
    if (!network.getStatus().isValid())
    {
      throw new Exception(PanelbusToolkit.getText("PanelbusNetwork.invalidStatus"));
    }

    // An empty data field is rejected.
    if (request.getData().length() == 0)
    {
      throw new Exception(PanelbusToolkit
        .getText("PanelbusNetwork.invalidDataReadSignatureDataMustContainDataBytes"));
    }

    PanelbusMessage req = new PanelbusReadBackMemoryRequest(
      request.getDeviceModel().getOrdinal(),
      request.getDeviceAddress() - 1, request.getData().copyBytes());

    PanelbusResponse rsp = (PanelbusResponse) network.sendSync(req);

    if (rsp != null && rsp.getSuccessfulResponse())
    {
      rsp.toDebugString();
    }
  }

  /**
   * Write Data Request.
   *
   * @param request device model, address, data type, index, offset and data.
   * @throws Exception from the network.
   */
  public void doWriteDataRequest(BPanelbusWriteDataRequest request)
    throws Exception
  {
    // An invalid status throws before the data is validated.
    BPanelbusNetwork network = (BPanelbusNetwork) getNetwork();
    if (!network.getStatus().isValid())
    {
      throw new Exception(PanelbusToolkit.getText("PanelbusNetwork.invalidStatus"));
    }

    // At least one data byte is required.
    if (request.getData().length() == 0)
    {
      throw new Exception(PanelbusToolkit
        .getText("PanelbusNetwork.invalidDataWriteDataMustContainDataBytes"));
    }

    // Besides the model and the address shifted down by one, the message carries the data type
    // ordinal, the index, the offset and all data bytes.
    PanelbusMessage req = new PanelbusWriteDataRequest(
      request.getDeviceModel().getOrdinal(),
      request.getDeviceAddress() - 1, request.getDataType().getOrdinal(),
      request.getIndex(), request.getOffset(), request.getData().copyBytes());

    // The cast assumes a write-data request is always answered with a PanelbusWriteDataResponse.
    PanelbusWriteDataResponse rsp = (PanelbusWriteDataResponse) network.sendSync(req);

    // On success the decoded answer is stored on the matching devices. Only direct children of the
    // network are searched, so devices inside device folders are not matched.
    if (rsp != null && rsp.getSuccessfulResponse())
    {
      for (BComponent comp : getChildComponents())
      {
        if (comp instanceof BPanelbusDevice)
        {
          BPanelbusDevice device = (BPanelbusDevice) comp;
          // Compares the device's address ordinal with the address carried in the response.
          if (device.getAddress().getOrdinal() == rsp.getAddress())
          {
            // Lets the request turn the raw response into its own response type before its text is
            // stored on the device.
            rsp = (PanelbusWriteDataResponse) req.toResponse(rsp);
            device.setResponseMessage(rsp.toString());
          }
        }
      }
    }
  }

  /**
   * Read Data Request.
   *
   * @param request device model, address, data type, index, offset and data.
   * @throws Exception from the network.
   */
  public void doReadDataRequest(BPanelbusReadDataRequest request)
    throws Exception
  {
    // An invalid status throws.
    BPanelbusNetwork network = (BPanelbusNetwork) getNetwork();
    if (!network.getStatus().isValid())
    {
      throw new Exception(PanelbusToolkit.getText("PanelbusNetwork.invalidStatus"));
    }

    // Exactly one data byte is required. Zero bytes or two bytes both fail with the same message.
    if (request.getData().length() != 1)
    {
      throw new Exception(PanelbusToolkit
        .getText("PanelbusNetwork.invalidDataReadDataMustContainOneByte"));
    }

    // The single data byte is passed on as a byte, together with the data type ordinal, the index
    // and the offset.
    PanelbusMessage req = new PanelbusReadDataRequest(
      request.getDeviceModel().getOrdinal(),
      request.getDeviceAddress() - 1, request.getDataType().getOrdinal(),
      request.getIndex(), request.getOffset(), request.getData().copyBytes()[0]);

    // The cast assumes a read-data request is always answered with a PanelbusReadDataResponse.
    PanelbusReadDataResponse rsp = (PanelbusReadDataResponse) network.sendSync(req);

    // Same device matching as the write variant: only direct children whose address ordinal equals
    // the response address get the decoded text.
    if (rsp != null && rsp.getSuccessfulResponse())
    {
      for (BComponent comp : getChildComponents())
      {
        if (comp instanceof BPanelbusDevice)
        {
          BPanelbusDevice device = (BPanelbusDevice) comp;
          if (device.getAddress().getOrdinal() == rsp.getAddress())
          {
            rsp = (PanelbusReadDataResponse) req.toResponse(rsp);
            device.setResponseMessage(rsp.toString());
          }
        }
      }
    }
  }

  /**
   * Add a device for firmware update check.
   * <p>This function creates a task for the firmware update, which will be triggered
   * 100 ms after it was called for the last time.
   * After the task was triggered, it will check and run firmware update for the added
   * devices</p>
   *
   * @param device  the added device.
   * @param context the context.
   */
  public void addDeviceForFwCheck(BPanelbusDevice device, Context context)
  {
    // Debounces firmware checks for added devices. Each call queues the device and restarts a 100
    // ms timer, so a burst of additions ends in a single check. For example, three devices added
    // 30 ms apart cancel two timers, and one task 100 ms after the third handles all three.
    final String LOG_MSG_PREFIX = TYPE.getTypeName() + ".addDeviceForFwCheck()";
    // check fw if device was enabled only
    if (!device.getEnabled())
    {
      // Disabled devices are never queued and therefore never checked.
      return;
    }

    synchronized (mutexDeviceList)
    {
      deviceList.add(device);
    }

    // Cancelling discards the earlier timer's pending task. Its device stays in deviceList and is
    // drained by the new task.
    if (runFwUpdateDeviceTimer != null)
    {
      runFwUpdateDeviceTimer.cancel();
    }

    // A fresh Timer is needed, because a cancelled Timer cannot schedule new tasks.
    runFwUpdateDeviceTimer = new Timer();

    TimerTask timerTask = new TimerTask()
    {
      @Override
      public void run()
      {
        BPanelbusDevice[] devices;
        synchronized (mutexDeviceList)
        {
          // Copies and clears the list under the lock. Devices added while the check runs go into
          // the next batch instead of being lost or checked twice.
          devices = deviceList.toArray(new BPanelbusDevice[0]);
          deviceList.clear();
        }

        // check and update the collected devices if allowed
        if (isStartFwUpgradeAllowed())
        {
          // The pings and the firmware check run on their own thread, so the timer thread finishes
          // at once.
          Thread t = new Thread(() ->
          {
            try
            {
              for (BPanelbusDevice dev : devices)
              {
                // Each device is pinged before the check, so their status is refreshed first.
                dev.doPing();
              }
              // The context from the add call reaches the update job submission.
              updateDevicesIfNeeded(devices, context);
            }
            catch (LocalizableException e)
            {
              // Only a LocalizableException is caught and logged as a warning. Nothing is reported
              // back to the code that added the device.
              Log log = getLog();
              log.warning(MessageFormat.format("{0} could not run update devices if needed because {1}", LOG_MSG_PREFIX, e));
            }
          });
          t.start();
        }
      }
    };
    runFwUpdateDeviceTimer.schedule(timerTask, 100);
  }

  /**
   * Run firmware update for the passed devices.
   *
   * @param devices the devices which should be checked and if necessary updated.
   * @throws LocalizableException if something fails during fw update run.
   */
  public void updateDevicesIfNeeded(final BPanelbusDevice[] devices, final Context context)
    throws LocalizableException
  {
    // Groups the devices by model, with all snap-on devices under one group. For each group it
    // checks the devices on valid addresses against the matching firmware image. Every device type
    // that needs an update is collected, and one job is submitted for all of them.
    final String LOG_MSG_PREFIX = TYPE.getTypeName() + ".updateDevicesIfNeeded()";
    Log log = getLog();
    boolean allowFwDowngrade;
    PanelbusFwHead fwHead = null;
    String fwImageName = null;
    int fwIndex = 0;

    // Read from the dynamic allowFwDowngrade slot; it is false when that slot is missing.
    allowFwDowngrade = getAllowFwDowngrade();
    Map<BPanelbusDeviceModel, List<BPanelbusDevice>> devicesPerModel = new HashMap<>();
    List<PanelbusFwDeviceType> deviceTypesToUpdate = new ArrayList<>();

    // Snap-on devices are grouped under genSnapon, so each group has one image file and one
    // discovery run.
    groupDevicesByModel(devices, devicesPerModel);

    try
    {
      boolean startFwUpdateJob = false;
      // iterate over a copy, entries may be removed from devicesPerModel in the loop
      for (Map.Entry<BPanelbusDeviceModel, List<BPanelbusDevice>> deviceList : new ArrayList<>(devicesPerModel.entrySet()))
      {
        BPanelbusDeviceModel deviceModel = deviceList.getKey();
        List<BPanelbusDevice> devicesOfModel = deviceList.getValue();
        Map<Integer, List<BPanelbusDeviceModel>> modelsPerAddr = new HashMap<>();

        // get a map where key = Address, value = List of device models having this address

        groupDeviceModelsByAddress(LOG_MSG_PREFIX, log, deviceModel, devicesOfModel, modelsPerAddr);
        // create an address list
        List<Integer> addresses = new ArrayList<>(modelsPerAddr.keySet());
        // The model ordinal serves as the device type for discovery. In a snap-on group it is the
        // ordinal of genSnapon.
        int deviceType = deviceModel.getOrdinal();

        // A group whose devices all have addresses outside 0 to 15, for example undefined ones, is
        // logged and skipped without discovery.
        if (addresses.isEmpty())
        {
          String deviceModels = devicesOfModel.stream().map(device -> device.getModel().getDisplayModel(null))
            .collect(Collectors.joining(","));
          log.message(MessageFormat.format("{0} devices [{1}] will not be updated because of invalid address",
            LOG_MSG_PREFIX, deviceModels));
          continue;
        }

        // True exactly for the snap-on group built by groupDevicesByModel.
        boolean snaponIOModel = deviceModel.equals(BPanelbusDeviceModel.genSnapon);

        logMessage(log, MessageFormat.format("{0} deviceModel[0x{1}][{2}] to check fw update",
          LOG_MSG_PREFIX, deviceType, deviceModel.getDisplayModel(null)));

        // Snap-on devices use the snap-on image file and every other model uses the legacy image.
        fwImageName = retrieveFirmwareFileName(snaponIOModel);

        // Opens the chosen image, which is then read through getNumberOfFirmwares,
        // getFirmwareIndex and getFirmwareInfo.
        PanelbusFwImage fwImage = new PanelbusFwImage(fwImageName);

        // throw error and return if more than one snapon fw is available

        fwIndex = validateAvailableNumberOfFirmwareFiles(LOG_MSG_PREFIX, log, deviceModel, deviceType,
          snaponIOModel, fwImage);

        // Reads the header of the firmware selected for this group.
        fwHead = fwImage.getFirmwareInfo(fwIndex);
        String imageFwVersion = fwHead.getFwVersion();
        // The mask turns the signed header byte into 0 to 255. For example, the byte -2 becomes
        // 254.
        int fwHeadDeviceType = fwHead.getDeviceType() & 0x00FF;
        String fwHeadDeviceTypeTag;

        // Only a value inside the model enum's range gets a model name; any other value is logged
        // as unknown.
        if (BPanelbusDeviceModel.DEFAULT.getRange().isOrdinal(fwHeadDeviceType))
        {
          fwHeadDeviceTypeTag = BPanelbusDeviceModel.make(fwHeadDeviceType).getDisplayModel(null);
        }
        else
        {
          fwHeadDeviceTypeTag = "unknown";
        }

        // The header device type appears in the log as upper-case hexadecimal.
        logMessage(log, MessageFormat.format("{0}   fwIndex[{1}] fwDevModel[0x{2}][{3}] fwVersion[{4}]",
          LOG_MSG_PREFIX, fwIndex, TextUtil.byteToHexString(fwHeadDeviceType).toUpperCase(),
          fwHeadDeviceTypeTag, imageFwVersion));

        // The firmware message sends its requests through this network.
        PanelbusFwMessage pbMsg = new PanelbusFwMessage(this);
        // The ordinal is narrowed to a byte, keeping its low 8 bits.
        PanelbusFwDeviceType fwDeviceType = new PanelbusFwDeviceType((byte) deviceType, pbMsg);
        // Discovery is limited to the addresses collected for this group, and no job is passed.
        int errorStatus = fwDeviceType.discover(addresses, null);

        logMessage(log, MessageFormat.format("{0} discover errorStatus[{1}]", LOG_MSG_PREFIX, errorStatus));
        // Logs, for each collected address and model, the module properties found by discovery.
        logModelProperties(LOG_MSG_PREFIX, log, modelsPerAddr, addresses, fwDeviceType);

        // A discovery error stops the whole batch, including groups not processed yet. The
        // exception is logged and rethrown by the catch below.
        if (errorStatus != 0)
        {
          log.error(MessageFormat.format("{0} discover finished with error, status: {1,number,0}",
            LOG_MSG_PREFIX, errorStatus));
          throw new LocalizableException(NAME_OF_MODULE, "PanelbusFwUpdate.error.discover",
            new Object[]
            {errorStatus});
        }

        // Compares the modules at the collected addresses with the selected firmware, allowing
        // downgrades only when the slot says so.
        boolean needUpdate = fwDeviceType.needFwUpdate(fwImage, fwIndex, addresses, allowFwDowngrade);

        logMessage(log, MessageFormat.format("{0}     needUpdate[{1}]", LOG_MSG_PREFIX, needUpdate));

        // Logs the module properties of every collected address and model against the image name.
        logModelsToBeUpdated(LOG_MSG_PREFIX, log, fwHead, modelsPerAddr, addresses, fwDeviceType);

        // collect data if update is needed

        startFwUpdateJob = validateIfUpdateIsNeeded(log, devicesPerModel, deviceTypesToUpdate, startFwUpdateJob,
          deviceList, deviceModel, snaponIOModel, imageFwVersion, fwDeviceType, needUpdate);
      } // end deviceModel loop

      // One job receives every collected device type and flashes each with the image and index it
      // was checked against.
      if (startFwUpdateJob)
      {
        // One job receives every collected device type. It is submitted with the context from the
        // add call.
        new BPanelbusFwUpdateDeviceJob(this, deviceTypesToUpdate)
          .submit(context);
      }
    }
    catch (Exception exc)
    {
      // Logs the failure with its stack trace before passing it on.
      log.error(MessageFormat.format("{0} something went wrong:", LOG_MSG_PREFIX), exc);
      // Rethrowing the caught exception compiles with only LocalizableException declared, because
      // Java's precise rethrow lets only checked exceptions thrown in the try reach this point.
      throw exc;
    }
  }

  // Returns the updated start flag. It becomes true when needUpdate is set and otherwise stays as
  // passed in. A group that needs no update is removed from devicesPerModel; the caller iterates
  // over a copy of its entries.
  private boolean validateIfUpdateIsNeeded(Log log,
                                           Map<BPanelbusDeviceModel, List<BPanelbusDevice>> devicesPerModel,
                                           List<PanelbusFwDeviceType> deviceTypesToUpdate, boolean startFwUpdateJob,
                                           Map.Entry<BPanelbusDeviceModel, List<BPanelbusDevice>> deviceList, BPanelbusDeviceModel deviceModel,
                                           boolean snaponIOModel, String imageFwVersion, PanelbusFwDeviceType fwDeviceType, boolean needUpdate)
  {
    if (needUpdate)
    {
      // collect the device type for the update job
      startFwUpdateJob = true;

      // Collects the discovered device type, with its module data, for the single update job.
      deviceTypesToUpdate.add(fwDeviceType);
      if (snaponIOModel)
      {
        // User-level messages use the fixed prefix of the firmware check, not the method prefix.
        log.message(MessageFormat.format("{0} at least one Snapon IO module needs update to {1}",
          LOG_USER_MSG_PREFIX, imageFwVersion));
      }
      else
      {
        log.message(MessageFormat.format("{0} at least one legacy IO module of type {1} needs update to {2}",
          LOG_USER_MSG_PREFIX, deviceModel.getDisplayModel(null), imageFwVersion));
      }
    }
    else
    {
      // no need to launch update job
      devicesPerModel.entrySet().remove(deviceList);

      if (snaponIOModel)
      {
        log.message(MessageFormat.format("{0} no Snapon IO module needs update", LOG_USER_MSG_PREFIX));
      }
      else
      {
        log.message(MessageFormat.format("{0} no legacy IO module of type {1} needs update",
          LOG_USER_MSG_PREFIX, deviceModel.getDisplayModel(null)));
      }
    }
    // Returns the possibly raised flag to the caller's loop variable.
    return startFwUpdateJob;
  }

  // Snap-on modules use the snap-on image file and all other models use the general image file,
  // both named by the platform service.
  private String retrieveFirmwareFileName(boolean snaponIOModel)
  {
    String fwImageName;
    if (snaponIOModel)
    {
      fwImageName = BPanelbusPlatformServiceNpsdk.getSnaponFirmwareFilename();
    }
    else
    {
      fwImageName = BPanelbusPlatformServiceNpsdk.getFirmwareFilename();
    }
    return fwImageName;
  }

  // Selects which firmware of the image to use. A snap-on image must hold exactly one, so index 0
  // is used. A general image is searched by device type. Either failure is logged and thrown as a
  // localised exception.
  private int validateAvailableNumberOfFirmwareFiles(final String LOG_MSG_PREFIX, Log log,
                                                     BPanelbusDeviceModel deviceModel, int deviceType,
                                                     boolean snaponIOModel, PanelbusFwImage fwImage)
    throws LocalizableException
  {
    int fwIndex;
    if (snaponIOModel)
    {
      int numberOfFirmwares = fwImage.getNumberOfFirmwares();

      // An image with 0 or 2 firmwares fails the same way, and the count is included in the error.
      if (numberOfFirmwares != 1)
      {
        log.error(MessageFormat.format("{0} only one firmware is allowed for snapon IO modules, got {1,number,0}",
          LOG_MSG_PREFIX, numberOfFirmwares));
        throw new LocalizableException(NAME_OF_MODULE, "PanelbusFwUpdate.error.tooManyFirmwareImages",
          new Object[]
          {numberOfFirmwares});
      }
      fwIndex = 0;
    }
    else
    {
      // The search uses the type narrowed to a byte. -1 means the image has no firmware for it.
      fwIndex = fwImage.getFirmwareIndex((byte) deviceType);
      if (fwIndex == -1)
      {
        // The device type is shown in the error as upper-case hex with a "0x" prefix.
        String hexDevType = "0x" + TextUtil.byteToHexString(deviceType).toUpperCase();
        log.error(MessageFormat.format("{0} deviceModel ''{1}'' ({2}): no firmware available",
          LOG_MSG_PREFIX, deviceModel.getDisplayModel(null), hexDevType));
        throw new LocalizableException(NAME_OF_MODULE, "PanelbusFwUpdate.error.missingFirmwareImage",
          new Object[]
          {deviceModel.getDisplayModel(null), hexDevType});
      }
    }
    // Returns the index that needFwUpdate and the job use with this image.
    return fwIndex;
  }

  // Traces, for each collected address and model, the module properties after the need check.
  // Entries with no properties are skipped.
  private void logModelsToBeUpdated(final String LOG_MSG_PREFIX, Log log, PanelbusFwHead fwHead,
                                    Map<Integer, List<BPanelbusDeviceModel>> modelsPerAddr, List<Integer> addresses,
                                    PanelbusFwDeviceType fwDeviceType)
  {
    for (Integer address : addresses)
    {
      byte addr = address.byteValue();
      // The map keys are Integer values. The mask widens the byte to an int, so the boxed key is
      // an Integer and the lookup can match; a boxed Byte would never equal an Integer key.
      List<BPanelbusDeviceModel> modelsOfAddr = modelsPerAddr.get(addr & 0x000000FF);
      for (BPanelbusDeviceModel devType : modelsOfAddr)
      {
        // Looks up the module properties that discovery stored for this model ordinal and address.
        PanelbusFwModuleProps fwModuleProps = fwDeviceType.getModuleProperties(devType.getOrdinal(), addr);
        if (fwModuleProps != null)
        {
          logMessage(log, MessageFormat.format("{0}       update: deviceModel[{1}] fwName[{2}] addr[{3}] mode[{4}] fwVers[{5}]",
            LOG_MSG_PREFIX, devType.getDisplayModel(null), fwHead.getFwName(), addr, fwModuleProps.modeString(),
            fwModuleProps.getFwVersion()));
        }
      }
    }
  }

  // Traces the module properties that discovery found for each collected address and model. It
  // also notes entries without properties, so missing modules show up in the trace.
  private void logModelProperties(final String LOG_MSG_PREFIX, Log log,
                                  Map<Integer, List<BPanelbusDeviceModel>> modelsPerAddr, List<Integer> addresses,
                                  PanelbusFwDeviceType fwDeviceType)
  {
    for (Integer address : addresses)
    {
      byte addr = address.byteValue();
      // The same Integer key lookup as in logModelsToBeUpdated.
      List<BPanelbusDeviceModel> modelsOfAddr = modelsPerAddr.get(addr & 0x000000FF);
      for (BPanelbusDeviceModel devType : modelsOfAddr)
      {
        PanelbusFwModuleProps fwModuleProps = fwDeviceType.getModuleProperties(devType.getOrdinal(), addr);
        if (fwModuleProps == null)
        {
          logMessage(log, MessageFormat.format("{0}   deviceModel[{1}] addr[{2}] module properties not available",
            LOG_MSG_PREFIX, devType.getDisplayModel(null), addr));
        }
        else
        {
          logMessage(log, MessageFormat.format("{0}   deviceModel[{1}] deviceType[{2}] addr[{3}] mode[{4}] fwVers[{5}]",
            LOG_MSG_PREFIX, devType.getDisplayModel(null), devType.getOrdinal(), addr,
            fwModuleProps.modeString(), fwModuleProps.getFwVersion()));
        }
      }
    }
  }

  // Fills modelsPerAddr with each valid address mapped to the models of the devices on it. Every
  // device is traced, including devices on invalid addresses.
  private void groupDeviceModelsByAddress(final String LOG_MSG_PREFIX, Log log,
                                          BPanelbusDeviceModel deviceModel,
                                          List<BPanelbusDevice> devicesOfModel,
                                          Map<Integer, List<BPanelbusDeviceModel>> modelsPerAddr)
  {
    for (BPanelbusDevice device : devicesOfModel)
    {
      int address = device.getDeviceAddress();
      // A device not yet mounted may have no slot path, so the trace prints "null" for it.
      SlotPath slotPath = device.getSlotPath();

      logMessage(log, MessageFormat.format(
        "{0} deviceName[{1}] slotPath[{2}] deviceModel[{3}] addr[{4}]", LOG_MSG_PREFIX, device.getName(),
        (slotPath == null) ? "null" : slotPath.toDisplayString(), deviceModel.getDisplayModel(null), address));

      // Only addresses 0 to 15 are kept. Devices outside that range are neither discovered nor
      // updated.
      if (address >= 0 && address < 16)
      {
        // The list is created on the first device at an address and extended for later ones. For
        // example, two devices at address 3 give the key 3 a list of two models.
        List<BPanelbusDeviceModel> modelsOfAddr = modelsPerAddr.getOrDefault(address, new ArrayList<>());
        modelsOfAddr.add(device.getModel());
        modelsPerAddr.put(address, modelsOfAddr);
      }
    }
  }

  // Groups devices into lists per model, mapping every snap-on device to genSnapon so all snap-on
  // models share one group.
  private void groupDevicesByModel(BPanelbusDevice[] devices, Map<BPanelbusDeviceModel, List<BPanelbusDevice>> devicesPerModel)
  {
    for (BPanelbusDevice device : devices)
    {
      BPanelbusDeviceModel deviceModel = device.getModel();
      if (device.isSnaponIODevice())
      {
        deviceModel = BPanelbusDeviceModel.genSnapon;
      }

      // getOrDefault followed by put creates each list on first use and then reuses it.
      List<BPanelbusDevice> devicesOfModel = devicesPerModel.getOrDefault(deviceModel, new ArrayList<>());
      devicesOfModel.add(device);
      devicesPerModel.put(deviceModel, devicesOfModel);
    }
  }

  /**
   * Get is the station is running on a beats adv controller
   *
   * @return <code>true</code> if running on a beats adv controller.
   */
  public boolean isOnBeatsAdvController()
  {
    // Answers from the cache once a platform service was found. The answer comes from the isBEATS
    // property of the first matching child of that service.
    final String LOG_MSG_PREFIX = getType().getTypeName() + ".isOnBeatsAdvController";

    if (isOnBeatsAdvController != null)
    {
      return isOnBeatsAdvController.booleanValue();
    }

    // Without the platform service the method returns false without caching it, so a later call
    // looks again.
    BPlatformServiceContainer platformService = (BPlatformServiceContainer) Sys.getService(BPlatformServiceContainer.TYPE);
    if (platformService == null)
    {
      log.warning(MessageFormat.format("{0} missing platform service", LOG_MSG_PREFIX));
      return false;
    }

    BPanelbusPlatformServiceNpsdk[] platformServiceNpsdk = platformService
      .getChildren(BPanelbusPlatformServiceNpsdk.class);

    // Only the first matching child is consulted; later ones are ignored.
    if (platformServiceNpsdk.length > 0 && platformServiceNpsdk[0].getIsBEATS() == true)
    {
      log.message(MessageFormat.format("{0} running on a beats adv controller", LOG_MSG_PREFIX));
      isOnBeatsAdvController = Boolean.TRUE;
    }
    else
    {
      log.message(MessageFormat.format("{0} not a beats adv controller", LOG_MSG_PREFIX));
      isOnBeatsAdvController = Boolean.FALSE;
    }
    return isOnBeatsAdvController;
  }

  /**
   * Get the absolute ords of all devices of this network.
   *
   * @return List of ords of all devices of this network.
   */
  public List<BOrd> getListOfDevices()
  {
    // Starts the recursive walk at the network itself.
    return getListOfDevices(this);
  }

  private List<BOrd> getListOfDevices(BComponent deviceFolder)
  {
    // A component that is not a device folder yields an empty list.
    if (!(deviceFolder instanceof BIDeviceFolder))
    {
      return new ArrayList<BOrd>();
    }

    List<BOrd> listOfDevices = new ArrayList<BOrd>();

    BComponent[] comps = deviceFolder.getChildComponents();

    // Collects the absolute ORD of every device and recurses into panel-bus device folders. The
    // result lists all devices at any folder depth, in child order.
    for (int i = 0; i < comps.length; i++)
    {
      if (comps[i] instanceof BPanelbusDevice)
      {
        BPanelbusDevice device = (BPanelbusDevice) comps[i];
        BOrd ordOfDevice = device.getAbsoluteOrd();
        listOfDevices.add(ordOfDevice);
      }
      else if (comps[i] instanceof BPanelbusDeviceFolder)
      {
        listOfDevices.addAll(getListOfDevices(comps[i]));
      }
    }
    return listOfDevices;
  }

  /**
   * Re-enable disabled devices.
   *
   * @param logMsgPrefix    - log message header
   * @param disabledDevices - the list of disabled devices
   */
  public void reenableDevices(final String logMsgPrefix, List<BOrd> disabledDevices)
  {
    // Sets every resolvable device back to enabled. An ORD that cannot be resolved is logged with
    // its exception and skipped, and the remaining devices are still handled.
    for (BOrd ordOfDevice : disabledDevices)
    {
      BPanelbusDevice device = null;
      try
      {
        // The cast expects each ORD to resolve to a BPanelbusDevice.
        device = (BPanelbusDevice) ordOfDevice.resolve().get();
      }
      catch (Exception exc)
      {
        log.log(2, MessageFormat.format("{0} cannot resolve ord ''{1}''", logMsgPrefix, ordOfDevice), exc);
      }
      if (device != null)
      {
        logFwUpdateMessage(MessageFormat.format("{0} reenable ''{1}''", logMsgPrefix, device.getDisplayName(null)));
        device.setEnabled(true);
      }
    }
  }

  ////////////////////////////////////////////////////////////////
  // Firmware update
  ////////////////////////////////////////////////////////////////

  /**
   * \brief Run firmware update for legacy IO modules.<br>
   * <p>Legacy IO modules are all IO modules except snapon IO modules.</p>
   *
   * @param logMsgPrefix     text for the log message prefix
   * @param job              fw update job
   * @param logUserMsgPrefix text for the log message prefix for informations which have to be written into the output log
   *                         independent of logging level.
   * @param allowFwDowngrade
   * @throws LocalizableException
   */
  public void runUpdateFirmwareLegacy(String logMsgPrefix, BSimpleJob job, String logUserMsgPrefix, boolean allowFwDowngrade)
    throws LocalizableException
  {
    // Checks every firmware in the general image in turn. For each firmware it discovers the
    // modules of that type, decides whether an update is needed, flashes if so and verifies every
    // address afterwards. With a job, errors are thrown and progress goes to the job log; without
    // one, a discovery or flash error just ends the method.
    logMsgPrefix = logMsgPrefix + " (legacy)";
    log.message(MessageFormat.format("{0} checking firmware of legacy IO modules", logUserMsgPrefix));
    if (job != null)
    {
      job.log().message(LEXICON.getText("PanelbusFwUpdate.message.legacyModule.check"));
    }

    boolean ok = true;

    PanelbusFwMessage pbMsg = new PanelbusFwMessage(this);

    String fwImageName = BPanelbusPlatformServiceNpsdk.getFirmwareFilename();
    PanelbusFwImage fwImage = new PanelbusFwImage(fwImageName);
    // The number of firmwares decides how many device types are handled, one per index.
    int numberOfFirmwares = fwImage.getNumberOfFirmwares();

    logFwUpdateMessage(MessageFormat.format("{0} numberOfFirmwares[{1}]", logMsgPrefix, numberOfFirmwares));
    // Advances the job's progress once before the loop and once per firmware.
    updateProgress(job);
    for (int index = 0; index < numberOfFirmwares; index++)
    {
      PanelbusFwHead fwHead = fwImage.getFirmwareInfo(index);
      String imageFwVersion = fwHead.getFwVersion();
      // The header's device type, a signed byte, selects the modules to discover.
      byte deviceType = fwHead.getDeviceType();

      String hexDeviceType = "0x" + TextUtil.byteToHexString(deviceType).toUpperCase();
      String deviceTypeTag;
      // Names the type after the model with this ordinal. If that ordinal is outside the range but
      // the value plus 50 is inside, the model with the shifted ordinal is used. Otherwise the tag
      // is "ID:" plus the hex value.
      if (BPanelbusDeviceModel.DEFAULT.getRange().isOrdinal(deviceType & 0x000000FF))
      {
        deviceTypeTag = BPanelbusDeviceModel.make(deviceType).getDisplayModel(null);
      }
      else if (BPanelbusDeviceModel.DEFAULT.getRange().isOrdinal((deviceType & 0x000000FF) + 50))
      {
        deviceTypeTag = BPanelbusDeviceModel.make(deviceType + 50).getDisplayModel(null);
      }
      else
      {
        deviceTypeTag = "ID:" + hexDeviceType;
      }
      logFwUpdateMessage(MessageFormat.format("{0}   index[{1}]", logMsgPrefix, index));
      log.message(MessageFormat.format("{0} discover legacy IO modules of type {1}", logUserMsgPrefix, deviceTypeTag));
      if (job != null)
      {
        job.log().message(LEXICON.getText("PanelbusFwUpdate.message.legacyModule.discover",
          new Object[]{deviceTypeTag}));
      }

      // A new device-type helper per firmware keeps discovery results apart between indices.
      PanelbusFwDeviceType fwDeviceType = new PanelbusFwDeviceType(deviceType, pbMsg);
      // Discovery covers all addresses of this type and reports through the job when one is given.
      int errorStatus = fwDeviceType.discover(job);

      logFwUpdateMessage(MessageFormat.format("{0}     discover: errorStatus[{1}]", logMsgPrefix, errorStatus));
      // Logs all 16 addresses. A missing entry is replaced by empty properties, so every address
      // appears in the log.
      for (byte addr = 0; addr < 16; addr++)
      {
        PanelbusFwModuleProps fwModuleProps = fwDeviceType.getModuleProperties(deviceType, addr);

        if (fwModuleProps == null)
        {
          fwModuleProps = new PanelbusFwModuleProps();
        }
        logFwUpdateMessage(MessageFormat.format("{0}       deviceType[{1}] fwName[{2}] addr[{3}] mode[{4}] fwVers[{5}]",
          logMsgPrefix, hexDeviceType, fwHead.getFwName(), addr, fwModuleProps.modeString(),
          fwModuleProps.getFwVersion()));
      }

      // Without a job, a discovery error only ends the method; with a job it fails the job.
      if (errorStatus != 0)
      {
        log.error(MessageFormat.format("{0}     discover: errorStatus[{1}]", logMsgPrefix, errorStatus));
        if (job == null)
        {
          return;
        }
        throw new LocalizableException(NAME_OF_MODULE, "PanelbusFwUpdate.error.discover", new Object[]
          {errorStatus});
      }

      // Compares the discovered modules with the firmware at this index.
      boolean needUpdate = fwDeviceType.needFwUpdate(fwImage, index, allowFwDowngrade);

      logFwUpdateMessage(MessageFormat.format("{0}     needUpdate[{1}]", logMsgPrefix, needUpdate));
      for (byte addr = 0; addr < 16; addr++)
      {
        PanelbusFwModuleProps fwModuleProps = fwDeviceType.getModuleProperties(deviceType, addr);
        if (fwModuleProps == null)
        {
          fwModuleProps = new PanelbusFwModuleProps();
        }
        logFwUpdateMessage(MessageFormat.format(
          "{0}       update: deviceType[{1}] fwName[{2}] addr[{3}] mode[{4}] fwVers[{5}]", logMsgPrefix, hexDeviceType,
          fwHead.getFwName(), addr, fwModuleProps.modeString(), fwModuleProps.getFwVersion()));
      }
      // Advances the job progress after each need check.
      updateProgress(job);

      if (needUpdate)
      {
        log.message(MessageFormat.format("{0} at least one legacy IO module of type {1} needs update to {2}",
          logUserMsgPrefix, deviceTypeTag, imageFwVersion));
        if (job != null)
        {
          job.log().message(LEXICON.getText("PanelbusFwUpdate.message.legacyModule.needUpdate",
            new Object[]{deviceTypeTag, imageFwVersion}));
        }
        // Flashes the modules of this type with the firmware at this index. Any non-zero status is
        // treated as a failure.
        errorStatus = fwDeviceType.fwUpdate(fwImage, index, false, job, true, logUserMsgPrefix);

        // The status appears in hexadecimal followed by its text. For example, status 26 is shown
        // as 1A. Locale.ROOT keeps the letters upper-case independent of the default locale.
        logFwUpdateMessage(MessageFormat.format("{0}     fwUpdate: errorStatus[0x{1}:{2}]", logMsgPrefix,
          Integer.toString(errorStatus, 16).toUpperCase(Locale.ROOT),
          fwDeviceType.fwUpdateErrorToString(errorStatus)));
        if (errorStatus != 0)
        {
          log.error(MessageFormat.format("{0}     fwUpdate: errorStatus[0x{1}:{2}]", logMsgPrefix,
            Integer.toString(errorStatus, 16).toUpperCase(Locale.ROOT),
            fwDeviceType.fwUpdateErrorToString(errorStatus)));
          // Logs only the addresses whose download status is non-zero, so the error lists the
          // modules that failed.
          for (byte addr = 0; addr < 16; addr++)
          {
            PanelbusFwModuleProps fwModuleProps = fwDeviceType.getModuleProperties(deviceType, addr);
            if (fwModuleProps != null)
            {
              int downloadStatus = fwModuleProps.getDownloadStatus();
              if (downloadStatus == 0)
              {
                continue;
              }
              log.error(MessageFormat.format(
                "{0}       fwUpdate: deviceType[{1}] fwName[{2}] addr[{3}] mode[{4}] downloadStatus[{5}]",
                logMsgPrefix, hexDeviceType, fwHead.getFwName(), addr, fwModuleProps.modeString(), downloadStatus));
            }
          }
          // The same rule as for discovery: without a job a failed flash ends the method quietly,
          // with a job it throws.
          if (job == null)
          {
            return;
          }
          throw new LocalizableException(NAME_OF_MODULE, "PanelbusFwUpdate.error.update", new Object[]
            {Integer.toString(errorStatus, 16).toUpperCase(), fwDeviceType.fwUpdateErrorToString(errorStatus)});
        }

        // Verifies all 16 addresses. No module means nothing to check, a verified module is
        // reported as updated, and an up-to-date module is skipped. Any other mode is logged as a
        // verification failure and clears ok.
        for (byte addr = 0; addr < 16; addr++)
        {
          PanelbusFwModuleProps fwModuleProps = fwDeviceType.getModuleProperties(deviceType, addr);
          if (fwModuleProps == null)
          {
            fwModuleProps = new PanelbusFwModuleProps();
          }
          logFwUpdateMessage(MessageFormat.format(
            "{0}     loaded deviceType[{1}] fwName[{2}] addr[{3}] mode[{4}] fwVers[{5}]", logMsgPrefix, hexDeviceType,
            fwHead.getFwName(), addr, fwModuleProps.modeString(), fwModuleProps.getFwVersion()));
          // Addresses without a module, including entries replaced by empty properties, are
          // skipped.
          if (fwModuleProps.getMode() == PanelbusFwModuleProps.MODE_NONE)
          {
            continue;
          }
          // A verified module is reported as updated, with its address and new version, in the log
          // and the job log.
          if (fwModuleProps.getMode() == PanelbusFwModuleProps.MODE_FW_VERIFIED)
          {
            log.message(MessageFormat.format("{0} legacy IO module of type {1} at {2,number,0} updated to {3}",
              logUserMsgPrefix, deviceTypeTag, addr & 0x000000FF, fwModuleProps.getFwVersion()));
            if (job != null)
            {
              job.log().message(LEXICON.getText("PanelbusFwUpdate.message.legacyModule.updated",
                new Object[]{deviceTypeTag, addr & 0x000000FF, fwModuleProps.getFwVersion()}));
            }
            continue;
          }
          if (fwModuleProps.getMode() == PanelbusFwModuleProps.MODE_UP_TO_DATE)
          {
            // mode 2 is not reported as verification failure
            continue;
          }

          // The expected mode tag is added to the failure message next to the actual mode.
          String modeFwVerified = PanelbusFwModuleProps.getModeTag(PanelbusFwModuleProps.MODE_FW_VERIFIED);

          log.error(MessageFormat.format(
            "{0} legacy IO module of type {1} at {2,number,0} not updated, mode: {3}, expected: {4}", logUserMsgPrefix,
            deviceTypeTag, addr & 0x000000FF, fwModuleProps.modeString(), modeFwVerified));
          if (job != null)
          {
            job.log().failed(LEXICON.getText("PanelbusFwUpdate.error.legacyModule.verification",
              new Object[]{deviceTypeTag, addr & 0x000000FF, fwModuleProps.modeString(), modeFwVerified}));
          }
          // Keeps checking the remaining addresses, so all failures are reported before the
          // exception below.
          ok = false;
        }
        // Throws once after the address loop with a summary. Without a job a failure is only
        // logged.
        if (!ok && job != null)
        {
          throw new LocalizableException(NAME_OF_MODULE, "PanelbusFwUpdate.error.verification.collected");
        }
      }
      else
      {
        // When no update is needed, only the up-to-date message is written.
        log.message(
          MessageFormat.format("{0} no legacy IO module of type {1} needs update", logUserMsgPrefix, deviceTypeTag));
        if (job != null)
        {
          job.log().message(LEXICON.getText("PanelbusFwUpdate.message.legacyModule.uptodate",
            new Object[]{deviceTypeTag}));
        }
      }
    }
  }

  /**
   * \brief Run firmware update for snapon IO modules.
   *
   * @param logMsgPrefix     text for the log message prefix
   * @param job              fw update job
   * @param logUserMsgPrefix text for the log message prefix for informations which have to be written into the output log
   *                         independent of logging level.
   * @param allowFwDowngrade
   * @throws LocalizableException
   */
  public void runUpdateFirmwareSnapon(String logMsgPrefix, BSimpleJob job, String logUserMsgPrefix,
                                      boolean allowFwDowngrade)
    throws LocalizableException
  {
    // Handles all snap-on modules with the single firmware of the snap-on image. They are
    // discovered under one shared device type, the update is decided and run for all of them, and
    // each model and address is then verified. Job and no-job handling matches
    // runUpdateFirmwareLegacy.
    logMsgPrefix = logMsgPrefix + " (snapon)";
    log.message(MessageFormat.format("{0} checking firmware of Snapon IO modules", logUserMsgPrefix));
    if (job != null)
    {
      job.log().message(LEXICON.getText("PanelbusFwUpdate.message.snaponModule.check"));
    }

    PanelbusFwMessage pbMsg = new PanelbusFwMessage(this);

    String fwImageName = BPanelbusPlatformServiceNpsdk.getSnaponFirmwareFilename();
    PanelbusFwImage fwImage = new PanelbusFwImage(fwImageName);
    int numberOfFirmwares = fwImage.getNumberOfFirmwares();

    logFwUpdateMessage(MessageFormat.format("{0} numberOfFirmwares[{1}]", logMsgPrefix, numberOfFirmwares));

    // The image must hold exactly one firmware. Without a job any other count only ends the
    // method; with a job it throws.
    if (numberOfFirmwares != 1)
    {
      log.error(MessageFormat.format(
        "{0} error: only one firmware is allowed for snapon IO modules, got {1,number,0}", logMsgPrefix,
        numberOfFirmwares));
      if (job == null)
      {
        return;
      }
      throw new LocalizableException(NAME_OF_MODULE, "PanelbusFwUpdate.error.tooManyFirmwareImages", new Object[]
        {numberOfFirmwares});
    }

    updateProgress(job);
    int index = 0;
    // Index 0 is the only firmware, given the count check above.
    PanelbusFwHead fwHead = fwImage.getFirmwareInfo(index);
    String imageFwVersion = fwHead.getFwVersion();

    // all snapon IO modules use deviceType = -2
    int deviceType = -2;

    // The byte value -2 is 0xFE in two's complement.
    String hexDeviceType = "0x" + TextUtil.byteToHexString(deviceType).toUpperCase();

    logFwUpdateMessage(MessageFormat.format("{0}   deviceType[{1}] fwDevType[0x{2}]", logMsgPrefix, hexDeviceType,
      TextUtil.byteToHexString(fwHead.getDeviceType()).toUpperCase()));
    log.message(MessageFormat.format("{0} discover Snapon IO modules", logUserMsgPrefix));
    if (job != null)
    {
      job.log().message(LEXICON.getText("PanelbusFwUpdate.message.snaponModule.discover"));
    }

    // Discovery runs once under the shared snap-on type.
    PanelbusFwDeviceType fwDeviceType = new PanelbusFwDeviceType((byte) deviceType, pbMsg);
    int errorStatus = fwDeviceType.discover(job);

    logFwUpdateMessage(MessageFormat.format("{0}     discover: errorStatus[{1}]", logMsgPrefix, errorStatus));
    // Walks every model ordinal and uses address 0 as a presence probe. Models with no module
    // properties at address 0 are left out of this log.
    for (int devType : BPanelbusDeviceModel.DEFAULT.getRange().getOrdinals())
    {
      PanelbusFwModuleProps modProps = fwDeviceType.getModuleProperties(devType, (byte) 0);
      if (modProps == null)
      {
        continue;
      }

      logFwUpdateModDevType(logMsgPrefix, devType);

      // Logs each address of a present model, skipping those without properties.
      for (byte addr = 0; addr < 16; addr++)
      {
        PanelbusFwModuleProps fwModuleProps = fwDeviceType.getModuleProperties(devType, addr);

        if (fwModuleProps == null)
        {
          continue;
        }

        logFwUpdateMessage(MessageFormat.format("{0}         addr[{1}] mode[{2}] fwVers[{3}]", logMsgPrefix, addr,
          fwModuleProps.modeString(), fwModuleProps.getFwVersion()));
      }
    }

    // The same rule as in the general-image check: without a job a discovery error ends the
    // method, with a job it throws.
    if (errorStatus != 0)
    {
      log.error(MessageFormat.format("{0}     discover: errorStatus[{1}]", logMsgPrefix, errorStatus));
      if (job == null)
      {
        return;
      }
      throw new LocalizableException(NAME_OF_MODULE, "PanelbusFwUpdate.error.discover", new Object[]
        {errorStatus});
    }

    // The single firmware, index 0, is compared with every discovered snap-on module.
    boolean needUpdate = fwDeviceType.needFwUpdate(fwImage, index, allowFwDowngrade);

    logFwUpdateMessage(MessageFormat.format("{0}     needUpdate[{1}]", logMsgPrefix, needUpdate));
    for (int devType : BPanelbusDeviceModel.DEFAULT.getRange().getOrdinals())
    {
      PanelbusFwModuleProps modProps = fwDeviceType.getModuleProperties(devType, (byte) 0);
      if (modProps == null)
      {
        continue;
      }

      logFwUpdateModDevType(logMsgPrefix, devType);

      for (byte addr = 0; addr < 16; addr++)
      {
        PanelbusFwModuleProps fwModuleProps = fwDeviceType.getModuleProperties(devType, addr);
        if (fwModuleProps == null)
        {
          continue;
        }
        logFwUpdateMessage(MessageFormat.format("{0}         update: addr[{1}] mode[{2}] fwVers[{3}] mode[{4}]",
          logMsgPrefix, addr, fwModuleProps.modeString(), fwModuleProps.getFwVersion(),
          fwModuleProps.getMode()));
      }
    }
    // Advances the job progress after the need check.
    updateProgress(job);

    if (needUpdate)
    {
      log.message(MessageFormat.format("{0} at least one Snapon IO module needs update to {1}", logUserMsgPrefix,
        imageFwVersion));
      if (job != null)
      {
        job.log().message(LEXICON.getText("PanelbusFwUpdate.message.snaponModule.needUpdate",
          new Object[]{imageFwVersion}));
      }
      boolean ok = true;
      // Flashes all snap-on modules with the firmware at index 0. The status is logged but, unlike
      // in the general-image check, does not stop the method; the verification loop below judges
      // the result.
      errorStatus = fwDeviceType.fwUpdate(fwImage, 0, true, job, true, logUserMsgPrefix);

      logFwUpdateMessage(MessageFormat.format("{0}     fwUpdate: errorStatus[0x{1}:{2}]", logMsgPrefix,
        Integer.toString(errorStatus, 16).toUpperCase(Locale.ROOT),
        fwDeviceType.fwUpdateErrorToString(errorStatus)));
      // Verifies each present model at all 16 addresses, reporting verified, up-to-date and
      // overridden modules. Any other mode is collected as a failure.
      for (int devType : BPanelbusDeviceModel.DEFAULT.getRange().getOrdinals())
      {
        PanelbusFwModuleProps modProps = fwDeviceType.getModuleProperties(devType, (byte) 0);
        if (modProps == null)
        {
          continue;
        }
        String devTypeTag = BPanelbusDeviceModel.make(devType).getDisplayModel(null);
        logFwUpdateModDevType(logMsgPrefix, devType);
        for (byte addr = 0; addr < 16; addr++)
        {
          // Picks the last network device whose model display name equals this model's. Its
          // address is not compared, and the result is null when no device matches.
          BDevice[] devices = getDevices();
          BPanelbusDevice device = null;
          for (int i = 0; i < devices.length; i++)
          {
            if ((devices[i] instanceof BPanelbusDevice) &&
              Objects.equals(((BPanelbusDevice) devices[i]).getModel().getDisplayModel(null), devTypeTag))
            {
              device = (BPanelbusDevice) devices[i];
            }
          }
          PanelbusFwModuleProps fwModuleProps = fwDeviceType.getModuleProperties(devType, addr);
          if (fwModuleProps == null)
          {
            continue;
          }

          logFwUpdateMessage(MessageFormat.format("{0}         loaded addr[{1}] mode[{2}] fwVers[{3}]", logMsgPrefix,
            addr, fwModuleProps.modeString(), fwModuleProps.getFwVersion()));
          if (fwModuleProps.getMode() == PanelbusFwModuleProps.MODE_NONE)
          {
            continue;
          }
          // Verified modules are reported as updated, whether or not a device matched.
          if (fwModuleProps.getMode() == PanelbusFwModuleProps.MODE_FW_VERIFIED)
          {
            log.message(MessageFormat.format("{0} Snapon IO module of type {1} at {2,number,0} updated to {3}",
              logUserMsgPrefix, devTypeTag, addr & 0x000000FF, fwModuleProps.getFwVersion()));
            if (job != null)
            {
              job.log().message(LEXICON.getText("PanelbusFwUpdate.message.snaponModule.updated",
                new Object[]{devTypeTag, addr & 0x000000FF, fwModuleProps.getFwVersion()}));
            }
            continue;
          }
          else if (null != device && device.getEnabled() && fwModuleProps.getMode() == PanelbusFwModuleProps.MODE_UP_TO_DATE)
          {
            log.message(MessageFormat.format("{0} Snapon IO module of type {1} at {2,number,0} is upto date", logUserMsgPrefix,
              devTypeTag, addr & 0x000000FF));
            if (job != null)
            {
              job.log().message(LEXICON.getText("PanelbusFwUpdate.message.snaponModule.latest",
                new Object[]{devTypeTag, addr & 0x000000FF}));
            }
            continue;
          }
          else if (null != device && device.getEnabled() && device.isOverridenMode())
          {
            log.warning(MessageFormat.format("{0} Snapon IO module of type {1} at {2,number,0} cannot be updated as the module is overridden", logUserMsgPrefix,
              devTypeTag, addr & 0x000000FF));
            if (job != null)
            {
              job.log().message(LEXICON.getText("PanelbusFwUpdate.message.snaponModule.overridden",
                new Object[]{devTypeTag, addr & 0x000000FF}));
            }
            continue;
          }
          // An up-to-date module without a matching enabled device is skipped silently and not
          // counted as a failure.
          if (fwModuleProps.getMode() == PanelbusFwModuleProps.MODE_UP_TO_DATE)
          {
            continue;
          }

          String modeFwVerified = PanelbusFwModuleProps.getModeTag(PanelbusFwModuleProps.MODE_FW_VERIFIED);

          log.error(MessageFormat.format(
            "{0} Snapon IO module of type {1} at {2,number,0} not updated, mode: {3}, expected: {4}", logUserMsgPrefix,
            devTypeTag, addr & 0x000000FF, fwModuleProps.modeString(), modeFwVerified));
          if (job != null)
          {
            job.log()
              .failed(LEXICON.getText("PanelbusFwUpdate.error.snaponModule.verification",
                new Object[]{devTypeTag, addr & 0x000000FF, fwModuleProps.modeString(), modeFwVerified}));
          }
          // Failures are collected, and the exception after the loops reports them together.
          ok = false;
        }
      }
      // As in the general-image check, without a job failures are only logged.
      if (!ok && job != null)
      {
        throw new LocalizableException(NAME_OF_MODULE, "PanelbusFwUpdate.error.verification.collected");
      }
    }
    else
    {
      log.message(MessageFormat.format("{0} no Snapon IO module needs update", logUserMsgPrefix));
      if (job != null)
      {
        job.log().message(LEXICON.getText("PanelbusFwUpdate.message.snaponModule.uptodate"));
      }
    }
  }

  ////////////////////////////////////////////////////////////////
  // Utility methods
  ////////////////////////////////////////////////////////////////
  private static final String NAME_OF_MODULE = BPanelbusNetwork.TYPE.getModule().getModuleName();
  // Prefix of the messages that validateIfUpdateIsNeeded writes at user level.
  private static final String LOG_USER_MSG_PREFIX = "Firmware Update Check:";
  // The lexicon for this class's module, which supplies the job log texts.
  private static final Lexicon LEXICON = Lexicon.make(BPanelbusNetwork.TYPE.getTypeClass());
  // Log level passed by logFwUpdateMessage for detailed firmware update messages.
  private static final int LOG_LEVEL_FW_UPDATE = 0;

  // Advances a job's progress by one step, wrapping to 0 once it passes 100. For example, a
  // progress of 100 becomes 101 and is written as 0. With no job nothing happens.
  public void updateProgress(BSimpleJob job)
  {
    if (job == null)
    {
      return;
    }

    int progress = job.getProgress() + 1;

    if (progress > 100)
    {
      progress = 0;
    }

    job.progress(progress);
  }

  /**
   * Use Network Log to log FwUpdate messages
   *
   * @param message
   */
  private void logFwUpdateMessage(String message)
  {
    // Writes through the cached network log at LOG_LEVEL_FW_UPDATE, with no exception attached.
    log.log(LOG_LEVEL_FW_UPDATE, message, null);
  }

  private void logFwUpdateModDevType(String logMsgPrefix, int devType)
  {
    // Logs a model ordinal as upper-case hex together with its model display name.
    logFwUpdateMessage(MessageFormat.format("{0}       modDevType[0x{1}][{2}]",
      logMsgPrefix, TextUtil.byteToHexString(devType).toUpperCase(), BPanelbusDeviceModel.make(devType).getDisplayModel(null)));
  }

  /**
   * @return <code>true</code> if fw update should include downgrades.
   */
  public boolean getAllowFwDowngrade()
  {
    // The allowFwDowngrade slot is dynamic. A missing slot or a non-boolean value counts as false.
    BValue value = get("allowFwDowngrade");
    return value instanceof BBoolean && ((BBoolean) value).getBoolean();
  }

  /**
   * Checks if firmware update may be started
   *
   * @return <code>true</code> if the network is enabled, a port is selected and
   * the license is valid, otherwise <code>false</code>
   */
  public boolean isStartFwUpgradeAllowed()
  {
    // The conditions are evaluated left to right and stop at the first false one. The license
    // check, which can set a fatal fault and stop communication, therefore runs only on an enabled
    // network with a selected port.
    if (getEnabled() && !getPanelbusPortConfig().getPanelbusPort().equals(BPanelbusCommPort.noPort)
      && checkIfLicensed())
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * Verify licensing to validate PanelBus capability.
   *
   * @return status of system license
   */
  public boolean checkIfLicensed()
  {
    // Checks the license feature, unless getLicenseFeature returns null, and then the accepted
    // brand ids. Any failure sets a fatal fault with the localised text and the exception, stops
    // communication and returns false.
    try
    {
      Feature feature = getLicenseFeature();

      // A null feature means the brand needs no separate feature, so only the brand check below
      // applies.
      if (null != feature)
      {
        feature.check();
      }

      checkIfBrandIsValid();

      return true;
    }
    catch (Exception e)
    {
      configFatal(PanelbusToolkit.getText("Panelbus.unlicensed") + " " + e);

      // Stopping communication is attempted after the fault. If it throws, the method still falls
      // through to return false.
      try
      {
        stopComm();
        return false;
      }
      catch (Exception ex)
      {
      }
    }

    return false;
  }

  ///////////////////////////////////////////////////
  // Logging
  ///////////////////////////////////////////////////
  private void logMessage(Log log, String message)
  {
    // Writes the detailed firmware messages that updateDevicesIfNeeded traces.
    log.trace(message);
  }

  public BOrd doSubmitDeviceDiscoveryJob(Context cx)
  {
    // Submits a discovery job with the caller's context and returns the job's ORD.
    return new BPanelbusDeviceDiscoveryJob(this).submit(cx);
  }

  @Override
  public AgentList getAgents(Context cx)
  {
    // Moves the device manager view to the top of the list, so it opens as the network's default
    // view.
    AgentList agents = super.getAgents(cx);
    agents.toTop("clPanelBus:PanelbusDeviceManager");
    return agents;
  }

  // Returns null for two brand ids, so checkIfLicensed needs no separate feature for them. For
  // every other brand, and when the brand lookup throws, it returns the module's own feature from
  // the license manager.
  public final Feature getLicenseFeature()
  {
    try
    {
      // Any failure while reading the brand is ignored, and the method falls through to the
      // module's own feature.
      Feature f = Sys.getLicenseManager().getFeature("Tridium", "brand");
      f.check();
      String brandId = f.get("brandId");
      if (brandId.equals("ComfortPoint") || brandId.equals("Webs"))
      {
        return null;
      }
    }
    catch (Exception e)
    {
    }

    return Sys.getLicenseManager().getFeature("honeywellcentraLine", "clpanelbus");
  }

  // Lexicon display names for the slots of this network
  @Override
  public String getDisplayName(Slot slot, Context cx)
  {
    // Maps the listed property, action and topic slots to lexicon texts. Slots not listed, such as
    // firmwareUpdate and createPointLabels, use the base display name.
    if (slot.equals(dispatcher))
    {
      return PanelbusToolkit.getText("PanelbusNetwork.dispatcher.displayName");
    }
    else if (slot.equals(worker))
    {
      return PanelbusToolkit.getText("PanelbusNetwork.worker.displayName");
    }
    else if (slot.equals(writeWorker))
    {
      return PanelbusToolkit.getText("PanelbusNetwork.writeWorker.displayName");
    }
    else if (slot.equals(alarmPollScheduler))
    {
      return PanelbusToolkit.getText("PanelbusNetwork.alarmPollScheduler.displayName");
    }
    else if (slot.equals(discoveryTimeout))
    {
      return PanelbusToolkit.getText("PanelbusNetwork.discoveryTimeout.displayName");
    }
    else if (slot.equals(panelbusPortConfig))
    {
      return PanelbusToolkit.getText("PanelbusNetwork.panelbusPortConfig.displayName");
    }
    else if (slot.equals(tuningPolicies))
    {
      return PanelbusToolkit.getText("PanelbusNetwork.tuningPolicies.displayName");
    }
    else if (slot.equals(pollingAsPing))
    {
      return PanelbusToolkit.getText("PanelbusNetwork.pollingAsPing.displayName");
    }
    else if (slot.equals(maxFailsUntilDeviceDown))
    {
      return PanelbusToolkit.getText("PanelbusNetwork.maxFailsUntilDeviceDown.displayName");
    }
    else if (slot.equals(unsolicitedReceiveHandler))
    {
      return PanelbusToolkit.getText("PanelbusNetwork.unsolicitedReceiveHandler.displayName");
    }
    else if (slot.equals(submitDeviceDiscoveryJob))
    {
      return PanelbusToolkit.getText("PanelbusNetwork.submitDeviceDiscoveryJob.displayName");
    }
    else if (slot.equals(register))
    {
      return PanelbusToolkit.getText("PanelbusNetwork.register.displayName");
    }
    else if (slot.equals(registerExpired))
    {
      return PanelbusToolkit.getText("PanelbusNetwork.registerExpired.displayName");
    }
    else if (slot.equals(sendDebugRequest))
    {
      return PanelbusToolkit.getText("PanelbusNetwork.sendDebugRequest.displayName");
    }
    else if (slot.equals(dispatchFrame))
    {
      return PanelbusToolkit.getText("PanelbusNetwork.dispatchFrame.displayName");
    }
    else
    {
      return super.getDisplayName(slot, cx);
    }
  }

  // Default device display names that added removes, so a device added under one of them is shown
  // by its slot name.
  private final static List<String> DEFAULT_DEVICE_DISPLAY_NAMES = Arrays.asList("CLIOP825", "CLIOP824", "CLIOP821",
    "CLIOP822", "CLIOP823", "CLIOP830/831", "CLIOP831", "CLIOP832", "CLIOP833",
    "CLIOPR825", "CLIOPR824", "CLIOPR822", "IO16DIS", "IO8DORS", "IOD8DORS", "IO16UIOS", "IOD16UIOS", "IO16UIS");
}
