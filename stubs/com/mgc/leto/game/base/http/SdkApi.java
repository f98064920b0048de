// Stand-in for the Leto/MGC mini-game SDK (com.mgc.leto.game.base), not served by any registry;
// the game server's addresses. There is no game server, so the order-query address is empty and a
// request to it fails.
package com.mgc.leto.game.base.http;

public class SdkApi {
    public static String getQueryorder() {
        return "";
    }
}
