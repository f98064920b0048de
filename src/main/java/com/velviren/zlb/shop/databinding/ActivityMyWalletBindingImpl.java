/*
 * Keeps the activity_my_wallet views in step with MyWalletViewModel and sends taps on four rows to
 * the StockListener handler. Setters and LiveData change callbacks each OR one bit into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock, fetches only the LiveData whose bit is set (or all of them for a new view model or a full
 * pass), moves the observers, and writes text and color to the views. The four ClickListener
 * callbacks are attached on the full pass and route by source id to onClick, which reads the
 * current handler when the tap happens.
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

import app.merchant.goods.action.stock.StockListener;
import com.velviren.zlb.shop.business.mine.wallet.MyWalletViewModel;

/**
 * Binds activity_my_wallet: the balance, the totals and the upload state of the payment codes; the
 * rows open withdraw, records, account detail and the code upload.
 */
public class ActivityMyWalletBindingImpl extends ActivityMyWalletBinding implements ClickListener.ClickHandler {

    /**
     * With no included layouts and no id-only views, mapBindings finds the nine views only through
     * their binding tags.
     */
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
    /**
     * Shows the balance; mboundView2 and mboundView3 show the total money and the total
     * withdrawal.
     */
    @NonNull
    private final AppCompatTextView mboundView1;
    @NonNull
    private final AppCompatTextView mboundView2;
    @NonNull
    private final AppCompatTextView mboundView3;
    /**
     * mboundView4 to mboundView7 are the tappable rows; each gets one of the four callbacks on the
     * full-rebind pass.
     */
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    /**
     * Gets both the upload status text (bit 0x8) and its color (bit 0x10), which are refreshed
     * independently.
     */
    @NonNull
    private final AppCompatTextView mboundView8;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and returns the nine tagged views as an array indexed 0 to 8, which
     * the private constructor unpacks.
     */
    public ActivityMyWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityMyWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields: slots 0-4 hold the LiveData registrations that
        // updateLiveDataRegistration keeps and that onFieldChange receives.
        super(bindingComponent, root, 5
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view; every bound view below gets the
        // same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        // Links root to this binding so the binding can be reached from the view later.
        setRootTag(root);
        // Each ClickListener carries its source id, 1 to 4, and calls onClick with it; the id, not
        // the view, picks the handler method.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback4 = new ClickListener(this, 4);
        // Replaces the all-ones starting value of mDirtyFlags with the full-rebind bit, so the
        // first pass fills every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is part of every mask that executeBindings tests, so one pass fetches all five
            // LiveData again and reattaches the listeners; for example 0x80 & 0xc1 = 0x80, which
            // is nonzero.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the handler bit 0x20, which no mask reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the handler and id 2 is the view model. Any other id returns false so the caller
        // knows this layout has no such variable; a value of the wrong type fails the cast with
        // ClassCastException.
        if (1 == variableId) {
            setHandler((StockListener) variable);
        }
        else if (2 == variableId) {
            setViewModel((MyWalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable StockListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Clicks read mHandler when they happen, so no view depends on bit 0x20 and no mask in
            // executeBindings contains it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setViewModel(@Nullable MyWalletViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in all five LiveData masks, so a new view model, or null, makes the next
            // pass fetch every LiveData again and move the observers to it.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registration calls in executeBindings: 0 balance, 1 total money,
        // 2 total withdrawal, 3 upload status, 4 upload status color. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeBalance(fieldId);
            case 1 :
                return onChangeTotalMoney(fieldId);
            case 2 :
                return onChangeTotalWithdrawal(fieldId);
            case 3 :
                return onChangeUploadStatus(fieldId);
            case 4 :
                return onChangeUploadStatusColor(fieldId);
        }
        return false;
    }
    private boolean onChangeBalance(int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports a change; other ids leave the flags alone. The
        // four handlers below follow the same pattern with bits 0x2, 0x4, 0x8 and 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotalMoney(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotalWithdrawal(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUploadStatus(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUploadStatusColor(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a change that arrives while the views
        // are being written sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once, so the whole pass works against one view model even if
        // setViewModel runs meanwhile.
        MyWalletViewModel viewModel = this.mViewModel;
        LiveData<? extends CharSequence> live0 = null;
        CharSequence value0 = null;
        LiveData<? extends CharSequence> live1 = null;
        CharSequence value1 = null;
        LiveData<? extends CharSequence> live2 = null;
        CharSequence value2 = null;
        LiveData<? extends CharSequence> live3 = null;
        CharSequence value3 = null;
        LiveData<Integer> live4 = null;
        int value4 = 0;

        // Each mask is the field's own bit plus 0x40 (view model) and 0x80 (full pass). If only
        // the balance emits, dirtyFlags is 0x1: 0x1 & 0xc1 is nonzero and the other masks give
        // zero, so only mboundView1 is updated.
        if ((dirtyFlags & 0xc1L) != 0) {
            if (viewModel != null) {
                live0 = viewModel.getBalance();
            }
            // This runs even when live0 is null. Without a view model it drops the observer in
            // slot 0, and value0 stays null, which clears the text.
            updateLiveDataRegistration(0, live0);
            if (live0 != null) {
                value0 = live0.getValue();
            }
        }

        if ((dirtyFlags & 0xc2L) != 0) {
            if (viewModel != null) {
                live1 = viewModel.getTotalMoney();
            }
            updateLiveDataRegistration(1, live1);
            if (live1 != null) {
                value1 = live1.getValue();
            }
        }

        if ((dirtyFlags & 0xc4L) != 0) {
            if (viewModel != null) {
                live2 = viewModel.getTotalWithdrawal();
            }
            updateLiveDataRegistration(2, live2);
            if (live2 != null) {
                value2 = live2.getValue();
            }
        }

        if ((dirtyFlags & 0xc8L) != 0) {
            if (viewModel != null) {
                live3 = viewModel.getUploadStatus();
            }
            updateLiveDataRegistration(3, live3);
            if (live3 != null) {
                value3 = live3.getValue();
            }
        }

        if ((dirtyFlags & 0xd0L) != 0) {
            if (viewModel != null) {
                live4 = viewModel.getUploadStatusColor();
            }
            updateLiveDataRegistration(4, live4);
            // safeUnbox turns null into 0, so when there is no view model or no color value yet,
            // the text color is 0, which is fully transparent in ARGB.
            value4 = ViewDataBinding.safeUnbox(live4 != null ? live4.getValue() : null);
        }
        // Views are written only after every value has been read, and each write uses the same
        // mask as its read.
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, value0);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, value1);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, value2);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, value3);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.mboundView8.setTextColor(value4);
        }
        // Listeners are attached only on a full pass. Changing the handler needs no reattachment,
        // because each ClickListener calls back into this binding.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mboundView4.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
            this.mboundView6.setOnClickListener(mCallback3);
            this.mboundView7.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // 1 is mboundView4 → onStockIn, 2 is mboundView5 → onStockOut, 3 is mboundView6 →
        // onStockCheck, 4 is mboundView7 → onStockLock; with a null handler the tap does nothing.
        switch(sourceId) {
            case 1: {
                StockListener handler = this.mHandler;
                if (handler != null) {
                    handler.onStockIn();
                }
                break;
            }
            case 2: {
                StockListener handler = this.mHandler;
                if (handler != null) {
                    handler.onStockOut();
                }
                break;
            }
            case 3: {
                StockListener handler = this.mHandler;
                if (handler != null) {
                    handler.onStockCheck();
                }
                break;
            }
            case 4: {
                StockListener handler = this.mHandler;
                if (handler != null) {
                    handler.onStockLock();
                }
                break;
            }
        }
    }
}
