/*
 * Holds reward, time and description settings for news and short ads, all starting at zero or
 * empty.
 */
package com.velviren.zlb.shop.business.model

class AdSetModel {
    var newsReward: Double = 0.0
    var newsTime: Double = 0.0
    var shortReward: Double = 0.0
    var shortTime: Double = 0.0
    var newsDes: String = ""
    var shortDes: String = ""
}
