package app.dialog.confirm

/**
 * Accept and cancel are separate callbacks, and neither carries any data.
 */
interface ConfirmReceiver {

    fun onAccept()
    fun onCancel()

}
