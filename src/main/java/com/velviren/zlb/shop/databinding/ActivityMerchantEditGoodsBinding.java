/*
 * Declares the goods editing screen's bindable presenter and view model and keeps the five views
 * it is built with, each reachable under two field names.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velviren.zlb.shop.business.merchant.common.GoodsEditViewModel;

import app.order.detail.goods.GoodsSkuCallback;

public abstract class ActivityMerchantEditGoodsBinding extends ViewDataBinding {
    @NonNull
    public final View dividerView;
    @NonNull
    public final RecyclerView goodsList;
    @NonNull
    public final View bottomView;
    @NonNull
    public final View footerView;
    @NonNull
    public final AppCompatTextView submitText;
    @Bindable
    public GoodsSkuCallback mPresenter;
    @Bindable
    public GoodsEditViewModel mViewModel;

    // the names the screens and the binding read these views by
    @NonNull
    public final View mainPage;

    @NonNull
    public final View mainVideo;

    @NonNull
    public final View attrImg;

    @NonNull
    public final RecyclerView bannerRecycler;

    @NonNull
    public final AppCompatTextView priceUnit;

    /**
     * Arguments are matched by position. dividerView, bottomView and footerView are all plain
     * View, so passing them in the wrong order would compile and silently swap both the fields and
     * their second names.
     */
    public ActivityMerchantEditGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount, View dividerView,
        RecyclerView goodsList, View bottomView, View footerView,
        AppCompatTextView submitText) {
        super(_bindingComponent, _root, _localFieldCount);
        // mainPage, mainVideo, attrImg, bannerRecycler and priceUnit are second names for
        // bottomView, footerView, dividerView, goodsList and submitText. Each pair points to one
        // view object, so the field types must stay matched; for example, bannerRecycler needs a
        // RecyclerView because goodsList is one.
        this.mainPage = bottomView;
        this.mainVideo = footerView;
        this.attrImg = dividerView;
        this.bannerRecycler = goodsList;
        this.priceUnit = submitText;
        this.dividerView = dividerView;
        this.goodsList = goodsList;
        this.bottomView = bottomView;
        this.footerView = footerView;
        this.submitText = submitText;
    }

}
