/*
 * Abstract base for the registration screen binding. It holds the bindable view model and
 * click-handler fields that the generated subclass reads, plus the two views passed to its
 * constructor. loginTv and agreementText are assigned from the same argument, so they always refer
 * to one view.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velviren.zlb.shop.business.login.RegisterViewModel;

import app.dialog.confirm.ConfirmActionCallback;

public abstract class ActivityRegisterBinding extends ViewDataBinding {

    @Bindable
    public RegisterViewModel mRegisterViewModel;
    @Bindable
    public ConfirmActionCallback mRegisterHandler;

    @NonNull
    public final AppCompatTextView agreementText;
    @NonNull
    public final AppCompatEditText fillEdit;

    // the names the screens and the binding read these views by
    @NonNull
    public final AppCompatTextView loginTv;

    public ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView agreementText, AppCompatEditText fillEdit) {
        // _localFieldCount is 7 when ActivityRegisterBindingImpl calls this, one per observed
        // LiveData slot.
        super(_bindingComponent, _root, _localFieldCount);
        this.loginTv = agreementText;
        this.agreementText = agreementText;
        this.fillEdit = fillEdit;
    }
}
