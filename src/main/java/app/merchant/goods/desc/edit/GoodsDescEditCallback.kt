/*
 * Edit-screen callbacks that each take a nullable view model: add an image at the top or bottom,
 * save, or publish.
 */
package app.merchant.goods.desc.edit

import com.velviren.zlb.shop.business.merchant.common.GoodsDesEditViewModel

interface GoodsDescEditCallback {
    fun addImageTop(c: GoodsDesEditViewModel?)
    fun onSave(model: GoodsDesEditViewModel?)
    fun onPublish(model: GoodsDesEditViewModel?)
    fun addImageBottom(c: GoodsDesEditViewModel?)
}
