/*
 * Binds a merchant goods-info screen to a GoodsInfoViewModel by giving each of 26 LiveData sources
 * its own bit in mDirtyFlags. A change on a source marks its bit, and the next executeBindings
 * pass re-reads only those values and pushes them into text views, button backgrounds,
 * visibilities and the goods image. onFieldChange routes each LiveData callback by its
 * registration slot to a per-slot onChange method, while setViewModel and setHandler mark their
 * own bits and request a rebind. Taps on the four buttons reach handleClick, which forwards the
 * view model's current action string to the handler. The constructor maps the views, clears their
 * tags, builds the listeners and ends with invalidateAll so the first pass binds everything.
 */
package com.velviren.zlb.shop.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.ralbefen.mall.R;
import com.velviren.zlb.shop.business.merchant.common.GoodsInfoViewModel;

import app.order.detail.goods.GoodsTextCallback;
import com.velviren.zlb.shop.generated.callback.handleclick.ClickListener;
import app.ui.BindingAdapters;

/**
 * Besides binding views, this object is the ClickHandler for its own four button listeners, so
 * clicks and bindings read the same mHandler and mViewModel fields.
 */
public class ActivityMerchantGoodsInfoBindingImpl extends ActivityMerchantGoodsInfoBinding implements ClickListener.ClickHandler {

    /**
     * No layouts are included into this one, so mapBindings gets null for the include table.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the views that have an id but no bound expression. The values 19 to 24 are their slots
     * in the bindings array, which the array constructor casts back out when handing them to the
     * parent class.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bits 0-25: view model LiveData, bit 26: handler, bit 27: view model, bit 28: full rebind
    public long mDirtyFlags = -1L;
    /**
     * The root layout and the text views below are held only by this class. The constructor takes
     * each from a fixed slot of the bindings array: root 0, title 1, divider 2, name 4,
     * description 5, state 6, tag 7, subtitle 12, count 13, stock 14.
     */
    @NonNull
    public final LinearLayout mRootLayout;
    @NonNull
    public final AppCompatTextView mTitleText;
    @NonNull
    public final AppCompatTextView mSubtitleText;
    @NonNull
    public final AppCompatTextView mCountText;
    @NonNull
    public final AppCompatTextView mStockText;
    @NonNull
    public final View mDividerView;
    @NonNull
    public final AppCompatTextView mNameText;
    @NonNull
    public final AppCompatTextView mDescriptionText;
    @NonNull
    public final AppCompatTextView mStateText;
    @NonNull
    public final AppCompatTextView mTagText;
    /**
     * Each listener is created with this object as handler and one source id: 1 left, 2 middle, 3
     * right, 4 last button. executeBindings attaches them only on a full rebind, because these
     * final objects are never replaced.
     */
    @Nullable
    public final View.OnClickListener mClickListener1;
    @Nullable
    public final View.OnClickListener mClickListener4;
    @Nullable
    public final View.OnClickListener mClickListener2;
    @Nullable
    public final View.OnClickListener mClickListener3;

    static {
        sViewsWithIds.put(R.id.state, 19);
        sViewsWithIds.put(R.id.attr_info, 20);
        sViewsWithIds.put(R.id.img_part, 21);
        sViewsWithIds.put(R.id.img_container, 22);
        sViewsWithIds.put(R.id.des_part, 23);
        sViewsWithIds.put(R.id.des_container, 24);
    }

