/*
 * Confirms a submitted shop registration by setting the screen title on the base title layout, and
 * adds no other behaviour.
 */
package com.velviren.zlb.shop.business.mine.merchant

import android.os.Bundle
import com.ralbefen.mall.R
import com.velviren.zlb.shop.common.BaseTitleActivity

class RegisterShopSuccessActivity :
    BaseTitleActivity(R.layout.activity_register_shop_success) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.shop_register_submit_success)
    }
}
