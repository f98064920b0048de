/*
 * Receives banner events from AdManager's BannerAdAdapter, with errors reported as code 1.
 */
package ads.wrapper

interface BannerAdCallback {
    fun onClose()
    fun onError(code: Int, message: String?)
    fun onAdClicked()
    fun onAdShow()
}
