/*
 * Shows a full-screen confirm dialog whose icon, text and two buttons are filled in by a
 * caller-supplied binder, and can suspend the calling coroutine until a button is pressed. The
 * suspend entry points store the coroutine's continuation and the binder, then show the fragment.
 * onViewCreated runs the binder once, and onClick resumes with false for the left button or true
 * for the right one before dismissing. The non-suspend show leaves the continuation null, so
 * clicks there only dismiss unless the binder installs its own listeners.
 */
package com.velviren.zlb.shop.business.pin.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.ralbefen.mall.R
import com.velviren.core.base.BaseDialogFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PinTipsDialog : BaseDialogFragment(), View.OnClickListener {
    private var iconView: ImageView ?= null
    private var hintContentView: AppCompatTextView ?= null
    private var leftButton: AppCompatTextView ?= null
    private var rightButton: AppCompatTextView ?= null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Window sizing is done here, once the dialog exists, so the layout fills the screen and
        // is centred.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pin_tips_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        iconView = view.findViewById(R.id.icon)
        hintContentView = view.findViewById(R.id.hint_content)
        leftButton = view.findViewById(R.id.left_tv)
        rightButton = view.findViewById(R.id.right_tv)
        leftButton?.setOnClickListener(this)
        rightButton?.setOnClickListener(this)
        // This runs after the dialog's own click listeners are set, so a binder that sets
        // listeners on the buttons replaces them; the !! calls need the layout to contain all four
        // ids.
        viewBinder?.invoke(iconView!!,hintContentView!!,leftButton!!,rightButton!!)
        // Cleared so the binder runs only once per instance and a recreated view is not bound
        // again.
        viewBinder = null
    }

    var continuation: Continuation<Boolean>? = null

    var viewBinder: ((ImageView, AppCompatTextView, AppCompatTextView, AppCompatTextView) -> Unit)? = null

    suspend fun showAndAwait(
        manager: FragmentManager,
        tag: String,
        viewBinder: ((ImageView, AppCompatTextView, AppCompatTextView, AppCompatTextView) -> Unit)
    ): Boolean {
        // The block runs before suspending, so the continuation and binder are stored before show
        // lets onViewCreated and onClick read them.
        val result = suspendCoroutine{
            continuation = it
            this.viewBinder = viewBinder
            show(manager,tag)
        }
        return result
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        suspend fun awaitChoice(
            manager: FragmentManager,
            tag: String = "PinTipsDialog",
            viewBinder: ((ImageView, AppCompatTextView, AppCompatTextView, AppCompatTextView) -> Unit)
        ): Boolean {
            val dialog = PinTipsDialog()
            val result = dialog.showAndAwait(manager,tag,viewBinder)
            return result
        }

        /**
         * Shows the dialog without waiting; the binder may take over the buttons' clicks.
         */
        fun show(
            manager: FragmentManager,
            tag: String?,
            viewBinder: ((ImageView, AppCompatTextView, AppCompatTextView, AppCompatTextView) -> Unit)
        ): PinTipsDialog {
            val dialog = PinTipsDialog()
            dialog.viewBinder = viewBinder
            dialog.show(manager, tag)
            return dialog
        }

        /**
         * These four overloads differ only in name and parameter name; each awaits awaitChoice
         * with the default tag.
         */
        suspend fun show(
            manager: FragmentManager,
            viewBinder: ((ImageView, AppCompatTextView, AppCompatTextView, AppCompatTextView) -> Unit)
        ): Boolean = awaitChoice(manager, viewBinder = viewBinder)

        suspend fun showForResult(
            fragmentManager: FragmentManager,
            onBind: ((ImageView, AppCompatTextView, AppCompatTextView, AppCompatTextView) -> Unit)
        ): Boolean = awaitChoice(fragmentManager, viewBinder = onBind)

        suspend fun showAndWait(
            manager: FragmentManager,
            config: ((ImageView, AppCompatTextView, AppCompatTextView, AppCompatTextView) -> Unit)
        ): Boolean = awaitChoice(manager, viewBinder = config)

        suspend fun showSuspendDialog(
            manager: FragmentManager,
            viewBinder: ((ImageView, AppCompatTextView, AppCompatTextView, AppCompatTextView) -> Unit)
        ): Boolean = awaitChoice(manager, viewBinder = viewBinder)
    }

    override fun onClick(v: View?) {
        // Only these two ids are handled; clicks from any other view do nothing.
        when (v?.id) {
            R.id.left_tv -> {
                continuation?.resume(false)
                // Nulling the continuation after resume keeps a second click from resuming it
                // again, which would throw.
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
}
