/*
 * Binds the merchant name edit screen to an EditMerchantNameViewModel in both directions and
 * routes two clicks to an ActionRefreshListener. The name LiveData is observed as local field 0; a
 * change sets dirty bit 0x1 and requests a rebind, after which executeBindings copies the value
 * into nameEdit. nameWatcher copies typed text back into the same LiveData. Setting the view model
 * or the callback sets its own bit, and a full rebind (0x8) attaches the text watcher and the two
 * click listeners.
 */
package com.velviren.zlb.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velviren.zlb.shop.business.merchant.EditMerchantNameViewModel;

import com.velviren.zlb.shop.generated.callback.onviewclick.ClickListener;
import app.merchant.goods.action.ActionRefreshListener;

public class ActivityEditMerchantNicknameBindingImpl extends ActivityEditMerchantNicknameBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final AppCompatButton confirmButton;
    /**
     * mListener1 (id 1) goes on avatarImage and mListener2 (id 2) on confirmButton.
     */
    @Nullable
    public final View.OnClickListener mListener2;
    @Nullable
    public final View.OnClickListener mListener1;

    // Pushes the edited text back into the view model.
    public InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // If the view model or its name LiveData is null, the typed text is dropped. Otherwise
            // the write sets bit 0x1, and the rebind passes the same text back to setText, which
            // skips it when unchanged.
            String nameJavaLangStringGet = TextViewBindingAdapter.getTextString(nameEdit);
            EditMerchantNameViewModel contentModel = viewModel;

            boolean contentModelJavaLangObjectNull = (contentModel) != (null);
            if (contentModelJavaLangObjectNull) {
                MutableLiveData<CharSequence> contentModelName = contentModel.getName();

                boolean contentModelNameJavaLangObjectNull = (contentModelName) != (null);
                if (contentModelNameJavaLangObjectNull) {
                    contentModelName.setValue(((nameJavaLangStringGet)));
                }
            }
        }
    };
    /**
     * Bits: 0x1 name value, 0x2 callback, 0x4 view model, 0x8 full rebind. The field starts with
     * all bits set and becomes 0x8 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final AppCompatEditText nameEdit;

    public ActivityEditMerchantNicknameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views fill slots 0 to 3 of the bindings array, and the constructor reads all four.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityEditMerchantNicknameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for the name LiveData.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameEdit = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.nameEdit.setTag(null);
        this.avatarImage = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.avatarImage.setTag(null);
        this.confirmButton = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        this.confirmButton.setTag(null);
        setRootTag(root);
        // listeners
        mListener2 = new ClickListener(this, 2);
        mListener1 = new ClickListener(this, 1);
        // Requests a full rebind, so the first pass attaches the watcher and click listeners.
        invalidateAll();
    }

    @Override
    public final void onViewClick(int id, View view) {
        switch (id) {
            case 1: {
                // callback != null
                boolean callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onRefresh();
                }
                break;
            }
            case 2: {
                // callback != null
                boolean callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onConfirm();
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x8, which both masks in executeBindings include.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            setCallback((ActionRefreshListener) variable);
        } else if (2 == variableId) {
            setViewModel((com.velviren.zlb.shop.business.merchant.EditMerchantNameViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return updateNameRegistration((MutableLiveData<CharSequence>) object, fieldId);
        }
        return false;
    }

    public final boolean updateNameRegistration(MutableLiveData<CharSequence> viewModelName, int fieldId) {
        // Only fieldId 0 sets bit 0x1; other fieldIds return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Bit 0x1 marks the observed name as changed; 0x8 sets up the listeners on a full rebind.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change during the pass sets fresh bits
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velviren.zlb.shop.business.merchant.EditMerchantNameViewModel viewModel = this.viewModel;
        CharSequence viewModelNameJavaLangString = null;
        // 0xd covers the name value, the view model and a full rebind, but not the callback's 0x2.
        // Example: setViewModel alone leaves 0x4, which re-registers getName and rewrites
        // nameEdit; setCallback alone leaves 0x2 and changes no view.
        if ((dirtyFlags & 0xdL) != 0) {
                LiveData viewModelName = null;
                if (viewModel != null) {
                    viewModelName = viewModel.getName();
                }
                // Registering a null LiveData when there is no view model leaves nameEdit set to
                // null text.
                updateLiveDataRegistration(0, viewModelName);

                if (viewModelName != null) {
                    viewModelNameJavaLangString = (CharSequence) viewModelName.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // On the first pass the text goes in before nameWatcher is attached below, so that
            // initial write does not reach the watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, viewModelNameJavaLangString);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, nameWatcher);
            this.avatarImage.setOnClickListener(mListener1);
            this.confirmButton.setOnClickListener(mListener2);
        }
    }

    /**
     * Bit 0x2 lies outside mask 0xd, so a new callback changes no view; the click handler picks it
     * up on the next click.
     */
    public void setCallback(@Nullable ActionRefreshListener Callback) {
        this.callback = Callback;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 0x4 makes the next pass re-register the name LiveData and rewrite nameEdit; a null view
     * model clears the text.
     */
    public void setViewModel(@Nullable com.velviren.zlb.shop.business.merchant.EditMerchantNameViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
