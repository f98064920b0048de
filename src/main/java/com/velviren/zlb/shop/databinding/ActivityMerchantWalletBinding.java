/*
 * Declares the wallet screen's bindable presenter and view model and three text views, each
 * reachable through a second field name. The constructor takes five text views and stores the
 * second, fourth and fifth. availableText, withdrawableText and recordButton are the same objects
 * as mTextThree, mTextTwo and mTextOne.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velviren.zlb.shop.business.merchant.MerchantWalletViewModel;

import app.order.detail.OrderPriceCallback;

public abstract class ActivityMerchantWalletBinding extends ViewDataBinding {

    @Bindable
    public OrderPriceCallback mPresenter;

    @Bindable
    public MerchantWalletViewModel mViewModel;

    @NonNull
    public final AppCompatTextView mTextOne;

    @NonNull
    public final AppCompatTextView mTextTwo;

    @NonNull
    public final AppCompatTextView mTextThree;

    // the names the screens and the binding read these views by
    @NonNull
    public final AppCompatTextView availableText;

    @NonNull
    public final AppCompatTextView withdrawableText;

    @NonNull
    public final AppCompatTextView recordButton;

    /**
     * Parameter position decides the field: the second view becomes recordButton, the fourth
     * withdrawableText and the fifth availableText, so a subclass must pass them in that order.
     */
    public ActivityMerchantWalletBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView appCompatTextView, AppCompatTextView mTextOne, AppCompatTextView appCompatTextView2, AppCompatTextView mTextTwo, AppCompatTextView mTextThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.availableText = mTextThree;
        this.withdrawableText = mTextTwo;
        this.recordButton = mTextOne;
        this.mTextOne = mTextOne;
        this.mTextTwo = mTextTwo;
        this.mTextThree = mTextThree;
    }

}