    /**
     * Entry point after inflation. mapBindings walks root and fills an array of 25 view slots (0
     * to 24), using the id table for slots 19 to 24, then this delegates to the array constructor.
     */
    public ActivityMerchantGoodsInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    /**
     * Reached through onFieldChange slot 14, which holds getShowRightButton. A LiveData change
     * arrives with fieldId 0, so only that case sets bit 14 (0x4000) and returns true, which lets
     * the base class schedule a rebind. Any other fieldId returns false and leaves the flags
     * alone.
     */
    public final boolean onChangeRightButtonVisible(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1, fed by getShowEditButton, sets bit 1 (2L); the next pass reruns only the last
     * button's visibility.
     */
    public final boolean onChangeLastButtonVisible(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8, fed by getHasReason, sets bit 8 (0x100), and this one bit drives both mDividerView
     * and mReasonDivider. It takes a plain LiveData because onFieldChange casts this slot to
     * LiveData.
     */
    public final boolean onChangeDividerVisible(LiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 9, fed by getStateColor, sets bit 9 (0x200), which recolors mTitleText.
     */
    public final boolean onChangeTitleColor(LiveData<Integer> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 20, fed by getStateName, sets bit 20 (0x100000), which rewrites mTitleText's text.
     */
    public final boolean onChangeTitleText(LiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5, fed by getDescriptionText, sets bit 5 (0x20); the value lands in mDescriptionLabel.
     */
    public final boolean onChangeDescriptionLabel(MutableLiveData<CharSequence> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4, fed by getSubtitleText, sets bit 4 (0x10) for mSubtitleText.
     */
    public final boolean onChangeSubtitleText(MutableLiveData<CharSequence> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Source ids match the listeners built in the constructor: 1 left, 2 middle, 3 right, 4 last;
     * any other id does nothing. Each branch reads the handler and view model at click time, so a
     * handler set after the last binding pass is still used. Example: a tap on the right button
     * arrives as 3 and sends the current value of getRightButtonAction() to onActionClick.
     */
    @Override
    public final void handleClick(int sourceId, View view) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId == 4) {
                        GoodsTextCallback handler = this.mHandler;
                        GoodsInfoViewModel viewModel = this.mViewModel;
                        // Without a handler or a view model the click is dropped silently. A
                        // LiveData that holds null still forwards null as the action.
                        if (handler != null && viewModel != null) {
                            LiveData data = viewModel.getLastButtonAction();
                            if (data != null) {
                                handler.onActionClick((String) data.getValue());
                            }
                        }
                    }
                } else {
                    GoodsTextCallback handler = this.mHandler;
                    GoodsInfoViewModel viewModel = this.mViewModel;
                    if (handler != null && viewModel != null) {
                        LiveData data = viewModel.getRightButtonAction();
                        if (data != null) {
                            handler.onActionClick((String) data.getValue());
                        }
                    }
                }
            } else {
                GoodsTextCallback handler = this.mHandler;
                GoodsInfoViewModel viewModel = this.mViewModel;
                if (handler != null && viewModel != null) {
                    LiveData data = viewModel.getMiddleButtonAction();
                    if (data != null) {
                        handler.onActionClick((String) data.getValue());
                    }
                }
            }
        } else {
            // Source 1 is the left button; this branch and the three above differ only in which
            // action getter they read.
            GoodsTextCallback handler = this.mHandler;
            GoodsInfoViewModel viewModel = this.mViewModel;
            if (handler != null && viewModel != null) {
                LiveData data = viewModel.getLeftButtonAction();
                if (data != null) {
                    handler.onActionClick((String) data.getValue());
                }
            }
        }
    }

    /**
     * Stores the callback before marking bit 26 under the lock; notifyPropertyChanged(1) uses the
     * same id that setVariable maps to the handler. Bit 26 lies outside every mask in
     * executeBindings, so the rebind it requests updates no view. Clicks still pick up the new
     * handler because handleClick reads the field when it fires.
     */
    public void setHandler(@Nullable GoodsTextCallback handler) {
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 27 is part of every read mask, so a new view model, or null, makes the next pass re-read
     * and re-register all 26 LiveData sources. With null, each value falls back to null, false or
     * 0. Property id 2 matches setVariable.
     */
    public void setViewModel(@Nullable GoodsInfoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Slot 18, fed by getLeftButtonBackground, sets bit 18 (0x40000) for the left button
     * background.
     */
    public final boolean onChangeLeftButtonBackground(MutableLiveData<Drawable> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3, fed by getLeftButtonText, sets bit 3 (8L) for the left button text.
     */
    public final boolean onChangeLeftButtonText(MutableLiveData<CharSequence> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Works in two phases. First, for each dirty group it fetches the LiveData from the view
     * model, re-registers it under its slot and reads its value; then it pushes only the values
     * whose masks hit into the views. Every mask is one field bit ORed with 0x18000000 (bit 27
     * view model, bit 28 full rebind). Example: getShowRate() changes, slot 2 sets bit 2,
     * dirtyFlags is 4, and only the middle-button visibility read and write pass their masks.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change arriving during the pass
        // sets fresh bits for a following pass instead of being wiped when this pass ends.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once, so every group in this pass works from the same view model even if
        // setViewModel runs meanwhile.
        GoodsInfoViewModel viewModel = this.mViewModel;
        // The only local given a value up front: its branch below assigns it only when the
        // LiveData is non-null, so Java needs this default for the later setText.
        CharSequence lastButtonText = null;
        boolean lastButtonVisible;
        boolean middleButtonVisible;
        CharSequence leftButtonText;
        String tagText;
        String stateText;
        CharSequence descriptionLabel;
        CharSequence salesText;
        CharSequence subtitleText;
        boolean leftButtonVisible;
        CharSequence nameText;
        int titleColor;
        CharSequence middleButtonText;
        CharSequence rightButtonText;
        boolean rightButtonVisible;
        CharSequence priceText;
        CharSequence countText;
        Drawable leftButtonBackground;
        CharSequence stockText;
        String titleText;
        Drawable middleButtonBackground;
        String descriptionText;
        int placeholder;
        Drawable rightButtonBackground;
        Drawable lastButtonBackground;
        String imageUrl;
        boolean dividerVisible;
        // 0x1bffffff covers bits 0 to 25, 27 and 28 but not 26, so a handler-only change skips
        // every read. Because each write mask below lies inside it, skipping here also skips every
        // view update.
        if ((0x1bffffffL & dirtyFlags) != 0L) {
            // Each group below reads its LiveData only when its own bit, bit 27 or bit 28 is set.
            // Otherwise the local stays at its default, and since the matching write mask fails
            // too, that default is never written to a view.
            if ((dirtyFlags & 0x18000001L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getGoodsCode();
                } else {
                    data = null;
                }
                // Rebinds slot 0 to whatever LiveData the view model now returns; later changes on
                // it come back through onFieldChange with localFieldId 0. With no view model, null
                // is registered and the slot has no source.
                updateLiveDataRegistration(0, data);
                if (data != null) {
                    stateText = data.getValue();
                } else {
                    stateText = null;
                }
            } else {
                stateText = null;
            }
            if ((dirtyFlags & 0x18000002L) != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getShowEditButton();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(1, data);
                // safeUnbox turns a missing LiveData or a null value into false, so the visibility
                // adapter always receives a primitive instead of a null Boolean.
                lastButtonVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                lastButtonVisible = false;
            }
            if ((dirtyFlags & 0x18000004L) != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getShowRate();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(2, data);
                middleButtonVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                middleButtonVisible = false;
            }
            if ((dirtyFlags & 0x18000008L) != 0L) {
                LiveData<CharSequence> data;
                if (viewModel != null) {
                    data = viewModel.getLeftButtonText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(3, data);
                if (data != null) {
                    leftButtonText = data.getValue();
                } else {
                    leftButtonText = null;
                }
            } else {
                leftButtonText = null;
            }
            if ((dirtyFlags & 0x18000010L) != 0L) {
                LiveData<CharSequence> data;
                if (viewModel != null) {
                    data = viewModel.getSubtitleText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(4, data);
                if (data != null) {
                    subtitleText = data.getValue();
                } else {
                    subtitleText = null;
                }
            } else {
                subtitleText = null;
            }
            if ((dirtyFlags & 0x18000020L) != 0L) {
                LiveData<CharSequence> data;
                if (viewModel != null) {
                    data = viewModel.getDescriptionText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(5, data);
                if (data != null) {
                    descriptionLabel = data.getValue();
                } else {
                    descriptionLabel = null;
                }
            } else {
                descriptionLabel = null;
            }
            if ((dirtyFlags & 0x18000040L) != 0L) {
                LiveData<CharSequence> data;
                if (viewModel != null) {
                    data = viewModel.getSalesText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(6, data);
                if (data != null) {
                    salesText = data.getValue();
                } else {
                    salesText = null;
                }
            } else {
                salesText = null;
            }
            if ((dirtyFlags & 0x18000080L) != 0L) {
                LiveData<CharSequence> data;
                if (viewModel != null) {
                    data = viewModel.getReason();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(7, data);
                if (data != null) {
                    nameText = data.getValue();
                } else {
                    nameText = null;
                }
            } else {
                nameText = null;
            }
            if ((dirtyFlags & 0x18000100L) != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getHasReason();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(8, data);
                dividerVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                dividerVisible = false;
            }
            // This group also reads getPlaceholderImage(), a plain value with no registration, so
            // a changed placeholder shows only when bit 24, 27 or 28 is set.
            if ((dirtyFlags & 0x19000000L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    placeholder = viewModel.getPlaceholderImage();
                    data = viewModel.getGoodsImageUrl();
                } else {
                    data = null;
                    placeholder = 0;
                }
                // Slot 24 is registered here out of numeric order, but it still lines up with bit
                // 24 (0x1000000), which onChangeImageUrl sets.
                updateLiveDataRegistration(24, data);
                imageUrl = data != null ? data.getValue() : null;
            } else {
                imageUrl = null;
                placeholder = 0;
            }
            if ((dirtyFlags & 0x18000200L) != 0L) {
                LiveData<Integer> data;
                if (viewModel != null) {
                    data = viewModel.getStateColor();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(9, data);
                // A missing or null colour unboxes to 0, which as an ARGB int is fully
                // transparent.
                titleColor = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                titleColor = 0;
            }
            if ((dirtyFlags & 0x18000400L) != 0L) {
                LiveData<CharSequence> data;
                if (viewModel != null) {
                    data = viewModel.getMiddleButtonText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(10, data);
                if (data != null) {
                    middleButtonText = data.getValue();
                } else {
                    middleButtonText = null;
                }
            } else {
                middleButtonText = null;
            }
            if ((dirtyFlags & 0x18000800L) != 0L) {
                LiveData<Drawable> data;
                if (viewModel != null) {
                    data = viewModel.getRightButtonBackground();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(11, data);
                if (data != null) {
                    rightButtonBackground = data.getValue();
                } else {
                    rightButtonBackground = null;
                }
            } else {
                rightButtonBackground = null;
            }
            if ((dirtyFlags & 0x18001000L) != 0L) {
                LiveData<Drawable> data;
                if (viewModel != null) {
                    data = viewModel.getLastButtonBackground();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(12, data);
                if (data != null) {
                    lastButtonBackground = data.getValue();
                } else {
                    lastButtonBackground = null;
                }
            } else {
                lastButtonBackground = null;
            }
            if ((dirtyFlags & 0x18002000L) != 0L) {
                LiveData<CharSequence> data;
                if (viewModel != null) {
                    data = viewModel.getRightButtonText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(13, data);
                if (data != null) {
                    rightButtonText = data.getValue();
                } else {
                    rightButtonText = null;
                }
            } else {
                rightButtonText = null;
            }
            if ((dirtyFlags & 0x18004000L) != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getShowRightButton();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(14, data);
                rightButtonVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                rightButtonVisible = false;
            }
            if ((dirtyFlags & 0x18008000L) != 0L) {
                LiveData<CharSequence> data;
                if (viewModel != null) {
                    data = viewModel.getPriceText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(15, data);
                if (data != null) {
                    priceText = data.getValue();
                } else {
                    priceText = null;
                }
            } else {
                priceText = null;
            }
            if ((dirtyFlags & 0x18010000L) != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getShowDelete();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(16, data);
                leftButtonVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                leftButtonVisible = false;
            }
            if ((dirtyFlags & 0x18020000L) != 0L) {
                LiveData<CharSequence> data;
                if (viewModel != null) {
                    data = viewModel.getActionText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(17, data);
                if (data != null) {
                    countText = data.getValue();
                } else {
                    countText = null;
                }
            } else {
                countText = null;
            }
            if ((dirtyFlags & 0x18040000L) != 0L) {
                LiveData<Drawable> data;
                if (viewModel != null) {
                    data = viewModel.getLeftButtonBackground();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(18, data);
                if (data != null) {
                    leftButtonBackground = data.getValue();
                } else {
                    leftButtonBackground = null;
                }
            } else {
                leftButtonBackground = null;
            }
            if ((dirtyFlags & 0x18080000L) != 0L) {
                LiveData<CharSequence> data;
                if (viewModel != null) {
                    data = viewModel.getTagText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(19, data);
                if (data != null) {
                    stockText = data.getValue();
                } else {
                    stockText = null;
                }
            } else {
                stockText = null;
            }
            if ((dirtyFlags & 0x18100000L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getStateName();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(20, data);
                if (data != null) {
                    titleText = data.getValue();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
            if ((dirtyFlags & 0x18200000L) != 0L) {
                LiveData<Drawable> data;
                if (viewModel != null) {
                    data = viewModel.getMiddleButtonBackground();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(21, data);
                if (data != null) {
                    middleButtonBackground = data.getValue();
                } else {
                    middleButtonBackground = null;
                }
            } else {
                middleButtonBackground = null;
            }
            if ((dirtyFlags & 0x18400000L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getGoodsName();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(22, data);
                if (data != null) {
                    descriptionText = data.getValue();
                } else {
                    descriptionText = null;
                }
            } else {
                descriptionText = null;
            }
            if ((dirtyFlags & 0x18800000L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getGoodsSpec();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(23, data);
                if (data != null) {
                    tagText = data.getValue();
                } else {
                    tagText = null;
                }
            } else {
                tagText = null;
            }
            // Mask 0x1a000000 is bit 25 plus the view-model and full-rebind bits. Slot 25 is the
            // highest, matching the 26 local fields passed to the parent constructor.
            if ((dirtyFlags & 0x1a000000L) != 0L) {
                LiveData<CharSequence> data;
                if (viewModel != null) {
                    data = viewModel.getLastButtonText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(25, data);
                if (data != null) {
                    lastButtonText = data.getValue();
                }
            }
        } else {
            // These defaults only satisfy definite assignment: no write mask below can match when
            // the read mask above failed.
            lastButtonText = null;
            lastButtonBackground = null;
            leftButtonBackground = null;
            leftButtonText = null;
            middleButtonBackground = null;
            middleButtonText = null;
            imageUrl = null;
            rightButtonBackground = null;
            rightButtonText = null;
            titleText = null;
            subtitleText = null;
            countText = null;
            stockText = null;
            nameText = null;
            descriptionText = null;
            stateText = null;
            tagText = null;
            priceText = null;
            salesText = null;
            descriptionLabel = null;
            rightButtonVisible = false;
            lastButtonVisible = false;
            middleButtonVisible = false;
            leftButtonVisible = false;
            dividerVisible = false;
            titleColor = 0;
            placeholder = 0;
        }
        // Write phase: each block repeats its group's mask, so a view is touched only when its own
        // source, the view model or a full rebind is dirty.
        if ((dirtyFlags & 0x18040000L) != 0L) {
            ViewBindingAdapter.setBackground(this.mLeftButton, leftButtonBackground);
        }
        // Only bit 28 attaches the listeners, and invalidateAll is the only code that sets that
        // bit.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            this.mLeftButton.setOnClickListener(mClickListener1);
            this.mMiddleButton.setOnClickListener(mClickListener2);
            this.mRightButton.setOnClickListener(mClickListener3);
            this.mLastButton.setOnClickListener(mClickListener4);
        }
        if ((dirtyFlags & 0x18000008L) != 0L) {
            TextViewBindingAdapter.setText(this.mLeftButton, leftButtonText);
        }
        if ((dirtyFlags & 0x18010000L) != 0L) {
            BindingAdapters.setVisible(this.mLeftButton, leftButtonVisible);
        }
        if ((dirtyFlags & 0x18200000L) != 0L) {
            ViewBindingAdapter.setBackground(this.mMiddleButton, middleButtonBackground);
        }
        if ((dirtyFlags & 0x18000400L) != 0L) {
            TextViewBindingAdapter.setText(this.mMiddleButton, middleButtonText);
        }
        if ((dirtyFlags & 0x18000004L) != 0L) {
            BindingAdapters.setVisible(this.mMiddleButton, middleButtonVisible);
        }
        if ((dirtyFlags & 0x18000800L) != 0L) {
            ViewBindingAdapter.setBackground(this.mRightButton, rightButtonBackground);
        }
        if ((dirtyFlags & 0x18002000L) != 0L) {
            TextViewBindingAdapter.setText(this.mRightButton, rightButtonText);
        }
        if ((0x18004000L & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(this.mRightButton, rightButtonVisible);
        }
        if ((0x18001000L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(this.mLastButton, lastButtonBackground);
        }
        if ((0x1a000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mLastButton, lastButtonText);
        }
        if ((dirtyFlags & 0x18000002L) != 0L) {
            BindingAdapters.setVisible(this.mLastButton, lastButtonVisible);
        }
        if ((0x19000000L & dirtyFlags) != 0L) {
            // loadImage gets the URL, the placeholder from the same group and a fixed 4 in one
            // call, so a change in either the URL or the placeholder reloads the image.
            BindingAdapters.loadImage(this.mGoodsImage, imageUrl, placeholder, 4);
        }
        if ((0x18100000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mTitleText, titleText);
        }
        if ((0x18000200L & dirtyFlags) != 0L) {
            // The colour is applied directly with setTextColor rather than through an adapter,
            // using the unboxed int from slot 9.
            this.mTitleText.setTextColor(titleColor);
        }
        if ((dirtyFlags & 0x18000010L) != 0L) {
            TextViewBindingAdapter.setText(this.mSubtitleText, subtitleText);
        }
        if ((0x18020000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mCountText, countText);
        }
        if ((0x18080000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mStockText, stockText);
        }
        if ((0x18000100L & dirtyFlags) != 0L) {
            // One flag from slot 8 drives two divider views together, so they always share the
            // same visibility.
            BindingAdapters.setVisible(this.mDividerView, dividerVisible);
            BindingAdapters.setVisible(this.mReasonDivider, dividerVisible);
        }
        if ((dirtyFlags & 0x18000080L) != 0L) {
            TextViewBindingAdapter.setText(this.mNameText, nameText);
        }
        if ((0x18400000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mDescriptionText, descriptionText);
        }
        if ((dirtyFlags & 0x18000001L) != 0L) {
            TextViewBindingAdapter.setText(this.mStateText, stateText);
        }
        if ((0x18800000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mTagText, tagText);
        }
        if ((0x18008000L & dirtyFlags) != 0L) {
            // mPriceView, mSalesView, mDescriptionLabel, mReasonDivider and the four buttons are
            // fields of the parent class, filled through the parent constructor call.
            TextViewBindingAdapter.setText(this.mPriceView, priceText);
        }
        if ((dirtyFlags & 0x18000040L) != 0L) {
            TextViewBindingAdapter.setText(this.mSalesView, salesText);
        }
        if ((dirtyFlags & 0x18000020L) != 0L) {
            TextViewBindingAdapter.setText(this.mDescriptionLabel, descriptionLabel);
        }
    }

    /**
     * Slot 21, fed by getMiddleButtonBackground, sets bit 21 (0x200000) for the middle button
     * background.
     */
    public final boolean onChangeMiddleButtonBackground(MutableLiveData<Drawable> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true whenever any bit is set, including bit 26 from setHandler alone, even though a
     * pass on that bit writes no view.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 10, fed by getMiddleButtonText, sets bit 10 (0x400) for the middle button text.
     */
    public final boolean onChangeMiddleButtonText(MutableLiveData<CharSequence> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs, so pending bits are replaced by bit 28 alone. Nothing is lost,
     * because bit 28 is in every read and write mask. The constructor's call also replaces the
     * initial mDirtyFlags of -1.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10000000L;
        }
        requestRebind();
    }

    /**
     * Slot 11, fed by getRightButtonBackground, sets bit 11 (0x800) for the right button
     * background.
     */
    public final boolean onChangeRightButtonBackground(MutableLiveData<Drawable> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 13, fed by getRightButtonText, sets bit 13 (0x2000) for the right button text.
     */
    public final boolean onChangeRightButtonText(MutableLiveData<CharSequence> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 12, fed by getLastButtonBackground, sets bit 12 (0x1000) for the last button
     * background.
     */
    public final boolean onChangeLastButtonBackground(MutableLiveData<Drawable> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 25, fed by getLastButtonText, sets bit 25 (0x2000000) for the last button text.
     */
    public final boolean onChangeLastButtonText(MutableLiveData<CharSequence> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 19, fed by getTagText, sets bit 19 (0x80000); the value is shown in mStockText.
     */
    public final boolean onChangeStockText(MutableLiveData<CharSequence> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 22, fed by getGoodsName, sets bit 22 (0x400000); the value is shown in
     * mDescriptionText.
     */
    public final boolean onChangeDescriptionText(MutableLiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the registration slot used in executeBindings. Each slot number equals the bit
     * its handler sets (slot n sets 1L << n), so slot 24 sets 0x1000000 and slot 2 sets 4. Unknown
     * slots return false and schedule nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStateText((MutableLiveData) object, fieldId);
            case 1:
                return onChangeLastButtonVisible((MutableLiveData) object, fieldId);
            case 2:
                return onChangeMiddleButtonVisible((MutableLiveData) object, fieldId);
            case 3:
                return onChangeLeftButtonText((MutableLiveData) object, fieldId);
            case 4:
                return onChangeSubtitleText((MutableLiveData) object, fieldId);
            case 5:
                return onChangeDescriptionLabel((MutableLiveData) object, fieldId);
            case 6:
                return onChangeSalesText((MutableLiveData) object, fieldId);
            case 7:
                return onChangeNameText((MutableLiveData) object, fieldId);
            case 8:
                return onChangeDividerVisible((LiveData) object, fieldId);
            case 9:
                return onChangeTitleColor((LiveData) object, fieldId);
            case 10:
                return onChangeMiddleButtonText((MutableLiveData) object, fieldId);
            case 11:
                return onChangeRightButtonBackground((MutableLiveData) object, fieldId);
            case 12:
                return onChangeLastButtonBackground((MutableLiveData) object, fieldId);
            case 13:
                return onChangeRightButtonText((MutableLiveData) object, fieldId);
            case 14:
                return onChangeRightButtonVisible((MutableLiveData) object, fieldId);
            case 15:
                return onChangePriceText((MutableLiveData) object, fieldId);
            case 16:
                return onChangeLeftButtonVisible((MutableLiveData) object, fieldId);
            case 17:
                return onChangeCountText((MutableLiveData) object, fieldId);
            case 18:
                return onChangeLeftButtonBackground((MutableLiveData) object, fieldId);
            case 19:
                return onChangeStockText((MutableLiveData) object, fieldId);
            case 20:
                return onChangeTitleText((LiveData) object, fieldId);
            case 21:
                return onChangeMiddleButtonBackground((MutableLiveData) object, fieldId);
            case 22:
                return onChangeDescriptionText((MutableLiveData) object, fieldId);
            case 23:
                return onChangeTagText((MutableLiveData) object, fieldId);
            case 24:
                return onChangeImageUrl((MutableLiveData) object, fieldId);
            case 25:
                return onChangeLastButtonText((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Slot 0, fed by getGoodsCode, sets bit 0 (1L); the value is shown in mStateText.
     */
    public final boolean onChangeStateText(MutableLiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 17, fed by getActionText, sets bit 17 (0x20000); the value is shown in mCountText.
     */
    public final boolean onChangeCountText(MutableLiveData<CharSequence> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 23, fed by getGoodsSpec, sets bit 23 (0x800000); the value is shown in mTagText.
     */
    public final boolean onChangeTagText(MutableLiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 15, fed by getPriceText, sets bit 15 (0x8000) for mPriceView.
     */
    public final boolean onChangePriceText(MutableLiveData<CharSequence> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 1 and 2 match the notifyPropertyChanged ids in the two setters. Any other id returns
     * false, so the caller learns the layout has no such variable. A value of the wrong type fails
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setHandler((GoodsTextCallback) variable);
        } else if (2 == variableId) {
            setViewModel((GoodsInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Slot 24, fed by getGoodsImageUrl, sets bit 24 (0x1000000), which reloads mGoodsImage
     * together with its placeholder.
     */
    public final boolean onChangeImageUrl(MutableLiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6, fed by getSalesText, sets bit 6 (0x40) for mSalesView.
     */
    public final boolean onChangeSalesText(MutableLiveData<CharSequence> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7, fed by getReason, sets bit 7 (0x80); the value is shown in mNameText.
     */
    public final boolean onChangeNameText(MutableLiveData<CharSequence> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 16, fed by getShowDelete, sets bit 16 (0x10000) for the left button's visibility.
     */
    public final boolean onChangeLeftButtonVisible(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2, fed by getShowRate, sets bit 2 (4L) for the middle button's visibility.
     */
    public final boolean onChangeMiddleButtonVisible(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Passes 26 as the local field count, one per LiveData slot 0 to 25. It hands the parent the
     * views at fixed array indices, including the id-only views from slots 19 to 24 listed in
     * sViewsWithIds.
     */
    public ActivityMerchantGoodsInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 26, (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[17],
                (AppCompatTextView) bindings[18], (LinearLayout) bindings[20], (RecyclerView) bindings[24], (LinearLayout) bindings[23],
                (RecyclerView) bindings[22], (LinearLayout) bindings[21], (ShapeableImageView) bindings[8], (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[11], (LinearLayout) bindings[3], (LinearLayout) bindings[19], (AppCompatTextView) bindings[10]);
        // Clearing each tag removes the marker that mapBindings used to find the view, so the tag
        // is free for other use.
        this.mLeftButton.setTag(null);
        this.mMiddleButton.setTag(null);
        this.mRightButton.setTag(null);
        this.mLastButton.setTag(null);
        this.mGoodsImage.setTag(null);
        mRootLayout = (LinearLayout) bindings[0];
        mRootLayout.setTag(null);
        mTitleText = (AppCompatTextView) bindings[1];
        mTitleText.setTag(null);
        mSubtitleText = (AppCompatTextView) bindings[12];
        mSubtitleText.setTag(null);
        mCountText = (AppCompatTextView) bindings[13];
        mCountText.setTag(null);
        mStockText = (AppCompatTextView) bindings[14];
        mStockText.setTag(null);
        mDividerView = (View) bindings[2];
        mDividerView.setTag(null);
        mNameText = (AppCompatTextView) bindings[4];
        mNameText.setTag(null);
        mDescriptionText = (AppCompatTextView) bindings[5];
        mDescriptionText.setTag(null);
        mStateText = (AppCompatTextView) bindings[6];
        mStateText.setTag(null);
        mTagText = (AppCompatTextView) bindings[7];
        mTagText.setTag(null);
        this.mPriceView.setTag(null);
        this.mSalesView.setTag(null);
        this.mReasonDivider.setTag(null);
        this.mDescriptionLabel.setTag(null);
        // setRootTag links the root view back to this binding object.
        setRootTag(root);
        // The listeners must exist before invalidateAll, since the first pass attaches them to the
        // buttons.
        mClickListener1 = new ClickListener(this, 1);
        mClickListener4 = new ClickListener(this, 4);
        mClickListener2 = new ClickListener(this, 2);
        mClickListener3 = new ClickListener(this, 3);
        // Replaces the initial mDirtyFlags of -1 with the full-rebind bit and requests the first
        // pass.
        invalidateAll();
    }
}
