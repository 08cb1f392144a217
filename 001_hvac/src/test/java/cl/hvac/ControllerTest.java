package cl.hvac;

import static cl.hvac.TestStation.*;
import static org.junit.Assert.*;

import cl.hvac.base.BAdh2AdaptMode;

import org.junit.Test;

/** PID controllers, heating curves and optimisation, psychrometrics. */
public class ControllerTest
{
  /** Supply temperature of the heating curve with curvature 1.33, slope 1.6, setpoint 21, outdoor -5. */
  static final double CURVE_21_MINUS_5 = 66.343;

  @Test public void pidControllers()
  {
    // P only: 100 / throttle range * (W - X); the integral part is limited to half the range
    BPid pid = start(new BPid());
    pid.setPidRateTime(0);
    pid.setPidThrottleRange(20);
    set(pid, "pidWIn", 22);
    set(pid, "pidXIn", 20);
    // 100 / 20 * (22 - 20) = 10.
    assertEquals(10, num(pid, "pidOut"), 1e-5);
    pid.setPidResetTime(0.001);
    // A tiny reset time fills the integral to its limit, half the range 20: 5 * (2 + 10) = 60.
    assertEquals(100 / 20.0 * (2 + 10), num(pid, "pidOut"), 1e-4);
    set(pid, "pidUseIntegralIn", false);
    assertEquals(10, num(pid, "pidOut"), 1e-5);
    pid.setPidThrottleRange(0);
    // A throttle range of 0 gives the largest float instead of a division by zero.
    assertEquals(Float.MAX_VALUE, num(pid, "pidOut"), 0);

    // PID plus: centred on 50 and limited
    BPidPlus plus = start(new BPidPlus());
    plus.setPidRateTime(0);
    plus.setPidThrottleRange(20);
    set(plus, "pidWIn", 22);
    set(plus, "pidXIn", 20);
    // 5 * 2 + 50 = 60.
    assertEquals(60, num(plus, "pidOut"), 1e-4);
    plus.setPidUpperLimit(55);
    // The upper limit caps the output, leaving the P part unchanged.
    assertEquals(55, num(plus, "pidOut"), 0);

    // cascade: master P 20 gives 60 as setpoint of the cascade loop (P 40) against X2 = 50
    BCasPlus cas = new BCasPlus();
    cas.setCasMasterI(0);
    cas.setCasCascadeI(0);
    cas.setCasMasterP(20);
    cas.setCasCascadeP(40);
    start(cas);
    set(cas, "casWIn", 22);
    set(cas, "casX1In", 20);
    set(cas, "casX2In", 50);
    // The master gives 5 * 2 + 50 = 60; the cascade gives 2.5 * (60 - 50) + 50 = 75.
    assertEquals(100 / 40.0 * (60 - 50) + 50, num(cas, "casOut"), 1e-4);
    // master P band 0: the master part is 100 %, not the cascade's upper limit (80)
    cas.setCasMasterP(0);
    cas.setCasCascadeMax(80);
    set(cas, "casX2In", 90);
    // 2.5 * (100 - 90) + 50 = 75.
    assertEquals(100 / 40.0 * (100 - 90) + 50, num(cas, "casOut"), 1e-4);
  }

