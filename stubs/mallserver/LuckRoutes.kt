/*
 * The stand-in backend's paths for the luck area of the app (see MallServer); their data comes
 * from seed/luck.json.
 */
package mallserver

object LuckRoutes {

    fun install(server: MallServer) {
    }
}
