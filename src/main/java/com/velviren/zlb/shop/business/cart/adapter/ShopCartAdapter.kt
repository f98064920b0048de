/*
 * Renders a shopping cart list in which each ShopCart row is drawn by one of five item providers,
 * picked by the row's itemType: shop headers (types 1 and 3), goods (0), an invalid-goods title
 * (2) and invalid goods (4). The init block registers the providers, and getItemType routes each
 * position to one of them. Quantity edits in a goods row go up through numberChangeListener.
 * Partial refreshes use payloads: in goods rows "numberChange" redraws only the quantity, and any
 * other payload redraws only the selection state.
 */
package com.velviren.zlb.shop.business.cart.adapter

import app.ext.formatNumber
import app.ext.ossResizeUrl
import app.ext.setImage
import app.ext.setSelected
import app.ext.spannable
import app.merchant.goods.AppPrefs
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.ShopCart
import com.velviren.zlb.shop.view.AddMinusView

/**
 * Description : 购物车适配器.
 */
class ShopCartAdapter(mData: ArrayList<ShopCart>) :
    BaseProviderMultiAdapter<ShopCart>(mData) {

    init {
        // Taps on tvState and tvClearAll go to the adapter's child-click callbacks, so the host
        // handles selecting and clearing, not the providers.
        addChildClickViewIds(R.id.tvState, R.id.tvClearAll)
        // One provider class serves both header layouts; the view types 1 and 3 must match the
        // itemType values set on the data.
        addItemProvider(ShopNameProvider(R.layout.item_list_shop_cart_shop_name, 1))
        addItemProvider(ShopNameProvider(R.layout.item_list_shop_cart_invalid_shop_name, 3))
        addItemProvider(ShopGoodsProvider())
        addItemProvider(InvalidTitleProvider())
        addItemProvider(InvalidGoodsProvider())
    }

    /**
     * The view type is the row's own itemType, and only 0 to 4 have a provider registered here.
     */
    override fun getItemType(data: List<ShopCart>, position: Int): Int {
        return data[position].itemType
    }

    /**
     * Receives the row, its adapter position at the moment of the change, and the new count; while
     * null, quantity changes are dropped.
     */
    var numberChangeListener: (
        (ShopCart, Int, Int) -> Unit)? = null

    /**
     * 商店名称
     */
    inner class ShopNameProvider(override val layoutId: Int, override val itemViewType: Int) :
        BaseItemProvider<ShopCart>() {

        override fun convert(helper: BaseViewHolder, item: ShopCart) {
            val holder = helper.setText(R.id.tvName, item.cartInfo?.merchantName)
            holder.setImage(
                R.id.ivImage,
                item.cartInfo?.logo.ossResizeUrl(60, 60)
            )
            holder.setSelected(R.id.tvState, item.selected)
            // The tag is hidden for grade 0 or 1; a null grade compares unequal to both, so the
            // tag stays visible with whatever name AppPrefs gives for null.
            val tagHolder = holder.setGone(R.id.tvShopTag, item.cartInfo?.merchantGradeId == 0
                    || item.cartInfo?.merchantGradeId == 1)
            // Only grade 3 gets the selected tag style, e.g. grade 2 shows the tag unselected.
            tagHolder.setSelected(R.id.tvShopTag, item.cartInfo?.merchantGradeId == 3)
            tagHolder.setText(R.id.tvShopTag, AppPrefs.getStoreTypeName(item.cartInfo?.merchantGradeId))
        }

        /**
         * For headers, a payload refresh only re-applies the checked state, whatever the payload
         * says.
         */
        override fun convert(helper: BaseViewHolder, item: ShopCart, payloads: List<Any>) {
            super.convert(helper, item, payloads)
            helper.setSelected(R.id.tvState, item.selected)
        }
    }

    /**
     * 商品
     */
    inner class ShopGoodsProvider : BaseItemProvider<ShopCart>() {
        override val itemViewType: Int
            get() = 0

        override val layoutId: Int
            get() = R.layout.item_list_shop_cart_shop_goods

        override fun convert(helper: BaseViewHolder, item: ShopCart) {
            val holder = helper.setText(R.id.tvName, item.cartInfo?.goodsName)
            holder.setImage(
                R.id.ivImage,
                item.cartInfo?.goodsImage.ossResizeUrl(200, 200)
            )
            holder.setText(R.id.tvSpec, item.cartInfo?.grepName)
                .setText(R.id.tvInfo, "收货后获得${item.cartInfo?.getRiceGrains.formatNumber()}个助农券")
                .setText(R.id.tvPrice, spannable("¥") {
                    it.sizeAll(12)
                    it
                }.append(item.cartInfo?.sellCost.formatNumber()))
                .setSelected(R.id.tvState, item.selected)
            val llNumber = helper.getViewOrNull<AddMinusView>(R.id.llNumber)
            // A missing quantity is shown as 0.
            llNumber?.setNumber(item.cartInfo?.number ?: 0)
            // The listener is reassigned on every full bind, so a recycled view reports for its
            // current item, and bindingAdapterPosition is read at change time so it follows later
            // inserts or removals.
            llNumber?.onNumberChange = object : AddMinusView.OnNumberChangeListener {
                override fun onNumberChanged(count: Int) {
                    numberChangeListener?.invoke(item, helper.bindingAdapterPosition, count)
                }
            }
        }

        override fun convert(helper: BaseViewHolder, item: ShopCart, payloads: List<Any>) {
            super.convert(helper, item, payloads)
            // With no payload, nothing more is updated in this method.
            if (payloads.isEmpty()) {
                return
            }
            // Only the first payload is read, e.g. ["numberChange", "select"] updates just the
            // quantity.
            val payload = payloads[0].toString()
            if ("numberChange" == payload) {
                helper.getViewOrNull<AddMinusView>(R.id.llNumber)?.setNumber(item.cartInfo?.number ?: 0)
            } else {
                // Any payload other than "numberChange" is treated as a selection change.
                helper.setSelected(R.id.tvState, item.selected)
            }
        }
    }

    /**
     * 失效商品标题
     */
    inner class InvalidTitleProvider : BaseItemProvider<ShopCart>() {
        override val itemViewType: Int
            get() = 2

        override val layoutId: Int
            get() = R.layout.item_list_shop_cart_invalid_title

        /**
         * The title row binds no data; its layout supplies all content.
         */
        override fun convert(helper: BaseViewHolder, item: ShopCart) {
        }
    }

    /**
     * 失效商品
     */
    inner class InvalidGoodsProvider : BaseItemProvider<ShopCart>() {
        override val itemViewType: Int
            get() = 4

        override val layoutId: Int
            get() = R.layout.item_list_shop_cart_invalid_shop_goods

        /**
         * Same binding as a live goods row, but with no tvInfo text and no quantity listener, so
         * edits here never reach numberChangeListener.
         */
        override fun convert(helper: BaseViewHolder, item: ShopCart) {
            val holder = helper.setText(R.id.tvName, item.cartInfo?.goodsName)
            holder.setImage(
                R.id.ivImage,
                item.cartInfo?.goodsImage.ossResizeUrl(200, 200)
            )
            holder.setText(R.id.tvSpec, item.cartInfo?.grepName)
                .setText(R.id.tvPrice, spannable("¥") {
                    it.sizeAll(12)
                    it
                }.append(item.cartInfo?.sellCost.formatNumber()))
                .setSelected(R.id.tvState, item.selected)
            helper.getViewOrNull<AddMinusView>(R.id.llNumber)?.setNumber(item.cartInfo?.number ?: 0)
        }

        /**
         * Uses the same payload rules as the live goods row.
         */
        override fun convert(helper: BaseViewHolder, item: ShopCart, payloads: List<Any>) {
            super.convert(helper, item, payloads)
            if (payloads.isEmpty()) {
                return
            }
            val payload = payloads[0].toString()
            if ("numberChange" == payload) {
                helper.getViewOrNull<AddMinusView>(R.id.llNumber)?.setNumber(item.cartInfo?.number ?: 0)
            } else {
                helper.setSelected(R.id.tvState, item.selected)
            }
        }
    }
}
