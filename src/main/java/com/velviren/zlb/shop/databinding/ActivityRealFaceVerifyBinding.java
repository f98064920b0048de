/*
 * Declares the base binding for a face-verification screen: it holds the confirm button and a
 * bindable OnConfirmListener handler that the implementation calls on clicks.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dialog.confirm.OnConfirmListener;

public abstract class ActivityRealFaceVerifyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton confirmButton;

  @Bindable
  public OnConfirmListener mHandler;

  /**
   * Of the six views passed in, only the confirm button is stored as a field.
   */
  public ActivityRealFaceVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton confirmButton, ImageView certifyImage, LinearLayout llContactKefu,
      TextView tvCertifyTips, TextView tvRealCertifyAgain, TextView tvRealNameTips1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
  }
}
