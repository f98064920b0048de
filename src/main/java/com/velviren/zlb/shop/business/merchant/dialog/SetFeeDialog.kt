/*
 * Centered full-screen dialog that asks for a numeric amount and lets a coroutine suspend until
 * the user answers. awaitAmount creates the dialog and calls showAndAwait, which stores the
 * continuation, the view callback and the unit label before calling show. When the view is
 * created, the unit label is applied, both buttons get this dialog as click listener, and the
 * caller's callback receives the title, input and two buttons once so it can customise them. The
 * right button resumes the caller with the typed amount, the left one cancels it, and both then
 * dismiss the dialog.
 */
package com.velviren.zlb.shop.business.merchant.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.ralbefen.mall.R
import com.velviren.core.base.BaseDialogFragment
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class SetFeeDialog : BaseDialogFragment(), View.OnClickListener {

    private var hintTitle: AppCompatTextView? = null
    private var hintContent: AppCompatEditText? = null
    private var leftTv: AppCompatTextView? = null
    private var rightTv: AppCompatTextView? = null
    private var rmbTv: AppCompatTextView? = null

    /**
     * This default is replaced by showAndAwait before show is called, and onViewCreated copies it
     * into rmbTv.
     */
    private var unit :String? = "元"


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(false)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.left_tv -> {
                // Cancelling makes the suspended awaitAmount call throw CancellationException.
                continuation?.cancel()
                continuation = null
                this.dismissAllowingStateLoss()
            }

            R.id.right_tv -> {
                continuation?.resume(hintContent?.text?.toString()?.toDoubleOrNull())
                // Clearing the continuation means a second click finds null and cannot resume it
                // twice.
                continuation = null
                this.dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_set_fee_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hintTitle = view.findViewById(R.id.hint_title)
        hintContent = view.findViewById(R.id.hint_content)
        leftTv = view.findViewById(R.id.left_tv)
        rightTv = view.findViewById(R.id.right_tv)
        rmbTv = view.findViewById(R.id.rmb)
        rmbTv?.text = unit
        leftTv?.setOnClickListener(this)
        rightTv?.setOnClickListener(this)

        // The !! calls require all four views to exist in the layout. The callback is cleared
        // after the call, so it runs at most once per dialog instance.
        callback?.invoke(hintTitle!!, hintContent!!, leftTv!!, rightTv!!)
        callback = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * This returns whatever showAndAwait resumes with: the parsed amount, or null when the
         * text is not a number.
         */
        suspend fun awaitAmount(
            manager: FragmentManager,
            tag: String = "CommonDialog",
            unit: String = "元",
            callback: (AppCompatTextView, AppCompatEditText, AppCompatTextView, AppCompatTextView) -> Unit
        ): Double? {
            return SetFeeDialog().showAndAwait(manager, tag, unit, callback)
        }
    }

    /**
     * The continuation is non-null only while a showAndAwait call is suspended, and each button
     * handler clears it after use.
     */
    private var continuation: CancellableContinuation<Double?>? = null
    private var callback: ((AppCompatTextView, AppCompatEditText, AppCompatTextView, AppCompatTextView) -> Unit)? = null

    /**
     * 挂起显示 Dialog，直到用户点击按钮
     */
    suspend fun showAndAwait(
        manager: FragmentManager,
        tag: String,
        unit: String,
        callback: (AppCompatTextView, AppCompatEditText, AppCompatTextView, AppCompatTextView) -> Unit
    ): Double? = suspendCancellableCoroutine { cont ->
        continuation = cont
        // These fields must be set before show, because onViewCreated reads unit and callback only
        // once the dialog's view has been built.
        this.callback = callback
        this.unit = unit
        show(manager, tag)
    }
}
