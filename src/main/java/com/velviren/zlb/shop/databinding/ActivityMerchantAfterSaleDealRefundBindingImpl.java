/*
 * Drives the after-sale refund screen from six LiveData values of its view model: order money,
 * agree, refund amount, remark, remark label and remark hint. Each value owns one observer slot
 * and one dirty bit, 0x1 through 0x20. The handler owns 0x40, the view model owns 0x80, and 0x100
 * forces a full bind. executeBindings reads every value whose mask matches and then writes the
 * views. The refund amount and remark flow back through two inverse listeners, and three buttons
 * reach the OrderActionCallback through onClick.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velviren.zlb.shop.generated.callback.ClickListener;
import app.ui.BindingAdapters;

import app.order.detail.OrderActionCallback;
import com.velviren.zlb.shop.business.merchant.MerchantAfterSaleDealRefundViewModel;

/**
 * Binds activity_merchant_after_sale_deal_refund: the order amount, the agree/refuse choice, the
 * refund amount and the remark with its label and hint.
 */
public class ActivityMerchantAfterSaleDealRefundBindingImpl extends ActivityMerchantAfterSaleDealRefundBinding implements ClickListener.ClickHandler {

    /**
     * There are no included layouts and no views found by id alone, so mapBindings collects only
     * the nine tagged views.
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
    private final AppCompatTextView mboundView1;
    @NonNull
    private final AppCompatTextView mboundView2;
    @NonNull
    private final AppCompatTextView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final AppCompatEditText mboundView5;
    @NonNull
    private final AppCompatTextView mboundView6;
    @NonNull
    private final AppCompatEditText mboundView7;
    @NonNull
    private final AppCompatButton mboundView8;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Nine tagged views, indexed by tag number: the root, three text views, a nested layout, the
     * amount field, the remark label, the remark field and the button.
     */
    public ActivityMerchantAfterSaleDealRefundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityMerchantAfterSaleDealRefundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observer slots, numbered as in onFieldChange: 0 order money, 1 agree, 2 refund
        // amount, 3 remark, 4 remark label and 5 remark hint.
        super(bindingComponent, root, 6
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AppCompatEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (AppCompatEditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (AppCompatButton) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // onClick maps source ids 1, 2 and 3 to onAgreeSelected, onRefuseSelected and onConfirm.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x100 is the full-rebind bit and every mask below includes it. The first pass
            // therefore fills all views and attaches the watchers and click listeners.
            mDirtyFlags = 0x100L;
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
        // An unknown id returns false and sets nothing.
        if (1 == variableId) {
            setHandler((OrderActionCallback) variable);
        }
        else if (2 == variableId) {
            setViewModel((MerchantAfterSaleDealRefundViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable OrderActionCallback Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x40 appears in no mask. onClick reads mHandler when a button is pressed, so
            // swapping handlers needs no view update.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setViewModel(@Nullable MerchantAfterSaleDealRefundViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every one of the six masks contains 0x180, so a new view model makes each value be
            // read again and each observer move to the new LiveData.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps an observer slot to its dirty bit: slot n sets bit 1<<n. For example, slot 3
        // (remark) sets 0x8 and slot 5 (hint) sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderMoney(fieldId);
            case 1 :
                return onChangeAgree(fieldId);
            case 2 :
                return onChangeRefundAmount(fieldId);
            case 3 :
                return onChangeRemark(fieldId);
            case 4 :
                return onChangeRemarkLabel(fieldId);
            case 5 :
                return onChangeRemarkHint(fieldId);
        }
        return false;
    }
    private boolean onChangeOrderMoney(int fieldId) {
        // Only fieldId 0, a change of the whole value, counts. Any other id returns false and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgree(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefundAmount(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRemark(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRemarkLabel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRemarkHint(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a change that arrives during this
            // pass sets new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MerchantAfterSaleDealRefundViewModel viewModel = this.mViewModel;
        LiveData<? extends CharSequence> live0 = null;
        CharSequence value0 = null;
        LiveData<Boolean> live1 = null;
        boolean value1 = false;
        MutableLiveData<? super String> live2 = null;
        Object value2 = null;
        MutableLiveData<? super String> live3 = null;
        Object value3 = null;
        LiveData<? extends CharSequence> live4 = null;
        CharSequence value4 = null;
        LiveData<? extends CharSequence> live5 = null;
        CharSequence value5 = null;

        // Mask 0x181 is the full rebind 0x100, plus the view model 0x80, plus order money 0x1.
        // Each other mask swaps the last bit for its own value's bit, so a remark change (0x8)
        // runs only the blocks guarded by 0x188.
        if ((dirtyFlags & 0x181L) != 0) {
            if (viewModel != null) {
                live0 = viewModel.getOrderMoney();
            }
            // With no view model, live0 is null. Registering null drops any earlier observer on
            // slot 0 and leaves value0 null.
            updateLiveDataRegistration(0, live0);
            if (live0 != null) {
                value0 = live0.getValue();
            }
        }

        if ((dirtyFlags & 0x182L) != 0) {
            if (viewModel != null) {
                live1 = viewModel.getAgree();
            }
            updateLiveDataRegistration(1, live1);
            // safeUnbox turns a missing LiveData or a null Boolean into false, so without an agree
            // value the choice reads as not agreed.
            value1 = ViewDataBinding.safeUnbox(live1 != null ? live1.getValue() : null);
        }

        if ((dirtyFlags & 0x184L) != 0) {
            if (viewModel != null) {
                live2 = viewModel.getRefundAmount();
            }
            updateLiveDataRegistration(2, live2);
            if (live2 != null) {
                value2 = live2.getValue();
            }
        }

        if ((dirtyFlags & 0x188L) != 0) {
            if (viewModel != null) {
                live3 = viewModel.getRemark();
            }
            updateLiveDataRegistration(3, live3);
            if (live3 != null) {
                value3 = live3.getValue();
            }
        }

        if ((dirtyFlags & 0x190L) != 0) {
            if (viewModel != null) {
                live4 = viewModel.getRemarkLabel();
            }
            updateLiveDataRegistration(4, live4);
            if (live4 != null) {
                value4 = live4.getValue();
            }
        }

        if ((dirtyFlags & 0x1a0L) != 0) {
            if (viewModel != null) {
                live5 = viewModel.getRemarkHint();
            }
            updateLiveDataRegistration(5, live5);
            if (live5 != null) {
                value5 = live5.getValue();
            }
        }
        // All six values are read before any view is written, and each write uses the same mask as
        // its read, so a view is touched only when its source may have changed.
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, value0);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // The agree value feeds both mboundView2 and the nested layout mboundView4, so both
            // writes share mask 0x182 and change together.
            BindingAdapters.setSelected(this.mboundView2, value1);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            BindingAdapters.setVisible(this.mboundView4, value1);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The adapter's setText skips the write when the field already shows the same text, so
            // the echo from the inverse listener does not move the cursor.
            TextViewBindingAdapter.setText(this.mboundView5, (CharSequence) value2);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, value4);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, (CharSequence) value3);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // The hint has its own bit 0x20, so a hint change leaves the remark text alone, and a
            // remark change leaves the hint alone.
            this.mboundView7.setHint(value5);
        }
        // Text watchers and click listeners are attached only when 0x100 is set, that is after
        // invalidateAll, and not on every data change. mboundView3 gets only a click listener and
        // no data.
        if ((dirtyFlags & 0x100L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView5TextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView7TextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView8.setOnClickListener(mCallback3);
        }
    }

