/*
 * Keeps the layout's views in step with seven LiveData values of a MyRiceViewModel and routes two
 * clicks to an ActionPickListener. Setters and LiveData observers only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, then
 * re-reads and re-registers each LiveData whose own bit, the view-model bit or the full-rebind bit
 * is set, and writes only the matching views. Bits 0x1 to 0x40 are LiveData slots 0 to 6, 0x80 is
 * the handler, 0x100 the view model and 0x200 a full rebind. The handler is read only at click
 * time.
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

import com.velviren.zlb.shop.generated.callback.ClickListener;
import app.ui.BindingAdapters;

import app.merchant.goods.action.ActionPickListener;
import com.velviren.zlb.shop.business.mine.MyRiceViewModel;

/**
 * Binds activity_my_rice: the total and the three frozen amounts, each row shown only when its
 * amount is not zero.
 */
public class ActivityMyRiceBindingImpl extends ActivityMyRiceBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is mapped by id alone, so mapBindings finds every view through its binding tag.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final AppCompatTextView mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final AppCompatTextView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final AppCompatTextView mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final AppCompatTextView mboundView7;
    @NonNull
    private final AppCompatTextView mboundView9;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMyRiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 covers mapped indices 0 to 9; index 8 is the exchange button kept
        // by the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityMyRiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of LiveData slots, ids 0 to 6, shared by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 7
            , (AppCompatTextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.exchangeBt.setTag(null);
        this.mboundView9 = (AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Source ids 1 and 2 select the branch in onClick; the listeners are attached to views
        // only in executeBindings.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // Overwrites the all-ones start value with 0x200, so the first pass reads every LiveData
        // and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x200 is part of every mask in executeBindings, so this bit alone makes every
            // section run.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the handler bit 0x80, which changes no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 takes the handler and id 2 the view model. A value of the wrong type throws
        // ClassCastException at the cast, and any other id returns false.
        if (1 == variableId) {
            setHandler((ActionPickListener) variable);
        }
        else if (2 == variableId) {
            setViewModel((MyRiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable ActionPickListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x80 is in none of the masks in executeBindings, so this rebind rewrites nothing;
            // onClick reads the new handler when a click arrives.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setViewModel(@Nullable MyRiceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is in all seven masks, so a new or null view model re-fetches every LiveData
            // and moves each observer.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and slot n marks bit 1 <<
        // n. For example, slot 3 (exchange freeze) sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeTotal(fieldId);
            case 1 :
                return onChangeRegFreeze(fieldId);
            case 2 :
                return onChangeMarginFreeze(fieldId);
            case 3 :
                return onChangeExchangeFreeze(fieldId);
            case 4 :
                return onChangeHasRegFreeze(fieldId);
            case 5 :
                return onChangeHasMarginFreeze(fieldId);
            case 6 :
                return onChangeHasExchangeFreeze(fieldId);
        }
        return false;
    }
    private boolean onChangeTotal(int fieldId) {
        // A LiveData observer reports a change with field id 0; returning true makes the base
        // class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegFreeze(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMarginFreeze(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExchangeFreeze(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasRegFreeze(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasMarginFreeze(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasExchangeFreeze(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during
            // binding sets a fresh bit and gets its own pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyRiceViewModel viewModel = this.mViewModel;
        // Locals left null or false are never written, because each view write below uses the same
        // mask as the read that fills it; the two masks must stay equal.
        LiveData<? extends CharSequence> live0 = null;
        CharSequence value0 = null;
        LiveData<? extends CharSequence> live1 = null;
        CharSequence value1 = null;
        LiveData<? extends CharSequence> live2 = null;
        CharSequence value2 = null;
        LiveData<? extends CharSequence> live3 = null;
        CharSequence value3 = null;
        LiveData<Boolean> live4 = null;
        boolean value4 = false;
        LiveData<Boolean> live5 = null;
        boolean value5 = false;
        LiveData<Boolean> live6 = null;
        boolean value6 = false;

        // Example: only the total changed, so dirtyFlags is 0x1. 0x1 & 0x301 is non-zero, while
        // 0x1 & 0x302 and every later mask give zero, so only mboundView1 is rewritten.
        if ((dirtyFlags & 0x301L) != 0) {
            if (viewModel != null) {
                live0 = viewModel.getTotal();
            }
            // Moves slot 0's observer to live0, or drops it when there is no view model, so later
            // emissions reach onChangeTotal.
            updateLiveDataRegistration(0, live0);
            if (live0 != null) {
                value0 = live0.getValue();
            }
        }

        if ((dirtyFlags & 0x302L) != 0) {
            if (viewModel != null) {
                live1 = viewModel.getRegFreeze();
            }
            updateLiveDataRegistration(1, live1);
            if (live1 != null) {
                value1 = live1.getValue();
            }
        }

        if ((dirtyFlags & 0x304L) != 0) {
            if (viewModel != null) {
                live2 = viewModel.getMarginFreeze();
            }
            updateLiveDataRegistration(2, live2);
            if (live2 != null) {
                value2 = live2.getValue();
            }
        }

        if ((dirtyFlags & 0x308L) != 0) {
            if (viewModel != null) {
                live3 = viewModel.getExchangeFreeze();
            }
            updateLiveDataRegistration(3, live3);
            if (live3 != null) {
                value3 = live3.getValue();
            }
        }

        if ((dirtyFlags & 0x310L) != 0) {
            if (viewModel != null) {
                live4 = viewModel.getHasRegFreeze();
            }
            updateLiveDataRegistration(4, live4);
            // safeUnbox turns a null Boolean, including the case where the view model is missing,
            // into false.
            value4 = ViewDataBinding.safeUnbox(live4 != null ? live4.getValue() : null);
        }

        if ((dirtyFlags & 0x320L) != 0) {
            if (viewModel != null) {
                live5 = viewModel.getHasMarginFreeze();
            }
            updateLiveDataRegistration(5, live5);
            value5 = ViewDataBinding.safeUnbox(live5 != null ? live5.getValue() : null);
        }

        if ((dirtyFlags & 0x340L) != 0) {
            if (viewModel != null) {
                live6 = viewModel.getHasExchangeFreeze();
            }
            updateLiveDataRegistration(6, live6);
            value6 = ViewDataBinding.safeUnbox(live6 != null ? live6.getValue() : null);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, value0);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, value1);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, value2);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, value3);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // The flag is applied to the LinearLayout mboundView2, not to the text view
            // mboundView3.
            BindingAdapters.setVisible(this.mboundView2, value4);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            BindingAdapters.setVisible(this.mboundView4, value5);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            BindingAdapters.setVisible(this.mboundView6, value6);
        }
        // Only a full rebind attaches the listeners. They are fixed objects, so later view-model
        // or handler changes never need to touch them.
        if ((dirtyFlags & 0x200L) != 0) {
            this.exchangeBt.setOnClickListener(mCallback1);
            this.mboundView9.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Source 1 comes from exchangeBt and calls onPick; source 2 comes from mboundView9 and
        // calls onClear. With no handler set, the click does nothing.
        switch(sourceId) {
            case 1: {
                // Read into a local so that the null check and the call use the same reference.
                ActionPickListener handler = this.mHandler;
                if (handler != null) {
                    handler.onPick();
                }
                break;
            }
            case 2: {
                ActionPickListener handler = this.mHandler;
                if (handler != null) {
                    handler.onClear();
                }
                break;
            }
        }
    }
}
