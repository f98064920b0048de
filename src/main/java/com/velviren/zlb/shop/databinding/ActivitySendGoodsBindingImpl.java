/*
 * Binds the send-goods screen: a company-name text, a waybill input, two tappable rows and a
 * submit button, fed by the view model's LiveData and routed to an OrderRefreshListener. Setters
 * and LiveData observers OR bits into mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the lock and updates only the views whose masks match. The input is
 * two-way: descriptionListener copies typed text into waybillNo, and waybillNo is written back
 * into the field. Clicks go through ClickListener instances to _internalCallbackOnClick by source
 * id.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import app.order.detail.OrderRefreshListener;
import com.velviren.zlb.shop.generated.callback.internalcallbackonclick.ClickListener;

public class ActivitySendGoodsBindingImpl extends ActivitySendGoodsBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout goodsTypeLayout;
    @NonNull
    public final android.widget.LinearLayout addressLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton submitButton;
    @Nullable
    public final android.view.View.OnClickListener submitClickListener;
    @Nullable
    public final android.view.View.OnClickListener goodsTypeClickListener;
    @Nullable
    public final android.view.View.OnClickListener addressClickListener;
    // listeners
    public InverseBindingListener descriptionListener = new InverseBindingListener() {
        // On each text change, copies the input's text as a String into viewModel.waybillNo; when
        // the view model or its waybillNo is null, the edit stays only in the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.waybillNo.getValue()
            String descriptionValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEditText);
            // viewModel
            com.velviren.zlb.shop.business.merchant.MerchantSendViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.waybillNo != null
            boolean viewModelWaybillNoJavaLangObjectNull = false;
            // viewModel.waybillNo
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelWaybillNo = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelWaybillNo = viewModel.getWaybillNo();

                viewModelWaybillNoJavaLangObjectNull = (viewModelWaybillNo) != (null);
                if (viewModelWaybillNoJavaLangObjectNull) {




                    // This setValue fires slot 1's observer and sets bit 0x2, so the next bind
                    // writes the text back into inputEditText; setText skips a text that has not
                    // changed.
                    viewModelWaybillNo.setValue(((java.lang.CharSequence) (descriptionValue)));
                }
            }
        }
    };
    /**
     * All bits are set until invalidateAll replaces them with 0x10. Bits: 0x1 company name (slot
     * 0), 0x2 waybillNo (slot 1), 0x4 handler, 0x8 view model, 0x10 full rebind.
     */
    public long mDirtyFlags = -1L;

    public ActivitySendGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six tagged views fill bindings[0..5].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivitySendGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData slots. bindings[2] and bindings[4] go to the base class as
        // nameText and inputEditText, so those indices must stay in step with the layout.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            );
        this.inputEditText.setTag(null);
        this.nameText.setTag(null);
        // The remaining indices are 0 root, 1 goods-type row, 3 address row and 5 submit button.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.goodsTypeLayout = (android.widget.LinearLayout) bindings[1];
        this.goodsTypeLayout.setTag(null);
        this.addressLayout = (android.widget.LinearLayout) bindings[3];
        this.addressLayout.setTag(null);
        this.submitButton = (androidx.appcompat.widget.AppCompatButton) bindings[5];
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        submitClickListener = new ClickListener(this, 3);
        goodsTypeClickListener = new ClickListener(this, 1);
        addressClickListener = new ClickListener(this, 2);
        // Starts the first full bind, which is the only pass that attaches the text watcher and
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial -1 so that only the full-rebind bit remains; 0x10 matches
                // every mask in executeBindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 1 is the handler and id 2 the view model; other ids return false and change
        // nothing.
        boolean variableSet = true;
        if (1 == variableId) {
            setHandler((OrderRefreshListener) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.velviren.zlb.shop.business.merchant.MerchantSendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable OrderRefreshListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x4 sits outside every executeBindings mask, so a new handler updates no view;
            // clicks read mHandler at click time.
            mDirtyFlags |= 0x4L;
        }
        // id of the handler variable
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.velviren.zlb.shop.business.merchant.MerchantSendViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in both LiveData masks, so a new view model re-reads and re-registers both
            // the company name and waybillNo.
            mDirtyFlags |= 0x8L;
        }
        // id of the viewModel variable
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mHandler is read on each click; with no handler the click does nothing. Source 3 calls
        // onSend.
        boolean handlerJavaLangObjectNull = false;
        OrderRefreshListener handler;
        switch(sourceId) {
            // Source 1 (the goods-type row) and source 2 (the address row) both call onCompany.
            case 1: {
                // localize variables for thread safety
                // handler
                handler = mHandler;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onCompany();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler
                handler = mHandler;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onCompany();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler
                handler = mHandler;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onSend();
                }
                break;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the company name and slot 1 the waybill number, matching the
        // updateLiveDataRegistration calls in executeBindings. Their handlers set 0x1 and 0x2 only
        // for a change to the whole value (field id 0).
        switch (localFieldId) {
            case 0 :
                return onTitleLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onDescriptionLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    public final boolean onTitleLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> TitleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDescriptionLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> DescriptionLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed together under the lock, so a change made during this pass
        // schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velviren.zlb.shop.business.merchant.MerchantSendViewModel viewModel = mViewModel;
        // viewModel.getCompanyName()
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelGetTitle = null;
        // viewModel.waybillNo
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelWaybillNo = null;
        // viewModel.waybillNo.getValue()
        java.lang.CharSequence viewModelWaybillNoGetValue = null;
        // viewModel.getCompanyName().getValue()
        java.lang.CharSequence viewModelGetTitleGetValue = null;

        // 0x1b is every bit except 0x4, so a change to the handler alone reads nothing. For
        // example, a waybillNo change gives flags of 0x2; 0x2 & 0x19 is 0 and 0x2 & 0x1a is 0x2,
        // so only inputEditText is refreshed.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // viewModel.getCompanyName()
                    viewModelGetTitle = viewModel.getCompanyName();
                }
                // When there is no view model, registering null clears slot 0's earlier observer,
                // and the name text is then set to null.
                updateLiveDataRegistration(0, viewModelGetTitle);


                if (viewModelGetTitle != null) {
                    // read viewModel.getCompanyName().getValue()
                    viewModelGetTitleGetValue = viewModelGetTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // viewModel.waybillNo
                    viewModelWaybillNo = viewModel.getWaybillNo();
                }
                updateLiveDataRegistration(1, viewModelWaybillNo);


                if (viewModelWaybillNo != null) {
                    // read viewModel.waybillNo.getValue()
                    viewModelWaybillNoGetValue = viewModelWaybillNo.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEditText, (java.lang.CharSequence)(viewModelWaybillNoGetValue));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, (java.lang.CharSequence)(viewModelGetTitleGetValue));
        }
        // Only the full-rebind bit attaches the text watcher and the three click listeners, so
        // they are wired once.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionListener);
            this.goodsTypeLayout.setOnClickListener(goodsTypeClickListener);
            this.addressLayout.setOnClickListener(addressClickListener);
            this.submitButton.setOnClickListener(submitClickListener);
        }
    }

}
