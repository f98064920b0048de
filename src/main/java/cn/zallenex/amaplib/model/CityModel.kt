/*
 * City record read with Gson, where each field accepts either of two JSON keys, and shown in an
 * indexable alphabetical list.
 */
package cn.zallenex.amaplib.model

import com.google.gson.annotations.SerializedName

import me.yokeyword.indexablerv.IndexableEntity

data class CityModel(
    var id: Int = 0,
    @SerializedName(value = "city", alternate = ["name"]) val name: String,
    @SerializedName(value = "code", alternate = ["cityCode"]) val cityCode: String = "",
    var loc: ZMLocation? = null,
    var areaList: List<DistrictModel>? = null
): IndexableEntity {
    private var pinyin: String =  ""

    /**
     * A null argument is stored as an empty string. Both setters write into pinyin, while the
     * index getter returns name.
     */
    override fun setFieldIndexBy(str: String?){pinyin = str?:""}
    override fun getFieldIndexBy(): String = name
    override fun setFieldPinyinIndexBy(str: String?){pinyin = str?:""}
}
