/*
 * The stand-in backend's paths for the farmer area of the app (see MallServer); their data comes
 * from seed/farmer.json.
 */
package mallserver

object FarmerRoutes {

    fun install(server: MallServer) {
    }
}
