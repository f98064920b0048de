// Stand-in for the Leto/MGC mini-game SDK (com.mgc.leto.game.base), not served by any registry;
// the result of a game-account login; suggest_action 2 asks for the game to restart.
package com.mgc.leto.game.base.bean;

public class LoginResultBean {
    private int suggest_action;

    public int getSuggest_action() {
        return suggest_action;
    }
}
