/*
 * Binds a login screen's inputs, labels and buttons to a view model and a ConfirmCallback, keeping
 * LiveData values and edit-text contents in step both ways. Setters and LiveData change callbacks
 * set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * under the lock, re-reads only the LiveData whose bit is set (or whose group the view-model bit
 * 0x200 or the full-refresh bit 0x400 covers), re-registers observers and pushes the values into
 * views. Typed text flows back through the InverseBindingListeners, and clicks reach onClick with
 * ids 1 to 3.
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
import androidx.lifecycle.MutableLiveData;

import com.velviren.zlb.shop.business.login.FillInfoViewModel;
import com.velviren.zlb.shop.common.viewModel.CodeViewModel;

import com.velviren.zlb.shop.generated.callback.ClickListener;
import app.dialog.confirm.ConfirmCallback;

/**
 * Implements ClickListener.ClickHandler so the three ClickListener instances built in the
 * constructor call back into onClick with their own source id.
 */
public class ActivityLoginBindBindingImpl extends ActivityLoginBindBinding implements ClickListener.ClickHandler {

    /**
     * Null here tells mapBindings that the layout has no included layouts to bind.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null means no extra views are collected by id alone, so the bindings array holds only the
     * nine tagged views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatEditText phoneInputEdit;
    @NonNull
    public final AppCompatEditText passwordInputEdit;
    /**
     * Enabled state comes from getSendEnabled (flag 0x1), text from getCodeButtonText (flag 0x20),
     * and a click reaches onClick as id 1.
     */
    @NonNull
    public final AppCompatTextView submitTextView;
    /**
     * A click anywhere on this layout reaches onClick as id 2.
     */
    @NonNull
    public final LinearLayout phoneDataLayout;
    /**
     * Shows the value of getCityAreaData, tracked under flag 0x80 and LiveData slot 7.
     */
    @NonNull
    public final AppCompatTextView phoneDataText;
    /**
     * Two-way bound to getInviteCodeData: flag 0x2 pushes the value in, and
     * codeDataEditTextAttrChanged writes typed text back.
     */
    @NonNull
    public final AppCompatEditText codeDataEdit;
    @NonNull
    public final AppCompatButton confirmButton;
    // listeners
    @Nullable
    public final View.OnClickListener submitTextClickListener;
    /**
     * Source id 3, the confirm action.
     */
    @Nullable
    public final View.OnClickListener confirmClickListener;
    /**
     * Source id 2, the cancel action.
     */
    @Nullable
    public final View.OnClickListener phoneDataClickListener;
    // Inverse Binding Event Handlers
    public InverseBindingListener phoneInputEditTextAttrChanged = new InverseBindingListener() {
        // Runs from the text watcher that executeBindings installs on phoneInputEdit. It copies
        // the current text into getPhoneInput and does nothing when the view model or its LiveData
        // is null.
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(ActivityLoginBindBindingImpl.this.phoneInputEdit);
            CodeViewModel viewModel = ActivityLoginBindBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> phoneInput = viewModel.getPhoneInput();
                if (phoneInput != null) {
                    phoneInput.setValue(textString);
                }
            }
        }
    };
    /**
     * Writes passwordInputEdit's text into getCodeInput, the same LiveData that executeBindings
     * reads back into this field under flag 0x8, which closes the two-way loop.
     */
    public InverseBindingListener passwordInputEditTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(ActivityLoginBindBindingImpl.this.passwordInputEdit);
            CodeViewModel viewModel = ActivityLoginBindBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> passwordInput = viewModel.getCodeInput();
                if (passwordInput != null) {
                    passwordInput.setValue(textString);
                }
            }
        }
    };
    /**
     * Writes codeDataEdit's text into getInviteCodeData. That triggers onNameChanged (slot 1),
     * which sets bit 0x2 and schedules a rebind.
     */
    public InverseBindingListener codeDataEditTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(ActivityLoginBindBindingImpl.this.codeDataEdit);
            FillInfoViewModel viewModel = ActivityLoginBindBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<CharSequence> codeData = viewModel.getInviteCodeData();
                if (codeData != null) {
                    codeData.setValue(textString);
                }
            }
        }
    };
    /**
     * Writes passwordDataEdit's text into getPasswordData. The resulting LiveData change sets bit
     * 0x40 through onAgreementChanged.
     */
    public InverseBindingListener passwordDataEditTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(ActivityLoginBindBindingImpl.this.passwordDataEdit);
            FillInfoViewModel viewModel = ActivityLoginBindBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<CharSequence> passwordData = viewModel.getPasswordData();
                if (passwordData != null) {
                    passwordData.setValue(textString);
                }
            }
        }
    };

    /**
     * The count of 9 sizes the bindings array, and mapBindings fills indexes 0 to 8 from the
     * tagged views of root.
     */
    public ActivityLoginBindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The 8 given to the base constructor is the number of LiveData slots (0 to 7) used by
     * updateLiveDataRegistration. bindings[4] goes to the base constructor, and the other eight
     * views are stored here.
     */
    public ActivityLoginBindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag that let mapBindings locate each view, so the view's tag is free
        // once binding is set up.
        this.rootLayout.setTag(null);
        this.phoneInputEdit = (AppCompatEditText) bindings[1];
        this.phoneInputEdit.setTag(null);
        this.passwordInputEdit = (AppCompatEditText) bindings[2];
        this.passwordInputEdit.setTag(null);
        this.submitTextView = (AppCompatTextView) bindings[3];
        this.submitTextView.setTag(null);
        this.phoneDataLayout = (LinearLayout) bindings[5];
        this.phoneDataLayout.setTag(null);
        this.phoneDataText = (AppCompatTextView) bindings[6];
        this.phoneDataText.setTag(null);
        this.codeDataEdit = (AppCompatEditText) bindings[7];
        this.codeDataEdit.setTag(null);
        this.confirmButton = (AppCompatButton) bindings[8];
        this.confirmButton.setTag(null);
        this.passwordDataEdit.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // listeners
        this.submitTextClickListener = new ClickListener(this, 1);
        this.confirmClickListener = new ClickListener(this, 3);
        this.phoneDataClickListener = new ClickListener(this, 2);
        // Sets bit 0x400 so the first executeBindings installs every watcher and click listener
        // and reads all eight LiveData, because each read mask contains 0x400.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x400 by itself already selects every read group
                // and the listener setup.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags count, as it tracks no child bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 1 is the click handler and id 2 the view model. Any other id returns false and
        // changes nothing, for example setVariable(3, x) returns false.
        boolean variableSet = true;
        if (1 == variableId) {
            setClickHandler((ConfirmCallback) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.velviren.zlb.shop.business.login.FillInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x100, which no mask in executeBindings tests, because onClick reads mClickHandler
     * at click time. A new handler therefore takes effect on the next click without any view
     * update.
     */
    public void setClickHandler(@Nullable ConfirmCallback ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x200 is part of every read mask (0x601 through 0x680). After a view-model swap, all
     * eight LiveData are fetched from the new object and their observers are moved to it.
     */
    public void setViewModel(@Nullable com.velviren.zlb.shop.business.login.FillInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSubmitEnabledChanged((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onNameChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onConfirmEnabledChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onPasswordChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onPhoneChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onSubmitTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onAgreementChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 7 :
                return onHintTextChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets bit 1 << slot only when fieldId is 0, the whole-value change a LiveData
     * observer reports. For example, slot 3 (onPasswordChanged) sets 0x8.
     */
    public final boolean onSubmitEnabledChanged(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelSubmitEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 1, the invite-code LiveData, and sets bit 0x2.
     */
    public final boolean onNameChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelCodeData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onConfirmEnabledChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelConfirmEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPasswordChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPasswordInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPhoneChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSubmitTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubmitText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAgreementChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelAgreement, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 7, the city-area LiveData, and sets bit 0x80.
     */
    public final boolean onHintTextChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelPhoneData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock, so a change arriving mid-pass sets new bits
     * for the next pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPasswordInputGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelSubmitEnabled = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelConfirmEnabled = null;
        MutableLiveData<CharSequence> viewModelCodeData = null;
        MutableLiveData<String> viewModelPasswordInput = null;
        MutableLiveData<String> viewModelPhoneInput = null;
        MutableLiveData<String> viewModelSubmitText = null;
        MutableLiveData<CharSequence> viewModelPasswordData = null;
        MutableLiveData<CharSequence> viewModelPhoneData = null;
        java.lang.String viewModelPhoneInputGetValue = null;
        FillInfoViewModel viewModel = mViewModel;
        boolean viewModelSubmitEnabledGetValueBoolean = false;
        java.lang.String viewModelSubmitTextGetValue = null;
        java.lang.CharSequence viewModelPhoneDataGetValue = null;
        boolean viewModelConfirmEnabledGetValueBoolean = false;
        java.lang.CharSequence viewModelCodeDataGetValue = null;
        java.lang.CharSequence viewModelPasswordDataGetValue = null;

        // 0x6ff is the union of the eight data bits, the view-model bit and the full-refresh bit,
        // so a pass with only 0x100 set skips every read.
        if ((dirtyFlags & 0x6ffL) != 0) {


            // For example, if only 0x1 is dirty, only this group runs and the other locals stay
            // null or false. Their setText calls below are gated by the same masks, so those stale
            // defaults never reach the views.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.submitEnabled
                        viewModelSubmitEnabled = viewModel.getSendEnabled();
                    }
                    // Runs even when the LiveData is null, so a removed or replaced LiveData stops
                    // being observed in slot 0.
                    updateLiveDataRegistration(0, viewModelSubmitEnabled);


                    // safeUnbox turns a null Boolean into false, so a submit state that has no
                    // value leaves submitTextView disabled.
                    if (viewModelSubmitEnabled != null) {
                        // read ViewModel.submitEnabled.getValue()
                        viewModelSubmitEnabledGetValueBoolean = ViewDataBinding.safeUnbox(viewModelSubmitEnabled.getValue());
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.codeData
                        viewModelCodeData = viewModel.getInviteCodeData();
                    }
                    updateLiveDataRegistration(1, viewModelCodeData);


                    if (viewModelCodeData != null) {
                        // read ViewModel.codeData.getValue()
                        viewModelCodeDataGetValue = viewModelCodeData.getValue();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.confirmEnabled
                        viewModelConfirmEnabled = viewModel.getSubmitState();
                    }
                    updateLiveDataRegistration(2, viewModelConfirmEnabled);


                    if (viewModelConfirmEnabled != null) {
                        // read ViewModel.confirmEnabled.getValue()
                        viewModelConfirmEnabledGetValueBoolean = ViewDataBinding.safeUnbox(viewModelConfirmEnabled.getValue());
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.passwordInput
                        viewModelPasswordInput = viewModel.getCodeInput();
                    }
                    updateLiveDataRegistration(3, viewModelPasswordInput);


                    if (viewModelPasswordInput != null) {
                        // read ViewModel.passwordInput.getValue()
                        viewModelPasswordInputGetValue = viewModelPasswordInput.getValue();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.phoneInput
                        viewModelPhoneInput = viewModel.getPhoneInput();
                    }
                    updateLiveDataRegistration(4, viewModelPhoneInput);


                    if (viewModelPhoneInput != null) {
                        // read ViewModel.phoneInput.getValue()
                        viewModelPhoneInputGetValue = viewModelPhoneInput.getValue();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.submitText
                        viewModelSubmitText = viewModel.getCodeButtonText();
                    }
                    updateLiveDataRegistration(5, viewModelSubmitText);


                    if (viewModelSubmitText != null) {
                        // read ViewModel.submitText.getValue()
                        viewModelSubmitTextGetValue = viewModelSubmitText.getValue();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.passwordData
                        viewModelPasswordData = viewModel.getPasswordData();
                    }
                    updateLiveDataRegistration(6, viewModelPasswordData);


                    if (viewModelPasswordData != null) {
                        // read ViewModel.passwordData.getValue()
                        viewModelPasswordDataGetValue = viewModelPasswordData.getValue();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.phoneData
                        viewModelPhoneData = viewModel.getCityAreaData();
                    }
                    updateLiveDataRegistration(7, viewModelPhoneData);


                    if (viewModelPhoneData != null) {
                        // read ViewModel.phoneData.getValue()
                        viewModelPhoneDataGetValue = viewModelPhoneData.getValue();
                    }
            }
        }
        // View writes come after all reads, and each is gated by the same mask as its read, so the
        // value it writes was read in this pass.
        if ((dirtyFlags & 0x610L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text already matches,
            // so text that just came from this field through the inverse listener does not loop
            // back or reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInputEdit, viewModelPhoneInputGetValue);
        }
        // Bit 0x400 is set in invalidateAll, so watchers and click listeners are installed on a
        // full refresh rather than on every data change.
        if ((dirtyFlags & 0x400L) != 0) {

            // Only the last argument is non-null, so the watcher does nothing but report changes
            // to the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInputEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneInputEditTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInputEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInputEditTextAttrChanged);
            this.submitTextView.setOnClickListener(submitTextClickListener);
            this.phoneDataLayout.setOnClickListener(phoneDataClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeDataEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeDataEditTextAttrChanged);
            this.confirmButton.setOnClickListener(confirmClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordDataEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordDataEditTextAttrChanged);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInputEdit, viewModelPasswordInputGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // Tracks getSendEnabled, and a null value disables the view.
            this.submitTextView.setEnabled(viewModelSubmitEnabledGetValueBoolean);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitTextView, viewModelSubmitTextGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneDataText, viewModelPhoneDataGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeDataEdit, viewModelCodeDataGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // Tracks getSubmitState, and a null value disables the button.
            this.confirmButton.setEnabled(viewModelConfirmEnabledGetValueBoolean);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordDataEdit, viewModelPasswordDataGetValue);
        }
    }
    // Listeners
    @Override
    public final void onClick(int sourceId , android.view.View view) {
                // sourceId is the id given to each ClickListener, and any other id is ignored.
                // Each case reads mClickHandler at click time, and a null handler makes the click
                // do nothing.
                switch(sourceId) {
                case 1: {
                        // handlers
                        ConfirmCallback clickHandler = this.mClickHandler;
                        // handlers != null
                        boolean clickHandlerJavaLangObjectNull = false;




                        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                        if (clickHandlerJavaLangObjectNull) {



                                // Reached from submitTextView (id 1).
                                clickHandler.onSendCode();
                        }
                        break;
                }
                case 2: {
                        // handlers
                        ConfirmCallback clickHandler1 = this.mClickHandler;
                        // handlers != null
                        boolean clickHandlerJavaLangObjectNull1 = false;




                        clickHandlerJavaLangObjectNull1 = (clickHandler1) != (null);
                        if (clickHandlerJavaLangObjectNull1) {



                                // Reached from phoneDataLayout (id 2).
                                clickHandler1.onCancel();
                        }
                        break;
                }
                case 3: {
                        // handlers
                        ConfirmCallback clickHandler2 = this.mClickHandler;
                        // handlers != null
                        boolean clickHandlerJavaLangObjectNull2 = false;




                        clickHandlerJavaLangObjectNull2 = (clickHandler2) != (null);
                        if (clickHandlerJavaLangObjectNull2) {



                                // Reached from confirmButton (id 3).
                                clickHandler2.onConfirm();
                        }
                        break;
                }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.submitEnabled
        flag 1 (0x2L): viewModel.codeData
        flag 2 (0x4L): viewModel.confirmEnabled
        flag 3 (0x8L): viewModel.passwordInput
        flag 4 (0x10L): viewModel.phoneInput
        flag 5 (0x20L): viewModel.submitText
        flag 6 (0x40L): viewModel.passwordData
        flag 7 (0x80L): viewModel.phoneData
        flag 8 (0x100L): clickHandler
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
