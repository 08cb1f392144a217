/* Stand-in for the host framework: only what the project calls. */
package com.tridium.kitIo.conv;

import java.util.Objects;
import javax.baja.driver.point.BProxyConversion;
import javax.baja.driver.point.BProxyExt;
import javax.baja.nre.util.Array;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusValue;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A table of (device x, point y) points; values between them are interpolated linearly, values
 * beyond the ends take the end's value. Device to point maps x to y, point to device y to x.
 */
public final class BTabularConversion extends BProxyConversion
{
  /** A point of the table. */
  public static final class XYPoint implements Comparable<XYPoint>
  {
    public XYPoint(double x, double y)
    {
      this.x = x;
      this.y = y;
    }

    public double x() { return x; }
    public double y() { return y; }

    public int compareTo(XYPoint o) { return Double.compare(x, o.x); }
    public boolean equals(Object o) { return o instanceof XYPoint && ((XYPoint)o).x == x && ((XYPoint)o).y == y; }
    public int hashCode() { return Objects.hash(x, y); }
    public String toString() { return "(" + x + "," + y + ")"; }

    private final double x;
    private final double y;
  }

  public static final BTabularConversion DEFAULT;
  static
  {
    Array<XYPoint> p = new Array<>(XYPoint.class);
    p.add(new XYPoint(0, 0));
    p.add(new XYPoint(100, 100));
    DEFAULT = make("", p);
  }

  /** A table of the points, sorted by x. */
  public static BTabularConversion make(String description, Array<XYPoint> points)
  {
    return new BTabularConversion(description, points.sort());
  }

  private BTabularConversion(String description, Array<XYPoint> points)
  {
    this.description = description;
    this.points = points;
  }

  public String getDescription() { return description; }

  public Array<XYPoint> getPoints() { return points.sort(); }

  public void convertDeviceToProxy(BProxyExt ext, BStatusValue deviceValue, BStatusValue proxyValue)
  {
    proxyValue.setValue(deviceValue);
    if (deviceValue instanceof BStatusNumeric && proxyValue instanceof BStatusNumeric)
      ((BStatusNumeric)proxyValue).setValue(interpolate(((BStatusNumeric)deviceValue).getValue(), true));
  }

  public void convertProxyToDevice(BProxyExt ext, BStatusValue proxyValue, BStatusValue deviceValue)
  {
    deviceValue.setValue(proxyValue);
    if (deviceValue instanceof BStatusNumeric && proxyValue instanceof BStatusNumeric)
      ((BStatusNumeric)deviceValue).setValue(interpolate(((BStatusNumeric)proxyValue).getValue(), false));
  }

  /** y for x (forward), or x for y; the table must be monotonic for the reverse. */
  private double interpolate(double v, boolean forward)
  {
    int n = points.size();
    if (n == 0) return v;
    if (n == 1) return forward ? points.get(0).y() : points.get(0).x();
    for (int i = 0; i < n - 1; i++)
    {
      XYPoint a = points.get(i), b = points.get(i + 1);
      double a0 = forward ? a.x() : a.y(), a1 = forward ? a.y() : a.x();
      double b0 = forward ? b.x() : b.y(), b1 = forward ? b.y() : b.x();
      double lo = Math.min(a0, b0), hi = Math.max(a0, b0);
      if (v >= lo && v <= hi) return a0 == b0 ? a1 : a1 + (v - a0) * (b1 - a1) / (b0 - a0);
    }
    XYPoint first = points.get(0), last = points.get(n - 1);
    double f0 = forward ? first.x() : first.y(), l0 = forward ? last.x() : last.y();
    boolean nearFirst = Math.abs(v - f0) < Math.abs(v - l0);
    return forward ? (nearFirst ? first.y() : last.y()) : (nearFirst ? first.x() : last.x());
  }

  public boolean equals(Object o)
  {
    return o instanceof BTabularConversion && ((BTabularConversion)o).description.equals(description)
      && ((BTabularConversion)o).points.equals(points);
  }

  public int hashCode() { return points.hashCode(); }

  public String toString() { return description + points; }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BTabularConversion.class);

  private final String description;
  private final Array<XYPoint> points;
}
