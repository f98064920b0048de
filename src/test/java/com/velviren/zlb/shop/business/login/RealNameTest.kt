/*
 * Runs the real-name flow. The app's requireRealName gate sends an unverified user to
 * RealNameActivity, an under-age ID is refused before any payment, and a valid form opens
 * PayDialog for the ¥1.5 fee. ShareManager.paymentsSucceed decides how the stubbed payment ends,
 * and only a paid order lets the server store the name and ID number and move on to the face step.
 * submit() must come before pay(), since the dialog only appears after a valid submit.
 */
package com.velviren.zlb.shop.business.login

import android.view.View
import app.login.ShareManager
import app.shop.AppHolder
import com.ralbefen.mall.R
import com.velviren.zlb.shop.common.dialog.PayDialog
import mallserver.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testkit.MallTest

/** Real-name verification: name and ID number, the ¥1.5 fee through the payment app, the server's check. */
class RealNameTest : MallTest() {

    private fun submit(screen: RealNameActivity, name: String, id: String) {
        type(screen, "请输入真实姓名", name)
        type(screen, "请输入身份证号码", id)
        click(screen, "提交")
    }

    /** Pays in the dialog with Alipay, which it has chosen. */
    private fun pay(screen: RealNameActivity) {
        waitFor { shown<PayDialog>(screen) != null }
        val dialog = shown<PayDialog>(screen)!!.requireView()
        assertTrue(dialog.findViewById<View>(R.id.ali).isSelected)
        // Alipay is preselected, and the confirm button shows the 1.5 fee.
        assertTrue(dialog.findViewById<android.widget.TextView>(R.id.confirm).text.startsWith("立即支付 ¥1.5"))
        dialog.findViewById<View>(R.id.confirm).performClick()
    }

    @Test
    fun verifyAfterPayingTheFee() {
        login("13800000002")
        val gate = Robolectric.buildActivity(RealNameActivity::class.java).setup().get()
        // The real-name gate of the app opens this screen for a user not yet verified.
        AppHolder.getApp().requireRealName(gate) { error("not verified yet") }
        // For an unverified user, requireRealName starts RealNameActivity instead of running its
        // block, and that started intent opens the screen under test.
        val screen = Robolectric.buildActivity(RealNameActivity::class.java, shadowOf(gate).nextStartedActivity).setup().get()

        submit(screen, "李四", "11010120150307123X")
        // The birth digits in this ID number make the holder under 16, so it is refused and no
        // dialog opens.
        waitFor { toast() == "未满16周岁无法注册" }
        assertEquals(null, shown<PayDialog>(screen))

        // Not paid: no verification.
        submit(screen, "李四", "110101199003071233")
        pay(screen)
        // paymentsSucceed is still false, so the stubbed payment fails. The order for 1.5 is still
        // written, but the user stays unverified.
        waitFor { toast() == "支付失败" }
        val user = server.data.find("users", "id", "10002")!!
        assertEquals("1.5", server.data.records("realNameOrders").single().str("amount"))
        assertFalse(user.get("isRealName").asBoolean)

        ShareManager.paymentsSucceed = true
        // The fields are still filled in, so submitting again opens the dialog a second time.
        click(screen, "提交")
        pay(screen)
        waitFor { screen.isFinishing }
        assertTrue(user.get("isRealName").asBoolean)
        assertEquals("李四", user.str("realName"))
        assertEquals("110101199003071233", user.str("idCard"))
        // A successful check leads straight to the face step.
        assertEquals(RealNameFaceActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun anIdNumberVerifiesOneAccount() {
        // User 10001 already holds this ID number, so user 10002 is refused it even after paying.
        server.data.find("users", "id", "10001")!!.addProperty("idCard", "110101199003071233")
        login("13800000002")
        ShareManager.paymentsSucceed = true
        val screen = Robolectric.buildActivity(RealNameActivity::class.java).setup().get()
        submit(screen, "李四", "110101199003071233")
        pay(screen)
        waitFor { toast() == "该身份证已被实名认证" }
        assertFalse(screen.isFinishing)
        // The refusal leaves no fee order behind.
        assertTrue(server.data.records("realNameOrders").isEmpty())
    }
}
