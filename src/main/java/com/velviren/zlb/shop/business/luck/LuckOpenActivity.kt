/*
 * Shows the records of one draw, chosen by the "drawId" intent extra, in a refreshable list with
 * load more turned off. The refresh helper's loader callback starts a coroutine tied to the
 * activity, requests the records with the draw id and Api.refreshToken, parses them on the IO
 * dispatcher and hands the result to the list. onCreate attaches the adapter before calling reset.
 */
package com.velviren.zlb.shop.business.luck

import android.os.Bundle
import app.ext.ResponseConverter
import app.ext.runInLifeCycle as launchInActivity
import app.mall.api.Api
import app.mall.api.MallUrls
import app.ui.ListRefreshHelper
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.luck.adapter.LuckOpenAdapter
import com.velviren.zlb.shop.business.model.LuckOpenModel
import com.velviren.zlb.shop.common.BaseTitleActivity
import com.velviren.zlb.shop.config.bindActivityList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LuckOpenActivity : BaseTitleActivity(R.layout.view_common_list) {

    private val models = ArrayList<LuckOpenModel>()
    private val adapter: LuckOpenAdapter by lazy { LuckOpenAdapter(models) }
    /**
     * A missing extra becomes an empty string, so the request is still sent with an empty draw id.
     */
    private val drawId by lazy { intent.getStringExtra("drawId") ?: "" }

    private val refreshHelper: ListRefreshHelper<LuckOpenModel> by lazy {
        // current and size are not used here: the request has no paging, which fits load more
        // being disabled in onCreate.
        bindActivityList(this, models, R.string.luck_draw_no_luck, R.mipmap.kong_dd) { current, size, list ->
            launchInActivity {
                try {
                    val body = Api.coroutinesGet(
                        MallUrls.drawRecord(),
                        mapOf("drawId" to drawId, "userId" to Api.refreshToken)
                    )
                    // Parsing runs on the IO dispatcher so the main thread is not blocked by
                    // deserialization.
                    val responseById = withContext(Dispatchers.IO) {
                        object : ResponseConverter<List<LuckOpenModel>>(body) {}.invoke(body)
                    }
                    list.updateData(responseById.data)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Any other failure still reports to the list, with null data.
                    list.updateData(null)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.luck_draw_open_record)
        refreshHelper.disableLoadMore()
        refreshHelper.recyclerView.adapter = adapter
        refreshHelper.reset()
    }
}
