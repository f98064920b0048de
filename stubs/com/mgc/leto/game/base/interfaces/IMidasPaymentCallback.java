// Stand-in for the Leto/MGC mini-game SDK (com.mgc.leto.game.base), not served by any registry;
// told how a mini-game payment ended.
package com.mgc.leto.game.base.interfaces;

import org.json.JSONObject;

public interface IMidasPaymentCallback {
    void onMidasPaymentOK(JSONObject response);

    void onMidasPaymentFailed(JSONObject response);

    void onMidasPaymentCancelled();
}
