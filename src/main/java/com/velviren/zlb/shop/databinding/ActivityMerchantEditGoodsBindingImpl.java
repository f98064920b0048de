/*
 * Keeps the merchant goods-edit screen's views in step with a GoodsEditViewModel and sends its
 * clicks to a GoodsSkuCallback presenter. All pending work lives in the mDirtyFlags bitmask. Bits
 * 0x1 to 0x200 stand for the ten observed LiveData fields, 0x400 for the presenter, 0x800 for the
 * view model and 0x1000 for a full rebind. Setters, onFieldChange and invalidateAll only set bits
 * and ask for a rebind; executeBindings later takes and clears the mask, re-reads what changed and
 * writes it into the views. Four edit boxes also write typed text back into the view model, and
 * seven click listeners all end in _internalCallbackOnClick.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralbefen.mall.R;

/**
 * Implements ClickHandler so each ClickListener built in the constructor can call back into
 * _internalCallbackOnClick with its own source id.
 */
public class ActivityMerchantEditGoodsBindingImpl extends ActivityMerchantEditGoodsBinding implements com.velviren.zlb.shop.generated.callback.internalcallbackonclick.ClickListener.ClickHandler {

    /**
     * Null because mapBindings is given no included layouts to resolve for this screen.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression, mapped from their id to a slot in the
     * bindings array; slots 23 to 27 are handed to the base class constructor instead of to
     * mboundView fields.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_page, 23);
        sViewsWithIds.put(R.id.main_video, 24);
        sViewsWithIds.put(R.id.attr_img, 25);
        sViewsWithIds.put(R.id.banner_recycler, 26);
        sViewsWithIds.put(R.id.price_unit, 27);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView10;
    @NonNull
    public final android.widget.LinearLayout mboundView11;
    @NonNull
    public final android.widget.LinearLayout mboundView12;
    @NonNull
    public final android.widget.LinearLayout mboundView13;
    /**
     * Shows the description error text, refreshed whenever bit 0x200 or a wider bit is set.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView14;
    @NonNull
    public final android.widget.LinearLayout mboundView15;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView16;
    @NonNull
    public final android.widget.LinearLayout mboundView17;
    @NonNull
    public final android.widget.LinearLayout mboundView18;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView19;
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    /**
     * Edit box two-way bound to the group error LiveData through groupEditandroidTextAttrChanged.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText mboundView20;
    /**
     * Edit box two-way bound to the sku error LiveData through skuEditandroidTextAttrChanged.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText mboundView21;
    /**
     * Button whose enabled state follows the editable LiveData and whose click goes to onConfirm.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView22;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView5;
    /**
     * Edit box two-way bound to the stock error LiveData through stockEditandroidTextAttrChanged.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText mboundView6;
    /**
     * Shown or hidden together with mboundView8 and mboundView17, from the negated loading value.
     */
    @NonNull
    public final android.view.View mboundView7;
    @NonNull
    public final android.widget.LinearLayout mboundView8;
    /**
     * Edit box two-way bound to the category error LiveData through
     * categoryEditandroidTextAttrChanged.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText mboundView9;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    /**
     * Each mCallbackN wraps this binding with source id N; that id is what
     * _internalCallbackOnClick switches on to choose the presenter method.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener groupEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on every text change of mboundView20, through the watcher attached in the 0x1000
        // pass of executeBindings. It copies the current text into the group error LiveData; if
        // the view model or that LiveData is null the typed text is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.groupError
            //         is viewModel.getGroupError().setValue((java.lang.CharSequence) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView20);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getGroupError()
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelGroupError = null;
            // viewModel
            com.velviren.zlb.shop.business.merchant.common.GoodsEditViewModel viewModel = mViewModel;
            // viewModel.getGroupError() != null
            boolean viewModelGroupErrorJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelGroupError = viewModel.getGroupError();

                viewModelGroupErrorJavaLangObjectNull = (viewModelGroupError) != (null);
                if (viewModelGroupErrorJavaLangObjectNull) {

                    // setValue must run on the main thread, which holds because text watchers fire
                    // there. The change comes back through onFieldChange slot 1, and the rebind
                    // writes the same text, which setText skips when unchanged, so the echo does
                    // not loop.
                    viewModelGroupError.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as above for mboundView21 into the sku error LiveData, which is observed in
     * slot 8.
     */
    public androidx.databinding.InverseBindingListener skuEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.skuError
            //         is viewModel.getSkuError().setValue((java.lang.CharSequence) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView21);
            // localize variables for thread safety
            // viewModel.getSkuError()
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelSkuError = null;
            // viewModel.getSkuError() != null
            boolean viewModelSkuErrorJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.velviren.zlb.shop.business.merchant.common.GoodsEditViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSkuError = viewModel.getSkuError();

