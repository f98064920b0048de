package app.dialog.confirm

/**
 * onReset sits beside the confirm and close callbacks, and none of them carries arguments.
 */
interface ConfirmActionCallback {
    fun onShow()
    fun onReset()
    fun onConfirm()
    fun onDismiss()
    fun onCancel()
    fun onClose()
}
