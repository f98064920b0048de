// Stand-in for the Leto/MGC mini-game SDK (com.mgc.leto.game.base), not served by any registry;
// there is no game server here. init keeps the app id; the game centre is the vendor's screen and
// not part of the stand-in, so startGameCenter opens nothing.
package com.mgc.leto.game.base;

import android.content.Context;
import android.util.Log;

public class Leto {
    private static String appId;

    public static void init(Context context, String id) {
        appId = id;
    }

    public static void startGameCenter(Context context) {
        Log.i("Leto", "game centre not available (app id " + appId + ")");
    }
}
