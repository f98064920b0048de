/*
 * Holds an image url and a numeric type that can be passed through an Android Parcel.
 */
package com.velviren.zlb.shop.business.model

import android.os.Parcel
import android.os.Parcelable

class GoodsImage() : Parcelable {
    var url: String? = ""
    var type = 0
    /**
     * Reads url and then type, the same order writeToParcel writes them. Changing one order
     * without the other misreads the parcel.
     */
    constructor(parcel: Parcel) : this() {
        url = parcel.readString()
        type = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android's Parcelable machinery finds it as the static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<GoodsImage> {
        override fun createFromParcel(parcel: Parcel): GoodsImage {
            return GoodsImage(parcel)
        }

        override fun newArray(size: Int): Array<GoodsImage?> {
            return arrayOfNulls(size)
        }
    }
}
