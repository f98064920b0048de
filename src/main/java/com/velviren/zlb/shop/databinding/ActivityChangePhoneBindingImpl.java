/*
 * Binds the phone-change layout, made of a mobile field, a code field, a send-code text and a
 * submit button, to a ChangePhoneViewModel and a SaleChangeListener. The setters and the LiveData
 * change notices OR bits into mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits, re-reads only the matching LiveData and updates the views. Two inverse listeners
 * copy typed text into phoneInput and codeInput, and the two clicks go to the callback's onUpdate
 * and onChange. The bits are 0x1 sendEnabled, 0x2 phoneInput, 0x4 codeButtonText, 0x8
 * submitEnabled, 0x10 codeInput, 0x20 callback, 0x40 view model and 0x80 full refresh.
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
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.velviren.zlb.shop.business.mine.security.ChangePhoneViewModel;
import com.velviren.zlb.shop.common.viewModel.CodeViewModel;

import com.velviren.zlb.shop.generated.callback.ClickListener;
import app.merchant.goods.action.sale.SaleChangeListener;

/**
 * Implements ClickHandler so that both ClickListener objects share onClick and are told apart by
 * source id 1 or 2.
 */
public class ActivityChangePhoneBindingImpl extends ActivityChangePhoneBinding implements ClickListener.ClickHandler {

    /**
     * Both tables are null, so all five views come from the bindings array that mapBindings fills.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * These views are taken from slots 0 to 4 of the bindings array, in the order the constructor
     * casts them.
     */
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final AppCompatEditText mobileEdit;
    @NonNull
    public final AppCompatEditText passwordEdit;
    @NonNull
    public final AppCompatTextView sendCodeText;
    @NonNull
    public final AppCompatButton submitButton;
    /**
     * Source id 1, attached to sendCodeText in executeBindings.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Source id 2, attached to submitButton in executeBindings.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    /**
     * Runs when mobileEdit's text changes and stores it in viewModel.getPhoneInput(). It skips the
     * store when the view model or that LiveData is null. The store sets bit 0x2, and the rebind
     * writes the same text back into mobileEdit.
     */
    public InverseBindingListener mobileEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String mobileEditTextString = TextViewBindingAdapter.getTextString(mobileEdit);
            ChangePhoneViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                MutableLiveData<String> ChangePhoneViewModelPhoneInputGetValue = viewModel.getPhoneInput();
                boolean ChangePhoneViewModelPhoneInputGetValueJavaLangObjectNull = false;

