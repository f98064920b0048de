/*
 * Location point with coordinates, place labels and motion data. It is read from JSON where
 * longitude arrives under the key lon.
 */
package cn.zallenex.amaplib.model

import com.google.gson.annotations.SerializedName

data class ZMLocation(
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lon")
    val lng: Double,
    @SerializedName("cityName")
    val city: String? = "",
    @SerializedName( "cityCode") val cityCode: String? = "",
    @SerializedName( "name") var name: String? = "",
    @SerializedName( "address") var address: String? = "",
    val id: String? = null,
    val userId: String? = null,
    val tagName: String? = "",
    var bearing: Float? = 0f,
    var speed: Float? = 0f,
){
    /**
     * These region fields are declared in the body, so data-class equals, hashCode, toString and
     * copy ignore them. Each starts empty.
     */
    var province: String = ""
    var provinceCode: String = ""
    var district: String = ""
    var districtCode: String = ""
    fun getNameOrAddress(): String {
        // Uses address only when name is null or empty, and a null address gives an empty string.
        // For example, name "" with address "A" returns "A".
        return if(name.isNullOrEmpty()) this.address?:"" else this.name?:""
    }
}
