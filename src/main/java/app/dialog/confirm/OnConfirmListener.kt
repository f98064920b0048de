/*
 * Same shape as ConfirmAction: one argument-free onConfirm, and it can be written as a lambda.
 */
package app.dialog.confirm

/**
 * Confirm listener.
 */
fun interface OnConfirmListener {
    fun onConfirm()
}
