/*
 * Shows a bottom sheet listing express companies from the activity-scoped AfterSaleVM and passes
 * the tapped row's position back to it. expressCompaniesLiveData refills a local list that backs
 * the adapter. A tap calls selectExpressCompany and closes the sheet. Because the view model
 * belongs to the host activity, the list and the selection are shared with anything else there
 * that uses AfterSaleVM.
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
import com.velviren.zlb.shop.business.model.ExpressCompany
import com.velviren.zlb.shop.view.ZMRecyclerView
import com.velviren.zlb.shop.viewmodel.AfterSaleVM
import app.ext.setSelected

class AfterSaleExpressCompanyDialog : BaseDialogFragment() {

    /**
     * Resolved on first use in onViewCreated. The cast requires the host to be an
     * AppCompatActivity, and the instance outlives this dialog.
     */
    private val viewModel: AfterSaleVM by lazy {
        ViewModelProvider(activity as AppCompatActivity).get(AfterSaleVM::class.java)
    }

    /**
     * The adapter reads this list. The observer refills it in place instead of replacing it, so
     * the adapter keeps seeing current data.
     */
    private val expressCompanies: ArrayList<ExpressCompany> = arrayListOf()

    // 适配器
    private val adapter: BaseQuickAdapter<ExpressCompany, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<ExpressCompany, BaseViewHolder>(
            R.layout.item_list_reason_text,
            expressCompanies
        ) {
            override fun convert(holder: BaseViewHolder, item: ExpressCompany) {
                holder.setText(R.id.tvContent, item.name)
                    .setSelected(R.id.tvContent, item.isSelected)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Set here because the dialog window exists by now. Full width, content height and bottom
        // gravity pin the sheet to the screen's lower edge.
        dialog?.window?.run {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.BOTTOM)
        }
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_after_sale_express_company_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(com.velviren.zlb.shop.R.id.ivClose).setOnClickListener {
            dismissAllowingStateLoss()
        }

        val mRvList = requireView().findViewById<ZMRecyclerView>(com.velviren.zlb.shop.R.id.mRvList)

        mRvList.layoutManager = LinearLayoutManager(context)
        mRvList.adapter = adapter

        // The position indexes the list last emitted by the LiveData. For example, tapping the
        // third row passes 2.
        adapter.setOnItemClickListener { _, _, position ->
            viewModel.selectExpressCompany(position)
            dismissAllowingStateLoss()
        }

        // Bound to the view lifecycle, so a recreated view never stacks a second observer. The
        // latest value is replayed, so an already loaded list shows at once.
        viewModel.expressCompaniesLiveData.observe(viewLifecycleOwner, Observer { companies ->
            expressCompanies.clear()
            expressCompanies.addAll(companies)
            adapter.notifyDataSetChanged()
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
