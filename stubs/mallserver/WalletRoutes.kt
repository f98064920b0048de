/*
 * The stand-in backend's paths for the wallet area of the app (see MallServer): each user's accounts
 * (助农券, contribution value, dividend stock, cash balance) with their ledger, the exchanges between
 * them, the payout accounts (Alipay on the user, WeChat bound by its open id) and cash withdrawals
 * with their fee rules. Their data comes from seed/wallet.json.
 */
package mallserver

import com.google.gson.JsonObject
import mallserver.MallServer.Companion.fail
import mallserver.MallServer.Companion.ok
import java.math.BigDecimal
import java.math.RoundingMode

object WalletRoutes {

    /** The ledger kinds userCenter/detail is asked for, and the account field each one totals. */
    private val KINDS = mapOf("RICE_GRAINS" to "riceGrains", "CONTRIBUTION_SCORE" to "contributionScore",
        "BONUS_SHARES" to "bonusShares")

    /** The fields of an accounts record. */
    private val FIELDS = listOf("riceGrains", "riceGrainsFreeze", "regFreeze", "marginFreeze", "exchangeFreeze",
        "contributionScore", "convertibleContributionScore", "totalContributionScore", "bonusShares", "active",
        "creditScore", "isExchange", "balance", "balanceFreeze", "totalMoney")

