/*
 * Binds the account-security screen. The phone LiveData from the view model fills one text view,
 * and five clickable rows forward taps to the sale listener. Each row gets a ClickListener built
 * with this binding and its own source id, and taps come back into onClick. onClick reads
 * whichever listener is set at tap time, so the listener can change without the rows being
 * rewired. Setting either variable sets bits in mDirtyFlags and requests a rebind, and
 * executeBindings consumes those bits. The phone LiveData is registered as local field 0 and
 * reports value changes through onFieldChange.
 */
package com.velviren.zlb.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velviren.zlb.shop.business.mine.security.AccountSecurityVM;

import app.merchant.goods.action.sale.SaleListener;
import com.velviren.zlb.shop.generated.callback.ClickListener;

public class ActivityAccountSecurityBindingImpl extends ActivityAccountSecurityBinding implements ClickListener.ClickHandler {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // 0x1: phone changed, 0x2: listener changed, 0x4: view model changed, 0x8: full rebind
  public long mDirtyFlags = -1L;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout offItem;

  @NonNull
  public final AppCompatTextView phoneText;

  @NonNull
  public final LinearLayout endItem;

  @NonNull
  public final LinearLayout onItem;

  @NonNull
  public final LinearLayout resetItem;

  @NonNull
  public final LinearLayout scheduleItem;
  /**
   * The five click listeners are created once in the constructor and attached to the rows only on
   * a full rebind. Each is constructed with this binding and the source id that onClick switches
   * on.
   */
  @Nullable
  public final View.OnClickListener scheduleClickListener;
  @Nullable
  public final View.OnClickListener onSaleOnClickListener;
  @Nullable
  public final View.OnClickListener resetClickListener;
  @Nullable
  public final View.OnClickListener offClickListener;
  @Nullable
  public final View.OnClickListener endClickListener;

  public ActivityAccountSecurityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There are seven tagged views: the scroll root at index 0, and the rows and phone text at
    // indexes 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  // Dispatches the click of the item registered under sourceId to the listener.
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // The listener is read once per click; if none is set, the tap does nothing. Source ids map as
    // follows: 1 to onSaleOff, 2 to onSaleEnd, 3 to onSaleOn, 4 to onSaleReset and 5 to
    // onSaleSchedule. Any other id is ignored.
    SaleListener listener = mListener;
    if (sourceId == 1) {
      if (listener != null) {
        listener.onSaleOff();
      }
    } else if (sourceId == 2) {
      if (listener != null) {
        listener.onSaleEnd();
      }
    } else if (sourceId == 3) {
      if (listener != null) {
        listener.onSaleOn();
      }
    } else if (sourceId == 4) {
      if (listener != null) {
        listener.onSaleReset();
      }
    } else if (sourceId == 5) {
      if (listener != null) {
        listener.onSaleSchedule();
      }
    }
  }

  public final boolean onChangePhone(MutableLiveData<CharSequence> phone, int fieldId) {
    // Only fieldId 0, a change of the phone LiveData's value, sets the phone bit. Other ids report
    // no change.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  public void setListener(@Nullable SaleListener Listener) {
    // Sets bit 0x2, which no branch of executeBindings tests. The rows keep the same ClickListener
    // objects, and onClick reads mListener directly.
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Property id 1 is the same id that setVariable routes to this setter.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock so that bits set during binding survive for
    // the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AccountSecurityVM viewModel = mViewModel;
    CharSequence accountSecurityVMPhoneGetValue = null;

    // 0xd covers the phone bit (0x1), the view-model bit (0x4) and the full-rebind bit (0x8). A
    // listener-only change gives 0x2 & 0xd = 0, so the phone is not read again.
    if ((dirtyFlags & 0xdL) != 0) {
        LiveData<CharSequence> accountSecurityVMPhone = null;
        if (viewModel != null) {
          accountSecurityVMPhone = viewModel.getPhone();
        }
        // Registering null when there is no view model releases the observer on any earlier phone
        // LiveData.
        updateLiveDataRegistration(0, accountSecurityVMPhone);

        if (accountSecurityVMPhone != null) {
          accountSecurityVMPhoneGetValue = accountSecurityVMPhone.getValue();
        }
    }
    // Click listeners are attached only when the full-rebind bit is set. invalidateAll sets that
    // bit from the constructor, so the rows are wired on the first pass.
    if ((dirtyFlags & 0x8L) != 0) {
        this.offItem.setOnClickListener(offClickListener);
        this.endItem.setOnClickListener(endClickListener);
        this.onItem.setOnClickListener(onSaleOnClickListener);
        this.resetItem.setOnClickListener(resetClickListener);
        this.scheduleItem.setOnClickListener(scheduleClickListener);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        TextViewBindingAdapter.setText(this.phoneText, accountSecurityVMPhoneGetValue);
    }
  }

  public void setViewModel(@Nullable AccountSecurityVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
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
        // This assigns rather than ORs. The full-rebind bit is included in every mask tested in
        // executeBindings, so it covers whatever was pending.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePhone((MutableLiveData<CharSequence>) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any id other than 1 or 2, telling the caller that the variable does not
    // belong to this layout.
    boolean variableSet = true;
    if (1 == variableId) {
      setListener((SaleListener) variable);
    }
    else if (2 == variableId) {
      setViewModel((AccountSecurityVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public ActivityAccountSecurityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed field, the phone LiveData. All seven views are taken from the mapped array
    // below.
    super(bindingComponent, root, 1
        );
    this.scrollView = (NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.offItem = (LinearLayout) bindings[1];
    this.offItem.setTag(null);
    this.phoneText = (AppCompatTextView) bindings[2];
    this.phoneText.setTag(null);
    this.endItem = (LinearLayout) bindings[3];
    this.endItem.setTag(null);
    this.onItem = (LinearLayout) bindings[4];
    this.onItem.setTag(null);
    this.resetItem = (LinearLayout) bindings[5];
    this.resetItem.setTag(null);
    this.scheduleItem = (LinearLayout) bindings[6];
    this.scheduleItem.setTag(null);
    setRootTag(root);
    // listeners
    this.scheduleClickListener = new ClickListener(this, 5);
    this.onSaleOnClickListener = new ClickListener(this, 3);
    this.resetClickListener = new ClickListener(this, 4);
    this.offClickListener = new ClickListener(this, 1);
    this.endClickListener = new ClickListener(this, 2);
    // The full rebind scheduled here attaches these listeners, so they are created before this
    // call.
    invalidateAll();
  }
}
