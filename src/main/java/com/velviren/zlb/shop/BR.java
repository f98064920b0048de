package com.velviren.zlb.shop;

/**
 * Ids of the bound variables, as the bindings' setVariable and notifyPropertyChanged compare
 * them: 1 for the handler side (callback, handler, listener, presenter, view), 2 for the model.
 */
public class BR {
  public static final int _all = 0;

  public static final int callback = 1;

  public static final int view = 1;

  public static final int model = 2;

  public static final int viewModel = 2;
}
