// Stand-in for the Leto/MGC mini-game SDK (com.mgc.leto.game.base), not served by any registry;
// debug logging.
package com.mgc.leto.game.base.trace;

import android.util.Log;

public class LetoTrace {
    public static void d(String msg) {
        Log.d("Leto", msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
