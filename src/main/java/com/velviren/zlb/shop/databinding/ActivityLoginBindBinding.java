package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velviren.zlb.shop.business.login.FillInfoViewModel;

import app.dialog.confirm.ConfirmCallback;

/**
 * Base binding of activity_login_bind: the password field of the data step, plus the click handler
 * (variable 1) and the view model (variable 2).
 */
public abstract class ActivityLoginBindBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText passwordDataEdit;

  @Bindable
  public ConfirmCallback mClickHandler;

  @Bindable
  public FillInfoViewModel mViewModel;

  public ActivityLoginBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText passwordDataEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordDataEdit = passwordDataEdit;
  }
}
