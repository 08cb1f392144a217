/*
 * A frozen enum of the five control point kinds, with its integer constants as the ordinals.
 * Config text is turned into a constant by tag. The point config branches on the constants and on
 * isBoolean, and toOnboardIOPointTypeInfo picks the point class for each kind.
 */
package com.honeywell.onboardio.enums;

import com.honeywell.onboardio.point.BOnboardIOBooleanPoint;
import com.honeywell.onboardio.point.BOnboardIOBooleanWritable;
import com.honeywell.onboardio.point.BOnboardIONumericPoint;
import com.honeywell.onboardio.point.BOnboardIONumericWritable;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The kind of control point a terminal is used as; each kind has its point class.
 */
public final class BOnboardIOControlPointType
  extends BFrozenEnum
{
  public static final int ANALOG_INPUT = 0;
  public static final int ANALOG_OUTPUT = 1;
  public static final int BINARY_INPUT = 2;
  public static final int BINARY_OUTPUT = 3;
  public static final int COUNTER_INPUT = 4;

  public static final BOnboardIOControlPointType analogInput = new BOnboardIOControlPointType(ANALOG_INPUT);
  public static final BOnboardIOControlPointType analogOutput = new BOnboardIOControlPointType(ANALOG_OUTPUT);
  public static final BOnboardIOControlPointType binaryInput = new BOnboardIOControlPointType(BINARY_INPUT);
  public static final BOnboardIOControlPointType binaryOutput = new BOnboardIOControlPointType(BINARY_OUTPUT);
  public static final BOnboardIOControlPointType counterInput = new BOnboardIOControlPointType(COUNTER_INPUT);

  /**
   * Looks the ordinal up in the range that all the constants share, reached through analogInput.
   */
  public static BOnboardIOControlPointType make(int ordinal)
  {
    return (BOnboardIOControlPointType)analogInput.getRange().get(ordinal, false);
  }

  /**
   * Tag lookup used when a selection from the config file, such as "binaryInput", is parsed.
   */
  public static BOnboardIOControlPointType make(String tag)
  {
    return (BOnboardIOControlPointType)analogInput.getRange().get(tag);
  }

  /**
   * The point class of this kind: inputs are read-only points, outputs writables; a counter
   * input is a numeric point.
   */
  public Type toOnboardIOPointTypeInfo()
  {
    // Analog and counter inputs both reach the default branch, so counterInput (ordinal 4) gets
    // BOnboardIONumericPoint, the class that carries the counter's set action.
    switch (getOrdinal())
    {
      case ANALOG_OUTPUT: return BOnboardIONumericWritable.TYPE;
      case BINARY_INPUT:  return BOnboardIOBooleanPoint.TYPE;
      case BINARY_OUTPUT: return BOnboardIOBooleanWritable.TYPE;
      default:            return BOnboardIONumericPoint.TYPE;
    }
  }

  /**
   * True only for ordinals 2 and 3. The point config uses it to add the inverted property and to
   * map terminal values to booleans.
   */
  public boolean isBoolean()
  {
    return getOrdinal() == BINARY_INPUT || getOrdinal() == BINARY_OUTPUT;
  }

  private BOnboardIOControlPointType(int ordinal)
  {
    super(ordinal);
  }

  public static final BOnboardIOControlPointType DEFAULT = analogInput;

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BOnboardIOControlPointType.class);
}
