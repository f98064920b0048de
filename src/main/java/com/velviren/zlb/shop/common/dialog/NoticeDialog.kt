/*
 * Shows a two-button full-screen notice and suspends the caller until a button is pressed,
 * returning false for the left button and true for the right. Once the layout is inflated, the
 * caller's callback receives the title, content and right-button views so it can set their text.
 * The left button is not passed, so it keeps the text from the layout. Each click resumes the
 * stored continuation, clears it and then dismisses.
 */
package com.velviren.zlb.shop.common.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.ralbefen.mall.R
import com.velviren.core.base.BaseDialogFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class NoticeDialog: BaseDialogFragment(), View.OnClickListener {
    private var titleTv: AppCompatTextView? = null
    private var contentTv: AppCompatTextView? = null
    private var leftTv: AppCompatTextView? = null
    private var rightTv: AppCompatTextView? = null

    /**
     * Resumed at most once, because each click path nulls it immediately after resuming.
     */
    private var continuation: Continuation<Boolean>? = null
    private var callback: ((AppCompatTextView, AppCompatTextView, AppCompatTextView) -> Unit)? = null

    companion object {
        suspend fun show(manager: FragmentManager, tag: String = "AlertDialog", callback: (AppCompatTextView, AppCompatTextView, AppCompatTextView) -> Unit): Boolean {
            return NoticeDialog().showAndAwait(manager, tag, callback)
        }
    }

    private suspend fun showAndAwait(manager: FragmentManager, tag: String, callback: (AppCompatTextView, AppCompatTextView, AppCompatTextView) -> Unit): Boolean {
        // Uses suspendCoroutine rather than the cancellable form, so cancelling the calling
        // coroutine does not close the dialog; only a button press resumes the caller.
        return suspendCoroutine {
            continuation = it
            this.callback = callback
            super.show(manager, tag)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setLayout(-1, -1)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true)
        // Non-cancelable, so the back key does not close the notice.
        dialog?.setCancelable(false)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.left_tv -> {
                // Nulled after resuming because a second resume on the same Continuation throws
                // IllegalStateException, for example on a quick double tap before the dismiss
                // takes effect.
                continuation?.resume(false)
                continuation = null
                dismissAllowingStateLoss()
            }
            R.id.right_tv -> {
                continuation?.resume(true)
                continuation = null
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_notice_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleTv = view.findViewById(R.id.hint_title)
        contentTv = view.findViewById(R.id.hint_content)
        leftTv = view.findViewById(R.id.left_tv)
        rightTv = view.findViewById(R.id.right_tv)
        rightTv?.setOnClickListener(this)
        leftTv?.setOnClickListener(this)

        // The !! requires the layout to contain hint_title, hint_content and right_tv. The
        // argument order is title, content, then the right button.
        callback?.invoke(titleTv!!, contentTv!!, rightTv!!)
        callback = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
