package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;


/**
 * Base binding of item_rice_header: it has no variables and names no views.
 */
public abstract class ItemRiceHeaderBinding extends ViewDataBinding {
  public ItemRiceHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
