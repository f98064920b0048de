/*
 * Shows a real-name screen whose view model is prefilled with masked copies of the cached user's
 * name and ID number.
 */
package com.velviren.zlb.shop.business.mine.security

import androidx.lifecycle.ViewModelProvider
import com.ralbefen.mall.R
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.databinding.ActivityRealNameBinding
import app.merchant.goods.UserCache
import app.merchant.goods.action.sale.SaleMarker

class RealNameActivity : BaseBindingTitleActivity<ActivityRealNameBinding>(R.layout.activity_real_name),
    SaleMarker {

    private val viewModel: RealNameVM by lazy {
        ViewModelProvider(this).get(RealNameVM::class.java)
    }

    override fun onBindingReady(binding: ActivityRealNameBinding) {
        setTitle(R.string.real_name)

        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.callback, this)


        //将用户信息自动填入输入框
        UserCache.userInfoLiveData.value?.let {
            val realName = it.realName ?: ""
            val idCard = it.idCard ?: ""

            // Replaces only the last character, so a three-character name keeps its first two. An
            // empty name is skipped, which also avoids a negative range.
            if (realName.isNotEmpty()) viewModel.name.value = realName.replaceRange(realName.length - 1,realName.length, "*")
            // Keeps the first 3 and last 2 characters and puts the fixed mask between them; an
            // 18-character number becomes 3 characters, the mask, then 2. Values shorter than 15
            // are left unset.
            if (idCard.length >= 15) viewModel.idCard.value = idCard.replaceRange(3,idCard.length - 2," *** **** **** **")
        }
    }
}
