/*
 * Member level record. Each property is read from the JSON key in its SerializedName, so renaming
 * a Kotlin property leaves the wire format unchanged.
 */
package com.velviren.zlb.shop.business.model

import com.google.gson.annotations.SerializedName

data class LevelModel(
    @SerializedName("gradeId")
    val id:Int, //等级
    @SerializedName("gradeName")
    val name:String, //等级名
    @SerializedName("straitMember")
    val count:Int,//直推人数
    @SerializedName("gradeRequireMember")
    val include:Int,//包含团队人数
    @SerializedName("memberCount")
    val next:Int,//升级下个等级需要人数
)
