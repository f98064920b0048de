/*
 * Holds the two views of the trade-password screen and the two bound variables that
 * ActivityTradePasswordBindingImpl reads and fills.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatTextView;

import app.merchant.goods.action.sale.SaleEventListener;
import com.velviren.core.widget.PasswordInputEdt;
import com.velviren.zlb.shop.business.mine.security.TradePasswordVM;

/**
 * Base binding of activity_trade_password: the password input and the forgotten-password link, the
 * event listener (variable 1) and the view model (variable 2).
 */
public abstract class ActivityTradePasswordBinding extends ViewDataBinding {
  @NonNull
  public final PasswordInputEdt passwordInput;

  @NonNull
  public final AppCompatTextView forget;

  /**
   * mHandler and mViewModel are set through the subclass setters, which also mark them dirty.
   */
  @Bindable
  public SaleEventListener mHandler;

  @Bindable
  public TradePasswordVM mViewModel;

  /**
   * Takes forget before passwordInput, the reverse of the field order, and the subclass passes
   * bindings[3] then bindings[2] to match.
   */
  public ActivityTradePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView forget,
      PasswordInputEdt passwordInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forget = forget;
    this.passwordInput = passwordInput;
  }
}
