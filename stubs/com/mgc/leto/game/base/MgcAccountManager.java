// Stand-in for the Leto/MGC mini-game SDK (com.mgc.leto.game.base), not served by any registry;
// syncing the app's account to the game server fails, as there is none.
package com.mgc.leto.game.base;

import android.content.Context;

import com.mgc.leto.game.base.listener.SyncUserInfoListener;

public class MgcAccountManager {
    public static void syncAccount(Context context, String userId, String token, boolean isNew, SyncUserInfoListener listener) {
        listener.onFail("-1", "game server not available");
    }
}
