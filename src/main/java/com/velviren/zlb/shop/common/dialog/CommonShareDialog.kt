/*
 * Bottom share sheet whose caller suspends until a target is picked: 1 for share_wx_friends, 2 for
 * share_wx_timeline, 3 for share_qq. Any other way out cancels the waiting coroutine, so the
 * caller gets a CancellationException instead of staying suspended. That covers the cancel text,
 * dismiss, or a cancel of the dialog. Every exit goes through cancelWaiting, which leaves a
 * completed continuation alone and always clears the field.
 */
package com.velviren.zlb.shop.common.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.velviren.core.base.BaseDialogFragment
import com.velviren.zlb.shop.R
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class CommonShareDialog : BaseDialogFragment() {
    /**
     * Cancellable, unlike the continuation in CommonDialogFragment, so closing the sheet without a
     * choice can end the wait by cancellation.
     */
    private var continuation: CancellableContinuation<Int>? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(com.ralbefen.mall.R.layout.fragment_common_share, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismissAllowingStateLoss()
        }

        requireView().findViewById<TextView>(R.id.share_wx_friends).setOnClickListener {
            // The resume comes before dismissAllowingStateLoss, so cancelWaiting then finds the
            // continuation completed and only clears it. In the reverse order the pick would be
            // lost to a cancel.
            continuation?.resume(1)
            dismissAllowingStateLoss()
        }
        requireView().findViewById<TextView>(R.id.share_wx_timeline).setOnClickListener {
            continuation?.resume(2)
            dismissAllowingStateLoss()
        }
        requireView().findViewById<TextView>(R.id.share_qq).setOnClickListener {
            continuation?.resume(3)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Both dismiss and dismissAllowingStateLoss end in cancelWaiting, so a close started by code
     * also releases any waiting coroutine.
     */
    override fun dismiss() {
        super.dismiss()
        cancelWaiting()
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        cancelWaiting()
    }


    suspend fun showAndAwait(
        manager: FragmentManager,
        tag: String
    ) = suspendCancellableCoroutine<Int> { continuation ->
        this.continuation = continuation
        show(manager, tag)
    }

    /**
     * Fires when the dialog is cancelled, such as by a back press or an outside touch, and ends
     * the wait the same way.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelWaiting()
    }

    /** A wait that was never answered is cancelled, so its caller never stays suspended. */
    private fun cancelWaiting() {
        // isCompleted is true after a resume or an earlier cancel, so cancel is applied only to a
        // wait that is still pending.
        continuation?.let {
            if (!it.isCompleted) {
                it.cancel()
            }
        }
        continuation = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns 1, 2 or 3 for the chosen target, and throws CancellationException if the sheet
     * closes without a choice.
     */
    companion object {
        suspend fun show(
            manager: FragmentManager, tag: String
        ): Int =
            CommonShareDialog().showAndAwait(manager, tag)
    }
}
