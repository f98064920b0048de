package com.velviren.zlb.shop.business.model

/**
 * Holds the image path of a captcha, empty until it is set.
 */
class CaptchaModel {
    var imgPath: String = ""
}
