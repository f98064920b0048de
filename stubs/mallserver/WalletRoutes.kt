/*
 * The stand-in backend's paths for the wallet area of the app (see MallServer); their data comes
 * from seed/wallet.json.
 */
package mallserver

object WalletRoutes {

    fun install(server: MallServer) {
    }
}
