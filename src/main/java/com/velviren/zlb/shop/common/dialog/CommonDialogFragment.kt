/*
 * Centred dialog with a title, content and two buttons that a coroutine can await. show creates a
 * fresh fragment and suspends until a button is tapped, returning false for the left one and true
 * for the right one. The caller fills in the four text views through a callback, which runs once
 * when the view is created and is then dropped.
 */
package com.velviren.zlb.shop.common.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.velviren.core.base.BaseDialogFragment
import com.ralbefen.mall.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CommonDialogFragment : BaseDialogFragment(), View.OnClickListener {
    /**
     * Set by showAndAwait before show, so it is already present when onViewCreated runs. It
     * receives the title, content, left and right views, in that order.
     */
    private var viewsCallback: ((AppCompatTextView, AppCompatTextView, AppCompatTextView, AppCompatTextView) -> Unit)? = null
    var titleView: AppCompatTextView? = null
    var contentView: AppCompatTextView? = null
    var leftView: AppCompatTextView? = null
    var rightView: AppCompatTextView? = null
    /**
     * The suspended caller of showAndAwait. It is cleared after resuming because a Continuation
     * may be resumed only once, so a second tap before the dismissal finishes would otherwise
     * throw IllegalStateException.
     */
    private var continuation: Continuation<Boolean>? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setLayout(
            MATCH_PARENT,
            MATCH_PARENT
        )
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_common_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView = view.findViewById(R.id.hint_title)
        contentView = view.findViewById(R.id.hint_content)
        leftView = view.findViewById(R.id.left_tv)
        rightView = view.findViewById(R.id.right_tv)
        leftView?.setOnClickListener(this)
        rightView?.setOnClickListener(this)
        // The !! assumes the layout contains all four ids. The callback is then cleared so it runs
        // at most once.
        viewsCallback?.let {
            it.invoke(titleView!!, contentView!!, leftView!!, rightView!!)
        }
        viewsCallback = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.left_tv -> {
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

    /**
     * The continuation and callback are stored before show, because the view, and therefore the
     * callback, is created only after the fragment transaction commits.
     */
    suspend fun showAndAwait(
        manager: FragmentManager,
        tag: String,
        viewsCallback: (AppCompatTextView, AppCompatTextView, AppCompatTextView, AppCompatTextView) -> Unit
    ): Boolean = suspendCoroutine { continuation ->
        this.continuation = continuation
        this.viewsCallback = viewsCallback
        show(manager, tag)
    }

    /**
     * Each call builds a new fragment, so no continuation or callback carries over between
     * dialogs. The tag defaults to CommonDialog.
     */
    companion object {
        suspend fun show(
            manager: FragmentManager, tag: String = "CommonDialog",
            viewsCallback: (AppCompatTextView, AppCompatTextView, AppCompatTextView, AppCompatTextView) -> Unit
        ): Boolean =
            CommonDialogFragment().showAndAwait(manager, tag, viewsCallback)
    }
}
