/*
 * Holds the goods edit form's state for a data-bound layout: field values, their error messages,
 * loading and editable flags, and the SKU groups being edited. Most fields are LiveData, but
 * selectedAttrs and skuGroups are plain lists, so changing them notifies no observer. The class is
 * abstract yet declares no abstract members, so a subclass is needed only to create an instance.
 */
package com.velviren.zlb.shop.business.merchant.common

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.order.detail.goods.GoodsEditState

abstract class GoodsEditViewModel : ViewModel() {

    /**
     * This starts at false and editable starts at true, so their observers get a value before
     * anything is set; the other LiveData fields start with no value.
     */
    internal val loading = MutableLiveData<Boolean>(false)

    // 商品名称
    internal val nameError = MutableLiveData<CharSequence>()
    internal val name = MutableLiveData<String>()

    // 价格
    internal val priceError = MutableLiveData<CharSequence>()
    internal val price = MutableLiveData<String>()

    // 库存
    internal val stockError = MutableLiveData<CharSequence>()
    internal val stock = MutableLiveData<String>()

    // 商品规格选择
    internal val selectedAttrs = ArrayList<String>()

    // 商品主图
    internal val coverUrl = MutableLiveData<String>()

    // 产品描述
    internal val description = MutableLiveData<String>()
    /**
     * Emits an empty string when description is null or empty and the fixed uploaded text
     * otherwise; as a Transformations.map result, it only follows description while it has an
     * active observer.
     */
    internal val descriptionHint: LiveData<String> = Transformations.map(description, DescriptionMapper)

    // error
    internal val descriptionError = MutableLiveData<CharSequence>()
    internal val pictureError = MutableLiveData<CharSequence>()
    internal val categoryError = MutableLiveData<CharSequence>()
    internal val groupError = MutableLiveData<CharSequence>()

    // label
    internal val skuTypeLabel = MutableLiveData<String>()

    // 可编辑
    internal val editable = MutableLiveData<Boolean>(true)

    // 商品规格编辑
    internal val skuGroups = ArrayList<GoodsEditState>()

    // 单规格库存
    internal val skuError = MutableLiveData<CharSequence>()

    // 编辑中的商品
    internal var goodsId = ""

    /*
     * GoodsEditActivity reads the same form values under the names of what they hold; the layout
     * binds them under the names above.
     */
    internal val multiSku get() = loading
    /**
     * Each alias returns the very same object as the field it names, so a value written through
     * classAId is the one held in name, and skus is the skuGroups list itself.
     */
    internal val classAId get() = name
    internal val classAName get() = nameError
    internal val classBId get() = price
    internal val classBName get() = priceError
    internal val goodsName get() = stockError
    internal val mainImage get() = stock
    internal val introImages get() = selectedAttrs
    internal val videoUrl get() = coverUrl
    internal val des get() = description
    internal val singleAttrImg get() = skuTypeLabel
    internal val singleAttr get() = categoryError
    internal val singlePrice get() = groupError
    internal val singleStock get() = skuError
    internal val skus get() = skuGroups
    internal val skuDesc get() = descriptionError

    // The Java binding cannot see an internal property's getter by its name, so it reads these.
    fun getLoading() = loading
    fun getNameError() = nameError
    fun getPriceError() = priceError
    fun getStockError() = stockError
    fun getDescriptionHint() = descriptionHint
    fun getDescriptionError() = descriptionError
    fun getCategoryError() = categoryError
    fun getGroupError() = groupError
    fun getEditable() = editable
    fun getSkuError() = skuError

    fun setPictureUrl(url: String) {
        // 传入的值不会被保存
    }

    private object DescriptionMapper : Function<String, String> {
        override fun apply(input: String?): String {
            return if (input.isNullOrEmpty()) "" else "已上传可编辑"
        }
    }
}
