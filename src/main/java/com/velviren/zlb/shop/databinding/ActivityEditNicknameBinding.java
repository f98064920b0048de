/*
 * Holds the bindable EditNicknameVM view model and ActionRefreshListener event handler for a
 * nickname edit screen, and passes the local field count unchanged to ViewDataBinding for an
 * extending class.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velviren.zlb.shop.business.mine.EditNicknameVM;

import app.merchant.goods.action.ActionRefreshListener;

public abstract class ActivityEditNicknameBinding extends ViewDataBinding {

    @Bindable
    public EditNicknameVM mViewModel;
    @Bindable
    public ActionRefreshListener mEventHandler;

    public ActivityEditNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
