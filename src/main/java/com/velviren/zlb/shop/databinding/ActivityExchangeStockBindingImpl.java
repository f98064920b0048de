/*
 * Keeps an exchange-stock screen in step with ExchangeStockViewModel. Five LiveData values fill an
 * edit field's text and hint and three text views. Typing in the edit field flows back into the
 * amountInput LiveData. Setters and LiveData change notices only OR bits into mDirtyFlags and
 * request a rebind; executeBindings later takes and clears those bits under the lock and touches
 * only the views whose bits are set. Two click listeners route taps on a text view and on the
 * button to the ActionObserver's onUpdate and onConfirm.
 */
package com.velviren.zlb.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velviren.zlb.shop.business.mine.ExchangeStockViewModel;

import com.velviren.zlb.shop.generated.callback.ClickListener;
import app.merchant.goods.action.ActionObserver;

/**
 * Implementing ClickHandler lets each ClickListener created in the constructor call back into
 * onClick with its own index, so one method serves both clickable views.
 */
public class ActivityExchangeStockBindingImpl extends ActivityExchangeStockBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final AppCompatEditText mboundView1;
    @NonNull
    public final AppCompatTextView mboundView2;
    /**
     * Built with index 2 and attached to mboundView6 during the full bind, so taps on that button
     * reach the onConfirm branch of onClick.
     */
    @Nullable
    public final View.OnClickListener mCallback42;
    @NonNull
    public final AppCompatTextView mboundView3;
    @NonNull
    public final AppCompatTextView mboundView4;
    @NonNull
    public final AppCompatTextView mboundView5;
    @NonNull
    public final AppCompatButton mboundView6;
    /**
     * Built with index 1 and attached to mboundView3 during the full bind, so taps on that text
     * view reach the onUpdate branch of onClick.
     */
    @Nullable
    public final View.OnClickListener mCallback43;
    // Writes the edited text back into viewModel.amountInput
    public InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a string, then stores it only when both the
            // ViewModel and its amountInput LiveData are non-null; otherwise the typed text is
            // dropped. Setting the value fires onChangeViewModelAmountInput, which sets bit 0x8
            // and leads to a rebind that writes the same text back. The library's setText adapter
            // leaves the view alone when the text is unchanged, so this does not loop.
            CharSequence callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // viewModel.amountInput
            MutableLiveData<CharSequence> viewModelAmountInput = null;
            // viewModel
            ExchangeStockViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.amountInput != null
            boolean viewModelAmountInputJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelAmountInput = viewModel.getAmountInput();

                viewModelAmountInputJavaLangObjectNull = (viewModelAmountInput) != (null);
                if (viewModelAmountInputJavaLangObjectNull) {

                    viewModelAmountInput.setValue((CharSequence) callbackArg_0);
                }
            }
        }
    };
    /**
     * The starting value is replaced in the constructor by invalidateAll, which sets exactly the
     * full-rebind bit 0x80.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ActivityExchangeStockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills seven slots, indexes 0 to 6, from the layout's tagged views. With
        // sViewsWithIds null, no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityExchangeStockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed LiveData slots, and it must match the localFieldIds 0 to
        // 4 used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AppCompatButton) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new ClickListener(this, 2);
        mCallback43 = new ClickListener(this, 1);
        // Runs after the views and listeners are assigned, so the first executeBindings sees bit
        // 0x80, reads every LiveData and attaches the text watcher and both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing is enough, because 0x80 is inside every mask that
            // executeBindings tests.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No layouts are included, so pending work depends only on this binding's own flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 maps to the callback and id 2 to the ViewModel. Any other id returns
        // false, so the caller knows the value was not taken.
        if (1 == variableId) {
            setCallback((ActionObserver) variable);
        }
        else if (2 == variableId) {
            setViewModel((ExchangeStockViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable ActionObserver Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x20 is outside every mask in executeBindings, so the rebind changes no view.
            // onClick reads mCallback at the moment of the tap, so a new callback takes effect
            // without rebinding.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable ExchangeStockViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every read mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0), so a new ViewModel
            // re-reads and re-registers all five LiveData. With null, every value becomes null,
            // the views are cleared and the old observers are unregistered.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration, so each case marks
        // the dirty bit of one LiveData. An unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRateText((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelMultipleHint((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelAvailableText((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelAmountInput((MutableLiveData<CharSequence>) object, fieldId);
            case 4 :
                return onChangeViewModelAmountHint((LiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelRateText(LiveData<String> ViewModelRateText, int fieldId) {
        // fieldId 0 means the LiveData value as a whole changed. Returning true tells the base
        // class to schedule a rebind for the 0x1 bit just set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMultipleHint(LiveData<String> ViewModelMultipleHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAvailableText(LiveData<String> ViewModelAvailableText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAmountInput(MutableLiveData<CharSequence> ViewModelAmountInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAmountHint(LiveData<String> ViewModelAmountHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives while views
            // are being bound sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<CharSequence> viewModelAmountInput = null;
        ExchangeStockViewModel viewModel = mViewModel;
        LiveData<String> viewModelAvailableText = null;
        CharSequence viewModelAmountInputGetValue = null;
        LiveData<String> viewModelRateText = null;
        LiveData<String> viewModelMultipleHint = null;
        String viewModelMultipleHintGetValue = null;
        LiveData<String> viewModelAmountHint = null;
        String viewModelAvailableTextGetValue = null;
        String viewModelRateTextGetValue = null;
        String viewModelAmountHintGetValue = null;

        // 0xdf holds every bit except 0x20, so a pass triggered only by a callback change skips
        // all LiveData reads.
        if ((dirtyFlags & 0xdfL) != 0) {

            // For example, when only rateText changes, the flags are 0x1. 0x1 & 0xc1 is nonzero,
            // while 0xc2, 0xc4, 0xc8 and 0xd0 each give 0. So only rateText is re-read, and only
            // mboundView5 is updated at the end.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rateText
                        viewModelRateText = viewModel.getRateText();
                    }
                    // The registration is updated even when the LiveData is null, so the observer
                    // on a previous ViewModel's LiveData is dropped instead of keeping stale
                    // updates coming.
                    updateLiveDataRegistration(0, viewModelRateText);

                    if (viewModelRateText != null) {
                        // read viewModel.rateText.getValue()
                        viewModelRateTextGetValue = viewModelRateText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.multipleHint
                        viewModelMultipleHint = viewModel.getMultipleHint();
                    }
                    updateLiveDataRegistration(1, viewModelMultipleHint);

                    if (viewModelMultipleHint != null) {
                        // read viewModel.multipleHint.getValue()
                        viewModelMultipleHintGetValue = viewModelMultipleHint.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.availableText
                        viewModelAvailableText = viewModel.getAvailableText();
                    }
                    updateLiveDataRegistration(2, viewModelAvailableText);

                    if (viewModelAvailableText != null) {
                        // read viewModel.availableText.getValue()
                        viewModelAvailableTextGetValue = viewModelAvailableText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amountInput
                        viewModelAmountInput = viewModel.getAmountInput();
                    }
                    updateLiveDataRegistration(3, viewModelAmountInput);

                    if (viewModelAmountInput != null) {
                        // read viewModel.amountInput.getValue()
                        viewModelAmountInputGetValue = viewModelAmountInput.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amountHint
                        viewModelAmountHint = viewModel.getAmountHint();
                    }
                    updateLiveDataRegistration(4, viewModelAmountHint);

                    if (viewModelAmountHint != null) {
                        // read viewModel.amountHint.getValue()
                        viewModelAmountHintGetValue = viewModelAmountHint.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // A null value clears the hint, which happens whenever the ViewModel or its
            // multipleHint is null.
            this.mboundView1.setHint(viewModelMultipleHintGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelAmountInputGetValue);
        }
        // Only a full invalidation attaches the text watcher and the click listeners, so they are
        // installed once and are not replaced on each value change.
        if ((dirtyFlags & 0x80L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback43);
            this.mboundView6.setOnClickListener(mCallback42);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelAvailableTextGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, viewModelAmountHintGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, viewModelRateTextGetValue);
        }
    }

    @Override
    public final void onClick(int __internalMethodIndex, View callbackArg_0) {
        // Index 1 comes from mboundView3 and calls onUpdate; index 2 comes from mboundView6 and
        // calls onConfirm. A tap while no callback is set is ignored.
        switch(__internalMethodIndex) {
            case 1: {
                // callback
                ActionObserver callback = mCallback;
                // callback == null
                boolean callbackJavaLangObjectNull;
                callbackJavaLangObjectNull = (callback) == (null);
                if (!callbackJavaLangObjectNull) {

                    callback.onUpdate();
                }
                break;
            }
            case 2: {
                // callback
                ActionObserver callback = mCallback;
                // callback == null
                boolean callbackJavaLangObjectNull;
                callbackJavaLangObjectNull = (callback) == (null);
                if (!callbackJavaLangObjectNull) {

                    callback.onConfirm();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.rateText
        flag 1 (0x2L): viewModel.multipleHint
        flag 2 (0x4L): viewModel.availableText
        flag 3 (0x8L): viewModel.amountInput
        flag 4 (0x10L): viewModel.amountHint
        flag 5 (0x20L): callback
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): all bindings
    flag mapping end*/
}
