/*
 * A single-method fun interface, so a Kotlin lambda can supply onConfirm.
 */
package app.dialog.confirm

fun interface ConfirmAction {
    fun onConfirm()
}
