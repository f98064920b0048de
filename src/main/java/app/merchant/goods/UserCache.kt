/*
 * Holds user state in memory for the whole process: a shared list of PinType values and a LiveData
 * of the user info that observers watch.
 */
package app.merchant.goods

import androidx.lifecycle.MutableLiveData
import com.velviren.zlb.shop.business.model.PinType
import com.velviren.zlb.shop.business.model.UserInfoModel

object UserCache {
    val pinTypes = arrayListOf<PinType>()
    val userInfoLiveData = MutableLiveData<UserInfoModel>()
}
