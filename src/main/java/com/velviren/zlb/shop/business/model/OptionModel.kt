/*
 * Pairs a title and a selection flag with an optionally attached View.
 */
package com.velviren.zlb.shop.business.model

import android.view.View

data class OptionModel(
    val title: String,
    var selected: Boolean,
) {

    var view: View? = null
}
