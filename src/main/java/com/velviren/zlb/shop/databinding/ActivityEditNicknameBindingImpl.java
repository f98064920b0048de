/*
 * Binds the edit-nickname layout to an EditNicknameVM and an ActionRefreshListener: the edit text
 * shows and writes back the nickname LiveData, a click on the image view calls onRefresh and a
 * click on the button calls onConfirm. Setters and the LiveData observer only set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the object
 * lock and updates only the views whose bits are set. The text watcher and click listeners are
 * attached on the invalidate-all pass that the constructor starts, and the callbacks read
 * mEventHandler and mViewModel when they fire.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * 修改昵称
 */
public class ActivityEditNicknameBindingImpl extends ActivityEditNicknameBinding implements com.velviren.zlb.shop.generated.callback.ClickListener.ClickHandler {

    /**
     * Both tables stay null, so mapBindings looks for no included layouts and no views known only
     * by id; the bindings array then holds just the four tagged views.
     */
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
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView3;
    // click callbacks
    @Nullable
    public final android.view.View.OnClickListener mCallback12;
    /**
     * Like mCallback12, this is a ClickListener with this object as handler. Its source id 1 makes
     * onClick call onRefresh for the image view, while mCallback12's id 2 makes it call onConfirm
     * for the button.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback11;

    public ActivityEditNicknameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of slots mapBindings fills; indices 0 to 3 are cast below to the
        // root layout, edit text, image and button, in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityEditNicknameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable local field, the nickname LiveData, registered under id 0 in
        // executeBindings and matched by case 0 in onFieldChange.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.velviren.zlb.shop.generated.callback.ClickListener(this, 2);
        mCallback11 = new com.velviren.zlb.shop.generated.callback.ClickListener(this, 1);
        // Field initializers, including mDirtyFlags set to all ones and nicknameListener, run
        // before this body. So invalidateAll here leaves exactly bit 0x8, and the listener already
        // exists when the first pass attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR: earlier bits are replaced by the
                // invalidate-all bit alone, which both masks 0xd and 0x8 contain.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 1 takes the event handler and id 2 the view model. Any other id returns false,
            // and an object of the wrong type fails the cast with ClassCastException.
            if (1 == variableId) {
                setEventHandler((app.merchant.goods.action.ActionRefreshListener) variable);
            }
            else if (2 == variableId) {
                setViewModel((com.velviren.zlb.shop.business.mine.EditNicknameVM) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setEventHandler(@Nullable app.merchant.goods.action.ActionRefreshListener EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        // Example: setting a handler adds 0x2, and 0x2 & 0xd is 0, so the requested pass changes
        // no view; the click methods read mEventHandler at click time, so the new handler works
        // without rebinding.
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.velviren.zlb.shop.business.mine.EditNicknameVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside mask 0xd, so the next pass fetches the new model's nickname
            // LiveData, moves the observer to it and copies its value into the edit text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNickname((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelNickname(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelNickname, int fieldId) {
        // LiveData changes arrive with field id 0. Only then is bit 0x1 set and true returned,
        // which makes the binding schedule a rebind; other ids return false and change nothing.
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
            // The flags are copied and cleared under the lock, so a change arriving while the
            // views update sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelNicknameValue = null;
        com.velviren.zlb.shop.business.mine.EditNicknameVM viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelNickname = null;

        // 0xd covers the nickname value (0x1), the view model (0x4) and invalidate-all (0x8).
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.nickname
                    viewModelNickname = viewModel.getNicknameLiveData();
                }
                // Passing null when there is no view model drops the observer on any earlier
                // LiveData, so a replaced model's nickname no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelNickname);


                if (viewModelNickname != null) {
                    // read viewModel.nickname.getValue()
                    viewModelNicknameValue = viewModelNickname.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The text is null when the model, its LiveData or its value is null.
            // TextViewBindingAdapter.setText skips the write when the field already shows equal
            // text, so the value echoed back from nicknameListener does not reset the edit text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNicknameValue);
        }
        // Only the invalidate-all bit attaches the text watcher and the click listeners, so
        // partial passes never add them again.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nicknameListener);
            this.mboundView2.setOnClickListener(mCallback11);
            this.mboundView3.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventHandler
        app.merchant.goods.action.ActionRefreshListener eventHandler = mEventHandler;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;



        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {




            // Image view click; this does nothing while no handler is set.
            eventHandler.onRefresh();
        }
    }
    private void _internalCallbackOnClickConfirm(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventHandler
        app.merchant.goods.action.ActionRefreshListener eventHandler = mEventHandler;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;



        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {




            // Button click; this does nothing while no handler is set.
            eventHandler.onConfirm();
        }
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // The source ids match the ClickListener constructor arguments: 2 is the button and 1 the
        // image view. Any other id is ignored.
        switch(sourceId) {
            case 2: {
                _internalCallbackOnClickConfirm(sourceId , callbackArg_0);
                break;
            }
            case 1: {
                _internalCallbackOnClick(sourceId , callbackArg_0);
                break;
            }
        }
    }
    // Listeners
    public androidx.databinding.InverseBindingListener nicknameListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the edit text changes. It reads the text as a String and stores it in the
        // nickname LiveData, or does nothing if the model or the LiveData is null.
        // MutableLiveData.setValue must run on the main thread, and the stored value comes back
        // through onFieldChange as bit 0x1.
        @Override
        public void onChange() {
            // Inverse of viewModel.nickname.getValue()
            //         is viewModel.nickname.setValue((java.lang.CharSequence) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel.nickname != null
            boolean viewModelNicknameJavaLangObjectNull = false;

            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.nickname
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelNickname = null;
            // viewModel
            com.velviren.zlb.shop.business.mine.EditNicknameVM viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNickname = viewModel.getNicknameLiveData();

                viewModelNicknameJavaLangObjectNull = (viewModelNickname) != (null);
                if (viewModelNicknameJavaLangObjectNull) {




                    viewModelNickname.setValue(((java.lang.CharSequence) (callbackArg0)));
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.nickname
        flag 1 (0x2L): eventHandler
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
