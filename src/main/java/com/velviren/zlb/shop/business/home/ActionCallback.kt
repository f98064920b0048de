package com.velviren.zlb.shop.business.home

import android.app.Activity
import okhttp3.Headers
import okhttp3.ResponseBody

/**
 * A callback for an action the user started on [activity] (collecting, say): an HTTP 200 is the
 * action's success; anything else, or no answer, its failure. [loadingCaption] says what is going on.
 */
abstract class ActionCallback(val activity: Activity, val loadingCaption: String = "") : SimpleCallback {

    abstract fun onActionSucceed(code: Int, message: String?, body: ResponseBody?)

    abstract fun onActionFailed(t: Throwable?)

    override fun onResponse(code: Int, message: String?, headers: Headers?, body: ResponseBody?) {
        if (activity.isFinishing) return
        if (code == 200) onActionSucceed(code, message, body) else onActionFailed(Exception(message))
    }

    override fun onFailure(t: Throwable?) {
        if (!activity.isFinishing) onActionFailed(t)
    }
}
