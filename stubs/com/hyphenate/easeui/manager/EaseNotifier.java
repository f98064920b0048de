// Stand-in for EaseIMKit: shows new customer-service messages as notifications. Without the
// help-desk server no message arrives (see com.hyphenate.chat.ChatManager), so there is nothing to
// show.
package com.hyphenate.easeui.manager;

import com.hyphenate.chat.Message;

import java.util.List;

public class EaseNotifier {
    public void onNewMesg(List<Message> messages) {
    }
}
