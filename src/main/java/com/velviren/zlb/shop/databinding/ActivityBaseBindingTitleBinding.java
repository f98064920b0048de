/*
 * Declares the abstract binding type for a layout whose root LinearLayout, rootLayout, holds a
 * titleLayout view; the subclass supplies both fields from its bindings array.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBaseBindingTitleBinding extends ViewDataBinding {
  public ActivityBaseBindingTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, View titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View titleLayout;
}
