/*
 * Adapts an ArrayList to the wheel picker's adapter, so the wheel shows the list items in order.
 */
package app.media.picker

import java.util.ArrayList
import com.contrarywind.adapter.WheelAdapter

/**
 * 列表数据适配器，直接映射列表
 */
class ItemList<T>(val mData: ArrayList<T>) : WheelAdapter<T> {

    // 数据总数量（等于列表大小）
    override fun getItemsCount(): Int {
        return mData.size
    }

    // 根据位置获取对应数据项
    override fun getItem(position: Int): T? {
        // A position outside 0 until size returns null instead of throwing.
        return if (position in mData.indices) mData[position] else null
    }
}
