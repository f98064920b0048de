/*
 * Binds a profile-screen layout to a MineViewModel and a MediaControls click handler. The
 * constructor maps fifty view slots, keeps the views that have no field in the superclass, builds
 * twenty-eight click listeners and marks everything dirty. Setters and LiveData change callbacks
 * only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * bits, re-reads just the view-model values whose bits are set, re-registers their LiveData under
 * local field ids 0 to 13 and pushes the values into views. Clicks come back through
 * _internalCallbackOnClick, which reads mHandler at click time, so a handler set after binding
 * needs no view update.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.BindingAdapters;
import com.velviren.zlb.shop.generated.callback.internalcallbackonclick.ClickListener;
import app.media.control.MediaControls;

/**
 * Implements ClickListener.ClickHandler, and this object is the handler passed to every
 * ClickListener built in the constructor; all reads and writes of mDirtyFlags lock on this same
 * object.
 */
public class FragmentMyNewBindingImpl extends FragmentMyNewBinding implements ClickListener.ClickHandler {

    /**
     * Null because the layout maps no included layouts; it is passed unchanged to mapBindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by resource id rather than by binding tag fill slots 39 to 49, after the
        // tagged slots 0 to 38; for example the constructor takes bindings[39] as the
        // NestedScrollView and bindings[42] and bindings[49] as LinearLayouts, which matches the
        // scroller, ll_mine_details and ll_mine_functions ids registered here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralbefen.mall.R.id.scroller, 39);
        sViewsWithIds.put(com.ralbefen.mall.R.id.rl_daili_bg, 40);
        sViewsWithIds.put(com.ralbefen.mall.R.id.tv_mine_details, 41);
        sViewsWithIds.put(com.ralbefen.mall.R.id.ll_mine_details, 42);
        sViewsWithIds.put(com.ralbefen.mall.R.id.tv_mine_daily_task, 43);
        sViewsWithIds.put(com.ralbefen.mall.R.id.tv_mine_farmers_package, 44);
        sViewsWithIds.put(com.ralbefen.mall.R.id.tv_mine_orders, 45);
        sViewsWithIds.put(com.ralbefen.mall.R.id.tv_mine_orders_all, 46);
        sViewsWithIds.put(com.ralbefen.mall.R.id.iv_mine_right_grey, 47);
        sViewsWithIds.put(com.ralbefen.mall.R.id.tv_mine_main_tabs, 48);
        sViewsWithIds.put(com.ralbefen.mall.R.id.ll_mine_functions, 49);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * mboundView0 is slot 0, the root LinearLayout, and only has its tag cleared; mboundView12 to
     * mboundView20 and mboundView6 are slots with no superclass field, and each of them gets a
     * click listener in executeBindings.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView12;
    @NonNull
    public final android.widget.RelativeLayout mboundView14;
    @NonNull
    public final android.widget.RelativeLayout mboundView16;
    @NonNull
    public final android.widget.RelativeLayout mboundView18;
    @NonNull
    public final android.widget.RelativeLayout mboundView19;
    @NonNull
    public final android.widget.LinearLayout mboundView20;
    /**
     * Besides its click listener (source 3), this view is the only one of these local fields that
     * also receives text, the loveLevelText value.
     */
    @NonNull
    public final android.widget.TextView mboundView6;
    // dirty flags, one bit per observed value plus the handler and view model variables
    public long mDirtyFlags = -1L;
    // OnClickListener
    @Nullable
    public final android.view.View.OnClickListener mCallback18;
    /**
     * Each listener field is final and created once in the constructor; executeBindings attaches
     * them only when bit 0x10000 is set, so they are never swapped when the view model or handler
     * changes.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback22;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback19;
    @Nullable
    public final android.view.View.OnClickListener mCallback23;
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    @Nullable
    public final android.view.View.OnClickListener mCallback16;
    @Nullable
    public final android.view.View.OnClickListener mCallback28;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback20;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback17;
    @Nullable
    public final android.view.View.OnClickListener mCallback21;
    @Nullable
    public final android.view.View.OnClickListener mCallback14;
    @Nullable
    public final android.view.View.OnClickListener mCallback26;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback27;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback15;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback12;
    @Nullable
    public final android.view.View.OnClickListener mCallback24;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback25;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback13;

    /**
     * mapBindings walks the root view and fills an array of 50 slots, using tags for slots 0 to 38
     * and sViewsWithIds for slots 39 to 49; that array is then handed to the second constructor.
     */
    public FragmentMyNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    /**
     * The value 14 is the number of local observable fields, which matches the fourteen cases in
     * onFieldChange and the registration ids 0 to 13 in executeBindings. The order of the cast
     * slots must follow the superclass constructor's parameter order; a slot holding a different
     * view type fails with ClassCastException here.
     */
    public FragmentMyNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 14
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[47]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[39]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            );
        // Clears the binding tag by which mapBindings located each bound view, so the tag does not
        // stay on the view after binding.
        this.avatarImage.setTag(null);
        this.backIcon.setTag(null);
        this.rightGreyIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.RelativeLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.RelativeLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.gradeBadgeView.setTag(null);
        this.vipRow.setTag(null);
        this.agentLevelView.setTag(null);
        this.creditView.setTag(null);
        this.riceGrainsView.setTag(null);
        this.contributionView.setTag(null);
        this.activeView.setTag(null);
        this.loveRow.setTag(null);
        this.badgeRow.setTag(null);
        this.walletRow.setTag(null);
        this.couponRow.setTag(null);
        this.helpRow.setTag(null);
        this.shopRow.setTag(null);
        this.favoriteRow.setTag(null);
        this.nameText.setTag(null);
        this.addressRow.setTag(null);
        this.cartRow.setTag(null);
        this.orderRow.setTag(null);
        this.messageRow.setTag(null);
        this.showIdView.setTag(null);
        this.feedbackRow.setTag(null);
        this.spokespersonView.setTag(null);
        this.moreRow.setTag(null);
        this.avatarRow.setTag(null);
        this.gradeText.setTag(null);
        this.settingsRow.setTag(null);
        this.serviceRow.setTag(null);
        this.logoutRow.setTag(null);
        // Attaches this binding to the root view so the root can later be mapped back to this
        // object.
        setRootTag(root);
        // listeners
        mCallback18 = new ClickListener(this, 18);
        mCallback6 = new ClickListener(this, 6);
        mCallback10 = new ClickListener(this, 10);
        mCallback22 = new ClickListener(this, 22);
        mCallback7 = new ClickListener(this, 7);
        mCallback19 = new ClickListener(this, 19);
        mCallback23 = new ClickListener(this, 23);
        mCallback11 = new ClickListener(this, 11);
        mCallback16 = new ClickListener(this, 16);
        mCallback28 = new ClickListener(this, 28);
        mCallback4 = new ClickListener(this, 4);
        mCallback20 = new ClickListener(this, 20);
        mCallback5 = new ClickListener(this, 5);
        mCallback17 = new ClickListener(this, 17);
        mCallback21 = new ClickListener(this, 21);
        mCallback14 = new ClickListener(this, 14);
        mCallback26 = new ClickListener(this, 26);
        mCallback2 = new ClickListener(this, 2);
        mCallback27 = new ClickListener(this, 27);
        mCallback3 = new ClickListener(this, 3);
        mCallback15 = new ClickListener(this, 15);
        mCallback8 = new ClickListener(this, 8);
        mCallback12 = new ClickListener(this, 12);
        mCallback24 = new ClickListener(this, 24);
        mCallback9 = new ClickListener(this, 9);
        mCallback25 = new ClickListener(this, 25);
        mCallback1 = new ClickListener(this, 1);
        mCallback13 = new ClickListener(this, 13);
        // Runs after all listeners exist, so the first executeBindings pass (bit 0x10000) attaches
        // non-null listeners and reads every view-model value.
        invalidateAll();
    }

    /**
     * Bit layout of mDirtyFlags: 0x1 to 0x2000 are one bit per local field id 0 to 13 (bit = 1 <<
     * id), 0x4000 is the handler, 0x8000 the view model and 0x10000 means everything. Assigning
     * rather than OR-ing drops the other bits, which loses nothing because 0x10000 is part of
     * every mask tested in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set; the field starts at -1L and invalidateAll sets 0x10000,
     * so this stays true until the first executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 1 routes to setHandler and id 2 to setViewModel; null is accepted for both, and an object
     * of another type throws ClassCastException from the cast. Any other id changes nothing and
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setHandler((MediaControls) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.velviren.zlb.shop.business.home.fragment.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4000 is left out of every mask in executeBindings (0x1bfff excludes it), so the rebind
     * requested here updates no view; the new handler still takes effect at once because each
     * click case reads mHandler when it runs.
     */
    public void setHandler(@Nullable MediaControls Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Tells observers of this binding that variable 1 changed before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x8000 is included in every per-value mask, so the next executeBindings re-reads all
     * fourteen LiveData from the new model and moves each observer registration to it. With null,
     * every registration is dropped and the views receive null text, resource id 0 and a false
     * visibility flag.
     */
    public void setViewModel(@Nullable com.velviren.zlb.shop.business.home.fragment.MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * The local field id says which registered LiveData fired: 0 loveLevelText, 1 riceGrains, 2
     * memberGradeIcon, 3 contributionScore, 4 memberGradeBadge, 5 nickname, 6
     * memberGradeBackground, 7 agentLevelText, 8 showId, 9 active, 10 hasAgentLevelText, 11
     * credit, 12 spokesperson, 13 avatarUrl. The handler method names do not follow these getters,
     * so go by the id. Returning true makes the binding schedule a rebind, while an unknown id
     * returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelSummary((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onChangeViewModelBackground((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelLabel((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 6 :
                return onChangeViewModelColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 8 :
                return onChangeViewModelHint((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 9 :
                return onChangeViewModelDetail((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 10 :
                return onChangeViewModelHasAgentLevelText((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 12 :
                return onChangeViewModelFooter((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 13 :
                return onChangeViewModelString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Handles local field 0, the LiveData from getLoveLevelText. Only fieldId 0 is accepted; it
     * sets bit 0x1, which reruns just the block that feeds mboundView6. Every handler below
     * follows this pattern, with its own bit equal to 1 shifted left by its local field id.
     */
    public final boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 1, riceGrains: bit 0x2 refreshes riceGrainsView text.
     */
    public final boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 2, memberGradeIcon: bit 0x4 refreshes the image passed to setImageSrc for
     * rightGreyIcon.
     */
    public final boolean onChangeViewModelCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 3, contributionScore: bit 0x8 refreshes contributionView text.
     */
    public final boolean onChangeViewModelSummary(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 4, memberGradeBadge: bit 0x10 refreshes the background resource of
     * gradeBadgeView.
     */
    public final boolean onChangeViewModelBackground(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 5, nickname: bit 0x20 refreshes nameText.
     */
    public final boolean onChangeViewModelLabel(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 6, memberGradeBackground: bit 0x40 reapplies one colour to backIcon,
     * spokespersonView and gradeText together.
     */
    public final boolean onChangeViewModelColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 7, agentLevelText: bit 0x80 refreshes agentLevelView text but not its
     * visibility, which is bit 0x400.
     */
    public final boolean onChangeViewModelText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 8, showId: bit 0x100 refreshes showIdView text.
     */
    public final boolean onChangeViewModelHint(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 9, active: bit 0x200 refreshes activeView text.
     */
    public final boolean onChangeViewModelDetail(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 10, hasAgentLevelText: bit 0x400 refreshes only the visibility passed to
     * setVisible for agentLevelView.
     */
    public final boolean onChangeViewModelHasAgentLevelText(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasAgentLevelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 11, credit: bit 0x800 refreshes creditView text. Example: a new credit value
     * calls onFieldChange(11, ...), this sets 0x800, and the next pass runs only the 0x18800
     * blocks.
     */
    public final boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 12, spokesperson: bit 0x1000 refreshes spokespersonView text, separately from
     * its colour.
     */
    public final boolean onChangeViewModelFooter(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 13, avatarUrl: bit 0x2000 reloads avatarImage together with the placeholder
     * value.
     */
    public final boolean onChangeViewModelString(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock before any view work, so a change that
     * arrives during this pass sets fresh bits and leads to another pass instead of being cleared
     * unseen. Every local starts as null, 0 or false, and those defaults are what reach the views
     * when viewModel is null or a block is skipped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velviren.zlb.shop.business.home.fragment.MineViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelLoveLevelText = null;
        java.lang.CharSequence viewModelLoveLevelTextGetValue = null;
        int viewModelAvatarPlaceholderGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAvatarUrl = null;
        java.lang.String viewModelAvatarUrlGetValue = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelRiceGrains = null;
        java.lang.CharSequence viewModelRiceGrainsGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelMemberGradeIcon = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelMemberGradeIcon = 0;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelContributionScore = null;
        java.lang.CharSequence viewModelContributionScoreGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelMemberGradeBadge = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelMemberGradeBadgeGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelNickname = null;
        java.lang.CharSequence viewModelNicknameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelMemberGradeBackground = null;
        int viewModelMemberGradeBackgroundGetValue0 = 0;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelAgentLevelText = null;
        java.lang.CharSequence viewModelAgentLevelTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelShowId = null;
        java.lang.CharSequence viewModelShowIdGetValue = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelActive = null;
        java.lang.CharSequence viewModelActiveGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasAgentLevelText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasAgentLevelTextGetValue = false;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelCredit = null;
        java.lang.CharSequence viewModelCreditGetValue = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelSpokesperson = null;
        java.lang.CharSequence viewModelSpokespersonGetValue = null;

        // 0x1bfff covers bits 0x1 to 0x2000 plus 0x8000 and 0x10000, but not 0x4000, so a pass
        // triggered only by setHandler skips every view-model read.
        if ((dirtyFlags & 0x1bfffL) != 0) {
                // Each block mask is its own bit ORed with 0x8000 and 0x10000; for example 0x18001
                // is field 0 plus view model plus invalidate-all. The same mask is tested again
                // further down before the value is written to its view, so reading and writing
                // always happen in the same passes.
                if ((dirtyFlags & 0x18001L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.loveLevelText
                            viewModelLoveLevelText = viewModel.getLoveLevelText();
                        }
                        // Registration comes before getValue and moves the observer for id 0 from
                        // the previously registered LiveData to the one just read; passing null,
                        // when there is no view model, removes it.
                        updateLiveDataRegistration(0, viewModelLoveLevelText);


                        if (viewModelLoveLevelText != null) {
                            // read viewModel.loveLevelText.getValue()
                            viewModelLoveLevelTextGetValue = viewModelLoveLevelText.getValue();
                        }
                }
                // Keyed on the avatarUrl bit 0x2000. avatarPlaceholder is a plain int getter with
                // no LiveData, so a change to it alone is not observed and is only picked up when
                // avatarUrl, the view model or invalidateAll marks this block.
                if ((dirtyFlags & 0x1a000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.avatarPlaceholder
                            viewModelAvatarPlaceholderGetValue = viewModel.getAvatarPlaceholder();
                            // read viewModel.avatarUrl
                            viewModelAvatarUrl = viewModel.getAvatarUrl();
                        }
                        updateLiveDataRegistration(13, viewModelAvatarUrl);


                        if (viewModelAvatarUrl != null) {
                            // read viewModel.avatarUrl.getValue()
                            viewModelAvatarUrlGetValue = viewModelAvatarUrl.getValue();
                        }
                }
                if ((dirtyFlags & 0x18002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.riceGrains
                            viewModelRiceGrains = viewModel.getRiceGrains();
                        }
                        updateLiveDataRegistration(1, viewModelRiceGrains);


                        if (viewModelRiceGrains != null) {
                            // read viewModel.riceGrains.getValue()
                            viewModelRiceGrainsGetValue = viewModelRiceGrains.getValue();
                        }
                }
                // safeUnbox turns a null LiveData or a null value into 0, so rightGreyIcon then
                // receives resource id 0.
                if ((dirtyFlags & 0x18004L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.memberGradeIcon
                            viewModelMemberGradeIcon = viewModel.getMemberGradeIcon();
                        }
                        updateLiveDataRegistration(2, viewModelMemberGradeIcon);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.memberGradeIcon.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelMemberGradeIcon = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMemberGradeIcon != null ? viewModelMemberGradeIcon.getValue() : null);
                }
                if ((dirtyFlags & 0x18008L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.contributionScore
                            viewModelContributionScore = viewModel.getContributionScore();
                        }
                        updateLiveDataRegistration(3, viewModelContributionScore);


                        if (viewModelContributionScore != null) {
                            // read viewModel.contributionScore.getValue()
                            viewModelContributionScoreGetValue = viewModelContributionScore.getValue();
                        }
                }
                // As with the icon, a missing badge value becomes 0, and setBackgroundResource(0)
                // leaves gradeBadgeView with no background.
                if ((dirtyFlags & 0x18010L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.memberGradeBadge
                            viewModelMemberGradeBadge = viewModel.getMemberGradeBadge();
                        }
                        updateLiveDataRegistration(4, viewModelMemberGradeBadge);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.memberGradeBadge.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelMemberGradeBadgeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMemberGradeBadge != null ? viewModelMemberGradeBadge.getValue() : null);
                }
                if ((dirtyFlags & 0x18020L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.nickname
                            viewModelNickname = viewModel.getNickname();
                        }
                        updateLiveDataRegistration(5, viewModelNickname);


                        if (viewModelNickname != null) {
                            // read viewModel.nickname.getValue()
                            viewModelNicknameGetValue = viewModelNickname.getValue();
                        }
                }
                // A null colour becomes 0, which is fully transparent as an ARGB int, and that is
                // applied to all three views that use this value.
                if ((dirtyFlags & 0x18040L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.memberGradeBackground
                            viewModelMemberGradeBackground = viewModel.getMemberGradeBackground();
                        }
                        updateLiveDataRegistration(6, viewModelMemberGradeBackground);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.memberGradeBackground.getValue())
                        viewModelMemberGradeBackgroundGetValue0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMemberGradeBackground != null ? viewModelMemberGradeBackground.getValue() : null);
                }
                if ((dirtyFlags & 0x18080L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.agentLevelText
                            viewModelAgentLevelText = viewModel.getAgentLevelText();
                        }
                        updateLiveDataRegistration(7, viewModelAgentLevelText);


                        if (viewModelAgentLevelText != null) {
                            // read viewModel.agentLevelText.getValue()
                            viewModelAgentLevelTextGetValue = viewModelAgentLevelText.getValue();
                        }
                }
                if ((dirtyFlags & 0x18100L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showId
                            viewModelShowId = viewModel.getShowId();
                        }
                        updateLiveDataRegistration(8, viewModelShowId);


                        if (viewModelShowId != null) {
                            // read viewModel.showId.getValue()
                            viewModelShowIdGetValue = viewModelShowId.getValue();
                        }
                }
                if ((dirtyFlags & 0x18200L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.active
                            viewModelActive = viewModel.getActive();
                        }
                        updateLiveDataRegistration(9, viewModelActive);


                        if (viewModelActive != null) {
                            // read viewModel.active.getValue()
                            viewModelActiveGetValue = viewModelActive.getValue();
                        }
                }
                // A null Boolean becomes false through safeUnbox, so agentLevelView is passed
                // false when the view model or its value is missing.
                if ((dirtyFlags & 0x18400L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.hasAgentLevelText
                            viewModelHasAgentLevelText = viewModel.getHasAgentLevelText();
                        }
                        updateLiveDataRegistration(10, viewModelHasAgentLevelText);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasAgentLevelText.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelHasAgentLevelTextGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasAgentLevelText != null ? viewModelHasAgentLevelText.getValue() : null);
                }
                if ((dirtyFlags & 0x18800L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.credit
                            viewModelCredit = viewModel.getCredit();
                        }
                        updateLiveDataRegistration(11, viewModelCredit);


                        if (viewModelCredit != null) {
                            // read viewModel.credit.getValue()
                            viewModelCreditGetValue = viewModelCredit.getValue();
                        }
                }
                // Spokesperson is local field 12, so its bit is 0x1000 and the combined mask
                // becomes 0x19000.
                if ((dirtyFlags & 0x19000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.spokesperson
                            viewModelSpokesperson = viewModel.getSpokesperson();
                        }
                        updateLiveDataRegistration(12, viewModelSpokesperson);


                        if (viewModelSpokesperson != null) {
                            // read viewModel.spokesperson.getValue()
                            viewModelSpokespersonGetValue = viewModelSpokesperson.getValue();
                        }
                }
        }
        // True only after invalidateAll, that is on the first pass or an explicit full refresh;
        // listeners depend on no variable, so view-model and handler changes leave them in place.
        if ((dirtyFlags & 0x10000L) != 0) {
                this.avatarImage.setOnClickListener(mCallback1);
                this.mboundView12.setOnClickListener(mCallback5);
                this.mboundView14.setOnClickListener(mCallback6);
                this.mboundView16.setOnClickListener(mCallback7);
                this.mboundView18.setOnClickListener(mCallback8);
                this.mboundView19.setOnClickListener(mCallback9);
                this.mboundView20.setOnClickListener(mCallback10);
                this.mboundView6.setOnClickListener(mCallback3);
                this.vipRow.setOnClickListener(mCallback14);
                this.agentLevelView.setOnClickListener(mCallback2);
                this.loveRow.setOnClickListener(mCallback22);
                this.badgeRow.setOnClickListener(mCallback25);
                this.walletRow.setOnClickListener(mCallback17);
                this.couponRow.setOnClickListener(mCallback24);
                this.helpRow.setOnClickListener(mCallback15);
                this.shopRow.setOnClickListener(mCallback19);
                this.favoriteRow.setOnClickListener(mCallback20);
                this.addressRow.setOnClickListener(mCallback28);
                this.cartRow.setOnClickListener(mCallback27);
                this.orderRow.setOnClickListener(mCallback23);
                this.messageRow.setOnClickListener(mCallback21);
                this.feedbackRow.setOnClickListener(mCallback26);
                this.moreRow.setOnClickListener(mCallback16);
                this.avatarRow.setOnClickListener(mCallback18);
                this.gradeText.setOnClickListener(mCallback4);
                this.settingsRow.setOnClickListener(mCallback11);
                this.serviceRow.setOnClickListener(mCallback13);
                this.logoutRow.setOnClickListener(mCallback12);
        }
        // The URL may be null when there is no view model or no value; the placeholder is then 0
        // as well.
        if ((dirtyFlags & 0x1a000L) != 0) {
                BindingAdapters.loadRoundImage(this.avatarImage, viewModelAvatarUrlGetValue, viewModelAvatarPlaceholderGetValue);
        }
        // The colour filter on backIcon is applied only when the build SDK int is at least 8,
        // while the two text colours are set in every case.
        if ((dirtyFlags & 0x18040L) != 0) {
            if (getBuildSdkInt() >= 8) {
                this.backIcon.setColorFilter(viewModelMemberGradeBackgroundGetValue0);
            }
            this.spokespersonView.setTextColor(viewModelMemberGradeBackgroundGetValue0);
            this.gradeText.setTextColor(viewModelMemberGradeBackgroundGetValue0);
        }
        // The icon resource id is 0 when the value is missing.
        if ((dirtyFlags & 0x18004L) != 0) {
                BindingAdapters.setImageSrc(this.rightGreyIcon, androidxDatabindingViewDataBindingSafeUnboxViewModelMemberGradeIcon);
        }
        // mboundView6 shows loveLevelText; its click, source 3, calls openLoveValue.
        if ((dirtyFlags & 0x18001L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelLoveLevelTextGetValue);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
                this.gradeBadgeView.setBackgroundResource(androidxDatabindingViewDataBindingSafeUnboxViewModelMemberGradeBadgeGetValue);
        }
        // agentLevelView text and visibility come from two different LiveData with two bits, so
        // either can change without the other being rewritten.
        if ((dirtyFlags & 0x18080L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.agentLevelView, viewModelAgentLevelTextGetValue);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
                BindingAdapters.setVisible(this.agentLevelView, androidxDatabindingViewDataBindingSafeUnboxViewModelHasAgentLevelTextGetValue);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.creditView, viewModelCreditGetValue);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.riceGrainsView, viewModelRiceGrainsGetValue);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contributionView, viewModelContributionScoreGetValue);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activeView, viewModelActiveGetValue);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelNicknameGetValue);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.showIdView, viewModelShowIdGetValue);
        }
        // Text is set by bit 0x1000, while the colour of this view is set above by bit 0x40, so
        // each updates on its own.
        if ((dirtyFlags & 0x19000L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.spokespersonView, viewModelSpokespersonGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number a ClickListener was built with in the constructor. Each case
        // copies mHandler once and does nothing if it is null, so clicks before setHandler, or
        // after setHandler(null), are ignored. An id outside 1 to 28 falls to default and does
        // nothing.
        switch (sourceId) {
            // Source 1 is attached to avatarImage.
            case 1: {
                // localize variables for thread safety
                MediaControls handler = mHandler;
                if (handler != null) {
                    handler.openProfile();
                }
                break;
            }
            // Source 2 is attached to agentLevelView, which may be hidden by hasAgentLevelText.
            case 2: {
                MediaControls handler = mHandler;
                if (handler != null) {
                    handler.openAgentInfo();
                }
                break;
            }
            // Source 3 is attached to mboundView6.
            case 3: {
                MediaControls handler = mHandler;
                if (handler != null) {
                    handler.openLoveValue();
                }
                break;
            }
            // Source 4 is attached to gradeText.
            case 4: {
                MediaControls handler = mHandler;
                if (handler != null) {
                    handler.openMyLevel();
                }
                break;
            }
            // Source 5 is attached to mboundView12.
            case 5: {
                MediaControls handler = mHandler;
                if (handler != null) {
                    handler.openMyRice();
                }
                break;
            }
            // Source 6 is attached to mboundView14.
            case 6: {
                MediaControls handler = mHandler;
                if (handler != null) {
                    handler.openPinOrdersScore();
                }
                break;
            }
            // Source 7 is attached to mboundView16.
            case 7: {
                MediaControls handler = mHandler;
                if (handler != null) {
                    handler.openMyTeam();
                }
                break;
            }
            // Source 8 is attached to mboundView18.
            case 8: {
                MediaControls handler = mHandler;
                if (handler != null) {
                    handler.openTaskCenter();
                }
                break;
            }
            // Source 9 is attached to mboundView19.
            case 9: {
                MediaControls handler = mHandler;
                if (handler != null) {
                    handler.openFarmerPackage();
                }
                break;
            }
            // Source 10 is attached to mboundView20.
            case 10: {
                MediaControls handler = mHandler;
                if (handler != null) {
                    handler.openPendingAllOrders();
                }
                break;
            }
            // Source 11 is attached to settingsRow.
            case 11: {
                MediaControls handler = mHandler;
                if (handler != null) {
                    handler.openPendingOrders();
                }
                break;
            }
            // Source 12 is attached to logoutRow.
            case 12: {
                MediaControls handler = mHandler;
                if (handler != null) {
                    handler.openPendingPayOrders();
                }
                break;
            }
            // Source 13 is attached to serviceRow.
            case 13: {
                MediaControls handler = mHandler;
                if (handler != null) {
                    handler.openPendingSendOrders();
                }
                break;
            }
            // Source 14 is attached to vipRow.
            case 14: {
                MediaControls handler = mHandler;
                if (handler != null) {
                    handler.openPendingReceiveOrders();
                }
                break;
            }
            // Source 15 is attached to helpRow.
            case 15: {
                MediaControls handler = mHandler;
                if (handler != null) {
                    handler.showComingSoonMessage();
                }
                break;
            }
            // Source 16 is attached to moreRow; source 26 calls the same handler method.
            case 16: {
                MediaControls handler = mHandler;
                if (handler != null) {
                    handler.showComingSoonNotice();
                }
                break;
            }
            // Source 17 is attached to walletRow.
            case 17: {
                MediaControls handler = mHandler;
                if (handler != null) {
                    handler.openMyWallet();
                }
                break;
            }
            // Source 18 is attached to avatarRow.
            case 18: {
                MediaControls handler = mHandler;
                if (handler != null) {
                    handler.openInvite();
                }
                break;
            }
            // Source 19 is attached to shopRow.
            case 19: {
                MediaControls handler = mHandler;
                if (handler != null) {
                    handler.openShopRegister();
                }
                break;
            }
            // Source 20 is attached to favoriteRow.
            case 20: {
                MediaControls handler = mHandler;
                if (handler != null) {
                    handler.openMyCollections();
                }
                break;
            }
            // Source 21 is attached to messageRow.
            case 21: {
                MediaControls handler = mHandler;
                if (handler != null) {
                    handler.startCustomerService();
                }
                break;
            }
            // Source 22 is attached to loveRow.
            case 22: {
                MediaControls handler = mHandler;
                if (handler != null) {
                    handler.onEmptyInit();
                }
                break;
            }
            // Source 23 is attached to orderRow.
            case 23: {
                MediaControls handler = mHandler;
                if (handler != null) {
                    handler.openPinOrders();
                }
                break;
            }
            // Source 24 is attached to couponRow.
            case 24: {
                MediaControls handler = mHandler;
                if (handler != null) {
                    handler.openPinWallet();
                }
                break;
            }
            // Source 25 is attached to badgeRow.
            case 25: {
                MediaControls handler = mHandler;
                if (handler != null) {
                    handler.openSettings();
                }
                break;
            }
            // Source 26 is attached to feedbackRow and shares showComingSoonNotice with source 16.
            case 26: {
                MediaControls handler = mHandler;
                if (handler != null) {
                    handler.showComingSoonNotice();
                }
                break;
            }
            // Source 27 is attached to cartRow.
            case 27: {
                MediaControls handler = mHandler;
                if (handler != null) {
                    handler.openShopCart();
                }
                break;
            }
            // Source 28 is attached to addressRow and is the highest number handed out in the
            // constructor.
            case 28: {
                MediaControls handler = mHandler;
                if (handler != null) {
                    handler.openAddressManage();
                }
                break;
            }
            default:
                break;
        }
    }
}
