// Stand-in for the Easemob help-desk SDK (not served): builds the Intent that opens the help-desk
// chat (the stand-in's com.hyphenate.helpdesk.easeui.ui.ChatActivity) with a customer-service
// account.
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.helpdesk.easeui.ui.ChatActivity;
import com.hyphenate.helpdesk.model.VisitorInfo;

/**
 * Chained setters store the service number, title and visitor; build() puts them as extras on an
 * Intent for ChatActivity, the visitor only as its nickname.
 */
public class IntentBuilder {
    public static final String ACTION_CHAT = "com.hyphenate.helpdesk.action.CHAT";

    private final Context context;
    private String serviceIMNumber;
    private String titleName;
    private VisitorInfo visitorInfo;

    public IntentBuilder(Context context) {
        this.context = context;
    }

    public IntentBuilder setServiceIMNumber(String serviceIMNumber) {
        this.serviceIMNumber = serviceIMNumber;
        return this;
    }

    public IntentBuilder setTitleName(String titleName) {
        this.titleName = titleName;
        return this;
    }

    public IntentBuilder setVisitorInfo(VisitorInfo visitorInfo) {
        this.visitorInfo = visitorInfo;
        return this;
    }

    public Intent build() {
        Intent intent = new Intent(ACTION_CHAT).setClass(context, ChatActivity.class);
        intent.putExtra("im_number", serviceIMNumber);
        intent.putExtra("title", titleName);
        if (visitorInfo != null) intent.putExtra("visitor_nick", visitorInfo.getNickName());
        return intent;
    }
}
