/*
 * Keeps eleven views in step with eleven LiveData values of a MyTeamViewModel: one image view
 * passed to BindingAdapters.loadRoundImage and ten text views. LiveData observers and setViewModel
 * only set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the bits
 * under the lock, then re-reads, re-registers and writes only the sections whose mask matches.
 * Bits 0x1 to 0x400 are LiveData slots 0 to 10, 0x800 is the view model and 0x1000 a full rebind.
 * The three views found by id alone are handed to the base class and never written here.
 */
package com.velviren.zlb.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ralbefen.mall.R;
import app.ui.BindingAdapters;

import com.google.android.material.imageview.ShapeableImageView;
import com.velviren.zlb.shop.business.mine.MyTeamViewModel;

/**
 * Binds activity_my_team: the leader's avatar and name and the team figures.
 */
public class ActivityMyTeamBindingImpl extends ActivityMyTeamBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no expression are found through this table, and each value is the
        // view's index in the bindings array; for example, recycler_my_team goes to index 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.recycler_my_team, 13);
        sViewsWithIds.put(R.id.llMyTeam, 14);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ShapeableImageView mboundView2;
    @NonNull
    private final AppCompatTextView mboundView3;
    @NonNull
    private final AppCompatTextView mboundView4;
    @NonNull
    private final AppCompatTextView mboundView5;
    @NonNull
    private final AppCompatTextView mboundView6;
    @NonNull
    private final AppCompatTextView mboundView7;
    @NonNull
    private final AppCompatTextView mboundView8;
    @NonNull
    private final AppCompatTextView mboundView9;
    @NonNull
    private final AppCompatTextView mboundView10;
    @NonNull
    private final AppCompatTextView mboundView11;
    @NonNull
    private final AppCompatTextView mboundView12;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMyTeamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 15 covers indices 0 to 14: the root, the eleven bound views at 2 to
        // 12, and the id-only views at 1, 13 and 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityMyTeamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of LiveData slots, ids 0 to 10, one per onChange method below.
        super(bindingComponent, root, 11
            , (AppCompatImageView) bindings[1]
            , (LinearLayout) bindings[14]
            , (RecyclerView) bindings[13]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ShapeableImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (AppCompatTextView) bindings[12];
        this.mboundView12.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x1000 so the first pass reads all eleven values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1000 is part of every mask, so this bit alone makes every section run.
            mDirtyFlags = 0x1000L;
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
        // Only variable id 2 is known here. Any other id, including 1, returns false and leaves
        // the binding unchanged.
        if (2 == variableId) {
            setViewModel((MyTeamViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MyTeamViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x800 is in every mask, so a new or null view model re-fetches each LiveData and
            // moves every observer.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n marks bit 1 << n. For example, slot 8 (friend recommendation) sets 0x100 and slot
        // 10 (personal activity) sets 0x400.
        switch (localFieldId) {
            case 0 :
                return onChangeAvatar(fieldId);
            case 1 :
                return onChangeNickname(fieldId);
            case 2 :
                return onChangeRecommend(fieldId);
            case 3 :
                return onChangeCellActivity(fieldId);
            case 4 :
                return onChangeRegionalActivity(fieldId);
            case 5 :
                return onChangeShareToday(fieldId);
            case 6 :
                return onChangeTeamEffectiveUser(fieldId);
            case 7 :
                return onChangeDirectRecommendation(fieldId);
            case 8 :
                return onChangeFriendRecommendation(fieldId);
            case 9 :
                return onChangeTotalActivity(fieldId);
            case 10 :
                return onChangePersonalActivity(fieldId);
        }
        return false;
    }
    private boolean onChangeAvatar(int fieldId) {
        // A LiveData change arrives with field id 0; returning true lets the base class schedule
        // the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNickname(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecommend(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCellActivity(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegionalActivity(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareToday(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTeamEffectiveUser(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDirectRecommendation(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFriendRecommendation(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotalActivity(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePersonalActivity(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock so that a change arriving during the pass sets a
            // fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyTeamViewModel viewModel = this.mViewModel;
        // The avatar is held as a String for the image call, while the other ten are CharSequence
        // for setText. Values left null by a skipped read are never written, since each write
        // below reuses its read's mask.
        LiveData<String> live0 = null;
        String value0 = null;
        LiveData<? extends CharSequence> live1 = null;
        CharSequence value1 = null;
        LiveData<? extends CharSequence> live2 = null;
        CharSequence value2 = null;
        LiveData<? extends CharSequence> live3 = null;
        CharSequence value3 = null;
        LiveData<? extends CharSequence> live4 = null;
        CharSequence value4 = null;
        LiveData<? extends CharSequence> live5 = null;
        CharSequence value5 = null;
        LiveData<? extends CharSequence> live6 = null;
        CharSequence value6 = null;
        LiveData<? extends CharSequence> live7 = null;
        CharSequence value7 = null;
        LiveData<? extends CharSequence> live8 = null;
        CharSequence value8 = null;
        LiveData<? extends CharSequence> live9 = null;
        CharSequence value9 = null;
        LiveData<? extends CharSequence> live10 = null;
        CharSequence value10 = null;

        // Example: a nickname change alone gives 0x2. 0x2 & 0x1802 is non-zero and every other
        // mask gives zero, so only mboundView3 is rewritten.
        if ((dirtyFlags & 0x1801L) != 0) {
            if (viewModel != null) {
                live0 = viewModel.getAvatar();
            }
            // Moves slot 0's observer to the avatar LiveData, or drops it when there is no view
            // model.
            updateLiveDataRegistration(0, live0);
            if (live0 != null) {
                value0 = live0.getValue();
            }
        }

        if ((dirtyFlags & 0x1802L) != 0) {
            if (viewModel != null) {
                live1 = viewModel.getNickname();
            }
            updateLiveDataRegistration(1, live1);
            if (live1 != null) {
                value1 = live1.getValue();
            }
        }

        if ((dirtyFlags & 0x1804L) != 0) {
            if (viewModel != null) {
                live2 = viewModel.getRecommend();
            }
            updateLiveDataRegistration(2, live2);
            if (live2 != null) {
                value2 = live2.getValue();
            }
        }

        if ((dirtyFlags & 0x1808L) != 0) {
            if (viewModel != null) {
                live3 = viewModel.getCellActivity();
            }
            updateLiveDataRegistration(3, live3);
            if (live3 != null) {
                value3 = live3.getValue();
            }
        }

        if ((dirtyFlags & 0x1810L) != 0) {
            if (viewModel != null) {
                live4 = viewModel.getRegionalActivity();
            }
            updateLiveDataRegistration(4, live4);
            if (live4 != null) {
                value4 = live4.getValue();
            }
        }

        if ((dirtyFlags & 0x1820L) != 0) {
            if (viewModel != null) {
                live5 = viewModel.getShareToday();
            }
            updateLiveDataRegistration(5, live5);
            if (live5 != null) {
                value5 = live5.getValue();
            }
        }

        if ((dirtyFlags & 0x1840L) != 0) {
            if (viewModel != null) {
                live6 = viewModel.getTeamEffectiveUser();
            }
            updateLiveDataRegistration(6, live6);
            if (live6 != null) {
                value6 = live6.getValue();
            }
        }

        if ((dirtyFlags & 0x1880L) != 0) {
            if (viewModel != null) {
                live7 = viewModel.getDirectRecommendation();
            }
            updateLiveDataRegistration(7, live7);
            if (live7 != null) {
                value7 = live7.getValue();
            }
        }

        // Each mask is 0x1800 combined with the slot bit: 0x1900 for slot 8, 0x1a00 for slot 9 and
        // 0x1c00 for slot 10.
        if ((dirtyFlags & 0x1900L) != 0) {
            if (viewModel != null) {
                live8 = viewModel.getFriendRecommendation();
            }
            updateLiveDataRegistration(8, live8);
            if (live8 != null) {
                value8 = live8.getValue();
            }
        }

        if ((dirtyFlags & 0x1a00L) != 0) {
            if (viewModel != null) {
                live9 = viewModel.getTotalActivity();
            }
            updateLiveDataRegistration(9, live9);
            if (live9 != null) {
                value9 = live9.getValue();
            }
        }

        if ((dirtyFlags & 0x1c00L) != 0) {
            if (viewModel != null) {
                live10 = viewModel.getPersonalActivity();
            }
            updateLiveDataRegistration(10, live10);
            if (live10 != null) {
                value10 = live10.getValue();
            }
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // The default resource comes from a plain getter rather than a LiveData, so it is read
            // only when this section runs, and a change to it alone triggers no rebind. With no
            // view model, 0 is passed in its place.
            BindingAdapters.loadRoundImage(this.mboundView2, value0, viewModel != null ? viewModel.getDefaultAvatarRes() : 0);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            // Uses the same mask as the nickname read, so a skipped read never writes its null.
            TextViewBindingAdapter.setText(this.mboundView3, value1);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, value2);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, value3);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, value4);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, value5);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, value6);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, value7);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, value8);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, value9);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, value10);
        }
    }
}
