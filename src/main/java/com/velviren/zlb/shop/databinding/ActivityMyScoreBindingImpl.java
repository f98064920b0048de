/*
 * Keeps three text views in step with three LiveData values of a MyScoreViewModel. Setters and
 * LiveData observers set bits in mDirtyFlags and request a rebind; executeBindings clears the bits
 * under the lock and re-reads only the sections whose mask matches. Bits 0x1, 0x2 and 0x4 are
 * LiveData slots 0 to 2, 0x8 is the handler, 0x10 the view model and 0x20 a full rebind. The
 * handler is stored but drives no view.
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

import app.merchant.goods.action.ActionEmptyMarker;
import com.velviren.zlb.shop.business.mine.MyScoreViewModel;

/**
 * Binds activity_my_score: the total, today's and the redeemed contribution values.
 */
public class ActivityMyScoreBindingImpl extends ActivityMyScoreBinding {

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
    @NonNull
    private final AppCompatTextView mboundView2;
    @NonNull
    private final AppCompatTextView mboundView3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMyScoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 4 covers the root and the three text views at indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityMyScoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots, ids 0 to 2.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x20, which is in every mask, so the first pass
        // reads all three values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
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
        // Id 1 takes an ActionEmptyMarker and id 2 a MyScoreViewModel; any other id returns false.
        if (1 == variableId) {
            setHandler((ActionEmptyMarker) variable);
        }
        else if (2 == variableId) {
            setViewModel((MyScoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable ActionEmptyMarker Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x8 is in no mask, so a new handler only requests a pass that rewrites nothing.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setViewModel(@Nullable MyScoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in all three masks, so replacing the view model re-reads and re-registers
            // each LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTotalValue(fieldId);
            case 1 :
                return onChangeTodayValue(fieldId);
            case 2 :
                return onChangeRedeemedValue(fieldId);
        }
        return false;
    }
    private boolean onChangeTotalValue(int fieldId) {
        // A LiveData change arrives with field id 0; returning true asks the base class for a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTodayValue(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRedeemedValue(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock so that changes arriving during the pass set fresh
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyScoreViewModel viewModel = this.mViewModel;
        LiveData<? extends CharSequence> live0 = null;
        CharSequence value0 = null;
        LiveData<? extends CharSequence> live1 = null;
        CharSequence value1 = null;
        LiveData<? extends CharSequence> live2 = null;
        CharSequence value2 = null;

        // Example: a today-value change alone gives 0x2. Only 0x2 & 0x32 is non-zero, so only the
        // second section runs. Adding the view-model bit (0x12) makes all three sections run.
        if ((dirtyFlags & 0x31L) != 0) {
            if (viewModel != null) {
                live0 = viewModel.getTotalValue();
            }
            // A null view model passes null here, which drops slot 0's observer and leaves the
            // text null.
            updateLiveDataRegistration(0, live0);
            if (live0 != null) {
                value0 = live0.getValue();
            }
        }

        if ((dirtyFlags & 0x32L) != 0) {
            if (viewModel != null) {
                live1 = viewModel.getTodayValue();
            }
            updateLiveDataRegistration(1, live1);
            if (live1 != null) {
                value1 = live1.getValue();
            }
        }

        if ((dirtyFlags & 0x34L) != 0) {
            if (viewModel != null) {
                live2 = viewModel.getRedeemedValue();
            }
            updateLiveDataRegistration(2, live2);
            if (live2 != null) {
                value2 = live2.getValue();
            }
        }
        // Uses the same masks as the reads, so a null left by a skipped read is never written.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, value0);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, value1);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, value2);
        }
    }
}
