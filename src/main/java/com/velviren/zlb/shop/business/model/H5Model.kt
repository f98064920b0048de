/*
 * Web content data: a url, text, an image flag, and a rate that defaults to 0.0.
 */
package com.velviren.zlb.shop.business.model

class H5Model {
    var url: String? = ""
    var isImage = false
    var text: String? = ""
    var rate = 0.0
}
