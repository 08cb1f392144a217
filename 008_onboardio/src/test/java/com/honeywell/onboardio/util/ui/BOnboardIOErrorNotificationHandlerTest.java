package com.honeywell.onboardio.util.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.honeywell.onboardio.OnboardIOStation;
import com.honeywell.onboardio.enums.BOnboardIODeviceModel;
import com.honeywell.onboardio.util.BOnboardIOErrorNotification;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.baja.sys.BStation;
import javax.baja.util.BNotification;
import javax.baja.workbench.BWbShell;

import org.junit.Test;

public class BOnboardIOErrorNotificationHandlerTest
{
  /** What the handler prints: the dialogs (stdout) and the log (stderr). */
  private static String[] handle(BNotification n)
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream(), err = new ByteArrayOutputStream();
    PrintStream o = System.out, e = System.err;
    System.setOut(new PrintStream(out, true));
    System.setErr(new PrintStream(err, true));
    try
    {
      new BOnboardIOErrorNotificationHandler().handle(new BWbShell(), n, null);
    }
    finally
    {
      System.setOut(o);
      System.setErr(e);
    }
    return new String[] { out.toString(), err.toString() };
  }

  @Test
  public void showsTheDriverErrorWhileItsSourceResolvesElseOnlyLogs()
  {
    List<BNotification> raised = new ArrayList<BNotification>();
    Consumer<BNotification> workbench = raised::add;
    BNotification.HANDLERS.add(workbench);
    BStation station;
    try
    {
      station = OnboardIOStation.start(BOnboardIODeviceModel.unknown);
    }
    finally
    {
      BNotification.HANDLERS.remove(workbench);
    }
    assertEquals(1, raised.size());
    BOnboardIOErrorNotification n = (BOnboardIOErrorNotification)raised.get(0);
    assertEquals("slot:/Drivers/OnboardIO/OnboardIO", n.getSourceSlotPathOrd().toString());

    String[] shown = handle(n);
    assertTrue(shown[0], shown[0].contains("Error: OnboardIO: model unknown does not match"));

    // the device is gone: nothing is shown, the failure is logged
    OnboardIOStation.network(station).remove("OnboardIO");
    shown = handle(n);
    assertEquals("", shown[0]);
    assertTrue(shown[1], shown[1].contains("Failed to resolve source object of notification!"));
    station.stopStation();

    // other notifications are not handled
    shown = handle(new BNotification());
    assertEquals("", shown[0] + shown[1]);
  }
}
