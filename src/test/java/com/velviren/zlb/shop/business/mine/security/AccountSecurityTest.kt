/*
 * Tests the account and security hub reached from settings: masked phone and real name, login
 * password, trade password, bound phone and third-party binding. Changes that need the phone go
 * through SecurityVerifyActivity, where sendCode asks for a code, passes the slide check and reads
 * the code the server stored for that phone and SMS type; verify then enters it and follows to the
 * next screen. Results are checked in toasts and in the stored user record, where passwords are
 * kept as MD5 digests.
 */
package com.velviren.zlb.shop.business.mine.security

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import app.ext.md5
import com.ralbefen.mall.R
import com.velviren.core.widget.PasswordInputEdt
import com.velviren.zlb.shop.business.mine.AliAccountActivity
import com.velviren.zlb.shop.business.mine.MyPhoneActivity
import com.velviren.zlb.shop.business.mine.SettingsActivity
import com.velviren.zlb.shop.business.mine.all
import com.velviren.zlb.shop.business.mine.follow
import com.velviren.zlb.shop.business.mine.passSlider
import com.velviren.zlb.shop.business.mine.smsCode
import com.velviren.zlb.shop.business.mine.toast
import com.velviren.zlb.shop.business.mine.user
import com.velviren.zlb.shop.business.mine.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testkit.MallTest

class AccountSecurityTest : MallTest() {

    /**
     * A row is the label's direct parent, as on the other screens.
     */
    private fun Activity.row(label: String) = withText(label).parent as View

    /**
     * Each test signs in before calling this; it opens a fresh SettingsActivity and follows its
     * security row.
     */
    private fun hub(): AccountSecurityActivity {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.row("账号与安全").performClick()
        return follow(settings, AccountSecurityActivity::class.java)
    }

    /** Asks for a code on a verify or change-phone screen, passes the slide check, and reads the SMS. */
    private fun sendCode(screen: Activity, phone: String, type: String): String {
        // The get-code button is found by the app's default code string; the tap first starts the
        // slide-check screen, which the next wait observes.
        screen.withText(screen.getString(R.string.code_default)).performClick()
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        passSlider(screen)
        // The SMS type tells the flows apart: "3" for the login password, "5" for a first trade
        // password, "4" for both numbers when changing the bound phone.
        waitFor { server.data.records("sms").any { it.get("phone").asString == phone && it.get("type").asString == type } }
        return smsCode(phone, type)
    }

    /** Enters the code on the verify screen and goes on to the screen it leads to. */
    private fun <T : Activity> verify(verify: Activity, code: String, next: Class<T>): T {
        // The verify screen holds exactly one field and one button; single() fails if that
        // changes.
        verify.all<EditText>().single().setText(code)
        verify.all<Button>().single().performClick()
        waitFor { shadowOf(verify).peekNextStartedActivity() != null }
        return follow(verify, next)
    }

    @Test
    fun hubShowsTheMaskedPhoneAndRealName() {
        login()
        val hub = hub()
        waitFor { texts(hub).contains("138****0001") }
        hub.row("实名认证").performClick()
        val realName = follow(hub, RealNameActivity::class.java)
        // The real name and the ID number are shown masked on the real-name screen.
        assertTrue(texts(realName).containsAll(listOf("张*", "330 *** **** **** **3X")))
    }

    @Test
    fun newLoginPasswordAfterTheSmsCode() {
        login()
        val hub = hub()
        hub.row("登录密码").performClick()
        val verify = follow(hub, SecurityVerifyActivity::class.java)
        assertTrue(texts(verify).contains("设置登录密码需要验证手机号138****0001"))
        val code = sendCode(verify, "13800000001", "3")

        // The entered code can never match the sent one: "1111" when the code is "0000", otherwise
        // "0000".
        verify.all<EditText>().single().setText(if (code == "0000") "1111" else "0000")
        verify.all<Button>().single().performClick()
        toast("验证码错误")

        val setPassword = verify(verify, code, SetPasswordActivity::class.java)
        val input = setPassword.findViewById<EditText>(R.id.pwd_et)
        input.setText("abc")
        setPassword.all<Button>().single().performClick()
        // "abc" breaks the length rule; "newpass1" meets it.
        assertEquals("请输入6–18位英文字母或数字", ShadowToast.getTextOfLatestToast())
        input.setText("newpass1")
        setPassword.all<Button>().single().performClick()
        toast("密码修改成功")
        // The stored password is the MD5 of the new one.
        assertEquals("newpass1".md5(), user().get("password").asString)
        assertTrue(setPassword.isFinishing)
    }

