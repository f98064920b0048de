/*
 * Province record from JSON whose name and city list each accept two keys, with cities nested as
 * CityModel entries.
 */
package cn.zallenex.amaplib.model

import com.google.gson.annotations.SerializedName

data class ProvinceModel(
    val id: Int?,
    @SerializedName(value = "province", alternate = ["name"]) val name: String?,
    val code :String?,
    @SerializedName(value = "city", alternate = ["cityList"]) val cityList: List<CityModel>?
)
