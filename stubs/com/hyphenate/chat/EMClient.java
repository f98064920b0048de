// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat), whose AAR needs native libraries
// and fails to load on a JVM. There is no IM server here: login() reports onError(SERVER_NOT_REACHABLE)
// on the main thread, so the client never counts as logged in, has no conversations and no unread
// messages, and never connects (connection listeners are kept but never called). The app then runs
// without chat (its screens say the chat server can't be reached).
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    /** The error code login reports. */
    public static final int SERVER_NOT_REACHABLE = 300;

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private boolean debugMode;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void login(String username, String password, EMCallBack callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(SERVER_NOT_REACHABLE, "IM server not reachable"));
    }

    /** Nothing to log out of; returns 0 (success). */
    public int logout(boolean unbindToken) {
        return 0;
    }

    public boolean isLoggedInBefore() {
        return false;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }
}
