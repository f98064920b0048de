package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velviren.zlb.shop.business.mine.ProfileViewModel;

import app.merchant.goods.action.ActionMenuListener;

/**
 * Base binding of activity_profile: the scrolling root and the arrow image, plus the menu
 * listener (variable 1) and the view model (variable 2).
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView rightImage;

  @NonNull
  public final NestedScrollView scrollView;

  @Bindable
  public ActionMenuListener mPresenter;

  @Bindable
  public ProfileViewModel mViewModel;

  public ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView rightImage, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rightImage = rightImage;
    this.scrollView = scrollView;
  }
}
