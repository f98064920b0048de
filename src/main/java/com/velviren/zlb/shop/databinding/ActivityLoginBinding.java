package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.velviren.zlb.shop.business.login.LoginViewModel;

import app.dialog.confirm.ActionCallback;

public abstract class ActivityLoginBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView accountInput;

  @Bindable
  public ActionCallback mHandler;

  @Bindable
  public LoginViewModel mLoginViewModel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtitleText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tipText;

  /**
   * Subclasses pass in the views they found in the layout. These stay fixed for the binding's
   * life, while mHandler and mLoginViewModel can be replaced.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView accountInput,
      androidx.appcompat.widget.AppCompatTextView tipText,
      androidx.appcompat.widget.AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInput = accountInput;
    this.tipText = tipText;
    this.subtitleText = subtitleText;
  }
}
