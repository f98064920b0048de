/*
 * Declares the choose-goods screen's bindable presenter and view model and keeps its name edit
 * text, which the subclass binds two-way to the view model.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velviren.zlb.shop.business.merchant.rice.MerchantChooseGoodsViewModel;

import app.merchant.goods.desc.dialog.DescConfirmListener;

public abstract class ActivityMerchantChooseGoodsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText nameEditText;
    @Bindable
    public DescConfirmListener mPresenter;
    @Bindable
    public MerchantChooseGoodsViewModel mViewModel;

    /**
     * The subclass passes bindings[1] as nameEditText, and the field is marked non-null.
     */
    public ActivityMerchantChooseGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText nameEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameEditText = nameEditText;
    }

}
