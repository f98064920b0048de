/*
 * Binds a profile screen's views to a ProfileViewModel and routes six click sources to an
 * ActionMenuListener presenter. Setters and LiveData change callbacks only raise bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, re-reads just the affected LiveData values, re-registers their observers, and pushes the
 * values into the text views and the avatar image. Click listeners are attached on the "all" bit,
 * and each one calls back into execute with its own source id, which picks the presenter method at
 * click time.
 */
package com.velviren.zlb.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.imageview.ShapeableImageView;
import com.od.R;
import com.velviren.zlb.shop.business.mine.ProfileViewModel;

import app.ui.BindingAdapters;
import app.merchant.goods.action.ActionMenuListener;
import com.velviren.zlb.shop.generated.callback.execute.ClickListener;

public class ActivityProfileBindingImpl extends ActivityProfileBinding implements ClickListener.ClickHandler {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to build for this
     * layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have no binding expression, with their slot in the bindings array. Only the
     * right image is listed, at slot 14; the constructor hands that slot to the parent as
     * rightImage.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.right, 14);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView1;
    /**
     * Shows the signature text; it is rewritten under mask 0x308.
     */
    @NonNull
    public final AppCompatTextView mboundView10;
    /**
     * Shows the full name text; it is rewritten under mask 0x340.
     */
    @NonNull
    public final AppCompatTextView mboundView11;
    /**
     * Tapping it runs callback 6, which calls presenter.onCopy.
     */
    @NonNull
    public final LinearLayout mboundView12;
    /**
     * Shows the address text; it is rewritten under mask 0x301.
     */
    @NonNull
    public final AppCompatTextView mboundView13;
    /**
     * Shows the avatar, which is loaded through BindingAdapters.loadRoundImage under mask 0x310.
     */
    @NonNull
    public final ShapeableImageView mboundView2;
    /**
     * Tapping it runs callback 2, which calls presenter.onMove.
     */
    @NonNull
    public final LinearLayout mboundView3;
    /**
     * Shows the nickname text; it is rewritten under mask 0x320.
     */
    @NonNull
    public final AppCompatTextView mboundView4;
    /**
     * Tapping it runs callback 3, which calls presenter.onSort.
     */
    @NonNull
    public final LinearLayout mboundView5;
    /**
     * Shows the gender text; it is rewritten under mask 0x302.
     */
    @NonNull
    public final AppCompatTextView mboundView6;
    /**
     * Tapping it runs callback 4, which calls presenter.onShare.
     */
    @NonNull
    public final LinearLayout mboundView7;
    /**
     * Shows the birthday text; it is rewritten under mask 0x304.
     */
    @NonNull
    public final AppCompatTextView mboundView8;
    /**
     * Tapping it runs callback 5, which calls presenter.onHide.
     */
    @NonNull
    public final LinearLayout mboundView9;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback4;
    /**
     * Each callback is a ClickListener built with this handler and the source id in its name,
     * which is the id execute switches on. Callback 1 goes to mboundView1 and calls onEdit; the
     * others are as noted on their views.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;

    /**
     * Dispatches a click by source id: 1 onEdit, 2 onMove, 3 onSort, 4 onShare, 5 onHide, 6
     * onCopy. An id outside 1 to 6 matches no case and does nothing.
     */
    @Override
    public final void execute(int sourceId , View callbackArg_0) {
        // The flag is set true only inside a matching case and then ANDed with the presenter
        // check, so a method runs only when the id matched and a presenter exists.
        boolean androidDatabindingHandlerDynamicUtilNullPresenterOnEdit = false;
        // localize variables for thread safety
        // presenter
        ActionMenuListener presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // mPresenter was read once into a local, so the null check and the call see the same
        // object even if setPresenter runs in between. With no presenter set, the click is
        // dropped.
        presenterJavaLangObjectNull = (presenter) != (null);
        switch(sourceId) {
            case 1: {
                androidDatabindingHandlerDynamicUtilNullPresenterOnEdit = true;
                androidDatabindingHandlerDynamicUtilNullPresenterOnEdit = androidDatabindingHandlerDynamicUtilNullPresenterOnEdit && 
        presenterJavaLangObjectNull;
                if(androidDatabindingHandlerDynamicUtilNullPresenterOnEdit) {
                    presenter.onEdit();
                }
                break;
            }
            case 2: {
                androidDatabindingHandlerDynamicUtilNullPresenterOnEdit = true;
                androidDatabindingHandlerDynamicUtilNullPresenterOnEdit = androidDatabindingHandlerDynamicUtilNullPresenterOnEdit && 
        presenterJavaLangObjectNull;
                if(androidDatabindingHandlerDynamicUtilNullPresenterOnEdit) {
                    presenter.onMove();
                }
                break;
            }
            case 3: {
                androidDatabindingHandlerDynamicUtilNullPresenterOnEdit = true;
                androidDatabindingHandlerDynamicUtilNullPresenterOnEdit = androidDatabindingHandlerDynamicUtilNullPresenterOnEdit && 
        presenterJavaLangObjectNull;
                if(androidDatabindingHandlerDynamicUtilNullPresenterOnEdit) {
                    presenter.onSort();
                }
                break;
            }
            case 4: {
                androidDatabindingHandlerDynamicUtilNullPresenterOnEdit = true;
                androidDatabindingHandlerDynamicUtilNullPresenterOnEdit = androidDatabindingHandlerDynamicUtilNullPresenterOnEdit && 
        presenterJavaLangObjectNull;
                if(androidDatabindingHandlerDynamicUtilNullPresenterOnEdit) {
                    presenter.onShare();
                }
                break;
            }
            case 5: {
                androidDatabindingHandlerDynamicUtilNullPresenterOnEdit = true;
                androidDatabindingHandlerDynamicUtilNullPresenterOnEdit = androidDatabindingHandlerDynamicUtilNullPresenterOnEdit && 
        presenterJavaLangObjectNull;
                if(androidDatabindingHandlerDynamicUtilNullPresenterOnEdit) {
                    presenter.onHide();
                }
                break;
            }
            case 6: {
                androidDatabindingHandlerDynamicUtilNullPresenterOnEdit = true;
                androidDatabindingHandlerDynamicUtilNullPresenterOnEdit = androidDatabindingHandlerDynamicUtilNullPresenterOnEdit && 
        presenterJavaLangObjectNull;
                if(androidDatabindingHandlerDynamicUtilNullPresenterOnEdit) {
                    presenter.onCopy();
                }
                break;
            }
        }
    }

    /**
     * mapBindings walks the root view and fills a 15-entry array. Slots 0 to 13 come from the
     * binding-tagged views and slot 14 comes from the id table.
     */
    public ActivityProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 7 as the count of observed local fields, one for each LiveData property
        // registered in executeBindings (ids 0 to 6). Slot 14 (the right image) and slot 0 (the
        // NestedScrollView root) go to the parent.
        super(bindingComponent, root, 7
            , (AppCompatImageView) bindings[14]
            , (NestedScrollView) bindings[0]
            );
        this.mboundView1 = (ConstraintLayout) bindings[1];
        // The tags on these views were only needed by mapBindings to find them, so each is cleared
        // once the reference is held.
        this.mboundView1.setTag(null);
        this.mboundView10 = (AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (AppCompatTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (ShapeableImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rightImage.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback4 = new ClickListener(this, 4);
        mCallback2 = new ClickListener(this, 2);
        mCallback6 = new ClickListener(this, 6);
        mCallback5 = new ClickListener(this, 5);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        // This must run after the callbacks are assigned, because the first binding pass attaches
        // them on the all bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial all-ones value. The all bit 0x200
                // is part of every mask executeBindings tests, so the next pass refreshes every
                // text, the avatar and the click listeners.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including a presenter-only change that updates
            // no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 1 is the presenter and id 2 is the view model, the same ids passed to
        // notifyPropertyChanged. Any other id changes nothing and returns false, so the caller can
        // tell the variable was not accepted.
        boolean variableSet = true;
            if (1 == variableId) {
                setPresenter((ActionMenuListener) variable);
            }
            else if (2 == variableId) {
                setViewModel((ProfileViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setPresenter(@Nullable ActionMenuListener Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The presenter bit 0x80 is outside 0x37f and every per-view mask, so a new presenter
            // changes no view. Clicks still use it, because execute reads mPresenter when the
            // click happens.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable ProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The view-model bit 0x100 is in every per-property mask, for example 0x301 for
            // address. A new view model therefore makes executeBindings re-read all seven LiveData
            // fields and move their observers to the new model.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Called when a registered LiveData changes. localFieldId is the id given to
     * updateLiveDataRegistration: 0 address, 1 gender, 2 birthday, 3 signature, 4 avatar, 5
     * nickname, 6 full name. Each handler raises bit 1 << localFieldId, and returning true makes
     * the base class request a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAddress((MutableLiveData<CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelGender((MutableLiveData<CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelBirthday((MutableLiveData<CharSequence>) object, fieldId);
            case 3 :
                return onChangeViewModelSignature((MutableLiveData<CharSequence>) object, fieldId);
            case 4 :
                return onChangeViewModelAvatar((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelNickname((MutableLiveData<CharSequence>) object, fieldId);
            case 6 :
                return onChangeViewModelFullName((MutableLiveData<CharSequence>) object, fieldId);
        }
        // Ids outside 0 to 6 are declined, so no rebind follows.
        return false;
    }
    public final boolean onChangeViewModelAddress(MutableLiveData<CharSequence> ViewModelAddress, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, raises the address bit. Any
        // other id returns false. The six handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelGender(MutableLiveData<CharSequence> ViewModelGender, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBirthday(MutableLiveData<CharSequence> ViewModelBirthday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSignature(MutableLiveData<CharSequence> ViewModelSignature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAvatar(MutableLiveData<String> ViewModelAvatar, int fieldId) {
        // The avatar is local field 4 and so uses bit 0x10, above signature's 0x8, even though its
        // handler comes first in the source.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNickname(MutableLiveData<CharSequence> ViewModelNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFullName(MutableLiveData<CharSequence> ViewModelFullName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits happen in one locked step. A change that arrives during
        // the pass sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        ProfileViewModel viewModel = mViewModel;
        // The locals default to null and 0, so with no view model every text is set to null and
        // the avatar adapter gets a null URL and defaultAvatar 0.
        LiveData<CharSequence> viewModelAddress = null;
        CharSequence viewModelAddressGetValue = null;
        LiveData<CharSequence> viewModelGender = null;
        CharSequence viewModelGenderGetValue = null;
        LiveData<CharSequence> viewModelBirthday = null;
        CharSequence viewModelBirthdayGetValue = null;
        LiveData<String> viewModelAvatar = null;
        String viewModelAvatarGetValue = null;
        int defaultAvatar = 0;
        LiveData<CharSequence> viewModelSignature = null;
        CharSequence viewModelSignatureGetValue = null;
        LiveData<CharSequence> viewModelNickname = null;
        CharSequence viewModelNicknameGetValue = null;
        LiveData<CharSequence> viewModelFullName = null;
        CharSequence viewModelFullNameGetValue = null;

        // 0x37f covers the all bit, the view-model bit and the seven property bits. It leaves out
        // only the presenter bit 0x80, so a presenter-only pass skips every read.
        if ((dirtyFlags & 0x37fL) != 0) {
                // Example: 0x301 = 0x200 all + 0x100 view model + 0x1 address. The address is
                // re-read after invalidateAll, after setViewModel, or when the address LiveData
                // changes. A nickname change (0x20) alone leaves it untouched.
                if ((dirtyFlags & 0x301L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.address
                            viewModelAddress = viewModel.getAddress();
                        }
                        // Registration runs even when the LiveData is null. That removes the
                        // observer held for local field 0 when the view model is cleared.
                        updateLiveDataRegistration(0, viewModelAddress);
                        if (viewModelAddress != null) {
                            // read viewModel.address.getValue()
                            viewModelAddressGetValue = viewModelAddress.getValue();
                        }
                }
                if ((dirtyFlags & 0x302L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.gender
                            viewModelGender = viewModel.getGender();
                        }
                        updateLiveDataRegistration(1, viewModelGender);
                        if (viewModelGender != null) {
                            // read viewModel.gender.getValue()
                            viewModelGenderGetValue = viewModelGender.getValue();
                        }
                }
                if ((dirtyFlags & 0x304L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.birthday
                            viewModelBirthday = viewModel.getBirthday();
                        }
                        updateLiveDataRegistration(2, viewModelBirthday);
                        if (viewModelBirthday != null) {
                            // read viewModel.birthday.getValue()
                            viewModelBirthdayGetValue = viewModelBirthday.getValue();
                        }
                }
                if ((dirtyFlags & 0x310L) != 0) {
                        // defaultAvatar is read under the avatar mask, so it refreshes together
                        // with the avatar URL and stays 0 when there is no view model.
                        if (viewModel != null) {
                            // read viewModel.defaultAvatar
                            defaultAvatar = viewModel.getDefaultAvatar();
                            // read viewModel.avatar
                            viewModelAvatar = viewModel.getAvatar();
                        }
                        updateLiveDataRegistration(4, viewModelAvatar);
                        if (viewModelAvatar != null) {
                            // read viewModel.avatar.getValue()
                            viewModelAvatarGetValue = viewModelAvatar.getValue();
                        }
                }
                if ((dirtyFlags & 0x308L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.signature
                            viewModelSignature = viewModel.getSignature();
                        }
                        updateLiveDataRegistration(3, viewModelSignature);
                        if (viewModelSignature != null) {
                            // read viewModel.signature.getValue()
                            viewModelSignatureGetValue = viewModelSignature.getValue();
                        }
                }
                if ((dirtyFlags & 0x320L) != 0) {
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
                if ((dirtyFlags & 0x340L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.fullName
                            viewModelFullName = viewModel.getFullName();
                        }
                        updateLiveDataRegistration(6, viewModelFullName);
                        if (viewModelFullName != null) {
                            // read viewModel.fullName.getValue()
                            viewModelFullNameGetValue = viewModelFullName.getValue();
                        }
                }
        }
        // Listeners are set only on the all bit, normally once after construction. The callbacks
        // are final and read the presenter at click time, so a presenter change needs no
        // reattachment.
        if ((dirtyFlags & 0x200L) != 0) {
                this.mboundView1.setOnClickListener(mCallback1);
                this.mboundView12.setOnClickListener(mCallback6);
                this.mboundView3.setOnClickListener(mCallback2);
                this.mboundView5.setOnClickListener(mCallback3);
                this.mboundView7.setOnClickListener(mCallback4);
                this.mboundView9.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x308L) != 0) {
                // Each view is written under the same mask its value was read under, so a view is
                // never set from a local whose read was skipped.
                TextViewBindingAdapter.setText(this.mboundView10, viewModelSignatureGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView11, viewModelFullNameGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView13, viewModelAddressGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
                // The adapter receives both the URL string and the default value whenever the view
                // model or the avatar LiveData changes.
                BindingAdapters.loadRoundImage(this.mboundView2, viewModelAvatarGetValue, defaultAvatar);
        }
        if ((dirtyFlags & 0x320L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView4, viewModelNicknameGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView6, viewModelGenderGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
                // Birthday shares its trigger bits with nothing else, so a birthday change
                // rewrites only this view.
                TextViewBindingAdapter.setText(this.mboundView8, viewModelBirthdayGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.address
        flag 1 (0x2L): viewModel.gender
        flag 2 (0x4L): viewModel.birthday
        flag 3 (0x8L): viewModel.signature
        flag 4 (0x10L): viewModel.avatar
        flag 5 (0x20L): viewModel.nickname
        flag 6 (0x40L): viewModel.fullName
        flag 7 (0x80L): presenter
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): all
    flag mapping end*/
}
