/*
 * Shows the step hint of a TradePasswordVM in a text view and shows or hides the confirm button by
 * its third-step flag. Clicks on the forget link and that button go to a SaleEventListener. Bits
 * 0x1 and 0x2 mark the two LiveData slots, 0x4 the handler, 0x8 the view model and 0x10 a full
 * refresh. Setters and change callbacks set these bits; executeBindings clears them and refreshes
 * a view when its mask, 0x19 or 0x1a, meets them.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ralbefen.mall.R;
import com.velviren.zlb.shop.generated.callback.ClickListener;
import app.ui.BindingAdapters;

import app.merchant.goods.action.sale.SaleEventListener;
import com.velviren.core.widget.PasswordInputEdt;
import com.velviren.zlb.shop.business.mine.security.TradePasswordVM;

/**
 * Binds activity_trade_password: the hint of the current step; the link starts the reset and the
 * button, shown on the third step, confirms.
 */
public class ActivityTradePasswordBindingImpl extends ActivityTradePasswordBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // password_input has no binding expression, so it is found by its id and placed at index 2
        // of bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.password_input, 2);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final AppCompatTextView mboundView1;
    @NonNull
    private final AppCompatButton mboundView4;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTradePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views come back, at indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityTradePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 LiveData slots; the base constructor takes forget (bindings[3]) before passwordInput
        // (bindings[2]).
        super(bindingComponent, root, 2
            , (AppCompatTextView) bindings[3]
            , (PasswordInputEdt) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        // forget is held by the base field, so its tag is cleared through that field.
        this.forget.setTag(null);
        this.mboundView4 = (AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x10 drops other pending bits. That is harmless: 0x10 is in both masks and
            // in the listener check, so the next pass redoes everything.
            mDirtyFlags = 0x10L;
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
        if (1 == variableId) {
            setHandler((SaleEventListener) variable);
        }
        else if (2 == variableId) {
            setViewModel((TradePasswordVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 lies in no mask, so only clicks see a new handler, which they read when they happen.
     */
    public void setHandler(@Nullable SaleEventListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 0x8 lies in both masks, so a new view model re-reads the hint and the step flag.
     */
    public void setViewModel(@Nullable TradePasswordVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStepHint(fieldId);
            case 1 :
                return onChangeHirdStep(fieldId);
        }
        return false;
    }
    private boolean onChangeStepHint(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks slot 1, the third-step flag; only field id 0 counts as a change.
     */
    private boolean onChangeHirdStep(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TradePasswordVM viewModel = this.mViewModel;
        LiveData<? extends CharSequence> live0 = null;
        CharSequence value0 = null;
        LiveData<Boolean> live1 = null;
        boolean value1 = false;

        // 0x19 joins the hint bit 0x1 with the view model bit 0x8 and the full-refresh bit 0x10.
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                live0 = viewModel.getStepHint();
            }
            updateLiveDataRegistration(0, live0);
            if (live0 != null) {
                value0 = live0.getValue();
            }
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
                live1 = viewModel.isThirdStep();
            }
            updateLiveDataRegistration(1, live1);
            // safeUnbox turns a missing LiveData or a null value into false, so the button gets
            // false until the flag holds true.
            value1 = ViewDataBinding.safeUnbox(live1 != null ? live1.getValue() : null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, value0);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // For example, isThirdStep holding true passes true to BindingAdapters.setVisible,
            // while a null view model passes false.
            BindingAdapters.setVisible(this.mboundView4, value1);
        }
        // Listeners go on only during a full refresh: id 1 on forget and id 2 on the button.
        if ((dirtyFlags & 0x10L) != 0) {
            this.forget.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                SaleEventListener handler = this.mHandler;
                if (handler != null) {
                    handler.onEventFire();
                }
                break;
            }
            case 2: {
                SaleEventListener handler = this.mHandler;
                if (handler != null) {
                    handler.onConfirm();
                }
                break;
            }
        }
    }
}
