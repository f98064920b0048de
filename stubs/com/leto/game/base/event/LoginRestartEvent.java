// Stand-in for the Leto/MGC mini-game SDK, not served: an EventBus event asking the game of appId
// to restart after a login.
package com.leto.game.base.event;

public class LoginRestartEvent {
    private final String appId;

    public LoginRestartEvent(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
