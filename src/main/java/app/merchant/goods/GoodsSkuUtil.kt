/*
 * Builds a map from spec-value combinations to SKU data. buildSkuMap splits each SKU's
 * comma-separated specGrep. buildCombinations turns each subset of those values, except the empty
 * and the full one, into a key; buildFlagCombos supplies those subsets as 0/1 arrays. mergeSku
 * then adds stock and sets sell cost under each key.
 */
package app.merchant.goods

import android.text.TextUtils
import com.velviren.zlb.shop.business.model.GoodsSku

/**
 * 商品规格或配置处理工具类
 */
object GoodsSkuUtil {

    /**
     * 构建规格组合（不含全部规格同时选中的组合），各规格以","连接
     */
    fun buildCombinations(grepList: MutableList<String>?): ArrayList<String> {
        if (grepList.isNullOrEmpty()) return arrayListOf()
        val base = grepList.size
        val combos = arrayListOf<String>()
        // Only 1 to base-1 values are picked, so the empty and full selections never appear; e.g.
        // [红, L] gives the keys 红 and L.
        for (i in 1 until base) {
            val flags = buildFlagCombos(base, i)
            for (number in flags.indices) {
                val flag = flags[number]
                val current = arrayListOf<String>()
                for (index in flag.indices) {
                    if (flag[index] != null && flag[index] == 1) current.add(grepList[index])
                }
                combos.add(current.joinToString(","))
            }
        }
        return combos
    }

    /**
     * 依次生成size位中恰有count个1的所有标记数组
     */
    fun buildFlagCombos(
        size: Int,
        count: Int
    ): ArrayList<Array<Int?>> {
        // Counts reach this from buildCombinations only below size. From 1s packed left, it moves
        // the first 10 pair to 01 and repacks earlier 1s to the front; e.g. size 3, count 2 gives
        // 110, 101, 011.
        if (count <= 0) return arrayListOf()
        val maxFlag = size - 1
        val result = arrayListOf<Array<Int?>>()
        val flags: Array<Int?> = arrayOfNulls(size)
        for (index in flags.indices) {
            flags[index] = if (index < count) 1 else 0
        }
        result.add(flags.copyOf())
        var outerFlag = true
        while (outerFlag) {
            var onesBefore = 0
            for (index in 0 until maxFlag) {
                if (flags[index] != null && flags[index] == 1 && flags[index + 1] == 0) {
                    for (backFlag in 0 until index) {
                        flags[backFlag] = if (backFlag < onesBefore) 1 else 0
                    }
                    flags[index] = 0
                    flags[index + 1] = 1
                    flags.copyOf().let {
                        result.add(it)
                        // The last combination is reached once the final count digits hold no 0.
                        if (TextUtils.join("", it).substring(size - count).contains("0")) {
                            outerFlag = true
                            return@let
                        }
                        outerFlag = false
                    }
                    break
                }
                if (flags[index] != null && flags[index] == 1) onesBefore++
            }
        }
        return result
    }

    fun buildSkuMap(skuList: MutableList<GoodsSku>): HashMap<String, GoodsSku> {
        val skuMap = hashMapOf<String, GoodsSku>()
        skuList.forEach {
            // A SKU with null specGrep adds no keys.
            val grepList = it.specGrep?.split(",")?.toMutableList()
            if (grepList != null) {
                val combinations = buildCombinations(grepList)
                for (index in combinations.indices) {
                    //合并不同规格的库存和单价
                    mergeSku(skuMap, combinations[index], it)
                }
                //标记出原始规格配置
                skuMap[grepList.joinToString(",")] = it
            }
        }
        return skuMap
    }

    /**
     * 合并相同的sku
     */
    fun mergeSku(
        skuMap: HashMap<String, GoodsSku>,
        key: String,
        sku: GoodsSku
    ) {
        // On a repeated key, stock is summed and the latest sell cost wins; e.g. 红,L stock 3 and
        // 红,M stock 2 give 红 stock 5.
        if (skuMap.keys.contains(key)) {
            skuMap[key]?.stock = (skuMap[key]?.stock ?: 0) + (sku.stock ?: 0)
            skuMap[key]?.sellCost = sku.sellCost
        } else {
            // A fresh GoodsSku carries only stock and sellCost, so the SKU passed in is not
            // changed.
            val skuTemp = GoodsSku()
            skuTemp.stock = sku.stock
            skuTemp.sellCost = sku.sellCost
            skuMap[key] = skuTemp
        }
    }
}