    @Test
    fun changeTheTradePassword() {
        login()
        val hub = hub()
        hub.row("交易密码").performClick()
        val trade = follow(hub, TradePasswordActivity::class.java)
        val input = trade.findViewById<PasswordInputEdt>(R.id.password_input)
        assertTrue(texts(trade).contains("请输入原交易密码"))
        // Each six-digit entry is checked as it is typed, with no button: a wrong old password
        // gives a toast, the right one moves to setting a new one, and the next entry moves to the
        // repeat step.
        input.setText("111111")
        toast("交易密码错误")
        input.setText("123456")
        waitFor { texts(trade).contains("请设置6位数字交易密码") }
        input.setText("654321")
        waitFor { texts(trade).contains("请再次输入交易密码") }
        input.setText("654320")
        // Only the repeat step uses the button, which compares the two entries.
        trade.all<Button>().single().performClick()
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast())
        input.setText("654321")
        trade.all<Button>().single().performClick()
        toast("交易密码修改成功")
        assertEquals("654321".md5(), user().get("tradePassword").asString)
    }

    @Test
    fun firstTradePasswordAfterTheSmsCode() {
        // This user has no trade password yet, so the row leads through the SMS check first and
        // then to setting one, entered twice.
        login("13800000002")
        val hub = hub()
        hub.row("交易密码").performClick()
        val verify = follow(hub, SecurityVerifyActivity::class.java)
        val code = sendCode(verify, "13800000002", "5")
        val trade = verify(verify, code, TradePasswordActivity::class.java)
        val input = trade.findViewById<PasswordInputEdt>(R.id.password_input)
        input.setText("246810")
        input.setText("246810")
        trade.all<Button>().single().performClick()
        toast("交易密码设置成功")
        val user = user("13800000002")
        // Setting the first trade password also sets hasTradePwd.
        assertTrue(user.get("hasTradePwd").asBoolean)
        assertEquals("246810".md5(), user.get("tradePassword").asString)
    }

    @Test
    fun changeTheBoundPhone() {
        login()
        val hub = hub()
        hub.row("手机号").performClick()
        val myPhone = follow(hub, MyPhoneActivity::class.java)
        waitFor { texts(myPhone).contains("当前绑定手机号：138****0001") }
        myPhone.all<Button>().single().performClick()
        val verify = follow(myPhone, SecurityVerifyActivity::class.java)
        val oldCode = sendCode(verify, "13800000001", "4")
        val change = verify(verify, oldCode, ChangePhoneActivity::class.java)
        // The change screen's two fields are the new number and its code, in that order.
        val (phone, code) = change.all<EditText>()

        phone.setText("13800000002")
        change.withText(change.getString(R.string.code_default)).performClick()
        // A number already registered is refused before any code is sent.
        toast("该手机号已被注册")

        phone.setText("13911112222")
        // The new number gets a type "4" code through the same slide check.
        code.setText(sendCode(change, "13911112222", "4"))
        change.all<Button>().single().performClick()
        toast("手机号更换成功")
        assertEquals("13911112222", server.data.find("users", "id", "10001")!!.get("phone").asString)
    }

    @Test
    fun bindAlipayUnderTheVerifiedName() {
        login()
        val hub = hub()
        hub.row("第三方账号绑定").performClick()
        val third = follow(hub, ThirdBindActivity::class.java)
        third.row("微信").performClick()
        // The first third-party row only shows a not-yet-open toast.
        assertEquals("暂未开放，敬请期待", ShadowToast.getTextOfLatestToast())
        third.row("支付宝").performClick()
        val ali = follow(third, AliAccountActivity::class.java)
        val (account, name) = ali.all<EditText>()
        account.setText("zhangsan@example.com")
        name.setText("李四")
        ali.all<Button>().single().performClick()
        // The name must match the real-name record; any other name is refused.
        toast("姓名须与实名认证一致")
        name.setText("张三")
        ali.all<Button>().single().performClick()
        toast("设置成功")
        assertEquals("zhangsan@example.com", user().get("aliAccount").asString)
        assertTrue(ali.isFinishing)

        // A fresh ThirdBindActivity reloads and shows the account as bound.
        val again = Robolectric.buildActivity(ThirdBindActivity::class.java).setup().get()
        waitFor { texts(again).contains("已绑定") }
    }
}
