/*
 * Keeps three of the views handed to its constructor, tvTaskStart, recycler and tvTaskLeftDesc, as
 * public final fields. It also holds a bindable ActionStatusListener presenter that
 * ActivityTaskBindingImpl reads at click time.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

@SuppressWarnings("unchecked")
public abstract class ActivityTaskBinding extends androidx.databinding.ViewDataBinding {

    @androidx.databinding.Bindable
    public app.merchant.goods.action.ActionStatusListener mPresenter;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTaskStart;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTaskLeftDesc;

    /**
     * ActivityTaskBindingImpl passes the views already cast from its bindings array. The stored
     * fields are final and are set only here.
     */
    public ActivityTaskBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView tvTaskStart
        , android.widget.ImageView ivTaskIcon
        , android.widget.LinearLayout llTaskFarmer
        , androidx.core.widget.ContentLoadingProgressBar progress
        , androidx.recyclerview.widget.RecyclerView recycler
        , android.widget.TextView tvTaskLeftDesc
        , android.widget.TextView tvTaskLeft
        , android.widget.TextView tvTaskProgressTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTaskStart = tvTaskStart;
        this.recycler = recycler;
        this.tvTaskLeftDesc = tvTaskLeftDesc;
    }

}
