/*
 * The stand-in backend's paths for the pin area of the app (see MallServer); their data comes
 * from seed/pin.json.
 */
package mallserver

object PinRoutes {

    fun install(server: MallServer) {
    }
}
