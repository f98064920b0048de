package app.dialog.confirm

/**
 * Confirm action callback.
 */
interface ConfirmCallback {
    /**
     * onShow is declared separately from the two outcomes, onConfirm and onCancel.
     */
    fun onShow()

    fun onConfirm()

    fun onCancel()
}
