/*
 * Abstract base for the shop-registration screen binding. It holds the bindable
 * RegisterShopViewModel and RefreshListener fields for a subclass, plus the list and submit views
 * passed to its constructor. recycler and shopList receive the same RecyclerView argument, so both
 * names refer to one view.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velviren.zlb.shop.business.mine.merchant.RegisterShopViewModel;

import app.merchant.goods.action.refresh.RefreshListener;

public abstract class ActivityRegisterShopBinding extends ViewDataBinding {

    @Bindable
    public RegisterShopViewModel registerShopViewModel;
    @Bindable
    public RefreshListener shopHandler;

    @NonNull
    public final RecyclerView shopList;
    @NonNull
    public final AppCompatTextView submitText;

    // the names the screens and the binding read these views by
    @NonNull
    public final RecyclerView recycler;

    public ActivityRegisterShopBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView shopList, AppCompatTextView submitText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = shopList;
        this.shopList = shopList;
        this.submitText = submitText;
    }
}
