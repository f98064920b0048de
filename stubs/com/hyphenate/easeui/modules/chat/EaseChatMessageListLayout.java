// Stand-in for EaseIMKit: the scrolling list of a chat's messages. Without an IM server (see
// com.hyphenate.chat.EMClient) none arrive and what the user sends can't be delivered, so it lists
// the user's own messages, each marked as failed to send.
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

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

    void addSentMessage(String text, long time) {
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        TextView stamp = new TextView(getContext());
        stamp.setText(android.text.format.DateFormat.format("HH:mm", time));
        stamp.setGravity(Gravity.CENTER);
        if (timeBackground != null) stamp.setBackground(timeBackground.getConstantState() != null
                ? timeBackground.getConstantState().newDrawable() : timeBackground);
        TextView bubble = new TextView(getContext());
        bubble.setText(text);
        bubble.setPadding(pad, pad, pad, pad);
        TextView failed = new TextView(getContext());
        failed.setText("发送失败");
        failed.setTextColor(0xFFE53935);
        LinearLayout.LayoutParams end = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        end.gravity = Gravity.END;
        list.addView(stamp, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT) {{
            gravity = Gravity.CENTER_HORIZONTAL;
        }});
        list.addView(bubble, end);
        list.addView(failed, new LinearLayout.LayoutParams(end));
        post(() -> fullScroll(FOCUS_DOWN));
    }
}
