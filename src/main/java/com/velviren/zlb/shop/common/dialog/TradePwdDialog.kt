/*
 * Shows a full-screen password entry dialog and lets a coroutine suspend until the user finishes
 * typing. The companion show builds a new dialog, and showAndAwait stores the continuation and a
 * view-filling callback and then shows it. onViewCreated finds the views, hands four text views to
 * the callback once, and wires the listeners. Completing the password input resumes the caller
 * with the text. The close button, the action view that opens SecurityVerifyActivity, or any other
 * dismissal cancels the waiting coroutine instead.
 */
package com.velviren.zlb.shop.common.dialog

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.ralbefen.mall.R
import com.velviren.core.base.BaseDialogFragment
import com.velviren.core.widget.PasswordInputEdt
import com.velviren.zlb.shop.business.mine.security.SecurityVerifyActivity
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class TradePwdDialog : BaseDialogFragment(), View.OnClickListener {

    private var titleView: AppCompatTextView? = null
    private var amountView: AppCompatTextView? = null
    private var accountNameView: AppCompatTextView? = null
    private var realityMoneyView: AppCompatTextView? = null
    private var passwordInput: PasswordInputEdt? = null
    private var actionView: AppCompatTextView? = null
    private var closeButton: AppCompatImageButton? = null

    /**
     * Set by showAndAwait and cleared on dismissal, so it is non-null only while a caller is
     * suspended waiting for a password.
     */
    private var continuation: CancellableContinuation<String>? = null
    /**
     * Supplied by the caller to fill in the text views; it runs at most once and is then dropped,
     * so a recreated view does not run it again.
     */
    private var viewsCallback: (
        (
        AppCompatTextView,
        AppCompatTextView,
        AppCompatTextView,
        AppCompatTextView) -> Unit
    )? = null

    /**
     * Stretches the window to fill the screen and centres it; setCancelable(false) is applied last
     * so the back key does not cancel the dialog.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        this.dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        this.dialog?.window?.setGravity(Gravity.CENTER)
        this.dialog?.setCanceledOnTouchOutside(true)
        this.dialog?.setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_trade_pwd_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView = view.findViewById(R.id.title_tv)
        amountView = view.findViewById(R.id.amount_tv)
        realityMoneyView = view.findViewById(R.id.mTvRealityMoney)
        accountNameView = view.findViewById(R.id.account_name)
        passwordInput = view.findViewById(R.id.et_pwd)
        actionView = view.findViewById(R.id.fgw)
        closeButton = view.findViewById(R.id.close_bt)

        closeButton?.setOnClickListener(this)
        actionView?.setOnClickListener(this)
        passwordInput?.setOnInputOverListener(object : PasswordInputEdt.OnInputOverListener {
            override fun onInputOver(pwd: String?) {
                // A null password is passed on as an empty string; resuming before dismissing
                // leaves the continuation completed, so the dismiss override does not cancel it.
                continuation?.resume(pwd ?: "")
                dismissAllowingStateLoss()
            }

            override fun onInputChange(pwd: String?) {
                // no-op
            }
        })

        // The arguments go in the order title, reality money, amount, account name, which is not
        // the field order; the !! means the layout must contain all four views.
        viewsCallback?.invoke(titleView!!, realityMoneyView!!, amountView!!, accountNameView!!)
        viewsCallback = null
    }

    override fun dismiss() {
        super.dismiss()
        // A dismissal that happens before a password arrives cancels the waiting coroutine, so the
        // caller gets a CancellationException rather than staying suspended.
        if (continuation?.isCompleted == false) {
            continuation?.cancel()
        }
        continuation = null
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        if (continuation?.isCompleted == false) {
            continuation?.cancel()
        }
        continuation = null
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.fgw -> {
                // Opens SecurityVerifyActivity with extra value 2 under the key
                // "SecurityVerifyActivity", then closes the dialog, which cancels the waiting
                // caller.
                startActivity(
                    Intent(requireContext(), SecurityVerifyActivity::class.java)
                        .putExtra("SecurityVerifyActivity", 2)
                )
                dismissAllowingStateLoss()
            }

            R.id.close_bt -> {
                dismissAllowingStateLoss()
            }
        }
    }

    suspend fun showAndAwait(
        fragmentManager: FragmentManager,
        tag: String,
        viewsCallback: (
        AppCompatTextView,
        AppCompatTextView,
        AppCompatTextView,
        AppCompatTextView) -> Unit
    ): String =
        suspendCancellableCoroutine { continuation ->
            this.continuation = continuation
            this.viewsCallback = viewsCallback
            show(fragmentManager, tag)
        }

    companion object {
        /**
         * Each call builds a new dialog instance and awaits one result: the entered password, or a
         * CancellationException if the dialog closes first.
         */
        suspend fun show(
            fragmentManager: FragmentManager,
            tag: String = "TradePwdDialog",
            viewsCallback: (
            AppCompatTextView,
            AppCompatTextView,
            AppCompatTextView,
            AppCompatTextView) -> Unit
        ): String =
            TradePwdDialog().showAndAwait(fragmentManager, tag, viewsCallback)
    }
}
