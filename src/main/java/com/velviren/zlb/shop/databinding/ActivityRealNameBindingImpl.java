/*
 * Shows a real-name view model's name and idCard values in two text views. setViewModel and the
 * two LiveData change callbacks raise bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears the bits, re-reads and re-registers only the affected LiveData, and writes name
 * to slot 1 and idCard to slot 2. The presenter is kept in its field, but the binding pass never
 * reads it.
 */
package com.velviren.zlb.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velviren.zlb.shop.business.mine.security.RealNameVM;

import app.merchant.goods.action.sale.SaleMarker;

public class ActivityRealNameBindingImpl extends ActivityRealNameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings fills the three slots only from binding-tagged views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final AppCompatTextView mboundView1;
    @NonNull
    public final AppCompatTextView mboundView2;

    public ActivityRealNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityRealNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 holds the getIdCard LiveData (the Primary handler) and 1
        // holds the getName LiveData (the Secondary handler).
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the all bit 0x10, which both masks in executeBindings include, so the
                // next pass rewrites both texts.
                mDirtyFlags = 0x10L;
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
        // Id 1 goes to setPresenter and id 2 to setViewModel; any other id returns false.
        boolean variableSet = true;
            if (1 == variableId) {
                setPresenter((SaleMarker) variable);
            }
            else if (2 == variableId) {
                setViewModel((RealNameVM) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setPresenter(@Nullable SaleMarker Presenter) {
        // The presenter is only stored. No bit is raised, no rebind is requested, and
        // executeBindings does not read it.
        this.mPresenter = Presenter;
    }
    public void setViewModel(@Nullable RealNameVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The view-model bit 0x8 is in both masks (0x19 and 0x1a), so a new view model
            // re-reads both LiveData values and moves their observers to the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id used in updateLiveDataRegistration: 0 is the idCard LiveData (bit
        // 0x1) and 1 is the name LiveData (bit 0x2). Returning true tells the base class to
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPrimary((MutableLiveData<CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelSecondary((MutableLiveData<CharSequence>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelPrimary(MutableLiveData<CharSequence> ViewModelPrimary, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, raises the bit; other ids are
        // declined.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSecondary(MutableLiveData<CharSequence> ViewModelSecondary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change during the pass sets bits for
        // a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<CharSequence> viewModelPrimary = null;
        LiveData<CharSequence> viewModelSecondary = null;
        CharSequence viewModelSecondaryGetValue = null;
        CharSequence viewModelPrimaryGetValue = null;
        RealNameVM viewModel = mViewModel;

        // 0x1b combines the all, view-model, name and idCard bits, which are every bit this class
        // can set.
        if ((dirtyFlags & 0x1bL) != 0) {


                // Example: an idCard change raises 0x1. Since 0x1 & 0x19 is nonzero and 0x1 & 0x1a
                // is zero, only idCard is re-read and only mboundView2 is rewritten.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.idCard
                            viewModelPrimary = viewModel.getIdCard();
                        }
                        // Registration runs even with a null LiveData, which drops the observer
                        // for field 0 when there is no view model.
                        updateLiveDataRegistration(0, viewModelPrimary);


                        if (viewModelPrimary != null) {
                            // read viewModel.idCard.getValue()
                            viewModelPrimaryGetValue = viewModelPrimary.getValue();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.name
                            viewModelSecondary = viewModel.getName();
                        }
                        updateLiveDataRegistration(1, viewModelSecondary);


                        if (viewModelSecondary != null) {
                            // read viewModel.name.getValue()
                            viewModelSecondaryGetValue = viewModelSecondary.getValue();
                        }
                }
        }
        // Each view is written under the same mask its value was read under, so with no view model
        // both texts are set to null.
        if ((dirtyFlags & 0x1aL) != 0) {
                TextViewBindingAdapter.setText(this.mboundView1, viewModelSecondaryGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView2, viewModelPrimaryGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.idCard
        flag 1 (0x2L): viewModel.name
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): all
    flag mapping end*/
}
