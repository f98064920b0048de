/*
 * Binds one description-editing row: a root ConstraintLayout, an edit text, the inherited image
 * and an image button, all fed from a GoodsDesEditViewModel and a GoodsDesCallback. Setters and
 * LiveData observers only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and pushes only the affected values into the views. Text typed into
 * the edit text flows back into the view model's content LiveData through textChangedListener. A
 * tap on the button reaches _internalCallbackOnClick, which passes the current view model to the
 * handler's onDelete.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.velviren.zlb.shop.business.merchant.common.GoodsDesEditViewModel;

import app.ui.BindingAdapters;
import app.order.detail.goods.GoodsDesCallback;
import com.velviren.zlb.shop.generated.callback.internalcallbackonclick.ClickListener;

/**
 * Dirty bits: 0x1 is the image-URL LiveData (observation slot 0), 0x2 the content LiveData (slot
 * 1), 0x4 the event handler, 0x8 the view model and 0x10 a full invalidation. Each mask in
 * executeBindings is the OR of the bits whose change affects that view.
 */
public class ItemMerchantGoodsDesEditBindingImpl extends ItemMerchantGoodsDesEditBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings finds every view through its binding tag rather than
        // through included layouts or id lookups.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText mboundView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton mboundView3;
    /**
     * The image button's click listener, built once in the constructor and attached only on a full
     * invalidation.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    // listeners
    public InverseBindingListener textChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.content.getValue()
            String textVal = TextViewBindingAdapter.getTextString(mboundView1);
            // viewModel
            GoodsDesEditViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.content != null
            boolean viewModelContentJavaLangObjectNull = false;
            // viewModel.content
            MutableLiveData<CharSequence> viewModelContent = null;

            // Typed text is dropped when there is no view model or no content LiveData, since
            // there is nowhere to store it.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelContent = viewModel.getContent();

                viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
                if (viewModelContentJavaLangObjectNull) {
                    // setValue marks the content slot dirty through onChangeViewModelContent, so
                    // the next pass writes the same text back. TextViewBindingAdapter.setText
                    // leaves the view alone when the text is unchanged, which keeps this round
                    // trip from looping.
                    viewModelContent.setValue(((CharSequence) (textVal)));
                }
            }
        }
    };

    public ItemMerchantGoodsDesEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four tagged views, at indexes 0 to 3, out of the inflated root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemMerchantGoodsDesEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves one observation slot for each LiveData that updateLiveDataRegistration uses;
        // bindings[2] is the image view kept by the superclass.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // Clearing each tag removes the marker mapBindings used to locate the view.
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Starts from the full-invalidation bit, so the first pass fills every view and attaches
        // the text watcher and click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 is in every mask that executeBindings
                // tests and on its own refreshes everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x4, which no branch of executeBindings
            // reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 selects the event handler and id 2 the view model; any other id returns false,
        // telling the caller this layout has no such variable.
        if (1 == variableId) {
            setEventHandler((GoodsDesCallback) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.velviren.zlb.shop.business.merchant.common.GoodsDesEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEventHandler(@Nullable GoodsDesCallback EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Only records the change: the click callback reads mEventHandler when the tap
            // happens, so no view needs refreshing.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.velviren.zlb.shop.business.merchant.common.GoodsDesEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 makes executeBindings re-read every property and move both LiveData
            // registrations onto the new view model's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true asks for a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelContent((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescription, int fieldId) {
        // A LiveData value change arrives with fieldId 0; any other id is ignored and returns
        // false.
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
    public final boolean onChangeViewModelContent(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelContent, int fieldId) {
        // Sets only 0x2, so a content change refreshes just the edit text.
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits in one locked step keeps any change that arrives during
        // this pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodsDesEditViewModel viewModel = mViewModel;
        java.lang.CharSequence viewModelContentValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;
        boolean viewModelShowLimit = false;
        int viewModelPlaceholderRes = 0;
        boolean viewModelEditable = false;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelContent = null;
        boolean viewModelEditableNot = false;
        java.lang.String viewModelDescriptionGetValue = null;

        // Example: a content-only change sets 0x2, which matches 0x1b and 0x1a but not 0x19 or
        // 0x18, so only the content LiveData is re-read and only setText runs. A new view model
        // (0x8) matches every mask except the bare 0x10 one.
        if ((dirtyFlags & 0x1bL) != 0) {



                // read viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelJavaLangObjectNull) {
                    viewModelDescription = viewModel.getImageUrl();
                    viewModelPlaceholderRes = viewModel.getPlaceholderRes();
                }


                // Points slot 0 at the current getImageUrl LiveData, or at nothing when the view
                // model is null. Later value changes then come back through onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelDescription);


                if (viewModelDescription != null) {
                    // read viewModel.description.getValue()
                    viewModelDescriptionGetValue = viewModelDescription.getValue();
                }
            }
            if((dirtyFlags & 0x1aL) != 0) {



                if (viewModelJavaLangObjectNull) {
                    // read viewModel.content
                    viewModelContent = viewModel.getContent();
                }


                // Same registration on slot 1 for the content LiveData, reported through
                // onChangeViewModelContent.
                updateLiveDataRegistration(1, viewModelContent);


                if (viewModelContent != null) {
                    // read viewModel.content.getValue()
                    viewModelContentValue = viewModelContent.getValue();
                }
            }
            if((dirtyFlags & 0x18L) != 0) {



                // With a null view model both flags stay false, so setVisible gets false for the
                // image and button and true for the edit text.
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.showLimit
                    viewModelShowLimit = viewModel.isShowLimit();
                    // read viewModel.editable
                    viewModelEditable = viewModel.isEditable();
                }
                if((dirtyFlags & 0x18L) != 0) {
                    // read !viewModel.editable
                    viewModelEditableNot = !viewModelEditable;
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The image is visible only when editable and the edit text only when not, using the
            // negation computed above.
            BindingAdapters.setVisible(this.image, viewModelEditable);
            BindingAdapters.setVisible(this.mboundView1, viewModelEditableNot);
            BindingAdapters.setVisible(this.mboundView3, viewModelShowLimit);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            BindingAdapters.loadImage(this.image, viewModelDescriptionGetValue, viewModelPlaceholderRes, 0);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelContentValue);
        }
        // Attached only on full invalidation. Both listeners read mViewModel and mEventHandler
        // when they fire, so a new view model or handler needs no re-attachment.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textChangedListener);
            this.mboundView3.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // eventHandler
        GoodsDesCallback eventHandler = mEventHandler;
        // viewModel
        GoodsDesEditViewModel viewModel = mViewModel;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;


        // Only a missing handler stops the call; the view model is passed even when null. sourceId
        // goes unchecked because mCallback1 is the only callback built here.
        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {




            eventHandler.onDelete(viewModel);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
