/*
 * Shows a refreshable list of team members loaded from a configurable URL. initViews keeps the
 * root view, attaches adapterLazy to the helper's RecyclerView and resets the helper. The helper
 * is built lazily by bindViewList, and its load callback fetches the team, parses it off the main
 * thread and hands the members to the helper. The adapter reads memberList, which is the same list
 * given to the helper, so rows reflect whatever the helper stored there. onDestroyView swaps in a
 * fresh lazy, so each new view gets its own helper.
 */
package com.velviren.zlb.shop.business.mine.fragment

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ralbefen.mall.R
import com.velviren.core.base.BaseFragment
import com.velviren.zlb.shop.business.mine.adapter.MyTeamAdapter
import com.velviren.zlb.shop.business.mine.adapter.MyTeamViewHolder
import com.velviren.zlb.shop.business.model.MemberModel
import com.velviren.zlb.shop.business.model.TeamModel
import com.velviren.zlb.shop.config.bindViewList
import app.ext.runInLifeCycle as launch
import app.ext.ResponseConverter
import com.velviren.zlb.shop.config.formatCount
import app.mall.api.Api
import app.shop.AppHolder
import app.ui.ListRefreshHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MemberListFragment : BaseFragment(R.layout.fragment_member_list) {

    /**
     * Set in initViews before listViewLazy is first read, because buildListHelper binds to it.
     */
    lateinit var innerView: View

    /**
     * Shared by the helper, which fills it, and by the adapter, which binds rows and counts items
     * from it.
     */
    val memberList = arrayListOf<MemberModel>()

    /**
     * A var holding a Lazy rather than a delegate, so onDestroyView can replace it and force a
     * rebuild against the next view.
     */
    private var listHelper = lazy { buildListHelper() }

    val listViewLazy: ListRefreshHelper<MemberModel> get() = listHelper.value

    private fun buildListHelper(): ListRefreshHelper<MemberModel> = run {
        // The trailing lambda is the load callback; its third argument receives the result through
        // updateData, with null on failure.
        bindViewList(
            innerView, memberList,
            textRes = R.string.my_team_empty_team,
            iconRes = R.mipmap.my_team_null
        ) { _, _, list ->
            launch {
                try {
                    val response = Api.coroutinesGet(
                        requestUrl, mapOf(
                            "userId" to Api.refreshToken
                        )
                    )
                    // The response body is parsed off the main thread
                    val resp = withContext(Dispatchers.IO) {
                        // The anonymous subclass keeps TeamModel? as a reified supertype argument,
                        // which the converter can read at runtime.
                        object : ResponseConverter<TeamModel?>(response) {}.invoke(response)
                    }
                    // A null data throws here and is caught below, so it ends as a failed load.
                    list.updateData(resp.data!!.teamUserVoList)
                } catch (e: CancellationException) {
                    // Rethrown so that lifecycle cancellation stops the coroutine instead of being
                    // reported as a failed load by the catch below.
                    throw e
                } catch (e: Exception) {
                    // Reports the failure to the helper with null instead of a member list.
                    list.updateData(null)
                }
            }
        }
    }

    override fun initViews(view: View) {
        innerView = view

        // The adapter must be attached before reset so the first load has somewhere to render.
        listViewLazy.recyclerView.adapter = adapterLazy
        listViewLazy.reset()
    }

    override fun initData() {

    }

    /**
     * Built once per fragment instance and reused across recreated views, since only the helper is
     * rebuilt.
     */
    val adapterLazy by lazy {
        object : MyTeamAdapter() {
            override fun onBindViewHolder(holder: MyTeamViewHolder, position: Int) {
                val model = memberList[position]
                // Uses the application context, so the load is not tied to this fragment's
                // lifecycle.
                Glide.with(AppHolder.getApp()).load(model.avatar)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.avatar)
                holder.phone.setText(model.phone)
                holder.friendActive.setText(
                    AppHolder.getApp().getString(
                        R.string.team_friend_active, formatCount(model.friendActivity?.toInt())
                    )
                )
                holder.friendTotal.setText(
                    AppHolder.getApp().getString(
                        R.string.team_friends_total, formatCount(model.friendTotalNumber?.toInt())
                    )
                )
                holder.joinTime.setText(
                    AppHolder.getApp().getString(R.string.team_join_time, model.joinTime)
                )
                val isReal = model.isRealName
                // A value of 0 selects the red "not real-name" style; any other value gets the
                // green verified style.
                if (isReal == 0) {
                    holder.isReal.background =
                        resources.getDrawable(R.drawable.team_not_real_bg)
                    holder.isReal.setTextColor(resources.getColor(R.color.color_DC2222))
                    holder.isReal.setText(AppHolder.getApp().getString(R.string.team_not_real))
                } else {
                    holder.isReal.background = resources.getDrawable(R.drawable.team_is_real_bg)
                    holder.isReal.setTextColor(resources.getColor(R.color.color_0EB059))
                    holder.isReal.setText(AppHolder.getApp().getString(R.string.team_is_real))
                }

                holder.hisFriends.setOnClickListener {

                }
            }

            override fun getItemCount(): Int {
                return memberList.size
            }
        }
    }

    /**
     * Read each time the loader runs, so it must be assigned before a load is triggered.
     */
    var requestUrl = ""

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the helper bound to the destroyed view; the next access builds one against the new
        // innerView.
        listHelper = lazy { buildListHelper() }

    }
}
