/*
 * The stand-in backend's paths for the message area of the app (see MallServer); their data comes
 * from seed/message.json.
 */
package mallserver

object MessageRoutes {

    fun install(server: MallServer) {
    }
}
