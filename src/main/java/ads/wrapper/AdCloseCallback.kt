/*
 * Receives the end of an interstitial ad: onComplete when its time runs out, or onClose when it is
 * closed.
 */
package ads.wrapper

/**
 * 广告是否关闭回调
 */
interface AdCloseCallback {
    fun onComplete()
    fun onClose();
}
