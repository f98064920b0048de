/*
 * Drives a logged-in user's wallet screens with Robolectric and checks the results both in the
 * views and in the server records. wallet() opens MyWalletActivity and waits for its figures, and
 * withdrawFrom() clicks the 提现 row and returns the WithdrawActivity it starts. The tests cover the
 * other rows, an Alipay withdrawal that carries a fee and needs the trade password, the live
 * net-amount line, and a refused WeChat withdrawal. Each test starts from the 268.50 withdrawable
 * balance that wallet() waits for.
 */
package com.velviren.zlb.shop.business.mine.wallet

import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ralbefen.mall.R
import com.velviren.core.widget.PasswordInputEdt
import com.velviren.zlb.shop.business.mine.account
import com.velviren.zlb.shop.business.mine.all
import com.velviren.zlb.shop.business.mine.follow
import com.velviren.zlb.shop.business.mine.toast
import com.velviren.zlb.shop.business.mine.user
import com.velviren.zlb.shop.business.mine.withText
import com.velviren.zlb.shop.common.dialog.SimpleDialogFragment
import com.velviren.zlb.shop.common.dialog.TradePwdDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testkit.MallTest

class WalletTest : MallTest() {

    private fun wallet(): MyWalletActivity {
        login()
        val wallet = Robolectric.buildActivity(MyWalletActivity::class.java).setup().get()
        // Waiting for all four values makes sure the wallet data has loaded before any click;
        // 268.50 is 368.50 less 100.
        waitFor { texts(wallet).containsAll(listOf("268.50", "368.50", "100", "未上传")) }
        return wallet
    }

    /** The withdraw screen, opened from the wallet's 提现. */
    private fun withdrawFrom(wallet: MyWalletActivity): WithdrawActivity {
        (wallet.withText("提现").parent as android.view.View).performClick()
        return follow(wallet, WithdrawActivity::class.java)
    }

    @Test
    fun balanceRecordsAndDetail() {
        val wallet = wallet()
        (wallet.withText("提现记录").parent as android.view.View).performClick()
        val records = follow(wallet, WithdrawRecordActivity::class.java)
        val list = records.findViewById<RecyclerView>(R.id.recycler)
        waitFor { list.adapter!!.itemCount == 1 && texts(records).contains("提现") }
        (wallet.withText("账户明细").parent as android.view.View).performClick()
        // These two rows are checked only by the component of the intent they start, and the
        // screens are not launched.
        assertEquals(AccountDetailActivity::class.java.name, shadowOf(wallet).nextStartedActivity.component!!.className)
        (wallet.withText("收款码").parent as android.view.View).performClick()
        assertEquals(UploadQrCodeActivity::class.java.name, shadowOf(wallet).nextStartedActivity.component!!.className)
    }

    @Test
    fun withdrawToTheBoundAlipayWithTheTradePassword() {
        // An Alipay account is bound on the user before the wallet loads, so the password dialog
        // later offers 提现到支付宝.
        user().addProperty("aliAccount", "zhangsan@example.com")
        user().addProperty("aliName", "张三")
        val wallet = wallet()
        val withdraw = withdrawFrom(wallet)
        waitFor { texts(withdraw).containsAll(listOf("可提现金额：268.50元", "提现手续费5.00%")) }

        // Two friends invited: the rule for two shares applies.
        withdraw.withText("提现手续费5.00%").performClick()
        waitFor { shown<SimpleDialogFragment>(withdraw) != null }
        assertTrue(texts(withdraw).any { it.contains("分享2个人，手续费5.0%") })
        shown<SimpleDialogFragment>(withdraw)!!.dismiss()

        val input = withdraw.findViewById<EditText>(R.id.input_edit)
        input.setText("5")
        withdraw.all<Button>().single().performClick()
        // 5 is under the 10.0 minimum, so a toast refuses it and no password dialog opens.
        toast("最低提现金额为10.0元")

        input.setText("50")
        withdraw.all<Button>().single().performClick()
        waitFor { shown<TradePwdDialog>(withdraw) != null }
        // With the 5% fee, 50 gives a 2.5 fee and 47.5 paid out, the figures the dialog must show.
        assertTrue(texts(withdraw).containsAll(listOf("50", "47.5", "提现到支付宝")))
        // Filling all six digits is enough to submit, since nothing else is pressed before the
        // test waits for the success screen.
        shown<TradePwdDialog>(withdraw)!!.dialog!!.findViewById<PasswordInputEdt>(R.id.et_pwd).setText("123456")
        waitFor { shadowOf(withdraw).peekNextStartedActivity() != null }
        val success = follow(withdraw, WithdrawSuccessActivity::class.java)
        // The full 50 leaves the balance, not the 47.5 net: 268.5 - 50 = 218.5.
        assertEquals(218.5, account().get("balance").asDouble, 0.0)
        val sent = server.data.records("withdrawals").last()
        // The stored fee is 5% of 50.
        assertEquals(2.5, sent.get("poundage").asDouble, 0.0)
        assertEquals("zhangsan@example.com", sent.get("accountNo").asString)

        success.findViewById<android.view.View>(R.id.back_wallet).performClick()
        assertTrue(success.isFinishing)
        // In the records the withdrawal goes out, as in the account detail.
        val records = Robolectric.buildActivity(WithdrawRecordActivity::class.java).setup().get()
        // The list must show both the new -50.0 and the earlier -100.0.
        waitFor { texts(records).containsAll(listOf("-50.0", "-100.0")) }
    }

    @Test
    fun aLoneDotInTheAmountShowsNoNetAmount() {
        val wallet = wallet()
        val withdraw = withdrawFrom(wallet)
        waitFor { texts(withdraw).contains("提现手续费5.00%") }
        val input = withdraw.findViewById<EditText>(R.id.input_edit)
        input.setText("50")
        waitFor { texts(withdraw).contains("实际到账：47.50元") }
        // A lone dot gives no amount, so the net line must disappear rather than show a value.
        input.setText(".")
        // The check is for an absence, so pending work is settled first instead of polling for a
        // match.
        settle()
        assertTrue(texts(withdraw).none { it.startsWith("实际到账") })
    }

    @Test
    fun weChatNeedsABoundAccount() {
        val wallet = wallet()
        val withdraw = withdrawFrom(wallet)
        waitFor { texts(withdraw).contains("可提现金额：268.50元") }
        // Choosing 微信 switches the destination, and 设置账户 then tries to bind it.
        withdraw.withText("微信").performClick()
        // No WeChat to sign in with here: binding fails, and withdrawing there is refused.
        withdraw.withText("设置账户").performClick()
        toast("绑定失败")
        withdraw.findViewById<EditText>(R.id.input_edit).setText("50")
        withdraw.all<Button>().single().performClick()
        toast("请选择要提现的帐户")
        // The refused request leaves the balance at 268.5.
        assertEquals(268.5, account().get("balance").asDouble, 0.0)
    }
}
