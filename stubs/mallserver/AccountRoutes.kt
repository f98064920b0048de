/*
 * The stand-in backend's paths for the account area of the app (see MallServer); their data comes
 * from seed/account.json.
 */
package mallserver

object AccountRoutes {

    fun install(server: MallServer) {
    }
}
