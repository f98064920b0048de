/*
 * Binds the merchant profile screen. Four LiveData values from the view model drive the back
 * button's visibility, two image loads and a name text, while four click listeners forward to
 * presenter methods chosen by source id. Each LiveData has its own registration slot (0 to 3) and
 * dirty bit, and setPresenter, setViewModel and invalidateAll add bits 0x10, 0x20 and 0x40.
 * executeBindings takes and clears the bits under the lock and re-reads only the groups whose mask
 * matches. It then applies the matching view updates and attaches listeners only on a pass that
 * carries 0x40.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.od.R;

import app.ui.BindingAdapters;
import com.velviren.zlb.shop.generated.callback.internalcallbackonclick.ClickListener;

public class ActivityMerchantProfileBindingImpl extends ActivityMerchantProfileBinding implements com.velviren.zlb.shop.generated.callback.internalcallbackonclick.ClickListener.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two views at slots 7 and 8 are looked up by id; slots 0 to 6 are the views the
        // constructor reads and untags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.right, 7);
        sViewsWithIds.put(com.ralbefen.mall.R.id.bg_img, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mRootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mHeaderLayout;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView mAvatarView;
    @NonNull
    public final android.widget.LinearLayout mMenuLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mNameText;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mBackClickListener;
    @Nullable
    public final android.view.View.OnClickListener mHeaderClickListener;
    @Nullable
    public final android.view.View.OnClickListener mMenuClickListener;
    @Nullable
    public final android.view.View.OnClickListener mAvatarClickListener;

    public ActivityMerchantProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 through 8, cover the highest index the second constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityMerchantProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is one LiveData slot for each case in onFieldChange. The base stores bindings[6]
        // as mBackButton and bindings[5] as mAvatarImage, so those two are untagged through the
        // inherited fields below.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            );
        this.mBackButton.setTag(null);
        this.mAvatarImage.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mHeaderLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mHeaderLayout.setTag(null);
        this.mAvatarView = (com.google.android.material.imageview.ShapeableImageView) bindings[2];
        this.mAvatarView.setTag(null);
        this.mMenuLayout = (android.widget.LinearLayout) bindings[3];
        this.mMenuLayout.setTag(null);
        this.mNameText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mNameText.setTag(null);
        setRootTag(root);
        // listeners
        mBackClickListener = new ClickListener(this, 3);
        // The number given to each listener is the sourceId that _internalCallbackOnClick sees,
        // and that number alone picks the presenter method: 3 calls uploadImage, 2 calls
        // openNameEditor, 4 calls deleteImage and 1 calls uploadAvatar.
        mHeaderClickListener = new ClickListener(this, 2);
        mMenuClickListener = new ClickListener(this, 4);
        mAvatarClickListener = new ClickListener(this, 1);
        // The listeners are assigned before this call, so the pass it schedules under 0x40
        // attaches real listener objects.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment drops any pending bits; every mask tested in executeBindings
                // contains 0x40, so one invalidation refreshes all views and reattaches all four
                // listeners.
                mDirtyFlags = 0x40L;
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
        // Id 1 takes an OrderStatusCallback and id 2 takes a MerchantProfileViewModel; a
        // mismatched type throws ClassCastException, and other ids return false.
        boolean variableSet = true;
        if (1 == variableId) {
            setPresenter((app.order.detail.OrderStatusCallback) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.velviren.zlb.shop.business.merchant.MerchantProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable app.order.detail.OrderStatusCallback Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x10 is in no mask in executeBindings, so swapping the presenter updates no view;
            // each click reads mPresenter afresh.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.velviren.zlb.shop.business.merchant.MerchantProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every data mask (0x61, 0x62, 0x64, 0x68), so a new view model re-reads
            // all four LiveData values and both resource ids, and re-registers slots 0 to 3.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // onChangeEnabled receives backNotBlank, onChangePhone the back LiveData, onChangeNickname
        // the message LiveData and onChangeBalance the text LiveData, matching the slot numbers in
        // the updateLiveDataRegistration calls.
        switch (localFieldId) {
            case 0 :
                return onChangeEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeNickname((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeBalance((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelBackNotBlank, int fieldId) {
        // Each of the four handlers sets only its own bit, and only for field id 0; other field
        // ids return false and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBackLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 reruns the 0x62 group, which re-reads the back URL and
                    // placeholderRes and calls loadImage on mAvatarImage.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNickname(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMessageLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 reruns the 0x64 group, so loadRoundImage on mAvatarView receives the
                    // new message value with a fresh uploadIconRes.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBalance(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 reruns only the 0x68 group, which sets mNameText.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a change that arrives mid-pass
            // is kept for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelTextLiveDataGet = null;
        com.velviren.zlb.shop.business.merchant.MerchantProfileViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMessageLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBackNotBlank = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBackLiveData = null;
        java.lang.String viewModelBackLiveDataGet = null;
        boolean viewModelBackNotBlankGetValue = false;
        java.lang.String viewModelNicknameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelTextLiveData = null;
        // Both resource ids stay 0 when the view model is null. They come from plain getters with
        // no observer, so a new value shows only when its group reruns for another reason.
        int viewModelUploadIconRes = 0;
        int viewModelPlaceholderRes = 0;

        // 0x6f is every bit except the presenter's 0x10, and every later mask also needs a bit
        // from 0x6f, so a presenter-only change reads nothing and updates nothing.
        if ((dirtyFlags & 0x6fL) != 0) {


                // Example: backNotBlank emits and onChangeEnabled sets 0x1. The value 0x1 matches
                // 0x6f and 0x61 but not 0x64, 0x62 or 0x68, so only setVisible on mBackButton
                // runs.
                if ((dirtyFlags & 0x61L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.backNotBlank
                        viewModelBackNotBlank = viewModel.getBackNotBlank();
                    }
                    // The registration happens before the value is read, so later emissions reach
                    // onChangeEnabled. safeUnbox turns a missing LiveData or a null value into
                    // false.
                    updateLiveDataRegistration(0, viewModelBackNotBlank);


                        // read viewModel.backNotBlank.getValue()
                        viewModelBackNotBlankGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBackNotBlank != null ? viewModelBackNotBlank.getValue() : null);
                }
                if ((dirtyFlags & 0x64L) != 0) {


                    // uploadIconRes is read here with the message LiveData because loadRoundImage
                    // needs both; a null view model leaves the image source null and the resource
                    // 0.
                    if (viewModel != null) {
                        // read viewModel.uploadIconRes
                        viewModelUploadIconRes = viewModel.getUploadIconRes();
                        // read viewModel.message
                        viewModelMessageLiveData = viewModel.getMessageLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelMessageLiveData);


                    if (viewModelMessageLiveData != null) {


                            // read viewModel.message.getValue()
                            viewModelNicknameGetValue = viewModelMessageLiveData.getValue();
                    }
                }
                if ((dirtyFlags & 0x62L) != 0) {


                    // placeholderRes is read together with the back LiveData because loadImage
                    // takes both in one call.
                    if (viewModel != null) {
                        // read viewModel.back
                        viewModelBackLiveData = viewModel.getBackLiveData();
                        // read viewModel.placeholderRes
                        viewModelPlaceholderRes = viewModel.getPlaceholderRes();
                    }
                    updateLiveDataRegistration(1, viewModelBackLiveData);


                    if (viewModelBackLiveData != null) {


                            // read viewModel.back.getValue()
                            viewModelBackLiveDataGet = viewModelBackLiveData.getValue();
                    }
                }
                if ((dirtyFlags & 0x68L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.text
                        viewModelTextLiveData = viewModel.getTextLiveData();
                    }
                    // Slot 3 is handled by onChangeBalance, which sets 0x8 to bring the pass back
                    // to this group.
                    updateLiveDataRegistration(3, viewModelTextLiveData);


                    if (viewModelTextLiveData != null) {


                        // read viewModel.text.getValue()
                        viewModelTextLiveDataGet = viewModelTextLiveData.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Runs only on the initial bit, since the listener objects are final. By source id,
            // the back button calls deleteImage, the avatar image uploadImage, the header
            // uploadAvatar and the menu openNameEditor.
            this.mBackButton.setOnClickListener(mMenuClickListener);
            this.mAvatarImage.setOnClickListener(mBackClickListener);
            this.mHeaderLayout.setOnClickListener(mAvatarClickListener);
            this.mMenuLayout.setOnClickListener(mHeaderClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            BindingAdapters.setVisible(this.mBackButton, viewModelBackNotBlankGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The final argument is always 0; only the URL and placeholderRes vary, and both come
            // from the 0x62 group.
            BindingAdapters.loadImage(this.mAvatarImage, viewModelBackLiveDataGet, viewModelPlaceholderRes, 0);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            BindingAdapters.loadRoundImage(this.mAvatarView, viewModelNicknameGetValue, viewModelUploadIconRes);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The name text becomes null when the view model or its text LiveData is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mNameText, viewModelTextLiveDataGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mPresenter != null
        boolean mPresenterJavaLangObjectNull = false;
        // mPresenter
        app.order.detail.OrderStatusCallback mPresenter = this.mPresenter;


        // Only ids 1 to 4 are created in the constructor; any other id matches no case. In each
        // case a null presenter turns the tap into a no-op.
        switch(sourceId) {
            case 3: {
                // presenter != null
                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {


                    mPresenter.uploadImage();
                }
                break;
            }
            case 2: {
                // presenter != null
                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {


                    mPresenter.openNameEditor();
                }
                break;
            }
            case 4: {
                // presenter != null
                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {


                    mPresenter.deleteImage();
                }
                break;
            }
            case 1: {
                // presenter != null
                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {


                    mPresenter.uploadAvatar();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.backNotBlank
        flag 1 (0x2L): viewModel.back
        flag 2 (0x4L): viewModel.message
        flag 3 (0x8L): viewModel.text
        flag 4 (0x10L): presenter
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
