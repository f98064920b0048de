/*
 * Binds one SKU row: five LiveData values from a GoodsSkuViewModel feed the image and four text
 * views, while the price and stock fields write typed text back into their LiveData. Each setter
 * and LiveData callback sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * snapshots and clears the bits and refreshes only the values whose own bit, the view-model bit or
 * the invalidate bit is set. It installs click listeners and text watchers only on a full
 * invalidate. onClick routes clicks to whatever GoodsSkuListener is current at click time.
 */
package com.velviren.zlb.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velviren.zlb.shop.generated.callback.ClickListener;
import app.ui.BindingAdapters;

import app.order.detail.goods.GoodsSkuListener;
import com.google.android.material.imageview.ShapeableImageView;
import com.velviren.zlb.shop.business.merchant.common.GoodsSkuViewModel;

/**
 * Binds item_merchant_sku: one SKU row: its image, name, price, unit and stock (price and stock are
 * typed in); a click on the row picks its picture, the button clears it.
 */
public class ItemMerchantSkuBindingImpl extends ItemMerchantSkuBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // All seven views are found through binding tags, none by id.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final AppCompatTextView mboundView2;
    @NonNull
    private final AppCompatEditText mboundView3;
    @NonNull
    private final AppCompatTextView mboundView4;
    @NonNull
    private final AppCompatEditText mboundView5;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * mCallback1 serves the whole row (the root) and mCallback2 the action button; both are
     * created once in the constructor.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers: the typed price and stock go back into the row's view model.
    private final InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the price field's text changes and pushes the typed text into priceText.
            // That change comes back through onChangePriceText, and TextViewBindingAdapter.setText
            // skips rewriting identical text, so the round trip neither loops nor moves the
            // cursor. With no view model set, the typed text is dropped.
            GoodsSkuViewModel viewModel = mSkuViewModel;
            if (viewModel != null) {
                viewModel.getPriceText().setValue(TextViewBindingAdapter.getTextString(ItemMerchantSkuBindingImpl.this.mboundView3));
            }
        }
    };
    private final InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same round trip for the stock field, through stockText.
            GoodsSkuViewModel viewModel = mSkuViewModel;
            if (viewModel != null) {
                viewModel.getStockText().setValue(TextViewBindingAdapter.getTextString(ItemMerchantSkuBindingImpl.this.mboundView5));
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMerchantSkuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root row, 1 image, 2 spec name, 3 price field, 4 unit, 5 stock field, 6
        // action button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemMerchantSkuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots, 0 to 4, for the image URL, spec name, price, unit and stock
        // LiveData, matching the ids in onFieldChange.
        super(bindingComponent, root, 5
            , (AppCompatImageButton) bindings[6]
            , (ShapeableImageView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.skuImage.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AppCompatEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // The number given to each listener is the source id that onClick switches on.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is the full-invalidate bit; on its own it refreshes every value and installs
            // the listeners and text watchers.
            mDirtyFlags = 0x80L;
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
        // Only ids 1 and 2 are accepted and any other returns false; a wrong-typed value for 1 or
        // 2 fails the cast.
        if (1 == variableId) {
            setClickHandler((GoodsSkuListener) variable);
        }
        else if (2 == variableId) {
            setSkuViewModel((GoodsSkuViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickHandler(@Nullable GoodsSkuListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // 0x20 is in no mask in executeBindings, so a new handler causes no view work; it
            // still takes effect because onClick reads the field at click time.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setSkuViewModel(@Nullable GoodsSkuViewModel SkuViewModel) {
        this.mSkuViewModel = SkuViewModel;
        synchronized(this) {
            // 0x40 is in every value mask, so a new view model re-observes all five LiveData and
            // refreshes every bound view.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateLiveDataRegistration calls: 0 image, 1 spec name, 2 price, 3
        // unit, 4 stock. Each maps to one dirty bit from 0x1 to 0x10, and only field id 0, the one
        // LiveData reports, counts.
        switch (localFieldId) {
            case 0 :
                return onChangeImageUrl(fieldId);
            case 1 :
                return onChangeSpecName(fieldId);
            case 2 :
                return onChangePriceText(fieldId);
            case 3 :
                return onChangeUnitText(fieldId);
            case 4 :
                return onChangeStockText(fieldId);
        }
        return false;
    }
    private boolean onChangeImageUrl(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpecName(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePriceText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUnitText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStockText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the setters' lock, so a change arriving mid-pass sets a new
            // bit for a later pass instead of being lost.
            mDirtyFlags = 0;
        }
        GoodsSkuViewModel viewModel = this.mSkuViewModel;
        LiveData<String> live0 = null;
        String value0 = null;
        LiveData<? extends CharSequence> live1 = null;
        CharSequence value1 = null;
        LiveData<? extends CharSequence> live2 = null;
        CharSequence value2 = null;
        LiveData<? extends CharSequence> live3 = null;
        CharSequence value3 = null;
        LiveData<? extends CharSequence> live4 = null;
        CharSequence value4 = null;

        // Each mask is one value bit plus 0x40 (view model) and 0x80 (invalidate). Example: typing
        // a price sets 0x4, and 0x4 & 0xc4 is nonzero, so only the price is re-read; 0x4 & 0xc1,
        // 0xc2, 0xc8 and 0xd0 are all zero.
        if ((dirtyFlags & 0xc1L) != 0) {
            if (viewModel != null) {
                live0 = viewModel.getImageUrl();
            }
            // Passing null unobserves the slot, which happens when the view model is null; the
            // matching view then gets a null value.
            updateLiveDataRegistration(0, live0);
            if (live0 != null) {
                value0 = live0.getValue();
            }
        }

        if ((dirtyFlags & 0xc2L) != 0) {
            if (viewModel != null) {
                live1 = viewModel.getSpecName();
            }
            updateLiveDataRegistration(1, live1);
            if (live1 != null) {
                value1 = live1.getValue();
            }
        }

        if ((dirtyFlags & 0xc4L) != 0) {
            if (viewModel != null) {
                live2 = viewModel.getPriceText();
            }
            updateLiveDataRegistration(2, live2);
            if (live2 != null) {
                value2 = live2.getValue();
            }
        }

        if ((dirtyFlags & 0xc8L) != 0) {
            if (viewModel != null) {
                live3 = viewModel.getUnitText();
            }
            updateLiveDataRegistration(3, live3);
            if (live3 != null) {
                value3 = live3.getValue();
            }
        }

        if ((dirtyFlags & 0xd0L) != 0) {
            if (viewModel != null) {
                live4 = viewModel.getStockText();
            }
            updateLiveDataRegistration(4, live4);
            if (live4 != null) {
                value4 = live4.getValue();
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // With no view model, the placeholder argument falls back to 0.
            BindingAdapters.loadImage(this.skuImage, value0, viewModel != null ? viewModel.getPlaceholderRes() : 0, 0);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, value1);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, value2);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, value3);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, value4);
        }
        // Runs only on a full invalidate, such as the first pass, so listeners and watchers are
        // attached once instead of on every rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
            this.actionButton.setOnClickListener(mCallback2);
            // Only the inverse-binding listener is attached; the before, on and after text hooks
            // are null.
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, mboundView5androidTextAttrChanged);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Both cases read the handler and view model at click time. A null handler makes
                // the click do nothing, while a null view model is passed on as is.
                GoodsSkuListener handler = this.mClickHandler;
                GoodsSkuViewModel viewModel = this.mSkuViewModel;
                if (handler != null) {
                    handler.onSkuClick(viewModel);
                }
                break;
            }
            case 2: {
                GoodsSkuListener handler = this.mClickHandler;
                GoodsSkuViewModel viewModel = this.mSkuViewModel;
                if (handler != null) {
                    // Source 2 is the action button.
                    handler.onSkuDelete(viewModel);
                }
                break;
            }
        }
    }
}
