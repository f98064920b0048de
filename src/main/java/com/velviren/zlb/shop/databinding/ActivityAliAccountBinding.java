/*
 * Holds the two bindable variables of the screen bound to AliAccountViewModel, a view model and a
 * confirm-action callback, as public fields. The constructor only forwards the binding component,
 * root and observed-field count to the base class.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velviren.zlb.shop.business.mine.AliAccountViewModel;

import app.merchant.goods.action.ActionConfirmListener;

public abstract class ActivityAliAccountBinding extends ViewDataBinding {
  @Bindable
  public AliAccountViewModel mViewModel;

  @Bindable
  public ActionConfirmListener mCallback;

  public ActivityAliAccountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
