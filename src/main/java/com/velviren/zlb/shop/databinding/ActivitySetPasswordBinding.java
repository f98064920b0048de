/*
 * Declares the set-password binding's view-model and SaleConfirmListener variables and its
 * password field, which a subclass locates and passes in.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.merchant.goods.action.sale.SaleConfirmListener;

public abstract class ActivitySetPasswordBinding extends ViewDataBinding {

  // bindable
  @Bindable
  public com.velviren.zlb.shop.business.mine.security.SetPasswordViewModel mViewModel;

  @Bindable
  public SaleConfirmListener mHandler;

  // views
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText passwordEdit;

  // the names the screens and the binding read these views by
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText pwdEt;

  public ActivitySetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.appcompat.widget.AppCompatEditText passwordEdit
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    // Both fields hold the single view passed in, so code that writes through either name reaches
    // the same password field.
    this.pwdEt = passwordEdit;
    this.passwordEdit = passwordEdit;
  }
}
