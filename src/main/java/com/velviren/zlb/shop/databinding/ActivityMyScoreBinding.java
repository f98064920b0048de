package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.merchant.goods.action.ActionEmptyMarker;
import com.velviren.zlb.shop.business.mine.MyScoreViewModel;

/**
 * Base binding of activity_my_score: the screen as marker (variable 1) and the view model
 * (variable 2).
 */
public abstract class ActivityMyScoreBinding extends ViewDataBinding {
  @Bindable
  public ActionEmptyMarker mHandler;

  @Bindable
  public MyScoreViewModel mViewModel;

  public ActivityMyScoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
