// Stand-in for the Easemob IM SDK: the local conversations (none without an IM server, see EMClient).
package com.hyphenate.chat;

public class EMChatManager {
    public int getUnreadMessageCount() {
        return 0;
    }

    /** Loads the conversations stored on the device into memory; there are none. */
    public void loadAllConversations() {
    }
}
