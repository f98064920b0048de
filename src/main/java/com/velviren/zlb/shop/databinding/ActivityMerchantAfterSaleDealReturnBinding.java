/*
 * Declares the bindable presenter and view model for the merchant after-sale return screen.
 * ActivityMerchantAfterSaleDealReturnBindingImpl reads both fields when it binds views and when it
 * handles clicks.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velviren.zlb.shop.business.merchant.MerchantAfterSaleDealReturnViewModel;

import app.order.detail.OrderActionHandler;

public abstract class ActivityMerchantAfterSaleDealReturnBinding extends ViewDataBinding {
    @Bindable
    public OrderActionHandler mPresenter;
    @Bindable
    public MerchantAfterSaleDealReturnViewModel mViewModel;

    /**
     * The local field count goes straight to the base class; the subclass passes six, one per
     * observed LiveData.
     */
    public ActivityMerchantAfterSaleDealReturnBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
