/*
 * Abstract data-binding base for an upload-QR-code screen that holds a handler and a view model as
 * bindable variables and exposes two title views found by id.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityUploadQrcodeBinding extends ViewDataBinding {

    @Bindable
    public app.merchant.goods.action.stock.StockCallback mHandler;
    @Bindable
    public com.velviren.zlb.shop.business.mine.wallet.UploadQrCodeViewModel mViewModel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView wxTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView zfbTitle;

    /**
     * The two title views come from the generated subclass, which fills them from the bindings
     * array positions that sViewsWithIds assigns.
     */
    public ActivityUploadQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView wxTitle, androidx.appcompat.widget.AppCompatTextView zfbTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wxTitle = wxTitle;
        this.zfbTitle = zfbTitle;
    }
}
