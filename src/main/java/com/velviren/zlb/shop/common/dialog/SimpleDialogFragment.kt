package com.velviren.zlb.shop.common.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.appcompat.widget.AppCompatTextView
import com.ralbefen.mall.R
import com.velviren.core.base.BaseDialogFragment

/**
 * A notice with a title, a text and one button. The caller fills the three views through the
 * view binder and decides what the button does (usually dismissing the dialog).
 */
class SimpleDialogFragment : BaseDialogFragment() {

    /**
     * Kept until the views exist; it runs in onViewCreated, so a dialog shown again keeps its
     * texts and button action.
     */
    private var viewBinder: ((AppCompatTextView, AppCompatTextView, AppCompatTextView) -> Unit)? = null

    fun setViewBinder(binder: (AppCompatTextView, AppCompatTextView, AppCompatTextView) -> Unit) {
        viewBinder = binder
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_simple_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinder?.invoke(
            view.findViewById(R.id.hint_title),
            view.findViewById(R.id.hint_content),
            view.findViewById(R.id.right_tv)
        )
    }
}
