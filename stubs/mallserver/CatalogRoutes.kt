/*
 * The stand-in backend's paths for the catalog area of the app (see MallServer); their data comes
 * from seed/catalog.json.
 */
package mallserver

object CatalogRoutes {

    fun install(server: MallServer) {
    }
}
