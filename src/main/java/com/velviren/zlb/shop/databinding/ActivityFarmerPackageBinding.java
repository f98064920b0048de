/*
 * Abstract base for a farmer-package layout binding: it keeps the recycler view for the package
 * list and a bindable ActionTag handler. Subclasses pass in views taken from the inflated layout
 * and the count of observed fields, which goes on to ViewDataBinding.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.merchant.goods.action.ActionTag;

public abstract class ActivityFarmerPackageBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerFarmerPackage;
    /**
     * Bindable so that setVariable in the subclass can store a handler supplied by the screen.
     * Nothing in the layout binding reads it.
     */
    @Bindable
    public ActionTag mHandler;

    public ActivityFarmerPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           LinearLayout llFarmerPackage, AppCompatRadioButton rbFarmerFinished,
                                           AppCompatRadioButton rbFarmerList, AppCompatRadioButton rbFarmerProgress,
                                           RecyclerView recyclerFarmerPackage, RadioGroup rgFarmerPackage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerFarmerPackage = recyclerFarmerPackage;
    }
}
