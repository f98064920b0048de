/*
 * Binds a nine-slot view tree and turns taps on two views into presenter calls. The constructor
 * casts the views from the mapBindings array, creates two click callbacks and requests a full
 * bind. The first executeBindings then attaches tvTaskStart to callback 1 and tvTaskLeftDesc to
 * callback 2. handleClick forwards id 1 to onTask and id 2 to onRule, reading the presenter at the
 * moment of the click.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralbefen.mall.R;

public class ActivityTaskBindingImpl extends ActivityTaskBinding implements com.velviren.zlb.shop.generated.callback.handleclick.ClickListener.ClickHandler {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 3 to 8. Slots 0 to 2, the root, tvTaskStart and tvTaskLeftDesc, are
        // found by their binding tags instead, and these are the views whose tags the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_task_farmer, 3);
        sViewsWithIds.put(R.id.iv_task_icon, 4);
        sViewsWithIds.put(R.id.tv_task_left, 5);
        sViewsWithIds.put(R.id.tv_task_progress_tips, 6);
        sViewsWithIds.put(R.id.progress, 7);
        sViewsWithIds.put(R.id.recycler, 8);
    }
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @androidx.annotation.Nullable
    public final View.OnClickListener mCallback2;
    @androidx.annotation.Nullable
    public final View.OnClickListener mCallback1;

    public ActivityTaskBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 9 is the slot count for indexes 0 through 8, and 8 is the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange always returns false. Each cast must match
        // its slot's view type, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.tvTaskStart.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTaskLeftDesc.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.velviren.zlb.shop.generated.callback.handleclick.ClickListener(this, 2);
        mCallback1 = new com.velviren.zlb.shop.generated.callback.handleclick.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, the only bit executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Id 1 sets the presenter and id 2 is accepted and handed to setViewModel; any other id
        // returns false.
        boolean variableSet = true;
        if (1 == variableId) {
            setPresenter((app.merchant.goods.action.ActionStatusListener) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.velviren.zlb.shop.business.mine.TaskViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@androidx.annotation.Nullable app.merchant.goods.action.ActionStatusListener Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 is not in the 0x4 mask, so the rebind requested below changes no view. The
            // new presenter is used from the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@androidx.annotation.Nullable com.velviren.zlb.shop.business.mine.TaskViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on an invalidate-all pass, which happens after construction.
        // The callbacks are final and never change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvTaskStart.setOnClickListener(mCallback1);
            this.tvTaskLeftDesc.setOnClickListener(mCallback2);
        }
    }
    /**
     * For example, tapping tvTaskStart fires mCallback1, built with 1, so case 1 calls onTask.
     * When the presenter is null the tap does nothing.
     */
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        app.merchant.goods.action.ActionStatusListener presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            switch(sourceId) {
                case 1: {
                        presenter.onTask();
                    break;
                }
                case 2: {
                        presenter.onRule();
                    break;
                }
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