    // writes the text of mboundView5 back into viewModel.refundAmount
    private InverseBindingListener mboundView5TextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Each edit writes the full field text as a String into refundAmount. Its observer
            // then sets 0x4, and the rebind writes the same text back. Nothing is stored while the
            // view model or that LiveData is null.
            String text = TextViewBindingAdapter.getTextString(mboundView5);
            MerchantAfterSaleDealRefundViewModel viewModel = ActivityMerchantAfterSaleDealRefundBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<? super String> live = viewModel.getRefundAmount();
                if (live != null) {
                    live.setValue(text);
                }
            }
        }
    };

    // writes the text of mboundView7 back into viewModel.remark
    private InverseBindingListener mboundView7TextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The remark follows the same round trip: the edit sets remark, slot 3 marks 0x8, and
            // only the remark text block runs again. The label and hint are not read again.
            String text = TextViewBindingAdapter.getTextString(mboundView7);
            MerchantAfterSaleDealRefundViewModel viewModel = ActivityMerchantAfterSaleDealRefundBindingImpl.this.mViewModel;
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
        // Each case reads mHandler at click time and skips the call while it is null. An unknown
        // source id does nothing.
        switch(sourceId) {
            case 1: {
                OrderActionCallback handler = this.mHandler;
                if (handler != null) {
                    handler.onAgreeSelected();
                }
                break;
            }
            case 2: {
                OrderActionCallback handler = this.mHandler;
                if (handler != null) {
                    handler.onRefuseSelected();
                }
                break;
            }
            case 3: {
                OrderActionCallback handler = this.mHandler;
                if (handler != null) {
                    handler.onConfirm();
                }
                break;
            }
        }
    }
}
