/*
 * Holds the two @Bindable variables, a presenter and a SettingsVM, that
 * ActivitySettingsBindingImpl reads: the view model when it rebinds text, and the presenter when
 * it dispatches clicks.
 */
package com.velviren.zlb.shop.databinding;

@SuppressWarnings("unchecked")
public abstract class ActivitySettingsBinding extends androidx.databinding.ViewDataBinding {

    @androidx.databinding.Bindable
    public app.merchant.goods.action.ActionBatchListener mPresenter;
    @androidx.databinding.Bindable
    public com.velviren.zlb.shop.business.mine.SettingsVM mViewModel;

    public ActivitySettingsBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
