/*
 * Declares the two data-binding variables of the after-sale refund layout, which the generated
 * subclass sets through setVariable and reads while binding views and handling clicks.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.order.detail.OrderActionCallback;
import com.velviren.zlb.shop.business.merchant.MerchantAfterSaleDealRefundViewModel;

/**
 * Base binding of activity_merchant_after_sale_deal_refund: the handler of its choices (variable
 * 1) and the view model (variable 2).
 */
public abstract class ActivityMerchantAfterSaleDealRefundBinding extends ViewDataBinding {
  /**
   * Read only at click time, so it needs no view update when it changes.
   */
  @Bindable
  public OrderActionCallback mHandler;

  @Bindable
  public MerchantAfterSaleDealRefundViewModel mViewModel;

  /**
   * _localFieldCount is the number of observer slots the subclass tracks.
   */
  public ActivityMerchantAfterSaleDealRefundBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
