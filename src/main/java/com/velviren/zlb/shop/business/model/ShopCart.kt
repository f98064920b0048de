/*
 * Wraps an item type and optional cart info as a Parcelable so a cart row can pass between Android
 * components, with its selected flag carried along.
 */
package com.velviren.zlb.shop.business.model

import android.os.Parcel
import android.os.Parcelable

class ShopCart(
    val itemType: Int = 0, val cartInfo: ShopCartInfo? = null
): Parcelable {
    var selected: Boolean = false

    /**
     * Reads in the order writeToParcel writes: the int, then the serializable, then the byte;
     * changing one order without the other breaks restoring.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readSerializable() as? ShopCartInfo
    ) {
        selected = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(itemType)
        parcel.writeSerializable(cartInfo)
        parcel.writeByte(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShopCart> {
        override fun createFromParcel(parcel: Parcel): ShopCart {
            return ShopCart(parcel)
        }

        override fun newArray(size: Int): Array<ShopCart?> {
            return arrayOfNulls(size)
        }
    }
}
