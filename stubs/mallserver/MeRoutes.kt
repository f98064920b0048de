/*
 * The stand-in backend's paths for the me area of the app (see MallServer); their data comes
 * from seed/me.json.
 */
package mallserver

object MeRoutes {

    fun install(server: MallServer) {
    }
}
