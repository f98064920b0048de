/*
 * Binds the rice goods management screen. The search field's text follows the view model's keyword
 * LiveData, and the bottom bar forwards taps to the presenter. The binding observes that LiveData
 * through slot 0 and records each kind of change as a bit in mDirtyFlags. executeBindings consumes
 * those bits under the object lock and redoes only the affected work, while the inverse listener
 * carries typed text from the field back into the LiveData.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralbefen.mall.R;

import com.velviren.zlb.shop.generated.callback.internalcallbackonclick.ClickListener;

/**
 * The search field is two-way bound to keyword, and bottom-bar clicks call the presenter's
 * onAddRiceGoods.
 */
public class ActivityMerchantRiceGoodsMgtBindingImpl extends ActivityMerchantRiceGoodsMgtBinding implements com.velviren.zlb.shop.generated.callback.internalcallbackonclick.ClickListener.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id land in slots 3 to 7; slots 0 to 2 hold the root, the search field and
        // the bottom bar, which the constructor reads directly.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.back_bt, 4);
        sViewsWithIds.put(R.id.cancel_bt, 5);
        sViewsWithIds.put(R.id.mTab, 6);
        sViewsWithIds.put(R.id.mViewPager, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mRootLayout2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mBottomBar;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mClickListener;

    public ActivityMerchantRiceGoodsMgtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 must be at least one more than the highest slot the second constructor reads,
        // which is 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityMerchantRiceGoodsMgtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, for keyword. bindings[3], the title_bar layout, becomes
        // the base's mRootLayout, so the LinearLayout root at slot 0 is kept here as mRootLayout2.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.mRootLayout2 = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout2.setTag(null);
        this.mBottomBar = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mBottomBar.setTag(null);
        this.mSearchEdit.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags with 0x8, which both the 0xd and 0x8 masks include.
                // The next pass therefore re-reads keyword, reattaches the click listener and text
                // watcher, and sets the text.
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
        // The view model's class here is MerchantRiceGoodsMgtViewModel; passing another type under
        // id 2 throws ClassCastException, and unknown ids return false.
        boolean variableSet = true;
        if (1 == variableId) {
            setPresenter((app.merchant.goods.desc.dialog.DescCancelListener) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.velviren.zlb.shop.business.merchant.rice.MerchantRiceGoodsMgtViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable app.merchant.goods.desc.dialog.DescCancelListener Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings includes 0x2, so the new presenter takes effect on the
            // next tap without any view being rebound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.velviren.zlb.shop.business.merchant.rice.MerchantRiceGoodsMgtViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is inside 0xd, so the next pass fetches keyword from the new view model,
            // re-registers slot 0 and resets the field's text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeKeyword((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeKeyword(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelKeyword, int fieldId) {
        // Field id 0 marks keyword dirty with 0x1; any other id returns false without touching the
        // flags.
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
            // The bits are read and cleared under the same lock the setters use, so a bit set
            // during the pass waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelKeywordGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelKeyword = null;
        com.velviren.zlb.shop.business.merchant.rice.MerchantRiceGoodsMgtViewModel viewModel = this.mViewModel;

        // Example: a keyword emission sets 0x1. Since 0x1 & 0xd is 1, the value is re-read and
        // set, while 0x1 & 0x8 is 0, so the listeners are not reattached.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.keyword
                    viewModelKeyword = viewModel.getKeyword();
                }
                // This is called even when viewModelKeyword is null, in which case the field is
                // given null text below.
                updateLiveDataRegistration(0, viewModelKeyword);

                if (viewModelKeyword != null) {
                    // read viewModel.keyword.getValue()
                    viewModelKeywordGet = viewModelKeyword.getValue();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mBottomBar.setOnClickListener(mClickListener);
            // The only callback supplied is the after-change one, textWatcherListener, which
            // copies typed text into keyword.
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
        // mPresenter
        app.merchant.goods.desc.dialog.DescCancelListener mPresenter = this.mPresenter;
        // mPresenter != null
        boolean mPresenterJavaLangObjectNull = false;



        // The presenter was copied to a local above, so a concurrent setPresenter cannot null it
        // between this test and the onAddRiceGoods call.
        mPresenterJavaLangObjectNull = (mPresenter) != (null);
        if (mPresenterJavaLangObjectNull) {


            mPresenter.onAddRiceGoods();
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
            com.velviren.zlb.shop.business.merchant.rice.MerchantRiceGoodsMgtViewModel viewModel = ActivityMerchantRiceGoodsMgtBindingImpl.this.mViewModel;
            // viewModel.keyword != null
            boolean viewModelKeywordJavaLangObjectNull = false;
            // viewModel.keyword.setValue((java.lang.CharSequence) callbackArg_0)
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelKeyword = null;



            // The typed text reaches keyword only when both the view model and its LiveData exist.
            // Setting it fires onChangeKeyword, so the following pass passes the same text back to
            // setText.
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
