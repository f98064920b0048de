package app.dialog.confirm

/**
 * Clicks of the login screen: each of its actions calls one of these.
 */
interface ActionCallback {
    fun showComingSoon()
    fun openSliderVerify()
    fun showComingSoonTip()
    fun onConfirm()
    fun openUnbindEquipment()
    fun openRegister()
    fun openPasswordLogin()
}
