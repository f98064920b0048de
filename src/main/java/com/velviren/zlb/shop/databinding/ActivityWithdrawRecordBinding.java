package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.merchant.goods.action.stock.StockMarker;
import com.velviren.zlb.shop.business.mine.wallet.WithdrawRecordModel;

/**
 * Base binding of activity_withdraw_record: the screen as marker (variable 1) and the record view
 * model (variable 2).
 */
public abstract class ActivityWithdrawRecordBinding extends ViewDataBinding {
  @Bindable
  public StockMarker mHandler;

  @Bindable
  public WithdrawRecordModel mViewModel;

  public ActivityWithdrawRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
