package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velviren.zlb.shop.business.login.UnBindPhoneEquipmentViewModel;

import app.dialog.confirm.ConfirmReceiver;

/**
 * Base binding of activity_unbind_phone_equipment: the receiver of its clicks (variable 1) and the
 * view model (variable 2).
 */
public abstract class ActivityUnbindPhoneEquipmentBinding extends ViewDataBinding {
  @Bindable
  public ConfirmReceiver mPresenter;

  @Bindable
  public UnBindPhoneEquipmentViewModel mViewModel;

  public ActivityUnbindPhoneEquipmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
