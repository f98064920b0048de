/*
 * Declares the withdraw screen's binding base: the amount input view plus the handler and view
 * model variables that a concrete binding fills in and observes.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velviren.zlb.shop.business.merchant.MerchantWithdrawViewModel;

import app.order.detail.OrderEventListener;

public abstract class ActivityMerchantWithdrawActivityBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatEditText amountEditText;

  @Bindable
  public OrderEventListener handler;

  @Bindable
  public MerchantWithdrawViewModel viewModel;

  /**
   * Passes the local field count to ViewDataBinding, which sizes its slots for observed LiveData;
   * the concrete binding passes 8.
   */
  public ActivityMerchantWithdrawActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText amountEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountEditText = amountEditText;
  }

}
