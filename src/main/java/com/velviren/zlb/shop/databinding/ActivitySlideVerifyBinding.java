/*
 * Declares the binding base for a layout holding a Captcha view, with one bindable ConfirmMarker
 * presenter. ActivitySlideVerifyBindingImpl supplies the views.
 */
package com.velviren.zlb.shop.databinding;

@SuppressWarnings("unchecked")
public abstract class ActivitySlideVerifyBinding extends androidx.databinding.ViewDataBinding {

    @androidx.databinding.Bindable
    public app.dialog.confirm.ConfirmMarker mPresenter;

    public ActivitySlideVerifyBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.velviren.zlb.shop.captcha.Captcha captcha) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
