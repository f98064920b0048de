/*
 * Binds the address edit screen's views to an AddressEditViewModel in both directions and routes
 * three view clicks to a DeleteListener. Five LiveData values are observed under local ids 0 to 4:
 * the default flag, phone, detail text, name and area. When one changes, it sets a bit in
 * mDirtyFlags and requests a rebind, and executeBindings then takes those bits and rewrites only
 * the affected views. In the other direction, the four InverseBindingListener fields copy the
 * switch state and edited text back into the view model's MutableLiveData. Setting the view model
 * or the callback also sets bits, and the watchers and click listeners are attached only on a full
 * rebind (bit 0x80).
 */
package com.velviren.zlb.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ralbefen.mall.R;
import com.velviren.zlb.shop.business.mine.address.AddressEditViewModel;

import app.ui.BindingAdapters;
import com.velviren.zlb.shop.generated.callback.onviewclick.ClickListener;
import app.merchant.goods.action.delete.DeleteListener;

public class ActivityEditAddressBindingImpl extends ActivityEditAddressBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the view with id area_field slot 9 in the array that mapBindings fills; the
     * constructor hands slot 9 to the superclass.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.area_field, 9);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatEditText nameEdit;
    @NonNull
    public final AppCompatEditText phoneEdit;
    @NonNull
    public final LinearLayout areaLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView addressText;
    @NonNull
    public final AppCompatEditText detailEdit;
    @NonNull
    public final AppCompatTextView deleteText;
    @NonNull
    public final AppCompatButton saveButton;
    /**
     * mListener2, mListener0 and mListener1 wrap this binding with click ids 3, 1 and 2;
     * executeBindings attaches them to the save button, the area row and the delete text.
     */
    @Nullable
    public final View.OnClickListener mListener2;
    @Nullable
    public final View.OnClickListener mListener0;
    @Nullable
    public final View.OnClickListener mListener1;

    // Pushes the switch state back into the view model.
    public InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = switchButton.isChecked();
            // Reads the viewModel field once, so the null check and the later call use the same
            // object.
            AddressEditViewModel contentModel = viewModel;

            boolean contentModelJavaLangObjectNull = (contentModel) != (null);
            if (contentModelJavaLangObjectNull) {
                MutableLiveData<Boolean> defaultLiveData = contentModel.getDefaultLiveData();

                boolean contentModelDefaultLiveDataJavaLangObjectNull = (defaultLiveData) != (null);
                if (contentModelDefaultLiveDataJavaLangObjectNull) {
                    // The default LiveData is registered as local field 0, so this write sets
                    // dirty bit 0x1. The rebind then passes the same state back to setChecked,
                    // which leaves the switch alone when it already matches.
                    defaultLiveData.setValue(((checked)));
                }
            }
        }
    };
    // Pushes the edited text back into the view model.
    public InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString turns the view's current text into a String; if the view model or its
            // LiveData is null, the edit is dropped.
            String nameJavaLangStringGet = TextViewBindingAdapter.getTextString(nameEdit);
            AddressEditViewModel contentModel = viewModel;

            boolean contentModelJavaLangObjectNull = (contentModel) != (null);
            if (contentModelJavaLangObjectNull) {
                MutableLiveData<CharSequence> contentModelTakeName = contentModel.getTakeNameLiveData();

                boolean contentModelTakeNameJavaLangObjectNull = (contentModelTakeName) != (null);
                if (contentModelTakeNameJavaLangObjectNull) {
                    contentModelTakeName.setValue(((nameJavaLangStringGet)));
                }
            }
        }
    };
    /**
     * Copies phoneEdit's text into the phone LiveData, which is observed as local field 1, so the
     * write sets dirty bit 0x2 and triggers a rebind.
     */
    public InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phoneJavaLangStringGet = TextViewBindingAdapter.getTextString(phoneEdit);
            AddressEditViewModel contentModel = viewModel;

            boolean contentModelJavaLangObjectNull = (contentModel) != (null);
            if (contentModelJavaLangObjectNull) {
                MutableLiveData<CharSequence> contentModelPhone = contentModel.getPhoneLiveData();

                boolean contentModelPhoneJavaLangObjectNull = (contentModelPhone) != (null);
                if (contentModelPhoneJavaLangObjectNull) {
                    contentModelPhone.setValue(((phoneJavaLangStringGet)));
                }
            }
        }
    };
    /**
     * Copies detailEdit's text into getAddressLiveData, the value executeBindings registers as
     * local field 2 and redraws under bit 0x4.
     */
    public InverseBindingListener detailWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String detailJavaLangStringGet = TextViewBindingAdapter.getTextString(detailEdit);
            AddressEditViewModel contentModel = viewModel;

            boolean contentModelJavaLangObjectNull = (contentModel) != (null);
            if (contentModelJavaLangObjectNull) {
                MutableLiveData<CharSequence> contentModelAddress = contentModel.getAddressLiveData();

                boolean contentModelAddressJavaLangObjectNull = (contentModelAddress) != (null);
                if (contentModelAddressJavaLangObjectNull) {
                    contentModelAddress.setValue(((detailJavaLangStringGet)));
                }
            }
        }
    };
    /**
     * Pending-update bits: 0x1 default flag, 0x2 phone, 0x4 detail, 0x8 name, 0x10 area, 0x20
     * callback, 0x40 view model, 0x80 full rebind. The field starts with every bit set and becomes
     * 0x80 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ActivityEditAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 10 views from the inflated root into an array indexed by slot, then
        // hands that array to the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ActivityEditAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 5, one per observed LiveData, plus the views in slots 9
        // and 6 for the superclass's fields.
        super(bindingComponent, root, 5
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.SwitchCompat) bindings[6]
        );
        this.switchButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameEdit = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.nameEdit.setTag(null);
        this.phoneEdit = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.phoneEdit.setTag(null);
        this.areaLayout = (android.widget.LinearLayout) bindings[3];
        this.areaLayout.setTag(null);
        this.addressText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.addressText.setTag(null);
        this.detailEdit = (androidx.appcompat.widget.AppCompatEditText) bindings[5];
        this.detailEdit.setTag(null);
        this.deleteText = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.deleteText.setTag(null);
        this.saveButton = (androidx.appcompat.widget.AppCompatButton) bindings[8];
        this.saveButton.setTag(null);
        // Stores this binding on the root view so it can be fetched from that view later.
        setRootTag(root);
        // listeners
        mListener2 = new ClickListener(this, 3);
        mListener0 = new ClickListener(this, 1);
        mListener1 = new ClickListener(this, 2);
        // Requests a full rebind, so the first executeBindings attaches the listeners and pushes
        // every value.
        invalidateAll();
    }

    @Override
    public final void onViewClick(int id, View view) {
        switch (id) {
            case 1: {
                DeleteListener addressPicker = this.addressPicker;
                boolean addressPickerJavaLangObjectNull = (addressPicker) != (null);
                if (addressPickerJavaLangObjectNull) {
                    addressPicker.onCancelDelete();
                }
                break;
            }
            case 2: {
                DeleteListener addressPicker = this.addressPicker;
                boolean addressPickerJavaLangObjectNull = (addressPicker) != (null);
                if (addressPickerJavaLangObjectNull) {
                    addressPicker.onDelete();
                }
                break;
            }
            case 3: {
                DeleteListener addressPicker = this.addressPicker;
                boolean addressPickerJavaLangObjectNull = (addressPicker) != (null);
                if (addressPickerJavaLangObjectNull) {
                    addressPicker.onRetryDelete();
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with 0x80 rather than adding to them; every mask in
            // executeBindings includes 0x80, so all views are refreshed.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the callback bit 0x20, which no view update
            // reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setCallback((DeleteListener) variable);
        } else if (2 == variableId) {
            setViewModel((com.velviren.zlb.shop.business.mine.address.AddressEditViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            case 0:
                return updateCheckedRegistration((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return updatePhoneRegistration((MutableLiveData<CharSequence>) object, fieldId);
            case 2:
                return updateNameRegistration((MutableLiveData<CharSequence>) object, fieldId);
            case 3:
                return updateDetailRegistration((MutableLiveData<CharSequence>) object, fieldId);
            case 4:
                return updateAreaRegistration((MutableLiveData<CharSequence>) object, fieldId);
        }
        return false;
    }

    public final boolean updateCheckedRegistration(MutableLiveData<Boolean> viewModelDefaultLiveData, int fieldId) {
        // Only fieldId 0 sets the bit; any other fieldId is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean updatePhoneRegistration(MutableLiveData<CharSequence> viewModelPhoneLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for local field 2, which executeBindings registers to getAddressLiveData, so the bit
     * set here refreshes detailEdit.
     */
    public final boolean updateNameRegistration(MutableLiveData<CharSequence> viewModelTakeNameLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for local field 3, which executeBindings registers to getTakeNameLiveData, so the bit
     * set here refreshes nameEdit.
     */
    public final boolean updateDetailRegistration(MutableLiveData<CharSequence> viewModelAddressLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 refreshes addressText from getAreaLiveData.
     */
    public final boolean updateAreaRegistration(MutableLiveData<CharSequence> viewModelAreaLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    // Each low bit marks one observed value as changed; 0x80 sets up the listeners on a full rebind.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change that arrives while views are being
        // written sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModeldeleteObtainJavaLangStringHasAddress = false;
        CharSequence addressTextAddrees = null;
        boolean javaLangStringViewModelDefaultLiveDataViewModelDefaultLiveDataGet = false;
        CharSequence viewModelPhoneLiveDataViewModePhoneGet = null;
        com.velviren.zlb.shop.business.mine.address.AddressEditViewModel viewModel = this.viewModel;
        CharSequence viewModeldeleteObtainJavaLangString = null;
        CharSequence detailEditAddressDetailGet = null;
        // 0xdf covers every bit except the callback's 0x20, so a callback change alone reads
        // nothing from the view model. Example: a phone edit leaves only 0x2 set, so only the 0xc2
        // block runs and only phoneEdit is rewritten.
        if ((dirtyFlags & 0xdfL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData viewModelDefault = null;
                if (viewModel != null) {
                    viewModelDefault = viewModel.getDefaultLiveData();
                }
                // Re-registering id 0 points the observer at whatever LiveData the current view
                // model returns, null included.
                updateLiveDataRegistration(0, viewModelDefault);
                Object viewModelDefaultGet = null;
                if (viewModelDefault != null) {
                    viewModelDefaultGet = viewModelDefault.getValue();
                }
                // safeUnbox turns a null Boolean into false, so an unset default leaves the switch
                // off.
                javaLangStringViewModelDefaultLiveDataViewModelDefaultLiveDataGet = androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) viewModelDefaultGet);
            }

            // hasAddress is a plain call, not an observed value, so deleteText visibility changes
            // only when the view model is set or on a full rebind.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (viewModel != null) {
                    viewModeldeleteObtainJavaLangStringHasAddress = viewModel.hasAddress();
                }
            }

            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData viewModelPhone = null;
                if (viewModel != null) {
                    viewModelPhone = viewModel.getPhoneLiveData();
                }
                updateLiveDataRegistration(1, viewModelPhone);
                if (viewModelPhone != null) {
                    viewModelPhoneLiveDataViewModePhoneGet = (CharSequence) viewModelPhone.getValue();
                }
            }

            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData viewModelAddress = null;
                if (viewModel != null) {
                    viewModelAddress = viewModel.getAddressLiveData();
                }
                updateLiveDataRegistration(2, viewModelAddress);
                if (viewModelAddress != null) {
                    detailEditAddressDetailGet = (CharSequence) viewModelAddress.getValue();
                }
            }

            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData viewModelTakeName = null;
                if (viewModel != null) {
                    viewModelTakeName = viewModel.getTakeNameLiveData();
                }
                updateLiveDataRegistration(3, viewModelTakeName);
                if (viewModelTakeName != null) {
                    viewModeldeleteObtainJavaLangString = (CharSequence) viewModelTakeName.getValue();
                }
            }

            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData viewModelAreaLiveData = null;
                if (viewModel != null) {
                    viewModelAreaLiveData = viewModel.getAreaLiveData();
                }
                updateLiveDataRegistration(4, viewModelAreaLiveData);
                if (viewModelAreaLiveData != null) {
                    addressTextAddrees = (CharSequence) viewModelAreaLiveData.getValue();
                }
            }
        }
        // On the first pass the switch is set before its listener is attached below, so that
        // initial state is not written back.
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchButton, javaLangStringViewModelDefaultLiveDataViewModelDefaultLiveDataGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The listeners depend on no variable, so they are attached only when bit 0x80 is set,
            // which invalidateAll sets.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchButton, (android.widget.CompoundButton.OnCheckedChangeListener) null, checkedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, nameWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, phoneWatcher);
            this.areaLayout.setOnClickListener(mListener0);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.detailEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, detailWatcher);
            this.deleteText.setOnClickListener(mListener1);
            this.saveButton.setOnClickListener(mListener2);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // TextViewBindingAdapter.setText skips a view whose text already equals the value, so
            // text that comes back after a watcher's own write is not set again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, viewModeldeleteObtainJavaLangString);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneLiveDataViewModePhoneGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, addressTextAddrees);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailEdit, detailEditAddressDetailGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            BindingAdapters.setVisible(this.deleteText, viewModeldeleteObtainJavaLangStringHasAddress);
        }
    }

    /**
     * Sets bit 0x20 and notifies property 1. No view reads the callback, because the click
     * handlers read addressPicker only when a click happens.
     */
    public void setCallback(@Nullable DeleteListener Callback) {
        this.addressPicker = Callback;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 0x40 is in every value mask, so a new view model re-registers all five LiveData and
     * rewrites the switch, the four texts and the delete visibility. A null view model clears them
     * to null or false.
     */
    public void setViewModel(@Nullable com.velviren.zlb.shop.business.mine.address.AddressEditViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
