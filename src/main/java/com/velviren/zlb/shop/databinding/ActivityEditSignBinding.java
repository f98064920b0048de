/*
 * Declares the two bindable variables of the sign-editing layout, a ConfirmCallback event handler
 * and an EditSignVM view model, and passes the root view and local field count to ViewDataBinding.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * 我的签名
 */
public abstract class ActivityEditSignBinding extends ViewDataBinding {

    @Bindable
    public app.merchant.goods.action.ConfirmCallback mEventHandler;
    @Bindable
    public com.velviren.zlb.shop.business.mine.EditSignVM mViewModel;

    public ActivityEditSignBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
}
