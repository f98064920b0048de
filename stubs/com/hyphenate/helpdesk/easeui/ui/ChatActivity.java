// Stand-in for the Easemob help-desk SDK (not served): its chat screen with a customer-service
// account: the title over the kit's chat (see com.hyphenate.easeui.modules.chat.EaseChatFragment)
// with the service's IM number, through the same IM client as the app's own chats.
package com.hyphenate.helpdesk.easeui.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.hyphenate.easeui.modules.chat.EaseChatFragment;

public class ChatActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("title"));
        title.setTextSize(17);
        title.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        root.addView(title);
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        if (savedInstanceState == null) {
            EaseChatFragment chat = new EaseChatFragment();
            Bundle args = new Bundle();
            args.putString("conversationId", getIntent().getStringExtra("im_number"));
            chat.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(container.getId(), chat).commit();
        }
    }
}
