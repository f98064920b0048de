/*
 * Pairs a success flag with a message; toString prints both by name.
 */
package app.ui

data class ZMResult(
    val success: Boolean,
    val msg: String
) {
    override fun toString(): String {
        return "ZMResult(success=$success, msg=$msg)"
    }
}
