/*
 * Pairs a task id with a min value, both starting at zero.
 */
package com.velviren.zlb.shop.business.model

class AdTaskModel {
    var taskId: Int = 0
    var min: Long = 0
}
