/*
 * Wraps one nullable action string, and as a data class it compares by that value.
 */
package com.velviren.zlb.shop.business.model

data class JumpModel(val action: String?)
