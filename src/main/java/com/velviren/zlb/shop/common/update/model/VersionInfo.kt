/*
 * Serializable holder for version-check and notice fields. Every property is a val with an
 * empty-string or zero default, so a plain instance carries only those values.
 */
package com.velviren.zlb.shop.common.update.model

import java.io.Serializable

class VersionInfo : Serializable {
    /*** 版本更新地址 */
    val appUrl: String = ""
    /*** 版本说明 */
    val desc: String = ""

    /*** 是否强制更新  */
    val isForceUpdate: Int? = 0

    /*** 最新版本号  */
    val versionNo: String = ""

    /*** 版本id  */
    val versionId: Int? = 0

    /*** 版本类型  */
    val versionType: String = ""
    /*** 公告 */
    val notice: String = ""
    /*** 公告更新时间 */
    val noticeUpdateTime: String = ""
    /*** 是否开启实名认证 */
    val isRealName: String = ""
    /*** 公告id */
    val noteId: String = ""

}
