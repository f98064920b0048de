// Stand-in for the Leto/MGC mini-game SDK (com.mgc.leto.game.base), not served by any registry;
// the vendor's web pay page is not part of the stand-in and no payment can succeed: start() opens
// nothing and posts a failed PayResultEvent for the app id, so whoever waits for the result hears
// of the failure.
package com.mgc.leto.game.base.main;

import android.content.Context;

import com.leto.game.base.event.PayResultEvent;
import com.mgc.leto.game.base.api.bean.CustomPayParam;

import org.greenrobot.eventbus.EventBus;

public class WebPayActivity {
    public static void start(Context context, String appId, CustomPayParam param) {
        EventBus.getDefault().post(new PayResultEvent(appId, PayResultEvent.STATUS_FAILED,
                param.getCp_order_id(), -1, "payment not available"));
    }
}
