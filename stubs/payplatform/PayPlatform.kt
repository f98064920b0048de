/*
 * Stand-in for the payment platforms' side (Alipay, WeChat Pay): the record of which payment orders
 * were paid. The user's payment app pays an order string the shop's server issued (app.login.
 * ShareManager's stand-in, when it answers paid); the shop's server then asks here whether the
 * order string it issued has been paid, as a real server queries the platform.
 */
package payplatform

import java.util.concurrent.ConcurrentHashMap

object PayPlatform {

    private val paid = ConcurrentHashMap.newKeySet<String>()

    /** The user paid this payment order (Alipay's order string, WeChat's prepay id): true, paid. */
    fun pay(payOrder: String): Boolean {
        paid.add(payOrder)
        return true
    }

    fun isPaid(payOrder: String?): Boolean = payOrder != null && payOrder in paid
}
