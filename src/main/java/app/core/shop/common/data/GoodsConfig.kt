package app.core.shop.common.data

/**
 * The ids the ad SDK and the mini-game centre are set up and shown with, in one place.
 */
object GoodsConfig {

    const val adAppId = "mall_ad_app"
    const val splashAdId = "mall_splash"
    private const val letoAppId = "mall_leto"
    private const val rewardAdId = "mall_reward_video"
    private const val taskAdSpaceCode = "mall_task_splash"
    private const val adSpaceCode = "mall_interstitial"
    private const val novelType = "novel"

    fun getAdAppId(): String = adAppId

    fun getLetoAppId(): String = letoAppId

    fun rewardAdId(): String = rewardAdId

    fun splashAdId(): String = splashAdId

    fun taskAdSpaceCode(): String = taskAdSpaceCode

    fun adSpaceCode(): String = adSpaceCode

    fun novelType(): String = novelType
}
