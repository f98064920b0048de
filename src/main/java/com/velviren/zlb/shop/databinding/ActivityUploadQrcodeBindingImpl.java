/*
 * Binds an upload-QR-code screen to a view model holding two image URLs and two has-URL flags, and
 * routes three clicks to a handler. Setters and LiveData observers only set bits in mDirtyFlags
 * and request a rebind. executeBindings takes and clears the bits, re-reads the LiveData that
 * changed, and then loads each URL into its image view and shows or hides the matching status
 * text. The two images and the action button send source ids 1 to 3 into onBindingClick, which
 * calls a different handler method for each.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralbefen.mall.R;

public class ActivityUploadQrcodeBindingImpl extends ActivityUploadQrcodeBinding implements com.velviren.zlb.shop.generated.callback.onbindingclick.ClickListener.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two title views carry no binding tags, so mapBindings locates them by resource id
        // and stores them at indices 6 and 7, after the five tagged views at 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wx_title, 6);
        sViewsWithIds.put(R.id.zfb_title, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView wxQrCodeImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView wxStatusText;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView zfbQrCodeImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView zfbStatusText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Bit layout: 0x1 ali URL, 0x2 has-ali flag, 0x4 wx URL, 0x8 has-wx flag, 0x10 handler, 0x20
     * view model, 0x40 full invalidate.
     */
    public long mDirtyFlags = -1L;

    public ActivityUploadQrcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 array slots: indices 0 to 5 for the tagged views and 6 and 7 for the titles listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityUploadQrcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData observation slots, ids 0 to 3.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.wxQrCodeImage = (com.google.android.material.imageview.ShapeableImageView) bindings[1];
        this.wxQrCodeImage.setTag(null);
        this.wxStatusText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.wxStatusText.setTag(null);
        this.zfbQrCodeImage = (com.google.android.material.imageview.ShapeableImageView) bindings[3];
        this.zfbQrCodeImage.setTag(null);
        this.zfbStatusText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.zfbStatusText.setTag(null);
        this.actionButton = (androidx.appcompat.widget.AppCompatButton) bindings[5];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.velviren.zlb.shop.generated.callback.onbindingclick.ClickListener(this, 2);
        mCallback3 = new com.velviren.zlb.shop.generated.callback.onbindingclick.ClickListener(this, 3);
        mCallback1 = new com.velviren.zlb.shop.generated.callback.onbindingclick.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask in executeBindings, so this rereads everything and also
                // attaches the three click listeners, which only this bit does.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x10, which no step in executeBindings
            // reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids other than 1 and 2 are rejected with false.
        if (1 == variableId) {
            setHandler((app.merchant.goods.action.stock.StockCallback) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.velviren.zlb.shop.business.mine.wallet.UploadQrCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable app.merchant.goods.action.stock.StockCallback Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No mask in executeBindings includes 0x10; the handler is read only when a click
            // arrives.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.velviren.zlb.shop.business.mine.wallet.UploadQrCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every read mask, so a new view model re-registers all four slots and
            // reloads both images.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots as registered in executeBindings: 0 ali URL, 1 has-ali flag, 2 wx URL, 3 has-wx
        // flag. Each handler below marks the bit for its slot only when fieldId is 0.
        switch (localFieldId) {
            case 0 :
                return onImageUrlChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onWxEnabledChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onStatusTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onZfbEnabledChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onImageUrlChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onWxEnabledChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasWxUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStatusTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAliUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onZfbEnabledChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasAliUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so changes made during this pass
            // set bits for a later rebind.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.getWxUrl().getValue()
        java.lang.String viewModelWxUrl = null;
        // viewModel.getHasAliUrl()
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasAliUrl = null;
        // viewModel.getAliUrl().getValue()
        java.lang.String viewModelAliUrl = null;
        // viewModel.getHasWxUrl()
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasWxUrl = null;
        // viewModel
        com.velviren.zlb.shop.business.mine.wallet.UploadQrCodeViewModel viewModel = mViewModel;
        // viewModel.getAliUrl()
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAliUrl1 = null;
        // Stays 0 when there is no view model, and then 0 is passed to both image loads.
        int viewModelPlaceholderRes = 0;
        // viewModel.getWxUrl()
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWxUrl1 = null;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelHasAliUrlGetValue = false;
        // viewModel.getHasWxUrl().getValue()
        java.lang.Boolean viewModelHasWxUrlGetValue = null;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelHasWxUrlGetValue = false;
        // viewModel.getHasAliUrl().getValue()
        java.lang.Boolean viewModelHasAliUrlGetValue = null;

        // 0x6f is every bit except the handler's 0x10.
        if ((dirtyFlags & 0x6fL) != 0) {


            // 0x65 = full invalidate, new view model, or either URL changing; the placeholder is
            // read whenever either image will reload. It is a plain getter and not observed, so a
            // change to it alone does not trigger a rebind.
            if ((dirtyFlags & 0x65L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPlaceholderRes()
                        viewModelPlaceholderRes = viewModel.getPlaceholderRes();
                    }
            }
            // Slot 0 follows getAliUrl; a missing view model or LiveData leaves the URL null.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAliUrl()
                        viewModelAliUrl1 = viewModel.getAliUrl();
                    }
                    updateLiveDataRegistration(0, viewModelAliUrl1);


                    if (viewModelAliUrl1 != null) {
                        // read viewModel.getAliUrl().getValue()
                        viewModelAliUrl = viewModelAliUrl1.getValue();
                    }
            }
            // Slot 1 follows getHasAliUrl; a null value unboxes to false.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHasAliUrl()
                        viewModelHasAliUrl = viewModel.getHasAliUrl();
                    }
                    updateLiveDataRegistration(1, viewModelHasAliUrl);


                    if (viewModelHasAliUrl != null) {
                        // read viewModel.getHasAliUrl().getValue()
                        viewModelHasAliUrlGetValue = viewModelHasAliUrl.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getHasAliUrl().getValue())
                    androidDatabindingViewDataBindingSafeUnboxViewModelHasAliUrlGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasAliUrlGetValue);
            }
            // Slot 2 follows getWxUrl, under mask 0x64.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getWxUrl()
                        viewModelWxUrl1 = viewModel.getWxUrl();
                    }
                    updateLiveDataRegistration(2, viewModelWxUrl1);


                    if (viewModelWxUrl1 != null) {
                        // read viewModel.getWxUrl().getValue()
                        viewModelWxUrl = viewModelWxUrl1.getValue();
                    }
            }
            // Slot 3 follows getHasWxUrl; a null value unboxes to false.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHasWxUrl()
                        viewModelHasWxUrl = viewModel.getHasWxUrl();
                    }
                    updateLiveDataRegistration(3, viewModelHasWxUrl);


                    if (viewModelHasWxUrl != null) {
                        // read viewModel.getHasWxUrl().getValue()
                        viewModelHasWxUrlGetValue = viewModelHasWxUrl.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getHasWxUrl().getValue())
                    androidDatabindingViewDataBindingSafeUnboxViewModelHasWxUrlGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasWxUrlGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Attached only on a full invalidate, since the callbacks never change after
            // construction.
            this.wxQrCodeImage.setOnClickListener(mCallback1);
            this.zfbQrCodeImage.setOnClickListener(mCallback2);
            this.actionButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Runs under mask 0x64, so a wx URL change reloads this image with the placeholder
            // read in the same pass; the trailing 0 is passed unchanged.
            app.ui.BindingAdapters.loadImage(this.wxQrCodeImage, viewModelWxUrl, viewModelPlaceholderRes, 0);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Driven by the has-wx flag in slot 3 (bit 0x8); false when the flag is null or
            // missing.
            app.ui.BindingAdapters.setVisible(this.wxStatusText, androidDatabindingViewDataBindingSafeUnboxViewModelHasWxUrlGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The zfb image takes the ali URL from slot 0, under mask 0x61.
            app.ui.BindingAdapters.loadImage(this.zfbQrCodeImage, viewModelAliUrl, viewModelPlaceholderRes, 0);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Driven by the has-ali flag in slot 1 (bit 0x2).
            app.ui.BindingAdapters.setVisible(this.zfbStatusText, androidDatabindingViewDataBindingSafeUnboxViewModelHasAliUrlGetValue);
        }
    }
    // callback impls
    @Override
    public final void onBindingClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        app.merchant.goods.action.stock.StockCallback handler = null;



        // Each case reads mHandler at click time and does nothing if it is null: 3 action button
        // calls onStockSync, 2 zfb image calls onStockReset, 1 wx image calls onStockPrint.
        switch(sourceId) {
            case 3: {
                // handler
                handler = mHandler;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onStockSync();
                }
                break;
            }
            case 2: {
                // handler
                handler = mHandler;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onStockReset();
                }
                break;
            }
            case 1: {
                // handler
                handler = mHandler;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onStockPrint();
                }
                break;
            }
        }
    }
}
