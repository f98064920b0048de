/*
 * Binds an activity layout made of a root LinearLayout, two edit fields, a title text and a submit
 * button to an AliAccountViewModel and an ActionConfirmListener. The setters and the LiveData
 * change notices OR bits into mDirtyFlags and ask for a rebind. executeBindings then takes and
 * clears those bits, re-reads only the affected LiveData and writes the values into the views. In
 * the other direction, two inverse listeners copy typed text back into the view model, and the
 * button click is forwarded to the callback. The bits are 0x1 account, 0x2 hint, 0x4 realName, 0x8
 * validity, 0x10 callback, 0x20 view model and 0x40 full refresh.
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

import com.velviren.zlb.shop.business.mine.AliAccountViewModel;

import com.velviren.zlb.shop.generated.callback.ClickListener;
import app.merchant.goods.action.ActionConfirmListener;

/**
 * Implements ClickHandler so that the ClickListener made in the constructor sends submit clicks to
 * onClick with source id 1.
 */
public class ActivityAliAccountBindingImpl extends ActivityAliAccountBinding implements ClickListener.ClickHandler {

    /**
     * Both tables are null, so all five views come from the bindings array that mapBindings fills;
     * none is looked up by id alone.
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
     * These views are taken from slots 0 to 4 of the bindings array, and the constructor's casts
     * follow that slot order.
     */
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final AppCompatEditText firstEdit;
    @NonNull
    public final AppCompatTextView fisrtTitle;
    @NonNull
    public final AppCompatEditText secondEdit;
    @NonNull
    public final AppCompatButton submitButton;
    /**
     * This is the listener for submitButton, and it calls onClick with source id 1.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Runs when firstEdit's text changes and stores the text in viewModel.getAccount(). Nothing is
     * stored when no view model is set or its account LiveData is null. The store fires
     * onChangeViewModelAccount (bit 0x1), and the rebind writes the same text back into firstEdit;
     * TextViewBindingAdapter.setText leaves the field alone when the contents already match.
     */
    public InverseBindingListener firstEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String firstEditTextString = TextViewBindingAdapter.getTextString(firstEdit);
            AliAccountViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                MutableLiveData<CharSequence> AliAccountViewModelAccountGetValue = viewModel.getAccount();
                boolean AliAccountViewModelAccountGetValueJavaLangObjectNull = false;

