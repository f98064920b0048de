/*
 * Wires a face-verification screen's two clickable views to an OnConfirmListener. The constructor
 * captures views from an 8-slot bindings array and builds two click callbacks. invalidateAll then
 * sets the all bit, and the next executeBindings attaches the callbacks to the confirm button and
 * to the image at slot 1. Clicks come back through execute, which calls onConfirm on whichever
 * handler is set at that moment. No LiveData is observed, so onFieldChange never marks anything
 * dirty.
 */
package com.velviren.zlb.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralbefen.mall.R;
import com.velviren.zlb.shop.business.login.RealNameFaceViewModel;

import app.dialog.confirm.OnConfirmListener;
import com.velviren.zlb.shop.generated.callback.execute.ClickListener;

public class ActivityRealFaceVerifyBindingImpl extends ActivityRealFaceVerifyBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have no binding expression, with their slots 3 to 7 in the bindings array.
     * Slots 0 to 2 are found through their binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_certify, 3);
        sViewsWithIds.put(R.id.tv_real_name_tips1, 4);
        sViewsWithIds.put(R.id.tv_real_certify_again, 5);
        sViewsWithIds.put(R.id.tv_certify_tips, 6);
        sViewsWithIds.put(R.id.ll_contact_kefu, 7);
    }
    // views
    @NonNull
    public final NestedScrollView mboundView0;
    @NonNull
    public final ImageView mboundView1;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;

    /**
     * Source id 1 (the image) and source id 2 (the confirm button) both call handler.onConfirm.
     * The handler is read once into a local, so the null check and the call use the same object. A
     * click with no handler set does nothing.
     */
    @Override
    public final void execute(int sourceId , View callbackArg_0) {
        boolean androidDatabindingHandlerDynamicUtilNullHandlerOnConfirm = false;
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        OnConfirmListener handler = mHandler;

        handlerJavaLangObjectNull = (handler) != (null);
        switch(sourceId) {
            case 1: {
                androidDatabindingHandlerDynamicUtilNullHandlerOnConfirm = true;
                androidDatabindingHandlerDynamicUtilNullHandlerOnConfirm = androidDatabindingHandlerDynamicUtilNullHandlerOnConfirm && 
        handlerJavaLangObjectNull;
                if(androidDatabindingHandlerDynamicUtilNullHandlerOnConfirm) {
                    handler.onConfirm();
                }
                break;
            }
            case 2: {
                androidDatabindingHandlerDynamicUtilNullHandlerOnConfirm = true;
                androidDatabindingHandlerDynamicUtilNullHandlerOnConfirm = androidDatabindingHandlerDynamicUtilNullHandlerOnConfirm && 
        handlerJavaLangObjectNull;
                if(androidDatabindingHandlerDynamicUtilNullHandlerOnConfirm) {
                    handler.onConfirm();
                }
                break;
            }
        }
    }

    public ActivityRealFaceVerifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityRealFaceVerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing is observed. Slot 2 is the confirm button, and
        // slots 3 to 7 are the views named in sViewsWithIds.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.confirmButton.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        // This must follow the callback assignments, because the first binding pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with just the all bit, which is the only
                // bit executeBindings tests.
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
        // Id 1 sets the handler and id 2 goes to setViewModel; any other id returns false.
        boolean variableSet = true;
            if (1 == variableId) {
                setHandler((OnConfirmListener) variable);
            }
            else if (2 == variableId) {
                setViewModel((RealNameFaceViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setHandler(@Nullable OnConfirmListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // The handler bit 0x1 is not tested in executeBindings, so a new handler changes no
            // view. Clicks use it because execute reads mHandler when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable RealNameFaceViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable field is registered here, so every change notification is
        // declined.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on the all bit, normally once after construction.
        if ((dirtyFlags & 0x4L) != 0) {
                this.confirmButton.setOnClickListener(mCallback2);
                this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 2 (0x4L): all
    flag mapping end*/
}
