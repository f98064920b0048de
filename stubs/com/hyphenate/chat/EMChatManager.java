// Stand-in for the Easemob IM SDK: the signed-in account's conversations, filled from the IM
// service's stand-in (imcloud.ImCloud) at login and as messages arrive; sending goes through it.
// Everything here runs on the main thread.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import imcloud.ImCloud;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    public int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation c : conversations.values()) count += c.getUnreadMsgCount();
        return count;
    }

    /** Loads the signed-in account's conversations from the IM service. */
    public void loadAllConversations() {
        conversations.clear();
        String me = EMClient.getInstance().getCurrentUser();
        if (me == null) return;
        for (ImCloud.Message m : ImCloud.history(me)) {
            EMMessage message = EMMessage.of(m);
            message.setUnread(m.getTo().equals(me) && !m.getRead());
            conversation(m.getFrom().equals(me) ? m.getTo() : m.getFrom()).add(message);
        }
    }

    /** The conversations, the one with the latest message first. */
    public Map<String, EMConversation> getAllConversations() {
        List<EMConversation> list = new ArrayList<>(conversations.values());
        Collections.sort(list, (a, b) -> Long.compare(time(b), time(a)));
        Map<String, EMConversation> out = new LinkedHashMap<>();
        for (EMConversation c : list) out.put(c.conversationId(), c);
        return out;
    }

    private static long time(EMConversation c) {
        EMMessage last = c.getLastMessage();
        return last == null ? 0 : last.getMsgTime();
    }

    /** The conversation with an account, made empty when there is none yet. */
    public EMConversation getConversation(String id) {
        return conversation(id);
    }

    private EMConversation conversation(String id) {
        EMConversation c = conversations.get(id);
        if (c == null) {
            c = new EMConversation(id);
            conversations.put(id, c);
        }
        return c;
    }

    /** Sends through the IM service and adds the message to its conversation. */
    public void sendMessage(EMMessage message) {
        ImCloud.Message sent = ImCloud.send(message.getFrom(), message.getTo(), message.kind(), message.getBody(),
                message.getLatitude(), message.getLongitude());
        message.sent(sent);
        conversation(message.getTo()).add(message);
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    void received(ImCloud.Message m) {
        EMMessage message = EMMessage.of(m);
        message.setUnread(true);
        conversation(m.getFrom()).add(message);
        List<EMMessage> one = Collections.singletonList(message);
        for (EMMessageListener l : listeners) l.onMessageReceived(one);
    }

    void clear() {
        conversations.clear();
    }

    /** A fresh start of the SDK (a new app process): no conversations, no listeners. */
    void reset() {
        conversations.clear();
        listeners.clear();
    }
}