    fun install(server: MallServer) {
        val data = server.data

        // The user's accounts and the exchange rates (ValueModel).
        server.route("/mallrest/mall/userCenter/bank", login = true) { call ->
            if (call.method != "GET") return@route fail(405, "请求方式不支持")
            val account = account(data, call.user!!).copy()
            account.addProperty("contributionRatio", rule(data, "contributionRatio"))
            account.addProperty("dividendStockRatio", rule(data, "dividendStockRatio"))
            account.addProperty("todayContributionScore", today(data, call.user, "CONTRIBUTION_SCORE"))
            ok(account)
        }

        // One kind of account with a page of its ledger, newest first (ValueDetailModel).
        server.route("/mallrest/mall/userCenter/detail", login = true) { call ->
            val type = call.param("type")
            val field = KINDS[type] ?: return@route fail(1, "账户类型不正确")
            val account = account(data, call.user!!)
            val detail = JsonObject()
            detail.addProperty("total", num(account, field))
            detail.addProperty("regFreeze", num(account, "regFreeze"))
            detail.addProperty("marginFreeze", num(account, "marginFreeze"))
            detail.addProperty("exchangeFreeze", num(account, "exchangeFreeze"))
            detail.addProperty("todayContribution", today(data, call.user, "CONTRIBUTION_SCORE"))
            detail.addProperty("redeemedContribution", ledger(data, call.user, "CONTRIBUTION_SCORE")
                .filter { it.str("doneType") == "MALL_CHANGE_CONTRIBUTION_TO_BONUS" }.sumOf { -num(it, "amount") })
            detail.add("userBankDetailList", MallServer.toJson(
                StartRoutes.paged(ledger(data, call.user, type!!), call.int("current", 1), call.int("size", 10))))
            ok(detail)
        }

        // 助农券 into contribution value at the platform's rate.
        server.route("/mallrest/mall/userCenter/exchangeContribution", login = true) { call ->
            val user = call.user!!
            val amount = call.param("amount")?.toBigDecimalOrNull()
            if (amount == null || amount.signum() <= 0) return@route fail(1, "请填写要兑换的数量")
            MeRoutes.tradePasswordFault(user, call.param("tradePassword"))?.let { return@route it }
            val account = account(data, user)
            if (amount > dec(account, "riceGrains")) return@route fail(1, "您的助农券不够")
            val gained = amount.multiply(BigDecimal.valueOf(rule(data, "contributionRatio")))
                .setScale(2, RoundingMode.DOWN)
            add(account, "riceGrains", amount.negate())
            add(account, "contributionScore", gained)
            add(account, "convertibleContributionScore", gained)
            record(data, user, "RICE_GRAINS", amount.negate(), "MALL_CHANGE_RICE_TO_CONTRIBUTION", "兑换贡献值")
            record(data, user, "CONTRIBUTION_SCORE", gained, "MALL_CHANGE_RICE_TO_CONTRIBUTION", "兑换贡献值")
            ok(null, "兑换成功")
        }

        // Contribution value into whole shares of dividend stock: the amount must be a multiple of
        // the rate.
        server.route("/mallrest/mall/userCenter/exchangeDividendStock", login = true) { call ->
            val user = call.user!!
            val amount = call.param("amount")?.toBigDecimalOrNull()
            if (amount == null || amount.signum() <= 0) return@route fail(1, "请填写要兑换的数量")
            MeRoutes.tradePasswordFault(user, call.param("tradePassword"))?.let { return@route it }
            val ratio = BigDecimal.valueOf(rule(data, "dividendStockRatio"))
            if (amount.remainder(ratio).signum() != 0) return@route fail(1, "兑换数量须为${ratio.toInt()}的倍数")
            val account = account(data, user)
            if (amount > dec(account, "convertibleContributionScore")) return@route fail(1, "您的贡献值不足")
            val shares = amount.divide(ratio, 0, RoundingMode.DOWN)
            add(account, "convertibleContributionScore", amount.negate())
            add(account, "contributionScore", amount.negate())
            add(account, "bonusShares", shares)
            record(data, user, "CONTRIBUTION_SCORE", amount.negate(), "MALL_CHANGE_CONTRIBUTION_TO_BONUS", "兑换分红股")
            record(data, user, "BONUS_SHARES", shares, "MALL_CHANGE_CONTRIBUTION_TO_BONUS", "兑换分红股")
            ok(null, "兑换成功")
        }

        // ---- cash wallet ----

        server.route("/mallrest/userWithdrawal/withdrawalServiceFeeRule") {
            ok(data.records("feeRules").sortedBy { it.get("count")?.asInt ?: 0 })
        }

        // The balance, totals, the user's fee ratio and payout accounts (WithdrawInfoModel).
        server.route("/mallrest/userWithdrawal/userWithdrawal", login = true) { call ->
            val user = call.user!!
            val account = account(data, user)
            val info = JsonObject()
            info.addProperty("balance", num(account, "balance"))
            info.addProperty("balanceWithdrawal", withdrawals(data, user).filter { it.get("state")?.asInt == 0 }
                .sumOf { -num(it, "amount") })
            info.addProperty("totalMoney", num(account, "totalMoney"))
            info.addProperty("totalWithdrawal", withdrawals(data, user).sumOf { -num(it, "amount") })
            info.addProperty("serviceFeeRatio", feeRatio(data, user))
            info.addProperty("minMoney", data.settings.getAsJsonObject("wallet").str("minMoney"))
            info.addProperty("aliAccount", user.str("aliAccount") ?: "")
            info.addProperty("aliName", user.str("aliName") ?: "")
            info.addProperty("wxAccount", user.str("wxOpenId") ?: "")
            info.addProperty("wxName", user.str("wxName") ?: "")
            ok(info)
        }

        // A withdrawal to the bound Alipay (accountType 1) or WeChat (2) account; the fee is the
        // server's own, by the user's ratio.
        server.route("/mallrest/userWithdrawal/apply", login = true) { call ->
            val user = call.user!!
            val amount = call.param("amount")?.toBigDecimalOrNull()
            if (amount == null || amount.signum() <= 0) return@route fail(1, "请输入正确的提现金额")
            val min = BigDecimal(data.settings.getAsJsonObject("wallet").str("minMoney") ?: "0")
            if (amount < min) return@route fail(1, "最低提现金额为${min}元")
            val (accountNo, accountName) = when (call.param("accountType")) {
                "1" -> user.str("aliAccount") to user.str("aliName")
                "2" -> user.str("wxOpenId") to user.str("wxName")
                else -> return@route fail(1, "请选择要提现的帐户")
            }
            if (accountNo.isNullOrEmpty() || accountNo != call.param("accountNo")) return@route fail(1, "请选择要提现的帐户")
            MeRoutes.tradePasswordFault(user, call.param("tradePassword"))?.let { return@route it }
            val account = account(data, user)
            if (amount > dec(account, "balance")) return@route fail(1, "余额不足")
            val fee = amount.multiply(BigDecimal.valueOf(feeRatio(data, user))).divide(BigDecimal(100), 2, RoundingMode.UP)
            add(account, "balance", amount.negate())
            val withdrawal = JsonObject()
            withdrawal.addProperty("userId", user.str("id"))
            withdrawal.addProperty("amount", amount.negate().toDouble())
            withdrawal.addProperty("poundage", fee.toDouble())
            withdrawal.addProperty("accountType", call.param("accountType"))
            withdrawal.addProperty("accountNo", accountNo)
            withdrawal.addProperty("accountName", accountName)
            withdrawal.addProperty("state", 0)
            withdrawal.addProperty("doneType", "225")
            withdrawal.addProperty("mark", "提现")
            withdrawal.addProperty("createTime", now())
            data.insert("withdrawals", withdrawal)
            record(data, user, "BALANCE", amount.negate(), "225", "提现")
            ok(null, "提现申请已提交")
        }

        // The user's withdrawals (outgoing amounts), newest first, and their total (WithdrawRecordModel).
        server.route("/mallrest/userWithdrawal/list", login = true) { call ->
            val mine = withdrawals(data, call.user!!).sortedByDescending { it.str("createTime") ?: "" }
            val page = JsonObject()
            page.add("list", MallServer.toJson(StartRoutes.paged(mine, call.int("current", 1), call.int("size", 10))))
            page.addProperty("totalAmount", mine.sumOf { -num(it, "amount") })
            ok(page)
        }

        // The cash balance's ledger.
        server.route("/mallrest/mall/userCenter/bankDetail", login = true) { call ->
            ok(StartRoutes.paged(ledger(data, call.user!!, "BALANCE"), call.int("current", 1), call.int("size", 10)))
        }

        // ---- payout accounts ----

        server.route("/mallrest/userWithdrawal/setAccount", login = true) { call ->
            val account = call.param("aliAccount")?.trim()
            val name = call.param("aliName")?.trim()
            if (account.isNullOrEmpty()) return@route fail(1, "请填写支付宝账号")
            if (name.isNullOrEmpty()) return@route fail(1, "请填写真实姓名")
            val user = call.user!!
            if (user.get("isRealName")?.asBoolean == true && !user.str("realName").isNullOrEmpty() && name != user.str("realName")) {
                return@route fail(1, "姓名须与实名认证一致")
            }
            user.addProperty("aliAccount", account)
            user.addProperty("aliName", name)
            ok(null, "设置成功")
        }

        // Binds the WeChat account signed in with (its open id and name), or unbinds it when they
        // are empty.
        server.route("/mallrest/mall/user/updateBindWxOpenId", login = true) { call ->
            val user = call.user!!
            val openId = call.param("wxOpenId") ?: ""
            if (openId.isEmpty()) {
                user.addProperty("wxOpenId", "")
                user.addProperty("wxName", "")
                return@route ok(null, "解绑成功")
            }
            if (data.records("users").any { it !== user && it.str("wxOpenId") == openId }) {
                return@route fail(1, "该微信已绑定其他账号")
            }
            user.addProperty("wxOpenId", openId)
            user.addProperty("wxName", call.param("wxName") ?: "")
            ok(null, "绑定成功")
        }
    }

