package cl.hvac;

import static cl.hvac.TestStation.*;
import static org.junit.Assert.*;

import cl.hvac.base.BControlProgramService;

import java.lang.reflect.Field;
import javax.baja.status.BStatus;
import javax.baja.sys.BComponent;
import org.junit.Test;

/**
 * The control program service: its licence check (the stand-in refuses every feature) and its
 * cycle over the registered blocks. Only this test steps behind the check, by setting the
 * service's cached check result; the check itself stays as it is.
 */
public class ControlProgramServiceTest
{
  /** The service, re-enabled: that clears its fault and makes the next pulse check the licence. */
  static BControlProgramService service()
  {
    station();
    BControlProgramService cps = BControlProgramService.getService();
    // Both steps are needed: enabling a service that is already enabled is no change.
    cps.setEnabled(false);
    cps.setEnabled(true);
    assertEquals(BStatus.ok, cps.getStatus());
    return cps;
  }

  static void cachedLicenceCheck(BControlProgramService cps, boolean valid) throws Exception
  {
    // The check is always marked as done; only validity follows the argument, so false leaves a
    // cached refusal.
    for (String name : new String[] { "_licenseCheckDone", "_isLicenseValid" })
    {
      Field f = BControlProgramService.class.getDeclaredField(name);
      f.setAccessible(true);
      f.setBoolean(cps, name.equals("_licenseCheckDone") || valid);
    }
  }

  @Test public void licenceRefusalSetsFault()
  {
    BControlProgramService cps = service();
    BScheduledCopy copy = start(new BScheduledCopy());
    set(copy, "scIn", 5);
    boolean pulse = cps.getPulse();
    cps.triggerPulse();
    assertEquals(BStatus.fault, cps.getStatus());
    assertEquals("HIT License expired or not valid!", cps.getFaultCause());
    // A refused cycle neither toggles the pulse nor runs any block, so scOut stays 0.
    assertEquals(pulse, cps.getPulse());
    assertEquals(0, num(copy, "scOut"), 0);
  }

  @Test public void cycleExecutesRegisteredBlocks() throws Exception
  {
    BControlProgramService cps = service();
    int functions = cps.getFunctions();
    BScheduledCopy copy = new BScheduledCopy();
    BAddition add = new BAddition();
    BComponent folder = folder(copy, add);
    // only blocks that need periodic execution are registered
    assertEquals(functions + 1, cps.getFunctions());
    set(copy, "scIn", 5);
    // The cached result lets the pulse pass without running the licence check.
    cachedLicenceCheck(cps, true);
    try
    {
      boolean pulse = cps.getPulse();
      cps.triggerPulse();
      assertEquals(5, num(copy, "scOut"), 0);
      assertNotEquals(pulse, cps.getPulse());
      assertEquals(BStatus.ok, cps.getStatus());
    }
    finally
    {
      // Restored in finally, so the other tests still meet a refusal.
      cachedLicenceCheck(cps, false);
    }
    station().remove(folder);
    // Removing the folder unregisters its blocks from the service.
    assertEquals(functions, cps.getFunctions());
  }
}
