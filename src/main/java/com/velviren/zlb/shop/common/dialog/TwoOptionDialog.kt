/*
 * Shows a full-screen dialog with two options and a cancel control, and suspends the calling
 * coroutine until one is chosen. Once the view exists, the caller's callback gets the three text
 * views so it can set their text. Choosing the first option resumes with 0 and the second with 1.
 * The cancel control or any other dismissal cancels the waiting coroutine through cancelPending.
 */
package com.velviren.zlb.shop.common.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.ralbefen.mall.R
import com.velviren.core.base.BaseDialogFragment
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class TwoOptionDialog : BaseDialogFragment(), View.OnClickListener {
    private var cancelView: AppCompatTextView? = null
    private var option1View: AppCompatTextView? = null
    private var option2View: AppCompatTextView? = null

    private var continuation: CancellableContinuation<Int>? = null
    private var callback: ((AppCompatTextView, AppCompatTextView, AppCompatTextView) -> Unit)? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        this.dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        this.dialog?.window?.setGravity(Gravity.CENTER)
        this.dialog?.setCanceledOnTouchOutside(true)
        this.dialog?.setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_two_options_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cancelView = view.findViewById(R.id.cancel)
        option1View = view.findViewById(R.id.option_1)
        option2View = view.findViewById(R.id.option_2)

        cancelView?.setOnClickListener(this)
        option1View?.setOnClickListener(this)
        option2View?.setOnClickListener(this)

        // The views are passed as first option, second option, then cancel; the callback runs once
        // and is dropped.
        callback?.invoke(option1View!!, option2View!!, cancelView!!)
        callback = null
    }

    override fun dismiss() {
        super.dismiss()
        cancelPending()
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        cancelPending()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.cancel -> {
                dismissAllowingStateLoss()
            }

            R.id.option_1 -> {
                // Clearing the continuation right after resuming means the following dismissal
                // finds nothing to cancel, so the caller keeps the result 0.
                continuation?.resume(0)
                continuation = null
                dismissAllowingStateLoss()
            }

            R.id.option_2 -> {
                continuation?.resume(1)
                continuation = null
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Cancels only a wait that is still pending; both dismiss paths call it, so closing the dialog
     * by any route ends the caller's suspension with a CancellationException.
     */
    fun cancelPending() {
        if (continuation?.isCompleted == false) {
            continuation?.cancel()
        }
        continuation = null
    }

    suspend fun showAndAwait(
        fragmentManager: FragmentManager,
        callback: (AppCompatTextView, AppCompatTextView, AppCompatTextView) -> Unit,
        tag: String
    ): Int = suspendCancellableCoroutine { cancellableContinuation ->
        show(fragmentManager, tag)
        continuation = cancellableContinuation
        this@TwoOptionDialog.callback = callback
    }

    companion object {
        /**
         * The tag defaults to "CommonDialog" and is the second parameter here, but it comes last
         * in showAndAwait.
         */
        suspend fun show(
            fragmentManager: FragmentManager,
            tag: String = "CommonDialog",
            callback: (AppCompatTextView, AppCompatTextView, AppCompatTextView) -> Unit
        ): Int = TwoOptionDialog().showAndAwait(fragmentManager, callback, tag)
    }
}
