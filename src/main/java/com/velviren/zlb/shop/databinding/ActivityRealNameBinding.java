/*
 * Declares the abstract base binding for a real-name screen. It holds a bindable RealNameVM view
 * model and a SaleMarker presenter, and passes the observed field count up to ViewDataBinding.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velviren.zlb.shop.business.mine.security.RealNameVM;

import app.merchant.goods.action.sale.SaleMarker;

public abstract class ActivityRealNameBinding extends ViewDataBinding {
  @Bindable
  public RealNameVM mViewModel;

  @Bindable
  public SaleMarker mPresenter;

  public ActivityRealNameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