                viewModelSkuErrorJavaLangObjectNull = (viewModelSkuError) != (null);
                if (viewModelSkuErrorJavaLangObjectNull) {

                    viewModelSkuError.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for mboundView6 into the stock error LiveData, which is observed in slot 2.
     */
    public androidx.databinding.InverseBindingListener stockEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.stockError
            //         is viewModel.getStockError().setValue((java.lang.CharSequence) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // viewModel
            com.velviren.zlb.shop.business.merchant.common.GoodsEditViewModel viewModel = mViewModel;
            // viewModel.getStockError() != null
            boolean viewModelStockErrorJavaLangObjectNull = false;
            // viewModel.getStockError()
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelStockError = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelStockError = viewModel.getStockError();

                viewModelStockErrorJavaLangObjectNull = (viewModelStockError) != (null);
                if (viewModelStockErrorJavaLangObjectNull) {

                    viewModelStockError.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for mboundView9 into the category error LiveData, which is observed in slot
     * 0.
     */
    public androidx.databinding.InverseBindingListener categoryEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.categoryError
            //         is viewModel.getCategoryError().setValue((java.lang.CharSequence) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView9);
            // localize variables for thread safety
            // viewModel.getCategoryError()
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelCategoryError = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.velviren.zlb.shop.business.merchant.common.GoodsEditViewModel viewModel = mViewModel;
            // viewModel.getCategoryError() != null
            boolean viewModelCategoryErrorJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCategoryError = viewModel.getCategoryError();

                viewModelCategoryErrorJavaLangObjectNull = (viewModelCategoryError) != (null);
                if (viewModelCategoryErrorJavaLangObjectNull) {

                    viewModelCategoryError.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts at -1, with every bit set, but the constructor's invalidateAll replaces it with
     * 0x1000 before any binding pass runs.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 28-slot array. Slots 0 to 22 hold the bound views and
     * slots 23 to 27 hold the id-only views listed in sViewsWithIds.
     */
    public ActivityMerchantEditGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public ActivityMerchantEditGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of LiveData slots this binding observes, matching localFieldId 0 to 9
        // in onFieldChange; the five id-only views go to the base class.
        super(bindingComponent, root, 10
            , (android.view.View) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view; every bound view below gets
        // the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (androidx.appcompat.widget.AppCompatTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (androidx.appcompat.widget.AppCompatTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (androidx.appcompat.widget.AppCompatTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (androidx.appcompat.widget.AppCompatEditText) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (androidx.appcompat.widget.AppCompatEditText) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (androidx.appcompat.widget.AppCompatButton) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatEditText) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root with this binding so the data binding library can find it again from the
        // root view.
        this.setRootTag(root);
        // listeners
        mCallback6 = new com.velviren.zlb.shop.generated.callback.internalcallbackonclick.ClickListener(this, 6);
        mCallback4 = new com.velviren.zlb.shop.generated.callback.internalcallbackonclick.ClickListener(this, 4);
        mCallback2 = new com.velviren.zlb.shop.generated.callback.internalcallbackonclick.ClickListener(this, 2);
        mCallback7 = new com.velviren.zlb.shop.generated.callback.internalcallbackonclick.ClickListener(this, 7);
        mCallback5 = new com.velviren.zlb.shop.generated.callback.internalcallbackonclick.ClickListener(this, 5);
        mCallback3 = new com.velviren.zlb.shop.generated.callback.internalcallbackonclick.ClickListener(this, 3);
        mCallback1 = new com.velviren.zlb.shop.generated.callback.internalcallbackonclick.ClickListener(this, 1);
        // Sets only the full-rebind bit, so the first executeBindings pass reads every LiveData
        // and attaches every listener and watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask tested in executeBindings includes 0x1000,
                // so any other bits would add nothing.
                mDirtyFlags = 0x1000L;
        }
        // Schedules executeBindings rather than running it now, so several changes before the next
        // pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x400 alone, although for that bit
            // executeBindings writes nothing to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 2 are the presenter and viewModel variable ids. Any other id returns false, so
        // the caller learns this layout has no such variable; an object of the wrong type throws
        // ClassCastException from the cast.
        if (1 == variableId) {
            setPresenter((app.order.detail.goods.GoodsSkuCallback) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.velviren.zlb.shop.business.merchant.common.GoodsEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable app.order.detail.goods.GoodsSkuCallback Presenter) {
        // Sets bit 0x400, which no mask in executeBindings tests, so a new presenter changes no
        // view. Clicks still reach it because _internalCallbackOnClick reads mPresenter at click
        // time.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Reports a change of bindable property id 1 to any property-change observers.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.velviren.zlb.shop.business.merchant.common.GoodsEditViewModel ViewModel) {
        // Bit 0x800 is part of every per-field mask (0x18xx, 0x1900, 0x1a00). A new view model
        // therefore makes executeBindings re-read all ten LiveData and move its observers onto
        // them. With null, every value reads as null and loading reads as false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, 0 to
        // 9. Returning true lets the base class schedule a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCategoryError((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelGroupError((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelStockError((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeViewModelNameError((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onChangeViewModelPriceError((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onChangeViewModelDescriptionHint((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelEditable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelSkuError((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 9 :
                return onChangeViewModelDescriptionError((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 is what a LiveData observer reports for a value change. Only then bit 0x1 is
     * set, so the next pass rewrites mboundView9 alone.
     */
    public final boolean onChangeViewModelCategoryError(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelCategoryError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 leads the next pass to rewrite only mboundView20.
     */
    public final boolean onChangeViewModelGroupError(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelGroupError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 leads the next pass to rewrite only mboundView6.
     */
    public final boolean onChangeViewModelStockError(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelStockError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 leads the next pass to rewrite only mboundView3.
     */
    public final boolean onChangeViewModelNameError(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 leads the next pass to rewrite only mboundView5.
     */
    public final boolean onChangeViewModelPriceError(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelPriceError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 leads the next pass to rewrite both mboundView16 and mboundView19.
     */
    public final boolean onChangeViewModelDescriptionHint(androidx.lifecycle.LiveData<java.lang.String> ViewModelDescriptionHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 leads the next pass to update the selection or visibility of mboundView1, 12, 17, 7
     * and 8.
     */
    public final boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 leads the next pass to update only the enabled state of mboundView22.
     */
    public final boolean onChangeViewModelEditable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 leads the next pass to rewrite only mboundView21.
     */
    public final boolean onChangeViewModelSkuError(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelSkuError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 leads the next pass to rewrite only mboundView14.
     */
    public final boolean onChangeViewModelDescriptionError(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelDescriptionError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives while the views
        // are being written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.getEditable()
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEditable = null;
        // viewModel.getDescriptionHint()
        androidx.lifecycle.LiveData<java.lang.String> viewModelDescriptionHint = null;
        // viewModel.getLoading()
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        // viewModel.getCategoryError()
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelCategoryError = null;
        // viewModel.getGroupError()
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelGroupError = null;
        // viewModel.getDescriptionError()
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelDescriptionError = null;
        // viewModel.getDescriptionHint().getValue()
        java.lang.String javaLangStringViewModelDescriptionHintGetValue = null;
        // viewModel.getSkuError()
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelSkuError = null;
        // viewModel.getSkuError().getValue()
        java.lang.CharSequence viewModelSkuErrorGetValue = null;
        // viewModel.getDescriptionError().getValue()
        java.lang.CharSequence viewModelDescriptionErrorGetValue = null;
        // viewModel.getStockError().getValue()
        java.lang.CharSequence viewModelStockErrorGetValue = null;
        // viewModel.getStockError()
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelStockError = null;
        // viewModel.getCategoryError().getValue()
        java.lang.CharSequence viewModelCategoryErrorGetValue = null;
        // viewModel.getGroupError().getValue()
        java.lang.CharSequence viewModelGroupErrorGetValue_1 = null;
        // viewModel.getEditable().getValue()
        java.lang.Boolean viewModelEditableGetValueGetValue = null;
        // viewModel.getNameError().getValue()
        java.lang.CharSequence viewModelNameErrorGetValue = null;
        // viewModel.getNameError()
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelNameError_1 = null;
        // viewModel.getPriceError().getValue()
        java.lang.CharSequence viewModelPriceErrorGetValue = null;
        // !viewModel.getLoading().getValue()
        boolean viewModelLoadingGetValueGetValueViewModelLoadingGetValueBoolean = false;
        // viewModel.getPriceError()
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelPriceError = null;
        // viewModel
        com.velviren.zlb.shop.business.merchant.common.GoodsEditViewModel viewModel = mViewModel;
        // viewModelLoading.getValue()
        java.lang.Boolean viewModelLoadingGetValue_1 = null;
        // viewModel.getLoading().getValue()
        boolean viewModelLoadingGetValueGetValue = false;

        // 0x1bff covers the ten field bits, the view-model bit and the full-rebind bit, but not
        // 0x400, so a presenter-only change reads nothing here.
        if ((dirtyFlags & 0x1bffL) != 0) {


            // Example: after only the category LiveData changes, dirtyFlags is 0x1. Then 0x1 &
            // 0x1801 is non-zero, so this block runs, while 0x1 & 0x1802 and every other mask give
            // zero.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCategoryError()
                        viewModelCategoryError = viewModel.getCategoryError();
                    }
                    // Points slot 0's observer at the current LiveData. When the view model is
                    // null, null is passed and the slot is left unobserved, so the old LiveData no
                    // longer triggers rebinds.
                    updateLiveDataRegistration(0, viewModelCategoryError);


                    if (viewModelCategoryError != null) {
                        // read viewModel.getCategoryError().getValue()
                        viewModelCategoryErrorGetValue = viewModelCategoryError.getValue();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getGroupError()
                        viewModelGroupError = viewModel.getGroupError();
                    }
                    updateLiveDataRegistration(1, viewModelGroupError);


                    if (viewModelGroupError != null) {
                        // read viewModel.getGroupError().getValue()
                        viewModelGroupErrorGetValue_1 = viewModelGroupError.getValue();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getStockError()
                        viewModelStockError = viewModel.getStockError();
                    }
                    updateLiveDataRegistration(2, viewModelStockError);


                    if (viewModelStockError != null) {
                        // read viewModel.getStockError().getValue()
                        viewModelStockErrorGetValue = viewModelStockError.getValue();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getNameError()
                        viewModelNameError_1 = viewModel.getNameError();
                    }
                    updateLiveDataRegistration(3, viewModelNameError_1);


                    if (viewModelNameError_1 != null) {
                        // read viewModel.getNameError().getValue()
                        viewModelNameErrorGetValue = viewModelNameError_1.getValue();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPriceError()
                        viewModelPriceError = viewModel.getPriceError();
                    }
                    updateLiveDataRegistration(4, viewModelPriceError);


                    if (viewModelPriceError != null) {
                        // read viewModel.getPriceError().getValue()
                        viewModelPriceErrorGetValue = viewModelPriceError.getValue();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDescriptionHint()
                        viewModelDescriptionHint = viewModel.getDescriptionHint();
                    }
                    updateLiveDataRegistration(5, viewModelDescriptionHint);


                    if (viewModelDescriptionHint != null) {
                        // read viewModel.getDescriptionHint().getValue()
                        javaLangStringViewModelDescriptionHintGetValue = viewModelDescriptionHint.getValue();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLoading()
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(6, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.getLoading().getValue()
                        viewModelLoadingGetValue_1 = viewModelLoading.getValue();
                    }
                    // safeUnbox turns a null Boolean into false, so a loading LiveData with no
                    // value counts as not loading and the negated flag below becomes true.
                    viewModelLoadingGetValueGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue_1);
                    // read !viewModel.getLoading().getValue()
                    viewModelLoadingGetValueGetValueViewModelLoadingGetValueBoolean = !viewModelLoadingGetValueGetValue;
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEditable()
                        viewModelEditable = viewModel.getEditable();
                    }
                    updateLiveDataRegistration(7, viewModelEditable);


                    // Stays a possibly null Boolean here; it is unboxed only where the button's
                    // enabled state is set.
                    if (viewModelEditable != null) {
                        // read viewModel.getEditable().getValue()
                        viewModelEditableGetValueGetValue = viewModelEditable.getValue();
                    }
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSkuError()
                        viewModelSkuError = viewModel.getSkuError();
                    }
                    updateLiveDataRegistration(8, viewModelSkuError);


                    if (viewModelSkuError != null) {
                        // read viewModel.getSkuError().getValue()
                        viewModelSkuErrorGetValue = viewModelSkuError.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDescriptionError()
                        viewModelDescriptionError = viewModel.getDescriptionError();
                    }
                    updateLiveDataRegistration(9, viewModelDescriptionError);


                    if (viewModelDescriptionError != null) {
                        // read viewModel.getDescriptionError().getValue()
                        viewModelDescriptionErrorGetValue = viewModelDescriptionError.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1000L) != 0) {

            // Listener and watcher wiring runs only on the 0x1000 full pass. The callback fields
            // are final and built once, so one attachment is enough.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView13.setOnClickListener(mCallback4);
            this.mboundView15.setOnClickListener(mCallback5);
            this.mboundView18.setOnClickListener(mCallback6);
            this.mboundView2.setOnClickListener(mCallback2);
            // The inverse listener goes in the last argument, so every text change in mboundView20
            // ends in groupEditandroidTextAttrChanged.onChange.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView20, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, groupEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView21, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, skuEditandroidTextAttrChanged);
            this.mboundView22.setOnClickListener(mCallback7);
            this.mboundView4.setOnClickListener(mCallback3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, stockEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, categoryEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            // mboundView1's selection and mboundView12 take the loading value, while mboundView17,
            // mboundView7 and mboundView8 take its negation. A null loading value therefore gives
            // false to the first two and true to the other three.
            app.ui.BindingAdapters.setSelected(this.mboundView1, viewModelLoadingGetValueGetValue);
            app.ui.BindingAdapters.setVisible(this.mboundView12, viewModelLoadingGetValueGetValue);
            app.ui.BindingAdapters.setVisible(this.mboundView17, viewModelLoadingGetValueGetValueViewModelLoadingGetValueBoolean);
            app.ui.BindingAdapters.setVisible(this.mboundView7, viewModelLoadingGetValueGetValueViewModelLoadingGetValueBoolean);
            app.ui.BindingAdapters.setVisible(this.mboundView8, viewModelLoadingGetValueGetValueViewModelLoadingGetValueBoolean);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelDescriptionErrorGetValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            // Both views show the same description hint string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, javaLangStringViewModelDescriptionHintGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, javaLangStringViewModelDescriptionHintGetValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            // Writes the group LiveData back into the box the user typed in. setText returns early
            // when the text is equal, so this echo does not fire the watcher again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, viewModelGroupErrorGetValue_1);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, viewModelSkuErrorGetValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            // A null editable value unboxes to false, which leaves the button wired to onConfirm
            // disabled.
            this.mboundView22.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(viewModelEditableGetValueGetValue));
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelNameErrorGetValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelPriceErrorGetValue);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            // Same echo as the group box: the stock box shows the value its own watcher just
            // wrote.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelStockErrorGetValue);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelCategoryErrorGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        app.order.detail.goods.GoodsSkuCallback presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // sourceId is the id each ClickListener was built with. 1 is mboundView1
        // (toggleSingleSku), 2 is mboundView2 (onClassA), 3 is mboundView4 (onClassB) and 4 is
        // mboundView13 (onSpecClick). 5 is mboundView15 and 6 is mboundView18, both onEditDes, and
        // 7 is mboundView22 (onConfirm).
        switch(sourceId) {
            case 1: {
                // With no presenter set, the click does nothing.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.toggleSingleSku();
                }
                break;
            }
            case 2: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClassA();
                }
                break;
            }
            case 3: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClassB();
                }
                break;
            }
            case 4: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onSpecClick();
                }
                break;
            }
            case 5: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onEditDes();
                }
                break;
            }
            case 6: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onEditDes();
                }
                break;
            }
            case 7: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onConfirm();
                }
                break;
            }
            // Ids outside 1 to 7 are ignored.
            default:
                break;
        }
    }
}
