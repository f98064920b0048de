/*
 * Declares the two bindable variables of the exchange-stock layout, an ActionObserver named
 * mCallback and an ExchangeStockViewModel, and hands the root view and local field count to
 * ViewDataBinding.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * 兑换股权
 */
public abstract class ActivityExchangeStockBinding extends ViewDataBinding {

    @Bindable
    public app.merchant.goods.action.ActionObserver mCallback;
    @Bindable
    public com.velviren.zlb.shop.business.mine.ExchangeStockViewModel mViewModel;

    public ActivityExchangeStockBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
}
