// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat): told of messages that arrive.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);
}
