/*
 * Binds the registration screen to a RegisterViewModel and a ConfirmActionCallback. Seven LiveData
 * values from the view model are observed in slots 0 to 6. Their changes, like the two setters,
 * only set bits in mDirtyFlags and request a rebind, and executeBindings later copies the affected
 * values into the views. Four edit fields also write user input back to the view model through
 * InverseBindingListener fields. Six click listeners share _internalCallbackOnClick, which picks a
 * handler method by source id. The bits are one per slot (0x1 to 0x40), 0x80 for the handler,
 * 0x100 for the view model and 0x200 for a full rebind.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.velviren.zlb.shop.business.login.RegisterViewModel;

import com.velviren.zlb.shop.generated.callback.internalcallbackonclick.ClickListener;
import app.dialog.confirm.ConfirmActionCallback;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final NestedScrollView mboundView0;
    @NonNull
    public final AppCompatEditText phoneEdit;
    @NonNull
    public final AppCompatTextView sendCodeText;
    @NonNull
    public final AppCompatTextView voiceCodeText;
    @NonNull
    public final AppCompatTextView agreeText;
    @NonNull
    public final AppCompatEditText passwordEdit;
    @NonNull
    public final LinearLayout layoutContainer;
    @NonNull
    public final AppCompatTextView tipText;
    @NonNull
    public final AppCompatEditText nameEdit;
    @NonNull
    public final AppCompatButton submitButton;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback2;

    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 12 slots, indices 0 to 11. bindings[9] and bindings[4] go to the base
        // class as agreementText and fillEdit.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 observer slots, one for each case of onFieldChange.
        super(bindingComponent, root, 7
            , (AppCompatTextView) bindings[9]
            , (AppCompatEditText) bindings[4]
            );
        // agreementText and fillEdit were already assigned by the base constructor, so their tags
        // can be cleared before the fields of this class are set.
        this.agreementText.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneEdit = (AppCompatEditText) bindings[1];
        this.phoneEdit.setTag(null);
        this.sendCodeText = (AppCompatTextView) bindings[10];
        this.sendCodeText.setTag(null);
        this.voiceCodeText = (AppCompatTextView) bindings[11];
        this.voiceCodeText.setTag(null);
        this.agreeText = (AppCompatTextView) bindings[2];
        this.agreeText.setTag(null);
        this.passwordEdit = (AppCompatEditText) bindings[3];
        this.passwordEdit.setTag(null);
        this.layoutContainer = (LinearLayout) bindings[5];
        this.layoutContainer.setTag(null);
        this.tipText = (AppCompatTextView) bindings[6];
        this.tipText.setTag(null);
        this.nameEdit = (AppCompatEditText) bindings[7];
        this.nameEdit.setTag(null);
        this.submitButton = (AppCompatButton) bindings[8];
        this.submitButton.setTag(null);
        this.fillEdit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickListener(this, 5);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        mCallback6 = new ClickListener(this, 6);
        mCallback4 = new ClickListener(this, 4);
        mCallback2 = new ClickListener(this, 2);
        // This replaces the all-ones initial value of mDirtyFlags with 0x200, so the first pass
        // wires every listener and reads all seven LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is in every mask of executeBindings, so this bit alone refreshes all views
                // and re-runs the one-time wiring.
                mDirtyFlags = 0x200L;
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
        // Only ids 2 and 1 are accepted. An unknown id returns false, and a value of the wrong
        // type fails the cast.
        if (2 == variableId) {
            setViewModel((RegisterViewModel) variable);
        }
        else if (1 == variableId) {
            setRegisterHandler((ConfirmActionCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RegisterViewModel ViewModel) {
        this.mRegisterViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is in every per-slot mask (0x301 to 0x340), so swapping the view model fetches
            // and re-registers all seven LiveData again.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setRegisterHandler(@Nullable ConfirmActionCallback RegisterHandler) {
        this.mRegisterHandler = RegisterHandler;
        synchronized(this) {
            // Mask 0x37f leaves out 0x80. The click callback reads mRegisterHandler when tapped,
            // so no view needs updating.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number, not the method name, fixes the data. Slot 0 is getSendEnabled, 1
        // getInviteCodeData, 2 getCodeInput, 3 getPhone, 4 getCodeButtonText, 5 getPasswordData
        // and 6 getCityAreaData. Only fieldId 0, a change of the value itself, sets a bit.
        switch (localFieldId) {
            case 0 :
                return onEnabledChange((MediatorLiveData) object, fieldId);
            case 1 :
                return onNameChange((MutableLiveData) object, fieldId);
            case 2 :
                return onPhoneChange((MutableLiveData) object, fieldId);
            case 3 :
                return onCodeChange((MutableLiveData) object, fieldId);
            case 4 :
                return onIdChange((MutableLiveData) object, fieldId);
            case 5 :
                return onRemarkChange((MutableLiveData) object, fieldId);
            case 6 :
                return onAgreeChange((MutableLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onEnabledChange(MediatorLiveData<Boolean> viewModelAgreeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 drives the enabled state of agreeText through mask 0x301.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onNameChange(MutableLiveData<CharSequence> viewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 refreshes nameEdit from getInviteCodeData.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPhoneChange(MutableLiveData<String> viewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 refreshes passwordEdit from getCodeInput.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCodeChange(MutableLiveData<String> viewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 refreshes phoneEdit from getPhone.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIdChange(MutableLiveData<String> viewModelAgreeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x10 refreshes the label of agreeText from getCodeButtonText.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRemarkChange(MutableLiveData<CharSequence> viewModelFillText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x20 refreshes fillEdit from getPasswordData.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAgreeChange(MutableLiveData<CharSequence> viewModelTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x40 refreshes tipText from getCityAreaData.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are swapped out under the lock, so a change during this pass sets new bits
            // and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RegisterViewModel viewModel = mRegisterViewModel;
        boolean viewModelAgreeEnabledGetValue = false;
        CharSequence viewModelNameGetValue = null;
        String viewModelPasswordGetValue = null;
        String viewModelPhoneGetValue = null;
        String viewModelAgreeTextGetValue = null;
        CharSequence viewModelFillTextGetValue = null;
        CharSequence viewModelTipGetValue = null;

        // 0x37f is every bit except 0x80. Example: typing into phoneEdit changes slot 3 and sets
        // bit 0x8, so only the 0x308 block reads getPhone and only phoneEdit is set again.
        if ((dirtyFlags & 0x37fL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                LiveData<Boolean> viewModelAgreeEnabled = null;
                if (viewModel != null) {
                    viewModelAgreeEnabled = viewModel.getSendEnabled();
                }
                // A null LiveData unregisters whatever slot 0 observed before, so clearing the
                // view model stops further updates.
                updateLiveDataRegistration(0, viewModelAgreeEnabled);
                // A null view model, LiveData or value unboxes to false, which leaves agreeText
                // disabled.
                viewModelAgreeEnabledGetValue = ViewDataBinding.safeUnbox(viewModelAgreeEnabled != null ? viewModelAgreeEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x302L) != 0) {
                LiveData<CharSequence> viewModelName = null;
                if (viewModel != null) {
                    viewModelName = viewModel.getInviteCodeData();
                }
                updateLiveDataRegistration(1, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGetValue = viewModelName.getValue();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                LiveData<String> viewModelPassword = null;
                if (viewModel != null) {
                    viewModelPassword = viewModel.getCodeInput();
                }
                updateLiveDataRegistration(2, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                LiveData<String> viewModelPhone = null;
                if (viewModel != null) {
                    viewModelPhone = viewModel.getPhone();
                }
                updateLiveDataRegistration(3, viewModelPhone);
                if (viewModelPhone != null) {
                    viewModelPhoneGetValue = viewModelPhone.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                LiveData<String> viewModelAgreeText = null;
                if (viewModel != null) {
                    viewModelAgreeText = viewModel.getCodeButtonText();
                }
                updateLiveDataRegistration(4, viewModelAgreeText);
                if (viewModelAgreeText != null) {
                    viewModelAgreeTextGetValue = viewModelAgreeText.getValue();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                LiveData<CharSequence> viewModelFillText = null;
                if (viewModel != null) {
                    viewModelFillText = viewModel.getPasswordData();
                }
                updateLiveDataRegistration(5, viewModelFillText);
                if (viewModelFillText != null) {
                    viewModelFillTextGetValue = viewModelFillText.getValue();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                LiveData<CharSequence> viewModelTip = null;
                if (viewModel != null) {
                    viewModelTip = viewModel.getCityAreaData();
                }
                updateLiveDataRegistration(6, viewModelTip);
                if (viewModelTip != null) {
                    viewModelTipGetValue = viewModelTip.getValue();
                }
            }
        }
        // Listeners and text watchers are attached only on the full-rebind bit. tipText gets no
        // watcher, so its binding is one-way.
        if ((dirtyFlags & 0x200L) != 0) {
            this.agreementText.setOnClickListener(mCallback4);
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneEditandroidTextAttrChanged);
            this.sendCodeText.setOnClickListener(mCallback5);
            this.voiceCodeText.setOnClickListener(mCallback6);
            this.agreeText.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordEditandroidTextAttrChanged);
            this.layoutContainer.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameEditandroidTextAttrChanged);
            this.submitButton.setOnClickListener(mCallback3);
            TextViewBindingAdapter.setTextWatcher(this.fillEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, fillEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // agreeText takes its enabled state from slot 0 and its text from slot 4 under
            // separate bits, so either can update alone.
            this.agreeText.setEnabled(viewModelAgreeEnabledGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.agreeText, viewModelAgreeTextGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.passwordEdit, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.tipText, viewModelTipGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.nameEdit, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.fillEdit, viewModelFillTextGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // A tap before setRegisterHandler is called, or after it is given null, is ignored for all
        // six sources.
        ConfirmActionCallback registerHandler = mRegisterHandler;
        boolean registerHandlerJavaLangObjectNull = false;

        registerHandlerJavaLangObjectNull = (registerHandler) != (null);
        if (registerHandlerJavaLangObjectNull) {

            // Source ids come from the ClickListener constructors. An id outside 1 to 6 falls
            // through with no call.
            switch(sourceId) {
                case 1: {

                        registerHandler.onSendCode();

                    break;
                }
                case 2: {

                        registerHandler.onSkip();

                    break;
                }
                case 3: {

                        registerHandler.onConfirm();

                    break;
                }
                case 4: {

                        registerHandler.goToLogin();

                    break;
                }
                case 5: {

                        registerHandler.showNotOpenFeature();

                    break;
                }
                case 6: {

                        registerHandler.showNotOpen();

                    break;
                }
            }
        }
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener phoneEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the text of phoneEdit back into viewModel.getPhone()
            String callbackArg0 = TextViewBindingAdapter.getTextString(phoneEdit);
            // The view model is read at change time, so text typed while none is set is not
            // stored.
            RegisterViewModel viewModel = mRegisterViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelPhone = viewModel.getPhone();
                if (viewModelPhone != null) {
                    // This write fires slot 3, sets 0x8 and rebinds phoneEdit. setText skips
                    // unchanged text, so the round trip ends there.
                    viewModelPhone.setValue(callbackArg0);
                }
            }
        }
    };
    public InverseBindingListener passwordEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the text of passwordEdit back into viewModel.getCodeInput()
            String callbackArg0 = TextViewBindingAdapter.getTextString(passwordEdit);
            RegisterViewModel viewModel = mRegisterViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelPassword = viewModel.getCodeInput();
                if (viewModelPassword != null) {
                    // This takes the same round trip through slot 2 and bit 0x4, ending at setText
                    // on passwordEdit.
                    viewModelPassword.setValue(callbackArg0);
                }
            }
        }
    };
    public InverseBindingListener nameEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the text of nameEdit back into viewModel.getInviteCodeData()
            String callbackArg0 = TextViewBindingAdapter.getTextString(nameEdit);
            RegisterViewModel viewModel = mRegisterViewModel;
            if (viewModel != null) {
                MutableLiveData<CharSequence> viewModelName = viewModel.getInviteCodeData();
                if (viewModelName != null) {
                    // This takes the same round trip through slot 1 and bit 0x2, ending at setText
                    // on nameEdit.
                    viewModelName.setValue(callbackArg0);
                }
            }
        }
    };
    public InverseBindingListener fillEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the text of fillEdit back into viewModel.getPasswordData()
            String callbackArg0 = TextViewBindingAdapter.getTextString(fillEdit);
            RegisterViewModel viewModel = mRegisterViewModel;
            if (viewModel != null) {
                MutableLiveData<CharSequence> viewModelFillText = viewModel.getPasswordData();
                if (viewModelFillText != null) {
                    // This takes the same round trip through slot 5 and bit 0x20, ending at
                    // setText on fillEdit.
                    viewModelFillText.setValue(callbackArg0);
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
