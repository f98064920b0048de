package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velviren.zlb.shop.business.merchant.common.GoodsDesEditViewModel;

import app.order.detail.goods.GoodsDesCallback;

/**
 * Base binding of item_merchant_goods_des_edit: the description image (the adapter sizes it as
 * imageView), plus the event handler (variable 1) and the row's view model (variable 2).
 */
public abstract class ItemMerchantGoodsDesEditBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView imageView;

  @Bindable
  public GoodsDesCallback mEventHandler;

  @Bindable
  public GoodsDesEditViewModel mViewModel;

  public ItemMerchantGoodsDesEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageView = image;
  }
}
