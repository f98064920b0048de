/*
 * Binds the merchant-center screen to a MerchantViewModel and an OrderViewCallback presenter. The
 * constructor maps the inflated layout into view fields, creates twenty numbered click listeners
 * and requests a full first bind. Twenty-two LiveData values from the view model each own one bit
 * of mDirtyFlags. A change to one of them reaches onFieldChange, which sets that bit, and the next
 * executeBindings pass refreshes only the views tied to the bits that are set. Every click is
 * routed through _internalCallbackOnClick, which reads the presenter at click time and calls the
 * method chosen by the listener's number.
 */
package com.velviren.zlb.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.imageview.ShapeableImageView;
import com.velviren.zlb.shop.business.merchant.MerchantViewModel;

import app.ui.BindingAdapters;
import app.order.detail.OrderViewCallback;
import com.velviren.zlb.shop.generated.callback.internalcallbackonclick.ClickListener;

/**
 * Implements ClickHandler so that each ClickListener created in the constructor calls back into
 * _internalCallbackOnClick with its own number, instead of holding a separate anonymous listener
 * per view.
 */
public class ActivityMerchantCenterBindingImpl extends ActivityMerchantCenterBinding implements ClickListener.ClickHandler {

    /**
     * Always null, so mapBindings looks for no included layouts while walking the view tree.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids to slots 32 to 57 of the bindings array, for views that mapBindings finds by
     * id rather than by binding tag. Slots 0 to 31 are reserved for the tagged views.
     */
    @Nullable
    public static final SparseIntArray sparseIntArray;

    /**
     * Each mCallbackN is built once in the constructor as a ClickListener carrying the number N.
     * That number selects the case in _internalCallbackOnClick, so mCallback1 on avatarImage ends
     * up calling presenter.onProfileClick().
     */
    @Nullable
    public final View.OnClickListener mCallback1;

    @Nullable
    public final View.OnClickListener mCallback2;

    @Nullable
    public final View.OnClickListener mCallback3;

    @Nullable
    public final View.OnClickListener mCallback4;

    @Nullable
    public final View.OnClickListener mCallback5;

    @Nullable
    public final View.OnClickListener mCallback6;

    @Nullable
    public final View.OnClickListener mCallback7;

    @Nullable
    public final View.OnClickListener mCallback8;

    @Nullable
    public final View.OnClickListener mCallback9;

    @Nullable
    public final View.OnClickListener mCallback10;

    @Nullable
    public final View.OnClickListener mCallback11;

    @Nullable
    public final View.OnClickListener mCallback12;

    @Nullable
    public final View.OnClickListener mCallback13;

    @Nullable
    public final View.OnClickListener mCallback14;

    @Nullable
    public final View.OnClickListener mCallback15;

    @Nullable
    public final View.OnClickListener mCallback16;

    @Nullable
    public final View.OnClickListener mCallback17;

    @Nullable
    public final View.OnClickListener mCallback18;

    @Nullable
    public final View.OnClickListener mCallback19;

    @Nullable
    public final View.OnClickListener mCallback20;

    /**
     * The root ConstraintLayout, taken from slot 0 of the bindings array; it gets no binding of
     * its own apart from having its tag cleared.
     */
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Taken from slot 10. A click here goes through mCallback6, which is case 6, and calls
     * onRefundPending.
     */
    @NonNull
    public final ConstraintLayout merchantInfoLayout;
    /**
     * Text comes from getBackPaidCount (slot 3, bit 0x8) and visibility from getBackPaidFlag (slot
     * 6, bit 0x40). The two are refreshed independently.
     */
    @NonNull
    public final AppCompatTextView waitPayText;
    /**
     * Taken from slot 12; clicks go through mCallback7 to onRefundHandling.
     */
    @NonNull
    public final ConstraintLayout ordersLayout;
    /**
     * Text comes from getRefundCount (slot 1) and visibility from getRefundFlag (slot 7).
     */
    @NonNull
    public final AppCompatTextView waitSendText;
    /**
     * Clicks go through mCallback8 to onRefundReceiving.
     */
    @NonNull
    public final ConstraintLayout waitSendLayout;
    /**
     * Text comes from getReturnedCount (slot 5) and visibility from getReturnedFlag (slot 14).
     */
    @NonNull
    public final AppCompatTextView waitReceiveText;
    /**
     * Clicks go through mCallback9 to onReturnHandling.
     */
    @NonNull
    public final ConstraintLayout waitReceiveLayout;
    /**
     * Text comes from getWaitReturnHandleCount (slot 15) and visibility from
     * getWaitReturnHandleFlag (slot 19).
     */
    @NonNull
    public final AppCompatTextView waitRefundText;
    /**
     * Clicks go through mCallback10 to onReturnPending.
     */
    @NonNull
    public final ConstraintLayout waitRefundLayout;
    /**
     * Text comes from getWaitUserReturnCount (slot 10) and visibility from getWaitUserReturnFlag
     * (slot 4).
     */
    @NonNull
    public final AppCompatTextView refundsText;
    /**
     * Clicks go through mCallback11 to onReturnFinished.
     */
    @NonNull
    public final ConstraintLayout refundsLayout;
    /**
     * Text comes from getWaitReturnReceiveCount (slot 17) and visibility from
     * getWaitReturnReceiveFlag (slot 0).
     */
    @NonNull
    public final AppCompatTextView returnText;
    /**
     * Clicks go through mCallback12 to onPendingReturn.
     */
    @NonNull
    public final ConstraintLayout returnLayout;
    /**
     * Clicks go through mCallback13 to onGoodsManageClick.
     */
    @NonNull
    public final ConstraintLayout userReturnLayout;
    /**
     * Clicks go through mCallback14 to onWaitBatch.
     */
    @NonNull
    public final ConstraintLayout returnReceiveLayout;
    /**
     * Clicks go through mCallback15 to onBatchActionClick.
     */
    @NonNull
    public final ConstraintLayout goodsLayout;
    /**
     * Clicks go through mCallback16 to onRiceGoodsClick.
     */
    @NonNull
    public final ConstraintLayout goodsMgtLayout;
    /**
     * Clicks go through mCallback17 to onRiceOrderClick.
     */
    @NonNull
    public final ConstraintLayout addRiceLayout;
    /**
     * Clicks go through mCallback18 to onWalletClick.
     */
    @NonNull
    public final ConstraintLayout addRiceMgtLayout;
    /**
     * Clicks go through mCallback19 to onCommentClick.
     */
    @NonNull
    public final ConstraintLayout commonFunctionLayout;
    /**
     * Taken from slot 3; clicks go through mCallback2 to onOrderPending. It has no text binding
     * here.
     */
    @NonNull
    public final AppCompatTextView titleBackText;
    /**
     * Text comes from getCommentCount (slot 16) and visibility from getCommentCountFlag (slot 18).
     */
    @NonNull
    public final AppCompatTextView titleText2;
    /**
     * Taken from slot 4; clicks go through mCallback3 to onOrderToShip.
     */
    @NonNull
    public final ConstraintLayout walletLayout;
    /**
     * Text comes from getUnpaidCount (slot 13) and visibility from getUnpaidFlag (slot 8).
     */
    @NonNull
    public final AppCompatTextView commentText;
    /**
     * Clicks go through mCallback4 to onPendingHandled.
     */
    @NonNull
    public final ConstraintLayout commentLayout;
    /**
     * Text comes from getUnsendCount (slot 9) and visibility from getUnsendFlag (slot 21).
     */
    @NonNull
    public final AppCompatTextView riceOrderText;
    /**
     * Clicks go through mCallback5 to onOrderCompleted.
     */
    @NonNull
    public final ConstraintLayout riceOrderLayout;
    /**
     * Text comes from getWaitReceiveCount (slot 11) and visibility from getWaitReceiveFlag (slot
     * 2).
     */
    @NonNull
    public final AppCompatTextView goodsCountText;

