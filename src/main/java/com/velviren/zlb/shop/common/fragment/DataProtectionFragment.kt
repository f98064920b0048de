/*
 * Asks the user to accept a data-protection notice in a full-screen dialog, and lets a coroutine
 * suspend until the answer arrives. showAndAwait stores the continuation and shows the dialog; the
 * right button resumes it with true and the left with false. Each button then dismisses the
 * dialog. Any dismissal that finds the continuation still pending cancels it, so the caller gets a
 * CancellationException instead of an answer.
 */
package com.velviren.zlb.shop.common.fragment

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import app.ext.getColor
import app.ui.Attribute
import app.ui.SpannableBuilder
import app.mall.api.MallUrls
import com.ralbefen.mall.R
import com.velviren.core.base.BaseDialogFragment
import com.velviren.zlb.shop.common.WebActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class DataProtectionFragment : BaseDialogFragment(), View.OnClickListener {

    companion object {
        suspend fun show(
            manager: FragmentManager,
            tag: String = "DataProtection"
        ): Boolean {
            // Suspends until a button is tapped, so it must be called from a coroutine.
            return DataProtectionFragment().showAndAwait(manager, tag)
        }
    }

    private var contentView: AppCompatTextView? = null
    private var leftButton: AppCompatTextView? = null
    private var rightButton: AppCompatTextView? = null

    private var continuation: CancellableContinuation<Boolean>? = null

    suspend fun showAndAwait(manager: FragmentManager, tag: String): Boolean {
        return suspendCancellableCoroutine { cont ->
            continuation = cont
            show(manager, tag)
        }
    }

    override fun dismiss() {
        // Skipping a continuation that has already completed keeps the dismissal after a button
        // tap from cancelling an answer already delivered. Clearing the field makes any later tap
        // do nothing instead of resuming twice.
        continuation?.takeIf { !it.isCompleted }?.cancel()
        continuation = null
        super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        continuation?.takeIf { !it.isCompleted }?.cancel()
        continuation = null
        super.dismissAllowingStateLoss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true)
        // With isCancelable false, a back press does not close the dialog, so the result comes
        // from the buttons or an explicit dismiss.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_data_protection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        contentView = view.findViewById(R.id.content_tv)
        leftButton = view.findViewById(R.id.left_tv)
        rightButton = view.findViewById(R.id.right_tv)
        contentView?.apply {
            setLinkTextColor(getColor(R.color.color_FE6B00, requireContext()))
            // LinkMovementMethod is needed for the clickable spans below to receive taps.
            movementMethod = LinkMovementMethod.getInstance()

            // The notice is built from five pieces: the odd pieces are plain dark text and the
            // even ones are orange links, all at 15 in SpannableBuilder's size units.
            val builder = SpannableBuilder.newBuilder()
            builder.append(getString(R.string.data_protection_1), getColor(R.color.color_333333, requireContext()), 15)
            builder.append(getString(R.string.data_protection_2), Attribute(getColor(R.color.color_FE6B00, requireContext()), 15)) {
                // Opens the user agreement page, and the link at 154 opens the privacy page. Both
                // use the same H5 base URL and differ only in the id query parameter.
                WebActivity.start(this@DataProtectionFragment, getString(R.string.protocol_user), "${MallUrls.queryH5()}?id=2")
            }
            builder.append(getString(R.string.data_protection_3), getColor(R.color.color_333333, requireContext()), 15)
            builder.append(getString(R.string.data_protection_4), Attribute(getColor(R.color.color_FE6B00, requireContext()), 15)) {
                WebActivity.start(this@DataProtectionFragment, getString(R.string.protocol_privacy), "${MallUrls.queryH5()}?id=204")
            }
            builder.append(getString(R.string.data_protection_5), getColor(R.color.color_333333, requireContext()), 15)
            text = builder.getContent()
        }
        leftButton?.setOnClickListener(this)
        rightButton?.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.left_tv -> {
                // resume runs before the dismiss so that the dismiss override finds the
                // continuation completed and does not cancel it.
                continuation?.resume(false)
                dismissAllowingStateLoss()
            }
            R.id.right_tv -> {
                continuation?.resume(true)
                dismissAllowingStateLoss()
            }
        }
    }
}
