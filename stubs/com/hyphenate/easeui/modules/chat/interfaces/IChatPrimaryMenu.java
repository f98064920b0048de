// Stand-in for EaseIMKit: the chat input row (text field and send button).
package com.hyphenate.easeui.modules.chat.interfaces;

import android.graphics.drawable.Drawable;

public interface IChatPrimaryMenu {
    void setMenuBackground(Drawable background);

    void setSendButtonBackground(Drawable background);
}
