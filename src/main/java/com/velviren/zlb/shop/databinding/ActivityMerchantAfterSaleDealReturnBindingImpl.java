/*
 * Ties the after-sale return layout's ten views to a MerchantAfterSaleDealReturnViewModel and an
 * OrderActionHandler. The view model supplies six LiveData values. One Boolean flips the two
 * choice views and drives the container at index 3. Five CharSequence values fill five edit texts,
 * and the InverseBindingListener fields write user edits back. Setters and LiveData observers only
 * set bits in mDirtyFlags and ask for a rebind; executeBindings later takes and clears those bits
 * and updates just the views whose bits are set. Clicks on the two choice views and the button
 * reach the presenter through _internalCallbackOnClick.
 */
package com.velviren.zlb.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.order.detail.OrderActionHandler;
import com.velviren.zlb.shop.generated.callback.internalcallbackonclick.ClickListener;
import app.ui.BindingAdapters;

/**
 * Covers the unchecked MutableLiveData casts in onFieldChange.
 */
@SuppressWarnings("unchecked")
public class ActivityMerchantAfterSaleDealReturnBindingImpl extends ActivityMerchantAfterSaleDealReturnBinding  implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Both stay null because the layout has no included layouts and no views tracked by id
        // alone; mapBindings receives them unchanged.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Views 0 to 9 are taken from bindings[0..9] in the constructor, in the order mapBindings
     * returned them. Index 3 is the container driven by the agree flag, 4 to 8 are the two-way
     * text fields, and 9 is the confirm button.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText mboundView4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText mboundView5;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText mboundView6;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText mboundView7;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText mboundView8;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView9;
    /**
     * The three click listeners are built once in the constructor with source ids 3, 1 and 2.
     * mCallback19 goes on the button mboundView9, while mCallback17 and mCallback18 go on
     * mboundView1 and mboundView2.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback19;
    @Nullable
    public final android.view.View.OnClickListener mCallback17;
    @Nullable
    public final android.view.View.OnClickListener mCallback18;
    /**
     * Two-way binding for mboundView4: copies the edited text into viewModel.getReceive(). If
     * the viewModel or that LiveData is null, the edit is dropped and no error is raised.
     */
    public androidx.databinding.InverseBindingListener firstInputListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The text is read as a String before the null checks, so it is fetched even when the
            // edit is then dropped.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // viewModel.getFirstText()
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelFirstText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.velviren.zlb.shop.business.merchant.MerchantAfterSaleDealReturnViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFirstText = viewModel.getReceive();
                boolean viewModelFirstTextJavaLangObjectNull = false;



                viewModelFirstTextJavaLangObjectNull = (viewModelFirstText) != (null);
                if (viewModelFirstTextJavaLangObjectNull) {




                    // Setting the value notifies the observer that executeBindings registered in
                    // slot 4, which marks bit 0x10 and schedules a rebind. That rebind's setText
                    // finds the text already matching, so the edit does not loop back into the
                    // view.
                    viewModelFirstText.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as firstInputListener, but copies mboundView5 into getContact().
     */
    public androidx.databinding.InverseBindingListener secondInputListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // getContact() is the LiveData registered in slot 0, so this write comes back as bit
            // 0x1 and refreshes only mboundView5.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // viewModel
            com.velviren.zlb.shop.business.merchant.MerchantAfterSaleDealReturnViewModel viewModel = mViewModel;
            // viewModel.getSecondText()
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelGetSecondText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getSecondText() != null
            boolean viewModelGetSecondTextJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGetSecondText = viewModel.getContact();

                viewModelGetSecondTextJavaLangObjectNull = (viewModelGetSecondText) != (null);
                if (viewModelGetSecondTextJavaLangObjectNull) {




                    viewModelGetSecondText.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern: copies mboundView6 into getArea().
     */
    public androidx.databinding.InverseBindingListener thirdInputListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // getArea() is the LiveData registered in slot 5, so this write comes back as bit 0x20
            // and refreshes only mboundView6.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // viewModel.getThirdText()
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelThirdText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.velviren.zlb.shop.business.merchant.MerchantAfterSaleDealReturnViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelThirdText = viewModel.getArea();
                boolean viewModelThirdTextJavaLangObjectNull = false;



                viewModelThirdTextJavaLangObjectNull = (viewModelThirdText) != (null);
                if (viewModelThirdTextJavaLangObjectNull) {




                    viewModelThirdText.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern: copies mboundView7 into getDetail().
     */
    public androidx.databinding.InverseBindingListener fourthInputListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // getDetail() is the LiveData registered in slot 3, so this write comes back as bit
            // 0x8 and refreshes only mboundView7.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            // viewModel
            com.velviren.zlb.shop.business.merchant.MerchantAfterSaleDealReturnViewModel viewModel = mViewModel;
            // viewModel.getFourthText()
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelFourthText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFourthText = viewModel.getDetail();
                boolean viewModelFourthTextJavaLangObjectNull = false;



                viewModelFourthTextJavaLangObjectNull = (viewModelFourthText) != (null);
                if (viewModelFourthTextJavaLangObjectNull) {




                    viewModelFourthText.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern: copies mboundView8 into getMark().
     */
    public androidx.databinding.InverseBindingListener fifthInputListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // getMark() is the LiveData registered in slot 1, so this write comes back as bit 0x2
            // and refreshes only mboundView8.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            // viewModel
            com.velviren.zlb.shop.business.merchant.MerchantAfterSaleDealReturnViewModel viewModel = mViewModel;
            // viewModel.getFifthText()
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelFifthText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFifthText = viewModel.getMark();
                boolean viewModelFifthTextJavaLangObjectNull = false;



                viewModelFifthTextJavaLangObjectNull = (viewModelFifthText) != (null);
                if (viewModelFifthTextJavaLangObjectNull) {




                    viewModelFifthText.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bit map of pending work. The low bits follow the LiveData slots: 0x1 contact (slot 0), 0x2
     * mark (1), 0x4 agree (2), 0x8 detail (3), 0x10 receive (4) and 0x20 area (5). Above them,
     * 0x40 is the presenter, 0x80 the view model and 0x100 the one-time listener wiring. It starts
     * as -1 with every bit set, but the constructor's invalidateAll replaces that with 0x100
     * before any binding runs.
     */
    public long mDirtyFlags = -1L;

    public ActivityMerchantAfterSaleDealReturnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for this layout's 10 views and hands the resulting array to the other
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityMerchantAfterSaleDealReturnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves six observable slots, matching ids 0 to 5 passed to updateLiveDataRegistration
        // in executeBindings.
        super(bindingComponent, root, 6
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been taken from bindings, so the tag
        // no longer carries the lookup marker mapBindings used; the same is done for every view
        // below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatEditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatEditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatButton) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback19 = new ClickListener(this, 3);
        mCallback17 = new ClickListener(this, 1);
        mCallback18 = new ClickListener(this, 2);
        // This must come after the views and callbacks are assigned, because the rebind it
        // schedules attaches the callbacks and text listeners to these fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x100 alone is enough because every mask
                // tested in executeBindings includes it, so all six LiveData are read and the
                // listeners are attached. For example, 0x100 & 0x181 = 0x100, so the contact field
                // is refreshed.
                mDirtyFlags = 0x100L;
        }
        // requestRebind schedules executeBindings rather than running it here, so several changes
        // before the next pass share one binding run.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x40 from a presenter change, which updates
            // no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 2 are the presenter and view model ids that the setters also pass to
        // notifyPropertyChanged. Any other id leaves the binding untouched and returns false,
        // meaning the variable is not part of this layout.
        if (1 == variableId) {
            // A value of the wrong type throws ClassCastException at this cast.
            setPresenter((OrderActionHandler) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.velviren.zlb.shop.business.merchant.MerchantAfterSaleDealReturnViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable OrderActionHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x40 is outside mask 0x1bf and every view mask, so this rebind updates nothing.
            // The new presenter takes effect only because _internalCallbackOnClick reads
            // mPresenter when a click arrives.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.velviren.zlb.shop.business.merchant.MerchantAfterSaleDealReturnViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every view mask (0x181, 0x182, 0x184, 0x188, 0x190 and 0x1a0). A new
            // view model therefore rereads all six LiveData and re-registers each slot, replacing
            // the observers on the previous model's values.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, and each cast
        // matches the LiveData type registered in that slot; slot 2 is the only Boolean.
        switch (localFieldId) {
            case 0 :
                return onLiveData0Changed((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onLiveData1Changed((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onLiveData2Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onLiveData3Changed((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onLiveData4Changed((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onLiveData5Changed((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        // An unknown slot returns false, which tells the base class nothing changed and no rebind
        // is needed.
        return false;
    }
    public final boolean onLiveData0Changed(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> LiveData, int fieldId) {
        // LiveData changes arrive with fieldId 0. Returning true after setting the slot's bit lets
        // the base class schedule executeBindings; any other fieldId is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onLiveData1Changed(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> LiveData, int fieldId) {
        // Slot 1 (the mark value) maps to bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onLiveData2Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        // Slot 2 (the agree flag) maps to bit 0x4.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onLiveData3Changed(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> LiveData, int fieldId) {
        // Slot 3 (the detail value) maps to bit 0x8.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onLiveData4Changed(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> LiveData, int fieldId) {
        // Slot 4 (the receive value) maps to bit 0x10.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onLiveData5Changed(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> LiveData, int fieldId) {
        // Slot 5 (the area value) maps to bit 0x20.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that arrives during
        // binding sets its bit again and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelSecondTextGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSelectionFlagGetValue = false;
        java.lang.CharSequence viewModelFifthTextGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSelectionFlagGetValue1 = false;
        java.lang.Boolean viewModelSelectionFlagGetValue = null;
        java.lang.CharSequence viewModelFourthTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelFifthText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSelectionFlag = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelThirdText = null;
        java.lang.CharSequence viewModelFirstTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelFirstText = null;
        java.lang.CharSequence viewModelThirdTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelSecondText = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelFourthText = null;
        com.velviren.zlb.shop.business.merchant.MerchantAfterSaleDealReturnViewModel viewModel = mViewModel;

        // Mask 0x1bf covers every bit except 0x40, so a presenter-only change skips all reads.
        if ((dirtyFlags & 0x1bfL) != 0) {



                // This block runs when the contact value changed (0x1), the view model changed
                // (0x80) or everything was invalidated (0x100). For example, flags of 0x80 give
                // 0x80 & 0x181 = 0x80, so it runs.
                if ((dirtyFlags & 0x181L) != 0) {
                        // read viewModel.getSecondText()
                        viewModelSecondText = null;
                        if (viewModel != null) {
                            // read viewModel.getSecondText()
                            viewModelSecondText = viewModel.getContact();
                        }
                        // The slot is registered even when the LiveData is null, which drops any
                        // observer left from a previous view model; later changes come back
                        // through onLiveData0Changed.
                        updateLiveDataRegistration(0, viewModelSecondText);


                        if (viewModelSecondText != null) {
                            // read viewModel.getSecondText().getValue()
                            viewModelSecondTextGetValue = viewModelSecondText.getValue();
                        }
                }
                // Mark value: slot 1, bit 0x2, shown in mboundView8.
                if ((dirtyFlags & 0x182L) != 0) {



                        // read viewModel.getFifthText()
                        viewModelFifthText = null;
                        if (viewModel != null) {
                            // read viewModel.getFifthText()
                            viewModelFifthText = viewModel.getMark();
                        }
                        updateLiveDataRegistration(1, viewModelFifthText);


                        if (viewModelFifthText != null) {
                            // read viewModel.getFifthText().getValue()
                            viewModelFifthTextGetValue = viewModelFifthText.getValue();
                        }
                }
                // Agree flag: slot 2, bit 0x4, driving mboundView1, mboundView2 and mboundView3.
                if ((dirtyFlags & 0x184L) != 0) {


                        // read viewModel.getSelectionFlag()
                        viewModelSelectionFlag = null;
                        if (viewModel != null) {
                            // read viewModel.getSelectionFlag()
                            viewModelSelectionFlag = viewModel.getAgree();
                        }
                        updateLiveDataRegistration(2, viewModelSelectionFlag);


                        // safeUnbox below turns a null Boolean into false. With no view model or
                        // an unset flag, mboundView2 is selected, mboundView1 is not, and
                        // mboundView3 is given false.
                        if (viewModelSelectionFlag != null) {
                            // read viewModel.getSelectionFlag().getValue()
                            viewModelSelectionFlagGetValue = viewModelSelectionFlag.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getSelectionFlag().getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelSelectionFlagGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectionFlagGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getSelectionFlag().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSelectionFlagGetValue1 = !androidxDatabindingViewDataBindingSafeUnboxViewModelSelectionFlagGetValue;
                }
                // Detail value: slot 3, bit 0x8, shown in mboundView7.
                if ((dirtyFlags & 0x188L) != 0) {



                        // read viewModel.getFourthText()
                        viewModelFourthText = null;
                        if (viewModel != null) {
                            // read viewModel.getFourthText()
                            viewModelFourthText = viewModel.getDetail();
                        }
                        updateLiveDataRegistration(3, viewModelFourthText);


                        if (viewModelFourthText != null) {
                            // read viewModel.getFourthText().getValue()
                            viewModelFourthTextGetValue = viewModelFourthText.getValue();
                        }
                }
                // Receive value: slot 4, bit 0x10, shown in mboundView4.
                if ((dirtyFlags & 0x190L) != 0) {



                        // read viewModel.getFirstText()
                        viewModelFirstText = null;
                        if (viewModel != null) {
                            // read viewModel.getFirstText()
                            viewModelFirstText = viewModel.getReceive();
                        }
                        updateLiveDataRegistration(4, viewModelFirstText);


                        if (viewModelFirstText != null) {
                            // read viewModel.getFirstText().getValue()
                            viewModelFirstTextGetValue = viewModelFirstText.getValue();
                        }
                }
                // Area value: slot 5, bit 0x20, shown in mboundView6.
                if ((dirtyFlags & 0x1a0L) != 0) {



                        // read viewModel.getThirdText()
                        viewModelThirdText = null;
                        if (viewModel != null) {
                            // read viewModel.getThirdText()
                            viewModelThirdText = viewModel.getArea();
                        }
                        updateLiveDataRegistration(5, viewModelThirdText);


                        if (viewModelThirdText != null) {
                            // read viewModel.getThirdText().getValue()
                            viewModelThirdTextGetValue = viewModelThirdText.getValue();
                        }
                }

        }
        // Only invalidateAll sets 0x100, so the listeners are attached once. They read mViewModel
        // and mPresenter when an event happens, so later setter calls need not attach them again.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView1.setOnClickListener(mCallback17);
            this.mboundView2.setOnClickListener(mCallback18);
            // Only the inverse listener is supplied, with null for the three other hooks, so each
            // text change in mboundView4 calls firstInputListener.onChange.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, thirdInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fourthInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fifthInputListener);
            this.mboundView9.setOnClickListener(mCallback19);
        }
        // One flag drives all three views. When it is true, mboundView1 is selected and
        // mboundView3 gets true through setVisible. When it is false, mboundView2 is selected
        // instead.
        if ((dirtyFlags & 0x184L) != 0) {

            BindingAdapters.setSelected(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxViewModelSelectionFlagGetValue);
            BindingAdapters.setSelected(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxViewModelSelectionFlagGetValue1);
            BindingAdapters.setVisible(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxViewModelSelectionFlagGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Each setText runs only when its own bit, 0x80 or 0x100 is set, so typing in one
            // field does not rewrite the other four.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelFirstTextGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelSecondTextGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelThirdTextGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelFourthTextGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelFifthTextGetValue);
        }
    }
    /**
     * sourceId is the id given to the ClickListener: 1 for mboundView1, 2 for mboundView2 and 3
     * for the button mboundView9. The presenter is read when the click happens, so a presenter set
     * later still receives clicks, and a null presenter makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        OrderActionHandler presenter = mPresenter;



        switch(sourceId) {
            case 1: {



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.selectAgree();
                }
                break;
            }
            case 2: {



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.selectRefuse();
                }
                break;
            }
            case 3: {



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onConfirm();
                }
                break;
            }
        }
    }
}
