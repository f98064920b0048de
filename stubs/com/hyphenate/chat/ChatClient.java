// Stand-in for the Easemob help-desk SDK (not served): its client (see ChatManager).
package com.hyphenate.chat;

public class ChatClient {
    private static final ChatClient INSTANCE = new ChatClient();
    private final ChatManager chat = new ChatManager();

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public ChatManager getChat() {
        return chat;
    }
}
