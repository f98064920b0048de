/*
 * Shows a centered dialog that collects a trade password and returns it to a suspended caller.
 * showTradePwdDialog stores the continuation and an optional title before showing, and
 * onViewCreated wires the input-complete listener. That listener resumes the caller with the
 * password and then dismisses. Both dismiss overrides cancel a continuation that has not completed
 * and then clear it. As a result, the close button or the forgot-password link makes awaitTradePwd
 * throw CancellationException.
 */
package com.velviren.zlb.shop.common.dialog

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import app.ext.requestFocusAndShowKeyboard
import com.ralbefen.mall.R
import com.velviren.core.base.BaseDialogFragment
import com.velviren.core.widget.PasswordInputEdt
import com.velviren.zlb.shop.business.mine.security.SecurityVerifyActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class MallTradePwdDialog : BaseDialogFragment(), View.OnClickListener {
    private var passwordInput: PasswordInputEdt? = null
    private var forgotView: AppCompatTextView? = null
    private var closeButton: AppCompatImageButton? = null
    private var continuation: CancellableContinuation<String>? = null
    /**
     * Applied only when non-empty; otherwise the layout's own title stays.
     */
    private var pwdTitle: CharSequence? = null

    override fun dismiss() {
        super.dismiss()
        // The isCompleted check skips cancelling after a successful resume. Clearing the field
        // makes repeated dismiss calls do nothing.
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

    companion object {
        suspend fun awaitTradePwd(
                manager: FragmentManager,
                title: CharSequence? = null,
                tag: String = "TradePwdDialog"
        ) = MallTradePwdDialog().showTradePwdDialog(manager, title, tag)
    }

    suspend fun showTradePwdDialog(manager: FragmentManager, title: CharSequence?, tag: String) =
            suspendCancellableCoroutine<String> { cont ->
                continuation = cont
                pwdTitle = title
                show(manager, tag)
            }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true)//点击外部可取消
        // This runs after setCanceledOnTouchOutside(true), so back presses and outside taps do not
        // close the dialog. Only the close button, the forgot link or a finished input end it.
        dialog?.setCancelable(false)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Opens the verification screen with extra value 2, then dismisses, which cancels the
            // waiting caller.
            R.id.fgw -> {
                startActivity(Intent(requireContext(), SecurityVerifyActivity::class.java)
                        .putExtra("SecurityVerifyActivity", 2))
                dismissAllowingStateLoss()
            }
            R.id.close_bt -> {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_mall_trade_pwd_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        passwordInput = view.findViewById(R.id.et_pwd)
        forgotView = view.findViewById(R.id.fgw)
        closeButton = view.findViewById<AppCompatImageButton>(R.id.close_bt)?.apply {
            setOnClickListener(this@MallTradePwdDialog)
        }
        forgotView?.setOnClickListener(this)
        if (!pwdTitle.isNullOrEmpty())
            view.findViewById<TextView>(R.id.tvTitle)?.text = pwdTitle

        passwordInput?.setOnInputOverListener(object: PasswordInputEdt.OnInputOverListener {
            override fun onInputOver(pwd: String?) {
                // A null password is delivered as an empty string. Resuming first makes the
                // following dismiss see a completed continuation and skip the cancel.
                continuation?.resume(pwd ?: "")
                dismissAllowingStateLoss()
            }
            override fun onInputChange(pwd: String?) { }
        })
        // The 100 ms delay requests focus and the keyboard only after the view is in the shown
        // dialog window.
        passwordInput?.postDelayed(object : Runnable {
            override fun run() { requestFocusAndShowKeyboard(passwordInput) }
        }, 100)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
