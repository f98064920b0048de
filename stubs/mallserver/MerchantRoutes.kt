/*
 * The stand-in backend's paths for the merchant area of the app (see MallServer); their data comes
 * from seed/merchant.json.
 */
package mallserver

object MerchantRoutes {

    fun install(server: MallServer) {
    }
}
