/*
 * Converts a ResponseBody through ResponseConverter and returns its data as PinOrder, throwing if
 * data is null.
 */
package com.velviren.zlb.shop.config

import com.velviren.zlb.shop.business.model.PinOrder

import app.ext.ResponseConverter

import okhttp3.ResponseBody

object PinOrderResponseParser {
    fun parse(body:ResponseBody):PinOrder{
       return object :ResponseConverter<PinOrder>(body){}.invoke(body).data!!
    }
}
