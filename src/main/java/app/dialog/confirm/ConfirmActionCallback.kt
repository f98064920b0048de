package app.dialog.confirm

/**
 * Clicks of the register screen.
 */
interface ConfirmActionCallback {
    fun goToLogin()
    fun showNotOpenFeature()
    fun onConfirm()
    fun onSkip()
    fun onSendCode()
    fun showNotOpen()
}
