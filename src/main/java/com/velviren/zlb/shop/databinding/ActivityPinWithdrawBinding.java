package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velviren.zlb.shop.business.pin.WithdrawViewModel;

import app.merchant.goods.prompt.ActionPromptListener;

/**
 * Base binding for the pin withdraw layout, holding the amount field plus the viewModel and
 * withdrawData variables.
 */
public abstract class ActivityPinWithdrawBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText amountEdit;
    @Bindable
    public WithdrawViewModel mViewModel;
    @Bindable
    public ActionPromptListener mWithdrawData;


    /**
     * amountEdit is taken from the caller once and is final afterwards.
     */
    // the names the screens and the binding read these views by
    @NonNull
    public final AppCompatEditText inputEdit;

    public ActivityPinWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText amountEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEdit = amountEdit;
        this.amountEdit = amountEdit;
    }
}
