/*
 * Declares the abstract binding type for the address-edit screen. It holds the bindable viewModel
 * and addressPicker variables and keeps the SwitchCompat that the subclass's constructor passes
 * in.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velviren.zlb.shop.business.mine.address.AddressEditViewModel;

import app.merchant.goods.action.delete.DeleteListener;

public abstract class ActivityEditAddressBinding extends ViewDataBinding {
  public ActivityEditAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView editTitle, SwitchCompat switchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchButton = switchButton;
  }

  // variable values
  @Bindable
  public AddressEditViewModel viewModel;

  @Bindable
  public DeleteListener addressPicker;

  /**
   * The switch reference is non-null and is assigned once, in the constructor.
   */
  @NonNull
  public final SwitchCompat switchButton;
}
