// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat), whose AAR needs native libraries
// and fails to load on a JVM. It talks to the IM service's stand-in (imcloud.ImCloud): login checks
// the account there and loads the account's conversations; messages sent to it arrive while signed
// in. As the SDK does, it keeps the signed-in account on the device (the app's preferences), so a
// restarted app is signed in again at init. Callbacks and arrivals run on the main thread.
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import imcloud.ImCloud;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ImCloud.Client client = message -> main.post(() -> chatManager.received(message));
    private SharedPreferences prefs;
    private String currentUser;
    private boolean debugMode;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Starts the client: signed in again as the account this device kept, if the service still has it. */
    public void init(Context context, EMOptions options) {
        prefs = context.getApplicationContext().getSharedPreferences("easemob", Context.MODE_PRIVATE);
        chatManager.reset();
        connectionListeners.clear();
        currentUser = prefs.getString("user", null);
        if (currentUser != null && !ImCloud.connect(currentUser, client)) currentUser = null;
        if (currentUser != null) chatManager.loadAllConversations();
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void login(String username, String password, EMCallBack callback) {
        main.post(() -> {
            int error = ImCloud.login(username, password, client);
            if (error != 0) {
                callback.onError(error, error == ImCloud.USER_NOT_FOUND ? "User not found" : "Invalid password");
                return;
            }
            currentUser = username;
            if (prefs != null) prefs.edit().putString("user", username).apply();
            for (EMConnectionListener l : connectionListeners) l.onConnected();
            callback.onSuccess();
        });
    }

    /** Signs out here and at the service; returns 0 (success). */
    public int logout(boolean unbindToken) {
        if (currentUser != null) ImCloud.logout(currentUser);
        currentUser = null;
        chatManager.clear();
        if (prefs != null) prefs.edit().remove("user").apply();
        return 0;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }
}
