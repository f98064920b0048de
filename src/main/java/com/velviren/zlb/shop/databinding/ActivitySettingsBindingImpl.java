/*
 * Binds a fourteen-view tree to a SettingsVM and a presenter using androidx data binding. The
 * constructor casts the views found by mapBindings, builds eleven click callbacks and marks
 * everything dirty. After that, setters and LiveData change notifications set bits in mDirtyFlags
 * and request a rebind. executeBindings takes and clears those bits under the lock. It re-reads
 * the view model's version and cacheSize LiveData only when their bits say so, and writes the
 * values into two text views. Clicks arrive in handleClick, which forwards each source id to one
 * presenter method.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding implements com.velviren.zlb.shop.generated.callback.handleclick.ClickListener.ClickHandler {

    /**
     * Both tables are null because the layout has no include tags and no views are looked up by
     * id, so mapBindings finds all fourteen views by their binding tags alone.
     */
    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * mboundView1 to mboundView9 and mboundView11 get click listeners, as does mboundView13.
     * mboundView10 and mboundView12 instead show the version and the cache size; see
     * executeBindings.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mboundView1;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView10;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mboundView11;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView12;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView13;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mboundView2;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mboundView3;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mboundView4;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mboundView5;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mboundView6;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mboundView7;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mboundView8;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mboundView9;
    // listeners
    @androidx.annotation.Nullable
    public final View.OnClickListener mCallback2;
    /**
     * Each mCallbackN is a ClickListener built with the number N, which matches one case in
     * handleClick. All eleven are final and are created once in the constructor.
     */
    @androidx.annotation.Nullable
    public final View.OnClickListener mCallback3;
    @androidx.annotation.Nullable
    public final View.OnClickListener mCallback11;
    @androidx.annotation.Nullable
    public final View.OnClickListener mCallback1;
    @androidx.annotation.Nullable
    public final View.OnClickListener mCallback9;
    @androidx.annotation.Nullable
    public final View.OnClickListener mCallback10;
    @androidx.annotation.Nullable
    public final View.OnClickListener mCallback7;
    @androidx.annotation.Nullable
    public final View.OnClickListener mCallback8;
    @androidx.annotation.Nullable
    public final View.OnClickListener mCallback5;
    @androidx.annotation.Nullable
    public final View.OnClickListener mCallback6;
    @androidx.annotation.Nullable
    public final View.OnClickListener mCallback4;

    /**
     * mapBindings walks root and returns a 14-slot array in which index N holds the view the
     * layout marked with N. The array constructor below consumes it.
     */
    public ActivitySettingsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 for viewModel.cacheSize and slot 1
        // for viewModel.version, as used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The layout tag only served to locate the view for mapBindings, so it is cleared once the
        // view is captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.velviren.zlb.shop.generated.callback.handleclick.ClickListener(this, 2);
        mCallback3 = new com.velviren.zlb.shop.generated.callback.handleclick.ClickListener(this, 3);
        mCallback11 = new com.velviren.zlb.shop.generated.callback.handleclick.ClickListener(this, 11);
        mCallback1 = new com.velviren.zlb.shop.generated.callback.handleclick.ClickListener(this, 1);
        mCallback9 = new com.velviren.zlb.shop.generated.callback.handleclick.ClickListener(this, 9);
        mCallback10 = new com.velviren.zlb.shop.generated.callback.handleclick.ClickListener(this, 10);
        mCallback7 = new com.velviren.zlb.shop.generated.callback.handleclick.ClickListener(this, 7);
        mCallback8 = new com.velviren.zlb.shop.generated.callback.handleclick.ClickListener(this, 8);
        mCallback5 = new com.velviren.zlb.shop.generated.callback.handleclick.ClickListener(this, 5);
        mCallback6 = new com.velviren.zlb.shop.generated.callback.handleclick.ClickListener(this, 6);
        mCallback4 = new com.velviren.zlb.shop.generated.callback.handleclick.ClickListener(this, 4);
        // Runs after the callbacks exist, because the first executeBindings attaches them to the
        // views. It replaces the all-ones initial mDirtyFlags with 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit. It lies in both the 0x19 and 0x1a masks and
                // alone gates the click-listener wiring, so it makes every section of
                // executeBindings run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setPresenter((app.merchant.goods.action.ActionBatchListener) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.velviren.zlb.shop.business.mine.SettingsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@androidx.annotation.Nullable app.merchant.goods.action.ActionBatchListener Presenter) {
        // Only the field and bit 0x4 change here. No executeBindings mask tests 0x4, so swapping
        // the presenter rebinds no view and takes effect at the next click, when handleClick reads
        // mPresenter.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Sets bit 0x8, which lies in both the 0x19 and 0x1a masks. The next executeBindings therefore
     * re-reads both LiveData fields from the new object and moves the observers to them.
     */
    public void setViewModel(@androidx.annotation.Nullable com.velviren.zlb.shop.business.mine.SettingsVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for cacheSize and 1 for
        // version. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCacheSize((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelVersion((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelCacheSize(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelCacheSize, int fieldId) {
        // Only fieldId 0, the id for a change to the whole observed value, sets bit 0x1 and
        // returns true, and a true result lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelVersion(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelVersion, int fieldId) {
        // Follows the same rule as onChangeViewModelCacheSize, but marks bit 0x2 so only the
        // version text is refreshed.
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
        // Flags are copied and zeroed in one locked step. A change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelCacheSizeGet = null;
        java.lang.CharSequence viewModelVersionGet = null;
        // mViewModel is read once into a local so that every section below sees the same object,
        // even if setViewModel runs meanwhile.
        com.velviren.zlb.shop.business.mine.SettingsVM viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelCacheSize = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelVersion = null;

        // 0x19 = 0x10 | 0x8 | 0x1, meaning invalidate-all, a new view model, or a cacheSize
        // update. For example, after setViewModel alone the flags are 0x8, and 0x8 & 0x19 = 0x8,
        // so this block runs.
        if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.cacheSize
                    viewModelCacheSize = viewModel.getCacheSize();
                }
                // Called even when viewModelCacheSize is null, so an observer left on a previous
                // view model's LiveData is dropped. A non-null value makes slot 0 observe the new
                // LiveData.
                updateLiveDataRegistration(0, viewModelCacheSize);


                if (viewModelCacheSize != null) {
                    // read viewModel.cacheSize.getValue()
                    viewModelCacheSizeGet = viewModelCacheSize.getValue();
                }
        }
        // 0x1a = 0x10 | 0x8 | 0x2, meaning invalidate-all, a new view model, or a version update.
        // A cacheSize-only change gives 0x1 & 0x1a = 0, which leaves the version text untouched.
        if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.version
                    viewModelVersion = viewModel.getVersion();
                }
                // Slot 1 follows the same register-or-drop rule as slot 0, applied to the version
                // LiveData.
                updateLiveDataRegistration(1, viewModelVersion);


                if (viewModelVersion != null) {
                    // read viewModel.version.getValue()
                    viewModelVersionGet = viewModelVersion.getValue();
                }
        }
        // Only the invalidate-all bit wires clicks. The callbacks are final, so attaching them
        // once is enough.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            // The numbering shifts here: mboundView11 gets mCallback10 and mboundView13 gets
            // mCallback11, while mboundView10 and mboundView12 receive text instead of a listener.
            this.mboundView11.setOnClickListener(mCallback10);
            this.mboundView13.setOnClickListener(mCallback11);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
            this.mboundView7.setOnClickListener(mCallback7);
            this.mboundView8.setOnClickListener(mCallback8);
            this.mboundView9.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // viewModelVersionGet stays null when the view model or its LiveData is null, and the
            // view then shows empty text rather than a stale version.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelVersionGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Uses the same null handling as the version text, driven by the cacheSize bits.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelCacheSizeGet);
        }
    }
    /**
     * mPresenter is read into a local once so the null check and the call use the same object, and
     * with no presenter every click is dropped. For example, tapping mboundView11 fires
     * mCallback10, built with 10, and case 10 calls onClearCache.
     */
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        app.merchant.goods.action.ActionBatchListener presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            // Cases 1 to 9 correspond one to one with mboundView1 to mboundView9 through
            // mCallback1 to mCallback9.
            switch(sourceId) {
                case 1: {
                        presenter.onMarkRead();
                    break;
                }
                case 2: {
                        presenter.onGroup();
                    break;
                }
                case 3: {
                        presenter.onUnpin();
                    break;
                }
                case 4: {
                        presenter.onPin();
                    break;
                }
                case 5: {
                        presenter.onUnselectAll();
                    break;
                }
                case 6: {
                        presenter.onExport();
                    break;
                }
                case 7: {
                        presenter.onUnlock();
                    break;
                }
                case 8: {
                        presenter.onSelectAll();
                    break;
                }
                case 9: {
                        presenter.checkVersion();
                    break;
                }
                case 10: {
                        presenter.onClearCache();
                    break;
                }
                case 11: {
                        presenter.onLogout();
                    break;
                }
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cacheSize
        flag 1 (0x2L): viewModel.version
        flag 2 (0x4L): presenter
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
