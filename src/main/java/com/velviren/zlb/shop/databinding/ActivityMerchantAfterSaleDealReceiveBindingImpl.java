/*
 * Keeps the remark edit field of the after-sale receive screen in two-way sync with the view
 * model's remark LiveData, and sends its two buttons to an OrderActionListener. Setters and the
 * LiveData observer only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views whose bits are set. Typed
 * text flows back through mboundView1TextAttrChanged, and clicks arrive through onClick with
 * source ids 1 and 2.
 */
package com.velviren.zlb.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velviren.zlb.shop.generated.callback.ClickListener;

import app.order.detail.OrderActionListener;
import com.velviren.zlb.shop.business.merchant.MerchantAfterSaleDealReceiveViewModel;

/**
 * Binds activity_merchant_after_sale_deal_receive: the remark both ways to the view model; the
 * buttons confirm the receipt or refuse it.
 */
public class ActivityMerchantAfterSaleDealReceiveBindingImpl extends ActivityMerchantAfterSaleDealReceiveBinding implements ClickListener.ClickHandler {

    /**
     * There are no included layouts and no views found by id alone, so mapBindings collects only
     * the tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final AppCompatEditText mboundView1;
    @NonNull
    private final AppCompatButton mboundView2;
    @NonNull
    private final AppCompatButton mboundView3;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Collects the four tagged views (root layout, edit field and two buttons) into an array
     * indexed by tag number.
     */
    public ActivityMerchantAfterSaleDealReceiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityMerchantAfterSaleDealReceiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The binding tracks one observer slot: slot 0 holds the remark LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Each ClickListener carries its source id back into onClick: 1 leads to onConfirm and 2
        // to onCancel.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // Schedules the first full bind, so the remark text, the text watcher and the click
        // listeners are in place before the screen is used.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 means "everything". The other bits are 0x1 for the remark value, 0x2 for the
            // handler and 0x4 for the view model, so 0x8 makes every block in executeBindings run,
            // including the one that attaches listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the handler and id 2 the view model. Any other id returns false, so the caller
        // knows this layout has no such variable.
        if (1 == variableId) {
            setHandler((OrderActionListener) variable);
        }
        else if (2 == variableId) {
            setViewModel((MerchantAfterSaleDealReceiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable OrderActionListener Handler) {
        this.handler = Handler;
        synchronized(this) {
            // No mask in executeBindings tests 0x2. onClick reads the handler field at click time,
            // so a new handler takes effect without rebinding any view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setViewModel(@Nullable MerchantAfterSaleDealReceiveViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside mask 0xd, so the next pass reads getRemark from the new view
            // model and moves the observer to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRemark(fieldId);
        }
        return false;
    }
    private boolean onChangeRemark(int fieldId) {
        // fieldId 0 means the whole LiveData value changed. It marks 0x1 and returns true so a
        // rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives while the
            // views are being set marks a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MerchantAfterSaleDealReceiveViewModel viewModel = this.viewModel;
        MutableLiveData<? super String> live0 = null;
        Object value0 = null;

        // For example, a remark change alone leaves dirtyFlags at 0x1. Since 0x1 & 0xd is nonzero,
        // the remark is read and shown again, while the listener block guarded by 0x8 is skipped.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                live0 = viewModel.getRemark();
            }
            // Registering null when there is no view model drops the observer on any earlier
            // remark LiveData. value0 then stays null, which clears the field.
            updateLiveDataRegistration(0, live0);
            if (live0 != null) {
                value0 = live0.getValue();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The adapter's setText leaves the field alone when it already shows the same text.
            // This keeps the value echoed back from the inverse listener from resetting the
            // cursor.
            TextViewBindingAdapter.setText(this.mboundView1, (CharSequence) value0);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // These run only on a full invalidation, so the text watcher and click listeners are
            // not added again on every data change.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView1TextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
    }

    // writes the text of mboundView1 back into viewModel.remark
    private InverseBindingListener mboundView1TextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Calling setValue fires the remark observer, which marks 0x1 and binds the same text
            // back. While the view model or its LiveData is null, the typed text is not stored
            // anywhere.
            String text = TextViewBindingAdapter.getTextString(mboundView1);
            MerchantAfterSaleDealReceiveViewModel viewModel = ActivityMerchantAfterSaleDealReceiveBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<? super String> live = viewModel.getRemark();
                if (live != null) {
                    live.setValue(text);
                }
            }
        }
    };

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each case reads the handler field at click time and does nothing while it is null.
        switch(sourceId) {
            case 1: {
                OrderActionListener handler = this.handler;
                if (handler != null) {
                    handler.onConfirm();
                }
                break;
            }
            case 2: {
                OrderActionListener handler = this.handler;
                if (handler != null) {
                    handler.onCancel();
                }
                break;
            }
        }
    }
}
