/*
 * Integer ids for bindable names, which the bindings' setVariable compares against.
 */
package com.syvinor.privacy;

public class BR {
  public static final int _all = 0;

  public static final int checked = 1;

  public static final int color = 2;

  public static final int model = 3;

  public static final int presenter = 4;

  public static final int viewModel = 5;
}
