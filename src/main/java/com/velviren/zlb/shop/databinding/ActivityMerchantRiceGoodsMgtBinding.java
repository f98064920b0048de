/*
 * Declares the rice goods management screen's bindable presenter and view model, plus the views
 * the concrete binding hands in. Two of those views are published again under extra field names:
 * titleBar is the same object as mRootLayout, and mTab is the same object as mTabLayout, so either
 * name reaches one view.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velviren.zlb.shop.business.merchant.rice.MerchantRiceGoodsMgtViewModel;

import app.merchant.goods.desc.dialog.DescCancelListener;

public abstract class ActivityMerchantRiceGoodsMgtBinding extends ViewDataBinding {

    @Bindable
    public DescCancelListener mPresenter;

    @Bindable
    public MerchantRiceGoodsMgtViewModel mViewModel;

    @NonNull
    public final AppCompatImageButton mBackButton;

    @NonNull
    public final AppCompatTextView mTitleText;

    @NonNull
    public final TabLayout mTabLayout;

    @NonNull
    public final ViewPager mViewPager;

    @NonNull
    public final AppCompatEditText mSearchEdit;

    @NonNull
    public final ConstraintLayout mRootLayout;

    // the names the screens and the binding read these views by
    @NonNull
    public final ConstraintLayout titleBar;

    @NonNull
    public final TabLayout mTab;

    /**
     * The concrete binding passes, in this order, the back_bt, cancel_bt, mTab and mViewPager
     * views, the search field and the title_bar layout; the parameter named mRootLayout therefore
     * receives the title bar, not the screen's root view.
     */
    public ActivityMerchantRiceGoodsMgtBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton mBackButton, AppCompatTextView mTitleText, TabLayout mTabLayout, ViewPager mViewPager, AppCompatEditText mSearchEdit, ConstraintLayout mRootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = mRootLayout;
        this.mTab = mTabLayout;
        this.mBackButton = mBackButton;
        this.mTitleText = mTitleText;
        this.mTabLayout = mTabLayout;
        this.mViewPager = mViewPager;
        this.mSearchEdit = mSearchEdit;
        this.mRootLayout = mRootLayout;
    }

}
