package com.velviren.zlb.shop.business.message.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.hyphenate.easeui.modules.conversation.EaseConversationListLayout
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.message.ChatActivity
import com.velviren.core.base.BaseFragment
import com.velviren.zlb.shop.business.message.NoticeMessageActivity
import com.velviren.zlb.shop.business.message.SystemMessageActivity
import com.velviren.zlb.shop.viewmodel.MessageVM

/**
 * 消息: the Messages tab of MainActivity. It lists the system messages and the notices, each with
 * its unread count, and opens their lists; then the IM conversations, each with its unread count,
 * which open their chat. The counts come from MainActivity's MessageVM, which reloads them
 * whenever MainActivity resumes.
 */
class ConversationFragment : BaseFragment(R.layout.fragment_conversation) {

    private val messageVm by lazy { ViewModelProvider(requireActivity())[MessageVM::class.java] }

    override fun initViews(view: View) {
        view.findViewById<View>(R.id.rlSystemMsg).setOnClickListener {
            startActivity(Intent(requireContext(), SystemMessageActivity::class.java))
        }
        view.findViewById<View>(R.id.rlNoticeMsg).setOnClickListener {
            startActivity(Intent(requireContext(), NoticeMessageActivity::class.java))
        }
        view.findViewById<EaseConversationListLayout>(R.id.conversationList).setOnItemClickListener {
            startActivity(Intent(requireContext(), ChatActivity::class.java).putExtra("conversationId", it))
        }
    }

    override fun onResumed() {
        requireView().findViewById<EaseConversationListLayout>(R.id.conversationList).loadDefaultData()
    }

    override fun initData() {
        messageVm.unreadMsg.observe(viewLifecycleOwner) { msg ->
            showCount(requireView().findViewById(R.id.tvSystemCount), msg?.systemNum ?: 0)
            showCount(requireView().findViewById(R.id.tvNoticeCount), msg?.noticeNum ?: 0)
        }
    }

    /** A count of 0 or less hides the badge; more than 99 shows as "99+". */
    private fun showCount(view: TextView, count: Int) {
        view.visibility = if (count > 0) View.VISIBLE else View.GONE
        view.text = if (count > 99) "99+" else count.toString()
    }
}
