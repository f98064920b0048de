/*
 * Keeps app preferences in one MMKV store opened lazily in multi-process mode, and every stored
 * value is read and written through getMmkv(), so all callers share that instance. Getters return
 * fixed defaults when a key is missing. The login model is kept as Gson JSON, and
 * checkVersionGuide writes the running app's version name and turns the guide flag on whenever it
 * differs from the stored one.
 */
package app.merchant.goods

import app.shop.AppHolder
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.velviren.zlb.shop.business.model.LoginModel

object AppPrefs {
    /**
     * Renames the delegated property's JVM getter so that it does not clash with the public
     * getMmkv() function, which has the same JVM signature.
     */
    @get:JvmName("lazyMmkv")
    private val mmkv by lazy { MMKV.mmkvWithID("zlb", MMKV.MULTI_PROCESS_MODE) }

    fun getMmkv(): MMKV = mmkv

    fun setShowIsVersion(value: String?) {
        getMmkv().encode("showIsVersion", value)
    }

    fun setNeedGuide(value: Boolean) {
        getMmkv().encode("needGuide", value)
    }

    fun setPreviousProtocol(value: String) {
        getMmkv().encode("previousProtocol", value)
    }

    fun setProtocolAgreed(value: Boolean) {
        getMmkv().encode("isProtocolAgreed", value)
    }

    fun setShowVersion(value: String?) {
        getMmkv().encode("showVersion", value)
    }

    fun getAutoLogin(): LoginModel? {
        val json = getMmkv().decodeString("autoLogin")
        // A missing or empty value returns null without calling Gson.
        if (json.isNullOrEmpty()) return null
        return Gson().fromJson(json, LoginModel::class.java)
    }

    fun getCertifyId(): String = getMmkv().decodeString("certifyId", "")

    fun getCityArea(): String = getMmkv().decodeString("cityArea", "")

    fun getCityCode(): String = getMmkv().decodeString("cityCode", "")

    fun getClickTime(): String? = getMmkv().decodeString("click_time", "0")

    /**
     * Maps 2 and 3 to store-type labels; any other value, including null, gives an empty string.
     */
    fun getStoreTypeName(type: Int?): String {
        return when (type) {
            2 -> "会员店"
            3 -> "旗舰店"
            else -> ""
        }
    }

    fun getLastSmsCodeTime(): Long? = getMmkv().decodeLong("lastSmsCodeTime")

    fun checkVersionGuide(): Boolean {
        val versionName = getMmkv().decodeString("currentVersion", "")
        val appVersion = AppHolder.getApp().getVersionName()
        // Example: stored "1.0" and app "1.1" stores "1.1" and sets needGuide, so this call and
        // later ones return true until needGuide is set to false.
        if (appVersion != versionName) {
            getMmkv().encode("currentVersion", appVersion)
            setNeedGuide(true)
        }
        return getMmkv().decodeBool("needGuide", false)
    }

    fun getPreviousProtocol(): String = getMmkv().decodeString("previousProtocol", "")

    fun getQqAppId(): String = getMmkv().decodeString("qqAppId", "YOUR_QQ_APP_ID")

    fun getQqSecret(): String = getMmkv().decodeString("qqSecret", "YOUR_QQ_SECRET")

    fun getWxAppId(): String = getMmkv().decodeString("wxAppId", "YOUR_WX_APP_ID")

    fun getWxSecret(): String = getMmkv().decodeString("wxSecret", "YOUR_WX_SECRET")

    fun isCertify(): Boolean = getMmkv().decodeBool("isCertify", false)

    fun getShowNews(): String? = getMmkv().decodeString("showNews", "0")

    fun getShowIsVersion(): String? = getMmkv().decodeString("showIsVersion", "0")

    fun isProtocolAgreed(): Boolean = getMmkv().decodeBool("isProtocolAgreed", false)

    fun getShowVersion(): String? = getMmkv().decodeString("showVersion", "0")

    fun setAutoLogin(value: LoginModel?) {
        // Passing null deletes the key, so getAutoLogin then returns null.
        value?.let { getMmkv().encode("autoLogin", Gson().toJson(it)) } ?: getMmkv().remove("autoLogin")
    }

    fun setCertify(value: Boolean) {
        getMmkv().encode("isCertify", value)
    }

    fun setCertifyId(value: String) {
        getMmkv().encode("certifyId", value)
    }

    fun setCityArea(value: String) {
        getMmkv().encode("cityArea", value)
    }

    fun setCityCode(value: String) {
        getMmkv().encode("cityCode", value)
    }

    fun setShowNews(value: String?) {
        getMmkv().encode("showNews", value)
    }

    fun setClickTime(value: String?) {
        getMmkv().encode("click_time", value)
    }
}
