package app.media.control

/**
 * Click handler of the Me page (fragment_my_new, implemented by MineFragment): one call per row,
 * none with arguments.
 */
interface MediaControls {
    fun onEmptyInit()
    fun startCustomerService()
    fun openTaskCenter()
    fun openProfile()
    fun openMyRice()
    fun openMyTeam()
    fun openMyLevel()
    fun openMyCollections()
    fun openPinOrders()
    fun openPinOrdersScore()
    fun openPinWallet()
    fun openMyWallet()
    fun openLoveValue()
    fun openFarmerPackage()
    fun openAgentInfo()
    fun openInvite()
    fun openAddressManage()
    fun openShopCart()
    fun openPendingAllOrders()
    fun openPendingPayOrders()
    fun openPendingOrders()
    fun openPendingSendOrders()
    fun openPendingReceiveOrders()
    fun openSettings()
    fun openShopRegister()
    fun showComingSoonMessage()
    fun showComingSoonNotice()
    fun showComingSoonHint()
}
