// Stand-in for EaseIMKit (io.hyphenate:ease-im-kit), whose IM SDK can't load on a JVM. Holds the
// kit's settings; init starts the IM client (see com.hyphenate.chat.EMClient).
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseAvatarOptions;
import com.hyphenate.easeui.manager.EaseNotifier;
import com.hyphenate.easeui.provider.EaseUserProfileProvider;

public class EaseIM {
    private static final EaseIM INSTANCE = new EaseIM();

    private EaseAvatarOptions avatarOptions = new EaseAvatarOptions();
    private EaseUserProfileProvider userProvider;
    private final EaseNotifier kefuNotifier = new EaseNotifier();

    public static EaseIM getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, EMOptions options) {
        EMClient.getInstance().init(context, options);
        return true;
    }

    public EaseIM setAvatarOptions(EaseAvatarOptions avatarOptions) {
        this.avatarOptions = avatarOptions;
        return this;
    }

    public EaseUserProfileProvider getUserProvider() {
        return userProvider;
    }

    public EaseIM setUserProvider(EaseUserProfileProvider userProvider) {
        this.userProvider = userProvider;
        return this;
    }

    /** Shows customer-service messages as notifications. */
    public EaseNotifier getKefuNotifier() {
        return kefuNotifier;
    }
}
