/*
 * Connects the goods management screen's views to a presenter and a view model held by the base
 * binding. The search field shows the view model's keyword LiveData, typed text is written back
 * into that LiveData, and bottom-bar clicks go to the presenter's onPreview. Setters and the
 * LiveData observer only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the object lock and reapplies only the views those bits cover. The
 * click listener and text watcher are attached on passes that carry the 0x8 bit, which
 * invalidateAll sets.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralbefen.mall.R;

import com.velviren.zlb.shop.generated.callback.internalcallbackonclick.ClickListener;

public class ActivityMerchantGoodsMgtBindingImpl extends ActivityMerchantGoodsMgtBinding implements com.velviren.zlb.shop.generated.callback.internalcallbackonclick.ClickListener.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without binding expressions are listed, at slots 3 to 7; slots 0 to 2 are
        // read by the constructor as the root, the search field and the bottom bar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.back_bt, 4);
        sViewsWithIds.put(R.id.cancel_bt, 5);
        sViewsWithIds.put(R.id.mTab, 6);
        sViewsWithIds.put(R.id.mViewPager, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mRootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mBottomBar;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mClickListener;

    public ActivityMerchantGoodsMgtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 must exceed the highest slot the second constructor reads (7), and each
        // cast there must match the view found at that slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityMerchantGoodsMgtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; only slot 0, the keyword LiveData, is used.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mBottomBar = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mBottomBar.setTag(null);
        this.mSearchEdit.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new ClickListener(this, 1);
        // Field initializers have already set every flag bit; invalidateAll narrows that to 0x8
        // and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending bits are discarded; 0x8 alone still
                // enters every block because both masks used in executeBindings (0xd and 0x8)
                // contain it.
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
        // Ids 1 and 2 route to the typed setters; a value of the wrong type fails the cast with
        // ClassCastException, and any other id returns false with nothing changed.
        boolean variableSet = true;
        if (1 == variableId) {
            setPresenter((app.merchant.goods.desc.preview.DescPreviewCallback) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.velviren.zlb.shop.business.merchant.goods.MerchantGoodsMgtViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable app.merchant.goods.desc.preview.DescPreviewCallback Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // 0x2 is in no mask in executeBindings, so a new presenter rebinds no view; the click
            // handler reads the field at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.velviren.zlb.shop.business.merchant.goods.MerchantGoodsMgtViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls under mask 0xd, so the next pass calls getKeyword on the new view model
            // and re-registers slot 0 with its result.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the keyword LiveData registered in executeBindings; any other slot
                // returns false.
                return onChangeKeyword((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeKeyword(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelKeyword, int fieldId) {
        // Only field id 0 counts as a change: it sets 0x1 and returns true, and any other id
        // leaves the flags alone.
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
            // Copying and then zeroing inside the lock keeps any bit set during this pass pending
            // for the next one instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelKeywordGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelKeyword = null;
        com.velviren.zlb.shop.business.merchant.goods.MerchantGoodsMgtViewModel viewModel = this.viewModel;

        // 0xd is 0x1 | 0x4 | 0x8: a keyword change, a new view model or a full refresh. Example:
        // after only setPresenter the flags are 0x2, 0x2 & 0xd is 0, and no view is touched.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.keyword
                    viewModelKeyword = viewModel.getKeyword();
                }
                // This runs even when viewModelKeyword is null; in that case setText below
                // receives null.
                updateLiveDataRegistration(0, viewModelKeyword);

                if (viewModelKeyword != null) {
                    // read viewModel.keyword.getValue()
                    viewModelKeywordGet = viewModelKeyword.getValue();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mBottomBar.setOnClickListener(mClickListener);
            // Only the after-change hook is supplied, as textWatcherListener; the before-change
            // and on-change callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mSearchEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textWatcherListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSearchEdit, viewModelKeywordGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        app.merchant.goods.desc.preview.DescPreviewCallback presenter = this.presenter;


        // The presenter is copied to a local first, so a setPresenter on another thread cannot
        // make it null between the check and the call; a null presenter makes the tap do nothing.
        if ((presenter) != (null)) {


            presenter.onPreview();
        }
    }
    // Listener Stub Implementations
    public androidx.databinding.InverseBindingListener textWatcherListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.keyword.getValue()
            //         is viewModel.keyword.setValue((java.lang.CharSequence) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mSearchEdit);
            // localize variables for thread safety
            com.velviren.zlb.shop.business.merchant.goods.MerchantGoodsMgtViewModel viewModel = ActivityMerchantGoodsMgtBindingImpl.this.viewModel;
            // viewModel.keyword != null
            boolean viewModelKeywordJavaLangObjectNull = false;
            // viewModel.keyword.setValue((java.lang.CharSequence) callbackArg_0)
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelKeyword = null;



            // The text is pushed only if both the view model and its keyword LiveData exist;
            // otherwise the edit is dropped. When it is pushed, the keyword observer sets 0x1, so
            // the next pass hands that same text back to setText.
            viewModelKeywordJavaLangObjectNull = (viewModel) != (null);
            if (viewModelKeywordJavaLangObjectNull) {




                viewModelKeyword = viewModel.getKeyword();

                viewModelKeywordJavaLangObjectNull = (viewModelKeyword) != (null);
                if (viewModelKeywordJavaLangObjectNull) {




                    viewModelKeyword.setValue(((java.lang.CharSequence) (callbackArg0)));
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.keyword
        flag 1 (0x2L): presenter
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