    /**
     * Bit layout: bits 0 to 21 mark the LiveData slots with the same numbers, 0x400000 marks a new
     * presenter, 0x800000 marks a new view model, and 0x1000000 requests a full bind. The starting
     * value -1 sets every bit until the constructor's invalidateAll replaces it with 0x1000000.
     * All reads and writes happen under synchronized(this).
     */
    public long mDirtyFlags = -1L;

    static {
        includedLayouts = null;
        // The ids map to slots 32 to 57, directly after the 32 tagged slots 0 to 31. Together they
        // make the 58 slots that the first constructor asks mapBindings to fill.
        sparseIntArray = new SparseIntArray();
        sparseIntArray.put(com.ralbefen.mall.R.id.back_img, 32);
        sparseIntArray.put(com.ralbefen.mall.R.id.orders, 33);
        sparseIntArray.put(com.ralbefen.mall.R.id.wait_pay, 34);
        sparseIntArray.put(com.ralbefen.mall.R.id.wait_send, 35);
        sparseIntArray.put(com.ralbefen.mall.R.id.wait_receive, 36);
        sparseIntArray.put(com.ralbefen.mall.R.id.refunds, 37);
        sparseIntArray.put(com.ralbefen.mall.R.id.wait_refund, 38);
        sparseIntArray.put(com.ralbefen.mall.R.id.refund, 39);
        sparseIntArray.put(com.ralbefen.mall.R.id.all, 40);
        sparseIntArray.put(com.ralbefen.mall.R.id.return_order, 41);
        sparseIntArray.put(com.ralbefen.mall.R.id.wait_return, 42);
        sparseIntArray.put(com.ralbefen.mall.R.id.user_return, 43);
        sparseIntArray.put(com.ralbefen.mall.R.id.return_receive, 44);
        sparseIntArray.put(com.ralbefen.mall.R.id.return_all, 45);
        sparseIntArray.put(com.ralbefen.mall.R.id.goods_mgt, 46);
        sparseIntArray.put(com.ralbefen.mall.R.id.goods_img, 47);
        sparseIntArray.put(com.ralbefen.mall.R.id.goods_m, 48);
        sparseIntArray.put(com.ralbefen.mall.R.id.add_rice_goods, 49);
        sparseIntArray.put(com.ralbefen.mall.R.id.add_rice_mgt, 50);
        sparseIntArray.put(com.ralbefen.mall.R.id.common_function, 51);
        sparseIntArray.put(com.ralbefen.mall.R.id.rice_order, 52);
        sparseIntArray.put(com.ralbefen.mall.R.id.wallet, 53);
        sparseIntArray.put(com.ralbefen.mall.R.id.comment, 54);
        sparseIntArray.put(com.ralbefen.mall.R.id.title_bar, 55);
        sparseIntArray.put(com.ralbefen.mall.R.id.tvTitle, 56);
        sparseIntArray.put(com.ralbefen.mall.R.id.tvRight, 57);
    }

