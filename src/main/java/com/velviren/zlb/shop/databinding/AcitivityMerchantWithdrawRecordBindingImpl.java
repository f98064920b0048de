/*
 * Keeps the total-amount text view in step with the view model. setViewModel sets a dirty bit and
 * asks for a rebind. executeBindings then reads the view model's total-amount LiveData and writes
 * its current value into the view. Because that LiveData is registered under local field 0, later
 * value changes come back through onFieldChange to onChangeTotalAmount, which sets the dirty bit
 * again. All dirty state lives in mDirtyFlags, guarded by the instance lock.
 */
package com.velviren.zlb.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velviren.zlb.shop.business.merchant.MerchantWithdrawRecordViewModel;

import app.order.detail.OrderMarker;

public class AcitivityMerchantWithdrawRecordBindingImpl extends AcitivityMerchantWithdrawRecordBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // 0x1: total amount changed, 0x4: view model changed, 0x8: full rebind
  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout container;

  public AcitivityMerchantWithdrawRecordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root for tagged views and returns them in an array. The other
    // constructor reads index 0 as the root container and index 1 as the amount view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public final boolean onChangeTotalAmount(MutableLiveData<CharSequence> totalAmount, int fieldId) {
    // Only fieldId 0, a change of the LiveData's own value, marks the amount dirty. Any other id
    // returns false, which reports no change.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  public void setOrderMarker(@Nullable OrderMarker OrderMarker) {
    // Only stores the marker. It sets no dirty bit and requests no rebind, so this call alone does
    // not refresh any view.
    this.mOrderMarker = OrderMarker;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so bits set while the views are being
    // written are kept for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MerchantWithdrawRecordViewModel viewModel = mViewModel;
    CharSequence orderUseCaseTotalAmountGetValue = null;

    // 0xd combines the amount bit (0x1), the view-model bit (0x4) and the full-rebind bit (0x8).
    // For example, after setViewModel the flags are 0x4, and 0x4 & 0xd = 0x4, so the LiveData is
    // read again.
    if ((dirtyFlags & 0xdL) != 0) {
        LiveData<CharSequence> orderUseCaseTotalAmount = null;
        if (viewModel != null) {
          orderUseCaseTotalAmount = viewModel.getTotalAmount();
        }
        // This runs even when the LiveData is null, so clearing or swapping the view model drops
        // the observer on the previous LiveData in field 0.
        updateLiveDataRegistration(0, orderUseCaseTotalAmount);

        if (orderUseCaseTotalAmount != null) {
          orderUseCaseTotalAmountGetValue = orderUseCaseTotalAmount.getValue();
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // With no view model or no current value, null is passed to the adapter as the text.
        TextViewBindingAdapter.setText(this.totalAmountView, orderUseCaseTotalAmountGetValue);
    }
  }

  public void setViewModel(@Nullable MerchantWithdrawRecordViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // Property id 2 is the same id that setVariable routes to this setter.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit counts as pending. The field starts at -1 with every bit set, so a new binding
    // reports pending work until its first executeBindings.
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
        // This assigns rather than ORs, so all pending bits are replaced by 0x8. The 0xd mask
        // includes 0x8, so the next pass still rebinds the amount.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTotalAmount((MutableLiveData<CharSequence>) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      setOrderMarker((OrderMarker) variable);
    }
    else if (2 == variableId) {
      setViewModel((MerchantWithdrawRecordViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public AcitivityMerchantWithdrawRecordBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // One observed field is reserved for the total-amount LiveData. The amount view comes from
    // binding slot 1 and the container from slot 0.
    super(bindingComponent, root, 1
        , (AppCompatTextView) bindings[1]
        );
    this.totalAmountView.setTag(null);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    // Starts with a full rebind so that the first pass reads the view model and registers its
    // LiveData.
    invalidateAll();
  }
}
