/*
 * Declares the state of the withdraw-record screen that the implementation subclass binds from.
 * That state is one text view for the total amount, plus the order-marker and view-model variables
 * that the subclass's setters store.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velviren.zlb.shop.business.merchant.MerchantWithdrawRecordViewModel;

import app.order.detail.OrderMarker;

public abstract class AcitivityMerchantWithdrawRecordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView totalAmountView;

  @Bindable
  public OrderMarker mOrderMarker;

  @Bindable
  public MerchantWithdrawRecordViewModel mViewModel;

  /**
   * The subclass passes in the amount view, already found in the inflated layout, and the count of
   * observed fields for the base class.
   */
  public AcitivityMerchantWithdrawRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView totalAmountView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.totalAmountView = totalAmountView;
  }
}
