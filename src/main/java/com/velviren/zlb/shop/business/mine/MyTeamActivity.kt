/*
 * Shows a user's team, meaning a set of header figures and a list of members, loaded from the
 * myTeam endpoint for the userId passed in the intent or, failing that, Api.refreshToken. The
 * update method fetches and converts the response, and turns any thrown error into a ZMResponse.
 * On success it writes formatted values into MyTeamViewModel LiveData, which the layout reads
 * through data binding. It also refills the shared members list that the adapter reads by
 * position. onBindingReady binds the view model, starts update and then attaches the RecyclerView
 * and adapter.
 */
package com.velviren.zlb.shop.business.mine

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.business.mine.adapter.MyTeamAdapter
import com.velviren.zlb.shop.business.mine.adapter.MyTeamViewHolder
import com.velviren.zlb.shop.business.model.MemberModel
import com.velviren.zlb.shop.business.model.TeamModel
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.databinding.ActivityMyTeamBinding
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.dip as dipToPx
import app.ext.formatDecimal
import app.ext.runInLifeCycle as launch
import app.ext.ossResizeUrl
import app.mall.api.Api
import app.mall.api.MallUrls
import com.velviren.zlb.shop.App.Companion.app
import app.merchant.goods.MaskHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class MyTeamActivity :
    BaseBindingTitleActivity<ActivityMyTeamBinding>(R.layout.activity_my_team) {

    /**
     * ViewModelProvider scoped to this activity hands back the same MyTeamViewModel across
     * configuration changes, so the header values outlive rotation.
     */
    private val viewModel: MyTeamViewModel by lazy {
        ViewModelProvider(this).get(MyTeamViewModel::class.java)
    }

    /**
     * The adapter later compares against this same fallback value to decide whether this screen
     * shows the current account's own team.
     */
    private val userId: String by lazy {
        intent.getStringExtra("userId") ?: Api.refreshToken
    }

    /**
     * The adapter reads this single list by position, and update refills it in place, so the
     * reference the adapter holds never changes.
     */
    private val members = ArrayList<MemberModel>()
    private val adapter: MyTeamAdapter by lazy {
        object : MyTeamAdapter() {
            override fun onBindViewHolder(holder: MyTeamViewHolder, position: Int) {
                val model = members[position]
                Glide.with(app)
                    .load(model.avatar)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.avatar)
                holder.phone.text = model.phone
                holder.friendActive.text = "好友总活跃度： ${model.friendActivity.formatDecimal()}"
                holder.friendTotal.text = app.getString(
                    R.string.team_friends_total,
                    model.friendTotalNumber.formatDecimal()
                )
                holder.joinTime.text = app.getString(R.string.team_join_time, model.joinTime)
                // Only an isRealName of exactly 0 gets the team_not_real style; every other value
                // falls through to the team_is_real style.
                when (model.isRealName) {
                    0 -> {
                        holder.isReal.background = resources.getDrawable(R.drawable.team_not_real_bg)
                        holder.isReal.setTextColor(resources.getColor(R.color.color_DC2222))
                        holder.isReal.text = app.getString(R.string.team_not_real)
                    }
                    else -> {
                        holder.isReal.background = resources.getDrawable(R.drawable.team_is_real_bg)
                        holder.isReal.setTextColor(resources.getColor(R.color.color_0EB059))
                        holder.isReal.text = app.getString(R.string.team_is_real)
                    }
                }
                // The friends button shows only when userId equals Api.refreshToken; a screen
                // opened from that button carries a member id, so its rows hide the button and
                // drilling down stops after one level.
                if (userId != Api.refreshToken) {
                    holder.hisFriends.visibility = View.GONE
                } else {
                    holder.hisFriends.visibility = View.VISIBLE
                }
                holder.hisFriends.setOnClickListener {
                    startActivity(
                        Intent(this@MyTeamActivity, MyTeamActivity::class.java)
                            .putExtra("userId", members[position].id)
                    )
                }
            }

            override fun getItemCount(): Int {
                return members.size
            }
        }
    }

    /**
     * The try block yields either the converted result or a synthesized ZMResponse, so both paths
     * meet the single success check below.
     */
    private fun update(id: String) = launch {
        val response = try {
            val body = Api.coroutinesGet(
                MallUrls.myTeam(),
                mapOf("userId" to id)
            )
            // Converting the body runs on Dispatchers.IO, keeping parsing off the main thread.
            val result = withContext(Dispatchers.IO) {
                object : ResponseConverter<TeamModel>(body) {}.invoke(body)
            }
            // Code 700 calls onTokenExpired, and the result is still returned and handled as usual.
            if (result.code == 700) {
                BaseApplication.CONTEXT.onTokenExpired()
            }
            result
        } catch (e: Throwable) {
            e.printStackTrace()
            ZMResponse(
                when(e) {
                    is HttpException, is ConnectException -> "网络连接异常"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }, 110, null
            )
        }
        // When success is false nothing here is touched, so the previous header values and member
        // list stay on screen.
        if (response.success) {
            // The avatar URL is resized for a 56dp square, converted to this device's pixels.
            viewModel.avatar.value =
                response.data?.avatar.ossResizeUrl(app.dipToPx(56), app.dipToPx(56))
            viewModel.nickname.value = response.data?.nickName
            viewModel.recommend.value =
                app.getString(R.string.my_team_recommend,
                    response.data?.nicknameRecommender,
                    MaskHelper.maskMiddle(response.data?.phoneRecommender))
            viewModel.cellActivity.value = response.data?.cellActivity.formatDecimal()
            viewModel.regionalActivity.value = response.data?.regionalActivity.formatDecimal()
            viewModel.shareToday.value = response.data?.shareToday.formatDecimal()
            viewModel.teamEffectiveUser.value =
                response.data?.teamEffectiveUser.formatDecimal()
            viewModel.directRecommendation.value =
                response.data?.directRecommendation.formatDecimal()
            viewModel.friendRecommendation.value =
                response.data?.friendRecommendation.formatDecimal()
            viewModel.totalActivity.value = response.data?.totalActivity.formatDecimal()
            viewModel.personalActivity.value =
                response.data?.personalActivity.formatDecimal()
            // When teamUserVoList is null, the list and the llMyTeam view are left as they were;
            // otherwise members is replaced, and llMyTeam is visible only when the new list is
            // empty.
            response.data?.teamUserVoList?.let {
                this.members.clear()
                if (it.isNullOrEmpty()) {
                    findViewById<LinearLayout>(com.velviren.zlb.shop.R.id.llMyTeam).visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(com.velviren.zlb.shop.R.id.llMyTeam).visibility = View.GONE
                }
                this.members.addAll(it)
            }
        }
        // This runs after both success and failure, so the RecyclerView always redraws from the
        // current members.
        adapter.notifyDataSetChanged()
    }

    override fun onBindingReady(binding: ActivityMyTeamBinding) {
        // Hides the base class's title bar; this layout has its own ivBack button.
        titleLayout.visibility = View.GONE
        // data binding variable id 2 holds the team view model
        binding.setVariable(BR.viewModel, viewModel)
        update(userId)
        binding.recyclerMyTeam.layoutManager = LinearLayoutManager(this)
        binding.recyclerMyTeam.adapter = adapter
        binding.ivBack.setOnClickListener {
            finish()
        }
    }
}
