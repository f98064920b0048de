/*
 * Base for frameless dialog fragments that carry their own lazy progress dialog and notify the
 * hosting activity when dismissed. Both dismiss paths call onFragmentEvent on the activity when it
 * implements OnFragmentEventListener, and do so before the normal dismissal. show commits its
 * transaction allowing state loss. The progress dialog is dismissed in onDetach, while the context
 * it was built from is still attached.
 */
package com.velviren.core.base

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.dialog.BaseDialog
import app.dialog.OnFragmentEventListener
import app.ui.dialog.ProgressDialog
import com.velviren.core.R
import java.util.UUID

abstract class BaseDialogFragment : DialogFragment() {

    private var mFragmentId: String = UUID.randomUUID().toString()

    /**
     * 自定义的进度框
     */
    val progressDialog: BaseDialog by lazy { createProgressDialog() }

    open fun createProgressDialog(): BaseDialog {
        return ProgressDialog(requireContext(), R.style.Theme_ProgressDialog)
    }

    /**
     * 关闭进度框，只在部分界面才显示加载框，故需要手动关闭
     */
    fun dismissProgressDialog() {
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    override fun dismiss() {
        // requireActivity throws when the fragment is not attached, so dismissing a detached
        // instance fails here before super.dismiss runs.
        val listener = requireActivity()
        if (listener is OnFragmentEventListener) {
            (listener as OnFragmentEventListener).onFragmentEvent(this)
        }
        super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        val listener = requireActivity()
        if (listener is OnFragmentEventListener) {
            (listener as OnFragmentEventListener).onFragmentEvent(this)
        }
        super.dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog itself is created.
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        dismissProgressDialog()
        super.onDetach()
    }

    /**
     * 以允许状态丢失的方式添加对话框
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // Unlike the default DialogFragment.show, this uses commitAllowingStateLoss, so it works
        // after the host has saved its state, but the dialog may be missing after a restore.
        val mTransaction = manager.beginTransaction()
        mTransaction.add(this, tag)
        mTransaction.commitAllowingStateLoss()
    }

    /**
     * 显示进度对话框
     * @param msg String
     */
    fun showProgressDialog(msg: String = "加载中...", cancelable: Boolean = true) {
        // Returns silently when detached, because building the dialog calls requireContext, which
        // would throw. The default is cancelable, unlike BaseActivity.
        if (context == null) {
            return
        }
        progressDialog.setCanceledOnTouchOutside(cancelable) //进度框随着触摸，触摸返回后 自动消失
        progressDialog.setCancelable(cancelable) //可以随着返回键 自动消失
        progressDialog.setMessage(msg)
        if (!progressDialog.isShowing) {
            if (activity != null && !activity!!.isFinishing) {
                progressDialog.show()
            }
        }
    }

}
