/*
 * Shows a bottom-anchored payment-method sheet with two mutually exclusive choices and a confirm
 * button, and suspends the caller until confirm yields a PickerResult. show passes orderNo and
 * amount to showAndAwait, which stores them with the continuation before showing, so onViewCreated
 * can put the amount on the confirm button. The first choice is pre-selected by a simulated click.
 * If the sheet closes without a confirm having resumed the caller, including by a tap outside,
 * dismiss, dismissAllowingStateLoss or onDismiss cancels the pending continuation.
 */
package com.velviren.zlb.shop.common.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import app.ext.formatDecimal
import app.kit.media.picker.model.result.PickerResult
import com.ralbefen.mall.R
import com.velviren.core.base.BaseDialogFragment
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import java.math.BigDecimal
import kotlin.coroutines.resume

class PayDialog: BaseDialogFragment(), View.OnClickListener {
    private var alipayBt: AppCompatTextView? = null
    private var wxBt: AppCompatTextView? = null
    private var confirmBt: AppCompatButton? = null

    private var continuation: CancellableContinuation<PickerResult>? = null

    private var orderNo = ""
    /**
     * Zero until showAndAwait sets it before show, so onViewCreated sees the caller's value.
     */
    private var amount = BigDecimal.ZERO

    companion object {
        suspend fun show(manager: FragmentManager, orderNo: String, amount: BigDecimal, tag: String): PickerResult {
            return PayDialog().showAndAwait(manager, orderNo, amount, tag)
        }
    }

    private suspend fun showAndAwait(manager: FragmentManager, orderNo: String, amount: BigDecimal, tag: String): PickerResult {
        return suspendCancellableCoroutine {
            continuation = it
            this.orderNo = orderNo
            this.amount = amount
            super.show(manager, tag)
        }
    }

    override fun dismiss() {
        super.dismiss()
        continuation?.run {
            if (!isCompleted) cancel()
        }
        continuation = null
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        continuation?.run {
            if (!isCompleted) cancel()
        }
        continuation = null
    }

    /**
     * Also covers closes that skip the fragment's dismiss methods, such as a touch outside,
     * because the Dialog's dismissal reaches here. The isCompleted check keeps an already-resumed
     * result from being cancelled.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        continuation?.run {
            if (!isCompleted) cancel()
        }
        continuation = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setLayout(-1, -1)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        // Unlike the other dialogs this one stays cancelable, so a tap outside closes it and ends
        // in onDismiss.
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ali -> {
                // Selecting one choice clears the other, so after the performClick in
                // onViewCreated exactly one of the two views is selected.
                v?.isSelected = true
                wxBt?.isSelected =  false
            }

            R.id.wx -> {
                v?.isSelected = true
                alipayBt?.isSelected = false
            }

            R.id.confirm -> {
                // Confirm resumes the caller only when orderNo is empty. The third field is 1 when
                // alipayBt is selected and 2 otherwise. With a non-empty orderNo, this class does
                // nothing on the tap.
                if (orderNo.isEmpty()) {
                    continuation?.resume(PickerResult(false, 3, if (alipayBt?.isSelected == true) 1 else 2))
                    // Runs after resuming, so the dismiss override finds the continuation
                    // completed and does not cancel it.
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_pay, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        alipayBt = view.findViewById(R.id.ali)
        wxBt = view.findViewById(R.id.wx)
        confirmBt = view.findViewById(R.id.confirm)
        alipayBt?.setOnClickListener(this)
        wxBt?.setOnClickListener(this)
        confirmBt?.setOnClickListener(this)
        // Goes through the same onClick path, so alipayBt starts selected and wxBt is cleared.
        alipayBt?.performClick()
        confirmBt?.text = getString(R.string.pay_pay_right_now, amount.toDouble().formatDecimal())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
