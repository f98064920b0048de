/*
 * Binds the merchant withdraw screen to a MerchantWithdrawViewModel and routes six clickable views
 * to an OrderEventListener handler. Eight LiveData sources, each in its own observer slot 0 to 7,
 * drive the views' texts, hint, selection, visibility and icon. The amount field is two-way and
 * writes user edits back into getAmountInput. Every change only sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then reads and clears the bits under the object lock and
 * updates only the views whose inputs are marked. Bits 0x1 to 0x80 follow the slots, 0x100 is the
 * handler, 0x200 the view model and 0x400 a full refresh.
 */
package com.velviren.zlb.shop.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velviren.zlb.shop.business.merchant.MerchantWithdrawViewModel;

import app.ui.BindingAdapters;
import com.velviren.zlb.shop.generated.callback.internalcallbackonclick.ClickListener;
import app.order.detail.OrderEventListener;

/**
 * Serves as the ClickHandler for its six ClickListener instances; the id each one carries selects
 * the handler method in _internalCallbackOnClick.
 */
public class ActivityMerchantWithdrawActivityBindingImpl extends ActivityMerchantWithdrawActivityBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no id-only views, so every view mapBindings returns is one this class binds.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final AppCompatTextView balanceText;
    @NonNull
    public final AppCompatTextView withdrawAllText;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView hintText;
    /**
     * Takes its text from getEmptyText and its visibility from getHasAmount.
     */
    @NonNull
    public final AppCompatTextView accountText;
    /**
     * Selected while isAlipay is false or unset.
     */
    @NonNull
    public final AppCompatTextView allInButton;
    /**
     * Selected while isAlipay is true.
     */
    @NonNull
    public final AppCompatTextView confirmButton;
    /**
     * Made visible from the negation of getBindState.
     */
    @NonNull
    public final AppCompatTextView cancelButton;
    /**
     * Made visible from getBindState itself; it has no click listener.
     */
    @NonNull
    public final LinearLayout tipLayout;
    @NonNull
    public final AppCompatImageView iconImage;
    // listeners
    @Nullable
    public final View.OnClickListener withdrawAllClickListener;
    @Nullable
    public final View.OnClickListener confirmClickListener;
    @Nullable
    public final View.OnClickListener hintClickListener;
    @Nullable
    public final View.OnClickListener submitClickListener;
    @Nullable
    public final View.OnClickListener cancelClickListener;
    @Nullable
    public final View.OnClickListener allInClickListener;
    // Inverse Binding Event Handlers
    public InverseBindingListener amountEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.getAmountInput()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(amountEditText);
            // Reads the current view model at edit time. If the view model or its amount LiveData
            // is null, the typed text is dropped rather than stored.
            MerchantWithdrawViewModel viewModel = ActivityMerchantWithdrawActivityBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<CharSequence> viewModelAmountInput = viewModel.getAmountInput();
                if (viewModelAmountInput != null) {
                    // setValue needs the main thread, where text watchers run. It re-notifies slot
                    // 3, which sets 0x8 and rebinds amountEditText.
                    viewModelAmountInput.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * Id 1 sets the handler and id 2 the view model. Any other id returns false, and a value of
     * the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setHandler((OrderEventListener) variable);
        }
        else if (2 == variableId) {
            setViewModel((MerchantWithdrawViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x100 lies outside every mask in executeBindings, so no view changes. Each click reads
     * this.handler when it happens.
     */
    public void setHandler(@Nullable OrderEventListener Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x200 is in every mask except the listener block, so a new view model re-reads all eight
     * sources and getEmptyText and re-points every slot. With null, texts clear and the booleans
     * read false. Their negations then select allInButton and make cancelButton visible, and the
     * icon gets 0.
     */
    public void setViewModel(@Nullable MerchantWithdrawViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots as registered in executeBindings: 0 isAlipay, 1 getAmountHint, 2
        // getAccountLabel, 3 getAmountInput, 4 getHasAmount, 5 getIconRes, 6 getAvailableText, 7
        // getBindState. Each cast must match its slot's type.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWithdrawAllowed((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelAmount((MutableLiveData<CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelBalance((LiveData<SpannableStringBuilder>) object, fieldId);
            case 3 :
                return onChangeViewModelInput((MutableLiveData<CharSequence>) object, fieldId);
            case 4 :
                return onChangeViewModelCancelEnabled((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelMinAmount((LiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelTitle((MutableLiveData<CharSequence>) object, fieldId);
            case 7 :
                return onChangeViewModelSubmitEnabled((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelWithdrawAllowed(MutableLiveData<Boolean> ViewModelWithdrawAllowed, int fieldId) {
        // LiveData observers report with fieldId 0. Each handler's bit follows its slot number,
        // from 0x1 for slot 0 to 0x80 for slot 7, and true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelAmount(MutableLiveData<CharSequence> ViewModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelBalance(LiveData<SpannableStringBuilder> ViewModelBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelInput(MutableLiveData<CharSequence> ViewModelInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelCancelEnabled(LiveData<Boolean> ViewModelCancelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelMinAmount(LiveData<Integer> ViewModelMinAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(MutableLiveData<CharSequence> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelSubmitEnabled(LiveData<Boolean> ViewModelSubmitEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, as every setter does. Changes that arrive
        // during the pass set new bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MerchantWithdrawViewModel viewModel = this.viewModel;
        boolean viewModelSecondOptionSelected;
        boolean viewModelFirstOptionSelected;
        CharSequence viewModelAmountHintGetValue;
        SpannableStringBuilder viewModelBalanceTextGetValue;
        String viewModelAccountText;
        CharSequence viewModelAmountInputGetValue;
        boolean viewModelAccountVisible;
        int viewModelIconRes;
        CharSequence viewModelTitleTextGetValue;
        boolean viewModelAccountBound;
        boolean viewModelAccountUnbound;

        // 0x6ff covers the eight LiveData bits, the view model and the full refresh, so only a
        // handler change (0x100) skips every read.
        if ((dirtyFlags & 0x6ffL) != 0) {
            // Example: isAlipay turns true and sets 0x1; 0x1 & 0x601 is nonzero, so the second
            // option becomes true and the first false. Only the two option views are then updated,
            // because no other mask contains 0x1.
            if ((dirtyFlags & 0x601L) != 0) {
                LiveData<Boolean> viewModelSecondOptionSelectedData;
                if (viewModel != null) {
                    viewModelSecondOptionSelectedData = viewModel.isAlipay();
                } else {
                    viewModelSecondOptionSelectedData = null;
                }
                updateLiveDataRegistration(0, viewModelSecondOptionSelectedData);
                // safeUnbox turns a null value into false, so an unset isAlipay selects the first
                // option.
                viewModelSecondOptionSelected = ViewDataBinding.safeUnbox(viewModelSecondOptionSelectedData != null ? viewModelSecondOptionSelectedData.getValue() : null);
                viewModelFirstOptionSelected = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelSecondOptionSelected));
            } else {
                // Defaults in skipped branches never reach a view, because each apply step below
                // tests the same mask as its read.
                viewModelSecondOptionSelected = false;
                viewModelFirstOptionSelected = false;
            }
            if ((dirtyFlags & 0x602L) != 0) {
                LiveData<CharSequence> viewModelAmountHint;
                if (viewModel != null) {
                    viewModelAmountHint = viewModel.getAmountHint();
                } else {
                    viewModelAmountHint = null;
                }
                updateLiveDataRegistration(1, viewModelAmountHint);
                if (viewModelAmountHint != null) {
                    viewModelAmountHintGetValue = viewModelAmountHint.getValue();
                } else {
                    viewModelAmountHintGetValue = null;
                }
            } else {
                viewModelAmountHintGetValue = null;
            }
            if ((dirtyFlags & 0x604L) != 0) {
                LiveData<SpannableStringBuilder> viewModelBalanceText;
                if (viewModel != null) {
                    viewModelBalanceText = viewModel.getAccountLabel();
                } else {
                    viewModelBalanceText = null;
                }
                updateLiveDataRegistration(2, viewModelBalanceText);
                if (viewModelBalanceText != null) {
                    viewModelBalanceTextGetValue = viewModelBalanceText.getValue();
                } else {
                    viewModelBalanceTextGetValue = null;
                }
            } else {
                viewModelBalanceTextGetValue = null;
            }
            // getEmptyText is a plain getter, not observed, so the account text refreshes only on
            // a new view model or a full refresh (0x600).
            viewModelAccountText = (dirtyFlags & 0x600L) != 0 && viewModel != null ? viewModel.getEmptyText() : null;
            if ((dirtyFlags & 0x608L) != 0) {
                LiveData<CharSequence> viewModelAmountInput;
                if (viewModel != null) {
                    viewModelAmountInput = viewModel.getAmountInput();
                } else {
                    viewModelAmountInput = null;
                }
                // Slot 3 is also the target of the inverse listener, so a user edit comes back
                // here as bit 0x8.
                updateLiveDataRegistration(3, viewModelAmountInput);
                if (viewModelAmountInput != null) {
                    viewModelAmountInputGetValue = viewModelAmountInput.getValue();
                } else {
                    viewModelAmountInputGetValue = null;
                }
            } else {
                viewModelAmountInputGetValue = null;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                LiveData<Boolean> viewModelAccountVisibleData;
                if (viewModel != null) {
                    viewModelAccountVisibleData = viewModel.getHasAmount();
                } else {
                    viewModelAccountVisibleData = null;
                }
                updateLiveDataRegistration(4, viewModelAccountVisibleData);
                viewModelAccountVisible = ViewDataBinding.safeUnbox(viewModelAccountVisibleData != null ? viewModelAccountVisibleData.getValue() : null);
            } else {
                viewModelAccountVisible = false;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                LiveData<Integer> viewModelIconResData;
                if (viewModel != null) {
                    viewModelIconResData = viewModel.getIconRes();
                } else {
                    viewModelIconResData = null;
                }
                updateLiveDataRegistration(5, viewModelIconResData);
                // A null icon value unboxes to 0, which is passed on to setImageSrc as the
                // resource.
                viewModelIconRes = ViewDataBinding.safeUnbox(viewModelIconResData != null ? viewModelIconResData.getValue() : null);
            } else {
                viewModelIconRes = 0;
            }
            if ((dirtyFlags & 0x640L) != 0) {
                LiveData<CharSequence> viewModelTitleText;
                if (viewModel != null) {
                    viewModelTitleText = viewModel.getAvailableText();
                } else {
                    viewModelTitleText = null;
                }
                updateLiveDataRegistration(6, viewModelTitleText);
                if (viewModelTitleText != null) {
                    viewModelTitleTextGetValue = viewModelTitleText.getValue();
                } else {
                    viewModelTitleTextGetValue = null;
                }
            } else {
                viewModelTitleTextGetValue = null;
            }
            if ((dirtyFlags & 0x680L) != 0) {
                LiveData<Boolean> viewModelAccountBoundData;
                if (viewModel != null) {
                    viewModelAccountBoundData = viewModel.getBindState();
                } else {
                    viewModelAccountBoundData = null;
                }
                updateLiveDataRegistration(7, viewModelAccountBoundData);
                viewModelAccountBound = ViewDataBinding.safeUnbox(viewModelAccountBoundData != null ? viewModelAccountBoundData.getValue() : null);
                // cancelButton receives this negation and tipLayout the plain value, so the two
                // always get opposite visibility flags.
                viewModelAccountUnbound = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelAccountBound));
            } else {
                viewModelAccountBound = false;
                viewModelAccountUnbound = false;
            }
        } else {
            // Reached only when no bit besides 0x100 is set. Every apply mask below also misses
            // then, so none of these defaults is used.
            viewModelAccountBound = false;
            viewModelSecondOptionSelected = false;
            viewModelFirstOptionSelected = false;
            viewModelAmountHintGetValue = null;
            viewModelBalanceTextGetValue = null;
            viewModelAmountInputGetValue = null;
            viewModelAccountVisible = false;
            viewModelIconRes = 0;
            viewModelTitleTextGetValue = null;
            viewModelAccountText = null;
            viewModelAccountUnbound = false;
        }

        if ((dirtyFlags & 0x602L) != 0) {
            this.amountEditText.setHint(viewModelAmountHintGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // TextViewBindingAdapter.setText returns early when the text already matches, so
            // echoing the user's own edit back does not rewrite the field.
            TextViewBindingAdapter.setText(this.amountEditText, viewModelAmountInputGetValue);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // The watcher is installed after the first setText above, so the initial value is not
            // written back. Only the inverse listener is passed; the other watcher callbacks are
            // null.
            TextViewBindingAdapter.setTextWatcher(this.amountEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, amountEditTextandroidTextAttrChanged);
            // The listeners are final, so they are attached only once, on a full refresh.
            this.withdrawAllText.setOnClickListener(withdrawAllClickListener);
            this.submitButton.setOnClickListener(submitClickListener);
            this.hintText.setOnClickListener(hintClickListener);
            this.allInButton.setOnClickListener(allInClickListener);
            this.confirmButton.setOnClickListener(confirmClickListener);
            this.cancelButton.setOnClickListener(cancelClickListener);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindingAdapter.setText(this.balanceText, viewModelBalanceTextGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleTextGetValue);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            TextViewBindingAdapter.setText(this.accountText, viewModelAccountText);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            BindingAdapters.setVisible(this.accountText, viewModelAccountVisible);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            BindingAdapters.setSelected(this.allInButton, viewModelFirstOptionSelected);
            BindingAdapters.setSelected(this.confirmButton, viewModelSecondOptionSelected);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            BindingAdapters.setVisible(this.cancelButton, viewModelAccountUnbound);
            BindingAdapters.setVisible(this.tipLayout, viewModelAccountBound);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            BindingAdapters.setImageSrc(this.iconImage, viewModelIconRes);
        }
    }
    // Listeners
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source ids map as follows: 1 hintText to onEditAccount, 2 allInButton to selectWechat, 3
        // confirmButton to selectAlipay, 4 cancelButton to onSetAccount, 5 withdrawAllText to
        // fillBalance and 6 submitButton to onConfirm. Without a handler the tap does nothing.
        switch (sourceId) {
            case 1: {
                // Reads the field once into a local, so the null check and the call see the same
                // handler.
                OrderEventListener handler = this.handler;
                if (handler != null) {
                    handler.onEditAccount();
                }
                break;
            }
            case 2: {
                OrderEventListener handler = this.handler;
                if (handler != null) {
                    handler.selectWechat();
                }
                break;
            }
            case 3: {
                OrderEventListener handler = this.handler;
                if (handler != null) {
                    handler.selectAlipay();
                }
                break;
            }
            case 4: {
                OrderEventListener handler = this.handler;
                if (handler != null) {
                    handler.onSetAccount();
                }
                break;
            }
            case 5: {
                OrderEventListener handler = this.handler;
                if (handler != null) {
                    handler.fillBalance();
                }
                break;
            }
            case 6: {
                OrderEventListener handler = this.handler;
                if (handler != null) {
                    handler.onConfirm();
                }
                break;
            }
            default:
                break;
        }
    }

    public ActivityMerchantWithdrawActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Looks up 13 views. With sViewsWithIds null, only tagged views are found, filling indices
        // 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityMerchantWithdrawActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares eight local field slots, one per observed LiveData. Their numbers must match
        // the updateLiveDataRegistration calls and the onFieldChange cases.
        super(bindingComponent, root, 8
            , (AppCompatEditText) bindings[1]
            );
        // Clears the marker tag that mapBindings used to locate each view.
        this.amountEditText.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.balanceText = (AppCompatTextView) bindings[10];
        this.balanceText.setTag(null);
        this.withdrawAllText = (AppCompatTextView) bindings[11];
        this.withdrawAllText.setTag(null);
        this.submitButton = (AppCompatButton) bindings[12];
        this.submitButton.setTag(null);
        this.titleText = (AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        this.hintText = (AppCompatTextView) bindings[3];
        this.hintText.setTag(null);
        this.accountText = (AppCompatTextView) bindings[4];
        this.accountText.setTag(null);
        this.allInButton = (AppCompatTextView) bindings[5];
        this.allInButton.setTag(null);
        this.confirmButton = (AppCompatTextView) bindings[6];
        this.confirmButton.setTag(null);
        this.cancelButton = (AppCompatTextView) bindings[7];
        this.cancelButton.setTag(null);
        this.tipLayout = (LinearLayout) bindings[8];
        this.tipLayout.setTag(null);
        this.iconImage = (AppCompatImageView) bindings[9];
        this.iconImage.setTag(null);
        setRootTag(root);
        // listeners
        withdrawAllClickListener = new ClickListener(this, 5);
        confirmClickListener = new ClickListener(this, 3);
        hintClickListener = new ClickListener(this, 1);
        submitClickListener = new ClickListener(this, 6);
        cancelClickListener = new ClickListener(this, 4);
        allInClickListener = new ClickListener(this, 2);
        // Starts with the full-refresh bit so the first pass reads every source and attaches the
        // listeners and the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 alone matches every apply mask, so it can replace any pending bits.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, including 0x100 from setHandler, which updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
