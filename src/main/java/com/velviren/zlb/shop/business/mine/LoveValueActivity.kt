/*
 * Shows a love-value screen with header fields taken from the cached user and a list of grade
 * rules fetched from the server. onBindingReady fills the view model's title, text and subtitle
 * from UserCache, then starts loadGrades and attaches the adapter to the RecyclerView. loadGrades
 * fetches and parses the grade model, sets the current-level icon, and replaces gradeList, which
 * the anonymous adapter reads directly for both its count and its rows. The right title-bar action
 * opens LoveValueInfoActivity.
 */
package com.velviren.zlb.shop.business.mine

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.imageview.ShapeableImageView
import com.ralbefen.mall.R
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.business.mine.adapter.LoveValueAdapter
import com.velviren.zlb.shop.business.mine.adapter.LoveValueViewHolder
import com.velviren.zlb.shop.business.model.LoveGradeInfo
import com.velviren.zlb.shop.business.model.LoveGradeModel
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.databinding.ActivityLoveValueBinding
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.dp as dpToFloat
import app.ext.runInLifeCycle as launch
import app.ext.ossResizeUrl
import app.shop.AppHolder
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.UserCache
import app.merchant.goods.action.ActionMarker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class LoveValueActivity :
    BaseBindingTitleActivity<ActivityLoveValueBinding>(R.layout.activity_love_value), ActionMarker {

    /**
     * Created on first access through ViewModelProvider, so it is scoped to this activity and
     * survives configuration changes.
     */
    private val viewModel: ValueViewModel by lazy {
        ViewModelProvider(this).get(ValueViewModel::class.java)
    }
    /**
     * Only source of rows for the adapter; loadGrades clears and refills it, so any other change
     * here must also be followed by a notify call on the adapter.
     */
    val gradeList: ArrayList<LoveGradeInfo> = ArrayList()
    private val adapter: LoveValueAdapter by lazy {
        object : LoveValueAdapter() {
            override fun getItemCount(): Int {
                return gradeList.size
            }

            /**
             * Row icons follow list position, not the row's data: position 0 gets grade 1,
             * position 4 gets grade 5, and position 5 or beyond falls back to the grade 1 icon.
             */
            override fun onBindViewHolder(holder: LoveValueViewHolder, position: Int) {
                val bean = gradeList[position]
                when (position) {
                    0 -> holder.itemGrade.setImageResource(R.mipmap.icon_love_grade_1)
                    1 -> holder.itemGrade.setImageResource(R.mipmap.icon_love_grade_2)
                    2 -> holder.itemGrade.setImageResource(R.mipmap.icon_love_grade_3)
                    3 -> holder.itemGrade.setImageResource(R.mipmap.icon_love_grade_4)
                    4 -> holder.itemGrade.setImageResource(R.mipmap.icon_love_grade_5)
                    else -> holder.itemGrade.setImageResource(R.mipmap.icon_love_grade_1)
                }
                holder.content.text = bean.ruleDes
                // Shows the value still needed for this grade, taken from dissimilarLoveValue
                // after toInt.
                holder.info.text = "还需${bean.dissimilarLoveValue.toInt()}爱心值"
            }

            override fun onItemClick(holder: LoveValueViewHolder) {
            }
        }
    }

    override fun onBindingReady(binding: ActivityLoveValueBinding) {
        setTitle("爱心值")
        // binding variables: 2 = view model, 1 = click handler
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.callback, this)
        setRight("明细", R.color.color_333333)
        tvRight.setOnClickListener {
            startActivity(Intent(this, LoveValueInfoActivity::class.java))
        }
        tvRight.visibility = View.VISIBLE
        // With no cached user the method returns here, so the header stays empty, loadGrades is
        // never called and the RecyclerView gets no adapter or layout manager.
        val user = UserCache.userInfoLiveData.value ?: return
        viewModel.title.value = user.nickname
        // The avatar URL is resized through ossResizeUrl to 64 dp in both width and height,
        // converted to whole pixels for the device's density.
        viewModel.text.value = user.avatar.ossResizeUrl(
            AppHolder.getApp().dpToFloat(64).toInt(),
            AppHolder.getApp().dpToFloat(64).toInt()
        )
        // If love is null the safe call yields null, and the string template then renders the word
        // null.
        viewModel.subtitle.value = "爱心值：${user.love?.toInt()}"
        loadGrades()
        binding.rvLoveValue.layoutManager = LinearLayoutManager(this)
        binding.rvLoveValue.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
    }

    private fun loadGrades() {
        launch {
            val result = try {
                // The request runs in the coroutine started by launch; only the conversion below
                // is moved onto the IO dispatcher.
                val json = Api.coroutinesGet(MallUrls.farmLoveGradeRules())
                val s = withContext(Dispatchers.IO) {
                    object : ResponseConverter<LoveGradeModel>(json) {}.invoke(json)
                }
                // code 700 forces a logout
                if (s.code == 700) {
                    BaseApplication.CONTEXT.onTokenExpired()
                }
                s
            } catch (t: Throwable) {
                t.printStackTrace()
                val msg = when (t) {
                    is HttpException, is java.net.ConnectException -> "网络连接异常"
                    is java.net.SocketTimeoutException -> "网络连接超时"
                    is com.google.gson.JsonParseException -> "数据解析异常"
                    is java.util.concurrent.CancellationException -> ""
                    else -> t.message ?: "No Message Error"
                }
                com.velviren.core.network.ZMResponse<LoveGradeModel>(msg, 110, null)
            }
            if (result.success && result.data != null) {
                // The level picks the header icon: level 3 shows grade 3, while 0, 6 or any other
                // value shows grade 1; the image view is looked up by id in each branch.
                when (result.data?.level!!.toInt()) {
                    1 -> findViewById<ShapeableImageView>(com.velviren.zlb.shop.R.id.iv_mine_team_level).setImageResource(R.mipmap.icon_love_grade_1)
                    2 -> findViewById<ShapeableImageView>(com.velviren.zlb.shop.R.id.iv_mine_team_level).setImageResource(R.mipmap.icon_love_grade_2)
                    3 -> findViewById<ShapeableImageView>(com.velviren.zlb.shop.R.id.iv_mine_team_level).setImageResource(R.mipmap.icon_love_grade_3)
                    4 -> findViewById<ShapeableImageView>(com.velviren.zlb.shop.R.id.iv_mine_team_level).setImageResource(R.mipmap.icon_love_grade_4)
                    5 -> findViewById<ShapeableImageView>(com.velviren.zlb.shop.R.id.iv_mine_team_level).setImageResource(R.mipmap.icon_love_grade_5)
                    else -> findViewById<ShapeableImageView>(com.velviren.zlb.shop.R.id.iv_mine_team_level).setImageResource(R.mipmap.icon_love_grade_1)
                }
                // Clearing before addAll makes the list mirror the latest response instead of
                // appending to earlier results.
                gradeList.clear()
                gradeList.addAll(result.data?.loveRuleList!!)
                adapter.notifyDataSetChanged()
            }
        }
    }
}
