package app.dialog.confirm

/**
 * No method takes arguments, so implementers hold whatever dialog state they need.
 */
interface DialogCallback {

    fun onRefresh()

    fun onEdit()

    fun onDelete()

    fun onSave()

    fun onConfirm()

    fun onDismiss()

    fun onClose()

}
