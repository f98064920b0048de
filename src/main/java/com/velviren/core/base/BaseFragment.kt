/*
 * Base for fragments that inflate their layout once, keep the view across view recreation and run
 * setup hooks. onCreateView inflates through the Fragment layout constructor only while rootView
 * is null, calling initViews on that view once. onResume calls initData only while needInitData is
 * true, which holds on the first resume, and calls onResumed on every resume. A lazy progress
 * dialog is shown on request and dismissed in onDetach.
 */
package com.velviren.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.dialog.BaseDialog
import app.ui.dialog.ProgressDialog
import app.ui.statusbar.ImmersionBarHelper
import com.velviren.core.R

abstract class BaseFragment(@LayoutRes layoutRes: Int) : Fragment(layoutRes) {

    /**
     * Kept after onDestroyView, so a later onCreateView returns the same view without calling
     * initViews again.
     */
    protected var rootView: View? = null

    /**
     * 是否需要初始化界面的数据
     */
    protected var needInitData = true

    /**
     * 自定义的进度框
     */
    val progressDialog: BaseDialog by lazy { createProgressDialog() }

    /**
     * 顶部状态栏
     */
    val titleBarHelper by lazy { ImmersionBarHelper.withFragment(this) }

    /**
     * 初始化界面节点
     */
    abstract fun initViews(view: View)

    /**
     * 只在标记为[needInitData]后生效
     */
    abstract fun initData()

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

    /**
     * Skipped when detached, because building the dialog calls requireContext, which would throw.
     */
    fun showProgressDialog(msg: String = "加载中...", cancelable: Boolean = true) {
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

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, savedInstanceState)
            // With a layout id of 0, Fragment inflates nothing and returns null, so this non-null
            // assertion throws; subclasses need a real layout.
            initViews(rootView!!)
        }
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        dismissProgressDialog()
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        if (needInitData) {
            needInitData = false
            initData()
        }
        onResumed()
    }

    /**
     * 每次界面恢复时都会触发
     */
    open fun onResumed(){

    }

}
