/*
 * Declares the send-goods binding's two bindable variables and the two views it reaches by name; a
 * subclass locates those views and passes them up.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.order.detail.OrderRefreshListener;

public abstract class ActivitySendGoodsBinding extends ViewDataBinding {

  // bindable
  @Bindable
  public com.velviren.zlb.shop.business.merchant.MerchantSendViewModel mViewModel;

  @Bindable
  public OrderRefreshListener mHandler;

  // views
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText inputEditText;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView nameText;

  /**
   * _localFieldCount sizes the observed-field slots, and the two views are stored exactly as
   * given, so the caller must pass views that are already located.
   */
  public ActivitySendGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.appcompat.widget.AppCompatTextView nameText
      , androidx.appcompat.widget.AppCompatEditText inputEditText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.inputEditText = inputEditText;
  }
}
