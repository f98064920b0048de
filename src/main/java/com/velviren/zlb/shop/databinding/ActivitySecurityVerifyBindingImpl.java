/*
 * Binds a security-verification screen: a tip text, a code field, a send-code text and a submit
 * button, fed by the view model's LiveData and routed to a state-model callback. Setters and
 * LiveData observers OR bits into mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock and refreshes only the views whose masks match. The code
 * field is two-way: codeInputListener copies typed text into the view model's codeInput, and
 * executeBindings writes codeInput back into the field. Both click listeners route through
 * _internalCallbackOnClick by source id.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import app.merchant.goods.action.sale.SaleCallback;
import com.velviren.zlb.shop.generated.callback.internalcallbackonclick.ClickListener;

/**
 * Implements ClickHandler so that both ClickListener instances call back into
 * _internalCallbackOnClick with the source id each was built with.
 */
public class ActivitySecurityVerifyBindingImpl extends ActivitySecurityVerifyBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both stay null: the layout has no included layouts and no views found by id alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tipText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText codeEditText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView sendCodeText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton submitButton;
    @Nullable
    public final android.view.View.OnClickListener submitClickListener;
    @Nullable
    public final android.view.View.OnClickListener sendCodeClickListener;
    // listeners
    public InverseBindingListener codeInputListener = new InverseBindingListener() {
        // Runs when the code field's text changes and copies that text into viewModel.codeInput;
        // when the view model or its codeInput is null, the edit stays only in the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.codeInput.getValue()
            String codeInputValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeEditText);
            // viewModel
            com.velviren.zlb.shop.common.viewModel.CodeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.codeInput
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCodeInput = null;
            // viewModel.codeInput != null
            boolean viewModelCodeInputJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCodeInput = viewModel.getCodeInput();

                viewModelCodeInputJavaLangObjectNull = (viewModelCodeInput) != (null);
                if (viewModelCodeInputJavaLangObjectNull) {




                    // This setValue fires slot 4's observer, which sets bit 0x10, and the next
                    // bind writes the same text back into the field; the library's setText leaves
                    // a field alone when its text is unchanged, so the round trip does not loop.
                    viewModelCodeInput.setValue(((java.lang.String) codeInputValue));
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x80. Bits: 0x1
     * verifyCode, 0x2 send-enabled, 0x4 code-button text, 0x8 submit-enabled, 0x10 codeInput
     * (LiveData slots 0 to 4), 0x20 state model, 0x40 view model, 0x80 full rebind.
     */
    public long mDirtyFlags = -1L;

    public ActivitySecurityVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Locates the five tagged views, the root plus four children, into bindings[0..4] and
        // hands them to the main constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivitySecurityVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 sets the number of observed-field slots, which are the ids 0 to 4 used by
        // updateLiveDataRegistration and onFieldChange below.
        super(bindingComponent, root, 5
            );
        // Index order fixes which view is which: 0 root, 1 tip, 2 code field, 3 send-code text, 4
        // submit button. Each tag is cleared once its view has been picked up.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tipText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.tipText.setTag(null);
        this.codeEditText = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.codeEditText.setTag(null);
        this.sendCodeText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.sendCodeText.setTag(null);
        this.submitButton = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        submitClickListener = new ClickListener(this, 2);
        sendCodeClickListener = new ClickListener(this, 1);
        // Schedules the first full bind. That pass also wires the listeners, because they are
        // attached only when 0x80 is dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the pending set becomes just the full-rebind bit;
                // 0x80 on its own matches every mask in executeBindings.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the state-model bit 0x20 that no view
            // depends on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 1 is the state model and id 2 the view model; any other id returns false and changes
        // nothing. A value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (1 == variableId) {
            setStateModel((SaleCallback) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.velviren.zlb.shop.business.mine.security.SecurityVerifyVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStateModel(@Nullable SaleCallback StateModel) {
        this.mStateModel = StateModel;
        synchronized(this) {
            // 0x20 lies outside every mask in executeBindings, so a new state model redraws
            // nothing; clicks read mStateModel at the moment they happen.
            mDirtyFlags |= 0x20L;
        }
        // id of the stateModel variable
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.velviren.zlb.shop.business.mine.security.SecurityVerifyVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every LiveData mask, so a new view model re-reads and re-registers all
            // five sources. For example, flags of 0x40 give a nonzero result against 0xc1, 0xc2,
            // 0xc4, 0xc8 and 0xd0.
            mDirtyFlags |= 0x40L;
        }
        // id of the viewModel variable
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 (the send-code text) calls onUpdate, and source 2 (the submit button) calls
        // onOpen; when there is no state model, the click is dropped.
        boolean stateModelJavaLangObjectNull = false;
        SaleCallback stateModel;
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // stateModel
                stateModel = mStateModel;
                // stateModel != null
                stateModelJavaLangObjectNull = (stateModel) != (null);
                if (stateModelJavaLangObjectNull) {


                    stateModel.onUpdate();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // stateModel
                stateModel = mStateModel;
                // stateModel != null
                stateModelJavaLangObjectNull = (stateModel) != (null);
                if (stateModelJavaLangObjectNull) {


                    stateModel.onOpen();
                }
                break;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and each slot maps to one
        // dirty bit from 0x1 to 0x10; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onTextLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onFlagLiveDataChanged((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onPhoneLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onEnabledLiveDataChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onHintLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change to the whole value (field id 0) marks the bit. Returning true lets the base
     * class schedule a rebind, while false leaves the flags untouched; the four handlers below
     * follow the same rule for bits 0x2 to 0x10.
     */
    public final boolean onTextLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> TextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFlagLiveDataChanged(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> FlagLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPhoneLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> PhoneLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEnabledLiveDataChanged(androidx.lifecycle.LiveData<java.lang.Boolean> EnabledLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHintLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> HintLiveData, int fieldId) {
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
            // Taking and clearing the flags inside one lock means a change that arrives mid-bind
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.getVerifyCode().getValue()
        java.lang.String verifyCodeValue = null;
        // ViewDataBinding.safeUnbox(viewModel.getSendCodeEnabled().getValue())
        boolean sendCodeEnabled = false;
        // viewModel.getCodeButtonText().getValue()
        java.lang.String codeButtonTextValue = null;
        // ViewDataBinding.safeUnbox(viewModel.getSubmitEnabled().getValue())
        boolean submitEnabled = false;
        // viewModel.codeInput.getValue()
        java.lang.String codeInputValue = null;
        // ViewModel
        com.velviren.zlb.shop.business.mine.security.SecurityVerifyVM viewModel = mViewModel;

        // 0xdf is every bit except 0x20, so a change to the state model alone skips all LiveData
        // reads.
        if ((dirtyFlags & 0xdfL) != 0) {
            // Each mask is the field's own bit plus 0x40 and 0x80. For example, a send-enabled
            // change alone gives flags of 0x2, which match only 0xc2, so only sendCodeText's
            // enabled state is updated.
            if ((dirtyFlags & 0xc1L) != 0) {
                // viewModel.getVerifyCode()
                androidx.lifecycle.LiveData<java.lang.String> viewModelGetVerifyCode = null;
                if (viewModel != null) {
                    viewModelGetVerifyCode = viewModel.getVerifyCode();
                }
                // When there is no view model, registering null drops any observer left in slot 0
                // from an earlier view model.
                updateLiveDataRegistration(0, viewModelGetVerifyCode);


                if (viewModelGetVerifyCode != null) {
                    // read viewModel.getVerifyCode().getValue()
                    verifyCodeValue = viewModelGetVerifyCode.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                // viewModel.getSendCodeEnabled()
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelGetSendCodeEnabled = null;
                // viewModel.getSendCodeEnabled().getValue()
                java.lang.Boolean viewModelGetSendCodeEnabledGetValue = null;
                if (viewModel != null) {
                    viewModelGetSendCodeEnabled = viewModel.getSendEnabled();
                }
                updateLiveDataRegistration(1, viewModelGetSendCodeEnabled);


                // A missing LiveData or a null value unboxes to false, so the send-code text is
                // disabled.
                if (viewModelGetSendCodeEnabled != null) {
                    // read viewModel.getSendCodeEnabled().getValue()
                    viewModelGetSendCodeEnabledGetValue = viewModelGetSendCodeEnabled.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewModel.getSendCodeEnabled().getValue())
                sendCodeEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetSendCodeEnabledGetValue);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                // viewModel.getCodeButtonText()
                androidx.lifecycle.LiveData<java.lang.String> viewModelCodeButtonText = null;
                if (viewModel != null) {
                    viewModelCodeButtonText = viewModel.getCodeButtonText();
                }
                updateLiveDataRegistration(2, viewModelCodeButtonText);


                if (viewModelCodeButtonText != null) {
                    // read viewModel.getCodeButtonText().getValue()
                    codeButtonTextValue = viewModelCodeButtonText.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                // viewModel.getSubmitEnabled()
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelGetSubmitEnabled = null;
                // viewModel.getSubmitEnabled().getValue()
                java.lang.Boolean viewModelGetSubmitEnabledGetValue = null;
                if (viewModel != null) {
                    viewModelGetSubmitEnabled = viewModel.getSubmitEnabled();
                }
                updateLiveDataRegistration(3, viewModelGetSubmitEnabled);


                // As with send-code, a null value unboxes to false and disables submit.
                if (viewModelGetSubmitEnabled != null) {
                    // read viewModel.getSubmitEnabled().getValue()
                    viewModelGetSubmitEnabledGetValue = viewModelGetSubmitEnabled.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewModel.getSubmitEnabled().getValue())
                submitEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetSubmitEnabledGetValue);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                // viewModel.codeInput
                androidx.lifecycle.LiveData<java.lang.String> viewModelCodeInput = null;
                if (viewModel != null) {
                    viewModelCodeInput = viewModel.getCodeInput();
                }
                updateLiveDataRegistration(4, viewModelCodeInput);


                if (viewModelCodeInput != null) {
                    // read viewModel.codeInput.getValue()
                    codeInputValue = viewModelCodeInput.getValue();
                }
            }
        }
        // Views are written only after every value has been read; the tip shows verifyCode, which
        // is null when there is no view model.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, verifyCodeValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeEditText, codeInputValue);
        }
        // The text watcher and click listeners are attached only on a full rebind, so they are set
        // once after construction or invalidateAll and are never replaced by variable changes.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeInputListener);
            this.sendCodeText.setOnClickListener(sendCodeClickListener);
            this.submitButton.setOnClickListener(submitClickListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.sendCodeText.setEnabled(sendCodeEnabled);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // codeButtonText sets the send-code label, while the label's enabled state comes
            // separately from the 0xc2 branch above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendCodeText, codeButtonTextValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.submitButton.setEnabled(submitEnabled);
        }
    }

}
