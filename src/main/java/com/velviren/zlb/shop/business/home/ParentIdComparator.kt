/*
 * Orders ClassifyModel items by parentClassifyId using compareValues, where a null id sorts before
 * any non-null one.
 */
package com.velviren.zlb.shop.business.home

import com.velviren.zlb.shop.business.model.ClassifyModel

/**
 * List 集合，根据 类别id 排序
 */
class ParentIdComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return  compareValues((o1 as ClassifyModel).parentClassifyId, (o2 as ClassifyModel).parentClassifyId)
    }
}
