// Stand-in for EaseIMKit: the chat input row: a "+" button that shows or hides the extend menu, a
// text field and a send button.
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.modules.chat.interfaces.IChatPrimaryMenu;

/**
 * Gives only a "+" button, a text field and a send button; EaseIMKit's primary menu also has
 * voice-recording and emoji buttons, which this stub lacks.
 */
public class EaseChatPrimaryMenu extends LinearLayout implements IChatPrimaryMenu {
    public interface Listener {
        void onSend(String text);

        void onToggleExtendMenu();
    }

    private final EditText input;
    private final TextView send;

    public EaseChatPrimaryMenu(Context context, Listener listener) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        TextView more = new TextView(context);
        more.setText("+");
        more.setTextSize(22);
        more.setPadding(pad, 0, pad, 0);
        more.setOnClickListener(v -> listener.onToggleExtendMenu());
        input = new EditText(context);
        send = new TextView(context);
        send.setText("发送");
        send.setPadding(pad * 2, pad, pad * 2, pad);
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty()) return;
            input.setText("");
            listener.onSend(text);
        });
        addView(more, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setMenuBackground(Drawable background) {
        setBackground(background);
    }

    @Override
    public void setSendButtonBackground(Drawable background) {
        send.setBackground(background);
    }
}
