/*
 * Hosts the shopping cart fragment as the whole screen and passes it type 1 as its argument.
 */
package com.velviren.zlb.shop.business.cart

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.ralbefen.mall.R
import com.velviren.core.base.BaseActivity
import com.velviren.zlb.shop.business.cart.fragment.ShopCartFragment

class ShopCartActivity : BaseActivity(R.layout.activity_shop_cart) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fragment: Fragment = ShopCartFragment().apply {
            arguments = bundleOf("type" to 1)
        }

        // replace drops any fragment already in the container, including one restored after
        // recreation. commitAllowingStateLoss avoids an exception when state has already been
        // saved, but this transaction can then be lost.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, "cart")
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }
}
