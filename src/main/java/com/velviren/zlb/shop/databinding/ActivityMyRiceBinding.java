/*
 * Declares what ActivityMyRiceBindingImpl fills in and uses: the exchange button, passed up
 * through the constructor, and the two bindable variables. The subclass setters for these
 * variables mark them dirty and schedule a rebind.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatTextView;

import app.merchant.goods.action.ActionPickListener;
import com.velviren.zlb.shop.business.mine.MyRiceViewModel;

/**
 * Base binding of activity_my_rice: the exchange button, the pick listener (variable 1) and the
 * view model (variable 2).
 */
public abstract class ActivityMyRiceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView exchangeBt;

  @Bindable
  public ActionPickListener mHandler;

  @Bindable
  public MyRiceViewModel mViewModel;

  /**
   * The subclass passes 7 as the local field count, one observer slot per LiveData, and the view
   * at mapped index 8.
   */
  public ActivityMyRiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView exchangeBt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exchangeBt = exchangeBt;
  }
}
