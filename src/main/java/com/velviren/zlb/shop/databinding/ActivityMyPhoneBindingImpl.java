/*
 * Shows the view model's phone text and sends the single button's click to an ActionCloseListener.
 * The phone LiveData is observed in slot 0 and sets dirty bit 0x1. The handler and view model
 * setters set 0x2 and 0x4, and invalidateAll sets 0x8. executeBindings takes the bits under the
 * lock and reads the phone text again when any of 0x1, 0x4 or 0x8 is set. It attaches the click
 * listener only on a full rebind.
 */
package com.velviren.zlb.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velviren.zlb.shop.generated.callback.ClickListener;

import app.merchant.goods.action.ActionCloseListener;
import com.velviren.zlb.shop.business.mine.MyPhoneViewModel;

/**
 * Binds activity_my_phone: the current phone text; the button goes on to change the phone.
 */
public class ActivityMyPhoneBindingImpl extends ActivityMyPhoneBinding implements ClickListener.ClickHandler {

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
    private final AppCompatButton mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMyPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views: the root layout, the phone text and the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityMyPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, for the phone text LiveData.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Source id 1 is the only click source and leads to handler.onClose in onClick.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 matches both masks in executeBindings, so the first pass sets the text and
            // the listener.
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
        // Id 1 is the handler and id 2 the view model. Any other id returns false and sets
        // nothing.
        if (1 == variableId) {
            setHandler((ActionCloseListener) variable);
        }
        else if (2 == variableId) {
            setViewModel((MyPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable ActionCloseListener Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Bit 0x2 is in no mask, because onClick reads the handler field only when the button
            // is pressed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setViewModel(@Nullable MyPhoneViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies inside 0xd, so the next pass calls getPhoneText on the new view model
            // and moves the observer to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePhoneText(fieldId);
        }
        return false;
    }
    private boolean onChangePhoneText(int fieldId) {
        // Only fieldId 0, meaning the whole value changed, marks 0x1 and returns true to request a
        // rebind.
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
            // Taking and zeroing the flags under the lock lets a change made during this pass
            // schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyPhoneViewModel viewModel = this.viewModel;
        LiveData<? extends CharSequence> live0 = null;
        CharSequence value0 = null;

        // For example, after a phone text change dirtyFlags is 0x1, and 0x1 & 0xd = 0x1. The text
        // is refreshed, but the listener block guarded by 0x8 is skipped.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                live0 = viewModel.getPhoneText();
            }
            // With a null view model, null is registered, which drops any earlier observer, and
            // the null value0 clears the text view.
            updateLiveDataRegistration(0, live0);
            if (live0 != null) {
                value0 = live0.getValue();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, value0);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Reads the handler at click time and does nothing while it is null.
        switch(sourceId) {
            case 1: {
                ActionCloseListener handler = this.handler;
                if (handler != null) {
                    handler.onClose();
                }
                break;
            }
        }
    }
}