  @Test public void heatingCurvesAndOptimisation()
  {
    BHeatingCurve hc = new BHeatingCurve();
    hc.setHeatingCurveGradient(1.6);
    start(hc);
    set(hc, "heatingCurveRoomSetPointIn", 21);
    set(hc, "heatingCurveOutdoorTemperatureIn", -5);
    assertEquals(CURVE_21_MINUS_5, num(hc, "heatingCurveOut"), 1e-3);
    hc.setHeatingCurveCurvature(1.0);
    // Curvature 1 instead of 1.33 lowers the supply temperature at -5 to 64.431.
    assertEquals(64.431, num(hc, "heatingCurveOut"), 1e-3);
    set(hc, "heatingCurveOutdoorTemperatureIn", 25);
    // An outdoor temperature above the room setpoint needs no heat, so the curve gives 0.
    assertEquals(0, num(hc, "heatingCurveOut"), 0);

    // curve adaption: a restart turns into enabled; the curve uses the current slope (1.2)
    BHcWithAdaption hca = start(new BHcWithAdaption());
    set(hca, "hcaSetpointIn", 21);
    set(hca, "hcaOutsideAirTempIn", -5);
    assertEquals(55.007, num(hca, "hcaOut"), 1e-3);
    assertEquals(BEovAdaptionMode.Enabled, hca.getHcaAdaptionMode());
    BAdh2 adh2 = start(new BAdh2());
    set(adh2, "adh2SetpointIn", 21);
    assertEquals(BAdh2AdaptMode.enabled, adh2.getAdh2AdaptionMode());
    assertEquals(4.5, num(adh2, "adh2SlopeOut"), 0);
    assertFalse(bool(adh2, "adh2EnabledFlagOut"));

    // Eoh without room sensor: occupied follows the heating curve; unoccupied gives frost
    // protection below its limit (2) and no heat above it
    BEoh eoh = start(new BEoh());
    set(eoh, "eohRoomTempIn", 100);
    set(eoh, "eohRoomTempSetpointIn", 21);
    set(eoh, "eohOutsideAirTempIn", -5);
    eoh.doExecute();
    // Mode 2 is occupied; the unoccupied case below gives mode 1.
    assertEquals(2, num(eoh, "eohOperatingModeOut"), 0);
    assertEquals(CURVE_21_MINUS_5, num(eoh, "eohSupplyWaterTempOut"), 1e-3);
    set(eoh, "eohRoomTempSetpointIn", 10);
    eoh.doExecute();
    assertEquals(1, num(eoh, "eohOperatingModeOut"), 0);
    // Setpoint 10 follows the curve down to 39.202 at outdoor -5.
    assertEquals(39.202, num(eoh, "eohSupplyWaterTempOut"), 1e-3);
    assertEquals(8, num(eoh, "eohRoomControlModeOut"), 0);
    set(eoh, "eohOutsideAirTempIn", 5);
    eoh.doExecute();
    // At outdoor 5, above the frost limit 2, the supply temperature is 0.
    assertEquals(0, num(eoh, "eohSupplyWaterTempOut"), 0);
    // Eoh2 in normal control, limited to the maximum supply temperature
    BEoh2 eoh2 = start(new BEoh2());
    set(eoh2, "eoh2RoomTemperatureSetpointIn", 21);
    set(eoh2, "eoh2OutdoorTemperatureIn", -5);
    eoh2.doExecute();
    assertEquals(2, num(eoh2, "eoh2OperationModeOut"), 0);
    assertEquals(CURVE_21_MINUS_5, num(eoh2, "eoh2SupplyWaterSetPointOut"), 1e-3);
    eoh2.setEoh2MaxSupplyWaterTemperature(50);
    eoh2.doExecute();
    // Held at the maximum 50, below the curve's 66.343.
    assertEquals(50, num(eoh2, "eoh2SupplyWaterSetPointOut"), 0);
    // Eov switches on with occupancy
    BEov eov = start(new BEov());
    set(eov, "eovOccupancyIn", true);
    assertTrue(bool(eov, "eovActiveOut"));
    assertFalse(bool(eov, "eovOptOnOut"));

    // duty cycle: a cold zone keeps the fan on for the whole period; 100 % off time stops it
    BDutyCycle dc = new BDutyCycle();
    dc.setDutyCycleTwoSpeedFan(false);
    start(dc);
    set(dc, "dutyCycleSetpointIn", 20);
    set(dc, "dutyCycleFanStatusIn", 1);
    set(dc, "dutyCycleTempZoneHighIn", 20);
    set(dc, "dutyCycleTempZoneLowIn", 15);
    // Zone low 15 under setpoint 20 keeps the fan on.
    assertTrue(bool(dc, "dutyCycleFanStateOut"));
    dc.setDutyCycleMaxFanOffTime(100);
    set(dc, "dutyCycleTempZoneLowIn", 20);
    // With the zone back at setpoint, 100 % off time stops the fan.
    assertFalse(bool(dc, "dutyCycleFanStateOut"));

    // night purge needs all three conditions: room - outdoor, room - setpoint, outdoor limit
    BNightPurge np = new BNightPurge();
    np.setNipuOutdoorLimit(10);
    np.setNipuDifference(5);
    np.setNipuHysteresis(1);
    start(np);
    set(np, "nipuRoomSetpointIn", 22);
    set(np, "nipuRoomSpShiftIn", 0);
    set(np, "nipuOutsideAirTempIn", 15);
    set(np, "nipuRoomTempIn", 26);
    set(np, "nipuStartStopIn", true);
    assertTrue(bool(np, "nipuActiveOut"));
    // The condition value is 7 when all three conditions hold.
    assertEquals(7, num(np, "nipuConditionOut"), 0);
    set(np, "nipuOutsideAirTempIn", 24);
    assertFalse(bool(np, "nipuActiveOut"));
    // 26 - 24 = 2 is under the difference 5, which clears the part worth 1 and leaves 6.
    assertEquals(6, num(np, "nipuConditionOut"), 0);

    // economy: temperature demand (input 80 around 50, clamped to half the range 30) opens the
    // damper fully (100 - minimum 20) while outdoor enthalpy is higher, and closes it otherwise
    BEconomy eco = new BEconomy();
    eco.setEcoSystemType(BEconomySystemTypeEnum.PartialSystem);
    eco.setEcoControlDevice(BEconomyControlDeviceEnum.MixingAirDamper);
    start(eco);
    set(eco, "ecoOutdoorEnthalpyIn", 30);
    set(eco, "ecoReturnEnthalpyIn", 20);
    set(eco, "ecoTemperatureIn", 80);
    eco.execute();
    eco.execute();
    assertEquals(80, num(eco, "ecoOut"), 1e-4);
    set(eco, "ecoOutdoorEnthalpyIn", 10);
    // Outdoor enthalpy 10 is below the return enthalpy 20, so the damper closes to 0.
    assertEquals(0, num(eco, "ecoOut"), 1e-4);

    // zero energy band around setpoint 21 +/- 3: no heating or cooling inside; a cold zone heats
    BZeroEnergyBand zeb = new BZeroEnergyBand();
    zeb.setZebType(BZebOperationModeEnum.ZeroEnergyBand);
    zeb.setZebHumSensConnected(false);
    start(zeb);
    set(zeb, "zebSetpointIn", 21);
    set(zeb, "zebTempZoneHiIn", 22);
    set(zeb, "zebTempZoneAvrIn", 21);
    set(zeb, "zebTempZoneLoIn", 20);
    assertFalse(bool(zeb, "zebHtgStateOut") || bool(zeb, "zebClgStateOut"));
    assertEquals(20, num(zeb, "zebSpHtgOut"), 1e-5);
    assertEquals(19, num(zeb, "zebSpClgOut"), 1e-5);
    assertEquals(16.5, num(zeb, "zebSpMixOut"), 1e-5);
    set(zeb, "zebTempZoneLoIn", 15);
    assertTrue(bool(zeb, "zebHtgStateOut"));
    assertEquals(27.5, num(zeb, "zebSpHtgOut"), 1e-5);
  }

  @Test public void psychrometrics()
  {
    // 20 C, 50 % at 1013 mbar: 7.26 g/kg, 38.5 kJ/kg, dew point 9.25 C
    BEnthalpy en = new BEnthalpy();
    BDewpoint dp = new BDewpoint();
    folder(en, dp);
    // The dew point takes the absolute humidity computed by the enthalpy block, so both work at
    // 1013 mbar.
    link(en, "enthalpyAbsHumidityOut", dp, "dewpAbsHumidityIn");
    set(dp, "dewpAirPressureIn", 1013);
    set(en, "enthalpyAirPressureIn", 1013);
    set(en, "enthalpyRelHumidityIn", 50);
    set(en, "enthalpyOutAirTempIn", 20);
    assertEquals(7.262, num(en, "enthalpyAbsHumidityOut"), 1e-3);
    assertEquals(38.517, num(en, "enthalpyOut"), 1e-3);
    assertEquals(9.254, num(dp, "dewpOut"), 1e-2);
  }
}
