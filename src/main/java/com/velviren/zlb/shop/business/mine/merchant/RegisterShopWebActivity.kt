/*
 * Hosts a web page in a WebFragment under a confirm button that opens RegisterShopActivity with
 * state 0. When that activity comes back with RESULT_OK, this screen closes too.
 */
package com.velviren.zlb.shop.business.mine.merchant

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ralbefen.mall.R
import com.velviren.zlb.shop.common.BaseTitleActivity
import com.velviren.zlb.shop.common.fragment.WebFragment
import app.mall.api.MallUrls

class RegisterShopWebActivity : BaseTitleActivity(R.layout.activity_register_shop_web) {

    val webFragment: WebFragment by lazy {
        WebFragment().apply {
            this.url = MallUrls.queryH5() + "?id=202"
        }
    }

    /**
     * Only resultCode is checked, so any request returning RESULT_OK finishes this activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.shop_register)

        supportFragmentManager.beginTransaction().replace(R.id.container, webFragment).commit()

        findViewById<View>(R.id.confirm).setOnClickListener {
            // The result of this request reaches onActivityResult above.
            startActivityForResult(Intent(this, RegisterShopActivity::class.java).putExtra("state", 0), 999)
        }
    }

}
