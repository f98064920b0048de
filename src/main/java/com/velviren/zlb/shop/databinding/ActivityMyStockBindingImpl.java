/*
 * Keeps one text view in step with the total LiveData of a MyStockViewModel. Bit 0x1 marks a
 * change of that LiveData, 0x2 the handler, 0x4 the view model and 0x8 a full rebind.
 * executeBindings runs its one section when the combined mask 0xd (0x8 | 0x4 | 0x1) matches.
 */
package com.velviren.zlb.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.merchant.goods.action.ActionStateMarker;
import com.velviren.zlb.shop.business.mine.MyStockViewModel;

/**
 * Binds activity_my_stock: the total of red shares.
 */
public class ActivityMyStockBindingImpl extends ActivityMyStockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final AppCompatTextView mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMyStockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two mapped views: the root at index 0 and the text at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityMyStockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x8 so the first pass reads the total.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setHandler((ActionStateMarker) variable);
        }
        else if (2 == variableId) {
            setViewModel((MyStockViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable ActionStateMarker Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x2 is not part of the mask 0xd, so a new handler leaves the text alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setViewModel(@Nullable MyStockViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of 0xd, so a new view model re-fetches and re-registers the total.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTotal(fieldId);
        }
        return false;
    }
    private boolean onChangeTotal(int fieldId) {
        // A LiveData change arrives with field id 0 and marks bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyStockViewModel viewModel = this.mViewModel;
        LiveData<? extends CharSequence> live0 = null;
        CharSequence value0 = null;

        // Example: a handler change alone gives dirtyFlags 0x2, and 0x2 & 0xd is 0, so nothing
        // runs. A total change gives 0x1, so the text is read again.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                live0 = viewModel.getTotal();
            }
            // Moves the single observer slot to the new LiveData, or drops it when there is no
            // view model.
            updateLiveDataRegistration(0, live0);
            if (live0 != null) {
                value0 = live0.getValue();
            }
        }
        // Same mask as the read, so a skipped read never writes its null.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, value0);
        }
    }
}
