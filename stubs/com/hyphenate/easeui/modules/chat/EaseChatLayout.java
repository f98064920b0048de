// Stand-in for EaseIMKit: a chat screen's content: the message list over the input area. Bound to
// a conversation (init), it shows its messages, marks them read, adds those that arrive and sends
// what is typed, through the IM client (com.hyphenate.chat.EMClient).
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.widget.LinearLayout;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.List;

public class EaseChatLayout extends LinearLayout {
    private final EaseChatMessageListLayout chatMessageListLayout;
    private final EaseChatInputMenu chatInputMenu;
    private String conversationId;

    private final EMMessageListener arrivals = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage m : messages) {
                if (!m.getFrom().equals(conversationId)) continue;
                chatMessageListLayout.addMessage(m);
                EMClient.getInstance().chatManager().getConversation(conversationId).markAllMessagesAsRead();
            }
        }
    };

    public EaseChatLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        chatMessageListLayout = new EaseChatMessageListLayout(context);
        chatInputMenu = new EaseChatInputMenu(context,
                text -> sendMessage(EMMessage.createTxtSendMessage(text, conversationId)));
        addView(chatMessageListLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(chatInputMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the conversation with [conversationId] and follows it until the view is detached. */
    public void init(String conversationId) {
        this.conversationId = conversationId;
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
        for (EMMessage m : conversation.getAllMessages()) chatMessageListLayout.addMessage(m);
        conversation.markAllMessagesAsRead();
        EMClient.getInstance().chatManager().addMessageListener(arrivals);
    }

    /** Sends while signed in to the IM service (there is nowhere to send otherwise). */
    public void sendMessage(EMMessage message) {
        if (conversationId == null || !EMClient.getInstance().isLoggedInBefore()) return;
        EMClient.getInstance().chatManager().sendMessage(message);
        chatMessageListLayout.addMessage(message);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EMClient.getInstance().chatManager().removeMessageListener(arrivals);
    }

    public EaseChatMessageListLayout getChatMessageListLayout() {
        return chatMessageListLayout;
    }

    public EaseChatInputMenu getChatInputMenu() {
        return chatInputMenu;
    }
}
