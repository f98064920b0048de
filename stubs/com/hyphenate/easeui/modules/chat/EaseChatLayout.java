// Stand-in for EaseIMKit: a chat screen's content: the message list over the input area.
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.widget.LinearLayout;

public class EaseChatLayout extends LinearLayout {
    private final EaseChatMessageListLayout chatMessageListLayout;
    private final EaseChatInputMenu chatInputMenu;

    public EaseChatLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        chatMessageListLayout = new EaseChatMessageListLayout(context);
        chatInputMenu = new EaseChatInputMenu(context,
                text -> chatMessageListLayout.addSentMessage(text, System.currentTimeMillis()));
        addView(chatMessageListLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(chatInputMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EaseChatMessageListLayout getChatMessageListLayout() {
        return chatMessageListLayout;
    }

    public EaseChatInputMenu getChatInputMenu() {
        return chatInputMenu;
    }
}
