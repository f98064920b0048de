/*
 * A callback that does nothing, for places needing a parameterless Unit function.
 */
package com.velviren.zlb.shop.business.cart.fragment

private object EmptyUnitAction : () -> Unit {
    override fun invoke() {}
}
