/*
 * Abstract binding base that holds the bindable StockMarker record and passes the binding
 * component, root view and observed-field count to ViewDataBinding.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.merchant.goods.action.stock.StockMarker;

public abstract class ActivityPinAccountRecordBinding extends ViewDataBinding {

    @Bindable
    public StockMarker mRecord;


    public ActivityPinAccountRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
