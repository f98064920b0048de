package app.dialog.confirm

/**
 * Clicks of the password login screen: each of its actions calls one of these.
 */
interface DialogCallback {

    fun openRegister()

    fun openForgetPassword()

    fun openUnbindEquipment()

    fun openLogin()

    fun onConfirm()

    fun showComingSoon()

    fun showComingSoonTip()

}
