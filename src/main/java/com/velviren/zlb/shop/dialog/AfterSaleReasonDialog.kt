/*
 * Shows a bottom sheet of after-sale reasons from the activity-scoped AfterSaleVM and hands the
 * tapped row's position to selectReason. reasonsLiveData refills the list behind the adapter, and
 * each row shows an item's content and selected flag. A tap or the close icon dismisses the sheet.
 * Window setup and flow match the express-company dialog.
 */
package com.velviren.zlb.shop.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralbefen.mall.R
import com.velviren.core.base.BaseDialogFragment
import com.velviren.zlb.shop.business.model.ReasonItem
import com.velviren.zlb.shop.view.ZMRecyclerView
import com.velviren.zlb.shop.viewmodel.AfterSaleVM
import app.ext.setSelected

class AfterSaleReasonDialog : BaseDialogFragment() {

    /**
     * The lazy lookup runs when onViewCreated first touches it. The host must be an
     * AppCompatActivity, and the activity scope lets the chosen reason be read after this dialog
     * is gone.
     */
    private val viewModel: AfterSaleVM by lazy {
        ViewModelProvider(activity as AppCompatActivity).get(AfterSaleVM::class.java)
    }

    /**
     * Owned by this fragment and handed to the adapter once. Later updates clear and refill it, so
     * the adapter's reference stays valid.
     */
    private val reasonItems: ArrayList<ReasonItem> = arrayListOf()

    // 适配器
    private val adapter: BaseQuickAdapter<ReasonItem, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<ReasonItem, BaseViewHolder>(
            R.layout.item_list_reason_text,
            reasonItems
        ) {
            override fun convert(holder: BaseViewHolder, item: ReasonItem) {
                // 显示原因内容
                holder.setText(R.id.tvContent, item.content)
                    .setSelected(R.id.tvContent, item.isSelected) // 选中状态设置
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Needs the dialog's window, which exists by this callback. The sheet spans the full
        // width, is as tall as its content and sits at the bottom.
        dialog?.window?.run {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.BOTTOM)
        }
        // Tapping outside or pressing back also closes the sheet, and no reason is selected in
        // that case.
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 使用自定义布局
        return inflater.inflate(R.layout.fragment_after_sale_reason_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 关闭按钮
        requireView().findViewById<ImageView>(com.velviren.zlb.shop.R.id.ivClose).setOnClickListener {
            dismissAllowingStateLoss()
        }

        val mRvList = requireView().findViewById<ZMRecyclerView>(com.velviren.zlb.shop.R.id.mRvList)
        // 设置RecyclerView
        mRvList.layoutManager = LinearLayoutManager(context)

        // 设置适配器
        mRvList.adapter = adapter

        // 列表点击事件
        adapter.setOnItemClickListener { _, _, position ->
            // 选择原因
            viewModel.selectReason(position)
            // Dismissing without state checks avoids an exception if the tap lands after the host
            // saved its state.
            dismissAllowingStateLoss()
        }

        // 订阅原因列表数据
        viewModel.reasonsLiveData.observe(viewLifecycleOwner, Observer { reasons ->
            // 更新适配器数据
            reasonItems.clear()
            // Copies every emitted reason in order, so list positions match the view model's
            // indices. An empty emission leaves a blank sheet.
            reasonItems.addAll(reasons)
            adapter.notifyDataSetChanged()
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
