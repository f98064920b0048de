// Stand-in for EaseIMKit: the input area at the bottom of a chat: the input row over the extend
// menu (hidden until "+" is tapped).
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.widget.LinearLayout;

import com.hyphenate.easeui.modules.chat.interfaces.IChatPrimaryMenu;

/**
 * Holds only the input row over the extend menu; unlike EaseIMKit's input menu, this stub has no
 * emoji panel.
 */
public class EaseChatInputMenu extends LinearLayout {
    private final EaseChatPrimaryMenu primaryMenu;
    private final EaseChatExtendMenu chatExtendMenu;

    interface OnSendListener {
        void onSend(String text);
    }

    EaseChatInputMenu(Context context, OnSendListener sendListener) {
        super(context);
        setOrientation(VERTICAL);
        chatExtendMenu = new EaseChatExtendMenu(context);
        chatExtendMenu.setVisibility(GONE);
        primaryMenu = new EaseChatPrimaryMenu(context, new EaseChatPrimaryMenu.Listener() {
            @Override
            public void onSend(String text) {
                sendListener.onSend(text);
            }

            @Override
            public void onToggleExtendMenu() {
                chatExtendMenu.setVisibility(chatExtendMenu.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
        addView(primaryMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(chatExtendMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public IChatPrimaryMenu getPrimaryMenu() {
        return primaryMenu;
    }

    public EaseChatExtendMenu getChatExtendMenu() {
        return chatExtendMenu;
    }
}
