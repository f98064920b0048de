/*
 * Fills the agent-info screen from five LiveData values of the view model: level text, avatar,
 * well info, address and nickname. Each LiveData is registered under its own local field id, 0 to
 * 4, and onFieldChange maps that id to a handler that sets one dirty bit. A single value change
 * therefore reads and rewrites only its own view. Setting the view model or invalidating sets a
 * bit that every branch includes, which refreshes all five views at once. The avatar is loaded
 * through BindingAdapters.loadRoundImage together with the view model's placeholder resource.
 */
package com.velviren.zlb.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.imageview.ShapeableImageView;
import com.ralbefen.mall.R;
import com.velviren.zlb.shop.business.mine.AgentInfoViewModel;

import app.ui.BindingAdapters;

public class ActivityAgentInfoBindingImpl extends ActivityAgentInfoBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views without binding expressions still need slots, so the two guidelines are found by id
    // and put at slots 6 and 7, after the bound views at 0 to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mid, 6);
    sViewsWithIds.put(R.id.guideline1, 7);
  }

  // 0x1 level text, 0x2 avatar, 0x4 well info, 0x8 address, 0x10 nickname,
  // 0x20 view model, 0x40 full rebind
  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView nicknameView;

  public ActivityAgentInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots in all: the content layout at 0, the bound views at 1 to 5, and the two
    // guidelines at 6 and 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public final boolean onChangeWellInfo(MutableLiveData<CharSequence> wellInfo, int fieldId) {
    // Field id 0 means the well-info LiveData's value changed. It sets 0x4, the bit tested by the
    // well-info branch.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeAddress(MutableLiveData<CharSequence> address, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
        return true;
      }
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
    LiveData<CharSequence> viewModelLevelText = null;
    LiveData<CharSequence> viewModelWellInfo = null;
    int viewModelPlaceholder = 0;
    CharSequence viewModelLevelTextGetValue = null;
    LiveData<String> viewModelAvatar = null;
    LiveData<CharSequence> viewModelAddress = null;
    String viewModelAvatarGetValue = null;
    CharSequence viewModelWellInfoGetValue = null;
    CharSequence viewModelNicknameGetValue = null;
    CharSequence viewModelAddressGetValue = null;
    AgentInfoViewModel viewModel = mViewModel;
    LiveData<CharSequence> viewModelNickname = null;

    // 0x7f has all seven bits set, so any flag enters the lookup block. Each inner mask is one
    // field bit plus 0x20 and 0x40; for example, 0x61 = level 0x1 | view model 0x20 | full 0x40.
    if ((dirtyFlags & 0x7fL) != 0) {
        if ((dirtyFlags & 0x61L) != 0) {
            if (viewModel != null) {
              viewModelLevelText = viewModel.getLevelText();
            }
            // Each registration runs even when the view model is null, which drops the observer in
            // that slot. The values then stay null and are passed to the views as null.
            updateLiveDataRegistration(0, viewModelLevelText);
            if (viewModelLevelText != null) {
              viewModelLevelTextGetValue = viewModelLevelText.getValue();
            }
        }
        // The placeholder resource is read together with the avatar. It is 0 when there is no view
        // model, and it is fetched only when the avatar branch runs.
        if ((dirtyFlags & 0x62L) != 0) {
            if (viewModel != null) {
              viewModelPlaceholder = viewModel.getPlaceholderRes();
              viewModelAvatar = viewModel.getAvatar();
            }
            updateLiveDataRegistration(1, viewModelAvatar);
            if (viewModelAvatar != null) {
              viewModelAvatarGetValue = viewModelAvatar.getValue();
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            if (viewModel != null) {
              viewModelWellInfo = viewModel.getWellInfo();
            }
            updateLiveDataRegistration(2, viewModelWellInfo);
            if (viewModelWellInfo != null) {
              viewModelWellInfoGetValue = viewModelWellInfo.getValue();
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {
            if (viewModel != null) {
              viewModelAddress = viewModel.getAddress();
            }
            updateLiveDataRegistration(3, viewModelAddress);
            if (viewModelAddress != null) {
              viewModelAddressGetValue = viewModelAddress.getValue();
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {
            if (viewModel != null) {
              viewModelNickname = viewModel.getNickname();
            }
            updateLiveDataRegistration(4, viewModelNickname);
            if (viewModelNickname != null) {
              viewModelNicknameGetValue = viewModelNickname.getValue();
            }
        }
    }
    if ((dirtyFlags & 0x62L) != 0) {
        // After an avatar change the flags are 0x2, and 0x62 is the only view-update mask that 0x2
        // hits, so this is the only view call that runs.
        BindingAdapters.loadRoundImage(this.avatarView, viewModelAvatarGetValue, viewModelPlaceholder);
    }
    if ((dirtyFlags & 0x64L) != 0) {
        TextViewBindingAdapter.setText(this.wellInfoView, viewModelWellInfoGetValue);
    }
    if ((dirtyFlags & 0x70L) != 0) {
        TextViewBindingAdapter.setText(this.nicknameView, viewModelNicknameGetValue);
    }
    if ((dirtyFlags & 0x68L) != 0) {
        TextViewBindingAdapter.setText(this.addressView, viewModelAddressGetValue);
    }
    if ((dirtyFlags & 0x61L) != 0) {
        TextViewBindingAdapter.setText(this.levelView, viewModelLevelTextGetValue);
    }
  }

  public final boolean onChangeAvatar(MutableLiveData<String> avatar, int fieldId) {
    // Sets only the avatar bit 0x2, so the next pass reloads the image without touching the text
    // views.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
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

  public final boolean onChangeNickname(MutableLiveData<CharSequence> nickname, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the pending bits with 0x40, which every branch mask contains, so the next pass
        // refreshes all five views.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  public final boolean onChangeLevelText(MutableLiveData<CharSequence> levelText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  public void setViewModel(@Nullable AgentInfoViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x20 is in every branch mask, so a new view model registers all five LiveData again and
      // rewrites every view.
      mDirtyFlags |= 0x20L;
    }
    // Property id 2 is the only id that setVariable accepts here.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The cases follow the slot order used in executeBindings: 0 level, 1 avatar, 2 well info, 3
    // address, 4 nickname.
    switch (localFieldId) {
      case 0 :
        return onChangeLevelText((MutableLiveData<CharSequence>) object, fieldId);
      case 1 :
        return onChangeAvatar((MutableLiveData<String>) object, fieldId);
      case 2 :
        return onChangeWellInfo((MutableLiveData<CharSequence>) object, fieldId);
      case 3 :
        return onChangeAddress((MutableLiveData<CharSequence>) object, fieldId);
      case 4 :
        return onChangeNickname((MutableLiveData<CharSequence>) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (2 == variableId) {
      setViewModel((AgentInfoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public ActivityAgentInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Five observed fields, one per LiveData. Slot 5 goes to wellInfoView, slot 2 to the address
    // view and slot 3 to the level view. Slot 4 holds the nickname view, which is set below.
    super(bindingComponent, root, 5
        , (ShapeableImageView) bindings[1]
        , (Guideline) bindings[7]
        , (AppCompatTextView) bindings[5]
        , (Guideline) bindings[6]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[3]
        );
    this.avatarView.setTag(null);
    this.wellInfoView.setTag(null);
    this.contentLayout = (LinearLayout) bindings[0];
    this.contentLayout.setTag(null);
    this.nicknameView = (AppCompatTextView) bindings[4];
    this.nicknameView.setTag(null);
    this.addressView.setTag(null);
    this.levelView.setTag(null);
    setRootTag(root);
    // Starts with a full rebind so that the first pass registers all five LiveData and fills every
    // view.
    invalidateAll();
  }
}
