/*
 * Binds the login layout to a view model and an action handler. Setters and LiveData callbacks
 * raise bits in mDirtyFlags and ask for a rebind, and executeBindings later reads those bits once
 * and re-reads only the LiveData whose bits are set, or all of them when the view-model or
 * full-refresh bit is set. It then pushes the values into the two edit texts, loginButton and
 * subtitleText. Typed text flows back through phoneInputListener and codeInputListener into the
 * view model's MutableLiveData. Clicks on seven views arrive through ClickListener instances
 * tagged 1 to 7, and handleClick routes each one to the current ActionCallback.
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

import com.ralbefen.mall.R;
import com.velviren.zlb.shop.business.login.LoginViewModel;
import com.velviren.zlb.shop.common.viewModel.CodeViewModel;

import com.velviren.zlb.shop.generated.callback.handleclick.ClickListener;
import app.dialog.confirm.ActionCallback;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tv_current_phone_uid carries no binding tag, so mapBindings places it by id into slot 10
        // of the bindings array, and the constructor passes that slot to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_current_phone_uid, 10);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatEditText phoneEdit;
    @NonNull
    public final AppCompatEditText codeEdit;
    @NonNull
    public final AppCompatTextView agreementText;
    @NonNull
    public final AppCompatButton loginButton;
    @NonNull
    public final AppCompatTextView forgetPasswordText;
    @NonNull
    public final AppCompatTextView registerText;
    @NonNull
    public final AppCompatTextView sendCodeText;
    // listeners
    @Nullable
    public final View.OnClickListener onRegisterClickListener;
    @Nullable
    public final View.OnClickListener onCodeClickListener;
    @Nullable
    public final View.OnClickListener onLoginClickListener;
    @Nullable
    public final View.OnClickListener onForgetClickListener;
    @Nullable
    public final View.OnClickListener onAgreementClickListener;
    @Nullable
    public final View.OnClickListener onBackClickListener;
    @Nullable
    public final View.OnClickListener onSubmitClickListener;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an 11-slot array: the tagged views land in
        // slots 0 to 9 and the id-mapped view in slot 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed LiveData slots, matching registration ids 0 to 4 in
        // executeBindings.
        super(bindingComponent, root, 5
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[3]
            );
        this.phoneEdit = (AppCompatEditText) bindings[1];
        // Each view's tag is cleared once it has been mapped, so the view no longer carries the
        // layout's binding marker.
        this.phoneEdit.setTag(null);
        this.codeEdit = (AppCompatEditText) bindings[2];
        this.codeEdit.setTag(null);
        this.agreementText = (AppCompatTextView) bindings[4];
        this.agreementText.setTag(null);
        this.loginButton = (AppCompatButton) bindings[5];
        this.loginButton.setTag(null);
        this.forgetPasswordText = (AppCompatTextView) bindings[7];
        this.forgetPasswordText.setTag(null);
        this.registerText = (AppCompatTextView) bindings[8];
        this.registerText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sendCodeText = (AppCompatTextView) bindings[9];
        this.sendCodeText.setTag(null);
        this.accountInput.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        onRegisterClickListener = new ClickListener(this, 7);
        onCodeClickListener = new ClickListener(this, 5);
        onLoginClickListener = new ClickListener(this, 3);
        onForgetClickListener = new ClickListener(this, 6);
        onAgreementClickListener = new ClickListener(this, 4);
        onBackClickListener = new ClickListener(this, 2);
        onSubmitClickListener = new ClickListener(this, 1);
        // Field initializers have already run by this point, so this call drops mDirtyFlags from
        // all-ones to 0x80 before any binding pass.
        invalidateAll();
    }

    /**
     * Bit layout of mDirtyFlags: 0x1 to 0x10 are LiveData slots 0 to 4, 0x20 is the handler, 0x40
     * the view model and 0x80 a full refresh. Plain assignment is enough because every mask tested
     * in executeBindings contains 0x80, so this bit alone forces every branch.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that the setters and field callbacks use, so a
        // bit set on another thread is seen here.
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
        if (1 == variableId) {
            setHandler((ActionCallback) variable);
        }
        else if (2 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No mask in executeBindings includes 0x20 (0x20 & 0xdf is 0), so a handler change alone
     * rebinds nothing. The new handler is simply read at the next click.
     */
    public void setHandler(@Nullable ActionCallback Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is in every LiveData mask, so a new model re-reads and re-registers all five
     * LiveData, moving the observers off the old model's objects.
     */
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.loginViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((MediatorLiveData<Boolean>) object, fieldId);
            case 1 :
                return onEnabledChanged((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onCodeTextChanged((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onPhoneChanged((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onPasswordChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is registered to sendEnabled, so this sets 0x1 and the next pass refreshes
     * subtitleText's enabled state.
     */
    public final boolean onLoadingChanged(MediatorLiveData<Boolean> LoginViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is registered to submitEnabled, and bit 0x2 refreshes loginButton's enabled state.
     */
    public final boolean onEnabledChanged(LiveData<Boolean> LoginViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is registered to codeInput, and bit 0x4 refreshes codeEdit's text.
     */
    public final boolean onCodeTextChanged(MutableLiveData<String> LoginViewModelCodeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is registered to phoneInput, and bit 0x8 refreshes phoneEdit's text.
     */
    public final boolean onPhoneChanged(MutableLiveData<String> LoginViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is registered to codeButtonText, and bit 0x10 refreshes subtitleText's text.
     */
    public final boolean onPasswordChanged(MutableLiveData<String> LoginViewModelPassword, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that lands while views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String loginViewModelCodeInputGetValue = null;
        LiveData<String> loginViewModelCodeButtonText = null;
        String loginViewModelCodeButtonTextGetValue = null;
        CodeViewModel viewModel = loginViewModel;
        boolean loginViewModelSendEnabledGetValue = false;
        LiveData<Boolean> loginViewModelSendEnabled = null;
        LiveData<Boolean> loginViewModelSubmitEnabled = null;
        LiveData<String> loginViewModelPhoneInput = null;
        boolean loginViewModelSubmitEnabledGetValue = false;
        String loginViewModelPhoneInputGetValue = null;
        LiveData<String> loginViewModelCodeInput = null;

        // 0xdf is every bit except the handler's 0x20, and each inner mask pairs one LiveData bit
        // with 0x40 and 0x80. Example: phoneInput emits and onPhoneChanged sets 0x8, which matches
        // 0xdf and 0xc8 only, so just phoneInput is re-read and phoneEdit's text set.
        if ((dirtyFlags & 0xdfL) != 0) {


            // safeUnbox turns a null model, a null LiveData or an unset value into false, so the
            // target view stays disabled until a true value arrives.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read loginViewModel.sendEnabled
                    loginViewModelSendEnabled = ((viewModel != null) ? viewModel.getSendEnabled() : null);


                    // Registering slot 0 to the current LiveData moves its observer off any
                    // previous object. With no model, null is passed and the slot is left without
                    // an observer.
                    updateLiveDataRegistration(0, loginViewModelSendEnabled);


                    // read loginViewModel.sendEnabled.getValue()
                    loginViewModelSendEnabledGetValue = ViewDataBinding.safeUnbox((loginViewModelSendEnabled != null) ? loginViewModelSendEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read loginViewModel.submitEnabled
                    loginViewModelSubmitEnabled = ((viewModel != null) ? viewModel.getSubmitEnabled() : null);


                    updateLiveDataRegistration(1, loginViewModelSubmitEnabled);


                    // read loginViewModel.submitEnabled.getValue()
                    loginViewModelSubmitEnabledGetValue = ViewDataBinding.safeUnbox((loginViewModelSubmitEnabled != null) ? loginViewModelSubmitEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read loginViewModel.codeInput
                    loginViewModelCodeInput = ((viewModel != null) ? viewModel.getCodeInput() : null);


                    updateLiveDataRegistration(2, loginViewModelCodeInput);


                    // read loginViewModel.codeInput.getValue()
                    loginViewModelCodeInputGetValue = (loginViewModelCodeInput != null) ? loginViewModelCodeInput.getValue() : null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read loginViewModel.phoneInput
                    loginViewModelPhoneInput = ((viewModel != null) ? viewModel.getPhoneInput() : null);


                    updateLiveDataRegistration(3, loginViewModelPhoneInput);


                    // read loginViewModel.phoneInput.getValue()
                    loginViewModelPhoneInputGetValue = (loginViewModelPhoneInput != null) ? loginViewModelPhoneInput.getValue() : null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read loginViewModel.codeButtonText
                    loginViewModelCodeButtonText = ((viewModel != null) ? viewModel.getCodeButtonText() : null);


                    updateLiveDataRegistration(4, loginViewModelCodeButtonText);


                    // read loginViewModel.codeButtonText.getValue()
                    loginViewModelCodeButtonTextGetValue = (loginViewModelCodeButtonText != null) ? loginViewModelCodeButtonText.getValue() : null;
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // TextViewBindingAdapter.setText skips the call when the text is unchanged, so writing
            // back the value that phoneInputListener just stored does not reset the cursor or
            // loop.
            TextViewBindingAdapter.setText(this.phoneEdit, loginViewModelPhoneInputGetValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Watchers and click listeners are attached only when the full-refresh bit 0x80 is
            // set, that is on the first pass or after invalidateAll, because none of them depends
            // on the current model or handler; they read both at call time.
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneInputListener);
            TextViewBindingAdapter.setTextWatcher(this.codeEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, codeInputListener);
            // Each view receives the ClickListener whose source id picks its handleClick case, so
            // changing a pairing here changes which ActionCallback method that view reaches.
            this.agreementText.setOnClickListener(onBackClickListener);
            this.loginButton.setOnClickListener(onLoginClickListener);
            this.forgetPasswordText.setOnClickListener(onCodeClickListener);
            this.registerText.setOnClickListener(onForgetClickListener);
            this.sendCodeText.setOnClickListener(onRegisterClickListener);
            this.accountInput.setOnClickListener(onAgreementClickListener);
            this.subtitleText.setOnClickListener(onSubmitClickListener);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.codeEdit, loginViewModelCodeInputGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.loginButton.setEnabled(loginViewModelSubmitEnabledGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.subtitleText.setEnabled(loginViewModelSendEnabledGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, loginViewModelCodeButtonTextGetValue);
        }
    }
    // dispatches the clicks of the views to the handler by source id
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // The handler field is read at click time, so a handler set after binding takes effect
        // without a rebind. With no handler, or an id outside 1 to 7, the click is ignored.
        switch (sourceId) {
            case 1: {
                ActionCallback handler = this.handler;
                if (handler != null) {
                    handler.openSliderVerify();
                }
                break;
            }
            case 2: {
                ActionCallback handler = this.handler;
                if (handler != null) {
                    handler.openUnbindEquipment();
                }
                break;
            }
            case 3: {
                ActionCallback handler = this.handler;
                if (handler != null) {
                    handler.onConfirm();
                }
                break;
            }
            case 4: {
                ActionCallback handler = this.handler;
                if (handler != null) {
                    handler.openPasswordLogin();
                }
                break;
            }
            case 5: {
                ActionCallback handler = this.handler;
                if (handler != null) {
                    handler.showComingSoon();
                }
                break;
            }
            case 6: {
                ActionCallback handler = this.handler;
                if (handler != null) {
                    handler.openRegister();
                }
                break;
            }
            case 7: {
                ActionCallback handler = this.handler;
                if (handler != null) {
                    handler.showComingSoonTip();
                }
                break;
            }
            default:
                break;
        }
    }
    /**
     * This listener is attached as phoneEdit's after-text-changed callback. Each edit is copied
     * into phoneInput, which fires slot 3 and a rebind whose setText does nothing because the text
     * already matches. With a null model or a null LiveData the edit is not stored.
     */
    public InverseBindingListener phoneInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginViewModel.phoneInput.getValue()
            String phoneEditGetTextString = TextViewBindingAdapter.getTextString(phoneEdit);
            CodeViewModel viewModel = loginViewModel;
            if (viewModel != null) {
                MutableLiveData<String> loginViewModelPhoneInput = viewModel.getPhoneInput();
                if (loginViewModelPhoneInput != null) {
                    loginViewModelPhoneInput.setValue(phoneEditGetTextString);
                }
            }
        }
    };
    /**
     * Same round trip for codeEdit and codeInput, through slot 2 and bit 0x4.
     */
    public InverseBindingListener codeInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginViewModel.codeInput.getValue()
            String codeEditGetTextString = TextViewBindingAdapter.getTextString(codeEdit);
            CodeViewModel viewModel = loginViewModel;
            if (viewModel != null) {
                MutableLiveData<String> loginViewModelCodeInput = viewModel.getCodeInput();
                if (loginViewModelCodeInput != null) {
                    loginViewModelCodeInput.setValue(codeEditGetTextString);
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