                AliAccountViewModelAccountGetValueJavaLangObjectNull = (AliAccountViewModelAccountGetValue) != (null);
                if (AliAccountViewModelAccountGetValueJavaLangObjectNull) {


                    AliAccountViewModelAccountGetValue.setValue(firstEditTextString);
                }
            }
        }
    };
    /**
     * Makes the same round trip as the first field, but into getRealName(). executeBindings shows
     * that value again in secondEdit under bit 0x4.
     */
    public InverseBindingListener secondEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String secondEditTextString = TextViewBindingAdapter.getTextString(secondEdit);
            AliAccountViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                MutableLiveData<CharSequence> AliAccountViewModelRealNameGetValue = viewModel.getRealName();
                boolean AliAccountViewModelRealNameGetValueJavaLangObjectNull = false;

                AliAccountViewModelRealNameGetValueJavaLangObjectNull = (AliAccountViewModelRealNameGetValue) != (null);
                if (AliAccountViewModelRealNameGetValueJavaLangObjectNull) {


                    AliAccountViewModelRealNameGetValue.setValue(secondEditTextString);
                }
            }
        }
    };
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x40. Every
     * read and write of this field holds the lock on this.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings fills five slots, one per view, which the main constructor then casts.
     */
    public ActivityAliAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityAliAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData slots, indexes 0 to 3, shared by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        firstEdit = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        firstEdit.setTag(null);
        fisrtTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        fisrtTitle.setTag(null);
        secondEdit = (androidx.appcompat.widget.AppCompatEditText) bindings[3];
        secondEdit.setTag(null);
        submitButton = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Requests a full refresh, so the first executeBindings attaches the watchers and the
        // click listener and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x40 is in every mask of executeBindings and the
            // full pass covers any bits already set.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction, or from any change, until executeBindings zeroes the
        // flags.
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
            setConfirmCallback((ActionConfirmListener) variable);
        } else if (2 == variableId) {
            setViewModel((AliAccountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x10 is in no mask of executeBindings, so a new callback rewrites no view; onClick reads
     * mCallback only when the click happens.
     */
    public void setConfirmCallback(@Nullable ActionConfirmListener Callback) {
        this.mCallback = Callback;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 0x20 is in every LiveData mask, so a new view model, or null, makes the next pass
     * re-read and re-register all four LiveData fields.
     */
    public void setViewModel(@Nullable AliAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAccount((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1:
                return onChangeViewModelHint((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelRealName((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 3:
                return onChangeViewModelValidity((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * For fieldId 0 it sets bit 0x1 and returns true, which asks for a rebind. Any other fieldId
     * is ignored and returns false.
     */
    public final boolean onChangeViewModelAccount(MutableLiveData<CharSequence> ViewModelAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Follows the same pattern for the hint, using bit 0x2.
     */
    public final boolean onChangeViewModelHint(LiveData<String> ViewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Follows the same pattern for realName, using bit 0x4.
     */
    public final boolean onChangeViewModelRealName(MutableLiveData<CharSequence> ViewModelRealName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Follows the same pattern for validity, using bit 0x8.
     */
    public final boolean onChangeViewModelValidity(MediatorLiveData<Boolean> ViewModelValidity, int fieldId) {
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
        java.lang.CharSequence viewModelAccountGetValue = null;
        java.lang.String viewModelHintValue = null;
        java.lang.CharSequence viewModelRealNameGetValue = null;
        boolean viewModelValidityValueUnboxViewModelValidityValue = false;
        AliAccountViewModel viewModel1 = mViewModel;

        // 0x6f is every bit except the callback bit. This block only reads values; the views are
        // written afterwards. Each inner mask is one LiveData bit plus 0x20 and 0x40. For example,
        // a hint change gives 0x2: 0x2 & 0x62 is non-zero but 0x2 & 0x61 is zero, so only the hint
        // is re-read.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                MutableLiveData<CharSequence> viewModelAccount = null;
                if (viewModel1 != null) {
                    // read viewModel.account
                    viewModelAccount = viewModel1.getAccount();
                }
                // Points slot 0 at the current account LiveData. With no view model this passes
                // null, which drops the earlier observation.
                updateLiveDataRegistration(0, viewModelAccount);
                if (viewModelAccount != null) {
                    // read viewModel.account.getValue()
                    viewModelAccountGetValue = viewModelAccount.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<String> viewModelHint = null;
                if (viewModel1 != null) {
                    // read viewModel.hint
                    viewModelHint = viewModel1.getHint();
                }
                updateLiveDataRegistration(1, viewModelHint);
                // read viewModel.hint.getValue()
                if (viewModelHint != null) {
                    viewModelHintValue = viewModelHint.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                MutableLiveData<CharSequence> viewModelRealName = null;
                if (viewModel1 != null) {
                    // read viewModel.realName
                    viewModelRealName = viewModel1.getRealName();
                }
                updateLiveDataRegistration(2, viewModelRealName);
                if (viewModelRealName != null) {
                    // read viewModel.realName.getValue()
                    viewModelRealNameGetValue = viewModelRealName.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                MediatorLiveData<Boolean> viewModelValidity = null;
                java.lang.Boolean viewModelValidityValue = null;
                if (viewModel1 != null) {
                    // read viewModel.validity
                    viewModelValidity = viewModel1.getValidity();
                }
                updateLiveDataRegistration(3, viewModelValidity);
                // read viewModel.validity.getValue()
                if (viewModelValidity != null) {
                    viewModelValidityValue = viewModelValidity.getValue();
                }
                // read viewModel.validity.getValue().booleanValue()
                viewModelValidityValueUnboxViewModelValidityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelValidityValue);
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // A null account value reaches setText, which leaves the field empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstEdit, viewModelAccountGetValue);
        }
        // Only invalidateAll sets 0x40, so the watchers and the click listener are attached on a
        // full refresh and not on each value change. The inverse listeners read mViewModel at
        // change time, so setViewModel needs no re-attach.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstEdit, null, null, null, firstEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondEdit, null, null, null, secondEditandroidTextAttrChanged);
            this.submitButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fisrtTitle, viewModelHintValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondEdit, viewModelRealNameGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The value comes from safeUnbox, so a missing view model or a null validity gives
            // false and disables the button.
            this.submitButton.setEnabled(viewModelValidityValueUnboxViewModelValidityValue);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        ActionConfirmListener callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {


            callback.onConfirm();
        }
    }
}
