/*
 * Data class carrying an id with nullable WxInfo, QQInfo and openId values.
 */
package app.login

import com.zm.share.model.QQInfo
import com.zm.share.model.WxInfo

data class LoginEvent(
    val id: Int,
    val info: WxInfo?,
    val qqInfo: QQInfo?,
    val openId: String?
)
