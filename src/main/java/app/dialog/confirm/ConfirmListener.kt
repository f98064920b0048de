package app.dialog.confirm

/** Confirm action listener. */
interface ConfirmListener {
    /**
     * Confirm and cancel are separate calls, so implementers must handle both.
     */
    fun onConfirm()
    fun onCancel()
}
