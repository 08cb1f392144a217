package com.honeywell.onboardio;

import com.honeywell.onboardio.enums.BOnboardIODeviceModel;

import java.util.function.BooleanSupplier;

import javax.baja.driver.BDriverContainer;
import javax.baja.job.BJobService;
import javax.baja.sys.BStation;
import javax.baja.util.BServiceContainer;

/** A started station with a job service and the on-board I/O network (with a device of the given model, or none). */
public final class OnboardIOStation
{
  public static BStation start(BOnboardIODeviceModel model)
  {
    BStation station = new BStation("onboardIO");
    BServiceContainer services = new BServiceContainer();
    station.add("Services", services);
    services.add("JobService", new BJobService());
    BDriverContainer drivers = new BDriverContainer();
    station.add("Drivers", drivers);
    BOnboardIONetwork network = new BOnboardIONetwork();
    drivers.add("OnboardIO", network);
    // A null model gives a network with no device, for discovery and add.
    if (model != null)
    {
      BOnboardIODevice device = new BOnboardIODevice();
      device.setModel(model);
      network.add("OnboardIO", device);
    }
    // Started last, so every component starts with the whole tree in place.
    station.startStation();
    return station;
  }

  public static BOnboardIONetwork network(BStation station)
  {
    return (BOnboardIONetwork)station.get("Drivers").asComponent().get("OnboardIO");
  }

  public static BOnboardIODevice device(BStation station)
  {
    return (BOnboardIODevice)network(station).get("OnboardIO");
  }

  public static void waitFor(BooleanSupplier condition) throws InterruptedException
  {
    // Checks every 10 ms, up to 500 times: about 5 s before timing out.
    for (int i = 0; i < 500 && !condition.getAsBoolean(); i++)
      Thread.sleep(10);
    // One final check, so a condition met during the last sleep still passes.
    if (!condition.getAsBoolean())
      throw new AssertionError("timed out");
  }

  private OnboardIOStation()
  {
  }
}
