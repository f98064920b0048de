/*
 * The stand-in backend's paths for the order area of the app (see MallServer); their data comes
 * from seed/order.json.
 */
package mallserver

object OrderRoutes {

    fun install(server: MallServer) {
    }
}
