// Stand-in for EaseIMKit: the scrolling list of a chat's messages: each under its time, the user's
// own on the right, the other side's on the left; a picture shows as "[图片]" (the stand-in doesn't
// load pictures), a location as "[位置]" and its place.
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;

public class EaseChatMessageListLayout extends ScrollView {
    private final LinearLayout list;
    private Drawable timeBackground;

    public EaseChatMessageListLayout(Context context) {
        super(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The background of the time stamps between messages. */
    public void setTimeBackground(Drawable background) {
        timeBackground = background;
    }

    void addMessage(EMMessage message) {
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        TextView stamp = new TextView(getContext());
        stamp.setText(android.text.format.DateFormat.format("HH:mm", message.getMsgTime()));
        stamp.setGravity(Gravity.CENTER);
        if (timeBackground != null) stamp.setBackground(timeBackground.getConstantState() != null
                ? timeBackground.getConstantState().newDrawable() : timeBackground);
        LinearLayout.LayoutParams side = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        side.gravity = message.isSent() ? Gravity.END : Gravity.START;
        LinearLayout.LayoutParams center = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        center.gravity = Gravity.CENTER_HORIZONTAL;
        list.addView(stamp, center);
        TextView bubble = new TextView(getContext());
        bubble.setText(text(message));
        bubble.setPadding(pad, pad, pad, pad);
        list.addView(bubble, side);
        post(() -> fullScroll(FOCUS_DOWN));
    }

    /** What a message shows as text (also in the conversation list). */
    public static String text(EMMessage message) {
        switch (message.getType()) {
            case IMAGE: return "[图片]";
            case LOCATION: return "[位置]" + message.getBody();
            default: return message.getBody();
        }
    }
}
