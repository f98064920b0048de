// Stand-in for EaseIMKit: the list of the signed-in account's conversations (see
// com.hyphenate.chat.EMChatManager), the latest first: each row shows the other side's name (from
// the app's user provider), the last message and the unread count. It reloads on loadDefaultData
// and as messages arrive; a tap reports the conversation's id.
package com.hyphenate.easeui.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.modules.chat.EaseChatMessageListLayout;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.List;

public class EaseConversationListLayout extends LinearLayout {
    public interface OnItemClickListener {
        void onConversationClick(String conversationId);
    }

    private OnItemClickListener listener;
    private final EMMessageListener arrivals = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            loadDefaultData();
        }
    };

    public EaseConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void loadDefaultData() {
        removeAllViews();
        if (!EMClient.getInstance().isLoggedInBefore()) return;
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        // Rows are added in the map's iteration order with no sorting, unlike EaseIMKit, which
        // orders conversations by the time of their last message.
        for (EMConversation c : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (c.getLastMessage() == null) continue;
            // Each row in this stub has no avatar and no message time, both of which EaseIMKit's
            // conversation items show.
            LinearLayout row = new LinearLayout(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            row.setBackgroundColor(0xFFFFFFFF);
            LinearLayout texts = new LinearLayout(getContext());
            texts.setOrientation(VERTICAL);
            TextView name = new TextView(getContext());
            name.setTextColor(0xFF333333);
            name.setTextSize(15);
            EaseUserUtils.setUserNick(c.conversationId(), name);
            TextView last = new TextView(getContext());
            last.setTextColor(0xFF999999);
            last.setTextSize(12);
            last.setSingleLine(true);
            last.setText(EaseChatMessageListLayout.text(c.getLastMessage()));
            texts.addView(name);
            texts.addView(last);
            row.addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            int unread = c.getUnreadMsgCount();
            if (unread > 0) {
                TextView count = new TextView(getContext());
                count.setText(unread > 99 ? "99+" : String.valueOf(unread));
                count.setTextColor(0xFFFFFFFF);
                count.setTextSize(11);
                count.setGravity(Gravity.CENTER);
                count.setMinWidth(pad * 3 / 2);
                count.setBackgroundColor(0xFFFF5347);
                row.addView(count);
            }
            String id = c.conversationId();
            row.setOnClickListener(v -> {
                if (listener != null) listener.onConversationClick(id);
            });
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.topMargin = 1;
            addView(row, params);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EMClient.getInstance().chatManager().addMessageListener(arrivals);
        loadDefaultData();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EMClient.getInstance().chatManager().removeMessageListener(arrivals);
    }
}
