/*
 * Carries a list of province models along with its index, total and count.
 */
package app.media.picker

import cn.zallenex.amaplib.model.ProvinceModel

class ProvinceResult(
        val index: Int,
        val total: Int,
        val count: Int,
        val data: List<ProvinceModel>
)