    public ActivityMerchantCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns an array of 58 slots. Each slot holds the
        // view matched by binding tag (slots 0 to 31) or by id through sparseIntArray (slots 32 to
        // 57).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 58, includedLayouts, sparseIntArray));
    }

    public ActivityMerchantCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 22 passed to the base class is the number of observed local fields. It matches the
        // slots 0 to 21 that onFieldChange dispatches and that executeBindings registers. The
        // remaining arguments hand views from fixed slots to the base class's fields; each cast
        // must match the view type at that slot in the layout.
        super(bindingComponent, root, 22, (AppCompatImageView) bindings[49], (AppCompatImageView) bindings[50],
                (AppCompatImageView) bindings[40], (ShapeableImageView) bindings[1], (AppCompatImageView) bindings[32],
                (AppCompatImageView) bindings[54], (AppCompatTextView) bindings[51], (AppCompatImageView) bindings[47],
                (AppCompatImageView) bindings[48], (AppCompatTextView) bindings[46], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[33], (AppCompatImageView) bindings[39], (AppCompatTextView) bindings[37],
                (AppCompatImageView) bindings[45], (AppCompatTextView) bindings[41], (AppCompatImageView) bindings[44],
                (AppCompatImageView) bindings[52], (RelativeLayout) bindings[55], (AppCompatTextView) bindings[31],
                (AppCompatTextView) bindings[57], (AppCompatTextView) bindings[56], (AppCompatImageView) bindings[43],
                (AppCompatImageView) bindings[34], (AppCompatImageView) bindings[36], (AppCompatImageView) bindings[38],
                (AppCompatImageView) bindings[42], (AppCompatImageView) bindings[35], (AppCompatImageView) bindings[53]);
        // Clears the binding tag that mapBindings matched on, so the view's tag is free once the
        // view is bound. The same step repeats for every tagged view below.
        this.avatarImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.merchantInfoLayout = (ConstraintLayout) bindings[10];
        this.merchantInfoLayout.setTag(null);
        this.waitPayText = (AppCompatTextView) bindings[11];
        this.waitPayText.setTag(null);
        this.ordersLayout = (ConstraintLayout) bindings[12];
        this.ordersLayout.setTag(null);
        this.waitSendText = (AppCompatTextView) bindings[13];
        this.waitSendText.setTag(null);
        this.waitSendLayout = (ConstraintLayout) bindings[14];
        this.waitSendLayout.setTag(null);
        this.waitReceiveText = (AppCompatTextView) bindings[15];
        this.waitReceiveText.setTag(null);
        this.waitReceiveLayout = (ConstraintLayout) bindings[16];
        this.waitReceiveLayout.setTag(null);
        this.waitRefundText = (AppCompatTextView) bindings[17];
        this.waitRefundText.setTag(null);
        this.waitRefundLayout = (ConstraintLayout) bindings[18];
        this.waitRefundLayout.setTag(null);
        this.refundsText = (AppCompatTextView) bindings[19];
        this.refundsText.setTag(null);
        this.refundsLayout = (ConstraintLayout) bindings[20];
        this.refundsLayout.setTag(null);
        this.returnText = (AppCompatTextView) bindings[21];
        this.returnText.setTag(null);
        this.returnLayout = (ConstraintLayout) bindings[22];
        this.returnLayout.setTag(null);
        this.userReturnLayout = (ConstraintLayout) bindings[23];
        this.userReturnLayout.setTag(null);
        this.returnReceiveLayout = (ConstraintLayout) bindings[24];
        this.returnReceiveLayout.setTag(null);
        this.goodsLayout = (ConstraintLayout) bindings[25];
        this.goodsLayout.setTag(null);
        this.goodsMgtLayout = (ConstraintLayout) bindings[26];
        this.goodsMgtLayout.setTag(null);
        this.addRiceLayout = (ConstraintLayout) bindings[27];
        this.addRiceLayout.setTag(null);
        this.addRiceMgtLayout = (ConstraintLayout) bindings[28];
        this.addRiceMgtLayout.setTag(null);
        this.commonFunctionLayout = (ConstraintLayout) bindings[29];
        this.commonFunctionLayout.setTag(null);
        this.titleBackText = (AppCompatTextView) bindings[3];
        this.titleBackText.setTag(null);
        this.titleText2 = (AppCompatTextView) bindings[30];
        this.titleText2.setTag(null);
        this.walletLayout = (ConstraintLayout) bindings[4];
        this.walletLayout.setTag(null);
        this.commentText = (AppCompatTextView) bindings[5];
        this.commentText.setTag(null);
        this.commentLayout = (ConstraintLayout) bindings[6];
        this.commentLayout.setTag(null);
        this.riceOrderText = (AppCompatTextView) bindings[7];
        this.riceOrderText.setTag(null);
        this.riceOrderLayout = (ConstraintLayout) bindings[8];
        this.riceOrderLayout.setTag(null);
        this.goodsCountText = (AppCompatTextView) bindings[9];
        this.goodsCountText.setTag(null);
        this.titleText.setTag(null);
        this.nameText.setTag(null);
        // Attaches this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Each listener stores only this handler and its number, so the order of creation has no
        // effect. What matters is that number N matches case N in _internalCallbackOnClick.
        mCallback15 = new ClickListener(this, 15);
        mCallback3 = new ClickListener(this, 3);
        mCallback4 = new ClickListener(this, 4);
        mCallback16 = new ClickListener(this, 16);
        mCallback10 = new ClickListener(this, 10);
        mCallback13 = new ClickListener(this, 13);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        mCallback14 = new ClickListener(this, 14);
        mCallback8 = new ClickListener(this, 8);
        mCallback20 = new ClickListener(this, 20);
        mCallback7 = new ClickListener(this, 7);
        mCallback11 = new ClickListener(this, 11);
        mCallback9 = new ClickListener(this, 9);
        mCallback12 = new ClickListener(this, 12);
        mCallback17 = new ClickListener(this, 17);
        mCallback5 = new ClickListener(this, 5);
        mCallback19 = new ClickListener(this, 19);
        mCallback6 = new ClickListener(this, 6);
        mCallback18 = new ClickListener(this, 18);
        // Must come last, after every view field and listener is assigned. It sets 0x1000000 and
        // schedules the first executeBindings pass, which reads all LiveData and attaches all
        // twenty click listeners.
        invalidateAll();
    }

    // binding methods
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot number used in updateLiveDataRegistration. The cast for each
        // slot follows the type read there: Boolean for flags, Integer for counts, CharSequence
        // for slot 12 and String for slot 20. Returning false means no rebind is needed.
        switch (localFieldId) {
            case 0:
                return onFlag0Changed((LiveData<Boolean>) object, fieldId);
            case 1:
                return onCount1Changed((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onFlag2Changed((LiveData<Boolean>) object, fieldId);
            case 3:
                return onCount3Changed((MutableLiveData<Integer>) object, fieldId);
            case 4:
                return onFlag4Changed((LiveData<Boolean>) object, fieldId);
            case 5:
                return onCount5Changed((MutableLiveData<Integer>) object, fieldId);
            case 6:
                return onFlag6Changed((LiveData<Boolean>) object, fieldId);
            case 7:
                return onFlag7Changed((LiveData<Boolean>) object, fieldId);
            case 8:
                return onFlag8Changed((LiveData<Boolean>) object, fieldId);
            case 9:
                return onCount9Changed((MutableLiveData<Integer>) object, fieldId);
            case 10:
                return onCount10Changed((MutableLiveData<Integer>) object, fieldId);
            case 11:
                return onCount11Changed((MutableLiveData<Integer>) object, fieldId);
            case 12:
                return onCount12Changed((MutableLiveData<CharSequence>) object, fieldId);
            case 13:
                return onCount13Changed((MutableLiveData<Integer>) object, fieldId);
            case 14:
                return onFlag14Changed((LiveData<Boolean>) object, fieldId);
            case 15:
                return onCount15Changed((MutableLiveData<Integer>) object, fieldId);
            case 16:
                return onCount16Changed((MutableLiveData<Integer>) object, fieldId);
            case 17:
                return onCount17Changed((MutableLiveData<Integer>) object, fieldId);
            case 18:
                return onFlag18Changed((LiveData<Boolean>) object, fieldId);
            case 19:
                return onFlag19Changed((LiveData<Boolean>) object, fieldId);
            case 20:
                return onText20Changed((MutableLiveData<String>) object, fieldId);
            case 21:
                return onFlag21Changed((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Runs when the LiveData in slot 0 emits. fieldId 0 stands for a change of the whole value and
     * sets bit 0x1; any other fieldId is ignored. Returning true tells the base class to schedule
     * a rebind. The other handlers below follow the same pattern with bit 1 << slot.
     */
    public final boolean onFlag0Changed(final LiveData<Boolean> ViewModelWaitReturnReceiveFlag, final int fieldId) {
        if (fieldId == 0) {
            // Takes the same lock as executeBindings, which reads and clears the flags. Without
            // it, a bit set while a pass is swapping the flags could be lost.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 maps to bit 0x2. On the next pass this refreshes only the waitSendText text from
     * getRefundCount.
     */
    public final boolean onCount1Changed(final MutableLiveData<Integer> CountRefundCountText, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onFlag2Changed(final LiveData<Boolean> ViewModelWaitReceiveFlag, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onCount3Changed(final MutableLiveData<Integer> CountBackPaidCountText, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onFlag4Changed(final LiveData<Boolean> ViewModelWaitUserReturnFlag, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onCount5Changed(final MutableLiveData<Integer> CountReturnedCountText, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onFlag6Changed(final LiveData<Boolean> ViewModelBackPaidFlag, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onFlag7Changed(final LiveData<Boolean> ViewModelRefundsFlag, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public final boolean onFlag8Changed(final LiveData<Boolean> ViewModelUnpaidFlag, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 maps to bit 0x200. For example, if getUnsendCount emits 5, the next pass sets
     * riceOrderText to "5" and leaves its visibility untouched.
     */
    public final boolean onCount9Changed(final MutableLiveData<Integer> CountUnsendCountText, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    public final boolean onCount10Changed(final MutableLiveData<Integer> CountWaitUserReturnCountText, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    public final boolean onCount11Changed(final MutableLiveData<Integer> CountWaitReceiveCountText, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12 maps to bit 0x1000, which drives the titleText text. The value is a CharSequence, so
     * it is passed through without a toString step.
     */
    public final boolean onCount12Changed(final MutableLiveData<CharSequence> ViewModelCanRicesCount, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onCount13Changed(final MutableLiveData<Integer> CountUnpaidCountText, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onFlag14Changed(final LiveData<Boolean> ViewModelReturnedFlag, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onCount15Changed(final MutableLiveData<Integer> CountWaitReturnHandleCountText, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onCount16Changed(final MutableLiveData<Integer> CountCommentCountText, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onCount17Changed(final MutableLiveData<Integer> CountWaitReturnReceiveCountText, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onFlag18Changed(final LiveData<Boolean> ViewModelCommentFlag, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onFlag19Changed(final LiveData<Boolean> ViewModelWaitReturnHandleFlag, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 20 maps to bit 0x100000. That bit is part of the avatar mask 0x1900000, so the avatar
     * image is reloaded.
     */
    public final boolean onText20Changed(final MutableLiveData<String> ViewModelUserImage, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 21 maps to bit 0x200000, which drives only the visibility of riceOrderText, through
     * mask 0x1a00000.
     */
    public final boolean onFlag21Changed(final LiveData<Boolean> ViewModelHadRicesFlag, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset to zero under the lock. The rest of the pass works only
        // on this snapshot, so changes that arrive during the pass set fresh bits and cause
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null strings, false flags, zero placeholder) are what the views receive
        // when the view model or a LiveData is null, or when a LiveData holds null.
        CharSequence ViewModelCanRicesCountGetValue = null;
        int ViewModelUserBackground = 0;
        String CountUnsendCountTextGetValue = null;
        String CountUnpaidCountTextGetValue = null;
        boolean viewVisibleViewModelRefundsFlagGetValueBoolean = false;
        boolean viewVisibleViewModelReturnedFlagGetValueBoolean = false;
        Integer countUnpaidCountTextGetValueToString = null;
        Integer countReturnedCountTextGetValueToString = null;
        String CountRefundCountTextGetValue = null;
        Integer countCommentCountTextGetValueToString = null;
        String CountWaitUserReturnCountTextGetValue = null;
        boolean viewVisibleViewModelUnpaidFlagGetValueBoolean = false;
        String CountCommentCountTextGetValue = null;
        String CountWaitReceiveCountTextGetValue = null;
        Integer countUnsendCountTextGetValueToString = null;
        boolean viewVisibleViewModelCommentFlagGetValueBoolean = false;
        Integer countRefundCountTextGetValueToString = null;
        Integer countBackPaidCountTextGetValueToString = null;
        boolean viewVisibleViewModelWaitReturnReceiveFlagGetValueBoolean = false;
        Integer countWaitUserReturnCountTextGetValueToString = null;
        Integer countWaitReceiveCountTextGetValueToString = null;
        Integer countWaitReturnHandleCountTextGetValueToString = null;
        boolean viewVisibleViewModelWaitReturnHandleFlagGetValueBoolean = false;
        boolean viewVisibleViewModelWaitUserReturnFlagGetValueBoolean = false;
        String ViewModelUserImageGetValue = null;
        boolean viewVisibleViewModelBackPaidFlagGetValueBoolean = false;
        Integer countWaitReturnReceiveCountTextGetValueToString = null;
        LiveData<String> ViewModelUserImage = null;
        String CountReturnedCountTextGetValue = null;
        String CountWaitReturnHandleCountTextGetValue = null;
        String CountBackPaidCountTextGetValue = null;
        String CountWaitReturnReceiveCountTextGetValue = null;
        boolean viewVisibleViewModelWaitReceiveFlagGetValueBoolean = false;
        boolean viewVisibleViewModelHadRicesFlagGetValueBoolean = false;
        LiveData<Boolean> ViewModelHadRicesFlag = null;
        LiveData<Boolean> ViewModelReturnedFlag = null;
        LiveData<Boolean> ViewModelWaitReturnReceiveFlag = null;
        LiveData<Integer> CountWaitReturnHandleCountText = null;
        LiveData<Integer> CountCommentCountText = null;
        LiveData<Boolean> ViewModelWaitReturnHandleFlag = null;
        LiveData<Boolean> ViewModelWaitUserReturnFlag = null;
        LiveData<Integer> CountReturnedCountText = null;
        LiveData<Boolean> ViewModelRefundsFlag = null;
        LiveData<Integer> CountWaitReturnReceiveCountText = null;
        LiveData<Integer> CountUnpaidCountText = null;
        LiveData<Boolean> ViewModelCommentFlag = null;
        LiveData<Boolean> ViewModelWaitReceiveFlag = null;
        LiveData<Integer> CountWaitUserReturnCountText = null;
        LiveData<Integer> CountWaitReceiveCountText = null;
        LiveData<Integer> CountUnsendCountText = null;
        LiveData<Boolean> ViewModelBackPaidFlag = null;
        LiveData<Integer> CountRefundCountText = null;
        LiveData<Integer> CountBackPaidCountText = null;
        LiveData<Boolean> ViewModelUnpaidFlag = null;
        // The view model is read once into a local, so every block in this pass uses the same
        // instance even if setViewModel runs at the same time.
        MerchantViewModel viewModel = mViewModel;
        LiveData<CharSequence> ViewModelCanRicesCount = null;

        // 0x1bfffff covers bits 0 to 21 plus 0x800000 and 0x1000000, but not the presenter bit
        // 0x400000. A pass whose only bit is 0x400000 therefore reads no LiveData and touches no
        // view.
        if ((dirtyFlags & 0x1bfffffL) != 0) {

            // Each block's mask is its own slot bit ORed with 0x1800000. The block runs when that
            // LiveData emitted, when the view model was replaced, or on a full bind. For example,
            // 0x1800001 runs for slot 0, for a new view model, or after invalidateAll.
            if ((dirtyFlags & 0x1800001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getWaitReturnReceiveFlag()
                    ViewModelWaitReturnReceiveFlag = viewModel.getWaitReturnReceiveFlag();
                }
                // Attaches an observer for slot 0 to the LiveData just read, so later emissions
                // reach onFlag0Changed. With a null view model the slot receives null and nothing
                // is observed.
                updateLiveDataRegistration(0, ViewModelWaitReturnReceiveFlag);

                if (ViewModelWaitReturnReceiveFlag != null) {
                    // safeUnbox turns a null Boolean into false, so a flag with no value yet
                    // passes false to setVisible.
                    viewVisibleViewModelWaitReturnReceiveFlagGetValueBoolean = ViewDataBinding.safeUnbox(ViewModelWaitReturnReceiveFlag.getValue());
                }
            }
            // Counts follow three steps: read the Integer LiveData, register it in slot 1, then
            // turn its value into a String. A null value leaves the string null, and that null is
            // passed to setText.
            if ((dirtyFlags & 0x1800002L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getRefundCount()
                    CountRefundCountText = viewModel.getRefundCount();
                }
                updateLiveDataRegistration(1, CountRefundCountText);

                if (CountRefundCountText != null) {
                    countRefundCountTextGetValueToString = (Integer) CountRefundCountText.getValue();
                }

                if (countRefundCountTextGetValueToString != null) {
                    CountRefundCountTextGetValue = (countRefundCountTextGetValueToString).toString();
                }
            }
            // Mask 0x1900000 covers slot 20 plus the view-model and full-bind bits. The int from
            // getPlaceholderRes is read here but never observed, so a change to it shows only
            // after a new view model or invalidateAll.
            if ((dirtyFlags & 0x1900000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getUserBackground()
                    ViewModelUserBackground = viewModel.getPlaceholderRes();
                    // read viewModel.getUserImage()
                    ViewModelUserImage = viewModel.getTitleData();
                }
                // Only the String LiveData from getTitleData is observed, in slot 20. Its
                // emissions set bit 0x100000 and re-enter this block.
                updateLiveDataRegistration(20, ViewModelUserImage);

                if (ViewModelUserImage != null) {
                    ViewModelUserImageGetValue = ViewModelUserImage.getValue();
                }
            }
            if ((dirtyFlags & 0x1800004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getWaitReceiveFlag()
                    ViewModelWaitReceiveFlag = viewModel.getWaitReceiveFlag();
                }
                updateLiveDataRegistration(2, ViewModelWaitReceiveFlag);

                if (ViewModelWaitReceiveFlag != null) {
                    viewVisibleViewModelWaitReceiveFlagGetValueBoolean = ViewDataBinding.safeUnbox(ViewModelWaitReceiveFlag.getValue());
                }
            }
            if ((dirtyFlags & 0x1800008L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getBackPaidCount()
                    CountBackPaidCountText = viewModel.getBackPaidCount();
                }
                updateLiveDataRegistration(3, CountBackPaidCountText);

                if (CountBackPaidCountText != null) {
                    countBackPaidCountTextGetValueToString = (Integer) CountBackPaidCountText.getValue();
                }

                if (countBackPaidCountTextGetValueToString != null) {
                    CountBackPaidCountTextGetValue = (countBackPaidCountTextGetValueToString).toString();
                }
            }
            if ((dirtyFlags & 0x1800010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getWaitUserReturnFlag()
                    ViewModelWaitUserReturnFlag = viewModel.getWaitUserReturnFlag();
                }
                updateLiveDataRegistration(4, ViewModelWaitUserReturnFlag);

                if (ViewModelWaitUserReturnFlag != null) {
                    viewVisibleViewModelWaitUserReturnFlagGetValueBoolean = ViewDataBinding.safeUnbox(ViewModelWaitUserReturnFlag.getValue());
                }
            }
            if ((dirtyFlags & 0x1800020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getReturnedCount()
                    CountReturnedCountText = viewModel.getReturnedCount();
                }
                updateLiveDataRegistration(5, CountReturnedCountText);

                if (CountReturnedCountText != null) {
                    countReturnedCountTextGetValueToString = (Integer) CountReturnedCountText.getValue();
                }

                if (countReturnedCountTextGetValueToString != null) {
                    CountReturnedCountTextGetValue = (countReturnedCountTextGetValueToString).toString();
                }
            }
            if ((dirtyFlags & 0x1800040L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getBackPaidFlag()
                    ViewModelBackPaidFlag = viewModel.getBackPaidFlag();
                }
                updateLiveDataRegistration(6, ViewModelBackPaidFlag);

                if (ViewModelBackPaidFlag != null) {
                    viewVisibleViewModelBackPaidFlagGetValueBoolean = ViewDataBinding.safeUnbox(ViewModelBackPaidFlag.getValue());
                }
            }
            // getRefundFlag feeds slot 7, which drives the visibility of waitSendText.
            if ((dirtyFlags & 0x1800080L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getRefundsFlag()
                    ViewModelRefundsFlag = viewModel.getRefundFlag();
                }
                updateLiveDataRegistration(7, ViewModelRefundsFlag);

                if (ViewModelRefundsFlag != null) {
                    viewVisibleViewModelRefundsFlagGetValueBoolean = ViewDataBinding.safeUnbox(ViewModelRefundsFlag.getValue());
                }
            }
            if ((dirtyFlags & 0x1800100L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getUnpaidFlag()
                    ViewModelUnpaidFlag = viewModel.getUnpaidFlag();
                }
                updateLiveDataRegistration(8, ViewModelUnpaidFlag);

                if (ViewModelUnpaidFlag != null) {
                    viewVisibleViewModelUnpaidFlagGetValueBoolean = ViewDataBinding.safeUnbox(ViewModelUnpaidFlag.getValue());
                }
            }
            if ((dirtyFlags & 0x1800200L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getUnsendCount()
                    CountUnsendCountText = viewModel.getUnsendCount();
                }
                updateLiveDataRegistration(9, CountUnsendCountText);

                if (CountUnsendCountText != null) {
                    countUnsendCountTextGetValueToString = (Integer) CountUnsendCountText.getValue();
                }

                if (countUnsendCountTextGetValueToString != null) {
                    CountUnsendCountTextGetValue = (countUnsendCountTextGetValueToString).toString();
                }
            }
            if ((dirtyFlags & 0x1800400L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getWaitUserReturnCount()
                    CountWaitUserReturnCountText = viewModel.getWaitUserReturnCount();
                }
                updateLiveDataRegistration(10, CountWaitUserReturnCountText);

                if (CountWaitUserReturnCountText != null) {
                    countWaitUserReturnCountTextGetValueToString = (Integer) CountWaitUserReturnCountText.getValue();
                }

                if (countWaitUserReturnCountTextGetValueToString != null) {
                    CountWaitUserReturnCountTextGetValue = (countWaitUserReturnCountTextGetValueToString).toString();
                }
            }
            if ((dirtyFlags & 0x1800800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getWaitReceiveCount()
                    CountWaitReceiveCountText = viewModel.getWaitReceiveCount();
                }
                updateLiveDataRegistration(11, CountWaitReceiveCountText);

                if (CountWaitReceiveCountText != null) {
                    countWaitReceiveCountTextGetValueToString = (Integer) CountWaitReceiveCountText.getValue();
                }

                if (countWaitReceiveCountTextGetValueToString != null) {
                    CountWaitReceiveCountTextGetValue = (countWaitReceiveCountTextGetValueToString).toString();
                }
            }
            // getMessageData feeds slot 12. Its CharSequence value goes straight to titleText.
            if ((dirtyFlags & 0x1801000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getCanRicesCount()
                    ViewModelCanRicesCount = viewModel.getMessageData();
                }
                updateLiveDataRegistration(12, ViewModelCanRicesCount);

                if (ViewModelCanRicesCount != null) {
                    ViewModelCanRicesCountGetValue = ViewModelCanRicesCount.getValue();
                }
            }
            if ((dirtyFlags & 0x1802000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getUnpaidCount()
                    CountUnpaidCountText = viewModel.getUnpaidCount();
                }
                updateLiveDataRegistration(13, CountUnpaidCountText);

                if (CountUnpaidCountText != null) {
                    countUnpaidCountTextGetValueToString = (Integer) CountUnpaidCountText.getValue();
                }

                if (countUnpaidCountTextGetValueToString != null) {
                    CountUnpaidCountTextGetValue = (countUnpaidCountTextGetValueToString).toString();
                }
            }
            if ((dirtyFlags & 0x1804000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getReturnedFlag()
                    ViewModelReturnedFlag = viewModel.getReturnedFlag();
                }
                updateLiveDataRegistration(14, ViewModelReturnedFlag);

                if (ViewModelReturnedFlag != null) {
                    viewVisibleViewModelReturnedFlagGetValueBoolean = ViewDataBinding.safeUnbox(ViewModelReturnedFlag.getValue());
                }
            }
            if ((dirtyFlags & 0x1808000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getWaitReturnHandleCount()
                    CountWaitReturnHandleCountText = viewModel.getWaitReturnHandleCount();
                }
                updateLiveDataRegistration(15, CountWaitReturnHandleCountText);

                if (CountWaitReturnHandleCountText != null) {
                    countWaitReturnHandleCountTextGetValueToString = (Integer) CountWaitReturnHandleCountText.getValue();
                }

                if (countWaitReturnHandleCountTextGetValueToString != null) {
                    CountWaitReturnHandleCountTextGetValue = (countWaitReturnHandleCountTextGetValueToString).toString();
                }
            }
            if ((dirtyFlags & 0x1810000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getCommentCount()
                    CountCommentCountText = viewModel.getCommentCount();
                }
                updateLiveDataRegistration(16, CountCommentCountText);

                if (CountCommentCountText != null) {
                    countCommentCountTextGetValueToString = (Integer) CountCommentCountText.getValue();
                }

                if (countCommentCountTextGetValueToString != null) {
                    CountCommentCountTextGetValue = (countCommentCountTextGetValueToString).toString();
                }
            }
            if ((dirtyFlags & 0x1820000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getWaitReturnReceiveCount()
                    CountWaitReturnReceiveCountText = viewModel.getWaitReturnReceiveCount();
                }
                updateLiveDataRegistration(17, CountWaitReturnReceiveCountText);

                if (CountWaitReturnReceiveCountText != null) {
                    countWaitReturnReceiveCountTextGetValueToString = (Integer) CountWaitReturnReceiveCountText.getValue();
                }

                if (countWaitReturnReceiveCountTextGetValueToString != null) {
                    CountWaitReturnReceiveCountTextGetValue = (countWaitReturnReceiveCountTextGetValueToString).toString();
                }
            }
            if ((dirtyFlags & 0x1840000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getCommentFlag()
                    ViewModelCommentFlag = viewModel.getCommentCountFlag();
                }
                updateLiveDataRegistration(18, ViewModelCommentFlag);

                if (ViewModelCommentFlag != null) {
                    viewVisibleViewModelCommentFlagGetValueBoolean = ViewDataBinding.safeUnbox(ViewModelCommentFlag.getValue());
                }
            }
            if ((dirtyFlags & 0x1880000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getWaitReturnHandleFlag()
                    ViewModelWaitReturnHandleFlag = viewModel.getWaitReturnHandleFlag();
                }
                updateLiveDataRegistration(19, ViewModelWaitReturnHandleFlag);

                if (ViewModelWaitReturnHandleFlag != null) {
                    viewVisibleViewModelWaitReturnHandleFlagGetValueBoolean = ViewDataBinding.safeUnbox(ViewModelWaitReturnHandleFlag.getValue());
                }
            }
            // getUnsendFlag feeds slot 21, using mask 0x1a00000 instead of the 0x18xxxxx form
            // because its bit 0x200000 sits above 0x100000.
            if ((dirtyFlags & 0x1a00000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getHadRicesFlag()
                    ViewModelHadRicesFlag = viewModel.getUnsendFlag();
                }
                updateLiveDataRegistration(21, ViewModelHadRicesFlag);

                if (ViewModelHadRicesFlag != null) {
                    viewVisibleViewModelHadRicesFlagGetValueBoolean = ViewDataBinding.safeUnbox(ViewModelHadRicesFlag.getValue());
                }
            }
        }
        // Gated only on 0x1000000, so listeners are attached only on the pass after invalidateAll.
        // Replacing the presenter does not re-attach them, because each click reads mPresenter at
        // that moment.
        if ((dirtyFlags & 0x1000000L) != 0) {
            // Listener numbers are tied to views here, for example avatarImage to mCallback1 and
            // nameText to mCallback20. Changing a view's number changes which presenter method it
            // calls.
            this.avatarImage.setOnClickListener(mCallback1);
            this.merchantInfoLayout.setOnClickListener(mCallback6);
            this.ordersLayout.setOnClickListener(mCallback7);
            this.waitSendLayout.setOnClickListener(mCallback8);
            this.waitReceiveLayout.setOnClickListener(mCallback9);
            this.waitRefundLayout.setOnClickListener(mCallback10);
            this.refundsLayout.setOnClickListener(mCallback11);
            this.returnLayout.setOnClickListener(mCallback12);
            this.userReturnLayout.setOnClickListener(mCallback13);
            this.returnReceiveLayout.setOnClickListener(mCallback14);
            this.goodsLayout.setOnClickListener(mCallback15);
            this.goodsMgtLayout.setOnClickListener(mCallback16);
            this.addRiceLayout.setOnClickListener(mCallback17);
            this.addRiceMgtLayout.setOnClickListener(mCallback18);
            this.commonFunctionLayout.setOnClickListener(mCallback19);
            this.titleBackText.setOnClickListener(mCallback2);
            this.walletLayout.setOnClickListener(mCallback3);
            this.commentLayout.setOnClickListener(mCallback4);
            this.riceOrderLayout.setOnClickListener(mCallback5);
            this.nameText.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x1900000L) != 0) {
            // Passes the image string and the placeholder resource together. Either a slot-20
            // emission or a new view model triggers a reload.
            BindingAdapters.loadRoundImage(this.avatarImage, ViewModelUserImageGetValue, ViewModelUserBackground);
        }
        // Text and visibility of each counter use different bits. For example, waitPayText text
        // uses bit 0x8 (slot 3) and its visibility uses bit 0x40 (slot 6), so a count change alone
        // never touches visibility.
        if ((dirtyFlags & 0x1800008L) != 0) {
            TextViewBindingAdapter.setText(this.waitPayText, CountBackPaidCountTextGetValue);
        }
        if ((dirtyFlags & 0x1800040L) != 0) {
            BindingAdapters.setVisible(this.waitPayText, viewVisibleViewModelBackPaidFlagGetValueBoolean);
        }
        if ((dirtyFlags & 0x1800002L) != 0) {
            TextViewBindingAdapter.setText(this.waitSendText, CountRefundCountTextGetValue);
        }
        if ((dirtyFlags & 0x1800080L) != 0) {
            BindingAdapters.setVisible(this.waitSendText, viewVisibleViewModelRefundsFlagGetValueBoolean);
        }
        if ((dirtyFlags & 0x1800020L) != 0) {
            TextViewBindingAdapter.setText(this.waitReceiveText, CountReturnedCountTextGetValue);
        }
        if ((dirtyFlags & 0x1804000L) != 0) {
            BindingAdapters.setVisible(this.waitReceiveText, viewVisibleViewModelReturnedFlagGetValueBoolean);
        }
        if ((dirtyFlags & 0x1808000L) != 0) {
            TextViewBindingAdapter.setText(this.waitRefundText, CountWaitReturnHandleCountTextGetValue);
        }
        if ((dirtyFlags & 0x1880000L) != 0) {
            BindingAdapters.setVisible(this.waitRefundText, viewVisibleViewModelWaitReturnHandleFlagGetValueBoolean);
        }
        if ((dirtyFlags & 0x1800400L) != 0) {
            TextViewBindingAdapter.setText(this.refundsText, CountWaitUserReturnCountTextGetValue);
        }
        if ((dirtyFlags & 0x1800010L) != 0) {
            BindingAdapters.setVisible(this.refundsText, viewVisibleViewModelWaitUserReturnFlagGetValueBoolean);
        }
        if ((dirtyFlags & 0x1820000L) != 0) {
            TextViewBindingAdapter.setText(this.returnText, CountWaitReturnReceiveCountTextGetValue);
        }
        if ((dirtyFlags & 0x1800001L) != 0) {
            BindingAdapters.setVisible(this.returnText, viewVisibleViewModelWaitReturnReceiveFlagGetValueBoolean);
        }
        if ((dirtyFlags & 0x1810000L) != 0) {
            TextViewBindingAdapter.setText(this.titleText2, CountCommentCountTextGetValue);
        }
        if ((dirtyFlags & 0x1840000L) != 0) {
            BindingAdapters.setVisible(this.titleText2, viewVisibleViewModelCommentFlagGetValueBoolean);
        }
        if ((dirtyFlags & 0x1802000L) != 0) {
            TextViewBindingAdapter.setText(this.commentText, CountUnpaidCountTextGetValue);
        }
        if ((dirtyFlags & 0x1800100L) != 0) {
            BindingAdapters.setVisible(this.commentText, viewVisibleViewModelUnpaidFlagGetValueBoolean);
        }
        if ((dirtyFlags & 0x1800200L) != 0) {
            TextViewBindingAdapter.setText(this.riceOrderText, CountUnsendCountTextGetValue);
        }
        if ((dirtyFlags & 0x1a00000L) != 0) {
            BindingAdapters.setVisible(this.riceOrderText, viewVisibleViewModelHadRicesFlagGetValueBoolean);
        }
        if ((dirtyFlags & 0x1800800L) != 0) {
            TextViewBindingAdapter.setText(this.goodsCountText, CountWaitReceiveCountTextGetValue);
        }
        if ((dirtyFlags & 0x1800004L) != 0) {
            BindingAdapters.setVisible(this.goodsCountText, viewVisibleViewModelWaitReceiveFlagGetValueBoolean);
        }
        // The only text set from a CharSequence LiveData; titleText has no visibility binding.
        if ((dirtyFlags & 0x1801000L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, ViewModelCanRicesCountGetValue);
        }
    }

    /**
     * Dispatches a click from the listener with the given id to the presenter.
     */
    @Override
    public final void _internalCallbackOnClick(final int num, final View _internalCallbackViewArg) {
        // The presenter is read once per click. If it is null, for example before setPresenter is
        // called, every case below does nothing and the click is dropped.
        final OrderViewCallback presenter = mPresenter;
        // presenter != null
        final boolean presenterJavaLangObjectNull = (presenter) != (null);
        // num is the number given to the ClickListener in the constructor; numbers outside 1 to 20
        // fall through to default and do nothing.
        switch(num) {
            // Reached from avatarImage through mCallback1.
            case 1: {

                boolean result = presenterJavaLangObjectNull;
                if (result) {
                    presenter.onProfileClick();
                }
                break;
            }
            // Reached from titleBackText through mCallback2.
            case 2: {

                boolean result = presenterJavaLangObjectNull;
                if (result) {
                    presenter.onOrderPending();
                }
                break;
            }
            // Reached from walletLayout through mCallback3.
            case 3: {

                boolean result = presenterJavaLangObjectNull;
                if (result) {
                    presenter.onOrderToShip();
                }
                break;
            }
            // Reached from commentLayout through mCallback4.
            case 4: {

                boolean result = presenterJavaLangObjectNull;
                if (result) {
                    presenter.onPendingHandled();
                }
                break;
            }
            // Reached from riceOrderLayout through mCallback5.
            case 5: {

                boolean result = presenterJavaLangObjectNull;
                if (result) {
                    presenter.onOrderCompleted();
                }
                break;
            }
            // Reached from merchantInfoLayout through mCallback6.
            case 6: {

                boolean result = presenterJavaLangObjectNull;
                if (result) {
                    presenter.onRefundPending();
                }
                break;
            }
            // Reached from ordersLayout through mCallback7.
            case 7: {

                boolean result = presenterJavaLangObjectNull;
                if (result) {
                    presenter.onRefundHandling();
                }
                break;
            }
            // Reached from waitSendLayout through mCallback8.
            case 8: {

                boolean result = presenterJavaLangObjectNull;
                if (result) {
                    presenter.onRefundReceiving();
                }
                break;
            }
            // Reached from waitReceiveLayout through mCallback9.
            case 9: {

                boolean result = presenterJavaLangObjectNull;
                if (result) {
                    presenter.onReturnHandling();
                }
                break;
            }
            // Reached from waitRefundLayout through mCallback10.
            case 10: {

                boolean result = presenterJavaLangObjectNull;
                if (result) {
                    presenter.onReturnPending();
                }
                break;
            }
            // Reached from refundsLayout through mCallback11.
            case 11: {

                boolean result = presenterJavaLangObjectNull;
                if (result) {
                    presenter.onReturnFinished();
                }
                break;
            }
            // Reached from returnLayout through mCallback12.
            case 12: {

                boolean result = presenterJavaLangObjectNull;
                if (result) {
                    presenter.onPendingReturn();
                }
                break;
            }
            // Reached from userReturnLayout through mCallback13.
            case 13: {

                boolean result = presenterJavaLangObjectNull;
                if (result) {
                    presenter.onGoodsManageClick();
                }
                break;
            }
            // Reached from returnReceiveLayout through mCallback14.
            case 14: {

                boolean result = presenterJavaLangObjectNull;
                if (result) {
                    presenter.onWaitBatch();
                }
                break;
            }
            // Reached from goodsLayout through mCallback15.
            case 15: {

                boolean result = presenterJavaLangObjectNull;
                if (result) {
                    presenter.onBatchActionClick();
                }
                break;
            }
            // Reached from goodsMgtLayout through mCallback16.
            case 16: {

                boolean result = presenterJavaLangObjectNull;
                if (result) {
                    presenter.onRiceGoodsClick();
                }
                break;
            }
            // Reached from addRiceLayout through mCallback17.
            case 17: {

                boolean result = presenterJavaLangObjectNull;
                if (result) {
                    presenter.onRiceOrderClick();
                }
                break;
            }
            // Reached from addRiceMgtLayout through mCallback18.
            case 18: {

                boolean result = presenterJavaLangObjectNull;
                if (result) {
                    presenter.onWalletClick();
                }
                break;
            }
            // Reached from commonFunctionLayout through mCallback19.
            case 19: {

                boolean result = presenterJavaLangObjectNull;
                if (result) {
                    presenter.onCommentClick();
                }
                break;
            }
            // Reached from nameText through mCallback20.
            case 20: {

                boolean result = presenterJavaLangObjectNull;
                if (result) {
                    presenter.onBack();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Reports pending work whenever any bit is set, including when only the presenter bit 0x400000
     * is set, even though executeBindings then changes no view.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces the flags instead of ORing into them. Bits pending per slot are dropped, but
     * 0x1000000 is in every block mask, so the scheduled pass refreshes all views and re-attaches
     * all listeners anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000000L;
        }
        requestRebind();
    }

    /**
     * Variable id 1 selects the presenter and id 2 the view model; any other id returns false so
     * the caller knows it was not consumed. A value of the wrong type fails with a
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setPresenter((OrderViewCallback) variable);
        }
        else if (2 == variableId) {
            setViewModel((MerchantViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x400000 and schedules a rebind, but no view depends on that bit. The new presenter
     * takes effect at the next click, when _internalCallbackOnClick reads mPresenter. A null
     * presenter makes clicks do nothing.
     */
    public void setPresenter(@Nullable final OrderViewCallback Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 0x800000 is in every LiveData block's mask. The next pass therefore re-reads and
     * re-registers all 22 slots against the new instance and refreshes every bound view, without
     * re-attaching click listeners. With null, all slots are cleared and views get the defaults.
     */
    public void setViewModel(@Nullable final MerchantViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
