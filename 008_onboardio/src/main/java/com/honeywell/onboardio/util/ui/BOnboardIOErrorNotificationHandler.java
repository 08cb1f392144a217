/*
 * Workbench handler that shows the error notifications of this driver in an error dialog and
 * ignores every other notification type. When the notification names a source slot, the handler
 * first tries to resolve that slot, and it shows the dialog only if resolution succeeds.
 * Resolution tries a local fox ord, then foxs, then the same two schemes prefixed with the
 * notification's host id. Failures are logged through DriverLog.
 */
package com.honeywell.onboardio.util.ui;

import com.honeywell.onboardio.util.BOnboardIOErrorNotification;
import com.honeywell.onboardio.util.DriverLog;

import javax.baja.naming.BOrd;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.util.BNotification;
import javax.baja.workbench.BWbShell;
import javax.baja.workbench.util.BNotificationHandler;

public class BOnboardIOErrorNotificationHandler extends BNotificationHandler
{
  public Type getType() { return TYPE; }

  public static final Type TYPE = Sys.loadType(BOnboardIOErrorNotificationHandler.class);

  public void handle(BWbShell shell, BNotification not, Context cx)
  {

    if (!(not instanceof BOnboardIOErrorNotification))
      return;
    
    try
    {
	    String sourceStationName = ((BOnboardIOErrorNotification)not).getHostId();
	    BOrd   sourceSlotPathOrd = ((BOnboardIOErrorNotification)not).getSourceSlotPathOrd();
	    
	    BObject  sourceObject = null;
	    
	    
	    // A BOrd.NULL source skips resolution, so the dialog is shown directly.
	    if (!sourceSlotPathOrd.equals(BOrd.NULL))
	    {
	    	// A local fox connection is tried first, and a resolve exception falls back to foxs.
	    	String sourceSlotOrdString = "local:|fox:|station:|" + sourceSlotPathOrd.toString();
	    	
	    	try
	    	{
	    		sourceObject = BOrd.make(sourceSlotOrdString).resolve().get();
	    	}
	    	catch (Exception ne)
	    	{
	    		sourceSlotOrdString = "local:|foxs:|station:|" + sourceSlotPathOrd.toString();
	    		try
	    		{
	    			sourceObject = BOrd.make(sourceSlotOrdString).resolve().get();
	    		}
	    		catch (Exception nen)
	    		{
	    			sourceObject = null;
	    		}
	    	}
	    	
	    	
	    	// The host-id prefixed ords are tried only when both local attempts fail.
	    	if (sourceObject == null)
	      {
	    		sourceSlotOrdString = sourceStationName + "|fox:|station:|" + sourceSlotPathOrd.toString();
	  	    	
		    	try
		    	{
		    		sourceObject = BOrd.make(sourceSlotOrdString).resolve().get();
		    	}
		    	catch (Exception ne)
		    	{
		    		sourceSlotOrdString = sourceStationName + "|foxs:|station:|" + sourceSlotPathOrd.toString();
		    		try
		    		{
		    			sourceObject = BOrd.make(sourceSlotOrdString).resolve().get();
		    		}
		    		catch (Exception nen)
		    		{
		    			sourceObject = null;
		    		}
		    	}	    		
	      }
	    	
	      // If the source still cannot be resolved, the error is logged and no dialog is shown.
	      if (sourceObject == null)
	      {
	        DriverLog.error("Failed to resolve source object of notification!");
	        return; // failed to resolve                
	      }
	    }
	      
	    BDialog.error(shell, ((BOnboardIOErrorNotification)not).getMessage());  
    }
    catch (Exception e)
    {
      // Any other exception is logged with its message, and no dialog is shown.
      DriverLog.error("Failed to resolve source object of notification!" + e.getMessage());
    }
    
  }
}
