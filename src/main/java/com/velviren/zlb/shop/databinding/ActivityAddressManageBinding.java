/*
 * Declares the single bindable delete callback of the address-manage screen. The implementation
 * subclass stores it and calls it when the delete button is tapped.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.merchant.goods.action.delete.DeleteCallback;

public abstract class ActivityAddressManageBinding extends ViewDataBinding {
  @Bindable
  public DeleteCallback mCallback;

  public ActivityAddressManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
