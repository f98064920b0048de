package app.dialog.confirm

/**
 * Dismiss, cancel and close are three distinct callbacks, and each must be implemented.
 */
interface ActionCallback {
    fun onEdit()
    fun onDelete()
    fun onDetail()
    fun onConfirm()
    fun onDismiss()
    fun onCancel()
    fun onClose()
}
