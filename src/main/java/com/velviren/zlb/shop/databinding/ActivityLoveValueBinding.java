/*
 * Abstract base for the love-value binding, holding the avatar, balance and value views, the list
 * and two bindable variables that the subclass's setters fill. The constructor stores the same
 * RecyclerView in both recyclerView and rvLoveValue, so either name reaches one view. Only the
 * views it keeps as fields are reachable from this class.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.velviren.core.utils.tri.refresh.ZMSmartRefreshLayout;
import com.velviren.zlb.shop.business.mine.ValueViewModel;

import app.merchant.goods.action.ActionMarker;

public abstract class ActivityLoveValueBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView balanceText;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView valueText;

    @Bindable
    public ValueViewModel viewModel;

    /**
     * This slot is written by setValueHandler in the subclass, but no rebind follows the change.
     */
    @Bindable
    public ActionMarker valueHandler;

    // the names the screens and the binding read these views by
    @NonNull
    public final RecyclerView rvLoveValue;

    public ActivityLoveValueBinding(Object bindingComponent, View root, int localFieldCount, ShapeableImageView avatarImage, AppCompatTextView exchangeBt, ShapeableImageView ivMineTeamLevel, ZMSmartRefreshLayout refresh, RecyclerView rvLoveValue, AppCompatTextView balanceText, AppCompatTextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.rvLoveValue = rvLoveValue;
        this.avatarImage = avatarImage;
        this.recyclerView = rvLoveValue;
        this.balanceText = balanceText;
        this.valueText = valueText;
    }

}
