/*
 * Keeps activity_pin_withdraw in step with WithdrawViewModel in both directions and sends six tap
 * targets to the ActionPromptListener stored in mWithdrawData. Eight LiveData slots own dirty bits
 * 0x1 to 0x80; 0x100 is the handler, 0x200 the view model and 0x400 the full pass. executeBindings
 * pushes amountInput into amountEdit. A text watcher attached on the full pass calls
 * amountEditTextAttrChanged, which writes typed text back into amountInput; that write sets bit
 * 0x4 again and leads to another rebind. Clicks carry source ids 1 to 6 into onClick, which picks
 * the listener method.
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

import app.merchant.goods.prompt.ActionPromptListener;
import com.velviren.zlb.shop.business.pin.WithdrawViewModel;

/**
 * Binds activity_pin_withdraw: the account choice, the amount both ways with its hints, and the
 * withdraw actions.
 */
public class ActivityPinWithdrawBindingImpl extends ActivityPinWithdrawBinding implements ClickListener.ClickHandler {

    /**
     * With no included layouts and no id-only views, mapBindings finds the eleven views only
     * through their binding tags.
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
     * mboundView1 shows whether the first account type is selected and selects it on tap;
     * mboundView2 selects the second type.
     */
    @NonNull
    private final AppCompatTextView mboundView1;
    @NonNull
    private final AppCompatTextView mboundView2;
    /**
     * Shows the account label; tapping it opens account editing.
     */
    @NonNull
    private final AppCompatTextView mboundView3;
    /**
     * Withdraws the whole amount on tap; mboundView6, mboundView7 and mboundView8 show the
     * available hint, the real amount text and the rate hint.
     */
    @NonNull
    private final AppCompatTextView mboundView5;
    @NonNull
    private final AppCompatTextView mboundView6;
    @NonNull
    private final AppCompatTextView mboundView7;
    @NonNull
    private final AppCompatTextView mboundView8;
    /**
     * Confirm button, enabled only while canWithdraw holds true.
     */
    @NonNull
    private final AppCompatButton mboundView9;
    /**
     * Opens account setup on tap.
     */
    @NonNull
    private final AppCompatTextView mboundView10;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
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
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPinWithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the eleven tagged views as an array indexed 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityPinWithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local fields for LiveData slots 0-7. bindings[4] goes to the base class as the
        // named amountEdit, which is why there is no mboundView4.
        super(bindingComponent, root, 8
            , (AppCompatEditText) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.amountEdit.setTag(null);
        this.mboundView5 = (AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (AppCompatButton) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        setRootTag(root);
        // Source ids 1 to 6 tell onClick which callback fired.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback4 = new ClickListener(this, 4);
        mCallback5 = new ClickListener(this, 5);
        mCallback6 = new ClickListener(this, 6);
        // Sets the full-rebind bit so the first pass fills every view and attaches the text
        // watcher and the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x400 is in every mask, and it alone gates the text watcher and the six listeners,
            // so those are attached once per full pass.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the handler bit 0x100, which no mask tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the listener and id 2 is the view model. Other ids return false, and a value of
        // the wrong type fails the cast.
        if (1 == variableId) {
            setHandler((ActionPromptListener) variable);
        }
        else if (2 == variableId) {
            setViewModel((WithdrawViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable ActionPromptListener WithdrawData) {
        // The listener is stored in mWithdrawData, which onClick reads when a tap happens. Bit
        // 0x100 is in no mask, so no view is rewritten.
        this.mWithdrawData = WithdrawData;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setViewModel(@Nullable WithdrawViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 is in all eight masks, so a new view model, or null, makes the next pass fetch
            // every LiveData again and move the observers.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots, in bit order 0x1 to 0x80: 0 zfbSelected, 1 accountLabel, 2 amountInput, 3
        // amountHint, 4 availableHint, 5 realAmountText, 6 rateHint, 7 canWithdraw. Unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeZfbSelected(fieldId);
            case 1 :
                return onChangeAccountLabel(fieldId);
            case 2 :
                return onChangeAmountInput(fieldId);
            case 3 :
                return onChangeAmountHint(fieldId);
            case 4 :
                return onChangeAvailableHint(fieldId);
            case 5 :
                return onChangeRealAmountText(fieldId);
            case 6 :
                return onChangeRateHint(fieldId);
            case 7 :
                return onChangeCanWithdraw(fieldId);
        }
        return false;
    }
    private boolean onChangeZfbSelected(int fieldId) {
        // Only fieldId 0 sets the slot's bit and reports a change; the handlers below repeat this
        // with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountLabel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAmountInput(int fieldId) {
        // This also fires when the inverse listener stores typed text in amountInput, so each edit
        // ends in a rebind that sets amountEdit from the stored value.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAmountHint(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAvailableHint(int fieldId) {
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
    private boolean onChangeRateHint(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCanWithdraw(int fieldId) {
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
        // The flags are read and cleared under the lock, so changes during the pass set fresh bits
        // for the next one.
        synchronized(this) {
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

        // Each mask is the slot's bit plus 0x200 and 0x400. If only canWithdraw emits, dirtyFlags
        // is 0x80; only 0x680 & 0x80 is nonzero, so only the button's enabled state is set.
        if ((dirtyFlags & 0x601L) != 0) {
            if (viewModel != null) {
                live0 = viewModel.getZfbSelected();
            }
            updateLiveDataRegistration(0, live0);
            // safeUnbox turns null into false, so with no view model or no value the first account
            // type shows as not selected.
            value0 = ViewDataBinding.safeUnbox(live0 != null ? live0.getValue() : null);
        }

        if ((dirtyFlags & 0x602L) != 0) {
            if (viewModel != null) {
                live1 = viewModel.getAccountLabel();
            }
            updateLiveDataRegistration(1, live1);
            if (live1 != null) {
                value1 = live1.getValue();
            }
        }

        // amountInput is a MutableLiveData<? super String>, so its value can only be read as
        // Object.
        if ((dirtyFlags & 0x604L) != 0) {
            if (viewModel != null) {
                live2 = viewModel.getAmountInput();
            }
            updateLiveDataRegistration(2, live2);
            if (live2 != null) {
                value2 = live2.getValue();
            }
        }

        if ((dirtyFlags & 0x608L) != 0) {
            if (viewModel != null) {
                live3 = viewModel.getAmountHint();
            }
            updateLiveDataRegistration(3, live3);
            if (live3 != null) {
                value3 = live3.getValue();
            }
        }

        if ((dirtyFlags & 0x610L) != 0) {
            if (viewModel != null) {
                live4 = viewModel.getAvailableHint();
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

        if ((dirtyFlags & 0x640L) != 0) {
            if (viewModel != null) {
                live6 = viewModel.getRateHint();
            }
            updateLiveDataRegistration(6, live6);
            if (live6 != null) {
                value6 = live6.getValue();
            }
        }

        if ((dirtyFlags & 0x680L) != 0) {
            if (viewModel != null) {
                live7 = viewModel.getCanWithdraw();
            }
            updateLiveDataRegistration(7, live7);
            // A null value becomes false, so the confirm button stays disabled until canWithdraw
            // holds true.
            value7 = ViewDataBinding.safeUnbox(live7 != null ? live7.getValue() : null);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            BindingAdapters.setSelected(this.mboundView1, value0);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, value1);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // The cast requires amountInput to hold a CharSequence or null; any other object
            // throws ClassCastException.
            TextViewBindingAdapter.setText(this.amountEdit, (CharSequence) value2);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // The hint is set directly on the EditText, not through an adapter.
            this.amountEdit.setHint(value3);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, value4);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, value5);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, value6);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            this.mboundView9.setEnabled(value7);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Only the after-text callback is used: each edit reaches amountEditTextAttrChanged.
            // The watcher is registered only on a full pass.
            TextViewBindingAdapter.setTextWatcher(this.amountEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, amountEditTextAttrChanged);
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView5.setOnClickListener(mCallback4);
            this.mboundView9.setOnClickListener(mCallback5);
            this.mboundView10.setOnClickListener(mCallback6);
        }
    }

    // writes the text of amountEdit back into viewModel.amountInput
    private InverseBindingListener amountEditTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text as a String. If there is no view model or no amountInput
            // LiveData, the typed text is not stored anywhere.
            String text = TextViewBindingAdapter.getTextString(amountEdit);
            WithdrawViewModel viewModel = ActivityPinWithdrawBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<? super String> live = viewModel.getAmountInput();
                if (live != null) {
                    live.setValue(text);
                }
            }
        }
    };

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // 1 mboundView1 → onSelectAli, 2 mboundView2 → onSelectWx, 3 mboundView3 → onEditAccount,
        // 4 mboundView5 → onWithdrawAll, 5 mboundView9 → onConfirm, 6 mboundView10 → onSetAccount;
        // with no listener set the tap does nothing.
        switch(sourceId) {
            case 1: {
                ActionPromptListener handler = this.mWithdrawData;
                if (handler != null) {
                    handler.onSelectAli();
                }
                break;
            }
            case 2: {
                ActionPromptListener handler = this.mWithdrawData;
                if (handler != null) {
                    handler.onSelectWx();
                }
                break;
            }
            case 3: {
                ActionPromptListener handler = this.mWithdrawData;
                if (handler != null) {
                    handler.onEditAccount();
                }
                break;
            }
            case 4: {
                ActionPromptListener handler = this.mWithdrawData;
                if (handler != null) {
                    handler.onWithdrawAll();
                }
                break;
            }
            case 5: {
                ActionPromptListener handler = this.mWithdrawData;
                if (handler != null) {
                    // Reached only while mboundView9 is enabled, because a disabled view does not
                    // deliver clicks.
                    handler.onConfirm();
                }
                break;
            }
            case 6: {
                ActionPromptListener handler = this.mWithdrawData;
                if (handler != null) {
                    handler.onSetAccount();
                }
                break;
            }
        }
    }
}
