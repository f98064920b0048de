// Stand-in for the Leto/MGC mini-game SDK (com.mgc.leto.game.base), not served by any registry;
// told how the SDK's login dialog ended.
package com.mgc.leto.game.base.login;

import com.mgc.leto.game.base.bean.LoginErrorMsg;
import com.mgc.leto.game.base.bean.LoginResultBean;

public interface MgcLoginListener {
    void loginCancelled();

    void loginError(LoginErrorMsg msg);

    void loginSuccess(LoginResultBean result);
}
