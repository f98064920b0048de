/*
 * Holds the named views of activity_password_login and its two bindable variables. The subclass
 * passes four of the views through the constructor, and the other two are looked up by id on root.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralbefen.mall.R;
import com.velviren.zlb.shop.business.login.PasswordLoginViewModel;

import app.dialog.confirm.DialogCallback;

/**
 * Base binding of activity_password_login: the views the binding and the screen use by name, plus
 * the handler (variable 1) and the view model (variable 2).
 */
public abstract class ActivityPasswordLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView backLink;

  @NonNull
  public final AppCompatEditText passwordEdit;

  @NonNull
  public final AppCompatTextView sendCodeButton;

  @NonNull
  public final AppCompatTextView tvCurrentPhoneUid;

  @NonNull
  public final AppCompatTextView registerTv;

  @NonNull
  public final AppCompatTextView underlineTv;

  @Bindable
  public DialogCallback mHandler;

  @Bindable
  public PasswordLoginViewModel mViewModel;

  public ActivityPasswordLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView backLink, AppCompatEditText passwordEdit, AppCompatTextView sendCodeButton,
      AppCompatTextView tvCurrentPhoneUid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLink = backLink;
    this.passwordEdit = passwordEdit;
    this.sendCodeButton = sendCodeButton;
    this.tvCurrentPhoneUid = tvCurrentPhoneUid;
    // findViewById gives null when root has no view with that id. Because these two fields are
    // filled this way and not by the subclass, they are set only if the layout holds register_tv
    // and underline_tv.
    this.registerTv = _root.findViewById(R.id.register_tv);
    this.underlineTv = _root.findViewById(R.id.underline_tv);
  }
}
