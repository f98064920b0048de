/*
 * Abstract binding base with bindable viewModel and handler slots and no view fields. Its
 * constructor only forwards the component, root view and observed-field count to ViewDataBinding.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velviren.zlb.shop.business.merchant.MerchantAfterSaleDealReceiveViewModel;

import app.order.detail.OrderActionListener;

public abstract class ActivityMerchantAfterSaleDealReceiveBinding extends ViewDataBinding {

    @Bindable
    public MerchantAfterSaleDealReceiveViewModel viewModel;

    @Bindable
    public OrderActionListener handler;

    public ActivityMerchantAfterSaleDealReceiveBinding(Object bindingComponent, View rootView, int localFieldCount) {
        super(bindingComponent, rootView, localFieldCount);
    }

}
