// Stand-in for the Leto/MGC mini-game SDK (com.mgc.leto.game.base), not served by any registry;
// the SDK's game-account login needs the game server, so showLogin reports a login error.
package com.mgc.leto.game.base.login;

import android.content.Context;

import com.mgc.leto.game.base.bean.LoginErrorMsg;

public class MgcLoginDialog {
    public void showLogin(Context context, MgcLoginListener listener) {
        listener.loginError(new LoginErrorMsg("游戏服务不可用"));
    }
}
