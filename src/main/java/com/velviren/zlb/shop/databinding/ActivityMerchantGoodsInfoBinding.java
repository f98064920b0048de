/*
 * Declares the views and bindable variables of the merchant goods-info screen for a concrete
 * binding subclass to fill. The constructor receives the views and stores each one under two field
 * names, an m-prefixed one and a plain one, so both names refer to the same view. Three
 * containers, one LinearLayout and two RecyclerViews, are instead looked up by id on the root.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class ActivityMerchantGoodsInfoBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Bindable properties holding the click handler and the view model for this layout; both start
     * as null.
     */
    @Bindable
    public app.order.detail.goods.GoodsTextCallback mHandler;
    @Bindable
    public com.velviren.zlb.shop.business.merchant.common.GoodsInfoViewModel mViewModel;
    // the names the screens and the binding read these views by
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView mGoodsImage;

    /**
     * Holds the same view as priceText.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mPriceView;

    /**
     * Holds the subtitleText view, not salesText.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mSalesView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mDescriptionLabel;

    /**
     * Holds the actionsLayout view.
     */
    @NonNull
    public final android.widget.LinearLayout mReasonDivider;

    /**
     * mLeftButton, mMiddleButton, mRightButton and mLastButton hold stateText, salesText,
     * goodsNameText and goodsCodeText, in that order.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mLeftButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mMiddleButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mRightButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mLastButton;

    @NonNull
    public final android.widget.LinearLayout skuContainer;
    public final androidx.recyclerview.widget.RecyclerView imgContainer;
    public final androidx.recyclerview.widget.RecyclerView desContainer;


    public ActivityMerchantGoodsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView stateText
        , androidx.appcompat.widget.AppCompatTextView salesText
        , androidx.appcompat.widget.AppCompatTextView goodsNameText
        , androidx.appcompat.widget.AppCompatTextView goodsCodeText
        , android.widget.LinearLayout tagsLayout
        , androidx.recyclerview.widget.RecyclerView tagsList
        , android.widget.LinearLayout linearLayoutBase
        , androidx.recyclerview.widget.RecyclerView actionsList
        , android.widget.LinearLayout relativeLayoutBase
        , com.google.android.material.imageview.ShapeableImageView goodsImage
        , androidx.appcompat.widget.AppCompatTextView priceText
        , androidx.appcompat.widget.AppCompatTextView descriptionText
        , android.widget.LinearLayout actionsLayout
        , android.widget.LinearLayout constraintLayoutBase
        , androidx.appcompat.widget.AppCompatTextView subtitleText
    ) {
        // _localFieldCount tells the base class how many observable slots to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.mGoodsImage = goodsImage;
        this.mPriceView = priceText;
        this.mSalesView = subtitleText;
        this.mDescriptionLabel = descriptionText;
        this.mReasonDivider = actionsLayout;
        this.mLeftButton = stateText;
        this.mMiddleButton = salesText;
        this.mRightButton = goodsNameText;
        this.mLastButton = goodsCodeText;
        // Each lookup searches the view tree under _root once, when the binding is built.
        this.skuContainer = _root.findViewById(com.ralbefen.mall.R.id.sku_container);
        this.imgContainer = _root.findViewById(com.ralbefen.mall.R.id.img_container);
        this.desContainer = _root.findViewById(com.ralbefen.mall.R.id.des_container);
        // The plain names repeat the m-prefixed assignments above, so, for example, stateText and
        // mLeftButton hold one view.
        this.stateText = stateText;
        this.salesText = salesText;
        this.goodsNameText = goodsNameText;
        this.goodsCodeText = goodsCodeText;
        this.tagsLayout = tagsLayout;
        this.tagsList = tagsList;
        this.actionsList = actionsList;
        this.goodsImage = goodsImage;
        this.priceText = priceText;
        this.descriptionText = descriptionText;
        this.actionsLayout = actionsLayout;
        this.subtitleText = subtitleText;
    }
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView stateText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView salesText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView goodsNameText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView goodsCodeText;
    @NonNull
    public final android.widget.LinearLayout tagsLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView tagsList;
    @NonNull
    public final android.widget.LinearLayout actionsLayout;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView goodsImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView descriptionText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView actionsList;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
}
