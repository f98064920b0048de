/*
 * Binds the love-value layout to a ValueViewModel whose subtitle, text and title LiveData are
 * observed in slots 0 to 2. Their changes, a new view model or invalidateAll set bits in
 * mDirtyFlags, and executeBindings reads these bits once to decide which of balanceText,
 * avatarImage and valueText to refresh. The avatar receives the text value together with the
 * model's default avatar resource through BindingAdapters.loadAvatar. The valueHandler variable is
 * only stored.
 */
package com.velviren.zlb.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.ralbefen.mall.R;
import com.velviren.core.utils.tri.refresh.ZMSmartRefreshLayout;
import com.velviren.zlb.shop.business.mine.ValueViewModel;

import app.ui.BindingAdapters;
import app.merchant.goods.action.ActionMarker;

public class ActivityLoveValueBindingImpl extends ActivityLoveValueBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four views carry no binding tags, so they are placed by id into slots 4 to 7 of
        // the 8-slot bindings array. Slot 0 holds the root and slots 1 to 3 the tagged views.
        sViewsWithIds.put(R.id.exchangeBt, 4);
        sViewsWithIds.put(R.id.iv_mine_team_level, 5);
        sViewsWithIds.put(R.id.refresh, 6);
        sViewsWithIds.put(R.id.rvLoveValue, 7);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityLoveValueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityLoveValueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData slots, matching onFieldChange cases 0 to 2.
        super(bindingComponent, root, 3
            , (ShapeableImageView) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (ShapeableImageView) bindings[5]
            , (ZMSmartRefreshLayout) bindings[6]
            , (RecyclerView) bindings[7]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.avatarImage.setTag(null);
        this.balanceText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit layout: 0x1 subtitle, 0x2 text, 0x4 title, 0x10 view model and 0x20 full refresh. Every
     * mask in executeBindings includes 0x20, so assigning it alone refreshes all three views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
            setValueHandler((ActionMarker) variable);
        }
        else if (2 == variableId) {
            setViewModel((ValueViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is only stored: there is no dirty bit, no notifyPropertyChanged call and no
     * rebind, and nothing in this class reads it.
     */
    public void setValueHandler(@Nullable ActionMarker ValueHandler) {
        this.valueHandler = ValueHandler;
    }

    /**
     * 0x10 is in all three masks, so a new model re-reads and re-registers every LiveData. A null
     * model sends null text and resource 0 to the views.
     */
    public void setViewModel(@Nullable ValueViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onNameChanged((MutableLiveData<CharSequence>) object, fieldId);
            case 1 :
                return onTextChanged((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onValueChanged((MutableLiveData<CharSequence>) object, fieldId);
        }
        return false;
    }
    public final boolean onNameChanged(MutableLiveData<CharSequence> ValueViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTextChanged(MutableLiveData<String> ValueViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onValueChanged(MutableLiveData<CharSequence> ValueViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes that arrive mid-pass set new
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ValueViewModel viewModel = this.viewModel;
        int viewModelDefaultAvatarRes = 0;
        LiveData<CharSequence> valueViewModelSubtitle = null;
        CharSequence valueViewModelSubtitleGetValue = null;
        LiveData<String> valueViewModelText = null;
        String valueViewModelTextGetValue = null;
        LiveData<CharSequence> valueViewModelTitle = null;
        CharSequence valueViewModelTitleGetValue = null;

        // 0x37 covers the three LiveData bits plus 0x10 and 0x20. Example: title emits and sets
        // 0x4; 0x4 & 0x31 and 0x4 & 0x32 are both 0, so only title is re-read and only valueText
        // is updated.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        valueViewModelSubtitle = viewModel.getSubtitle();
                    }
                    updateLiveDataRegistration(0, valueViewModelSubtitle);


                    if (valueViewModelSubtitle != null) {
                        // read viewModel.subtitle.getValue()
                        valueViewModelSubtitleGetValue = valueViewModelSubtitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    // defaultAvatarRes is read in the same branch as text, so it is refreshed only
                    // when text, the model or everything is dirty, and it stays 0 with no model.
                    if (viewModel != null) {
                        // read viewModel.defaultAvatarRes
                        viewModelDefaultAvatarRes = viewModel.getDefaultAvatarRes();
                        // read viewModel.text
                        valueViewModelText = viewModel.getText();
                    }
                    updateLiveDataRegistration(1, valueViewModelText);


                    if (valueViewModelText != null) {
                        // read viewModel.text.getValue()
                        valueViewModelTextGetValue = valueViewModelText.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        valueViewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(2, valueViewModelTitle);


                    if (valueViewModelTitle != null) {
                        // read viewModel.title.getValue()
                        valueViewModelTitleGetValue = valueViewModelTitle.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Both arguments come from the 0x32 branch, so the loader always sees a matching text
            // value and default resource.
            BindingAdapters.loadAvatar(this.avatarImage, valueViewModelTextGetValue, viewModelDefaultAvatarRes);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // subtitle feeds balanceText and title feeds valueText, and a null or unset value is
            // passed through as null.
            TextViewBindingAdapter.setText(this.balanceText, valueViewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.valueText, valueViewModelTitleGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
