/*
 * The stand-in backend's paths for the voucher area of the app (see MallServer); their data comes
 * from seed/voucher.json.
 */
package mallserver

object VoucherRoutes {

    fun install(server: MallServer) {
    }
}
