/*
 * Drives one LED per serial port through native calls, colouring it from the status of the devices
 * on the bus bound to that port. Starting the component launches a worker thread that calls
 * doTestBql every 10 seconds. Each pass reads the serial port owners from the station's platform
 * services and maps each OS port path to an LED index through DevtoIndex. It then collects device
 * status strings into one ledgroup list per index, using BQL queries on BACnet MS/TP, Panelbus and
 * Modbus async networks, and hands each list to checkstatus, which picks green, red or yellow.
 * Ports with no owner or no devices are set off. DevtoIndex is filled in serviceStarted only after
 * the native library loads.
 */
package com.honeywell.npsdkJniled;

import com.honeywell.panelbus.BPanelbusDevice;
import com.honeywell.panelbus.BPanelbusNetwork;
import com.tridium.bacnet.stack.link.mstp.BBacnetMstpLinkLayer;
import com.tridium.bacnet.stack.network.BNetworkPort;
import com.tridium.modbusAsync.BModbusAsyncDevice;
import com.tridium.modbusAsync.BModbusAsyncNetwork;
import com.tridium.platSerial.npsdk.BSerialPortNpsdk;
import com.tridium.platSerial.npsdk.BSerialPortPlatformServiceNpsdk;
import com.tridium.platform.BPlatformService;
import com.tridium.platform.BPlatformServiceContainer;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.collection.BITable;
import javax.baja.collection.TableCursor;
import javax.baja.driver.BDeviceNetwork;
import javax.baja.naming.BOrd;
import javax.baja.serial.BISerialPort;
import javax.baja.sys.BIObject;
import javax.baja.sys.BObject;
import javax.baja.sys.BStation;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BLedplatformService
  extends BPlatformService
{
  
  public BLedplatformService() {
    setPlatformServiceDescription("led services");
	}

  ////////////////////////////////////////////////////////////////
  // jniIn
  ////////////////////////////////////////////////////////////////
  
  public static final Property jniIn = newProperty(3, 0, null);
  
  
 
  public int getJniIn() { return getInt(jniIn); }
 
  public void setJniIn(int v) { setInt(jniIn, v, null); }
 
  ////////////////////////////////////////////////////////////////
  // jniOut
  ////////////////////////////////////////////////////////////////
  
  public static final Property jniOut =  newProperty(0, 0, null);
 
  public int getJniOut() { return getInt(jniOut); }
 
  public void setJniOut(int v) { setInt(jniOut, v, null); }
  
  
  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////
  
  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLedplatformService.class);
  
 
  /**
   * Worker started by Ledthreadstart; each call replaces this reference with a new thread.
   */
  private Thread t;

  /**
   * Stop flag that ThreadTest polls at the top of each loop and Ledthreadend sets.
   */
  private boolean done = false;
  private BISerialPort serialPort;
  
  /**
   * Sets the LED at index from the status strings in led: static green if every entry counts as
   * ok, static red if every entry counts as down, static yellow otherwise.
   */
  public void checkstatus(ArrayList<String> led,int index ) {
	  
	    /* led colors and modes*/
       int ok_index = 0;
       int down_index = 0;
	   // Colour and mode codes for setled0; mode 1 with colour 4 is the pair used elsewhere in
	   // this class to switch a port off.
	   int GREEN = 1;
	   int RED = 2;
	   int YELLOW = 3;
	   int OFF = 4;
	   
	   int LED_MODE_STATIC = 1;
	   int LED_MODE_BLINKING = 2;
	    
	    int totalElements = led.size();
	   
	    for (int e = 0; e < totalElements; e++) 
	    {
	    	// Substring tests, so "{ok,unackedAlarm}" counts as ok; a status that matches neither
	    	// test, such as "{fault}", counts toward neither total and forces yellow.
	    	if(led.get(e).contains("ok")) {
	    		ok_index++;
	    	}else if(led.get(e).contains("down")) {
	    		down_index++;
	    	}else if(led.get(e).equals("{unackedAlarm}")) {
	    		ok_index++;
	    	}
	    }
	   
	    // Example: ["{ok}", "{down}"] gives ok 1, down 1, total 2, so yellow. An empty list would
	    // give 0 == 0 and turn green, but every caller passes a list it has just added to.
	    if( ok_index == totalElements ) {
	    	setled0(LED_MODE_STATIC, GREEN, 0,index);
	    }else if( down_index == totalElements) {
	    	setled0(LED_MODE_STATIC, RED, 0,index);
	    }else {
	    	setled0(LED_MODE_STATIC, YELLOW, 0,index);
	    }
	    
}
  
  public Type[] getServiceTypes() { 
	  return serviceTypes; 
  }
  
  /**
   * Maps each MS/TP link's network number (read from its parent BNetworkPort) to the serial name
   * of that link; if two links share a number, the later one wins.
   */
  private Map<Integer, String> getNetworkNumberAndSerialNameMapping(BBacnetNetwork network)
  {
    Map<Integer, String> result = new HashMap<Integer, String>();
    String bql = "bql:select * from bacnet:BacnetMstpLinkLayer";
    List<BBacnetMstpLinkLayer> links = parseObject(bql,network);
    for (BBacnetMstpLinkLayer link : links) {
      result.put(((BNetworkPort)link.getParent()).getNetworkNumber(), link.getPortName());
    }
    return result;
  }
  
  /**
   * Fixed serial-name to OS-path table. Combined with DevtoIndex it turns an MS/TP link into an
   * LED index, e.g. "RS485_1" to "/dev/ttymxc1" to index 4.
   */
  private Map<String, String> getSerialNameAndOsPortNameMapping()
  {
    Map<String, String> result = new HashMap<String, String>();
    /*rs485 -> os port_name*/
    result.put("RS485_1", "/dev/ttymxc1");
    result.put("RS485_2", "/dev/ttymxc2");
    result.put("RS485_3", "/dev/ttymxc3");
    result.put("HMI","/dev/ttySC0");
    result.put("RS485_R","/dev/ttymxc0");
    result.put("RS485_4","/dev/ttySC1");

    return result;
  }
  
 
  public void doTestBql()
  {
	  
	  // 10 is the "no LED" sentinel; DevtoIndex values run 0 to 5, matching the six ledgroup
	  // lists.
	  int index = 10;
	  
	  BStation station = Sys.getStation();
	  // Takes the first container and the first serial platform service; if either is missing the
	  // array access throws, and ThreadTest logs it and tries again.
	  BPlatformServiceContainer platformServiceContainer = station.getServices().getChildren(BPlatformServiceContainer.class)[0];
	  BSerialPortPlatformServiceNpsdk serialPortPlatformServiceNpsdk = platformServiceContainer.getChildren(BSerialPortPlatformServiceNpsdk.class)[0];
	  BSerialPortNpsdk[] serialPortNpsdk = serialPortPlatformServiceNpsdk.getChildren(BSerialPortNpsdk.class);
	  
	  
	  // Rebuilt on every pass so that changes to port owners are picked up.
	  BusNametoDev.clear();
	  mstp_group.clear();
	  
	  for( int i=0; i < serialPortNpsdk.length ; i++) {
		  
		  // An owner of "none" marks a port that no driver has bound.
		  if( !"none".equals(serialPortNpsdk[i].getOwner().toString()) ) {
			  
			  if( "BacnetMstp".equals(serialPortNpsdk[i].getOwner().toString())) {
				  // MS/TP ports are kept by LED index because BACnet devices reach their port
				  // through network numbers. Other owners are keyed by owner name, which the
				  // Panelbus and Modbus branches look up by network name.
				  mstp_group.add(DevtoIndex.get(serialPortNpsdk[i].getOsPortName()));
			  }else {
				  BusNametoDev.put(serialPortNpsdk[i].getOwner(),serialPortNpsdk[i].getOsPortName());
			  }
			  
		  }else {
			  
			  /*Turn the LED off for a port without an owner*/
			  index = DevtoIndex.getOrDefault(serialPortNpsdk[i].getOsPortName().toString(), 10);
			  // Ports that are not in DevtoIndex fall back to 10 and are left alone.
			  if( index != 10) {
					/*static*/
					setled0(1, 4, 0,index);
			  }
		  }
	  }
	   
	  /* Clear the list First */
	  for (int x = 0; x < ledgroup.length; x++){
          // Fresh lists on every pass, so status strings from earlier passes do not pile up.
          ledgroup[x] = new ArrayList<String>();
       }
	  
	  ArrayList<Integer> mstp_devlist =  new ArrayList<Integer>();
	  // Declared outside the network loop, so it keeps indexes from earlier BACnet networks in the
	  // same pass.
	  HashSet<Integer> hmstp_devlist =  new HashSet<>();
	  
	 
      Map<String, String> serialNameAndOsPortNameMapping = getSerialNameAndOsPortNameMapping();
	  String bql = "bql:select * from driver:DeviceNetwork";
	  List<BDeviceNetwork> networks = parseObject(bql,Sys.getStation());
	 
	  for (BDeviceNetwork network : networks)   {
		if(network instanceof BBacnetNetwork)
		{
	        
		  Map<Integer, String> networkNumberAndSerialNameMapping = getNetworkNumberAndSerialNameMapping((BBacnetNetwork)network);
		  
          bql = "bql:select * from bacnet:BacnetDevice";
		  List<BBacnetDevice>  bacnetDevices = parseObject(bql,network);
		  
		  for (BBacnetDevice device : bacnetDevices) {
	        
			  // Example: a device on network 5 whose MS/TP link uses "RS485_1" lands in
			  // ledgroup[4]. Devices on network numbers with no MS/TP link are skipped.
			  int networkNumber = device.getAddress().getNetworkNumber();
		      if (networkNumberAndSerialNameMapping.containsKey(networkNumber))
	          {
	            String serialName = networkNumberAndSerialNameMapping.get(networkNumber);
	            String osPortName = serialNameAndOsPortNameMapping.get(serialName);
	           
	            index = DevtoIndex.get(osPortName);
				 
	            ledgroup[index].add(device.getStatus().toString());
				mstp_devlist.add(index);
	          }

	      }
		  /* remove duplicate port indexes */
		  hmstp_devlist.addAll(mstp_devlist);
		  mstp_devlist.clear();
		  mstp_devlist.addAll(hmstp_devlist);
		  
		  // An index that holds BACnet devices is judged only when its port is owned by
		  // BacnetMstp; otherwise its LED is switched off.
		  for (int j=0;j < mstp_devlist.size(); j++) {
			  
			  if( mstp_group.contains(mstp_devlist.get(j))) {
				  /*MSTP BUS*/
				  checkstatus(ledgroup[mstp_devlist.get(j)],mstp_devlist.get(j));
			  }else {
				  /*set to off*/
				  setled0(1, 4, 0,mstp_devlist.get(j));
			  }
			  
		  }
		  
		  /*no mstp connect to the rs485*/
		  if( mstp_devlist.size() == 0 ) {
			  
			  // With no MS/TP devices at all, every MS/TP-owned port goes off; otherwise only the
			  // MS/TP ports that have no devices go off.
			  if(mstp_group.size() > 0) {
				  for( int z=0;z < mstp_group.size();z++) {
					  setled0(1, 4, 0,mstp_group.get(z));
				  }
			  }
			  
		  }else {
			  
			  for (int x=0;x < mstp_group.size();x++) {
				  
				  if( mstp_devlist.contains(mstp_group.get(x)) ){
					  /*Normal*/
				  }else {
					  /*Off*/
					  setled0(1, 4, 0,mstp_group.get(x));
				  }
			  }
		  }
		}
        else if (network instanceof BPanelbusNetwork)
        {
          // Reset so that the check after the loop runs only when at least one device resolved to
          // a port.
          index = 10;
          
          
          bql = "bql:select * from clPanelBus:PanelbusDevice";
          List<BPanelbusDevice> panelDevices = parseObject(bql,network);
          
          for (BPanelbusDevice device : panelDevices) {
        	  
        	  // The index depends only on the network name, so every device of this network goes
        	  // into the same list. A name with no owned port gives 10 and is ignored.
        	  index = DevtoIndex.getOrDefault(BusNametoDev.get(network.getName().toString()),10);
        	  
        	  if( index != 10 ) {
        		  ledgroup[index].add(device.getStatus().toString());
        	  }
        	  
        	  
    	  }

    	  if( index != 10 ) {
    		  checkstatus(ledgroup[index],index);
    	  }
    	  
    	  /*No Device is linked on the Panel Bus */
    	  if( panelDevices.size() == 0) {
    		  
    		  // With no devices, index is still 10 here, so it is looked up again to switch the
    		  // port off.
    		  index = DevtoIndex.getOrDefault(BusNametoDev.get(network.getName().toString()),10);
    		  
    		  if( index != 10 ) {
    			 /*static*/
    			 setled0(1, 4, 0,index);
    		  }
    		 
    		  
    	  }
    	  
        }
        else if (network instanceof BModbusAsyncNetwork)
        {
        	// Same reset and lookup-by-network-name scheme as the Panelbus branch.
        	index = 10;
            
            bql = "bql:select * from modbusAsync:ModbusAsyncDevice";
            List<BModbusAsyncDevice> modbusAsyncDevices = parseObject(bql,network);
            
            for (BModbusAsyncDevice device : modbusAsyncDevices) {
            	
            	index = DevtoIndex.getOrDefault(BusNametoDev.get(network.getName().toString()),10);
          	    
          	    if( index != 10 ) {
          		   ledgroup[index].add(device.getStatus().toString());
          	    }
              }

            if( index != 10 ) {
      		  checkstatus(ledgroup[index],index);
      	    }
            
      	    /*No Device is linked on the Modbus Bus */
            if( modbusAsyncDevices.size() == 0) {
          		  
          	index = DevtoIndex.getOrDefault(BusNametoDev.get(network.getName().toString()),10);
          		  
          		  if( index != 10 ) {
          			 /*static*/
          			 setled0(1, 4, 0,index);
          		  }
            }
        }
	  
	  }
  
  }
  
  /**
   * Runs a BQL query and returns its rows as a list. The cast to T is unchecked, so the row types
   * are not verified here.
   */
  private static <T extends BIObject> List<T> parseObject(String bql,BObject base)
  {
    try
    {
      List<T> result = new ArrayList<T>();
      // The ord is resolved relative to base, so the query sees only components under it.
      TableCursor cursor = ((BITable)BOrd.make(bql).get(base)).cursor();
      while (cursor.next()) {
        result.add((T)cursor.get());
      }
      return result;
    }
    catch (Exception ex){}
	// Any failure while resolving or iterating yields an empty list, which callers treat as no
	// devices.
	return Collections.emptyList();
 
  }
  
  
  public void Ledthreadstart() {
	  
	  t = new Thread(new ThreadTest());
	  t.start();
  }
  
  public void Ledthreadend() {
	  done = true;
  }
 

  /**
   * Worker loop: runs one LED pass and then sleeps 10 seconds, until done is set.
   */
  class ThreadTest implements Runnable {
      
	  public void run() {
	      while(!done){
	    	  try {
		            doTestBql();
		            // An exception skips this sleep, so the next pass starts at once.
		            Thread.sleep(10000);
	          } catch (Exception e) {
	              LOG.log(Level.INFO, "Unable to run led thread");
	          }
	      }
	  }
  }
  
  static private Type[] serviceTypes = {TYPE};
  public static final Logger LOG = Logger.getLogger("ledMonitorService");
  
  public static HashMap<String,String> DevtoRS485 = new HashMap<String, String>();
  /**
   * OS port path to LED index (0 to 5); filled in serviceStarted.
   */
  public static HashMap<String,Integer> DevtoIndex = new HashMap<String,Integer>();
  /**
   * One list of device status strings per LED index, rebuilt on every pass.
   */
  public static ArrayList<String>[] ledgroup = (ArrayList<String>[]) new ArrayList[6];
  /**
   * LED indexes of ports owned by BacnetMstp, rebuilt on every pass.
   */
  public static ArrayList<Integer> mstp_group = new ArrayList<Integer>();
  /**
   * Owner name to OS port path for non-MS/TP ports; looked up by network name.
   */
  public static HashMap<String,String> BusNametoDev = new HashMap<String, String>();

  
  
