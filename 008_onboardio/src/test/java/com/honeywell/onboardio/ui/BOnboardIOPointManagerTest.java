package com.honeywell.onboardio.ui;

import static com.honeywell.onboardio.OnboardIOStation.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.honeywell.onboardio.BOnboardIODevice;
import com.honeywell.onboardio.OnboardIOStation;
import com.honeywell.onboardio.config.BOnboardIOPointConfig;
import com.honeywell.onboardio.enums.BOnboardIOCharacteristicEnum;
import com.honeywell.onboardio.enums.BOnboardIOControlPointType;
import com.honeywell.onboardio.enums.BOnboardIODeviceModel;
import com.honeywell.onboardio.enums.BOnboardIOHwIOType;
import com.honeywell.onboardio.learn.BOnboardIOLearnPointEntry;
import com.honeywell.onboardio.point.BOnboardIOBooleanWritable;
import com.honeywell.onboardio.point.BOnboardIONumericPoint;
import com.honeywell.onboardio.point.BOnboardIONumericWritable;
import com.honeywell.onboardio.point.BOnboardIOProxyExt;

import device.OnboardIo;

import java.util.Arrays;

import javax.baja.control.BControlPoint;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDouble;
import javax.baja.sys.BStation;
import javax.baja.units.BUnit;
import javax.baja.workbench.mgr.MgrTypeInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class BOnboardIOPointManagerTest
{
  private BStation station;
  private BOnboardIODevice device;
  private BOnboardIOPointManager mgr;
  private Object[] roots;

  @Before
  public void discover() throws Exception
  {
    station = OnboardIOStation.start(BOnboardIODeviceModel.onboardIO8);
    device = OnboardIOStation.device(station);
    mgr = new BOnboardIOPointManager();
    mgr.loadValue(device.getPoints());
    mgr.getController().discover.invoke();
    // Discovery is asynchronous. An onboardIO8 board has 8 terminals.
    waitFor(() -> mgr.getLearn().getRoots().length == 8);
    roots = mgr.getLearn().getRoots();
  }

  @After
  public void stop()
  {
    station.stopStation();
  }

  /**
   * Rows are found by name, so no test depends on the order of the roots.
   */
  private int row(String identifier)
  {
    for (int i = 0; i < roots.length; i++)
      if (((BComponent)roots[i]).getName().equals(identifier))
        return i;
    throw new AssertionError(identifier);
  }

  private String types(String identifier)
  {
    StringBuilder sb = new StringBuilder();
    // Display names joined by commas, e.g. "analogInput,binaryInput".
    for (MgrTypeInfo t : mgr.getLearn().toTypes(roots[row(identifier)]))
      sb.append(sb.length() == 0 ? "" : ",").append(t.getDisplayName());
    return sb.toString();
  }

  private BControlPoint add(String identifier) throws Exception
  {
    // Deselecting first makes add create only this one point.
    mgr.getLearn().getTable().getSelection().deselectAll();
    mgr.getLearn().getTable().getSelection().select(new int[] { row(identifier) });
    mgr.getController().add.invoke();
    // Found through the learn side's existing lookup, which also proves the point is tied to the
    // terminal.
    return (BControlPoint)mgr.getLearn().getExisting(roots[row(identifier)]);
  }

  private static BOnboardIOProxyExt ext(BControlPoint p)
  {
    return (BOnboardIOProxyExt)p.getProxyExt();
  }

  @Test
  public void discoverListsTheTerminalsAndAddCreatesTheirPoints() throws Exception
  {
    BOnboardIOLearnPointEntry ui1 = (BOnboardIOLearnPointEntry)roots[row("universalInput_1")];
    assertEquals(BOnboardIOHwIOType.universalInput, ui1.getIoType());
    assertEquals("T1/T2", ui1.getTerminalInfo());
    // A universal input can be an analog or a binary input; a binary input can also be a counter.
    assertEquals("analogInput,binaryInput", types("universalInput_1"));
    assertEquals("binaryInput,counterInput", types("binaryInput_1"));
    assertEquals("binaryOutput", types("binaryOutput_1"));

    // an analog input: the first type and characteristic the terminal offers
    OnboardIo.INSTANCE.setInput("universalInput", 1, 21.5);
    BControlPoint ai = add("universalInput_1");
    assertTrue(ai instanceof BOnboardIONumericPoint);
    assertSame(device.getPoints(), ai.getParent());
    BOnboardIOPointConfig config = ext(ai).getConfig();
    assertEquals(1, ext(ai).getAddress());
    assertEquals(BOnboardIOControlPointType.analogInput, config.getControlPointType());
    assertEquals(BOnboardIOCharacteristicEnum.NTC_20K, config.getCharacteristic().getOrdinal());
    assertNotNull(config.get("offset"));
    assertNotNull(config.get("sensorFail"));
    // The NTC 20K characteristic gives the point celsius units.
    assertEquals(BUnit.getUnit("celsius"), ai.getFacets().get("units"));
    ext(ai).poll();
    // With the default config, the reading passes through unchanged.
    assertEquals(21.5, ((BOnboardIONumericPoint)ai).getOut().getValue(), 0);

    // outputs are written to their terminals
    BOnboardIOBooleanWritable bo = (BOnboardIOBooleanWritable)add("binaryOutput_1");
    bo.set(BBoolean.TRUE);
    // TRUE is written to the terminal as 1.
    assertEquals(1, OnboardIo.INSTANCE.read("binaryOutput", 1), 0);
    BOnboardIONumericWritable ao = (BOnboardIONumericWritable)add("analogOutput_2");
    assertEquals(BOnboardIOCharacteristicEnum.VOLTAGE_2_TO_10V, ext(ao).getConfig().getCharacteristic().getOrdinal());
    ao.set(BDouble.make(50));
    // 50 on 2-10 V: 2 + 0.5 × 8 = 6.0.
    assertEquals(6.0, OnboardIo.INSTANCE.read("analogOutput", 2), 1e-9);

    // terminals that have their point are not offered again
    mgr.getLearn().getTable().getSelection().select(new int[] { row("universalInput_1"), row("universalInput_2") });
    // Of the two selected rows, only universalInput_2 is left; universalInput_1 already has its
    // point.
    assertEquals(Arrays.toString(new int[] { row("universalInput_2") }), Arrays.toString(mgr.getController().getLearnSelectedRows()));
  }

  @Test
  public void aTypeTheTerminalDoesNotAllowIsRefused() throws Exception
  {
    BControlPoint bo = add("binaryOutput_1");
    BControlPoint ao = add("analogOutput_1");
    // analogOutput_1 offers 0-10 V first, whereas analogOutput_2 offers 2-10 V.
    assertEquals(BOnboardIOCharacteristicEnum.VOLTAGE_0_TO_10V, ext(ao).getConfig().getCharacteristic().getOrdinal());

    // a binary output can't be matched to a universal input; an analog output to a free analog output can
    assertFalse(mgr.getLearn().isMatchable(roots[row("universalInput_2")], bo));
    // analogOutput_1 is not free: ao itself is on it.
    assertFalse(mgr.getLearn().isMatchable(roots[row("analogOutput_1")], ao));
    assertTrue(mgr.getLearn().isMatchable(roots[row("analogOutput_2")], ao));

    // matching moves it there, the 0-10 V range becoming the 2-10 V the terminal supports
    mgr.getLearn().getTable().getSelection().select(new int[] { row("analogOutput_2") });
    // Found by index, because the order of the model table's rows is not fixed.
    mgr.getModel().getTable().getSelection().select(new int[] { Arrays.asList(mgr.getModel().getRows()).indexOf(ao) });
    mgr.getController().match.invoke();
    assertEquals(2, ext(ao).getAddress());
    assertEquals(BOnboardIOCharacteristicEnum.VOLTAGE_2_TO_10V, ext(ao).getConfig().getCharacteristic().getOrdinal());
    assertTrue(ext(ao).getStatus().isValid());

    // a binary output put on a universal input is refused: fault, no output written
    ext(bo).setIoType(BOnboardIOHwIOType.universalInput);
    assertTrue(ext(bo).getStatus().isFault());
    assertTrue(ext(bo).getFaultCause(), ext(bo).getFaultCause().contains("not allowed on terminal universalInput_1"));
    // A refused point writes nothing.
    assertFalse(ext(bo).write(null));
    // bo has left binaryOutput_1, so that terminal is free again.
    assertNull(mgr.getLearn().getExisting(roots[row("binaryOutput_1")]));
  }
}
