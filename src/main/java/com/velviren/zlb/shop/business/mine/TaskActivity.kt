/*
 * Shows the gift-bag task screen: a list of ad tasks plus one daily gift-bag task with a status
 * button and a progress bar. onResume reloads the task list into taskList and redraws the adapter,
 * and the adapter turns each row position into a fixed task id. getTask asks the server whether a
 * gift bag was bought and sets the button text, clickability and progress from the reply. onTask
 * either claims the reward or starts the ad screen with request code 14, and onActivityResult
 * reports the task done and then calls getTask again. pendingReward and hasTodayBag carry state
 * between these calls, and every network call goes through request.
 */
package com.velviren.zlb.shop.business.mine

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.business.mine.adapter.TaskAdapter
import com.velviren.zlb.shop.business.mine.adapter.TaskViewHolder
import com.velviren.zlb.shop.business.mine.add.AdActivity
import com.velviren.zlb.shop.business.model.FarmerTaskModel
import com.velviren.zlb.shop.business.model.TaskModel
import com.velviren.zlb.shop.business.pin.dialog.PinTipsDialog
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.common.WebActivity
import com.velviren.zlb.shop.dialog.TaskNoRewardNowDialog as TaskNoRewardDialog
import com.velviren.zlb.shop.common.dialog.TaskRewardNowDialog
import com.velviren.zlb.shop.databinding.ActivityTaskBinding
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.formatDecimal
import app.ext.style
import app.ext.runInLifeCycle as launch
import app.ext.buildSpannable as spannable
import app.ext.toast
import app.shop.AppHolder
import app.mall.api.MallUrls as ApiUrls
import app.mall.api.Api
import app.merchant.goods.action.ActionStatusListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class TaskActivity : BaseBindingTitleActivity<ActivityTaskBinding>(R.layout.activity_task),ActionStatusListener {
    private val viewModel by lazy { ViewModelProvider(this)[TaskViewModel::class.java] }
    /**
     * Indexed directly by adapter position, so the array order must match the position order that
     * getItem uses.
     */
    private val taskNames by lazy { resources.getStringArray(R.array.task_names) }
    /**
     * Filled only by onResume; the adapter reads it for its item count and for its lookups by task
     * id.
     */
    private val taskList = arrayListOf<TaskModel>()
    private val adapter by lazy {
        object : TaskAdapter() {
            /**
             * Starts the ad screen with type 2, passing the row's ad URL and task id; a row
             * without a valid position (e.g. -1) makes getItem return null, so nothing starts.
             */
            override fun onTaskClick(holder: TaskViewHolder) {
                getItem(holder.bindingAdapterPosition)?.run {
                    val bundle = Intent(this@TaskActivity, AdActivity::class.java)
                    bundle.putExtra("AD_TYPE", 2)
                    bundle.putExtra("AD_URL", adUrl)
                    bundle.putExtra("AD_TYPE_ID", taskId)
                    startActivity(bundle)
                }
            }

            /**
             * Rows whose position has no task id in getItem, or whose id is missing from taskList,
             * are left unbound.
             */
            override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
                getItem(position)?.apply {
                    holder.nameText.text = taskNames[position]
                    // Position 2 has no case of its own, so it shares the else icon with any other
                    // position.
                    when (position) {
                        0 -> holder.imageView.setImageResource(R.mipmap.icon_task_qiandao)
                        1 -> holder.imageView.setImageResource(R.mipmap.icon_task_daka)
                        3 -> holder.imageView.setImageResource(R.mipmap.icon_task_xiaban)
                        4 -> holder.imageView.setImageResource(R.mipmap.icon_task_share)
                        else -> holder.imageView.setImageResource(R.mipmap.icon_task_shipin)
                    }
                    // A null finish counts as not finished, giving the green "go" button.
                    holder.buttonView.text = if (finish != true) "去完成" else "已完成"
                    holder.buttonView.setBackgroundResource(if (finish == true) R.drawable.button_grey_e6ebe9_27 else R.drawable.button_green_27)
                    holder.scoreText.text = "可获得${contributionScore.formatDecimal()}贡献值"
                }
            }

            /**
             * Maps a row position to a server task id, not to a list index: position 0 looks up
             * taskId "2" and position 2 looks up "4"; positions above 4 give null.
             */
            fun getItem(position: Int) : TaskModel? {
                val index: String = when (position) {
                    0 -> "2"
                    1 -> "1"
                    2 -> "4"
                    3 -> "5"
                    4 -> "3"
                    else -> {
                        return null
                    }
                }
                return taskList.find { it.taskId == index }
            }

            /**
             * The count follows the list size, but only positions 0 to 4 can resolve to an item.
             */
            override fun getItemCount() = taskList.size
        }
    }

    /**
     * Handles the gift-bag button, choosing its branch by the text getTask last set on it.
     */
    override fun onTask() {
        val tvState = findViewById<TextView>(com.velviren.zlb.shop.R.id.tv_go_finish_task)
        // This text is set only in getTask's branch for a bag bought today, with all steps done
        // and today's reward not yet received.
        if (tvState.text == resources.getText(R.string.get_task_reward)) {
            launch {
                val response = request<FarmerTaskModel> { Api.coroutinesPost(ApiUrls.receiveFarmRewards()) }
                if(response.success&& response.data!=null){
                    // The dialog shows rewardAmount at size 34 followed by the unit at size 12;
                    // the list is refreshed only when the user confirms.
                    val confirmed = TaskRewardNowDialog.show(supportFragmentManager) { c, _ ->
                        c.text = response.data!!.rewardAmount.formatDecimal().spannable {
                            it.sizeAll(34)
                            it.style()
                            it
                        }.append("个".spannable {
                            it.sizeAll(12)
                            it.style()
                            it
                        })
                    }
                    if (confirmed) {
                        getTask()
                    }
                }else{
                    toast(response.message)
                }
            }
        } else {
            // Marks that the user asked to do the task, so getTask can show the next-day notice if
            // today's bag is absent.
            pendingReward = true
            getTask()
            // hasTodayBag is set only inside getTask's reply handling, so this reads the value
            // from a reply already handled.
            if (hasTodayBag) {
                val bundle = Intent(this, AdActivity::class.java)
                bundle.putExtra("AD_TYPE", 4)
                startActivityForResult(bundle, 14)
            }
        }
    }

    override fun onRule() {
        WebActivity.start(this, "任务说明", ApiUrls.queryH5() + "?id=4")
    }

    /**
     * Set by onTask and cleared only after a successful completion report in onActivityResult.
     */
    private var pendingReward = false
    /**
     * True only while the last getTask reply said the bag was bought today.
     */
    private var hasTodayBag = false

    /**
     * Refreshes the gift-bag state; does nothing visible when the call fails or returns no data.
     */
    private fun getTask() {
        launch {
            val response = request<FarmerTaskModel> { Api.coroutinesGet(ApiUrls.isBuyGiftBag()) }
            if (response.success) response.data?.apply {
                val tvTag = findViewById<TextView>(com.velviren.zlb.shop.R.id.tv_task_left)
                // Remaining count is totalFrequency minus completeFrequency, e.g. 5 and 2 give
                // "3"; a null totalFrequency yields the text "null".
                tvTag.text = AppHolder.getApp().getString(R.string.task_left_time,
                    totalFrequency?.run {
                        this - completeFrequency
                    }.toString())
                // Any value other than "YES" counts as no bag: the button is greyed and disabled,
                // and a prompt offers to open the gift-bag exchange screen.
                if (isBuyBag != "YES") {
                    val tvState = findViewById<TextView>(com.velviren.zlb.shop.R.id.tv_go_finish_task)
                    tvState.text = resources.getText(R.string.task_finish)
                    tvState.background = resources.getDrawable(R.drawable.button_grey)
                    tvState.isClickable = false
                    val confirmed = PinTipsDialog.show(supportFragmentManager) { _, c, l, r ->
                        c.text = "获取助农礼包\n".spannable {
                            it.sizeAll(18)
                            it.style()
                            it
                        }.append("您当前没有助农礼包，如需解锁任务栏请前往兑换助农礼包")
                        l.text = "我再想想"
                        r.text = "前往兑换"
                    }
                    if (confirmed) startActivity(
                        Intent(
                            this@TaskActivity,
                            FarmerPackageActivity::class.java
                        )
                    )
                    // Without a gift bag the progress bar is left unchanged
                    return@apply
                } else {
                    val tvState = findViewById<TextView>(com.velviren.zlb.shop.R.id.tv_go_finish_task)
                    if (isTodayBag == "YES") {
                        hasTodayBag = true
                        when {
                            // Unfinished steps keep the button clickable with the finish text and
                            // leave its background as it was.
                            completeFrequency != totalFrequency -> {
                                tvState.text = resources.getText(R.string.task_finish)
                                tvState.isClickable = true
                            }
                            // All steps done and today's reward already taken: the button becomes
                            // grey and disabled.
                            isTodayReceiveAward == "YES" -> {
                                tvState.text = resources.getText(R.string.farmer_package_finished)
                                tvState.background = resources.getDrawable(R.drawable.button_grey)
                                tvState.isClickable = false
                            }
                            else -> {
                                tvState.text = resources.getText(R.string.get_task_reward)
                                tvState.isClickable = true
                                tvState.background =
                                    resources.getDrawable(R.drawable.button_green_12)
                            }
                        }
                    } else {
                        hasTodayBag = false
                        // A bag bought today but not counted as today's bag only triggers the
                        // next-day notice when the user has just tapped the button.
                        if (pendingReward) {
                            TaskNoRewardDialog.show(supportFragmentManager) { _, c, r ->
                                c.text = "次日领取任务\n".spannable {
                                    it.sizeAll(18)
                                    it.style()
                                    it
                                }.append("当日兑换的礼包请次日领取任务")
                                r.text = "我知道了"
                            }
                        }
                    }
                }
                val progress = findViewById<ContentLoadingProgressBar>(com.velviren.zlb.shop.R.id.progress)
                // Maps finished steps to fixed percentages, e.g. 3 gives 60.
                when (completeFrequency) {
                    0 -> {
                        progress.progress = 7
                    }
                    1 -> {
                        progress.progress = 25
                    }
                    2 -> {
                        progress.progress = 43
                    }
                    3 -> {
                        progress.progress = 60
                    }
                    4 -> {
                        progress.progress = 77
                    }
                    else -> {
                        // Five or more finished steps set 100 only when they equal the total; e.g.
                        // 5 of 7 leaves the bar unchanged.
                        if (completeFrequency == totalFrequency) {
                            progress.progress = 100
                        }
                    }
                }
            }
        }
    }

    /**
     * Binds the view model and this activity as the layout callback, attaches the adapter, then
     * loads the gift-bag state.
     */
    override fun onBindingReady(binding: ActivityTaskBinding) {
        setTitle("礼包任务")
        binding.setVariable(BR.viewModel,viewModel)
        binding.setVariable(BR.callback,this)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
        getTask()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the ad screen started by onTask with code 14 reports the
        // task as done.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 14) {
                launch {
                    val response = request<FarmerTaskModel> { Api.coroutinesPost(ApiUrls.completeFarmTask()) }
                    if (response.success&& response.data!=null) {
                        // The refresh runs only when the server returns data, but the server
                        // message is shown either way.
                        pendingReward = false
                        getTask()
                    }
                    toast(response.message)
                }
            }
        }
    }

    /**
     * Reloads the task list each time the screen returns to the foreground, sending
     * Api.refreshToken as userId.
     */
    override fun onResume() {
        super.onResume()
        launch {
            val response = request<List<TaskModel>> {
                Api.coroutinesPost(
                    ApiUrls.taskList(),
                    mapOf("userId" to Api.refreshToken), false
                )
            }
            // A failed call or null data keeps the previous list; on success the list is replaced
            // whole, not merged.
            if (response.success) {
                response.data?.run {
                    taskList.clear()
                    taskList.addAll(this)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    // Runs the call, parses the body on the IO dispatcher and turns any failure into an error response with code 110
    private suspend inline fun <reified T> request(call: suspend () -> ResponseBody): ZMResponse<T> {
        // The reified type T lets the converter parse the body into the caller's concrete response
        // type.
        return try {
            val body = call()
            val response = withContext(Dispatchers.IO) {
                object : ResponseConverter<T>(body) {}.invoke(body)
            }
            // Code 700 triggers the app-wide token-expired handling, and the response is still
            // returned to the caller.
            if (response.code == 700) {
                BaseApplication.CONTEXT.onTokenExpired()
            }
            response
        } catch (e: Throwable) {
            e.printStackTrace()
            // Known network, timeout and parse errors get fixed messages; cancellation gets an
            // empty message, and any other error uses its own message or a default.
            val message = when (e) {
                is retrofit2.HttpException, is ConnectException -> "网络连接异常"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }
            // Callers see failures only through success and message, since data is always null
            // here.
            ZMResponse(message, 110, null)
        }
    }
}
