/*
 * Builds the farmer-package fragment binding by collecting its views into eight slots and handing
 * them to the base class. It has no variables and no observables, so a rebind pass only clears the
 * dirty flags.
 */
package com.velviren.zlb.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbefen.mall.R;

/**
 * Binds fragment_farmer_package: it has no variables; it only exposes the views the base names.
 */
public class FragmentFarmerPackageBindingImpl extends FragmentFarmerPackageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 come from these view ids; slot 0 is the root, which is filled without an
        // entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flTitle, 1);
        sViewsWithIds.put(R.id.rg_farmer_package, 2);
        sViewsWithIds.put(R.id.rb_farmer_list, 3);
        sViewsWithIds.put(R.id.rb_farmer_progress, 4);
        sViewsWithIds.put(R.id.rb_farmer_finished, 5);
        sViewsWithIds.put(R.id.recycler_farmer_package, 6);
        sViewsWithIds.put(R.id.llFarmerPackage, 7);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentFarmerPackageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentFarmerPackageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots. The slots are reordered to match the base constructor: 1 is the
        // title, 7 the container, 5, 3 and 4 the finished, list and progress buttons, 6 the list
        // and 2 the group.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (LinearLayout) bindings[7]
            , (AppCompatRadioButton) bindings[5]
            , (AppCompatRadioButton) bindings[3]
            , (AppCompatRadioButton) bindings[4]
            , (RecyclerView) bindings[6]
            , (RadioGroup) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // There is a single bit, so any pending rebind is a full invalidate.
            mDirtyFlags = 0x1L;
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
        // Reports true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Nothing follows the clear, because no view here is bound to data; hasPendingBindings
            // turns false after one pass.
            mDirtyFlags = 0;
        }
    }
}
