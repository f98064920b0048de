// Stand-in for the Leto/MGC mini-game SDK (com.mgc.leto.game.base), not served by any registry;
// the app's own login hook for mini-games; none is set, so the SDK's login dialog is used.
package com.mgc.leto.game.base;

import android.content.Context;

import com.mgc.leto.game.base.listener.ILoginListener;

public class LetoEvents {
    private static Object loginCallBack;

    public static Object getLoginCallBack() {
        return loginCallBack;
    }

    /** Runs the app's custom login; with none set the login is cancelled. */
    public static void showCustomLogin(Context context, ILoginListener listener) {
        listener.onCancel();
    }
}
