/*
 * Shows a bottom-anchored goods specification picker whose buttons change by a "type" argument:
 * cart plus buy, exchange, cart only, or buy only. Spec rows, the selected SKU and the buy count
 * all live in a GoodsSpecVM scoped to the host activity, and this fragment observes them to redraw
 * the list, price, image and count limits. Taps on spec rows and count changes go back into that
 * view model rather than into local state. Buying opens the order-confirmation page for a result,
 * or the exchange page for type 1; adding to the cart calls the view model and closes on success.
 */
package com.velviren.zlb.shop.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.imageview.ShapeableImageView
import com.velviren.core.base.BaseDialogFragment
import com.velviren.zlb.shop.R
import com.velviren.zlb.shop.business.cart.ConfirmOrderActivity
import com.velviren.zlb.shop.business.home.ShowGoodsImagesActivity
import com.velviren.zlb.shop.business.mili_mall.ExchangeGoodsActivity
import com.velviren.zlb.shop.business.model.ExchangeBean
import com.velviren.zlb.shop.business.model.GoodsImage
import com.velviren.zlb.shop.business.model.GoodsSpecItem
import com.velviren.zlb.shop.config.loadUrl as loadImage
import com.velviren.zlb.shop.view.AddMinusView2
import com.velviren.zlb.shop.view.ZMRecyclerView
import com.velviren.zlb.shop.viewmodel.GoodsSpecVM
import com.velviren.zlb.shop.viewmodel.MessageVM
import app.shop.AppHolder
import app.ext.combine
import app.ext.formatNumber
import app.ext.gone
import app.ext.setSelected
import app.ext.spannable as styled
import app.ext.style as styleAll
import app.ext.toast
import app.ext.visible

/**
 * 商品规格选择弹窗
 */
class GoodsSpecDialog : BaseDialogFragment() {
    // 商品名称
    private val goodsName: String? by lazy { arguments?.getString("name") }

    /**
     * type
     * null 加入购物车+购买
     * 1：立即兑换
     * 2：加入购物车
     * 3：购买
     */
    private val type: Int? by lazy { arguments?.getInt("type", 0) }
    /**
     * Both view models are scoped to the host activity, so the selection and count are shared with
     * that page and survive this dialog being dismissed and shown again.
     */
    private val goodsSpecVm: GoodsSpecVM by lazy { ViewModelProvider(requireActivity())[GoodsSpecVM::class.java] }
    private val messageVm by lazy { ViewModelProvider(requireActivity())[MessageVM::class.java] }
    /**
     * The adapter is built over this same list, so the spec observer refills it in place instead
     * of handing the adapter a new list.
     */
    private val specs = ArrayList<GoodsSpecItem>()
    private val adapter: MyAdapter by lazy {
        MyAdapter(specs)
    }

