/*
 * Declares the abstract binding type that holds the two layout variables, a ChangePhoneViewModel
 * and a SaleChangeListener; the subclass's setters assign them and schedule a rebind.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velviren.zlb.shop.business.mine.security.ChangePhoneViewModel;

import app.merchant.goods.action.sale.SaleChangeListener;

public abstract class ActivityChangePhoneBinding extends ViewDataBinding {
  public ActivityChangePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  // variable values
  @Bindable
  public ChangePhoneViewModel mViewModel;

  @Bindable
  public SaleChangeListener mCallback;
}
