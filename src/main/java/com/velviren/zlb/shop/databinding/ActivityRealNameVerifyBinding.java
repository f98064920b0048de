/*
 * Declares the base binding for a real-name verification screen. It exposes one text view under
 * two field names, plus a bindable ConfirmAction presenter and a RealNameViewModel.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velviren.zlb.shop.business.login.RealNameViewModel;

import app.dialog.confirm.ConfirmAction;

public abstract class ActivityRealNameVerifyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView statusTextView;

  @Bindable
  public ConfirmAction presenter;

  @Bindable
  public RealNameViewModel mViewModel;
  // the names the screens and the binding read these views by
  @NonNull
  public final AppCompatTextView hintTv;


  public ActivityRealNameVerifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView statusTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    // hintTv and statusTextView receive the same argument, so both fields refer to one
    // AppCompatTextView and a change made through either shows on that view.
    this.hintTv = statusTextView;
    this.statusTextView = statusTextView;
  }
}
