/*
 * Declares the phone screen's binding base, holding a MyPhoneViewModel and an ActionCloseListener
 * as bindable variables for a concrete binding to read.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velviren.zlb.shop.business.mine.MyPhoneViewModel;

import app.merchant.goods.action.ActionCloseListener;

public abstract class ActivityMyPhoneBinding extends ViewDataBinding {

  @Bindable
  public MyPhoneViewModel viewModel;

  @Bindable
  public ActionCloseListener handler;

  /**
   * Declares no views, so only the count of observed fields is forwarded.
   */
  public ActivityMyPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
