/*
 * Keeps an unbind-phone screen's five views in step with a view model and sends two clicks on to a
 * presenter. Setters and LiveData observers only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, re-reads only the LiveData whose bits are
 * set, and pushes their values into the views. Phone and code text flow both ways, because the
 * inverse listeners copy typed text back into the view model's LiveData. Clicks on the send-code
 * text and the submit button reach onBindingClick, which reads the presenter at the moment of the
 * click.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityUnbindPhoneEquipmentBindingImpl extends ActivityUnbindPhoneEquipmentBinding implements com.velviren.zlb.shop.generated.callback.onbindingclick.ClickListener.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings finds every bound view through its layout tag and there
        // are no included layouts to expand.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText phoneEditText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText codeEditText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView sendCodeTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton submitButton;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener phoneInverseListener = new androidx.databinding.InverseBindingListener() {
        // Runs when phoneEditText's text changes, through the text watcher that executeBindings
        // attaches on a full invalidate; it reads the current text and writes it into the view
        // model's phone LiveData.
        @Override
        public void onChange() {
            // Inverse of viewModel.getPhoneInput()
            //         is viewModel.getPhoneInput().setValue((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEditText);
            // localize variables for thread safety
            // viewModel
            com.velviren.zlb.shop.common.viewModel.CodeViewModel viewModel = mViewModel;
            // viewModel.getPhoneInput()
            androidx.lifecycle.MutableLiveData<java.lang.String> phoneInput = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getPhoneInput() != null
            boolean viewModelPhoneInputJavaLangObjectNull = false;



            // If there is no view model, or it returns no phone LiveData, the typed text stays in
            // the view but is stored nowhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                phoneInput = viewModel.getPhoneInput();

                viewModelPhoneInputJavaLangObjectNull = (phoneInput) != (null);
                if (viewModelPhoneInputJavaLangObjectNull) {




                    // Setting the value notifies the observer registered in slot 1, which marks
                    // bit 0x2, so the next executeBindings writes this same text back into
                    // phoneEditText.
                    phoneInput.setValue(((java.lang.String) (text)));
                }
            }
        }
    };
    /**
     * Same pattern as phoneInverseListener, but it reads codeEditText and writes into the view
     * model's code LiveData, whose observer marks bit 0x10.
     */
    public androidx.databinding.InverseBindingListener codeInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getCodeInput()
            //         is viewModel.getCodeInput().setValue((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeEditText);
            // localize variables for thread safety
            // viewModel.getCodeInput()
            androidx.lifecycle.MutableLiveData<java.lang.String> codeInput = null;
            // viewModel
            com.velviren.zlb.shop.common.viewModel.CodeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getCodeInput() != null
            boolean viewModelCodeInputJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                codeInput = viewModel.getCodeInput();

                viewModelCodeInputJavaLangObjectNull = (codeInput) != (null);
                if (viewModelCodeInputJavaLangObjectNull) {




                    codeInput.setValue(((java.lang.String) (text)));
                }
            }
        }
    };
    /**
     * Bit layout: 0x1 send-enabled, 0x2 phone text, 0x4 code-button text, 0x8 submit-enabled, 0x10
     * code text, 0x20 presenter, 0x40 view model, 0x80 full invalidate. The constructor's
     * invalidateAll overwrites the starting -1 with just 0x80.
     */
    public long mDirtyFlags = -1L;

    /**
     * The 5 is the length of the array that mapBindings fills, one slot per bound view, indices 0
     * to 4.
     */
    public ActivityUnbindPhoneEquipmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityUnbindPhoneEquipmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here 5 is the count of LiveData observation slots, matching the ids 0 to 4 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag drops the marker that mapBindings used to find the view, so later
        // lookups don't mistake it for an unbound view.
        this.rootLayout.setTag(null);
        this.phoneEditText = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.phoneEditText.setTag(null);
        this.codeEditText = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.codeEditText.setTag(null);
        this.sendCodeTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.sendCodeTextView.setTag(null);
        this.submitButton = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.velviren.zlb.shop.generated.callback.onbindingclick.ClickListener(this, 1);
        mCallback2 = new com.velviren.zlb.shop.generated.callback.onbindingclick.ClickListener(this, 2);
        // Called last, once every view field is set, so the first bind never touches an unassigned
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask that executeBindings tests, so a full invalidate re-reads
                // all LiveData and also reattaches the watchers and click listeners, which no
                // other bit does.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x20, which no step in executeBindings
            // reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids are the library-assigned variable ids; an id that matches neither returns false
        // so the caller knows the variable isn't on this layout.
        if (1 == variableId) {
            setPresenter((app.dialog.confirm.ConfirmReceiver) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.velviren.zlb.shop.business.login.UnBindPhoneEquipmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable app.dialog.confirm.ConfirmReceiver Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings includes 0x20, so a new presenter changes nothing in the
            // views; onBindingClick simply reads mPresenter when a click arrives.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.velviren.zlb.shop.business.login.UnBindPhoneEquipmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every read mask, so a new view model re-registers all five LiveData slots
            // and refreshes every value.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that updateLiveDataRegistration used: 0 send-enabled, 1 phone
        // text, 2 code-button text, 3 submit-enabled, 4 code text. Any other id changes nothing.
        switch (localFieldId) {
            case 0 :
                return onSendEnabledChanged((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onPhoneTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onSendTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onSubmitEnabledChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onCodeTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onSendEnabledChanged(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelSendEnabled, int fieldId) {
        // Only fieldId 0 marks the bit; any other id returns false and leaves the flags unchanged.
        // The same holds for the four handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPhoneTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSendTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCodeButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSubmitEnabledChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSubmitEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCodeTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCodeInput, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // The flags are taken and reset under the lock, so a change that arrives during this
            // pass sets fresh bits for the next rebind instead of being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.getCodeButtonText()
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCodeButtonText = null;
        // viewModel.getCodeButtonText().getValue()
        java.lang.String viewModelCodeButtonTextGetValue = null;
        // viewModel.getCodeInput()
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCodeInput = null;
        // viewModel.getCodeInput().getValue()
        java.lang.String viewModelCodeInputGetValue = null;
        // viewModel.getSubmitEnabled()
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSubmitEnabled = null;
        // viewModel.getSubmitEnabled().getValue()
        java.lang.Boolean viewModelSubmitEnabledGetValue = null;
        // viewModel
        com.velviren.zlb.shop.common.viewModel.CodeViewModel viewModel = mViewModel;
        // viewModel.getPhoneInput()
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneInput = null;
        // viewModel.getPhoneInput().getValue()
        java.lang.String viewModelPhoneInputGetValue = null;
        // viewModel.getSendEnabled().getValue()
        java.lang.Boolean viewModelSendEnabledGetValue = null;
        // viewModel.getSendEnabled()
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelSendEnabled = null;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelSendEnabledGetValue = false;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelSubmitEnabledGetValue = false;

        // 0xdf is every bit except the presenter's 0x20, so a presenter-only change skips all
        // reads.
        if ((dirtyFlags & 0xdfL) != 0) {


            // 0xc1 = full invalidate, new view model, or a send-enabled change. For example, flags
            // 0x1 run this block, but flags 0x2 do not.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSendEnabled()
                        viewModelSendEnabled = viewModel.getSendEnabled();
                    }
                    // Re-registering slot 0 moves the observer to the current LiveData, which is
                    // null when there is no view model, so a replaced view model's LiveData no
                    // longer marks bits here.
                    updateLiveDataRegistration(0, viewModelSendEnabled);


                    // A null LiveData or a null value leaves the Boolean null, and safeUnbox turns
                    // that into false, so sendCodeTextView ends up disabled.
                    if (viewModelSendEnabled != null) {
                        // read viewModel.getSendEnabled().getValue()
                        viewModelSendEnabledGetValue = viewModelSendEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getSendEnabled().getValue())
                    androidDatabindingViewDataBindingSafeUnboxViewModelSendEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSendEnabledGetValue);
            }
            // 0xc2 covers a phone-text change plus full invalidate or new view model; a missing
            // view model or LiveData leaves the text null.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPhoneInput()
                        viewModelPhoneInput = viewModel.getPhoneInput();
                    }
                    updateLiveDataRegistration(1, viewModelPhoneInput);


                    if (viewModelPhoneInput != null) {
                        // read viewModel.getPhoneInput().getValue()
                        viewModelPhoneInputGetValue = viewModelPhoneInput.getValue();
                    }
            }
            // 0xc4 handles the code-button text the same way, through slot 2.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCodeButtonText()
                        viewModelCodeButtonText = viewModel.getCodeButtonText();
                    }
                    updateLiveDataRegistration(2, viewModelCodeButtonText);


                    if (viewModelCodeButtonText != null) {
                        // read viewModel.getCodeButtonText().getValue()
                        viewModelCodeButtonTextGetValue = viewModelCodeButtonText.getValue();
                    }
            }
            // 0xc8 handles submit-enabled through slot 3; as with send-enabled, a missing value
            // unboxes to false and disables the button.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSubmitEnabled()
                        viewModelSubmitEnabled = viewModel.getSubmitEnabled();
                    }
                    updateLiveDataRegistration(3, viewModelSubmitEnabled);


                    if (viewModelSubmitEnabled != null) {
                        // read viewModel.getSubmitEnabled().getValue()
                        viewModelSubmitEnabledGetValue = viewModelSubmitEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getSubmitEnabled().getValue())
                    androidDatabindingViewDataBindingSafeUnboxViewModelSubmitEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSubmitEnabledGetValue);
            }
            // 0xd0 handles the code text through slot 4.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCodeInput()
                        viewModelCodeInput = viewModel.getCodeInput();
                    }
                    updateLiveDataRegistration(4, viewModelCodeInput);


                    if (viewModelCodeInput != null) {
                        // read viewModel.getCodeInput().getValue()
                        viewModelCodeInputGetValue = viewModelCodeInput.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc2L) != 0) {

            // This write also runs after each keystroke, because the inverse listener's setValue
            // marks 0x2; TextViewBindingAdapter.setText returns without touching the view when the
            // text is unchanged, so typing does not reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEditText, viewModelPhoneInputGetValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The watchers and click listeners are attached only on a full invalidate; the null
            // arguments leave the before, on and after text hooks unused, so only the inverse
            // listener runs.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneInverseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeInverseListener);
            this.sendCodeTextView.setOnClickListener(mCallback1);
            this.submitButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeEditText, viewModelCodeInputGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Each apply step below uses the same mask as its read step above, so a value is only
            // pushed when it was just read.
            this.sendCodeTextView.setEnabled(androidDatabindingViewDataBindingSafeUnboxViewModelSendEnabledGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendCodeTextView, viewModelCodeButtonTextGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.submitButton.setEnabled(androidDatabindingViewDataBindingSafeUnboxViewModelSubmitEnabledGetValue);
        }
    }
    // callback impls
    @Override
    public final void onBindingClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        app.dialog.confirm.ConfirmReceiver presenter = null;



        // Each case reads mPresenter afresh; a source id other than 1 or 2 does nothing.
        switch(sourceId) {
            case 1: {
                // presenter
                presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // With no presenter set, the click is ignored; the same holds for case 2.
                if (presenterJavaLangObjectNull) {




                    presenter.onGetCode();
                }
                break;
            }
            case 2: {
                // presenter
                presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onUnBind();
                }
                break;
            }
        }
    }
}
