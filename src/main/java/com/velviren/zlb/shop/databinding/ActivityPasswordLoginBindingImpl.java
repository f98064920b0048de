/*
 * Binds a PasswordLoginViewModel and a DialogCallback handler to a login layout. The phone and
 * password edits are two-way bound to the view model's phone and password LiveData, the button at
 * index 5 is enabled from getSubmitState(), and seven views forward clicks to handler methods. All
 * change tracking runs through the mDirtyFlags bit mask: setters and LiveData observers OR in a
 * bit and request a rebind. executeBindings then snapshots and clears the mask, rereads only the
 * LiveData whose bits are set, and pushes those values into the views. Click listeners and text
 * watchers are attached only when bit 0x20 is present, and only invalidateAll sets that bit.
 */
package com.velviren.zlb.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ralbefen.mall.R;
import com.velviren.zlb.shop.business.login.PasswordLoginViewModel;

import app.dialog.confirm.DialogCallback;
import com.velviren.zlb.shop.generated.callback.handleclick.ClickListener;

/**
 * Implements ClickHandler so that one handleClick method serves all seven click listeners; each
 * listener carries a number that selects the view's case.
 */
public class ActivityPasswordLoginBindingImpl extends ActivityPasswordLoginBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_current_phone_uid, 10);
    }

    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Each callback is created once in the constructor with a case number for handleClick, and is
     * attached to its view in executeBindings only on a full rebind.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback91;
    @Nullable
    public final android.view.View.OnClickListener mCallback93;
    @Nullable
    public final android.view.View.OnClickListener mCallback87;
    @Nullable
    public final android.view.View.OnClickListener mCallback89;
    @Nullable
    public final android.view.View.OnClickListener mCallback86;
    @Nullable
    public final android.view.View.OnClickListener mCallback92;
    @Nullable
    public final android.view.View.OnClickListener mCallback88;
    /**
     * Phone edit at index 1; its text is two-way bound to viewModel.phone through
     * phoneInputListener.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText mboundView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView4;
    /**
     * Submit button at index 5; its enabled state follows getSubmitState() and its clicks call
     * handler.onConfirm().
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView5;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView7;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView8;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView9;

    /**
     * Inverse half of the phone two-way binding: runs when the text watcher set in executeBindings
     * sees the edit change, and copies the text into viewModel.phone; when the view model or its
     * phone LiveData is null, the typed text is not stored anywhere.
     */
    public InverseBindingListener phoneInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.getValue()
            //         is viewModel.phone.setValue((java.lang.CharSequence) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel.phone
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelPhone = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel
            PasswordLoginViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPhone = viewModel.getPhone();

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    // Setting the LiveData fires onChangeViewModelPhone, which marks bit 0x2 and
                    // rebinds; TextViewBindingAdapter.setText then finds the text unchanged and
                    // returns without touching the edit, so the round trip does not loop.
                    viewModelPhone.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as phoneInputListener, but for passwordEdit and viewModel.password; the write
     * back marks bit 0x4.
     */
    public InverseBindingListener passwordInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            //         is viewModel.password.setValue((java.lang.CharSequence) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEdit);
            // localize variables for thread safety
            // viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel
            PasswordLoginViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pending-change bits, mapped in the comment at the end of the class; every read and write is
     * synchronized on this so setters on any thread and executeBindings do not lose bits. The -1
     * start value is replaced by 0x20 in the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ActivityPasswordLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 11-slot array with the tagged views plus the one
        // listed in sViewsWithIds; no layouts are included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ActivityPasswordLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching the ids 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Clearing the binding tags marks these views as consumed; setRootTag then tags the root
        // so the binding can be found from the root view.
        this.backLink.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.passwordEdit.setTag(null);
        this.sendCodeButton.setTag(null);
        setRootTag(root);
        // The numbers passed here are the sourceId values handleClick switches on; for example,
        // mCallback91 carries 1 and is attached to backLink, so a backLink click reaches
        // openForgetPassword.
        mCallback91 = new ClickListener(this, 1);
        mCallback93 = new ClickListener(this, 3);
        mCallback87 = new ClickListener(this, 7);
        mCallback89 = new ClickListener(this, 5);
        mCallback86 = new ClickListener(this, 6);
        mCallback92 = new ClickListener(this, 2);
        mCallback88 = new ClickListener(this, 4);
        // Schedules the first full bind, which attaches listeners and watchers and reads all three
        // LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing still forces every branch, because 0x20 is part of
                // each mask executeBindings tests (0x37, 0x31, 0x32, 0x34) and is also tested
                // alone.
                mDirtyFlags = 0x20L;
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
        // Variable ids 1 and 2 are the handler and the viewModel; any other id leaves the binding
        // untouched and returns false so the caller knows it was not accepted.
        if (1 == variableId) {
            setHandler((DialogCallback) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.velviren.zlb.shop.business.login.PasswordLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable DialogCallback Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x8 is in none of the masks executeBindings tests, so a new handler changes no
            // view; handleClick reads mHandler at click time, so the new handler is used from the
            // next click on.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.velviren.zlb.shop.business.login.PasswordLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of 0x31, 0x32 and 0x34, so a new view model causes all three
            // LiveData to be fetched again and their observers moved to the new instances.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id a LiveData was registered under in executeBindings: 0 for
        // getSubmitState(), 1 for phone and 2 for password; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnabled((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelEnabled(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        // fieldId 0 means the observed LiveData itself changed; returning true makes
        // ViewDataBinding schedule a rebind for the bit set here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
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
            // The mask is copied and cleared under the lock, so changes arriving while views are
            // updated set fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.enabled.getValue()
        java.lang.Boolean viewModelEnabledGetValue = null;
        // viewModel.password.getValue()
        java.lang.CharSequence viewModelPasswordGetValue = null;
        // viewModel.phone.getValue()
        java.lang.CharSequence viewModelPhoneGetValue = null;
        // viewModel.enabled.getValue()
        boolean viewModelEnabledGetValueInt = false;
        // viewModel.password
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelPassword = null;
        // viewModel
        PasswordLoginViewModel viewModel = mViewModel;
        // viewModel.phone
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelPhone = null;
        // viewModel.enabled
        LiveData<java.lang.Boolean> viewModelEnabled = null;

        // 0x37 covers every bit that needs the view model read; a handler-only change (0x8) skips
        // all LiveData reads.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.getSubmitState();
                }
                // Registering under id 0 observes whatever LiveData was just read; when it is
                // null, as with no view model, the earlier observer is dropped.
                updateLiveDataRegistration(0, viewModelEnabled);

                if (viewModelEnabled != null) {
                    // read viewModel.enabled.getValue()
                    viewModelEnabledGetValue = viewModelEnabled.getValue();
                }
                // safeUnbox turns a null Boolean into false, so the button stays disabled until
                // the submit state holds true.
                viewModelEnabledGetValueInt = ViewDataBinding.safeUnbox(viewModelEnabledGetValue);
            }
            // Worked case: when only the phone LiveData changed, dirtyFlags is 0x2, so the 0x31
            // and 0x34 tests give zero and only this block and the phone setText below run.
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.getPhone();
                }
                updateLiveDataRegistration(1, viewModelPhone);

                if (viewModelPhone != null) {
                    // read viewModel.phone.getValue()
                    viewModelPhoneGetValue = viewModelPhone.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
                updateLiveDataRegistration(2, viewModelPassword);

                if (viewModelPassword != null) {
                    // read viewModel.password.getValue()
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
            }
        }
        // Only a full invalidation attaches listeners and text watchers; they are final fields
        // that never change, so attaching them once is enough.
        if ((dirtyFlags & 0x20L) != 0) {
            this.backLink.setOnClickListener(mCallback91);
            // The watcher passes phoneInputListener as its inverse listener, so user edits flow
            // back into viewModel.phone.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneInputListener);
            this.mboundView4.setOnClickListener(mCallback92);
            this.mboundView5.setOnClickListener(mCallback93);
            this.mboundView7.setOnClickListener(mCallback89);
            this.mboundView8.setOnClickListener(mCallback86);
            this.mboundView9.setOnClickListener(mCallback87);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInputListener);
            this.sendCodeButton.setOnClickListener(mCallback88);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Runs on phone, view model or full changes and writes the value read above, which
            // stays null when the view model or its phone LiveData is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelPhoneGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.mboundView5.setEnabled(viewModelEnabledGetValueInt);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, viewModelPasswordGetValue);
        }
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mHandler to a local so the null check and the call use the same
        // reference, and with no handler set a click does nothing. Cases map to views by the
        // numbers given in the constructor: 1 backLink, 2 index 4, 3 the submit button, 4
        // sendCodeButton, 5 index 7, 6 index 8, 7 index 9.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                DialogCallback handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {








                    handler.openForgetPassword();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler
                DialogCallback handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {








                    handler.onConfirm();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // handler
                DialogCallback handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {








                    handler.showComingSoonTip();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // handler
                DialogCallback handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {








                    handler.showComingSoon();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // handler
                DialogCallback handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {








                    handler.openRegister();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler
                DialogCallback handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {








                    handler.openUnbindEquipment();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handler
                DialogCallback handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {








                    handler.openLogin();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.enabled
        flag 1 (0x2L): viewModel.phone
        flag 2 (0x4L): viewModel.password
        flag 3 (0x8L): handler
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