                ChangePhoneViewModelPhoneInputGetValueJavaLangObjectNull = (ChangePhoneViewModelPhoneInputGetValue) != (null);
                if (ChangePhoneViewModelPhoneInputGetValueJavaLangObjectNull) {


                    ChangePhoneViewModelPhoneInputGetValue.setValue(mobileEditTextString);
                }
            }
        }
    };
    /**
     * The code field is named passwordEdit. Its text goes into getCodeInput() and comes back under
     * bit 0x10.
     */
    public InverseBindingListener passwordEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String passwordEditTextString = TextViewBindingAdapter.getTextString(passwordEdit);
            ChangePhoneViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                MutableLiveData<String> ChangePhoneViewModelCodeInputGetValue = viewModel.getCodeInput();
                boolean ChangePhoneViewModelCodeInputGetValueJavaLangObjectNull = false;

                ChangePhoneViewModelCodeInputGetValueJavaLangObjectNull = (ChangePhoneViewModelCodeInputGetValue) != (null);
                if (ChangePhoneViewModelCodeInputGetValueJavaLangObjectNull) {


                    ChangePhoneViewModelCodeInputGetValue.setValue(passwordEditTextString);
                }
            }
        }
    };
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x80. Every
     * access holds the lock on this.
     */
    public long mDirtyFlags = -1L;

    public ActivityChangePhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityChangePhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed LiveData slots, indexes 0 to 4. Each slot's dirty bit is 1
        // shifted left by its index; for example, slot 4 (codeInput) gives 0x10.
        super(bindingComponent, root, 5);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mobileEdit = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        mobileEdit.setTag(null);
        passwordEdit = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        passwordEdit.setTag(null);
        sendCodeText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        sendCodeText.setTag(null);
        submitButton = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // Requests a full refresh, so the first pass attaches the watchers and both click
        // listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x80 is in every mask of executeBindings.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1: callback, 2: viewModel
        if (1 == variableId) {
            setCallback((SaleChangeListener) variable);
        } else if (2 == variableId) {
            setViewModel((ChangePhoneViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x20 is excluded from every mask (0xdf leaves it out), so a new callback rewrites no
     * view; onClick reads mCallback at click time.
     */
    public void setCallback(@Nullable SaleChangeListener Callback) {
        this.mCallback = Callback;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 0x40 is in every LiveData mask, so the next pass re-reads and re-registers all five
     * LiveData fields of the new model, or releases them for null.
     */
    public void setViewModel(@Nullable ChangePhoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSendEnable((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelPhoneInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelEnableText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelSubmitEnable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelCodeInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * For fieldId 0 it sets the slot-0 bit and returns true to ask for a rebind. Any other fieldId
     * returns false.
     */
    public final boolean onChangeViewModelSendEnable(MediatorLiveData<Boolean> ViewModelSendEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The methods are not in slot order. This one serves slot 4 and sets 0x10.
     */
    public final boolean onChangeViewModelCodeInput(MutableLiveData<String> ViewModelCodeInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, the code-button text, sets 0x4.
     */
    public final boolean onChangeViewModelEnableText(MutableLiveData<String> ViewModelEnableText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, the phone input, sets 0x2.
     */
    public final boolean onChangeViewModelPhoneInput(MutableLiveData<String> ViewModelPhoneInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, submit enabled, sets 0x8.
     */
    public final boolean onChangeViewModelSubmitEnable(LiveData<Boolean> ViewModelSubmitEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The assignment means ChangePhoneViewModel is a CodeViewModel, and every getter used
        // below is called through that type.
        CodeViewModel viewModel1 = mViewModel;
        boolean viewModelSendEnableValueUnboxViewModelSendEnableValue = false;
        java.lang.String viewModelPhoneGetValue = null;
        java.lang.String viewModelCodeButtonTextValue = null;
        boolean viewModelSubmitEnableValueUnboxViewModelSubmitEnableValue = false;
        java.lang.String viewModelCodeGetValue = null;

        // 0xdf is every bit except the callback bit. For example, typing a phone number gives 0x2:
        // only 0x2 & 0xc2 is non-zero, so only phoneInput is re-read and only mobileEdit is
        // rewritten.
        if ((dirtyFlags & 0xdfL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                MediatorLiveData<Boolean> viewModelSendEnable = null;
                java.lang.Boolean viewModelSendEnableValue = null;
                if (viewModel1 != null) {
                    // read viewModel.sendEnable
                    viewModelSendEnable = viewModel1.getSendEnabled();
                }
                // Points slot 0 at the current send-enable LiveData, or at null when there is no
                // view model, which drops the earlier observation.
                updateLiveDataRegistration(0, viewModelSendEnable);
                if (viewModelSendEnable != null) {
                    // read viewModel.sendEnable.getValue()
                    viewModelSendEnableValue = viewModelSendEnable.getValue();
                }
                // read viewModel.sendEnable.getValue().booleanValue()
                viewModelSendEnableValueUnboxViewModelSendEnableValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSendEnableValue);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                MutableLiveData<String> viewModelPhone = null;
                if (viewModel1 != null) {
                    // read viewModel.phoneInput
                    viewModelPhone = viewModel1.getPhoneInput();
                }
                updateLiveDataRegistration(1, viewModelPhone);
                if (viewModelPhone != null) {
                    // read viewModel.phoneInput.getValue()
                    viewModelPhoneGetValue = viewModelPhone.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                // The button text is read from codeButtonText, held here under the same
                // name.
                MutableLiveData<String> viewModelCodeButtonText = null;
                if (viewModel1 != null) {
                    // read viewModel.codeButtonText
                    viewModelCodeButtonText = viewModel1.getCodeButtonText();
                }
                updateLiveDataRegistration(2, viewModelCodeButtonText);
                if (viewModelCodeButtonText != null) {
                    viewModelCodeButtonTextValue = viewModelCodeButtonText.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData<Boolean> viewModelSubmitEnable = null;
                java.lang.Boolean viewModelSubmitEnableValue = null;
                if (viewModel1 != null) {
                    // read viewModel.submitEnable
                    viewModelSubmitEnable = viewModel1.getSubmitEnabled();
                }
                updateLiveDataRegistration(3, viewModelSubmitEnable);
                if (viewModelSubmitEnable != null) {
                    // read viewModel.submitEnable.getValue()
                    viewModelSubmitEnableValue = viewModelSubmitEnable.getValue();
                }
                // read viewModel.submitEnable.getValue().booleanValue()
                viewModelSubmitEnableValueUnboxViewModelSubmitEnableValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSubmitEnableValue);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                MutableLiveData<String> viewModelCode = null;
                if (viewModel1 != null) {
                    // read viewModel.codeInput
                    viewModelCode = viewModel1.getCodeInput();
                }
                updateLiveDataRegistration(4, viewModelCode);
                if (viewModelCode != null) {
                    // read viewModel.codeInput.getValue()
                    viewModelCodeGetValue = viewModelCode.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileEdit, viewModelPhoneGetValue);
        }
        // Only invalidateAll sets 0x80, so the listeners are attached on a full refresh. The
        // inverse listeners read mViewModel when text changes, so they stay valid across
        // setViewModel.
        if ((dirtyFlags & 0x80L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mobileEdit, null, null, null, mobileEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, null, null, null, passwordEditandroidTextAttrChanged);
            this.sendCodeText.setOnClickListener(mCallback1);
            this.submitButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, viewModelCodeGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // safeUnbox gives false for a null value, so the send-code text is disabled until
            // sendEnabled holds true.
            this.sendCodeText.setEnabled(viewModelSendEnableValueUnboxViewModelSendEnableValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendCodeText, viewModelCodeButtonTextValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Likewise, the submit button stays disabled while submitEnabled is null or there is
            // no view model.
            this.submitButton.setEnabled(viewModelSubmitEnableValueUnboxViewModelSubmitEnableValue);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1:
                SaleChangeListener callback = mCallback;
                // callback != null
                boolean callbackJavaLangObjectNull = false;



                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.onUpdate();
                }
                break;
            case 2:
                SaleChangeListener callback1 = mCallback;
                // callback != null
                boolean callback1JavaLangObjectNull = false;



                callback1JavaLangObjectNull = (callback1) != (null);
                if (callback1JavaLangObjectNull) {


                    callback1.onChange();
                }
                break;
        }
    }
}
