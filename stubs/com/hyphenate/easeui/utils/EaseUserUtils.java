// Stand-in for EaseIMKit's user helpers.
package com.hyphenate.easeui.utils;

import android.widget.TextView;

import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.provider.EaseUserProfileProvider;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class EaseUserUtils {
    /**
     * Shows the username at once, then the nickname from the app's user provider when it arrives
     * (a failed or empty lookup keeps the username).
     */
    public static void setUserNick(String username, TextView textView) {
        if (textView == null) return;
        textView.setText(username);
        EaseUserProfileProvider provider = EaseIM.getInstance().getUserProvider();
        if (provider == null || username == null) return;
        provider.getUser(username)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    if (user != null && user.getNickname() != null && !user.getNickname().isEmpty()) {
                        textView.setText(user.getNickname());
                    }
                }, error -> { });
    }
}
