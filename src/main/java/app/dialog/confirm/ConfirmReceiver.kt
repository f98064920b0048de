package app.dialog.confirm

/**
 * Clicks of the unbind-device screen: send the code, then unbind.
 */
interface ConfirmReceiver {

    fun onUnBind()
    fun onGetCode()

}
