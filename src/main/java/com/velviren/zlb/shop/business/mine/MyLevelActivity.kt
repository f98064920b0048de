/*
 * Shows the signed-in member's level header and a list of level rules. On creation it reads the
 * cached user info to fill the header, then fetches MallUrls.helpFarmers and converts the body to
 * a ZMResponse<MyLevelModel> on the IO dispatcher. On success with data, three current counts are
 * stored in fields, levelStates is refilled and the lazily built LevelAdapter is attached. Any
 * thrown error becomes a failed response, so the list stays empty.
 */
package com.velviren.zlb.shop.business.mine

import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.ext.runInLifeCycle as launch
import app.ext.ResponseConverter
import app.ext.dip as dipToPx
import app.ext.loadImage
import app.ext.ossResizeUrl
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.UserCache
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.Font.LetTitleBlackView
import com.velviren.zlb.shop.R as ShopR
import com.velviren.zlb.shop.business.mine.adapter.LevelAdapter
import com.velviren.zlb.shop.business.model.LevelStateModel
import com.velviren.zlb.shop.business.model.MyLevelModel
import com.velviren.zlb.shop.common.BaseTitleActivity
import com.velviren.zlb.shop.config.getAgentTitle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * 等级
 */
class MyLevelActivity : BaseTitleActivity(R.layout.activity_my_level) {

    /**
     * These counts reach the adapter only through its constructor, so values set after the adapter
     * is first read are not passed to it.
     */
    private var directPushNumber: Int = 0
    private var totalAreaActivity: Int = 0
    private var totalTeamActivity: Int = 0
    private val levelStates = ArrayList<LevelStateModel>()
    /**
     * Built on first access, at the recycler.adapter assignment after the three counts are set;
     * reading it earlier would pass the initial zeros.
     */
    private val adapter: LevelAdapter by lazy {
        object : LevelAdapter(levelStates, directPushNumber, totalAreaActivity, totalTeamActivity) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.farmer_level)

        // Everything below, including the request, runs only when cached user info is present;
        // otherwise the screen keeps its layout defaults.
        UserCache.userInfoLiveData.value?.let {
            // A null memberGradeId falls back to 2 before the title lookup.
            val title = getAgentTitle(it.memberGradeId ?: 2)
            findViewById<LetTitleBlackView>(ShopR.id.tv_current_level_name).text = title
            // Picks the header background by exact title text; a title matching none of the six
            // cases keeps the layout's background.
            when (title) {
                "青铜代言人" -> {
                    findViewById<RelativeLayout>(ShopR.id.rl_my_level).setBackgroundResource(R.mipmap.qingtong_bg_big)
                }
                "见习代言人" -> {
                    findViewById<RelativeLayout>(ShopR.id.rl_my_level).setBackgroundResource(R.mipmap.jianxi_bg_big)
                }
                "白银代言人" -> {
                    findViewById<RelativeLayout>(ShopR.id.rl_my_level).setBackgroundResource(R.mipmap.baiyin_bg_big)
                }
                "黄金代言人" -> {
                    findViewById<RelativeLayout>(ShopR.id.rl_my_level).setBackgroundResource(R.mipmap.huangjing_bg_big)
                }
                "钻石代言人" -> {
                    findViewById<RelativeLayout>(ShopR.id.rl_my_level).setBackgroundResource(R.mipmap.zuanshi_bg_big)
                }
                "荣耀代言人" -> {
                    findViewById<RelativeLayout>(ShopR.id.rl_my_level).setBackgroundResource(R.mipmap.rongyao_bg_big)
                }
            }
            findViewById<TextView>(ShopR.id.tv_nickname).text = it.nickname
            // Asks for the avatar resized to 56dp square, with the default avatar for both
            // fallbacks; a null avatar passes a null URL.
            findViewById<ShapeableImageView>(ShopR.id.iv_level_avatar).loadImage(
                it.avatar?.ossResizeUrl(dipToPx(56), dipToPx(56)),
                R.mipmap.default_avatar,
                R.mipmap.default_avatar
            )
            launch {
                val response: ZMResponse<MyLevelModel> = try {
                    val body = Api.coroutinesGet(MallUrls.helpFarmers())
                    // parse the body off the main thread
                    withContext(Dispatchers.IO) {
                        object : ResponseConverter<MyLevelModel>(body) {}.invoke(body)
                    }.apply {
                        // Code 700 calls onTokenExpired, but the response is still returned and
                        // checked below.
                        if (code == 700) {
                            BaseApplication.CONTEXT.onTokenExpired()
                        }
                    }
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                    // Any failure, cancellation included, becomes a code 110 response with null
                    // data, so the success branch does nothing.
                    ZMResponse<MyLevelModel>(
                        when (throwable) {
                            is HttpException, is ConnectException -> {
                                "网络连接异常"
                            }
                            is SocketTimeoutException -> {
                                "网络连接超时"
                            }
                            is JsonParseException -> {
                                "数据解析异常"
                            }
                            is CancellationException -> {
                                ""
                            }
                            else -> throwable.message ?: "No Message Error"
                        },
                        110,
                        null
                    )
                }
                if (response.success) {
                    if (response.data != null) {
                        // These assertions require all three counts and the rule list in the data;
                        // a missing one throws here.
                        directPushNumber = response.data?.currentDirectPushNumber!!
                        totalAreaActivity = response.data?.currentTotalAreaActivity!!
                        totalTeamActivity = response.data?.currentTotalTeamActivity!!
                        val recycler: RecyclerView = findViewById(R.id.recycler)
                        // levelStates is the list handed to the adapter's constructor, so it is
                        // refilled in place and notifyDataSetChanged redraws it.
                        levelStates.clear()
                        levelStates.addAll(response.data!!.memberStarRuleVoList!!)
                        recycler.layoutManager = LinearLayoutManager(this@MyLevelActivity)
                        recycler.adapter = adapter
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
