/*
 * Wires the delete button of the address-manage screen to the bindable delete callback. On the
 * first full rebind the button gets one ClickListener with source id 1. Each tap reaches onClick,
 * which calls whichever callback is set at that moment, so replacing the callback needs no
 * rebinding. No LiveData is observed, so the only dirty bits are the callback bit and the
 * full-rebind bit.
 */
package com.velviren.zlb.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.merchant.goods.action.delete.DeleteCallback;
import com.velviren.zlb.shop.generated.callback.ClickListener;

public class ActivityAddressManageBindingImpl extends ActivityAddressManageBinding implements ClickListener.ClickHandler {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // 0x1: callback changed, 0x2: full rebind
  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatButton deleteButton;
  @Nullable
  public final View.OnClickListener deleteClickListener;

  public ActivityAddressManageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There are two tagged views: the root layout at index 0 and the delete button at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // The source id is not checked because only one listener exists. If no callback is set, the
    // tap is dropped.
    DeleteCallback listener = mCallback;
    if (listener != null) {
      listener.onDeleted();
    }
  }

  public void setCallback(@Nullable DeleteCallback Callback) {
    // Sets bit 0x1, but executeBindings tests only 0x2, so the new callback takes effect only
    // through onClick.
    this.mCallback = Callback;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only the full-rebind bit attaches the listener, so a callback change leaves the button's
    // listener as it is.
    if ((dirtyFlags & 0x2L) != 0) {
        this.deleteButton.setOnClickListener(deleteClickListener);
    }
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      setCallback((DeleteCallback) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public ActivityAddressManageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are zero observed fields, which is why onFieldChange returns false for every input.
    super(bindingComponent, root, 0
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.deleteButton = (AppCompatButton) bindings[1];
    this.deleteButton.setTag(null);
    setRootTag(root);
    // listeners
    this.deleteClickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
