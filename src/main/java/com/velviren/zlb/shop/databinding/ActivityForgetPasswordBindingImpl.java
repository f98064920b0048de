/*
 * Data-binding implementation for the forgot-password layout. Each of the view model's seven
 * LiveData fields has a local field id 0–6 and a dirty bit 0x1–0x40. The handler has bit 0x80, the
 * view model 0x100, and 0x200 requests a full rebind. Setters and LiveData changes set bits and
 * request a rebind. executeBindings then takes and clears the bits and re-reads only the LiveData
 * whose bit is set, or all of them when 0x100 or 0x200 is set. It pushes the values into the
 * views. Edits flow back through the four inverse listeners, and the two clickable views go
 * through ClickListener ids 1 and 2 to the handler.
 */
package com.velviren.zlb.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velviren.zlb.shop.generated.callback.ClickListener;

import app.dialog.confirm.ConfirmListener;
import com.velviren.zlb.shop.business.login.ForgetPasswordViewModel;

/**
 * Binds activity_forget_password: phone, code and the two passwords both ways to the view model;
 * the code button opens the slider check, the submit button confirms.
 */
public class ActivityForgetPasswordBindingImpl extends ActivityForgetPasswordBinding implements ClickListener.ClickHandler {

    /**
     * No included layouts and no id-only views, so mapBindings finds all seven views by their
     * binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final AppCompatEditText mboundView1;
    @NonNull
    private final AppCompatEditText mboundView2;
    @NonNull
    private final AppCompatTextView mboundView3;
    @NonNull
    private final AppCompatEditText mboundView5;
    @NonNull
    private final AppCompatButton mboundView6;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityForgetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the seven tagged views into an array indexed 0–6, which the private
        // constructor casts into its fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityForgetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 4 goes to the superclass as passwordInput, which is why it has no mboundView field
        // here.
        super(bindingComponent, root, 7
            , (AppCompatEditText) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing each binding tag marks the view as already bound.
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.passwordInput.setTag(null);
        this.mboundView5 = (AppCompatEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AppCompatButton) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 come back as sourceId in onClick and choose between the two handler
        // calls.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the full-rebind bit is set; the 0x300 part of every mask includes 0x200, so the
            // next executeBindings refreshes every view and attaches the watchers and click
            // listeners.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether a variable, a LiveData change or a pending full rebind, counts
            // as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 1 and 2 match the notifyPropertyChanged ids in the two setters; other ids
        // return false so the caller knows the variable is unknown here.
        if (1 == variableId) {
            setHandler((ConfirmListener) variable);
        }
        else if (2 == variableId) {
            setViewModel((ForgetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable ConfirmListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // executeBindings tests no mask with 0x80; the handler is read in onClick at click
            // time, so replacing it needs no view update.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setViewModel(@Nullable ForgetPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is in every LiveData mask, so a new view model makes all seven LiveData be
            // re-read and re-registered.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateLiveDataRegistration calls in executeBindings, for
        // example id 3 is confirmPassword; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePhoneInput(fieldId);
            case 1 :
                return onChangeCodeInput(fieldId);
            case 2 :
                return onChangePassword(fieldId);
            case 3 :
                return onChangeConfirmPassword(fieldId);
            case 4 :
                return onChangeCodeButtonText(fieldId);
            case 5 :
                return onChangeSendEnabled(fieldId);
            case 6 :
                return onChangeSubmitState(fieldId);
        }
        return false;
    }
    private boolean onChangePhoneInput(int fieldId) {
        // fieldId 0 is the LiveData value itself; only that change marks the phone text dirty.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCodeInput(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePassword(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfirmPassword(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCodeButtonText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSendEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubmitState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared together under the lock, so a change that arrives during
            // binding sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ForgetPasswordViewModel viewModel = this.mViewModel;
        MutableLiveData<? super String> live0 = null;
        Object value0 = null;
        MutableLiveData<? super String> live1 = null;
        Object value1 = null;
        MutableLiveData<? super String> live2 = null;
        Object value2 = null;
        MutableLiveData<? super String> live3 = null;
        Object value3 = null;
        LiveData<? extends CharSequence> live4 = null;
        CharSequence value4 = null;
        LiveData<Boolean> live5 = null;
        boolean value5 = false;
        LiveData<Boolean> live6 = null;
        boolean value6 = false;

        // 0x301 combines full rebind, new view model and phone changed; for example, typing into
        // the phone box sets only 0x1, so this block runs while the code, password and button
        // blocks are skipped.
        if ((dirtyFlags & 0x301L) != 0) {
            if (viewModel != null) {
                live0 = viewModel.getPhoneInput();
            }
            // Re-registers the observer on field 0, switching to the new LiveData when the view
            // model changed and unregistering when it is null.
            updateLiveDataRegistration(0, live0);
            if (live0 != null) {
                value0 = live0.getValue();
            }
        }

        if ((dirtyFlags & 0x302L) != 0) {
            if (viewModel != null) {
                live1 = viewModel.getCodeInput();
            }
            updateLiveDataRegistration(1, live1);
            if (live1 != null) {
                value1 = live1.getValue();
            }
        }

        if ((dirtyFlags & 0x304L) != 0) {
            if (viewModel != null) {
                live2 = viewModel.getPassword();
            }
            updateLiveDataRegistration(2, live2);
            if (live2 != null) {
                value2 = live2.getValue();
            }
        }

        if ((dirtyFlags & 0x308L) != 0) {
            if (viewModel != null) {
                live3 = viewModel.getConfirmPassword();
            }
            updateLiveDataRegistration(3, live3);
            if (live3 != null) {
                value3 = live3.getValue();
            }
        }

        if ((dirtyFlags & 0x310L) != 0) {
            if (viewModel != null) {
                live4 = viewModel.getCodeButtonText();
            }
            updateLiveDataRegistration(4, live4);
            if (live4 != null) {
                value4 = live4.getValue();
            }
        }

        if ((dirtyFlags & 0x320L) != 0) {
            if (viewModel != null) {
                live5 = viewModel.getSendEnabled();
            }
            updateLiveDataRegistration(5, live5);
            // safeUnbox turns a missing view model or a null value into false, so the code button
            // is disabled until sendEnabled holds true.
            value5 = ViewDataBinding.safeUnbox(live5 != null ? live5.getValue() : null);
        }

        if ((dirtyFlags & 0x340L) != 0) {
            if (viewModel != null) {
                live6 = viewModel.getSubmitState();
            }
            updateLiveDataRegistration(6, live6);
            value6 = ViewDataBinding.safeUnbox(live6 != null ? live6.getValue() : null);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // TextViewBindingAdapter.setText returns without touching the view when the text is
            // unchanged, so text echoed back from the view's own edit does not reset the cursor.
            TextViewBindingAdapter.setText(this.mboundView1, (CharSequence) value0);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, (CharSequence) value1);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, (CharSequence) value2);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, (CharSequence) value3);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, value4);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // mboundView3 gets both its text (codeButtonText) and its enabled state (sendEnabled),
            // which update independently.
            this.mboundView3.setEnabled(value5);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.mboundView6.setEnabled(value6);
        }
        // Watchers and click listeners do not depend on data, so they are attached only on a full
        // rebind.
        if ((dirtyFlags & 0x200L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView1TextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView2TextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, passwordInputTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView5TextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView6.setOnClickListener(mCallback2);
        }
    }

    // writes the text of mboundView1 back into viewModel.phoneInput
    private InverseBindingListener mboundView1TextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after each edit, writes the text into phoneInput, and that change sets 0x1 so
            // the next pass sets the same text back, which setText skips.
            String text = TextViewBindingAdapter.getTextString(mboundView1);
            ForgetPasswordViewModel viewModel = ActivityForgetPasswordBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<? super String> live = viewModel.getPhoneInput();
                if (live != null) {
                    live.setValue(text);
                }
            }
        }
    };

    // writes the text of mboundView2 back into viewModel.codeInput
    private InverseBindingListener mboundView2TextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same as the phone box, writing into codeInput; a null view model or LiveData drops
            // the edit.
            String text = TextViewBindingAdapter.getTextString(mboundView2);
            ForgetPasswordViewModel viewModel = ActivityForgetPasswordBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<? super String> live = viewModel.getCodeInput();
                if (live != null) {
                    live.setValue(text);
                }
            }
        }
    };

    // writes the text of passwordInput back into viewModel.password
    private InverseBindingListener passwordInputTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Uses the superclass field passwordInput and writes into password.
            String text = TextViewBindingAdapter.getTextString(passwordInput);
            ForgetPasswordViewModel viewModel = ActivityForgetPasswordBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<? super String> live = viewModel.getPassword();
                if (live != null) {
                    live.setValue(text);
                }
            }
        }
    };

    // writes the text of mboundView5 back into viewModel.confirmPassword
    private InverseBindingListener mboundView5TextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes into confirmPassword; the view model holds both passwords separately.
            String text = TextViewBindingAdapter.getTextString(mboundView5);
            ForgetPasswordViewModel viewModel = ActivityForgetPasswordBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<? super String> live = viewModel.getConfirmPassword();
                if (live != null) {
                    live.setValue(text);
                }
            }
        }
    };

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Source 1 is the code button and opens the slider check; source 2 is the submit button
        // and confirms. Without a handler, clicks do nothing.
        switch(sourceId) {
            case 1: {
                ConfirmListener handler = this.mHandler;
                if (handler != null) {
                    handler.openSliderVerify();
                }
                break;
            }
            case 2: {
                ConfirmListener handler = this.mHandler;
                if (handler != null) {
                    handler.onConfirm();
                }
                break;
            }
        }
    }
}