    /**
     * Window size and gravity are set here, after the dialog exists, so the sheet spans the full
     * width, wraps its content and sits at the bottom.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setGravity(Gravity.BOTTOM)
        // 点击外部区域可关闭
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
    }

    /**
     * The request code is not checked, so any RESULT_OK, such as one from the confirm-order page
     * started with code 1, is passed on to the host activity, which then finishes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 成功返回时把结果回传给宿主页面并关闭它
        if (resultCode == Activity.RESULT_OK) {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // show() defaults type to 0, so a plain call lands in the else branch with both buttons;
        // for example, type 1 hides the cart button and relabels buy to "确定".
        when (type) {
            1 -> {
                //立即兑换： 隐藏加入购物车button,按钮文字改为 确定
                gone(requireView().findViewById(R.id.tvAddCart))
                requireView().findViewById<TextView>(R.id.tvBuy).text = "确定"
            }

            2 -> {
                // 加入购物车： 隐藏立即购买button ，加入购物车文字改为确定
                gone(requireView().findViewById(R.id.tvBuy))
                visible(requireView().findViewById(R.id.tvAddCart))
                requireView().findViewById<TextView>(R.id.tvAddCart).text = "确定"
            }

            3 -> {
                // 直接购买
                // 隐藏加入购物车，立即购买字眼变成确定
                gone(requireView().findViewById(R.id.tvAddCart))
                visible(requireView().findViewById(R.id.tvBuy))
                requireView().findViewById<TextView>(R.id.tvBuy).text = "确定"
            }

            else -> {
                visible(requireView().findViewById(R.id.tvAddCart))
                requireView().findViewById<TextView>(R.id.tvBuy).text = "立即购买"
            }
        }
        requireView().findViewById<ZMRecyclerView>(R.id.rvSpec).apply {
            layoutManager = FlexboxLayoutManager(this@GoodsSpecDialog.context)
            adapter = this@GoodsSpecDialog.adapter
        }
        // Item type 1 marks title rows, so titles and already-selected options ignore taps; a
        // selection can only change by choosing another option, never be cleared by tapping it
        // again.
        adapter.setOnItemClickListener { _, _, position ->
            val entity = specs[position]
            if (entity.itemType != 1 && !entity.selected) {
                goodsSpecVm.toggleSpecItem(entity)
            }
        }
        // 关闭
        requireView().findViewById<TextView>(R.id.tvClose).setOnClickListener {
            dismissAllowingStateLoss()
        }
        requireView().findViewById<FrameLayout>(R.id.flRoot).setOnClickListener {
            dismissAllowingStateLoss()
        }
        // 添加购物车
        requireView().findViewById<TextView>(R.id.tvAddCart).setOnClickListener {
            // A SKU must be chosen before anything else happens; the selection is checked before
            // the login or real-name step.
            if (goodsSpecVm.selectedSkuLive.value == null) {
                AppHolder.getApp().toast("请选择规格"); return@setOnClickListener
            }
            // The add happens only through the action passed to requireRealName, so the progress
            // dialog appears only once that check runs it.
            checkLogin {
                // 添加购物车
                showProgressDialog()
                // The progress dialog and this sheet close only in the success callback, and the
                // cart badge and the cart reload signal (loadingState) are set before that.
                goodsSpecVm.add2Cart {
                    messageVm.loadCartNumber()
                    AppHolder.getApp().loadingState.value = true
                    dismissProgressDialog()
                    dismissAllowingStateLoss()
                }
            }
        }
        // 购买
        requireView().findViewById<TextView>(R.id.tvBuy).setOnClickListener {
            if (goodsSpecVm.selectedSkuLive.value == null) {
                AppHolder.getApp().toast("请选择规格");return@setOnClickListener
            }
            checkLogin {
                // Any type other than 1 builds one cart entry from the current selection and sends
                // it as a one-item list to order confirmation; type 1 instead packs the SKU, goods
                // detail and count into an ExchangeBean.
                if (type != 1) {
                    val cart = goodsSpecVm.buildShopCart()
                    val args =
                        arguments?.getString("sharerId")?.takeIf { it.isNotEmpty() }
                            ?.let { bundleOf("sharerId" to it) }
                    // 立即购买
                    activity?.let {
                        val intent = Intent(it, ConfirmOrderActivity::class.java)
                        args?.let { bundle -> intent.putExtras(bundle) }
                        intent.putExtra("data", arrayListOf(cart))
                        startActivityForResult(intent, 1)
                    }
                } else {
                    val sku = goodsSpecVm.selectedSkuLive.value
                    val detail = goodsSpecVm.goodsDetail
                    // A missing count falls back to 1 for the exchange.
                    val num = goodsSpecVm.mBuyCount.value ?: 1
                    ExchangeGoodsActivity.start(
                        this@GoodsSpecDialog,
                        ExchangeBean(sku, detail, num)
                    )
                }
            }
        }
        // Count changes are posted to the view model; the mBuyCount observer below writes back to
        // the view only when the numbers differ, which stops the two from feeding each other.
        requireView().findViewById<AddMinusView2>(R.id.amvCount).onNumberChange = { value ->
            goodsSpecVm.mBuyCount.postValue(value)
        }
        // A non-empty list redraws every row in place, which keeps the enabled and selected states
        // current; an empty list does a full refresh so the old rows disappear.
        goodsSpecVm.specItemsLive.observe(viewLifecycleOwner) {
            specs.clear()
            specs.addAll(it)
            if (specs.isNotEmpty()) adapter.notifyItemRangeChanged(0, specs.size)
            else adapter.notifyDataSetChanged()
        }
        // A null SKU is ignored, so the image, price and count limit keep their last values.
        goodsSpecVm.selectedSkuLive.observe(viewLifecycleOwner) { goodsSku ->
            if (goodsSku == null) return@observe
            requireView().findViewById<ShapeableImageView>(R.id.ivImage)
                .loadImage(goodsSku.imgUrl)
            // For non-exchange types the price is a 14sp "¥" followed by the styled formatted
            // number; for type 1 it is the styled number followed by "助农券" at 14sp.
            requireView().findViewById<TextView>(R.id.tvPrice).text =
                if (type == null || type != 1) {
                    // 人民币符号 14sp + 价格
                    combine(
                        styled("¥") { s -> s.sizeAll(14); s },
                        goodsSku.sellCost.formatNumber()
                    ) { s -> s.styleAll(); s }
                } else {
                    // 价格 + 助农券 14sp
                    combine(
                        styled(goodsSku.sellCost.formatNumber()) { s -> s.styleAll(); s },
                        "助农券"
                    ) { s -> s.sizeAll(14); s }
                }
            // A null stock sets the count maximum to 0.
            requireView().findViewById<AddMinusView2>(R.id.amvCount).setMax(goodsSku.stock ?: 0)
        }
        goodsSpecVm.mBuyCount.observe(viewLifecycleOwner) {
            val amv = requireView().findViewById<AddMinusView2>(R.id.amvCount)
            if (it != null && amv.getNumber() != it) amv.setNumber(it)
        }
        // The goods' main image shows first and is replaced when a SKU is selected; a tap opens a
        // one-image viewer at index 0 with the SKU image if one is selected, otherwise the main
        // image.
        requireView().findViewById<ShapeableImageView>(R.id.ivImage).apply {
            loadImage(goodsSpecVm.goodsDetail?.goodsImage)
            setOnClickListener {
                val images = GoodsImage().apply {
                    this.type = 0
                    this.url = if (goodsSpecVm.selectedSkuLive.value == null) {
                        goodsSpecVm.goodsDetail?.goodsImage
                    } else {
                        goodsSpecVm.selectedSkuLive.value?.imgUrl
                    }
                }
                ShowGoodsImagesActivity.startFromFragment(this@GoodsSpecDialog, arrayListOf(images), 0)
            }
        }
        requireView().findViewById<TextView>(R.id.tvGoodsName).text = goodsName
    }

    /**
     * 要登录
     */
    private fun checkLogin(action: () -> Unit) {
        // Both purchase paths go through this gate, and the action runs only through
        // requireRealName with the dialog's context.
        AppHolder.getApp().requireRealName(requireContext(), action)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            com.ralbefen.mall.R.layout.fragment_goods_spec_dialog,
            container,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Rows are routed by itemType: 1 uses the title provider and 0 the option provider, matching
     * the itemViewType each provider declares.
     */
    inner class MyAdapter(data: ArrayList<GoodsSpecItem>) :
        BaseProviderMultiAdapter<GoodsSpecItem>(data) {

        init {
            addItemProvider(TitleItemProvider())
            addItemProvider(ContentItemProvider())
        }

        override fun getItemType(data: List<GoodsSpecItem>, position: Int): Int {
            return data[position].itemType
        }

        inner class TitleItemProvider : BaseItemProvider<GoodsSpecItem>() {
            override val layoutId: Int
                get() = com.ralbefen.mall.R.layout.item_list_spec_title

            override val itemViewType: Int
                get() = 1

            override fun convert(
                helper: BaseViewHolder,
                item: GoodsSpecItem
            ) {
                helper.setText(com.ralbefen.mall.R.id.tvTitle, item.name)
            }
        }

        inner class ContentItemProvider : BaseItemProvider<GoodsSpecItem>() {
            override val layoutId: Int
                get() = com.ralbefen.mall.R.layout.item_list_spec_item

            override val itemViewType: Int
                get() = 0

            /**
             * The enabled and selected flags come from the view model's spec items, so option
             * state changes only when specItemsLive emits.
             */
            override fun convert(
                helper: BaseViewHolder,
                item: GoodsSpecItem
            ) {
                helper.setText(com.ralbefen.mall.R.id.tvContent, item.name)
                helper.setEnabled(com.ralbefen.mall.R.id.tvContent, item.enable)
                helper.setSelected(com.ralbefen.mall.R.id.tvContent, item.selected)
            }
        }
    }

    companion object {

        /**
         * sharerId is stored only when not null or empty, so the buy path forwards it only in that
         * case; the fragment is shown under the tag "spec".
         */
        fun show(
            manager: FragmentManager,
            name: String,
            type: Int = 0, // 0 加入购物车+购买 1：立即兑换
            sharerId: String? = null
        ) {
            val fragment = GoodsSpecDialog().apply {
                val bundle = bundleOf("name" to name, "type" to type)
                if (!sharerId.isNullOrEmpty()) bundle.putString("sharerId", sharerId)
                arguments = bundle
            }
            fragment.show(manager, "spec")
        }
    }
}
