/*
 * Binds eight LiveData values of a WithdrawViewModel to the withdraw screen and sends clicks on
 * seven views to a StockFullListener. The amount runs both ways: executeBindings writes
 * getAmount() into amountInput, and amountInputTextAttrChanged writes typed text back into that
 * same MutableLiveData, which in turn marks slot 2 dirty. Bits 0x1 to 0x80 mark the eight LiveData
 * slots, 0x100 the handler, 0x200 the view model and 0x400 a full refresh, so each view's mask is
 * its slot bit joined with 0x600. Setters and change callbacks only set bits and request a rebind;
 * executeBindings takes and clears them.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velviren.zlb.shop.generated.callback.ClickListener;
import app.ui.BindingAdapters;

import app.merchant.goods.action.stock.StockFullListener;
import com.velviren.zlb.shop.business.mine.wallet.WithdrawViewModel;

/**
 * Binds activity_withdraw: the account choice, the amount both ways with its hints and fee, and
 * the withdraw actions.
 */
public class ActivityWithdrawBindingImpl extends ActivityWithdrawBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Left null, so each of the eleven views is found by its binding tag and none by id alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * mboundView1 shows its selected state from isAlipay and, like mboundView2, 3, 4, 6, 9 and 10,
     * takes a click listener.
     */
    @NonNull
    private final AppCompatTextView mboundView1;
    @NonNull
    private final AppCompatTextView mboundView2;
    @NonNull
    private final AppCompatTextView mboundView3;
    @NonNull
    private final AppCompatTextView mboundView4;
    /**
     * Index 5 is amountInput, held by the base class, so there is no mboundView5.
     */
    @NonNull
    private final AppCompatTextView mboundView6;
    @NonNull
    private final AppCompatTextView mboundView7;
    @NonNull
    private final AppCompatTextView mboundView8;
    @NonNull
    private final AppCompatTextView mboundView9;
    @NonNull
    private final AppCompatButton mboundView10;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Seven listeners carry source ids 1 to 7 in field order; onClick maps each id to one handler
     * method.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback7;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityWithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns eleven views, at indexes 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityWithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the count of LiveData slots, ids 0 to 7; bindings[5] goes to the base class as
        // amountInput.
        super(bindingComponent, root, 8
            , (AppCompatEditText) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        // amountInput is held by the base field, so its tag is cleared through it.
        this.amountInput.setTag(null);
        this.mboundView6 = (AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (AppCompatButton) bindings[10];
        this.mboundView10.setTag(null);
        setRootTag(root);
        // Listeners are built before invalidateAll so the first full pass can attach them.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback4 = new ClickListener(this, 4);
        mCallback5 = new ClickListener(this, 5);
        mCallback6 = new ClickListener(this, 6);
        mCallback7 = new ClickListener(this, 7);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x400 drops other pending bits. That is harmless: 0x400 is in every mask,
            // so the next pass redoes every view, the text watcher and the listeners.
            mDirtyFlags = 0x400L;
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
        // Variable 1 is the StockFullListener and 2 the view model. A wrong type throws
        // ClassCastException at the cast, and any other id returns false.
        if (1 == variableId) {
            setHandler((StockFullListener) variable);
        }
        else if (2 == variableId) {
            setViewModel((WithdrawViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x100 lies in no mask, so a new handler changes no view; onClick reads mHandler when
     * each click happens.
     */
    public void setHandler(@Nullable StockFullListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 0x200 lies in all eight masks, so a new or null view model re-reads and re-registers
     * every slot. With null, every text and the hint are set to null and both flags fall to false.
     */
    public void setViewModel(@Nullable WithdrawViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLipay(fieldId);
            case 1 :
                return onChangePayDescription(fieldId);
            case 2 :
                return onChangeAmount(fieldId);
            case 3 :
                return onChangeMinAmountHint(fieldId);
            case 4 :
                return onChangeAvailableAmountText(fieldId);
            case 5 :
                return onChangeRealAmountText(fieldId);
            case 6 :
                return onChangeFeeHint(fieldId);
            case 7 :
                return onChangeAmountValid(fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts as a change; other ids leave mDirtyFlags as it is.
     */
    private boolean onChangeLipay(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePayDescription(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAmount(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMinAmountHint(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAvailableAmountText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRealAmountText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFeeHint(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAmountValid(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so a change during this pass sets fresh
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WithdrawViewModel viewModel = this.mViewModel;
        LiveData<Boolean> live0 = null;
        boolean value0 = false;
        LiveData<? extends CharSequence> live1 = null;
        CharSequence value1 = null;
        MutableLiveData<? super String> live2 = null;
        Object value2 = null;
        LiveData<? extends CharSequence> live3 = null;
        CharSequence value3 = null;
        LiveData<? extends CharSequence> live4 = null;
        CharSequence value4 = null;
        LiveData<? extends CharSequence> live5 = null;
        CharSequence value5 = null;
        LiveData<? extends CharSequence> live6 = null;
        CharSequence value6 = null;
        LiveData<Boolean> live7 = null;
        boolean value7 = false;

        // For example, after isAlipay changes only 0x1 is set. 0x1 & 0x601 is 0x1, so this read
        // and the setSelected call on mboundView1 run, while every other mask gives 0.
        if ((dirtyFlags & 0x601L) != 0) {
            if (viewModel != null) {
                live0 = viewModel.isAlipay();
            }
            updateLiveDataRegistration(0, live0);
            // safeUnbox gives false for a missing LiveData or a null value, so setSelected then
            // gets false.
            value0 = ViewDataBinding.safeUnbox(live0 != null ? live0.getValue() : null);
        }

        if ((dirtyFlags & 0x602L) != 0) {
            if (viewModel != null) {
                live1 = viewModel.getPayDescription();
            }
            updateLiveDataRegistration(1, live1);
            if (live1 != null) {
                value1 = live1.getValue();
            }
        }

        // Slot 2 is the amount that the text watcher writes back, so text typed into amountInput
        // returns here through onChangeAmount.
        if ((dirtyFlags & 0x604L) != 0) {
            if (viewModel != null) {
                live2 = viewModel.getAmount();
            }
            updateLiveDataRegistration(2, live2);
            if (live2 != null) {
                value2 = live2.getValue();
            }
        }

        if ((dirtyFlags & 0x608L) != 0) {
            if (viewModel != null) {
                live3 = viewModel.getMinAmountHint();
            }
            updateLiveDataRegistration(3, live3);
            if (live3 != null) {
                value3 = live3.getValue();
            }
        }

        if ((dirtyFlags & 0x610L) != 0) {
            if (viewModel != null) {
                live4 = viewModel.getAvailableAmountText();
            }
            updateLiveDataRegistration(4, live4);
            if (live4 != null) {
                value4 = live4.getValue();
            }
        }

        if ((dirtyFlags & 0x620L) != 0) {
            if (viewModel != null) {
                live5 = viewModel.getRealAmountText();
            }
            updateLiveDataRegistration(5, live5);
            if (live5 != null) {
                value5 = live5.getValue();
            }
        }

        // Slot 6 feeds mboundView9, the same view whose click calls onFee.
        if ((dirtyFlags & 0x640L) != 0) {
            if (viewModel != null) {
                live6 = viewModel.getFeeHint();
            }
            updateLiveDataRegistration(6, live6);
            if (live6 != null) {
                value6 = live6.getValue();
            }
        }

        if ((dirtyFlags & 0x680L) != 0) {
            if (viewModel != null) {
                live7 = viewModel.getAmountValid();
            }
            updateLiveDataRegistration(7, live7);
            value7 = ViewDataBinding.safeUnbox(live7 != null ? live7.getValue() : null);
        }
        // All reads finish before any view is written; each write is guarded by the mask of its
        // read.
        if ((dirtyFlags & 0x601L) != 0) {
            BindingAdapters.setSelected(this.mboundView1, value0);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, value1);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when the text is equal, so
            // echoing the typed amount back does not reset the input.
            TextViewBindingAdapter.setText(this.amountInput, (CharSequence) value2);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // The minimum-amount hint goes to the input's hint, not its text.
            this.amountInput.setHint(value3);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, value4);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, value5);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, value6);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // With getAmountValid missing or null, value7 is false and mboundView10, whose click
            // calls onConfirm, stays disabled.
            this.mboundView10.setEnabled(value7);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // The text watcher is attached only on a full refresh. Only its last argument, the
            // inverse listener that writes the amount back, is set; the three other callbacks are
            // null.
            TextViewBindingAdapter.setTextWatcher(this.amountInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, amountInputTextAttrChanged);
            // Click ids by view: 1 mboundView1, 2 mboundView2, 3 mboundView3, 4 mboundView4, 5
            // mboundView6, 6 mboundView9, 7 mboundView10.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView6.setOnClickListener(mCallback5);
            this.mboundView9.setOnClickListener(mCallback6);
            this.mboundView10.setOnClickListener(mCallback7);
        }
    }

    // writes the text of amountInput back into viewModel.amount
    private InverseBindingListener amountInputTextAttrChanged = new InverseBindingListener() {
        // The listener object is built with the instance, before the constructor body runs
        // invalidateAll, so it exists when the first pass attaches it. With no view model or no
        // LiveData, the typed text is dropped.
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(amountInput);
            WithdrawViewModel viewModel = ActivityWithdrawBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<? super String> live = viewModel.getAmount();
                if (live != null) {
                    // setValue is meant for the main thread, where text watcher callbacks run. The
                    // new value then marks slot 2 dirty through onChangeAmount and leads to a pass
                    // that writes it back.
                    live.setValue(text);
                }
            }
        }
    };

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                StockFullListener handler = this.mHandler;
                if (handler != null) {
                    handler.onStockAdd();
                }
                break;
            }
            case 2: {
                StockFullListener handler = this.mHandler;
                if (handler != null) {
                    handler.onStockTake();
                }
                break;
            }
            case 3: {
                StockFullListener handler = this.mHandler;
                if (handler != null) {
                    handler.onEditAccount();
                }
                break;
            }
            case 4: {
                StockFullListener handler = this.mHandler;
                if (handler != null) {
                    handler.onSetAccount();
                }
                break;
            }
            case 5: {
                StockFullListener handler = this.mHandler;
                if (handler != null) {
                    handler.onStockView();
                }
                break;
            }
            case 6: {
                StockFullListener handler = this.mHandler;
                if (handler != null) {
                    handler.onFee();
                }
                break;
            }
            case 7: {
                StockFullListener handler = this.mHandler;
                if (handler != null) {
                    handler.onConfirm();
                }
                break;
            }
        }
    }
}
