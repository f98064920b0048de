/*
 * Binds the choose-goods layout's three views to a MerchantChooseGoodsViewModel and a
 * DescConfirmListener. The name edit text is two-way bound to the view model's goods-name
 * LiveData: executeBindings writes the value into the view, and editTextListener writes edits
 * back. mDirtyFlags records what changed (0x1 goods name, 0x2 presenter, 0x4 view model, 0x8 full
 * refresh), and executeBindings consumes it. A tap on mboundView2 reaches the presenter's
 * onConfirm through _internalCallbackOnClick.
 */
package com.velviren.zlb.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.merchant.goods.desc.dialog.DescConfirmListener;
import com.velviren.zlb.shop.generated.callback.internalcallbackonclick.ClickListener;

@SuppressWarnings("unchecked")
public class ActivityMerchantChooseGoodsBindingImpl extends ActivityMerchantChooseGoodsBinding  implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * The only click listener, created with source id 1 and attached to mboundView2.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    public androidx.databinding.InverseBindingListener editTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getName()
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelName = null;
            // viewModel
            com.velviren.zlb.shop.business.merchant.rice.MerchantChooseGoodsViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // getGoodsName() is the LiveData registered in slot 0. A write here comes back as
                // bit 0x1 and a rebind whose setText finds the text unchanged.
                viewModelName = viewModel.getGoodsName();
                boolean viewModelNameJavaLangObjectNull = false;



                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                // A null view model or a null LiveData drops the edit with no error.
                if (viewModelNameJavaLangObjectNull) {




                    viewModelName.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8.
     */
    public long mDirtyFlags = -1L;

    public ActivityMerchantChooseGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three views. bindings[1] is the edit text handed to the parent constructor, and
        // bindings[0] and bindings[2] are kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityMerchantChooseGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the goods-name LiveData.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.nameEditText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new ClickListener(this, 1);
        // Comes after the views and mCallback10 are assigned, because the scheduled rebind
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in mask 0xd and in the wiring mask, so a full refresh reads the name and
                // also attaches the listeners.
                mDirtyFlags = 0x8L;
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
            setPresenter((DescConfirmListener) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.velviren.zlb.shop.business.merchant.rice.MerchantChooseGoodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable DescConfirmListener Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x2 lies outside both 0xd and 0x8, so this rebind updates no view; the presenter is
            // read at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.velviren.zlb.shop.business.merchant.rice.MerchantChooseGoodsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in mask 0xd, so a new view model rereads the goods name and re-registers slot
            // 0.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLiveData0Changed((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    public final boolean onLiveData0Changed(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> LiveData, int fieldId) {
        // Only fieldId 0, the id LiveData changes report, marks bit 0x1 and returns true so that a
        // rebind is scheduled.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change during binding sets its bit
        // again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelName = null;
        com.velviren.zlb.shop.business.merchant.rice.MerchantChooseGoodsViewModel viewModel = mViewModel;

        // 0xd is 0x8 | 0x4 | 0x1: a full refresh, a new view model or a new name value. For
        // example, flags of 0x2 give 0x2 & 0xd = 0, so nothing is read.
        if ((dirtyFlags & 0xdL) != 0) {



                // read viewModel.getName()
                viewModelName = null;
                if (viewModel != null) {
                    // read viewModel.getName()
                    viewModelName = viewModel.getGoodsName();
                }
                // Registering even a null value drops the observer left on a previous view model's
                // LiveData.
                updateLiveDataRegistration(0, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.getName().getValue()
                    viewModelNameGetValue = viewModelName.getValue();
                }
        }
        // Listener wiring runs only on a full refresh, because only invalidateAll sets 0x8.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView2.setOnClickListener(mCallback10);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEditText, viewModelNameGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        DescConfirmListener presenter = mPresenter;



        // sourceId is not checked because mCallback10 is the only listener; with a null presenter
        // the tap does nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.onConfirm();
        }
    }
}
