/*
 * Declares the two bindable variables of the merchant name screen, the EditMerchantNameViewModel
 * and the ActionRefreshListener callback, which the implementing binding's setters assign and its
 * rebind and click handler read.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velviren.zlb.shop.business.merchant.EditMerchantNameViewModel;

import app.merchant.goods.action.ActionRefreshListener;

public abstract class ActivityEditMerchantNicknameBinding extends ViewDataBinding {

    @Bindable
    public EditMerchantNameViewModel viewModel;
    @Bindable
    public ActionRefreshListener callback;

    public ActivityEditMerchantNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
