/*
 * Holds the views and bindable variables of the merchant goods-management screen for a concrete
 * binding to fill. The constructor stores every view under two field names, an alias and the
 * parameter's own name, so back and backButton, refresh and titleText, and titleBar and rootLayout
 * each point to one view.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class ActivityMerchantGoodsMgtBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Bindable properties for the presenter and the view model; both start as null.
     */
    @Bindable
    public app.merchant.goods.desc.preview.DescPreviewCallback presenter;
    @Bindable
    public com.velviren.zlb.shop.business.merchant.goods.MerchantGoodsMgtViewModel viewModel;
    // the names the screens and the binding read these views by
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText mSearchEdit;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout titleBar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton back;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView refresh;

    @NonNull
    public final com.google.android.material.tabs.TabLayout mTab;

    @NonNull
    public final androidx.viewpager.widget.ViewPager mViewPager;


    public ActivityMerchantGoodsMgtBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageButton backButton
        , androidx.appcompat.widget.AppCompatTextView titleText
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager.widget.ViewPager viewPager
        , androidx.appcompat.widget.AppCompatEditText searchEdit
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mSearchEdit = searchEdit;
        // titleBar holds rootLayout and refresh holds titleText; the other aliases keep their
        // parameter's view.
        this.titleBar = rootLayout;
        this.back = backButton;
        this.refresh = titleText;
        this.mTab = tabLayout;
        this.mViewPager = viewPager;
        // Second set of names for the same six views assigned just above.
        this.backButton = backButton;
        this.titleText = titleText;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.searchEdit = searchEdit;
        this.rootLayout = rootLayout;
    }
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton backButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText searchEdit;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
}
