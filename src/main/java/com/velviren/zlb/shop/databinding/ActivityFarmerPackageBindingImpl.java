/*
 * Binds the farmer-package layout without any data expressions. The constructor pulls the radio
 * group, its three radio buttons, the recycler view and a linear layout out of the view hierarchy
 * by id and hands them to the base class. setVariable accepts a handler and a ViewModel, but
 * executeBindings only clears the dirty flags, so no view is ever updated from a variable.
 */
package com.velviren.zlb.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbefen.mall.R;
import com.velviren.zlb.shop.business.mine.FarmerPackageViewModel;

import app.merchant.goods.action.ActionTag;

public class ActivityFarmerPackageBindingImpl extends ActivityFarmerPackageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final NestedScrollView mboundView0;
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, slots 1 to 6. Slot 0 is the root
        // scroll view, so mapBindings is asked for seven slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg_farmer_package, 1);
        sViewsWithIds.put(R.id.rb_farmer_list, 2);
        sViewsWithIds.put(R.id.rb_farmer_progress, 3);
        sViewsWithIds.put(R.id.rb_farmer_finished, 4);
        sViewsWithIds.put(R.id.recycler_farmer_package, 5);
        sViewsWithIds.put(R.id.llFarmerPackage, 6);
    }

    public ActivityFarmerPackageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityFarmerPackageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, because the layout watches no LiveData. That is also why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[6]
                , (AppCompatRadioButton) bindings[4]
                , (AppCompatRadioButton) bindings[2]
                , (AppCompatRadioButton) bindings[3]
                , (RecyclerView) bindings[5]
                , (RadioGroup) bindings[1]
                );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the only flag this binding uses; it marks a full rebind, which
            // executeBindings answers by simply clearing it.
            mDirtyFlags = 0x4L;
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
        if (1 == variableId) {
            setHandler((ActionTag) variable);
        }
        else if (2 == variableId) {
            setViewModel((FarmerPackageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the handler. No dirty bit is set and no rebind is requested, since no view
     * depends on it.
     */
    public void setHandler(@Nullable ActionTag Handler) {
        this.mHandler = Handler;
    }
    public void setViewModel(@Nullable FarmerPackageViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
