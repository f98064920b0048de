/*
 * Holds the SKU row's action button and image view, plus two bindable fields (the SKU view model
 * and the click listener) for a subclass to bind.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.velviren.zlb.shop.business.merchant.common.GoodsSkuViewModel;

import app.order.detail.goods.GoodsSkuListener;

public abstract class ItemMerchantSkuBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton actionButton;

  @NonNull
  public final ShapeableImageView skuImage;

  @Bindable
  public GoodsSkuViewModel mSkuViewModel;

  @Bindable
  public GoodsSkuListener mClickHandler;

  /**
   * _localFieldCount sizes ViewDataBinding's LiveData observation slots; both views arrive already
   * located in the inflated root.
   */
  public ItemMerchantSkuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton actionButton, ShapeableImageView skuImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.skuImage = skuImage;
  }
}
