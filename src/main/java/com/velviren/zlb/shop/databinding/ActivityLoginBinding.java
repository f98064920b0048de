package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.velviren.zlb.shop.business.login.LoginViewModel;

import app.dialog.confirm.ActionCallback;
import com.ralbefen.mall.R;

public abstract class ActivityLoginBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView accountInput;

  @Bindable
  public ActionCallback handler;

  @Bindable
  public LoginViewModel loginViewModel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtitleText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tipText;

  // the names the screens and the binding read these views by
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCurrentPhoneUid;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView registerTv;

  /**
   * Subclasses pass in the views they found in the layout. These stay fixed for the binding's
   * life, while handler and loginViewModel can be replaced.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView accountInput,
      androidx.appcompat.widget.AppCompatTextView tipText,
      androidx.appcompat.widget.AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCurrentPhoneUid = tipText;
    this.registerTv = _root.findViewById(R.id.register_tv);
    this.accountInput = accountInput;
    this.tipText = tipText;
    this.subtitleText = subtitleText;
  }
}
