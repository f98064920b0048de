// Stand-in for the Leto/MGC mini-game SDK (com.mgc.leto.game.base), not served by any registry;
// told how the app's custom login ended.
package com.mgc.leto.game.base.listener;

public interface ILoginListener {
    void onLoginSuccess(String userId, String token, boolean isNew);

    void onCancel();
}
