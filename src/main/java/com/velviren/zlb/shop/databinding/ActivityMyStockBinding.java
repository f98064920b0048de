package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.merchant.goods.action.ActionStateMarker;
import com.velviren.zlb.shop.business.mine.MyStockViewModel;

/**
 * Base binding of activity_my_stock: the screen as marker (variable 1) and the view model
 * (variable 2).
 */
public abstract class ActivityMyStockBinding extends ViewDataBinding {
  @Bindable
  public ActionStateMarker mHandler;

  @Bindable
  public MyStockViewModel mViewModel;

  public ActivityMyStockBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
