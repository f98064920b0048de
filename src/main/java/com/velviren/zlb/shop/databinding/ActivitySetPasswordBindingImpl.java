/*
 * Binds the set-password screen: a password field, an eye icon and a submit button, fed by the
 * view model's LiveData and routed to a SaleConfirmListener. Setters and observers OR bits into
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock and
 * refreshes only what their masks select. The field is two-way through passwordListener and
 * confirmText. Two further LiveData values, the icon image and the field's visibility, are passed
 * to BindingAdapters. Icon and submit clicks reach _internalCallbackOnClick by source id.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import app.ui.BindingAdapters;
import app.merchant.goods.action.sale.SaleConfirmListener;
import com.velviren.zlb.shop.generated.callback.internalcallbackonclick.ClickListener;

public class ActivitySetPasswordBindingImpl extends ActivitySetPasswordBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton submitButton;
    @Nullable
    public final android.view.View.OnClickListener submitClickListener;
    @Nullable
    public final android.view.View.OnClickListener iconClickListener;
    // listeners
    public InverseBindingListener passwordListener = new InverseBindingListener() {
        // On each text change, copies the field's text into viewModel.confirmText; when the view
        // model or its confirmText is null, nothing is stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmText.getValue()
            String passwordValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEdit);
            // viewModel
            com.velviren.zlb.shop.business.mine.security.SetPasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.confirmText != null
            boolean viewModelConfirmTextJavaLangObjectNull = false;
            // viewModel.confirmText
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelConfirmText = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelConfirmText = viewModel.getConfirmText();

                viewModelConfirmTextJavaLangObjectNull = (viewModelConfirmText) != (null);
                if (viewModelConfirmTextJavaLangObjectNull) {




                    // The write fires slot 1's observer and sets 0x2, so the next bind sets the
                    // text back; the library's setText skips a text that has not changed.
                    viewModelConfirmText.setValue(((java.lang.CharSequence) (passwordValue)));
                }
            }
        }
    };
    /**
     * All bits are set until invalidateAll replaces them with 0x20. Bits: 0x1 eye icon (slot 0),
     * 0x2 confirmText (slot 1), 0x4 password visible (slot 2), 0x8 handler, 0x10 view model, 0x20
     * full rebind.
     */
    public long mDirtyFlags = -1L;

    public ActivitySetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views fill bindings[0..3].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivitySetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the LiveData slot count. bindings[1] goes to the base class as the password field;
        // the rest are 0 root, 2 icon and 3 submit.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.iconView.setTag(null);
        this.submitButton = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        this.submitButton.setTag(null);
        this.passwordEdit.setTag(null);
        setRootTag(root);
        // listeners
        submitClickListener = new ClickListener(this, 2);
        iconClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with the full-rebind bit alone, which every mask in
                // executeBindings includes.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 1 is the handler and id 2 the view model; other ids return false.
        boolean variableSet = true;
        if (1 == variableId) {
            setHandler((SaleConfirmListener) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.velviren.zlb.shop.business.mine.security.SetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable SaleConfirmListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x8 is absent from every executeBindings mask, 0x37 and the masks within it, so a
            // new handler redraws nothing; clicks read mHandler when they happen.
            mDirtyFlags |= 0x8L;
        }
        // id of the handler variable
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.velviren.zlb.shop.business.mine.security.SetPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in all three LiveData masks, so a new view model re-reads the icon, the text
            // and the visibility and re-registers their observers.
            mDirtyFlags |= 0x10L;
        }
        // id of the viewModel variable
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 (the icon) calls onWait and source 2 (submit) calls onConfirm; when there is no
        // handler, the click is dropped.
        boolean handlerJavaLangObjectNull = false;
        SaleConfirmListener handler;
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                handler = mHandler;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onWait();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler
                handler = mHandler;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onConfirm();
                }
                break;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateLiveDataRegistration calls: 0 eye icon, 1 confirmText, 2
        // password visible. Each handler marks its bit only for field id 0.
        switch (localFieldId) {
            case 0 :
                return onStatusLiveDataChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onPasswordLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onEnabledLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onStatusLiveDataChanged(androidx.lifecycle.LiveData<java.lang.Integer> StatusLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPasswordLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> PasswordLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEnabledLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> EnabledLiveData, int fieldId) {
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
            // Copying and zeroing the flags under one lock lets a change made during the pass
            // schedule a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int safeUnboxStatusLiveDataValueDefault = 0;
        java.lang.CharSequence passwordLiveData = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxEnabledLiveDataGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Integer> statusLiveData = null;
        com.velviren.zlb.shop.business.mine.security.SetPasswordViewModel viewModel = mViewModel;

        // 0x37 leaves out only 0x8. For example, a visibility change sets 0x4; 0x4 & 0x31 and 0x4
        // & 0x32 are 0 while 0x4 & 0x34 is 0x4, so only setPasswordVisible runs.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // viewModel.getEyeIcon().getValue()
                java.lang.Integer statusLiveDataGetValue = null;
                if (viewModel!= null) {
                    // viewModel.getEyeIcon()
                    statusLiveData = viewModel.getEyeIcon();
                }
                updateLiveDataRegistration(0, statusLiveData);


                // A missing LiveData or a null value unboxes to 0, and that 0 is what setImageSrc
                // receives.
                if (statusLiveData != null) {
                    // read viewModel.getEyeIcon().getValue()
                    statusLiveDataGetValue = statusLiveData.getValue();
                }
                safeUnboxStatusLiveDataValueDefault = androidx.databinding.ViewDataBinding.safeUnbox(statusLiveDataGetValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // viewModel.confirmText
                androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelConfirmText = null;
                if (viewModel != null) {
                    viewModelConfirmText = viewModel.getConfirmText();
                }
                updateLiveDataRegistration(1, viewModelConfirmText);


                if (viewModelConfirmText != null) {
                    // read viewModel.confirmText.getValue()
                    passwordLiveData = viewModelConfirmText.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // viewModel.getPasswordVisible()
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPasswordVisible = null;
                // viewModel.getPasswordVisible().getValue()
                java.lang.Boolean enabledLiveDataGetValue = null;
                if (viewModel != null) {
                    viewModelPasswordVisible = viewModel.getPasswordVisible();
                }
                updateLiveDataRegistration(2, viewModelPasswordVisible);


                // A null value unboxes to false before it reaches setPasswordVisible.
                if (viewModelPasswordVisible != null) {
                    enabledLiveDataGetValue = viewModelPasswordVisible.getValue();
                }
                // read ViewDataBinding.safeUnbox(viewModel.getPasswordVisible().getValue())
                androidxDatabindingViewDataBindingSafeUnboxEnabledLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(enabledLiveDataGetValue);
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            BindingAdapters.setImageSrc(this.iconView, safeUnboxStatusLiveDataValueDefault);
        }
        // Only the full rebind attaches the two click listeners and the text watcher, so they are
        // wired once.
        if ((dirtyFlags & 0x20L) != 0) {

            this.iconView.setOnClickListener(iconClickListener);
            this.submitButton.setOnClickListener(submitClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, passwordLiveData);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            BindingAdapters.setPasswordVisible(this.passwordEdit, androidxDatabindingViewDataBindingSafeUnboxEnabledLiveDataGetValue);
        }
    }

}
