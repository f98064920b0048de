/*
 * Lets a coroutine show the reward dialog and wait for its answer. show creates the dialog, hands
 * it the caller's continuation and the view binder, and suspends. onViewCreated finds the two
 * views, runs the binder once and then drops it. The button resumes the caller with true and
 * dismisses the dialog. If the view is destroyed before the continuation was used, the caller is
 * resumed with false. The continuation is cleared right after each resume, so the caller is
 * resumed at most once, as a continuation may only be resumed once.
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

/**
 * Tells the reward just claimed for the day's tasks; the caller writes the amount into the content
 * view. Its one button closes it and resumes the waiting caller with true.
 */
class TaskRewardNowDialog : BaseDialogFragment(), View.OnClickListener {

    var hintView: AppCompatTextView? = null
    var rightView: AppCompatTextView? = null

    /**
     * Set by show before the dialog is shown; becomes null once used.
     */
    var continuation: Continuation<Boolean>? = null

    var viewBinder: ((AppCompatTextView, AppCompatTextView) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_task_reward_now_dialog, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true)
        // Called after the outside-touch setting, so this is the last cancelable setting on the
        // dialog.
        dialog?.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hintView = view.findViewById(R.id.hint_content)
        rightView = view.findViewById(R.id.right_tv)
        rightView?.setOnClickListener(this)
        // Assumes the layout contains both ids; the binder gets the views directly after the click
        // listener is set.
        viewBinder?.invoke(hintView!!, rightView!!)
        // Cleared after one run, so a recreated view keeps the layout's default texts.
        viewBinder = null
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.right_tv -> {
                // Resumes the suspended show call with true before the dialog goes away, so
                // onDestroyView finds no continuation left to resume with false.
                continuation?.resume(true)
                continuation = null
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroyView() {
        // Reached on any teardown that skipped the button, so the waiting caller gets false
        // instead of staying suspended.
        continuation?.resume(false)
        continuation = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Shows a new dialog and suspends until its button is pressed.
         */
        suspend fun show(
            manager: FragmentManager,
            viewBinder: (AppCompatTextView, AppCompatTextView) -> Unit
        ): Boolean = suspendCoroutine { continuation ->
            val dialog = TaskRewardNowDialog()
            dialog.continuation = continuation
            dialog.viewBinder = viewBinder
            // The caller suspends from here until one of the two resume points runs.
            dialog.show(manager, "TaskRewardNow")
        }
    }
}
