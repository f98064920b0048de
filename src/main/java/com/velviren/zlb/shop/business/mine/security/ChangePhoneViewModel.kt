/*
 * Phone-change view model that takes all its input and countdown state from CodeViewModel.
 */
package com.velviren.zlb.shop.business.mine.security

import com.velviren.zlb.shop.common.viewModel.CodeViewModel

class ChangePhoneViewModel : CodeViewModel() {

}
