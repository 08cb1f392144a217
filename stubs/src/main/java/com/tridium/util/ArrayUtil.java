/* Stand-in for the host framework: only what the project calls. */
package com.tridium.util;

import java.util.Arrays;

public final class ArrayUtil
{
  /** A copy of the array, of the same component type, with the object added at its end. */
  public static Object[] addOne(Object[] array, Object o)
  {
    Object[] a = Arrays.copyOf(array, array.length + 1);
    a[array.length] = o;
    return a;
  }

  private ArrayUtil() { }
}
