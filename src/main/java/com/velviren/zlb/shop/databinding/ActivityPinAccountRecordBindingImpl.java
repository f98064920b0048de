/*
 * Binds a layout whose only mapped view is its root LinearLayout. setVariable accepts a
 * StockMarker record and a WithdrawRecordModel, but neither reaches a view, and executeBindings
 * only clears the pending-change mask. hasPendingBindings therefore reports true from construction
 * until the first executeBindings.
 */
package com.velviren.zlb.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.merchant.goods.action.stock.StockMarker;

public class ActivityPinAccountRecordBindingImpl extends ActivityPinAccountRecordBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    public ActivityPinAccountRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One view slot, no included layouts and no views looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ActivityPinAccountRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so no LiveData is ever registered and onFieldChange always
        // reports no change.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind; nothing in executeBindings tests it, so it only keeps
                // hasPendingBindings true until the mask is cleared.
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
            setRecord((StockMarker) variable);
        }
        else if (2 == variableId) {
            // The WithdrawRecordModel is accepted and true is returned, but setWithdrawModel
            // stores nothing.
            setWithdrawModel((com.velviren.zlb.shop.business.mine.wallet.WithdrawRecordModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecord(@Nullable StockMarker Record) {
        // Stored only for readers of mRecord: no dirty bit, property notification or rebind
        // follows.
        this.mRecord = Record;
    }
    public void setWithdrawModel(@Nullable com.velviren.zlb.shop.business.mine.wallet.WithdrawRecordModel WithdrawModel) {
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
