package app.order.detail.goods

class GoodsEditState {

    /**
     * Each pair holds one GoodsEditItem and one SkuAttr, and duplicate pairs are not prevented.
     */
    val pairs = ArrayList<Pair<GoodsEditItem, SkuAttr>>()
    var quantity: Int = 0
    var weight: Double = 0.0
    var remark = ""

}
