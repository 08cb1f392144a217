package com.honeywell.onboardio.ui;

import static com.honeywell.onboardio.OnboardIOStation.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.honeywell.onboardio.BOnboardIODevice;
import com.honeywell.onboardio.BOnboardIONetwork;
import com.honeywell.onboardio.OnboardIOStation;
import com.honeywell.onboardio.enums.BOnboardIODeviceModel;
import com.honeywell.onboardio.learn.BOnboardIOLearnDeviceEntry;

import javax.baja.sys.BStation;

import org.junit.After;
import org.junit.Test;

public class BOnboardIODeviceManagerTest
{
  private BStation station;

  @After
  public void stop()
  {
    // Runs even after a failed assertion, so each test must set station before anything can fail.
    station.stopStation();
  }

  private static BOnboardIOLearnDeviceEntry discover(BOnboardIODeviceManager mgr) throws Exception
  {
    mgr.getController().discover.invoke();
    // Discovery runs as a job, so the test waits for its single root.
    waitFor(() -> mgr.getLearn().getRoots().length == 1);
    return (BOnboardIOLearnDeviceEntry)mgr.getLearn().getRoots()[0];
  }

  @Test
  public void discoverListsTheBoardAndAddCreatesItsDevice() throws Exception
  {
    station = OnboardIOStation.start(null);
    BOnboardIONetwork network = OnboardIOStation.network(station);
    BOnboardIODeviceManager mgr = new BOnboardIODeviceManager();
    mgr.loadValue(network);

    BOnboardIOLearnDeviceEntry entry = discover(mgr);
    // The board reports model ONBOARD_IO_8.
    assertEquals(BOnboardIODeviceModel.ONBOARD_IO_8, entry.getModel().getOrdinal());
    assertNull(mgr.getLearn().getExisting(entry));

    mgr.getLearn().getTable().getSelection().select(new int[] { 0 });
    mgr.getController().add.invoke();
    BOnboardIODevice device = OnboardIOStation.device(station);
    assertEquals(BOnboardIODeviceModel.onboardIO8, device.getModel());
    assertTrue(device.getStatus().isValid());
    // Adding starts the device with the board's model, so it reads the 8 terminals of the config
    // file.
    assertEquals(8, device.getHwIOConfig().getChildComponents().length);

    // the learned board now exists: it is no longer offered for adding
    assertSame(device, mgr.getLearn().getExisting(entry));
    // An existing entry is filtered from the selected learn rows, so a second add creates nothing.
    assertEquals(0, mgr.getController().getLearnSelectedRows().length);
    mgr.getController().add.invoke();
    assertEquals(1, network.getDevices().length);

    mgr.getModel().getTable().getSelection().select(new int[] { 0 });
    assertArrayEquals(new BOnboardIODevice[] { device }, mgr.getSelectedDevices());
  }

  @Test
  public void aDeviceOfAnotherModelIsInFaultUntilMatchedToTheBoard() throws Exception
  {
    station = OnboardIOStation.start(BOnboardIODeviceModel.unknown);
    BOnboardIODevice device = OnboardIOStation.device(station);
    assertTrue(device.getStatus().isFault());
    // Passing the cause as the message shows it if the check fails.
    assertTrue(device.getFaultCause(), device.getFaultCause().contains("does not match"));
    // A device in model fault has read no terminals.
    assertEquals(0, device.getHwIOConfig().getChildComponents().length);

    BOnboardIODeviceManager mgr = new BOnboardIODeviceManager();
    mgr.loadValue(OnboardIOStation.network(station));
    BOnboardIOLearnDeviceEntry entry = discover(mgr);
    // Ordinal 0 differs from the reported 1, so the entry is not existing until it is matched.
    assertNull(mgr.getLearn().getExisting(entry));
    mgr.getLearn().getTable().getSelection().select(new int[] { 0 });
    mgr.getModel().getTable().getSelection().select(new int[] { 0 });
    // Matching sets the model; the device then leaves fault and reads its terminals.
    mgr.getController().match.invoke();

    assertEquals(BOnboardIODeviceModel.onboardIO8, device.getModel());
    assertFalse(device.getStatus().isFault());
    assertEquals(8, device.getHwIOConfig().getChildComponents().length);
    assertSame(device, mgr.getLearn().getExisting(entry));
  }
}
