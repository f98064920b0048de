package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.merchant.goods.action.stock.StockListener;
import com.velviren.zlb.shop.business.mine.wallet.MyWalletViewModel;

/**
 * Base binding of activity_my_wallet: the wallet actions listener (variable 1) and the view model
 * (variable 2).
 */
public abstract class ActivityMyWalletBinding extends ViewDataBinding {
  @Bindable
  public StockListener mHandler;

  @Bindable
  public MyWalletViewModel mViewModel;

  public ActivityMyWalletBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
