/*
 * A no-op action to pass wherever a () -> Unit is expected.
 */
package com.velviren.zlb.shop.business.cart.fragment

private object NewEmptyUnitAction : () -> Unit {
    override fun invoke() {}
}
