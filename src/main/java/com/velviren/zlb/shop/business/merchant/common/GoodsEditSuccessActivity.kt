/*
 * Shows the result page after a goods item is added or edited, with its wording chosen by the
 * isEdit extra and its follow-up actions chosen by the goodsType extra. Both extras are read from
 * the intent on every access and default to false and an empty string. The contact button opens
 * the platform customer-service page in WebActivity. The other two buttons go to the list, or to a
 * new editor, for NormalGoods or RiceGoods.
 */
package com.velviren.zlb.shop.business.merchant.common

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.mall.api.MallUrls
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.merchant.goods.MerchantGoodsEditActivity
import com.velviren.zlb.shop.business.merchant.goods.MerchantGoodsMgtActivity
import com.velviren.zlb.shop.business.merchant.rice.MerchantRiceGoodsEditActivity
import com.velviren.zlb.shop.business.merchant.rice.MerchantRiceGoodsMgtActivity
import com.velviren.zlb.shop.common.BaseTitleActivity
import com.velviren.zlb.shop.common.WebActivity

class GoodsEditSuccessActivity : BaseTitleActivity(R.layout.activity_merchant_edit_goods_success) {

    private val type: String
        get() = intent.getStringExtra("goodsType") ?: ""

    private val isEdit: Boolean
        get() = intent.getBooleanExtra("isEdit", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tipTextView = findViewById<AppCompatTextView>(R.id.top_success)

        title = if (isEdit) {
            "修改成功"
        } else {
            "添加成功"
        }

        tipTextView.text = if (isEdit) {
            "商品修改成功"
        } else {
            "商品添加成功"
        }

        val backToList = findViewById<View>(R.id.back_list)
        val addBt = findViewById<View>(R.id.add_bt)
        val contactBt = findViewById<View>(R.id.contact_bt)
        contactBt.setOnClickListener {
            WebActivity.start(this, "平台客服", MallUrls.queryH5() + "?id=6")
        }

        backToList.setOnClickListener {
            // Any other type opens nothing, but the page still closes.
            when (type) {
                "NormalGoods" -> {
                    startActivity(Intent(this, MerchantGoodsMgtActivity::class.java))
                }
                "RiceGoods" -> {
                    startActivity(Intent(this, MerchantRiceGoodsMgtActivity::class.java))
                }
            }
            finish()
        }
        addBt.setOnClickListener {
            // A new editor always starts with isEdit false and the same type; for any other type
            // the click does nothing and the page stays open.
            when (type) {
                "NormalGoods" -> {
                    startActivity(
                        Intent(this, MerchantGoodsEditActivity::class.java)
                            .putExtra("isEdit", false)
                            .putExtra("goodsType", type)
                    )
                    finish()
                }
                "RiceGoods" -> {
                    startActivity(
                        Intent(this, MerchantRiceGoodsEditActivity::class.java)
                            .putExtra("isEdit", false)
                            .putExtra("goodsType", type)
                    )
                    finish()
                }
            }

        }

    }
}
