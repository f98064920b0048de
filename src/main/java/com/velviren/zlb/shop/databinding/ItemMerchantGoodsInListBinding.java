/*
 * Holds the goods list row's four view references and its bindable view model, which the
 * implementing subclass fills from the inflated layout and binds.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.order.detail.goods.GoodsViewModelBase;

public abstract class ItemMerchantGoodsInListBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView image;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView countText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceText;
    /**
     * Assigned by the implementation's setViewModel, which also marks the row for rebinding.
     */
    @Bindable
    public GoodsViewModelBase mViewModel;
    public ItemMerchantGoodsInListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.imageview.ShapeableImageView image
        , androidx.appcompat.widget.AppCompatTextView labelText
        , androidx.appcompat.widget.AppCompatTextView countText
        , androidx.appcompat.widget.AppCompatTextView priceText
    ) {
        // _localFieldCount tells ViewDataBinding how many LiveData observation slots to reserve.
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.labelText = labelText;
        this.countText = countText;
        this.priceText = priceText;
    }
}
