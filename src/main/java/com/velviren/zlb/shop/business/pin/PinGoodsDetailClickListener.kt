/*
 * Shows a progress dialog, runs the activity's auto-pin check, and when its callback fires picks
 * one of four outcomes from the auto info: do nothing, offer to open auto-pin, ask before closing
 * it, or load a page.
 */
package com.velviren.zlb.shop.business.pin

import android.view.View
import app.ext.runInLifeCycle as launchSafely
import app.merchant.goods.prompt.CancelPrompt
import com.velviren.zlb.shop.business.pin.dialog.PinTipsDialog

class PinGoodsDetailClickListener(
    private val activity: PinGoodsDetailActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showProgressDialog()
        PinGoodsDetailActivity.bridgeCheckAutoPin(activity) {
            activity.dismissProgressDialog()
            val autoInfo = PinGoodsDetailActivity.bridgeGetAutoInfo(activity)
            // With no info the click ends quietly, with the progress dialog already dismissed.
            if (autoInfo == null) {
                return@bridgeCheckAutoPin
            }
            // These compare with false and true, so a null flag falls through to the next check
            // and can end at loading page 1.
            if (autoInfo.isAuth == false) {
                PinGoodsDetailActivity.bridgeShowOpenAutoPinDialog(activity, autoInfo)
                return@bridgeCheckAutoPin
            }
            if (autoInfo.isOpen == true) {
                activity.launchSafely {
                    val result = PinTipsDialog.showForResult(activity.supportFragmentManager, onBind = CancelPrompt::showCancelPrompt)
                    if (result) {
                        PinGoodsDetailActivity.bridgeCloseAuto(activity)
                    }
                }
                return@bridgeCheckAutoPin
            }
            PinGoodsDetailActivity.bridgeLoadPage(activity, 1)
        }
    }
}
