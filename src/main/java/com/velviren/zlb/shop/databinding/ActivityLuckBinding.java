/*
 * Abstract binding base whose constructor accepts the HintView slot but forwards only the
 * component, root and field count to ViewDataBinding.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velviren.zlb.shop.view.HintView;

public abstract class ActivityLuckBinding extends ViewDataBinding {


    public ActivityLuckBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HintView hint) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
