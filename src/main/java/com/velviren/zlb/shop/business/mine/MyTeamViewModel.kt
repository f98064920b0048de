/*
 * Holds the values that MyTeamActivity fills from the team response and the layout reads through
 * data binding; each LiveData stays empty until the first successful load.
 */
package com.velviren.zlb.shop.business.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralbefen.mall.R

class MyTeamViewModel: ViewModel() {

    val avatar = MutableLiveData<String>()
    /**
     * This is a fixed drawable resource id rather than LiveData, so the binding sees one
     * unchanging value for the screen's whole life.
     */
    val defaultAvatarRes: Int = R.mipmap.default_avatar
    val nickname: MutableLiveData<CharSequence> = MutableLiveData()
    val recommend: MutableLiveData<CharSequence> = MutableLiveData()
    val cellActivity: MutableLiveData<CharSequence> = MutableLiveData()
    val regionalActivity: MutableLiveData<CharSequence> = MutableLiveData()
    val shareToday: MutableLiveData<CharSequence> = MutableLiveData()
    val teamEffectiveUser: MutableLiveData<CharSequence> = MutableLiveData()
    val directRecommendation: MutableLiveData<CharSequence> = MutableLiveData()
    val friendRecommendation: MutableLiveData<CharSequence> = MutableLiveData()
    val totalActivity: MutableLiveData<CharSequence> = MutableLiveData()
    val personalActivity: MutableLiveData<CharSequence> = MutableLiveData()
}
