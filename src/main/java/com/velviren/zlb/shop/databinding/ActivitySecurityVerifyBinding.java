/*
 * Abstract binding base holding two bindable variables, a SaleCallback state model and a
 * SecurityVerifyVM view model. Its constructor passes the binding component, root view and local
 * field count to ViewDataBinding.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velviren.zlb.shop.business.mine.security.SecurityVerifyVM;

import app.merchant.goods.action.sale.SaleCallback;

public abstract class ActivitySecurityVerifyBinding extends ViewDataBinding {

    @Bindable
    public SaleCallback mStateModel;

    public ActivitySecurityVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Bindable
    public SecurityVerifyVM mViewModel;
}
