/*
 * Shows a full-screen prompt with a get button and a cancel icon, and suspends the caller until
 * one is tapped. The get button returns true and the icon returns false. show creates an instance
 * whose showAndAwait keeps a plain continuation and a callback before showing. onViewCreated then
 * wires the click listeners and passes both views to the callback once, so the caller can style
 * them.
 */
package com.velviren.zlb.shop.common.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.ralbefen.mall.R
import com.velviren.core.base.BaseDialogFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class NewerDialogFragment: BaseDialogFragment(), View.OnClickListener {
    private var getPocket: TextView? = null
    private var cancel: ImageView? = null

    /**
     * A plain Continuation may be resumed only once, which is why each click handler nulls it
     * right after resuming.
     */
    private var continuation: Continuation<Boolean>? = null
    private var callback: ((TextView, ImageView) -> Unit)? = null

    companion object {
        suspend fun show(manager: FragmentManager, tag: String, callback: (TextView, ImageView) -> Unit): Boolean {
            return NewerDialogFragment().showAndAwait(manager, tag, callback)
        }
    }

    private suspend fun showAndAwait(manager: FragmentManager, tag: String, callback: (TextView, ImageView) -> Unit): Boolean {
        // Stores state before show, because onViewCreated, which uses the callback, runs only
        // after the transaction executes.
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
        // Not cancelable, so the back key leaves the dialog open; the two click targets close it.
        dialog?.setCancelable(false)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.tv_get_pocket -> {
                continuation?.resume(true)
                continuation = null
                dismissAllowingStateLoss()
            }

            R.id.iv_newer_cancel -> {
                continuation?.resume(false)
                continuation = null
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_newer_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getPocket = view.findViewById(R.id.tv_get_pocket)
        cancel = view.findViewById(R.id.iv_newer_cancel)
        getPocket?.setOnClickListener(this)
        cancel?.setOnClickListener(this)

        // Runs after the listeners are attached. If the callback replaced a click listener, this
        // class would no longer resume the caller for that view.
        callback?.invoke(getPocket!!, cancel!!)
        callback = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
