/*
 * District record whose fields are all nullable, so each may be absent.
 */
package cn.zallenex.amaplib.model

data class DistrictModel(
    val id: Int?,
    val name: String?,
    val code :String?,
    val citycode :String?,
)
