/*
 * Declares the profile screen's presenter and view model as @Bindable fields and keeps the back
 * button and avatar image views; the concrete binding supplies the views and does the binding
 * work.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velviren.zlb.shop.business.merchant.MerchantProfileViewModel;

import app.order.detail.OrderStatusCallback;

public abstract class ActivityMerchantProfileBinding extends ViewDataBinding {

    @Bindable
    public OrderStatusCallback mPresenter;

    @Bindable
    public MerchantProfileViewModel mViewModel;

    @NonNull
    public final AppCompatImageButton mBackButton;

    @NonNull
    public final AppCompatImageView mAvatarImage;

    /**
     * _localFieldCount is the number of LiveData slots the subclass observes, which is four for
     * the profile screen.
     */
    public ActivityMerchantProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView appCompatTextView, AppCompatImageButton mBackButton, AppCompatImageView mAvatarImage, AppCompatImageView appCompatImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mBackButton = mBackButton;
        this.mAvatarImage = mAvatarImage;
    }

}
