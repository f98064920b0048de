// Stand-in for the Leto/MGC mini-game SDK (com.mgc.leto.game.base), not served by any registry;
// why a game-account login failed.
package com.mgc.leto.game.base.bean;

public class LoginErrorMsg {
    public String msg;

    public LoginErrorMsg(String msg) {
        this.msg = msg;
    }
}
