// Stand-in for the Easemob IM SDK: the messages exchanged with one other account, in time order.
package com.hyphenate.chat;

import imcloud.ImCloud;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private final String conversationId;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String conversationId) {
        this.conversationId = conversationId;
    }

    public String conversationId() {
        return conversationId;
    }

    public List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage m : messages) if (m.isUnread()) count++;
        return count;
    }

    /** Marks what the other account sent read, here and at the IM service. */
    public void markAllMessagesAsRead() {
        for (EMMessage m : messages) m.setUnread(false);
        String me = EMClient.getInstance().getCurrentUser();
        if (me != null) ImCloud.markRead(me, conversationId);
    }

    void add(EMMessage message) {
        messages.add(message);
    }
}
