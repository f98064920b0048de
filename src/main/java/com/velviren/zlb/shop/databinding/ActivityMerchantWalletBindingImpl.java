/*
 * Binds the merchant wallet screen. Two LiveData text sources from MerchantWalletViewModel fill
 * two text views, and three clickable views forward taps to an OrderPriceCallback presenter.
 * Setters and LiveData observers only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views whose inputs are marked. The bits are 0x1 balance text, 0x2 account text, 0x4 presenter,
 * 0x8 view model and 0x10 full refresh.
 */
package com.velviren.zlb.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ralbefen.mall.R;
import com.velviren.zlb.shop.business.merchant.MerchantWalletViewModel;

import com.velviren.zlb.shop.generated.callback.internalcallbackonclick.ClickListener;
import app.order.detail.OrderPriceCallback;

/**
 * Serves as the ClickHandler for its own ClickListener instances, which pass back a source id that
 * _internalCallbackOnClick maps to a presenter method.
 */
public class ActivityMerchantWalletBindingImpl extends ActivityMerchantWalletBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Lists views that have ids but no bindings, so mapBindings stores them at indices 6 and 7
        // of the bindings array, after the tagged views at 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.available, 6);
        sViewsWithIds.put(R.id.available_title, 7);
    }
    // views
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final LinearLayout firstActionLayout;
    @NonNull
    public final LinearLayout secondActionLayout;
    // listeners
    @Nullable
    public final View.OnClickListener secondActionClickListener;
    @Nullable
    public final View.OnClickListener recordClickListener;
    @Nullable
    public final View.OnClickListener firstActionClickListener;

    /**
     * Routes a variable id to its typed setter: 1 is the presenter and 2 the view model. Any other
     * id returns false so the caller knows it was not taken, and a value of the wrong type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setPresenter((OrderPriceCallback) variable);
        }
        else if (2 == variableId) {
            setViewModel((MerchantWalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4 and requests a rebind, but no mask in executeBindings includes 0x4, so no view
     * changes. Clicks read mPresenter at the moment they happen.
     */
    public void setPresenter(@Nullable OrderPriceCallback Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in both text masks, so a new view model re-registers both LiveData sources and
     * rewrites both texts. A null view model clears both texts and drops both observers.
     */
    public void setViewModel(@Nullable MerchantWalletViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is getBalanceText() and 1
        // is getAccountText(). The casts must match those types.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAvailable((MutableLiveData<CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelWithdrawable((MutableLiveData<CharSequence>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelAvailable(MutableLiveData<CharSequence> ViewModelAvailable, int fieldId) {
        // LiveData observers report changes with fieldId 0, so only that id sets the bit.
        // Returning true tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelWithdrawable(MutableLiveData<CharSequence> ViewModelWithdrawable, int fieldId) {
        // Uses the same rule as the balance handler, here for bit 0x2 and the withdrawable text.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A change that arrives while views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MerchantWalletViewModel viewModel = mViewModel;
        CharSequence viewModelAvailableGetValue = null;
        CharSequence viewModelWithdrawableGetValue = null;

        // 0x1b is the union of the two text masks below, so this block is skipped when only the
        // presenter bit 0x4 is set.
        if ((dirtyFlags & 0x1bL) != 0) {
            // 0x19 means balance LiveData, view model or full refresh. Example: a new balance
            // value sets 0x1; 0x1 & 0x19 is nonzero but 0x1 & 0x1a is zero, so only availableText
            // is rewritten.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<CharSequence> viewModelAvailable;
                if (viewModel != null) {
                    viewModelAvailable = viewModel.getBalanceText();
                } else {
                    viewModelAvailable = null;
                }
                // Moves slot 0's observer to the current LiveData, or removes it when the source
                // is null, so later value changes come back through onFieldChange.
                updateLiveDataRegistration(0, viewModelAvailable);
                if (viewModelAvailable != null) {
                    viewModelAvailableGetValue = viewModelAvailable.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<CharSequence> viewModelWithdrawable;
                if (viewModel != null) {
                    viewModelWithdrawable = viewModel.getAccountText();
                } else {
                    viewModelWithdrawable = null;
                }
                updateLiveDataRegistration(1, viewModelWithdrawable);
                if (viewModelWithdrawable != null) {
                    viewModelWithdrawableGetValue = viewModelWithdrawable.getValue();
                }
            }
        }

        // Uses the same mask as the read above, so the null default reaches the view only when the
        // source was actually read, as with a null view model.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.availableText, viewModelAvailableGetValue);
        }
        // Only a full refresh attaches the listeners. They are final and never change, so later
        // passes skip this step.
        if ((dirtyFlags & 0x10L) != 0) {
            this.recordButton.setOnClickListener(recordClickListener);
            this.firstActionLayout.setOnClickListener(firstActionClickListener);
            this.secondActionLayout.setOnClickListener(secondActionClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.withdrawableText, viewModelWithdrawableGetValue);
        }
    }
    // Listeners
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source ids map as follows: 1 from recordButton calls onWithdrawRecord, 2 from
        // firstActionLayout calls onWithdraw, and 3 from secondActionLayout calls onWalletRecord.
        // With no presenter set, the tap is ignored.
        switch (sourceId) {
            case 1: {
                // Reads the field once into a local, so the null check and the call see the same
                // presenter.
                OrderPriceCallback presenter = mPresenter;
                if (presenter != null) {
                    presenter.onWithdrawRecord();
                }
                break;
            }
            case 2: {
                OrderPriceCallback presenter = mPresenter;
                if (presenter != null) {
                    presenter.onWithdraw();
                }
                break;
            }
            case 3: {
                OrderPriceCallback presenter = mPresenter;
                if (presenter != null) {
                    presenter.onWalletRecord();
                }
                break;
            }
            default:
                break;
        }
    }

    public ActivityMerchantWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the 8 views of the inflated layout, the tagged ones plus the two in sViewsWithIds,
        // and hands the array to the main constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityMerchantWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares two local field slots, one per observed LiveData. Indices 1 to 3 go to the
        // superclass here, and 0, 4 and 5 are the layouts assigned below.
        super(bindingComponent, root, 2
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        // Clears the marker tag that mapBindings used to locate each view.
        this.availableText.setTag(null);
        this.recordButton.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.firstActionLayout = (LinearLayout) bindings[4];
        this.firstActionLayout.setTag(null);
        this.secondActionLayout = (LinearLayout) bindings[5];
        this.secondActionLayout.setTag(null);
        this.withdrawableText.setTag(null);
        setRootTag(root);
        // listeners
        secondActionClickListener = new ClickListener(this, 3);
        recordClickListener = new ClickListener(this, 1);
        firstActionClickListener = new ClickListener(this, 2);
        // Sets the full-refresh bit so the first executeBindings pass reads both texts and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone matches every mask in executeBindings, so
                // any earlier pending bits are covered.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, including 0x4 from setPresenter, even though that bit updates no
        // view.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
