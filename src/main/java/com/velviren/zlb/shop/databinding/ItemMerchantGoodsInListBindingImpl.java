/*
 * Binds one goods row in a list: an image and three text views filled from a GoodsViewModelBase.
 * setViewModel and four LiveData observers set bits in mDirtyFlags and request a rebind.
 * executeBindings then re-reads only the LiveData whose bits are set, registers each on its own
 * slot and writes its value into one view. The title LiveData supplies the image URL, price fills
 * labelText, subtitle fills countText and hint fills priceText.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.BindingAdapters;
import app.order.detail.goods.GoodsViewModelBase;

/**
 * Dirty bits: 0x1 is slot 0 (price), 0x2 slot 1 (title), 0x4 slot 2 (hint), 0x8 slot 3 (subtitle),
 * 0x10 the view model and 0x20 a full invalidation.
 */
public class ItemMerchantGoodsInListBindingImpl extends ItemMerchantGoodsInListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMerchantGoodsInListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five tagged views: index 0 the root, 1 the image, 2 labelText, 3 priceText and 4
        // countText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemMerchantGoodsInListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 reserves one observation slot per watched LiveData. bindings[4] goes to countText and
        // bindings[3] to priceText.
        super(bindingComponent, root, 4
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelText.setTag(null);
        this.countText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // Starts at 0x20, so the first pass fills all four views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask of executeBindings, so a full invalidation refreshes
                // everything.
                mDirtyFlags = 0x20L;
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
        // Only variable id 2 is known here; any other id returns false.
        if (2 == variableId) {
            setViewModel((GoodsViewModelBase) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable GoodsViewModelBase ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every mask, so a new view model re-reads all four LiveData and moves each
            // registration onto the new instance's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot to handler and bit: 0 to onChangeViewModelLabel (0x1), 1 to
        // onChangeViewModelImageUrl (0x2), 2 to onChangeViewModelPrice (0x4), 3 to
        // onChangeViewModelStock (0x8). Each sets its bit only for fieldId 0, the id a LiveData
        // value change arrives with.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLabel((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPrice((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeViewModelStock((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelLabel(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelLabel, int fieldId) {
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
    public final boolean onChangeViewModelImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelImageUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelPrice(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelPrice, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelStock(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelStock, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits in one locked step keeps changes that arrive during this
        // pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodsViewModelBase viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelHint = null;
        int viewModelPlaceholderRes = 0;
        java.lang.CharSequence viewModelPriceGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelSubtitle = null;
        java.lang.CharSequence viewModelHintGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelPrice = null;
        java.lang.CharSequence viewModelSubtitleGetValue = null;
        java.lang.String viewModelImageUrlGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelImageUrl = null;

        // 0x3f is the OR of all six bits. Example: a change on slot 2 sets 0x4, which matches only
        // 0x34, so only the hint LiveData is re-read and only priceText is set.
        if ((dirtyFlags & 0x3fL) != 0) {


                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.placeholderRes
                            viewModelPlaceholderRes = viewModel.getPlaceholderRes();
                            // The value of getTitleLiveData is what loadImage receives as the
                            // image URL.
                            viewModelImageUrl = viewModel.getTitleLiveData();
                        }
                        // With a null view model the slot is given null and observes nothing, and
                        // the image gets a null URL with placeholder 0.
                        updateLiveDataRegistration(1, viewModelImageUrl);



                        if (viewModelImageUrl != null) {
                            viewModelImageUrlGetValue = viewModelImageUrl.getValue();
                        }
                }
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.price
                            viewModelPrice = viewModel.getPriceLiveData();
                        }
                        // Slot 0 holds the price LiveData, so its changes arrive through
                        // onChangeViewModelLabel.
                        updateLiveDataRegistration(0, viewModelPrice);



                        if (viewModelPrice != null) {
                            // read viewModel.price.getValue()
                            viewModelPriceGetValue = viewModelPrice.getValue();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hint
                            viewModelHint = viewModel.getHintLiveData();
                        }
                        // Slot 2 holds the hint LiveData, reported through onChangeViewModelPrice.
                        updateLiveDataRegistration(2, viewModelHint);



                        if (viewModelHint != null) {
                            // read viewModel.hint.getValue()
                            viewModelHintGetValue = viewModelHint.getValue();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.subtitle
                            viewModelSubtitle = viewModel.getSubtitleLiveData();
                        }
                        // Slot 3 holds the subtitle LiveData, reported through
                        // onChangeViewModelStock.
                        updateLiveDataRegistration(3, viewModelSubtitle);



                        if (viewModelSubtitle != null) {
                            // read viewModel.subtitle.getValue()
                            viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            BindingAdapters.loadImage(this.image, viewModelImageUrlGetValue, viewModelPlaceholderRes, 4);
        }
        // Each text view is written only when its own slot bit, 0x10 or 0x20 is set; with no view
        // model all three receive null text.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewModelPriceGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelHintGetValue);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
