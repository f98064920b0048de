/*
 * A bottom-gravity, full-screen dialog offering four entries for editing a goods description. Two
 * add an image at the top or bottom, and the other two hand off to the callback's onPublish and
 * onSave. Each tap forwards the stored view model to the callback and then dismisses. configure
 * has to be called before showing. These fields are not kept in arguments, so a system-recreated
 * instance has them null, and its taps only dismiss.
 */
package com.velviren.zlb.shop.business.merchant.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralbefen.mall.R
import com.velviren.core.base.BaseDialogFragment
import com.velviren.zlb.shop.business.merchant.common.GoodsDesEditViewModel
import app.merchant.goods.desc.edit.GoodsDescEditCallback

class DesEditDialog : BaseDialogFragment() {
    private var action: GoodsDescEditCallback? = null
    private var vm: GoodsDesEditViewModel? = null

    /**
     * Returns the same instance so the call can be chained straight into show.
     */
    fun configure(
        action: GoodsDescEditCallback,
        vm: GoodsDesEditViewModel
    ): DesEditDialog {
        this.action = action
        this.vm = vm
        return this
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Window size and gravity are set here, once the dialog and its window exist.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_merchant_goods_des_edit_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.top_add_img).setOnClickListener {
            action?.addImageTop(vm)
            // The state-loss variant still dismisses if the tap arrives after the host has saved
            // its state.
            dismissAllowingStateLoss()
        }

        view.findViewById<View>(R.id.top_add_text).setOnClickListener {
            action?.onPublish(vm)
            dismissAllowingStateLoss()
        }
        view.findViewById<View>(R.id.bottom_add_img).setOnClickListener {
            action?.addImageBottom(vm)
            dismissAllowingStateLoss()
        }
        view.findViewById<View>(R.id.bottom_add_text).setOnClickListener {
            action?.onSave(vm)
            dismissAllowingStateLoss()
        }
        view.findViewById<View>(R.id.cancel).setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}
