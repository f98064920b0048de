/*
 * Calls the server's Me-screen endpoints directly through the app's Api layer and asserts the
 * messages and codes the server returns. Each call runs inside runBlocking, and its body is
 * converted into a ZMResponse by an anonymous ResponseConverter. Login decides whose rules apply,
 * so the order of login calls within a test decides which limits are checked.
 */
package com.velviren.zlb.shop.business.mine

import app.ext.ResponseConverter
import app.ext.md5
import app.mall.api.Api
import app.mall.api.MallUrls
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import testkit.MallTest

/** The server's rules under the Me screens, asked through the app's own request layer. */
class MeRulesTest : MallTest() {

    /**
     * Posts through the app's request layer and converts the raw body with an anonymous
     * ResponseConverter, returning the ZMResponse whose code and message the tests assert.
     */
    private fun post(url: String, params: Map<String, Any>, json: Boolean = true): ZMResponse<Any> = runBlocking {
        val body = Api.coroutinesPost(url, params, json, true)
        object : ResponseConverter<Any>(body) {}.invoke(body)
    }

    private fun get(url: String, params: Map<String, Any>): ZMResponse<Any> = runBlocking {
        val body = Api.coroutinesGet(url, params)
        object : ResponseConverter<Any>(body) {}.invoke(body)
    }

    @Test
    fun withdrawalsGoOnlyToTheBoundAccountAndWithinTheBalance() {
        user().addProperty("aliAccount", "zhangsan@example.com")
        user().addProperty("aliName", "张三")
        login()
        val apply = mapOf("amount" to "50", "poundage" to "0", "accountType" to "1", "accountName" to "张三",
            "tradePassword" to "123456".md5())
        // The first two posts are refused as the wrong account. One names an account other than
        // the bound one; the other switches the account type and leaves the number empty.
        assertEquals("请选择要提现的帐户", post(MallUrls.applyWithdrawal(), apply + ("accountNo" to "other@example.com")).message)
        assertEquals("请选择要提现的帐户", post(MallUrls.applyWithdrawal(), apply + mapOf("accountType" to "2", "accountNo" to "")).message)
        // 300 exceeds the 268.5 balance asserted below, while the account and password are
        // correct.
        assertEquals("余额不足", post(MallUrls.applyWithdrawal(), apply + mapOf("accountNo" to "zhangsan@example.com", "amount" to "300")).message)
        assertEquals("交易密码错误", post(MallUrls.applyWithdrawal(), apply + mapOf("accountNo" to "zhangsan@example.com", "tradePassword" to "1".md5())).message)
        // None of the refused requests changed the balance.
        assertEquals(268.5, account().get("balance").asDouble, 0.0)
        // The fee is the server's own: 5% of 50, whatever the app sent.
        assertEquals(0, post(MallUrls.applyWithdrawal(), apply + ("accountNo" to "zhangsan@example.com")).code)
        assertEquals(2.5, server.data.records("withdrawals").last().get("poundage").asDouble, 0.0)
    }

    @Test
    fun teamsAgentInfoAndTradePasswordsHaveTheirLimits() {
        // Logged in as this user, 10004's team is visible but 10003's is not; the user is also not
        // an agent and has no trade password set.
        login("13800000004")
        assertEquals("无权查看", get(MallUrls.myTeam(), mapOf("userId" to "10003")).message)
        assertEquals(0, get(MallUrls.myTeam(), mapOf("userId" to "10004")).code)
        assertEquals("您还不是代理", get(MallUrls.agencyInfo(), emptyMap()).message)
        assertEquals("您还没有设置交易密码", post(MallUrls.verifyTransactionPassword(), mapOf("tradePassword" to "123456".md5())).message)

        // Back as the default user, whose trade password hashes from 123456 as in the withdrawal
        // test, so an update to the same hash is refused.
        login()
        assertEquals(0, get(MallUrls.myTeam(), mapOf("userId" to "10005")).code)
        val same = mapOf("tradePassword" to "123456".md5(), "newTradePassword" to "123456".md5())
        assertEquals("新密码不能与原密码相同", runBlocking {
            val body = Api.coroutinesPut(MallUrls.updateTransactionPassword(), same)
            object : ResponseConverter<Any>(body) {}.invoke(body)
        }.message)
        // A receiver name made only of a space counts as missing, and an id that matches no
        // address is refused as not found.
        assertEquals("请填写收货人", post(MallUrls.addUserAddress(), mapOf("id" to "null", "takeName" to " ", "phone" to "13900001111", "area" to "a", "address" to "b")).message)
        assertEquals("地址不存在", post(MallUrls.addUserAddress(), mapOf("id" to "a9", "takeName" to "x", "phone" to "13900001111", "area" to "a", "address" to "b")).message)
    }
}
