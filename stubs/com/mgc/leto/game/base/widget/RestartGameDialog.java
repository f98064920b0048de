// Stand-in for the Leto/MGC mini-game SDK (com.mgc.leto.game.base), not served by any registry;
// the dialog telling the player the game must restart after an account change; its button reports
// exit code 0.
package com.mgc.leto.game.base.widget;

import android.app.AlertDialog;
import android.content.Context;

public class RestartGameDialog {
    public interface ExitCallback {
        void onExit(int exitCode);
    }

    public void show(Context context, ExitCallback callback) {
        new AlertDialog.Builder(context)
                .setMessage("账号已切换，需要重新启动游戏")
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> callback.onExit(0))
                .show();
    }
}
