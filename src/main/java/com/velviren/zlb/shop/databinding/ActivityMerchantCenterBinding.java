/*
 * Holds the merchant center screen's bindable presenter and view model, together with five views
 * set once in the constructor: avatarImage, iconImage, titleText, headerLayout and nameText. The
 * constructor takes the layout's views strictly by position. Many parameters share a type, so a
 * swapped argument would still compile and would bind the wrong view.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.velviren.zlb.shop.business.merchant.MerchantViewModel;

import app.order.detail.OrderViewCallback;

public abstract class ActivityMerchantCenterBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final AppCompatTextView nameText;
    /**
     * Assigned from outside; nothing in this class reads it.
     */
    @Bindable
    public OrderViewCallback mPresenter;
    @Bindable
    public MerchantViewModel mViewModel;

    // the names the screens and the binding read these views by
    @NonNull
    public final RelativeLayout titleBar;

    /**
     * Arguments are matched by position, not by name. For example, titleText and nameText are both
     * AppCompatTextView, so passing them in the wrong order would silently exchange them.
     */
    public ActivityMerchantCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView bannerImage, AppCompatImageView chatImage, AppCompatImageView followImage,
        ShapeableImageView avatarImage, AppCompatImageView iconImage, AppCompatImageView followBackImage,
        AppCompatTextView followCountText, AppCompatImageView followStatusImage, AppCompatImageView followStatusImage2,
        AppCompatTextView followTipText, AppCompatTextView titleText, AppCompatTextView topicCountText,
        AppCompatImageView topicImage, AppCompatTextView topicText, AppCompatImageView bannerImage2,
        AppCompatTextView labelText, AppCompatImageView followImage2, AppCompatImageView arrowImage,
        RelativeLayout headerLayout, AppCompatTextView nameText,
        AppCompatTextView orderCountText, AppCompatTextView orderTipText,
        AppCompatImageView orderStatusImage, AppCompatImageView orderStatusImage2, AppCompatImageView orderStatusImage3,
        AppCompatImageView orderStatusImage4, AppCompatImageView orderStatusImage5, AppCompatImageView orderStatusImage6,
        AppCompatImageView scanImage) {
        super(_bindingComponent, _root, _localFieldCount);
        // titleBar and headerLayout hold the same RelativeLayout, so code reading either name gets
        // one view. Changing one of these two assignments without the other would split them.
        this.titleBar = headerLayout;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.nameText = nameText;
    }

}
