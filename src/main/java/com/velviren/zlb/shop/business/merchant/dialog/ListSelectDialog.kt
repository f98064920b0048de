/*
 * A bottom sheet with a non-cyclic string wheel that reports the chosen index. show puts the list
 * in the fragment arguments and stores the block in a companion field. Sure passes the wheel's
 * current index to that block and dismisses, while Cancel only dismisses. onDestroy clears the
 * block unless the activity is only changing configuration, so a recreated dialog can still report
 * back.
 */
package com.velviren.zlb.shop.business.merchant.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.contrarywind.view.WheelView
import com.velviren.core.base.BaseDialogFragment
import com.velviren.zlb.shop.R
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter

class ListSelectDialog : BaseDialogFragment() {
    companion object {
        /**
         * Companion storage is shared by every instance, so calling show again replaces any
         * earlier block.
         */
        private var callback: ((position: Int) -> Unit)? = null

        fun show(manager: FragmentManager, data: ArrayList<String>, block: (Int) -> Unit) {
            callback = block
            ListSelectDialog().also {
                // The list goes in arguments, which outlive recreation, while the block stays in
                // the companion.
                it.arguments = bundleOf("data" to data)
            }.show(manager, "list")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(com.ralbefen.mall.R.layout.list_select_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Non-cyclic, so scrolling stops at the first and last entries instead of wrapping.
        view.findViewById<WheelView>(R.id.wheelView).setCyclic(false)

        // Without arguments, the wheel gets an empty list.
        val data = arguments?.getStringArrayList("data") ?: arrayListOf()
        view.findViewById<WheelView>(R.id.wheelView)
            .adapter = ArrayWheelAdapter(data)

        view.findViewById<TextView>(R.id.tvSure).setOnClickListener {
            // The index is zero-based: for ["A","B","C"] with "B" centred, the block receives 1.
            callback?.invoke(requireView().findViewById<WheelView>(R.id.wheelView).currentItem)
            dismissAllowingStateLoss()
        }

        view.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismissAllowingStateLoss()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Drop the block once the dialog is gone for good; keep it across recreation.
        if (activity?.isChangingConfigurations != true) {
            callback = null
        }
    }
}
