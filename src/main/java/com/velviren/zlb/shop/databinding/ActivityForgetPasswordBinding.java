/*
 * Abstract base for a forgot-password layout binding. It keeps the password edit field, the
 * bindable ForgetPasswordViewModel and a ConfirmListener handler, and passes the observed-field
 * count on to ViewDataBinding.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velviren.zlb.shop.business.login.ForgetPasswordViewModel;

import app.dialog.confirm.ConfirmListener;

public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
    @Bindable
    public ForgetPasswordViewModel mViewModel;

    @Bindable
    public ConfirmListener mHandler;
    /**
     * Exposed so screen code can reach the password field directly through the binding.
     */
    @NonNull
    public final AppCompatEditText passwordInput;

    public ActivityForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText passwordInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passwordInput = passwordInput;
    }
}
