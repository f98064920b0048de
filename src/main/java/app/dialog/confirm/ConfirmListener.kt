package app.dialog.confirm

/** Clicks of the forgotten-password screen. */
interface ConfirmListener {
    /**
     * The code button opens the slider check first; the confirm button resets the password.
     */
    fun onConfirm()
    fun openSliderVerify()
}
