/*
 * Parses a response body into a MallOrder through an anonymous ResponseConverter created on each
 * parse call.
 */
package com.velviren.zlb.shop.business.mili_mall

import app.ext.ResponseConverter
import com.velviren.zlb.shop.business.model.MallOrder
import okhttp3.ResponseBody

/**
 * 处理[MallOrder]基础格式解析
 */
class MallOrderParser(private val body: ResponseBody) {

    fun parse() = object : ResponseConverter<MallOrder>(body) {}.invoke(body)
}
