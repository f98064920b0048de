/*
 * Shows a lucky-draw screen. A scrolling hint line cycles through recent winners, and below it is
 * a list of draws. In onCreate one coroutine fetches the winners, turns each into a hint string
 * and then loops forever through doOnTick. The list helper loads draws through its loader callback
 * into luckModels, the same list the adapter reads. onResume resets the helper so the draws reload
 * each time the screen comes back. Tapping a row opens LuckOpenActivity with that draw's id, and
 * tapping join opens AdActivity for the draw's ad.
 */
package com.velviren.zlb.shop.business.luck

import android.content.Intent
import android.os.Bundle
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launchOn
import app.mall.api.Api
import app.mall.api.MallUrls
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.business.luck.adapter.LuckAdapter
import com.velviren.zlb.shop.business.luck.adapter.LuckViewHolder
import com.velviren.zlb.shop.business.mine.add.AdActivity
import com.velviren.zlb.shop.business.model.LuckModel
import com.velviren.zlb.shop.business.model.LuckPersonModel
import com.velviren.zlb.shop.common.BaseTitleActivity
import com.velviren.zlb.shop.config.bindActivityList
import com.velviren.zlb.shop.view.HintView
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class LuckActivity : BaseTitleActivity(R.layout.activity_luck) {
    private val hintView by lazy { findViewById<HintView>(R.id.hint) }
    /**
     * Filled once from the winners request and read only by doOnTick.
     */
    private val hints = ArrayList<String>()
    /**
     * Starts at -1 so the first increment in doOnTick shows element 0.
     */
    private var hintIndex = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.luck_draw_title)
        launchOn {
            val result: ZMResponse<List<LuckPersonModel>> = try {
                val body = Api.coroutinesGet(MallUrls.luckUsers())
                val response = withContext(Dispatchers.IO) {
                    object : ResponseConverter<List<LuckPersonModel>>(body) {}.invoke(body)
                }
                // A code of 700 triggers onTokenExpired, but the response is still returned and
                // checked below like any other.
                if (response.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                response
            } catch (e: Throwable) {
                // Any failure becomes an error response with code 110
                e.printStackTrace()
                // CancellationException maps to an empty message, so a cancelled request still
                // yields a failed response rather than rethrowing.
                val message = when (e) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse<List<LuckPersonModel>>(message, 110, null)
            }
            if (result.success) {
                val resultData = result.data
                // With no winners the ticker is never started, and the hint view keeps whatever
                // text it had.
                if (!resultData.isNullOrEmpty()) {
                    hints.addAll(resultData.map { "恭喜${it.nickname}中奖-${it.priceName}" })
                    // This call never returns, so no code after it in this coroutine would run.
                    doOnTick()
                }
            }
        }
        // Touching listHelper here creates the lazy helper and binds the adapter before onResume
        // calls reset.
        listHelper.disableLoadMore()
        listHelper.recyclerView.adapter = adapter
    }

    private val luckModels = ArrayList<LuckModel>()
    /**
     * The loader lambda receives page and pageSize, but the request below sends only the userId
     * entry, so every page asks for the same data.
     */
    private val listHelper by lazy {
        bindActivityList(
            activity = this,
            list = luckModels,
            textRes = R.string.luck_draw_no_luck,
            iconRes = R.mipmap.kong_dd
        ) { page, pageSize, list ->
            this@LuckActivity.launchOn {
                val result: ZMResponse<List<LuckModel>> = try {
                    val body = Api.coroutinesPost(MallUrls.drawLuck(), mapOf("userId" to Api.refreshToken))
                    val response = withContext(Dispatchers.IO) {
                        object : ResponseConverter<List<LuckModel>>(body) {}.invoke(body)
                    }
                    if (response.code == 700) {
                        BaseApplication.CONTEXT.onTokenExpired()
                    }
                    response
                } catch (e: Throwable) {
                    // Any failure becomes an error response with code 110
                    e.printStackTrace()
                    val message = when (e) {
                        is HttpException, is ConnectException -> "网络连接异常"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    }
                    ZMResponse<List<LuckModel>>(message, 110, null)
                }
                // On the error path result.data is null, and that null is what gets passed to
                // updateData.
                list.updateData(result.data)
            }
        }
    }

    private val adapter by lazy {
        // The adapter reads the same luckModels instance that the helper fills, so it sees every
        // update without being given a new list.
        object : LuckAdapter(luckModels) {
            override fun onItemClick(holder: LuckViewHolder) {
                startActivity(Intent(this@LuckActivity, LuckOpenActivity::class.java)
                    .putExtra("drawId", luckModels[holder.adapterPosition].id))
            }

            override fun onJoinClick(holder: LuckViewHolder) {
                val model = luckModels[holder.bindingAdapterPosition]
                startActivity(Intent(this@LuckActivity, AdActivity::class.java).apply {
                    putExtra("AD_TYPE", 1)
                    putExtra("AD_URL", model.adUrl)
                    putExtra("AD_TYPE_ID", model.id)
                })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first resume and on every later return to the screen, so the draws are
        // requested again each time.
        listHelper.reset()
    }

    // Shows the next hint every 2.5 seconds, wrapping around at the end
    private suspend fun doOnTick() {
        // The delay comes before the update, so the first hint appears 2.5 s after start; with 3
        // hints the index runs 0, 1, 2 and then wraps back to 0.
        while (true) {
            delay(2500)
            hintIndex++
            if (hintIndex >= hints.size) hintIndex = 0
            hintView.currentText = hints[hintIndex]
        }
    }
}
