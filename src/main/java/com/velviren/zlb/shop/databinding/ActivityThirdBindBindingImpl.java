/*
 * Keeps six text views in step with six LiveData values of a ThirdBindVM, and sends clicks on
 * three rows to a SaleStateListener. Setters and LiveData change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose mask they hit. Bits 0x1 to 0x20 stand for the six LiveData slots,
 * 0x40 for the presenter, 0x80 for the view model and 0x100 for a full refresh. Each text view's
 * mask joins its slot bit with 0x80 and 0x100.
 */
package com.velviren.zlb.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velviren.zlb.shop.generated.callback.ClickListener;

import app.merchant.goods.action.sale.SaleStateListener;
import com.velviren.zlb.shop.business.mine.security.ThirdBindVM;

/**
 * Binds activity_third_bind: the bound WeChat, QQ and Alipay accounts with their bind texts; each
 * row takes a click.
 */
public class ActivityThirdBindBindingImpl extends ActivityThirdBindBinding implements ClickListener.ClickHandler {

    /**
     * No included layouts, so mapBindings has no nested bindings to build here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Left null, so no view of this layout is collected by its id alone; all ten come from their
     * binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * mboundView1, mboundView4 and mboundView7 are the clickable rows. The two text views numbered
     * after each row hold that row's account and bind text.
     */
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final AppCompatTextView mboundView2;
    @NonNull
    private final AppCompatTextView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final AppCompatTextView mboundView5;
    @NonNull
    private final AppCompatTextView mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final AppCompatTextView mboundView8;
    @NonNull
    private final AppCompatTextView mboundView9;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Each ClickListener carries a source id, 1 to 3 in field order, which onClick uses to pick
     * the presenter method.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the layout and returns ten views, indexed 0 to 9 to match mboundView0 to
     * mboundView9.
     */
    public ActivityThirdBindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityThirdBindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of LiveData slots, ids 0 to 5, shared by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 6
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view's lookup tag is cleared once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // The listeners must exist before invalidateAll, because the first pass attaches them
        // under bit 0x100.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so pending bits and the all-ones start value are dropped.
            // That is harmless: 0x100 lies in every mask, so the next pass refreshes each view
            // anyway.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, whether it came from a setter, a LiveData change or
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable 1 is the presenter and 2 the view model. A value of the wrong type throws
        // ClassCastException at the cast, and any other id returns false without a rebind.
        boolean variableSet = true;
        if (1 == variableId) {
            setPresenter((SaleStateListener) variable);
        }
        else if (2 == variableId) {
            setViewModel((ThirdBindVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x40 appears in no mask of executeBindings, so a new presenter changes no view; the
     * click listeners read mPresenter at click time instead.
     */
    public void setPresenter(@Nullable SaleStateListener Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 0x80 lies in all six text masks, so a new or null view model makes the next pass read,
     * re-register and show all six values again.
     */
    public void setViewModel(@Nullable ThirdBindVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWxAccount(fieldId);
            case 1 :
                return onChangeWxBindText(fieldId);
            case 2 :
                return onChangeQqAccount(fieldId);
            case 3 :
                return onChangeQqBindText(fieldId);
            case 4 :
                return onChangeAliAccount(fieldId);
            case 5 :
                return onChangeAliBindText(fieldId);
        }
        return false;
    }
    private boolean onChangeWxAccount(int fieldId) {
        // Only field id 0 is taken as a change of the whole value; any other id leaves the flags
        // alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWxBindText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQqAccount(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQqBindText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAliAccount(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAliBindText(int fieldId) {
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
        // Takes and clears the bits under the lock, so a change that lands during this pass sets
        // fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThirdBindVM viewModel = this.mViewModel;
        LiveData<? extends CharSequence> live0 = null;
        CharSequence value0 = null;
        LiveData<? extends CharSequence> live1 = null;
        CharSequence value1 = null;
        LiveData<? extends CharSequence> live2 = null;
        CharSequence value2 = null;
        LiveData<? extends CharSequence> live3 = null;
        CharSequence value3 = null;
        LiveData<? extends CharSequence> live4 = null;
        CharSequence value4 = null;
        LiveData<? extends CharSequence> live5 = null;
        CharSequence value5 = null;

        // For example, after a change to getWxBindText only bit 0x2 is set. 0x2 & 0x181 is 0, so
        // this block is skipped, while 0x2 & 0x182 is 0x2, so only mboundView3 is refreshed.
        if ((dirtyFlags & 0x181L) != 0) {
            // With no view model, live0 stays null, so the registration below clears slot 0 and
            // the text is set to null.
            if (viewModel != null) {
                live0 = viewModel.getWxAccount();
            }
            // Points slot 0 at the current LiveData, so its later changes come back through
            // onFieldChange with local id 0.
            updateLiveDataRegistration(0, live0);
            if (live0 != null) {
                value0 = live0.getValue();
            }
        }

        if ((dirtyFlags & 0x182L) != 0) {
            if (viewModel != null) {
                live1 = viewModel.getWxBindText();
            }
            updateLiveDataRegistration(1, live1);
            if (live1 != null) {
                value1 = live1.getValue();
            }
        }

        if ((dirtyFlags & 0x184L) != 0) {
            if (viewModel != null) {
                live2 = viewModel.getQqAccount();
            }
            updateLiveDataRegistration(2, live2);
            if (live2 != null) {
                value2 = live2.getValue();
            }
        }

        if ((dirtyFlags & 0x188L) != 0) {
            if (viewModel != null) {
                live3 = viewModel.getQqBindText();
            }
            updateLiveDataRegistration(3, live3);
            if (live3 != null) {
                value3 = live3.getValue();
            }
        }

        if ((dirtyFlags & 0x190L) != 0) {
            if (viewModel != null) {
                live4 = viewModel.getAliAccount();
            }
            updateLiveDataRegistration(4, live4);
            if (live4 != null) {
                value4 = live4.getValue();
            }
        }

        if ((dirtyFlags & 0x1a0L) != 0) {
            if (viewModel != null) {
                live5 = viewModel.getAliBindText();
            }
            updateLiveDataRegistration(5, live5);
            if (live5 != null) {
                value5 = live5.getValue();
            }
        }
        // Views are written only after every value has been read, each guarded by the same mask
        // that guarded its read.
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, value0);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, value1);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, value2);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, value3);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, value4);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, value5);
        }
        // Listeners are attached only on a full refresh, since they are final and never change.
        if ((dirtyFlags & 0x100L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView7.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                SaleStateListener handler = this.mPresenter;
                if (handler != null) {
                    handler.onStateStart();
                }
                break;
            }
            case 2: {
                SaleStateListener handler = this.mPresenter;
                if (handler != null) {
                    handler.onStateWait();
                }
                break;
            }
            case 3: {
                SaleStateListener handler = this.mPresenter;
                if (handler != null) {
                    handler.onStateEnd();
                }
                break;
            }
        }
    }
}
