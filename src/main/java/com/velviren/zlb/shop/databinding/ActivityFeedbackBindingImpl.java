/*
 * Connects a feedback screen to FeedbackViewModel. The edit field shows the ViewModel's input
 * LiveData, and an inverse listener writes each edit back into it. The button's click goes through
 * a ClickListener to the handler's onConfirm. Setters and the input LiveData set bits in
 * mDirtyFlags and request a rebind; executeBindings snapshots and clears those bits, then re-reads
 * the input and refreshes the field, attaching the watcher and click listener only on a full
 * rebind.
 */
package com.velviren.zlb.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbefen.mall.R;
import com.velviren.zlb.shop.business.mine.FeedbackViewModel;

import com.velviren.zlb.shop.generated.callback.ClickListener;
import app.merchant.goods.action.ActionDismissListener;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final AppCompatEditText mboundView1;
    @NonNull
    public final AppCompatButton mboundView2;
    @Nullable
    public final View.OnClickListener mCallback1;
    // Writes the edited text back into viewModel.input
    public InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            CharSequence callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // viewModel.input
            MutableLiveData<CharSequence> viewModelInput = null;
            // viewModel
            FeedbackViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.input != null
            boolean viewModelInputJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelInput = viewModel.getInput();

                viewModelInputJavaLangObjectNull = (viewModelInput) != (null);
                if (viewModelInputJavaLangObjectNull) {

                    viewModelInput.setValue((CharSequence) callbackArg_0);
                }
            }
        }
    };
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 are found by id; slots 0 to 2 come from the layout's binding tags, five
        // slots in all.
        sViewsWithIds.put(R.id.opt_container, 3);
        sViewsWithIds.put(R.id.recycler, 4);
    }

    public ActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 is the input LiveData, which matches the single case in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[3]
                , (RecyclerView) bindings[4]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-rebind bit; every mask in executeBindings includes it, so the first
            // pass reads the input and installs the watcher and click listener.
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
        if (1 == variableId) {
            setHandler((ActionDismissListener) variable);
        }
        else if (2 == variableId) {
            setViewModel((FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable ActionDismissListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 lies outside both masks in executeBindings, so the rebind changes no view.
            // onClick reads mHandler at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable FeedbackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInput((MutableLiveData<CharSequence>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelInput(MutableLiveData<CharSequence> ViewModelInput, int fieldId) {
        // fieldId 0 means the input's value changed. Setting 0x1 and returning true has the base
        // class schedule a pass that refreshes the field.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        MutableLiveData<CharSequence> viewModelInput = null;
        FeedbackViewModel viewModel = mViewModel;
        CharSequence viewModelInputGetValue = null;

        // 0xd combines input (0x1), ViewModel (0x4) and full rebind (0x8). For example, after
        // typing, the flags are 0x1; 0x1 & 0xd is nonzero, so the input is re-read and
        // re-registered. A handler-only change, 0x2, skips this block.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.input
                    viewModelInput = viewModel.getInput();
                }
                // Called even with a null LiveData, so swapping in a null ViewModel drops the
                // observer on the old input.
                updateLiveDataRegistration(0, viewModelInput);

                if (viewModelInput != null) {
                    // read viewModel.input.getValue()
                    viewModelInputGetValue = viewModelInput.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelInputGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback1);
        }
    }

    /**
     * The index is not checked because mCallback1 is the only listener, so every button tap calls
     * onConfirm if a handler is set and is ignored otherwise.
     */
    @Override
    public final void onClick(int __internalMethodIndex, View callbackArg_0) {
        // handler
        ActionDismissListener handler;
        // handler == null
        boolean handlerJavaLangObjectNull = false;

        handler = mHandler;
        handlerJavaLangObjectNull = (handler == null);
        if (!handlerJavaLangObjectNull) {

            handler.onConfirm();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.input
        flag 1 (0x2L): handler
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): all bindings
    flag mapping end*/
}
