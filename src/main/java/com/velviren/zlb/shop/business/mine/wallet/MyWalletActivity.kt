/*
 * Shows the wallet screen through data binding and acts as its click callback. The overridden
 * StockListener methods each open one screen: withdrawal, withdrawal records, account details or
 * QR code upload.
 */
package com.velviren.zlb.shop.business.mine.wallet

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.ralbefen.mall.R
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.databinding.ActivityMyWalletBinding
import app.merchant.goods.action.stock.StockListener

class MyWalletActivity : BaseBindingTitleActivity<ActivityMyWalletBinding>(R.layout.activity_my_wallet),
    StockListener {
    /**
     * Obtained from ViewModelProvider, so the same instance survives configuration changes.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(MyWalletViewModel::class.java) }

    override fun onStockIn() {
        startActivity(Intent(this, WithdrawActivity::class.java))
    }

    override fun onStockOut() {
        startActivity(Intent(this, WithdrawRecordActivity::class.java))
    }

    override fun onBindingReady(binding: ActivityMyWalletBinding) {
        setTitle(R.string.my_wallet_title)
        // data-binding variable ids of the layout
        binding.apply {
            setVariable(BR.viewModel, viewModel)
            setVariable(BR.callback, this@MyWalletActivity)
        }

        // Registering the view model as an observer lets it react to this activity's lifecycle
        // events.
        lifecycle.addObserver(viewModel)
    }

    override fun onStockCheck() {
        startActivity(Intent(this, AccountDetailActivity::class.java))
    }

    override fun onStockLock() {
        startActivity(Intent(this, UploadQrCodeActivity::class.java))
    }

}
