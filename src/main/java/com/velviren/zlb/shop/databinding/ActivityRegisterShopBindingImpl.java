/*
 * Binds the shop registration layout to a RegisterShopViewModel and a RefreshListener handler.
 * Twelve view-model LiveData values are observed in slots 0 to 11. A change sets that slot's bit
 * in mDirtyFlags and requests a rebind. executeBindings takes and clears the bits under the object
 * lock, re-reads only the marked LiveData and writes the results into the views. Four
 * InverseBindingListeners copy typed text back into the view model, and three ClickListeners route
 * clicks through onCallbackClick to the handler. Every read mask includes 0x6000, so a new view
 * model or invalidateAll re-reads all slots.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.ralbefen.mall.R;
import com.velviren.zlb.shop.business.mine.merchant.RegisterShopViewModel;

import app.merchant.goods.action.refresh.RefreshListener;
import com.velviren.zlb.shop.generated.callback.oncallbackclick.ClickListener;
import app.ui.BindingAdapters;

public class ActivityRegisterShopBindingImpl extends ActivityRegisterShopBinding implements ClickListener.ClickHandler {

    /**
     * Left null, so mapBindings maps no included layouts for this binding.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the recycler's view id at index 10 of the bindings array so mapBindings can place
        // it by id; indices 0 to 9 are filled from the other views.
        sViewsWithIds.put(R.id.recycler, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etShopName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etContact;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etPhone;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivLogo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTip;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etAddress;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnSubmit;
    @Nullable
    public final android.view.View.OnClickListener logoClickListener;
    @Nullable
    public final android.view.View.OnClickListener tipClickListener;
    @Nullable
    public final android.view.View.OnClickListener submitClickListener;
    // bits 0-11: observed LiveData, 0x1000: handler, 0x2000: view model, 0x4000: initial bind
    public long mDirtyFlags = -1L;

    /**
     * Builds the 11-entry view array from the inflated root, indices 0 to 9 plus the recycler at
     * 10, and hands it to the array constructor.
     */
    public ActivityRegisterShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ActivityRegisterShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 12 as the local field count, one for each LiveData slot 0 to 11 used with
        // updateLiveDataRegistration. The recycler at index 10 and the text view at index 1 go to
        // the superclass constructor.
        super(bindingComponent, root, 12
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been taken from the array, so no view keeps
        // the marker used to find it.
        this.rootLayout.setTag(null);
        this.etShopName = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.etShopName.setTag(null);
        this.etContact = (androidx.appcompat.widget.AppCompatEditText) bindings[3];
        this.etContact.setTag(null);
        this.etPhone = (androidx.appcompat.widget.AppCompatEditText) bindings[4];
        this.etPhone.setTag(null);
        this.ivLogo = (com.google.android.material.imageview.ShapeableImageView) bindings[5];
        this.ivLogo.setTag(null);
        this.tvTip = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.tvTip.setTag(null);
        this.etAddress = (androidx.appcompat.widget.AppCompatEditText) bindings[7];
        this.etAddress.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[8];
        this.cardView.setTag(null);
        this.btnSubmit = (androidx.appcompat.widget.AppCompatButton) bindings[9];
        this.btnSubmit.setTag(null);
        // submitText is declared outside this class; its tag is cleared the same way as the
        // others.
        this.submitText.setTag(null);
        // Registers this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        this.logoClickListener = new ClickListener(this, 1);
        // Each ClickListener carries a source id that onCallbackClick switches on: 1 for the logo
        // listener created just above, 2 for the tip and 3 for submit. They are attached to views
        // only by the bind that follows invalidateAll.
        this.tipClickListener = new ClickListener(this, 2);
        this.submitClickListener = new ClickListener(this, 3);
        // mDirtyFlags starts at -1. invalidateAll overwrites it with 0x4000 and schedules the
        // first bind, which installs the listeners and reads every slot.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so bits pending before the call are dropped.
                // Nothing is lost, because every read and write mask in executeBindings contains
                // 0x4000 and all of them run.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means any dirty bit is set, including 0x1000 for the handler, although no write
        // block tests that bit.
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
        // Ids 1 and 2 are the variable ids of the handler and the view model. Any other id returns
        // false, telling the caller this binding does not own it. A value of the wrong type fails
        // with ClassCastException at the cast.
        if (1 == variableId) {
            setHandler((RefreshListener) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.velviren.zlb.shop.business.mine.merchant.RegisterShopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * onCallbackClick reads shopHandler at click time, so a new handler takes effect on the next
     * click. No mask in executeBindings contains 0x1000, so the rebind requested here changes no
     * view.
     */
    public void setHandler(@Nullable RefreshListener Handler) {
        this.shopHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Stores the view model and marks 0x2000, which every read and write mask except the listener
     * block contains. The next bind re-registers all twelve slots against the new view model's
     * LiveData and rewrites every view. Passing null registers null in each slot and writes null,
     * false or 0 to the views.
     */
    public void setViewModel(@Nullable com.velviren.zlb.shop.business.mine.merchant.RegisterShopViewModel ViewModel) {
        this.registerShopViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings, so
     * each case number must match the slot used there. A handler returning true is what leads to a
     * rebind; unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onShopNameTextChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onStringLiveDataChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onLoadingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onTipTextChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onMediatorStringChanged((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onMediatorBooleanChanged((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onLogoFlagChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onMediatorFlagChanged((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onContactTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onAddressTextChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 10 :
                return onPhoneTextChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 11 :
                return onButtonEnabledChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds getContactPhone(). Slot n sets bit 1 << n, so this sets 0x1. Only fieldId 0
     * marks the slot; any other fieldId returns false and nothing is rebound.
     */
    public final boolean onShopNameTextChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ShopName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 holds getSubmitButtonText(); bit 0x2 refreshes the submit button's text.
     */
    public final boolean onStringLiveDataChanged(androidx.lifecycle.LiveData<java.lang.String> StringLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 is isSubmitted(); bit 0x4 toggles submitText visibility.
     */
    public final boolean onLoadingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> Loading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 holds getBusinessLicense(); bit 0x8 refreshes the text of etPhone.
     */
    public final boolean onTipTextChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> TipText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4 holds getStatusMessage(); bit 0x10 refreshes the text of submitText.
     */
    public final boolean onMediatorStringChanged(androidx.lifecycle.MediatorLiveData<java.lang.String> MediatorString, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5 holds getSubmitEnabled(); bit 0x20 refreshes the visibility of tvTip.
     */
    public final boolean onMediatorBooleanChanged(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> MediatorBoolean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6 holds isIdle(); bit 0x40 refreshes the visibility of cardView.
     */
    public final boolean onLogoFlagChanged(androidx.lifecycle.LiveData<java.lang.Boolean> LogoFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 7 holds getFormValid(); bit 0x80 refreshes whether btnSubmit is enabled.
     */
    public final boolean onMediatorFlagChanged(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> MediatorFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 8 holds getVerifyCode(); bit 0x100 reloads the logo image and re-reads
     * placeholderImageRes with it.
     */
    public final boolean onContactTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ContactText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 9 holds getAddressInput(); bit 0x200 refreshes the text of etAddress.
     */
    public final boolean onAddressTextChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> AddressText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 10 holds getStoreName(); bit 0x400 refreshes the text of etShopName.
     */
    public final boolean onPhoneTextChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> PhoneText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 11 is isEditable(); bit 0x800 enables or disables the inputs.
     */
    public final boolean onButtonEnabledChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ButtonEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A LiveData change that arrives while
            // the views are being written sets fresh bits and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so a setViewModel call during this pass cannot swap the view
        // model between reads; that call sets 0x2000 again for the next pass.
        RegisterShopViewModel viewModel = this.registerShopViewModel;
        // These defaults are what the views receive for any slot whose view model or LiveData is
        // null: null text, false for booleans and 0 for the placeholder resource.
        CharSequence storeNameValue = null;
        boolean isEditableValue = false;
        boolean isIdleValue = false;
        int placeholderImageRes = 0;
        boolean submitEnabledValue = false;
        String statusMessageValue = null;
        CharSequence businessLicenseValue = null;
        String verifyCodeValue = null;
        String submitButtonTextValue = null;
        CharSequence contactPhoneValue = null;
        CharSequence addressInputValue = null;
        boolean formValidValue = false;
        boolean isSubmittedValue = false;

        // 0x6fff covers slots 0 to 11, the view model bit and the initial bind, so a pass
        // triggered by 0x1000 alone skips every read.
        if ((dirtyFlags & 0x6fffL) != 0) {
            // Each block runs when its own slot bit, 0x2000 or 0x4000 is set. For example, after
            // setViewModel dirtyFlags is 0x2000, and 0x2000 & 0x6001 is nonzero, so this block
            // re-fetches getContactPhone() and moves the slot 0 observer to the new LiveData.
            if ((dirtyFlags & 0x6001L) != 0) {
                MutableLiveData<CharSequence> contactPhoneLiveData = null;
                if (viewModel != null) {
                    contactPhoneLiveData = viewModel.getContactPhone();
                }
                // Registering even a null LiveData drops the observer that slot 0 held before, so
                // an old view model stops triggering rebinds.
                updateLiveDataRegistration(0, contactPhoneLiveData);
                if (contactPhoneLiveData != null) {
                    contactPhoneValue = contactPhoneLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                LiveData<String> submitButtonTextLiveData = null;
                if (viewModel != null) {
                    submitButtonTextLiveData = viewModel.getSubmitButtonText();
                }
                updateLiveDataRegistration(1, submitButtonTextLiveData);
                if (submitButtonTextLiveData != null) {
                    submitButtonTextValue = submitButtonTextLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                LiveData<Boolean> isSubmittedLiveData = null;
                if (viewModel != null) {
                    isSubmittedLiveData = viewModel.isSubmitted();
                }
                updateLiveDataRegistration(2, isSubmittedLiveData);
                // safeUnbox turns a null Boolean into false, so a LiveData with no value yet
                // counts as false instead of failing on unboxing.
                isSubmittedValue = ViewDataBinding.safeUnbox(isSubmittedLiveData != null ? isSubmittedLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                MutableLiveData<String> verifyCodeLiveData = null;
                if (viewModel != null) {
                    // placeholderImageRes is read only under the slot 8 mask and used only by the
                    // loadImage call guarded by the same 0x6100 mask, so it is current whenever it
                    // is used.
                    placeholderImageRes = viewModel.getPlaceholderImageRes();
                    verifyCodeLiveData = viewModel.getVerifyCode();
                }
                updateLiveDataRegistration(8, verifyCodeLiveData);
                verifyCodeValue = verifyCodeLiveData != null ? verifyCodeLiveData.getValue() : null;
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                MutableLiveData<CharSequence> businessLicenseLiveData = null;
                if (viewModel != null) {
                    businessLicenseLiveData = viewModel.getBusinessLicense();
                }
                updateLiveDataRegistration(3, businessLicenseLiveData);
                if (businessLicenseLiveData != null) {
                    businessLicenseValue = businessLicenseLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                MediatorLiveData<String> statusMessageLiveData = null;
                if (viewModel != null) {
                    statusMessageLiveData = viewModel.getStatusMessage();
                }
                updateLiveDataRegistration(4, statusMessageLiveData);
                if (statusMessageLiveData != null) {
                    statusMessageValue = statusMessageLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                MediatorLiveData<Boolean> submitEnabledLiveData = null;
                if (viewModel != null) {
                    submitEnabledLiveData = viewModel.getSubmitEnabled();
                }
                updateLiveDataRegistration(5, submitEnabledLiveData);
                submitEnabledValue = ViewDataBinding.safeUnbox(submitEnabledLiveData != null ? submitEnabledLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                LiveData<Boolean> isIdleLiveData = null;
                if (viewModel != null) {
                    isIdleLiveData = viewModel.isIdle();
                }
                updateLiveDataRegistration(6, isIdleLiveData);
                isIdleValue = ViewDataBinding.safeUnbox(isIdleLiveData != null ? isIdleLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                MediatorLiveData<Boolean> formValidLiveData = null;
                if (viewModel != null) {
                    formValidLiveData = viewModel.getFormValid();
                }
                updateLiveDataRegistration(7, formValidLiveData);
                formValidValue = ViewDataBinding.safeUnbox(formValidLiveData != null ? formValidLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                MutableLiveData<CharSequence> addressInputLiveData = null;
                if (viewModel != null) {
                    addressInputLiveData = viewModel.getAddressInput();
                }
                updateLiveDataRegistration(9, addressInputLiveData);
                if (addressInputLiveData != null) {
                    addressInputValue = addressInputLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                MutableLiveData<CharSequence> storeNameLiveData = null;
                if (viewModel != null) {
                    storeNameLiveData = viewModel.getStoreName();
                }
                updateLiveDataRegistration(10, storeNameLiveData);
                if (storeNameLiveData != null) {
                    storeNameValue = storeNameLiveData.getValue();
                }
            }
            // All reads finish before any view is touched, so the order of these blocks does not
            // affect the order of the writes below.
            if ((dirtyFlags & 0x6800L) != 0) {
                LiveData<Boolean> isEditableLiveData = null;
                if (viewModel != null) {
                    isEditableLiveData = viewModel.isEditable();
                }
                updateLiveDataRegistration(11, isEditableLiveData);
                isEditableValue = ViewDataBinding.safeUnbox(isEditableLiveData != null ? isEditableLiveData.getValue() : null);
            }
        }

        // btnSubmit is not in this list. Its enabled state comes only from getFormValid(), so
        // turning editing off does not by itself disable submit.
        if ((dirtyFlags & 0x6800L) != 0) {
            this.etShopName.setEnabled(isEditableValue);
            this.etContact.setEnabled(isEditableValue);
            this.etPhone.setEnabled(isEditableValue);
            this.ivLogo.setEnabled(isEditableValue);
            this.tvTip.setEnabled(isEditableValue);
            this.etAddress.setEnabled(isEditableValue);
        }
        // TextViewBindingAdapter.setText returns without touching the view when the text already
        // matches. The echo from shopNameWatcher writing the same text into getStoreName()
        // therefore ends here instead of looping.
        if ((dirtyFlags & 0x6400L) != 0) {
            TextViewBindingAdapter.setText(this.etShopName, storeNameValue);
        }
        // Only the initial bind (0x4000) installs the text watchers and click listeners. They read
        // registerShopViewModel and shopHandler when they fire, so a later view model or handler
        // change needs no reinstall.
        if ((dirtyFlags & 0x4000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etShopName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, shopNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etContact, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, contactWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneWatcher);
            this.ivLogo.setOnClickListener(logoClickListener);
            this.tvTip.setOnClickListener(tipClickListener);
            TextViewBindingAdapter.setTextWatcher(this.etAddress, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, addressWatcher);
            this.btnSubmit.setOnClickListener(submitClickListener);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            // etContact shows getContactPhone() from slot 0, the same LiveData that contactWatcher
            // writes to.
            TextViewBindingAdapter.setText(this.etContact, contactPhoneValue);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            // etPhone shows getBusinessLicense() from slot 3, which phoneWatcher writes back to,
            // so the field and that LiveData stay paired.
            TextViewBindingAdapter.setText(this.etPhone, businessLicenseValue);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            BindingAdapters.loadImage(this.ivLogo, verifyCodeValue, placeholderImageRes, 0);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            // tvTip's visibility follows getSubmitEnabled(), with a null value treated as false.
            BindingAdapters.setVisible(this.tvTip, submitEnabledValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            TextViewBindingAdapter.setText(this.etAddress, addressInputValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            // cardView is shown only while isIdle() is true.
            BindingAdapters.setVisible(this.cardView, isIdleValue);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            // The submit button's enabled state follows getFormValid() alone. Null counts as
            // false, so the button stays disabled until the mediator holds a value.
            this.btnSubmit.setEnabled(formValidValue);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            TextViewBindingAdapter.setText(this.btnSubmit, submitButtonTextValue);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            // submitText takes its text from getStatusMessage() in slot 4, while its visibility
            // follows isSubmitted() in slot 2. A message can therefore be set while the text is
            // hidden.
            TextViewBindingAdapter.setText(this.submitText, statusMessageValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            BindingAdapters.setVisible(this.submitText, isSubmittedValue);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the ClickListener in the constructor. A null handler makes
        // the click do nothing, and ids outside 1 to 3 fall through without action.
        switch (sourceId) {
            case 1: {
                RefreshListener shopHandler = this.shopHandler;
                if (shopHandler != null) {
                    shopHandler.onRefreshStart();
                }
                break;
            }
            // The tip click calls the same onRefreshStart() as the logo click, so the handler
            // cannot tell the two apart.
            case 2: {
                RefreshListener shopHandler = this.shopHandler;
                if (shopHandler != null) {
                    shopHandler.onRefreshStart();
                }
                break;
            }
            // Submit calls onConfirm(). Whether it can be pressed is decided only by btnSubmit's
            // enabled state, which comes from getFormValid().
            case 3: {
                RefreshListener shopHandler = this.shopHandler;
                if (shopHandler != null) {
                    shopHandler.onConfirm();
                }
                break;
            }
        }
    }
        // Inverse Binding Event Handlers
    public InverseBindingListener shopNameWatcher = new InverseBindingListener() {
        // Runs from the after-text-changed watcher installed on etShopName. It reads the text as a
        // String and stores it in getStoreName(), the slot 10 LiveData that is pushed back into
        // the same field, which closes the two-way loop.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etShopName);
            com.velviren.zlb.shop.business.mine.merchant.RegisterShopViewModel viewModel = registerShopViewModel;
            if (viewModel != null) {
                MutableLiveData<CharSequence> shopNameTextLiveData = viewModel.getStoreName();
                if (shopNameTextLiveData != null) {
                    // LiveData.setValue must run on the main thread, as text watchers do. The
                    // change returns through slot 10 as a dirty bit, and the rebind then finds the
                    // text unchanged.
                    shopNameTextLiveData.setValue(callbackArg_0);
                }
            }
        }
    };
    public InverseBindingListener contactWatcher = new InverseBindingListener() {
        // Copies etContact's text into getContactPhone(), the slot 0 LiveData shown in that field.
        // A null view model or LiveData drops the edit.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etContact);
            com.velviren.zlb.shop.business.mine.merchant.RegisterShopViewModel viewModel = registerShopViewModel;
            if (viewModel != null) {
                MutableLiveData<CharSequence> contactPhoneLiveData = viewModel.getContactPhone();
                if (contactPhoneLiveData != null) {
                    contactPhoneLiveData.setValue(callbackArg_0);
                }
            }
        }
    };
    public InverseBindingListener phoneWatcher = new InverseBindingListener() {
        // Copies etPhone's text into getBusinessLicense(), the slot 3 LiveData bound back into
        // etPhone.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            com.velviren.zlb.shop.business.mine.merchant.RegisterShopViewModel viewModel = registerShopViewModel;
            if (viewModel != null) {
                MutableLiveData<CharSequence> viewModelBusinessLicense = viewModel.getBusinessLicense();
                if (viewModelBusinessLicense != null) {
                    viewModelBusinessLicense.setValue(callbackArg_0);
                }
            }
        }
    };
    public InverseBindingListener addressWatcher = new InverseBindingListener() {
        // Copies etAddress's text into getAddressInput() in slot 9. Like the other watchers, it
        // reads registerShopViewModel at each change, so it follows setViewModel without being
        // reinstalled.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAddress);
            com.velviren.zlb.shop.business.mine.merchant.RegisterShopViewModel viewModel = registerShopViewModel;
            if (viewModel != null) {
                MutableLiveData<CharSequence> viewModelAddressInput = viewModel.getAddressInput();
                if (viewModelAddressInput != null) {
                    viewModelAddressInput.setValue(callbackArg_0);
                }
            }
        }
    };
}
