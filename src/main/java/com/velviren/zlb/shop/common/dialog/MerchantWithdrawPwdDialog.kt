/*
 * Shows a full-screen password dialog for a merchant withdrawal and suspends the caller until a
 * password is entered. show builds a fresh instance, and showAndAwait stores the continuation and
 * a view callback before showing. Later, onViewCreated hands the title, amount and account-name
 * views to that callback once, so the caller can fill them. When the password input reports
 * completion, its text resumes the caller and the dialog closes. The dismiss overrides cancel a
 * continuation that is still pending, so a caller whose dialog closes any other way gets a
 * CancellationException instead of a result.
 */
package com.velviren.zlb.shop.common.dialog

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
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

class MerchantWithdrawPwdDialog: BaseDialogFragment(), View.OnClickListener {
    /* 交易密码弹窗 */
    private var titleTv: AppCompatTextView? = null
    private var amountTv: AppCompatTextView? = null
    private var realityMoneyLl: LinearLayout? = null
    private var accountNameTv: AppCompatTextView? = null //收款账号
    private var etPwd: PasswordInputEdt? = null
    private var fgw: AppCompatTextView? = null
    private var closeBt: AppCompatImageButton? = null

    /**
     * Cleared in both dismiss paths, so a closed dialog keeps no reference to the caller's
     * coroutine.
     */
    private var continuation: CancellableContinuation<String>? = null
    /**
     * Kept until the views exist, because the caller needs them to set text; it runs once and is
     * then dropped.
     */
    private var callback: ((AppCompatTextView, AppCompatTextView, AppCompatTextView) -> Unit)? = null

    companion object {
        suspend fun show(manager: FragmentManager, tag: String = "TradePwdDialog", callback: (AppCompatTextView, AppCompatTextView, AppCompatTextView) -> Unit): String {
            return MerchantWithdrawPwdDialog().showAndAwait(manager, tag, callback)
        }
    }

    private suspend fun showAndAwait(manager: FragmentManager, tag: String, callback: (AppCompatTextView, AppCompatTextView, AppCompatTextView) -> Unit): String {
        // The continuation and callback are stored before show, because onViewCreated reads them
        // and runs only after the fragment transaction executes.
        return suspendCancellableCoroutine {
            continuation = it
            this.callback = callback
            super.show(manager, tag)
        }
    }

    override fun dismiss() {
        super.dismiss()
        // A continuation already resumed with a password counts as completed and is left alone;
        // otherwise the awaiting caller is cancelled.
        continuation?.run {
            if (!isCompleted) cancel()
        }
        continuation = null
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        continuation?.run {
            if (!isCompleted) cancel()
        }
        continuation = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setLayout(-1, -1)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true)
        // Made non-cancelable, so the back key does not close it; the close_bt and fgw buttons do,
        // and so does finishing the password input.
        dialog?.setCancelable(false)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.fgw -> {
                // Opens SecurityVerifyActivity with the extra set to 2, then dismisses, which
                // cancels the awaiting caller instead of returning a password.
                startActivity(Intent(requireContext(), SecurityVerifyActivity::class.java)
                    .putExtra("SecurityVerifyActivity", 2))
                dismissAllowingStateLoss()
            }
            R.id.close_bt -> dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_trade_pwd_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleTv = view.findViewById(R.id.title_tv)
        amountTv = view.findViewById(R.id.amount_tv)
        realityMoneyLl = view.findViewById(R.id.ll_realityMoney)
        accountNameTv = view.findViewById(R.id.account_name)
        etPwd = view.findViewById(R.id.et_pwd)
        fgw = view.findViewById(R.id.fgw)
        closeBt = view.findViewById(R.id.close_bt)
        closeBt?.setOnClickListener(this)
        fgw?.setOnClickListener(this)
        realityMoneyLl?.visibility = View.GONE

        etPwd?.setOnInputOverListener(object : PasswordInputEdt.OnInputOverListener {
            override fun onInputChange(text: String?) {}
            override fun onInputOver(text: String?) {
                // Resuming must come before dismissAllowingStateLoss, because the dismiss override
                // cancels any continuation that is not yet completed; in the reverse order the
                // caller would be cancelled instead of getting the text. A null text is returned
                // as an empty string.
                continuation?.resume(text ?: "")
                dismissAllowingStateLoss()
            }
        })

        // The !! requires the layout to contain these three ids. Clearing the callback afterwards
        // means a recreated view does not run it again.
        callback?.invoke(titleTv!!, amountTv!!, accountNameTv!!)
        callback = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
