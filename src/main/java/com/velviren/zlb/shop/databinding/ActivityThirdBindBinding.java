/*
 * Declares a binding base with two bindable variables, a ThirdBindVM view model and a
 * SaleStateListener presenter, for a subclass to bind. Its constructor only forwards to
 * ViewDataBinding.
 */
package com.velviren.zlb.shop.databinding;

@SuppressWarnings("unchecked")
public abstract class ActivityThirdBindBinding extends androidx.databinding.ViewDataBinding {

    @androidx.databinding.Bindable
    public com.velviren.zlb.shop.business.mine.security.ThirdBindVM mViewModel;
    @androidx.databinding.Bindable
    public app.merchant.goods.action.sale.SaleStateListener mPresenter;

    public ActivityThirdBindBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
