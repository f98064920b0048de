/*
 * Declares the two bindable variables of the exchange-score layout, an ActionCallback event
 * handler and an ExchangeSoreViewModel, and passes the root view and local field count on to
 * ViewDataBinding.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * 兑换积分
 */
public abstract class ActivityExchangeScoreBinding extends ViewDataBinding {

    @Bindable
    public app.merchant.goods.action.ActionCallback mEventHandler;
    @Bindable
    public com.velviren.zlb.shop.business.mine.ExchangeSoreViewModel mViewModel;

    public ActivityExchangeScoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
}
