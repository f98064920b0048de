/*
 * Gives activities a shared base: a locale applied to the context, optional forced portrait
 * orientation, a lazily created progress dialog and a container for subscriptions.
 * attachBaseContext runs first and wraps the base context with the companion locale. onCreate then
 * locks orientation, repeats the locale step on the activity itself and calls initViews. The
 * progress dialog is built on first use through createProgressDialog, so subclasses can swap its
 * type. onDestroy dismisses the dialog before disposing the subscriptions.
 */
package com.velviren.core.base

import android.content.Context
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.annotation.ContentView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import app.dialog.BaseDialog
import app.ui.dialog.ProgressDialog
import app.ui.statusbar.ImmersionBarHelper
import com.velviren.core.R
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Locale

abstract class BaseActivity @ContentView constructor(@LayoutRes layoutRes: Int) : AppCompatActivity(layoutRes) {

    companion object {
        /**
         * Shared by every subclass; while null, wrapContextWithLocale returns the context it was
         * given unchanged.
         */
        var locale: Locale? = null
    }

    /**
     * 顶部状态栏
     */
    val titleBarHelper by lazy { ImmersionBarHelper.withActivity(this)}

    /**
     * 自定义的进度框
     */
    val progressDialog: BaseDialog by lazy { createProgressDialog() }

    /**
     * Called once, on the first read of progressDialog; overriding it lets a subclass supply a
     * different dialog.
     */
    open fun createProgressDialog(): BaseDialog {
        return ProgressDialog(this, R.style.Theme_ProgressDialog)
    }

    /**
     * 获取订阅事件
     */
    val disposables = CompositeDisposable()

    /**
     * 初始化数据
     */
    open fun initViews() {}

    /**
     * 关闭进度框，只在部分界面才显示加载框，故需要手动关闭
     */
    fun dismissProgressDialog() {
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    /**
     * Writes the locale into the context's current resource configuration object in place. It then
     * returns a new context built from that configuration, or the original context when the
     * configuration is null. On API 24 it also pushes the configuration into the existing
     * resources, printing any exception instead of throwing.
     */
    fun wrapContextWithLocale(context: Context?): Context? {
        if (locale == null) {
            return context
        }
        val configuration: Configuration? = context?.resources?.configuration
        val displayMetrics: DisplayMetrics? = context?.resources?.displayMetrics
        configuration?.locale = locale
        println(locale)
        val result: Context?
        if (Build.VERSION.SDK_INT >= 24) {
            if (Build.VERSION.SDK_INT == 24 && context != null) {
                // Build.VERSION_CODES.N
                try {
                    context.resources?.updateConfiguration(configuration, displayMetrics)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            result = configuration?.let { context?.createConfigurationContext(it) } ?: context
        } else {
            result = configuration?.let { context?.createConfigurationContext(it) } ?: context
        }

        return result
    }

    /**
     * Defaults to true; a subclass returns false to skip the portrait lock in onCreate.
     */
    open fun isPortraitOnly() = true

    /**
     * 显示加载框，子类改变结束方法，可在不同场景下改变,默认取消不可
     * @param msg String
     */
    fun showProgressDialog(msg: String = "加载中...", cancelable: Boolean = false) {
        // A non-cancelable dialog still gets a listener, so a programmatic cancel finishes the
        // activity when shouldFinishOnCancel returns true. A cancelable dialog has its listener
        // removed, so cancelling it only closes the dialog.
        if (!cancelable) {
            progressDialog.setOnCancelListener(DialogInterface.OnCancelListener { di -> if (shouldFinishOnCancel()) finish() })
        } else {
            progressDialog.setOnCancelListener(null)
        }
        progressDialog.setCanceledOnTouchOutside(cancelable) //进度框随着触摸，触摸返回后 自动消失
        progressDialog.setCancelable(cancelable) //可以随着返回键 自动消失
        progressDialog.setMessage(msg)
        // If the dialog is already visible, only its message and cancel settings change; it is
        // never shown while the activity is finishing.
        if (!progressDialog.isShowing) {
            if (!isFinishing) {
                progressDialog.show()
            }
        }
    }

    open fun shouldFinishOnCancel(): Boolean {
        return false
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(wrapContextWithLocale(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //强制竖屏
        if (isPortraitOnly()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        //更新基本的配置内容
        wrapContextWithLocale(this)

        //初始化数据
        initViews()
    }

    override fun onDestroy() {
        dismissProgressDialog()

        // After dispose, the container disposes anything added to it at once, so subscriptions
        // must not be added after onDestroy.
        disposables.dispose()
        super.onDestroy()
    }

}
