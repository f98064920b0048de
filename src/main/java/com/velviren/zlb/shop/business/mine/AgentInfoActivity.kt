/*
 * Shows the agent-info screen by handing the layout its shared AgentInfoViewModel, seeding
 * wellInfo with formatted text, and letting the model refresh itself on resume.
 */
package com.velviren.zlb.shop.business.mine

import androidx.lifecycle.ViewModelProvider
import com.ralbefen.mall.R
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.databinding.ActivityAgentInfoBinding

class AgentInfoActivity : BaseBindingTitleActivity<ActivityAgentInfoBinding>(R.layout.activity_agent_info) {

    private val viewModel by lazy { ViewModelProvider(this).get(AgentInfoViewModel::class.java) }

    override fun onBindingReady(binding: ActivityAgentInfoBinding) {
        setTitle(R.string.agent_info)
        // data binding variable ids of the layout
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.callback, this)
        // Registering the model as an observer makes its ON_RESUME handler run on each resume.
        lifecycle.addObserver(viewModel)
        // A later successful fetch in updateUI replaces this text with the server's wellInfo, even
        // when that value is null.
        viewModel.wellInfo.value = getString(R.string.agent_info_well, "5%", "1%", "0.1", "1%", "5%")

    }

}
