/*
 * Stand-in for the payment services (Alipay, WeChat Pay) as a shop's server sees them: which trades
 * were paid. No such service can be reached here. The app's payment stand-in (app.login.ShareManager)
 * records a trade here when it answers paid, and the stand-in backend asks here about a trade, as a
 * real server asks the payment service about its order.
 */
package paygate

import java.util.concurrent.ConcurrentHashMap

object PayGateway {

    private val paid = ConcurrentHashMap.newKeySet<String>()

    fun pay(tradeNo: String) {
        paid.add(tradeNo)
    }

    fun isPaid(tradeNo: String?): Boolean = tradeNo != null && tradeNo in paid
}
