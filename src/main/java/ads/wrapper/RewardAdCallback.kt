/*
 * Receives reward video events from AdManager's RewardAdAdapter, with errors reported as code 0.
 */
package ads.wrapper

interface RewardAdCallback {
    fun onError(code: Int, message: String?)
    fun onPlayFinished()
    fun onAdClicked()
    fun onAdClose()
    fun onAdShow()
    fun onReward()
}
