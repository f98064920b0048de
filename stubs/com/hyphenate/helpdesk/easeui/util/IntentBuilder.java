// Stand-in for the Easemob help-desk SDK (not served): builds the Intent that opens the help-desk
// chat with a customer-service account. The help-desk chat screen is the vendor's and not part of
// the stand-in, so nothing in this app answers the Intent's action; the app builds it only when the
// IM client is logged in, which it never is without an IM server (see com.hyphenate.chat.EMClient).
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.helpdesk.model.VisitorInfo;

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
        Intent intent = new Intent(ACTION_CHAT).setPackage(context.getPackageName());
        intent.putExtra("im_number", serviceIMNumber);
        intent.putExtra("title", titleName);
        if (visitorInfo != null) intent.putExtra("visitor_nick", visitorInfo.getNickName());
        return intent;
    }
}
