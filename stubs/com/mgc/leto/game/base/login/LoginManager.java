// Stand-in for the Leto/MGC mini-game SDK (com.mgc.leto.game.base), not served by any registry;
// the game account's token: "" as no game account is ever logged in.
package com.mgc.leto.game.base.login;

import android.content.Context;

public class LoginManager {
    public static String getUserToken(Context context) {
        return "";
    }
}
