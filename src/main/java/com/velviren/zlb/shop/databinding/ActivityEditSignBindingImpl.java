/*
 * Binds the sign-editing layout to an EditSignVM and a ConfirmCallback: the edit text shows and
 * writes back the signature LiveData, a text view shows the hint-text LiveData, and a click on the
 * button calls onConfirm. Setters and the two LiveData observers set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits under the lock and refreshes only
 * the views whose bits are set. The text watcher and click listener are attached on the
 * invalidate-all pass that the constructor starts.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * 我的签名
 */
public class ActivityEditSignBindingImpl extends ActivityEditSignBinding implements com.velviren.zlb.shop.generated.callback.ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText mboundView1;
    /**
     * This text view shows the value from getHintText; nothing is written back from it.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView3;
    // click callbacks
    @Nullable
    public final android.view.View.OnClickListener mCallback10;

    public ActivityEditSignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, cast below in order to the root layout, edit text, text view and button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityEditSignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable local fields: id 0 for the hint-text LiveData and id 1 for the
        // signature LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.velviren.zlb.shop.generated.callback.ClickListener(this, 1);
        // The field initializers (mDirtyFlags all ones, signListener) have already run, so this
        // leaves only bit 0x10 set, and the listener is ready for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every earlier bit is replaced by invalidate-all, which masks 0x1a, 0x19 and 0x10
                // all contain.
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
        boolean variableSet = true;
            // Id 1 is the ConfirmCallback and id 2 the EditSignVM. Other ids return false, and an
            // object of the wrong type throws ClassCastException.
            if (1 == variableId) {
                setEventHandler((app.merchant.goods.action.ConfirmCallback) variable);
            }
            else if (2 == variableId) {
                setViewModel((com.velviren.zlb.shop.business.mine.EditSignVM) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setEventHandler(@Nullable app.merchant.goods.action.ConfirmCallback EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        // Bit 0x4 lies outside every mask in executeBindings, so this pass changes no view; the
        // click method reads mEventHandler when the button is pressed.
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.velviren.zlb.shop.business.mine.EditSignVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in both 0x19 and 0x1a, so the next pass re-reads and re-registers both
            // LiveData of the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 1 is the signature and 0 the hint text, each mapped to its own dirty bit;
        // unknown ids return false.
        switch (localFieldId) {
            case 1 :
                return onChangeViewModelSign((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 0 :
                return onChangeViewModelCount((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelCount(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelCount, int fieldId) {
        // Only field id 0, which LiveData changes report, sets bit 0x1 and returns true so that a
        // rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSign(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelSign, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelCountValue = null;
        com.velviren.zlb.shop.business.mine.EditSignVM viewModel = mViewModel;
        java.lang.CharSequence viewModelSignValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelCount = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelSign = null;

        // 0x1b joins the two LiveData bits, the view model bit and invalidate-all; an event
        // handler change alone (0x4) skips all reading.
        if ((dirtyFlags & 0x1bL) != 0) {


            // Example: a typed signature sets 0x2. Since 0x2 & 0x19 is 0, the hint text is not
            // re-read, while 0x2 & 0x1a is 0x2, so only the signature block and its setText run.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.count
                        viewModelCount = viewModel.getHintText();
                    }
                    // A null LiveData here unregisters whatever was observed under id 0 before.
                    updateLiveDataRegistration(0, viewModelCount);


                    if (viewModelCount != null) {
                        // read viewModel.count.getValue()
                        viewModelCountValue = viewModelCount.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sign
                        viewModelSign = viewModel.getSignatureInput();
                    }
                    updateLiveDataRegistration(1, viewModelSign);


                    if (viewModelSign != null) {
                        // read viewModel.sign.getValue()
                        viewModelSignValue = viewModelSign.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null signature clears the edit text. setText skips equal text, so the echo from
            // signListener does not reset the field while typing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelSignValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // This is attached only on invalidate-all, so partial passes never add a second
            // watcher or click listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, signListener);
            this.mboundView3.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The hint text goes to the text view; it is null if the model, its LiveData or the
            // value is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCountValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventHandler
        app.merchant.goods.action.ConfirmCallback eventHandler = mEventHandler;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;



        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {




            // Nothing happens while no callback is set.
            eventHandler.onConfirm();
        }
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Only one click source exists, so sourceId is not checked.
        _internalCallbackOnClick(sourceId , callbackArg_0);
    }
    // Listeners
    public androidx.databinding.InverseBindingListener signListener = new androidx.databinding.InverseBindingListener() {
        // Runs on edits to the edit text. It stores the text as a String in the signature LiveData
        // when the model and the LiveData are non-null. setValue must run on the main thread, and
        // the change returns as bit 0x2 for the next pass.
        @Override
        public void onChange() {
            // Inverse of viewModel.sign.getValue()
            //         is viewModel.sign.setValue((java.lang.CharSequence) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel.sign != null
            boolean viewModelSignJavaLangObjectNull = false;
            // viewModel.sign
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelSign = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.velviren.zlb.shop.business.mine.EditSignVM viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSign = viewModel.getSignatureInput();

                viewModelSignJavaLangObjectNull = (viewModelSign) != (null);
                if (viewModelSignJavaLangObjectNull) {




                    viewModelSign.setValue(((java.lang.CharSequence) (callbackArg0)));
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.count
        flag 1 (0x2L): viewModel.sign
        flag 2 (0x4L): eventHandler
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
