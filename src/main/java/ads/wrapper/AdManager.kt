/*
 * Wraps the OSET ad SDK singletons behind the app's own callback interfaces. For interstitial,
 * banner and reward ads, each show call wraps the caller's callback in a new adapter, and that
 * adapter turns SDK listener events into the matching callback method. The reward path runs in two
 * steps: showRewardAd only asks the SDK to load, and the adapter's onLoad then shows the ad on the
 * activity it stored. Splash ads are shown with no listener, so their caller gets no events back.
 */
package ads.wrapper

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import android.widget.FrameLayout
import com.kc.openset.listener.OSETInitListener
import com.kc.openset.OSETListener
import com.kc.openset.OSETInsert
import com.kc.openset.OSETInsertListener
import com.kc.openset.OSETSplash
import com.kc.openset.OSETRewardVideo
import com.kc.openset.OSETSDK
import com.kc.openset.OSETBanner
import com.kc.openset.OSETVideoListener

object AdManager {

    /**
     * Only logs the init result at error level, so neither success nor failure reaches the caller
     * of initSdk.
     */
    class AdInitCallback : OSETInitListener {
        override fun onSuccess() {
            Log.e("TAg--->获取成功", "成功")
        }

        override fun onError(p: String?) {
            Log.e("TAg--->获取失败", p.toString())
        }
    }

    /**
     * The String passed to onTimeOver is dropped, so the caller learns only that the time ran out.
     */
    class InterstitialAdAdapter(private val callback: AdCloseCallback) : OSETInsertListener {
        override fun onClose() {
            callback.onClose()
        }

        override fun onTimeOver(p0: String?) {
            callback.onComplete()
        }

    }

    /**
     * SDK errors reach the caller with code 1 and both strings joined into the message, and item
     * errors are not passed on.
     */
    class BannerAdAdapter(private val callback: BannerAdCallback) : OSETListener {

        override fun onShow() {
            callback.onAdShow()
        }

        override fun onError(p: String?, p1: String?) {
            callback.onError(1, "p = $p p1 = $p1")
        }

        override fun onClick() {
            callback.onAdClicked()
        }

        override fun onClose() {
            callback.onClose()
        }

        override fun onItemError(p0: String?, p1: String?) {
        }
    }

    /**
     * Keeps the activity only so that onLoad can pass it to OSETRewardVideo.getInstance().showAd.
     */
    class RewardAdAdapter(
        private val callback: RewardAdCallback,
        private val activity: Activity,
    ) : OSETVideoListener {
        /**
         * The ad plays as soon as loading finishes, because the only show call in the reward path
         * sits here.
         */
        override fun onLoad() {
            OSETRewardVideo.getInstance().showAd(activity)
        }

        override fun onItemError(p0: String?, p1: String?) {
        }

        override fun onError(p0: String?, p1: String?) {
            // Code 0 sets reward errors apart from banner errors, which use code 1.
            callback.onError(0, "Ad Count!! p0 = $p0 p1 = $p1")
        }

        override fun onVideoStart() {

        }

        /**
         * 激励视频完成了，可以开始自己奖励了
         */
        override fun onReward(p0: String?) {
            callback.onReward()
        }

        override fun onClose(p0: String?) {
            callback.onAdClose()
        }

        override fun onShow() {
            callback.onAdShow()
        }

        /**
         * The end of the video is reported as onPlayFinished, and the separate reward event
         * arrives through onReward.
         */
        override fun onVideoEnd(p0: String?) {
            callback.onPlayFinished()
        }

        override fun onClick() {
            callback.onAdClicked()
        }

    }

    /**
     * Calls init with appId and the logging callback, then initNovel with novelId; application is passed
     * through as is, even when null.
     */
    fun initSdk(application: Application?, appId: String,novelId:String) {
        // init with appId runs before initNovel, and both calls get the same application argument.
        OSETSDK.getInstance()
            .init(application, appId, AdInitCallback())
        OSETSDK.getInstance()
            .initNovel(application, novelId)
    }

    /**
     * i is multiplied by 60 before show gets it, so i = 2 sends 120. setVerify(false) is always called
     * first.
     */
    fun showInterstitialAd(
        ctx: Activity, adId: String, i: Int,
        callback: AdCloseCallback,
    ) {
        OSETInsert.getInstance().setVerify(false)
        // The adapter is built fresh for each call, so every interstitial reports only to the
        // callback given with it.
        OSETInsert.getInstance().show(
            ctx,
            adId,
            i * 60, 7,
            InterstitialAdAdapter(callback)
        )
    }

    fun showBannerAd(
        ctx: Activity, adId: String,
        container: FrameLayout,
        callback: BannerAdCallback,
    ) {
        // Unlike the interstitial call, show takes the container before adId here.
        OSETBanner.getInstance().show(
            ctx,
            container,
            adId,
            BannerAdAdapter(callback)
        )
    }

    fun showSplashAd(ctx: Activity, adId: String) {
        // No listener is passed, so the caller cannot tell when the splash closes or fails.
        OSETSplash.getInstance().show(ctx, adId)
    }

    /**
     * setVerify(false) is set before every request, and each call wraps the callback in a new adapter.
     */
    fun showRewardAd(ctx: Activity, adId: String, callback: RewardAdCallback) {
        OSETRewardVideo.getInstance().setVerify(false)
        // ctx serves both as the load context and as the activity that onLoad later shows the ad
        // on.
        OSETRewardVideo.getInstance().load(ctx, adId, RewardAdAdapter(callback, ctx))
    }

    fun prepare(context: Context?) {

    }


}
