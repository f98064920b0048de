/*
 * Binds the real-name verification screen to a RealNameViewModel. Two edit fields stay in two-way
 * sync with the view model's getName and getIdNumber LiveData, and the submit button's enabled
 * state follows getSubmitState. Setters and LiveData observers only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes those bits, re-reads just the affected LiveData
 * and pushes the values into the views. Text the user types flows back through the two
 * InverseBindingListener fields, and a tap on the submit button reaches _internalCallbackOnClick,
 * which calls onConfirm on the current confirm handler.
 */
package com.velviren.zlb.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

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

import com.ralbefen.mall.R;
import com.velviren.zlb.shop.business.login.RealNameViewModel;

import com.velviren.zlb.shop.generated.callback.internalcallbackonclick.ClickListener;
import app.dialog.confirm.ConfirmAction;

public class ActivityRealNameVerifyBindingImpl extends ActivityRealNameVerifyBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only hintTv is found by view id, at index 4 of the bindings array; the other four views
        // are located through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hintTv, 4);
    }
    // views
    @NonNull
    public final NestedScrollView mboundView0;
    @NonNull
    public final AppCompatEditText firstEdit;
    @NonNull
    public final AppCompatEditText secondEdit;
    @NonNull
    public final AppCompatButton submitButton;
    @Nullable
    public final View.OnClickListener mCallback1;

    public ActivityRealNameVerifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout into an array of 5 slots, indices 0 to 4, which the second
        // constructor then casts by position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityRealNameVerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData observer slots, matching cases 0 to 2 of onFieldChange.
        super(bindingComponent, root, 3
            , (AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.firstEdit = (AppCompatEditText) bindings[1];
        this.firstEdit.setTag(null);
        this.secondEdit = (AppCompatEditText) bindings[2];
        this.secondEdit.setTag(null);
        this.submitButton = (AppCompatButton) bindings[3];
        this.submitButton.setTag(null);
        setRootTag(root);
        // One ClickListener with source id 1 sends submit-button taps to _internalCallbackOnClick.
        mCallback1 = new ClickListener(this, 1);
        // This replaces the all-ones initial value of mDirtyFlags with the 0x20 bit alone, so the
        // first executeBindings attaches the watchers and the listener and reads every LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough because every mask in executeBindings includes it, so each
                // view is refreshed and the one-time wiring runs again.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the handler bit 0x8 that executeBindings
            // never acts on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ids 1 and 2 are accepted. A value of the wrong type fails the cast with
        // ClassCastException, and any other id returns false with no state changed.
        if (1 == variableId) {
            setConfirmHandler((ConfirmAction) variable);
        }
        else if (2 == variableId) {
            setViewModel((RealNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConfirmHandler(@Nullable ConfirmAction ConfirmHandler) {
        this.presenter = ConfirmHandler;
        synchronized(this) {
            // No mask in executeBindings contains 0x8. The click callback reads presenter at tap
            // time, so a new handler takes effect without any view being rebound.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable RealNameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of masks 0x31, 0x32 and 0x34, so a new view model, or null, makes all
            // three LiveData be fetched again, re-registered and re-applied.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The registration slot decides the bit, not the method name: slot 0 is getIdNumber,
        // slot 1 getName and slot 2 getSubmitState. Only fieldId 0, the value itself,
        // marks anything dirty.
        switch (localFieldId) {
            case 0 :
                return onFirstEditChange((MutableLiveData) object, fieldId);
            case 1 :
                return onSecondEditChange((MutableLiveData) object, fieldId);
            case 2 :
                return onSubmitEnabledChange((MediatorLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onFirstEditChange(MutableLiveData<CharSequence> viewModelSecondInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 selects mask 0x31, the path from getIdNumber to the text of
                    // secondEdit.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondEditChange(MutableLiveData<CharSequence> viewModelFirstInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 selects mask 0x32, the path from getName to the text of firstEdit.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSubmitEnabledChange(MediatorLiveData<Boolean> viewModelConfirmEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 selects mask 0x34, the enabled state of submitButton.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change that arrives during this
            // pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RealNameViewModel viewModel = mViewModel;
        CharSequence viewModelSecondInputGetValue = null;
        CharSequence viewModelFirstInputGetValue = null;
        boolean viewModelConfirmEnabledGetValue = false;

        // 0x37 covers every bit except the handler bit 0x8, so a pass triggered only by
        // setConfirmHandler skips all reads. Example: a slot-1 change sets 0x2, and only the 0x32
        // block runs.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<CharSequence> viewModelSecondInput = null;
                if (viewModel != null) {
                    viewModelSecondInput = viewModel.getIdNumber();
                }
                // Registering in slot 0 moves the observer to the current LiveData; passing null
                // when there is no view model drops the previous observer.
                updateLiveDataRegistration(0, viewModelSecondInput);
                if (viewModelSecondInput != null) {
                    viewModelSecondInputGetValue = viewModelSecondInput.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<CharSequence> viewModelFirstInput = null;
                if (viewModel != null) {
                    viewModelFirstInput = viewModel.getName();
                }
                updateLiveDataRegistration(1, viewModelFirstInput);
                if (viewModelFirstInput != null) {
                    viewModelFirstInputGetValue = viewModelFirstInput.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<Boolean> viewModelConfirmEnabled = null;
                if (viewModel != null) {
                    viewModelConfirmEnabled = viewModel.getSubmitState();
                }
                updateLiveDataRegistration(2, viewModelConfirmEnabled);
                // safeUnbox turns a missing view model, a missing LiveData or a null value into
                // false, so the button stays disabled until getSubmitState holds true.
                viewModelConfirmEnabledGetValue = ViewDataBinding.safeUnbox(viewModelConfirmEnabled != null ? viewModelConfirmEnabled.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.firstEdit, viewModelFirstInputGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Watchers and the click listener are attached only when the full-rebind bit is set,
            // so they are installed once per invalidateAll and not on every value change.
            TextViewBindingAdapter.setTextWatcher(this.firstEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, firstEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.secondEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, secondEditandroidTextAttrChanged);
            this.submitButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.secondEdit, viewModelSecondInputGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.submitButton.setEnabled(viewModelConfirmEnabledGetValue);
        }
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener firstEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the text of firstEdit back into viewModel.getName()
            String callbackArg0 = TextViewBindingAdapter.getTextString(firstEdit);
            // mViewModel is read at change time, so text typed before a view model is set is not
            // stored anywhere.
            RealNameViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<CharSequence> viewModelFirstInput = viewModel.getName();
                if (viewModelFirstInput != null) {
                    // Setting the value fires slot 1 and a rebind. TextViewBindingAdapter.setText
                    // returns without touching the field when the text is unchanged, which stops
                    // the write-back from looping.
                    viewModelFirstInput.setValue(callbackArg0);
                }
            }
        }
    };
    public InverseBindingListener secondEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the text of secondEdit back into viewModel.getIdNumber()
            String callbackArg0 = TextViewBindingAdapter.getTextString(secondEdit);
            RealNameViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<CharSequence> viewModelSecondInput = viewModel.getIdNumber();
                if (viewModelSecondInput != null) {
                    // This takes the same round trip through slot 0 and bit 0x1, ending at setText
                    // on secondEdit.
                    viewModelSecondInput.setValue(callbackArg0);
                }
            }
        }
    };
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is not checked because mCallback1 is the only listener. A tap while no handler
        // is set does nothing.
        ConfirmAction confirmHandler = presenter;
        boolean confirmHandlerJavaLangObjectNull = false;

        confirmHandlerJavaLangObjectNull = (confirmHandler) != (null);
        if (confirmHandlerJavaLangObjectNull) {

            confirmHandler.onConfirm();
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

}
