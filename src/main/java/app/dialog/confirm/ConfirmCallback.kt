package app.dialog.confirm

/**
 * Clicks of the bind-phone screen.
 */
interface ConfirmCallback {
    /**
     * The code button checks the phone is free before any code is sent.
     */
    fun onSendCode()

    fun onConfirm()

    fun onCancel()
}