    /** The user's accounts record, made on first use with each field at 0. */
    fun account(data: MallData, user: JsonObject): JsonObject =
        data.find("accounts", "userId", user.str("id")) ?: JsonObject().also {
            it.addProperty("userId", user.str("id"))
            FIELDS.forEach { field -> it.addProperty(field, 0) }
            data.insert("accounts", it)
        }

    /** Adds a ledger entry of one kind of account (RICE_GRAINS, CONTRIBUTION_SCORE, BONUS_SHARES, BALANCE). */
    fun record(data: MallData, user: JsonObject, type: String, amount: BigDecimal, doneType: String, mark: String) {
        val entry = JsonObject()
        entry.addProperty("userId", user.str("id"))
        entry.addProperty("type", type)
        entry.addProperty("amount", amount.toDouble())
        entry.addProperty("doneType", doneType)
        entry.addProperty("mark", mark)
        entry.addProperty("createTime", now())
        data.insert("ledger", entry)
    }

    private fun ledger(data: MallData, user: JsonObject, type: String) = data.records("ledger")
        .filter { it.str("userId") == user.str("id") && it.str("type") == type }
        .sortedByDescending { it.str("createTime") ?: "" }

    private fun today(data: MallData, user: JsonObject, type: String): Double {
        val day = now().substring(0, 10)
        return ledger(data, user, type).filter { (it.str("createTime") ?: "").startsWith(day) && num(it, "amount") > 0 }
            .sumOf { num(it, "amount") }
    }

    private fun withdrawals(data: MallData, user: JsonObject) =
        data.records("withdrawals").filter { it.str("userId") == user.str("id") }

    /** The fee ratio (percent) of the highest rule whose share count the user's invitations reach. */
    private fun feeRatio(data: MallData, user: JsonObject): Double {
        val shared = data.records("team").count { it.str("recommendUserId") == user.str("id") }
        return data.records("feeRules").filter { (it.get("count")?.asInt ?: 0) <= shared }
            .maxByOrNull { it.get("count")?.asInt ?: 0 }?.let { num(it, "serviceFeeRatio") } ?: 0.0
    }

    private fun rule(data: MallData, name: String): Double =
        data.settings.getAsJsonObject("wallet")?.get(name)?.asDouble ?: 0.0

    private fun num(record: JsonObject, field: String): Double =
        record.get(field)?.takeUnless { it.isJsonNull }?.asDouble ?: 0.0

    private fun dec(record: JsonObject, field: String): BigDecimal = BigDecimal.valueOf(num(record, field))

    private fun add(record: JsonObject, field: String, delta: BigDecimal) =
        record.addProperty(field, dec(record, field).add(delta).toDouble())
}
