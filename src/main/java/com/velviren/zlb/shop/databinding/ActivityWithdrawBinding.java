/*
 * Abstract data-binding base for a withdraw screen that holds a view model and a handler as
 * bindable variables and exposes one amount EditText under two field names.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWithdrawBinding extends ViewDataBinding {

    @Bindable
    public com.velviren.zlb.shop.business.mine.wallet.WithdrawViewModel mViewModel;
    @Bindable
    public app.merchant.goods.action.stock.StockFullListener mHandler;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText amountInput;

    // the names the screens and the binding read these views by
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText inputEdit;

    /**
     * Both fields are assigned the same EditText instance, so reading either one reaches the same
     * view and its text.
     */
    public ActivityWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatEditText amountInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEdit = amountInput;
        this.amountInput = amountInput;
    }
}