@Override
public void serviceStarted() throws Exception
{
    // Library loading and native setup run inside doPrivileged; any Throwable is logged and the
    // service keeps running.
    AccessController.doPrivileged(new PrivilegedAction<Void>()
    {
      public Void run()
      {  
        try 
        {
        	
        	 LOG.log(Level.INFO, "Start to LEDJNI service");
        	 
   	         // Loaded before the map is filled, so a failed load also leaves DevtoIndex empty.
   	         System.loadLibrary("npsdkjni");
           
             DevtoIndex.put("/dev/ttymxc0",3);
             DevtoIndex.put("/dev/ttymxc1",4);
             DevtoIndex.put("/dev/ttymxc2",1);
             DevtoIndex.put("/dev/ttymxc3",2);
             
             DevtoIndex.put("/dev/ttySC0",0);
             DevtoIndex.put("/dev/ttySC1",5);
   
             // Opened once here; both stop callbacks close it with closemsg0.
             openmsg0();
             
        } 
        catch (Throwable e) {
           LOG.log(Level.INFO, "Unable to load LEDJNI native library");
        }
        return null;
    }
  });

}

@Override
public void serviceStopped() throws Exception
{
  // Ledthreadend only sets the flag; the worker exits after it finishes its current pass and
  // sleep.
  Ledthreadend();
  closemsg0();
  
}

@Override
public void started() throws Exception
{
    Ledthreadstart();
}

@Override
public void stopped() throws Exception {
  Ledthreadend();
  closemsg0();
}

native int openmsg0();
native int closemsg0();
native int setled0( int ledMode, int color, int option, int index);

 

}
