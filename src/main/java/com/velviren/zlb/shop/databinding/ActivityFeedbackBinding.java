/*
 * Abstract base for a feedback layout binding. It keeps an option container and a recycler view,
 * plus the FeedbackViewModel and the ActionDismissListener handler that the subclass's setters
 * fill in and its bindings read.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velviren.zlb.shop.business.mine.FeedbackViewModel;

import app.merchant.goods.action.ActionDismissListener;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout optContainer;
    @NonNull
    public final RecyclerView recycler;
    /**
     * The text field's content is two-way bound to this ViewModel's input LiveData, and the
     * handler receives the confirm click.
     */
    @Bindable
    public FeedbackViewModel mViewModel;
    @Bindable
    public ActionDismissListener mHandler;

    public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      LinearLayout optContainer,
                                      RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optContainer = optContainer;
        this.recycler = recycler;
    }
}
