/*
 * Keeps ten per-status order counts for a merchant screen as MutableLiveData, each starting at 0.
 * Each count is paired with a Boolean LiveData built by Transformations.map, which is true only
 * while that count is above zero. Each mapper is a private singleton Function that makes the same
 * comparison, so every flag follows its own count independently. The class also holds a
 * placeholder image resource and a title and message that start empty.
 */
package com.velviren.zlb.shop.business.merchant

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.ralbefen.mall.R

class MerchantViewModel : ViewModel() {

    val unpaidCount = MutableLiveData(0)
    /**
     * Transformations.map computes only while the flag has an active observer, so reading
     * unpaidFlag.value with no observer gives null rather than false.
     */
    val unpaidFlag: LiveData<Boolean> = Transformations.map(unpaidCount, UnpaidMapper)

    val unsendCount = MutableLiveData(0)
    val unsendFlag: LiveData<Boolean> = Transformations.map(unsendCount, UnsendMapper)

    val waitReceiveCount = MutableLiveData(0)
    val waitReceiveFlag: LiveData<Boolean> = Transformations.map(waitReceiveCount, WaitReceiveMapper)

    val backPaidCount = MutableLiveData(0)
    val backPaidFlag: LiveData<Boolean> = Transformations.map(backPaidCount, BackPaidMapper)

    val returnedCount = MutableLiveData(0)
    val returnedFlag: LiveData<Boolean> = Transformations.map(returnedCount, ReturnedMapper)

    /**
     * Example: setting refundCount to 2 makes refundFlag emit true, and setting it back to 0 or to
     * any negative number makes it emit false.
     */
    val refundCount = MutableLiveData(0)
    val refundFlag: LiveData<Boolean> = Transformations.map(refundCount, RefundMapper)

    val waitReturnHandleCount = MutableLiveData(0)
    val waitReturnHandleFlag: LiveData<Boolean> = Transformations.map(waitReturnHandleCount, WaitReturnHandleMapper)

    val waitUserReturnCount = MutableLiveData(0)
    val waitUserReturnFlag: LiveData<Boolean> = Transformations.map(waitUserReturnCount, WaitUserReturnMapper)

    val waitReturnReceiveCount = MutableLiveData(0)
    val waitReturnReceiveFlag: LiveData<Boolean> = Transformations.map(waitReturnReceiveCount, WaitReturnReceiveMapper)

    val commentCount = MutableLiveData(0)
    /**
     * This flag follows the same rule as the others; only its name breaks the pattern of the other
     * nine pairs.
     */
    val commentCountFlag: LiveData<Boolean> = Transformations.map(commentCount, CommentCountMapper)

    /**
     * The placeholder is resolved once at construction as a plain Int, not LiveData, so bindings
     * read it only once.
     */
    val placeholderRes: Int = R.mipmap.place_holder

    /**
     * titleData and messageData start with no value, so their observers get nothing until a caller
     * sets them.
     */
    val titleData = MutableLiveData<String>()

    val messageData = MutableLiveData<CharSequence>()

    /**
     * Counts must never be set to null, because the !! would throw inside the map while the flag
     * is observed.
     */
    private object UnpaidMapper : Function<Int, Boolean> {
        override fun apply(integer: Int?): Boolean = integer!! > 0
    }

    private object UnsendMapper : Function<Int, Boolean> {
        override fun apply(integer: Int?): Boolean = integer!! > 0
    }

    private object WaitReceiveMapper : Function<Int, Boolean> {
        override fun apply(integer: Int?): Boolean = integer!! > 0
    }

    private object BackPaidMapper : Function<Int, Boolean> {
        override fun apply(integer: Int?): Boolean = integer!! > 0
    }

    private object ReturnedMapper : Function<Int, Boolean> {
        override fun apply(integer: Int?): Boolean = integer!! > 0
    }

    private object RefundMapper : Function<Int, Boolean> {
        override fun apply(integer: Int?): Boolean = integer!! > 0
    }

    private object CommentCountMapper : Function<Int, Boolean> {
        override fun apply(integer: Int?): Boolean = integer!! > 0
    }

    private object WaitReturnHandleMapper : Function<Int, Boolean> {
        override fun apply(integer: Int?): Boolean = integer!! > 0
    }

    private object WaitUserReturnMapper : Function<Int, Boolean> {
        override fun apply(integer: Int?): Boolean = integer!! > 0
    }

    private object WaitReturnReceiveMapper : Function<Int, Boolean> {
        override fun apply(integer: Int?): Boolean = integer!! > 0
    }
}
