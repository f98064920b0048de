/*
 * Declares the two bindable variables of the account-security screen, a view model and a sale
 * listener. The implementation subclass stores them through its setters and reads them when it
 * binds views and handles clicks.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velviren.zlb.shop.business.mine.security.AccountSecurityVM;

import app.merchant.goods.action.sale.SaleListener;

public abstract class ActivityAccountSecurityBinding extends ViewDataBinding {
  @Bindable
  public AccountSecurityVM mViewModel;

  @Bindable
  public SaleListener mListener;

  public ActivityAccountSecurityBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
