package app.order.detail.goods

class GoodsEditState {

    /**
     * Each pair holds one GoodsEditItem and one SkuAttr, and duplicate pairs are not prevented.
     */
    val pairs = ArrayList<Pair<GoodsEditItem, SkuAttr>>()
    var quantity: Int = 0
    var weight: Double = 0.0
    var remark = ""

    // The goods edit screen reads these under the names of what they hold.
    val specs get() = pairs
    val stock get() = quantity
    val price get() = weight
    val imgUrl get() = remark

}
