/*
 * Binds the exchange-score layout to an ExchangeSoreViewModel and an ActionCallback. The edit text
 * shows and writes back the amount-input LiveData, and three text views show the available,
 * exchange-amount and rate texts. A click on one text view calls onRetry, and a click on the
 * button calls onConfirm. Each of the four LiveData has its own local field id and dirty bit, so a
 * change to one re-reads and re-sets only its own view. Setters and observers set bits and request
 * a rebind; executeBindings takes and clears them under the lock.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * 兑换积分
 */
public class ActivityExchangeScoreBindingImpl extends ActivityExchangeScoreBinding implements com.velviren.zlb.shop.generated.callback.ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText mboundView1;
    /**
     * mboundView2 to mboundView5 are, in order: the available text, a text view with only a click
     * listener, the exchange-amount text and the rate text.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView6;
    // click callbacks
    @Nullable
    public final android.view.View.OnClickListener mCallback16;
    /**
     * mCallback15 carries source id 1 and is set on mboundView3, which leads to onRetry.
     * mCallback16 carries id 2 and is set on the button, which leads to onConfirm.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback15;

    public ActivityExchangeScoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, cast below to the root layout, the edit text, four text views and the
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityExchangeScoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are four observable local fields, ids 0 to 3, one for each LiveData read in
        // executeBindings.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatButton) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.velviren.zlb.shop.generated.callback.ClickListener(this, 2);
        mCallback15 = new com.velviren.zlb.shop.generated.callback.ClickListener(this, 1);
        // The field initializers, mDirtyFlags all ones and scoreListener, have run by now, so this
        // leaves only bit 0x40, and the listener is ready for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // All bits are replaced by invalidate-all, which each of the masks 0x61, 0x62,
                // 0x64, 0x68 and 0x40 includes.
                mDirtyFlags = 0x40L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 1 is the ActionCallback and id 2 the view model. Other ids return false, and the
            // wrong type throws ClassCastException.
            if (1 == variableId) {
                setEventHandler((app.merchant.goods.action.ActionCallback) variable);
            }
            else if (2 == variableId) {
                setViewModel((com.velviren.zlb.shop.business.mine.ExchangeSoreViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setEventHandler(@Nullable app.merchant.goods.action.ActionCallback EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        // Bit 0x10 lies outside every mask, so no view changes; the click methods read
        // mEventHandler at click time.
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.velviren.zlb.shop.business.mine.ExchangeSoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in all four LiveData masks, so the next pass re-reads, re-registers and
            // re-sets all four views from the new model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids: 0 is the rate text, 1 the available text, 2 the amount input and 3 the
        // exchange amount. Each handler sets its own bit (0x1, 0x2, 0x4, 0x8), and unknown ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRemain((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelInput((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelRemain(androidx.lifecycle.LiveData<java.lang.String> ViewModelRemain, int fieldId) {
        // Only field id 0, which is reported for LiveData changes, marks the bit and returns true
        // so the binding schedules a rebind; the other three handlers follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPrice(androidx.lifecycle.LiveData<java.lang.String> ViewModelPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelInput(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSubtitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes during this pass set new
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelRemain = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPrice = null;
        java.lang.String viewModelPriceValue = null;
        java.lang.String viewModelRemainValue = null;
        com.velviren.zlb.shop.business.mine.ExchangeSoreViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelInput = null;
        java.lang.CharSequence viewModelInputValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitle = null;
        java.lang.String viewModelSubtitleValue = null;

        // 0x6f is the union of the four LiveData bits, the view model bit and invalidate-all; an
        // ActionCallback change alone (0x10) reads nothing.
        if ((dirtyFlags & 0x6fL) != 0) {


            // Example: a rate text change sets 0x1. Then 0x1 & 0x61 is 0x1, while 0x1 & 0x68, 0x64
            // and 0x62 are 0, so only getRateText is read and only mboundView5 is set.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.remain
                        viewModelRemain = viewModel.getRateText();
                    }
                    // This is null when there is no model, which drops the observer on any
                    // LiveData held under id 0 before.
                    updateLiveDataRegistration(0, viewModelRemain);


                    if (viewModelRemain != null) {
                        // read viewModel.remain.getValue()
                        viewModelRemainValue = viewModelRemain.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.price
                        viewModelPrice = viewModel.getExchangeAmountText();
                    }
                    // Registered under id 3, which onFieldChange maps to bit 0x8 and mask 0x68.
                    updateLiveDataRegistration(3, viewModelPrice);


                    if (viewModelPrice != null) {
                        // read viewModel.price.getValue()
                        viewModelPriceValue = viewModelPrice.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.input
                        viewModelInput = viewModel.getAmountInput();
                    }
                    // Id 2 maps to bit 0x4. This is also the LiveData that scoreListener writes
                    // into, so each edit comes back here on the next pass.
                    updateLiveDataRegistration(2, viewModelInput);


                    if (viewModelInput != null) {
                        // read viewModel.input.getValue()
                        viewModelInputValue = viewModelInput.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getAvailableText();
                    }
                    // Id 1 maps to bit 0x2 and mask 0x62.
                    updateLiveDataRegistration(1, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.getValue()
                        viewModelSubtitleValue = viewModelSubtitle.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // setText skips equal text, so the value echoed from scoreListener does not reset the
            // edit text while typing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelInputValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // This is attached only on invalidate-all, so partial passes do not add more watchers
            // or click listeners.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, scoreListener);
            this.mboundView3.setOnClickListener(mCallback15);
            this.mboundView6.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Each text view gets null when the model, its LiveData or the value is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSubtitleValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelPriceValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelRemainValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClickCoin(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;
        // eventHandler
        app.merchant.goods.action.ActionCallback eventHandler = mEventHandler;



        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {




            // Click on mboundView3 calls onRetry, and does nothing without a callback.
            eventHandler.onRetry();
        }
    }
    private void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;
        // eventHandler
        app.merchant.goods.action.ActionCallback eventHandler = mEventHandler;



        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {




            // Button click calls onConfirm, and does nothing without a callback.
            eventHandler.onConfirm();
        }
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // The ids match the ClickListener arguments: 2 is the button and 1 is mboundView3. Other
        // ids are ignored.
        switch(sourceId) {
            case 2: {
                _internalCallbackOnClick(sourceId , callbackArg_0);
                break;
            }
            case 1: {
                _internalCallbackOnClickCoin(sourceId , callbackArg_0);
                break;
            }
        }
    }
    // Listeners
    public androidx.databinding.InverseBindingListener scoreListener = new androidx.databinding.InverseBindingListener() {
        // Runs on edits to the edit text. It copies the text as a String into the amount-input
        // LiveData when the model and the LiveData are non-null. setValue must run on the main
        // thread, and the write returns as bit 0x4.
        @Override
        public void onChange() {
            // Inverse of viewModel.input.getValue()
            //         is viewModel.input.setValue((java.lang.CharSequence) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel.input != null
            boolean viewModelInputJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.input
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelInput = null;
            // viewModel
            com.velviren.zlb.shop.business.mine.ExchangeSoreViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInput = viewModel.getAmountInput();

                viewModelInputJavaLangObjectNull = (viewModelInput) != (null);
                if (viewModelInputJavaLangObjectNull) {




                    viewModelInput.setValue(((java.lang.CharSequence) (callbackArg0)));
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.remain
        flag 1 (0x2L): viewModel.subtitle
        flag 2 (0x4L): viewModel.input
        flag 3 (0x8L): viewModel.price
        flag 4 (0x10L): eventHandler
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
