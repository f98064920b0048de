/*
 * Shows a full-screen version-update dialog with a title, content text, an update action, a
 * not-again action and a close icon. onViewCreated finds these views, wires their clicks, and
 * passes three text views plus versionInfo to a one-shot callback. A click on the update action
 * resumes any stored continuation with true. A click on the close icon resumes it with false. Each
 * of these clicks then dismisses the dialog.
 */
package com.velviren.zlb.shop.common.dialog

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.ralbefen.mall.R
import com.velviren.core.base.BaseDialogFragment
import com.velviren.zlb.shop.common.update.model.VersionInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class VersionDialog : BaseDialogFragment(), View.OnClickListener {


    private var titleView: AppCompatTextView? = null
    private var contentView: AppCompatTextView? = null
    private var notAgainView: AppCompatTextView? = null
    private var nowUpdateView: AppCompatTextView? = null
    private var versionInfo: VersionInfo? = null
    private var closeIcon:ImageView? = null

    private var continuation: Continuation<Boolean>? = null
    private var callback: ((AppCompatTextView, AppCompatTextView, AppCompatTextView, VersionInfo) -> Unit)? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        this.dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        this.dialog?.window?.setGravity(Gravity.CENTER)
        this.dialog?.setCanceledOnTouchOutside(true)
        this.dialog?.setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.version_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView = view.findViewById(R.id.hint_title)
        contentView = view.findViewById(R.id.tvContent)
        notAgainView = view.findViewById(R.id.tvNotAgain)
        nowUpdateView = view.findViewById(R.id.tvNowUpdata)
        closeIcon = view.findViewById(R.id.ivClose)

        nowUpdateView?.setOnClickListener(this)
        notAgainView?.setOnClickListener(this)
        closeIcon?.setOnClickListener(this)

        // The !! on versionInfo and on each view means all of them must be non-null whenever a
        // callback is set; the callback runs once and is dropped.
        callback?.invoke(titleView!!, contentView!!, nowUpdateView!!, versionInfo!!)
        callback = null
    }


    override fun onClick(view: View?) {
        when(view?.id) {
           R.id.tvNotAgain -> {


           }
           R.id.tvNowUpdata -> {
              // A plain Continuation throws if it is resumed twice; clearing it right after the
              // resume keeps later clicks from reaching it.
              continuation?.resume(true)
               continuation = null
               Log.e("TAg---->versin",versionInfo.toString())
               dismissAllowingStateLoss()

           }

            R.id.ivClose ->{
                // false tells the waiting caller that the update was declined; the dismissal that
                // follows cancels nothing, since this class does not override dismiss.
                continuation?.resume(false)
                continuation = null
                dismissAllowingStateLoss()

            }

        }
    }

}
