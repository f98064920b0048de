/*
 * The stand-in backend's paths for the account area of the app (see MallServer): the slider
 * captcha's pictures, SMS codes, signing in and up, passwords, the device lock, binding a phone after
 * a WeChat/QQ sign-in, real-name and face verification, and the user's own record. Their data comes
 * from seed/account.json.
 */
package mallserver

import com.google.gson.JsonObject
import facecloud.FaceCloud
import mallserver.MallServer.Companion.RawBytes
import mallserver.MallServer.Companion.fail
import mallserver.MallServer.Companion.md5
import mallserver.MallServer.Companion.ok
import payplatform.PayPlatform
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.security.SecureRandom
import javax.imageio.ImageIO

object AccountRoutes {

    /** The fields of a user record that are never sent back. */
    private val SECRET = setOf("password", "tradePassword")

    /** SMS types: 1 sign up, 2 sign in, 3 login password, 4 phone change, 5 trade password, 6 unbind. */
    private val SMS_FOR_USERS = setOf("2", "3", "5", "6")

    private const val SMS_VALID_MS = 5 * 60 * 1000L
    private const val SMS_RESEND_MS = 60 * 1000L

    private val random = SecureRandom()

    fun install(server: MallServer) {
        val data = server.data

        // Password sign-in: the password arrives as its md5. A device that is not the account's
        // bound one is refused; an account with none is bound to this one.
        server.route("/mallrest/user/pwd_login") { call ->
            val user = data.find("users", "phone", call.param("phone"))
                ?: return@route fail(1001, "账号不存在")
            if (user.str("password") != call.param("password")) return@route fail(1002, "密码错误")
            bindDevice(user, call.param("equipmentNumber"))?.let { return@route it }
            ok(login(data, user))
        }

        server.route("/mallrest/user/user_info", login = true) { call -> ok(publicUser(call.user!!)) }

        // The slider captcha's pictures: the list, and each picture (a plain placeholder of its colour).
        server.route("/mallrest/mall/verif/list") {
            ok(data.records("captchas").map { captcha ->
                JsonObject().also { it.addProperty("imgPath", "http://127.0.0.1:${server.port}/mallrest/mall/verif/img/${captcha.str("id")}") }
            })
        }

        server.route("/mallrest/mall/verif/img/") { call ->
            val captcha = data.find("captchas", "id", call.tail) ?: return@route fail(404, "图片不存在")
            val image = BufferedImage(300, 180, BufferedImage.TYPE_INT_RGB)
            image.createGraphics().apply { color = Color.decode(captcha.str("color")); fillRect(0, 0, 300, 180); dispose() }
            val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }
            ok(RawBytes(png.toByteArray(), "image/png"))
        }

        // An SMS code for a phone, kept per phone (the last one sent) with its type and time.
        server.route("/mallrest/sms/send") { call ->
            val phone = call.param("phone") ?: ""
            val type = call.param("type") ?: ""
            if (!phone.matches(Regex("1\\d{10}"))) return@route fail(1010, "手机号格式不正确")
            val user = data.find("users", "phone", phone)
            if (type == "1" && user != null) return@route fail(1011, "该手机号已被注册")
            if (type in SMS_FOR_USERS && user == null) return@route fail(1001, "该手机号未注册")
            val now = System.currentTimeMillis()
            val last = data.find("sms", "phone", phone)
            if (last != null && now - last.get("sentAt").asLong < SMS_RESEND_MS) return@route fail(1012, "验证码发送太频繁，请稍后再试")
            data.remove("sms") { it.str("phone") == phone }
            val sms = JsonObject()
            sms.addProperty("phone", phone)
            sms.addProperty("type", type)
            sms.addProperty("code", "%04d".format(random.nextInt(10_000)))
            sms.addProperty("sentAt", now)
            data.list("sms").add(sms)
            ok(null, "验证码已发送")
        }

        server.route("/mallrest/sms/check") { call ->
            checkSms(data, call.param("phone"), call.param("code"), call.param("type") ?: "") ?: ok(true)
        }

        // SMS sign-in; the city found by location is kept with the account.
        server.route("/mallrest/user/login") { call ->
            val phone = call.param("phone")
            val user = data.find("users", "phone", phone) ?: return@route fail(1001, "该手机号未注册")
            checkSms(data, phone, call.param("code"), "2")?.let { return@route it }
            bindDevice(user, call.param("equipmentNumber"))?.let { return@route it }
            useSms(data, phone)
            call.param("cityCode")?.let { user.addProperty("cityCode", it) }
            ok(login(data, user))
        }

        server.route("/mallrest/mall/user/isExist") { call ->
            ok(JsonObject().also { it.addProperty("state", if (data.find("users", "phone", call.param("phone")) != null) 1 else 0) })
        }

        server.route("/mallrest/user/register") { call -> register(data, call, null) }

        // Whether a phone has an account, and whether that account has WeChat / QQ bound.
        server.route("/mallrest/mall/user/isBindPhone") { call ->
            val user = data.find("users", "phone", call.param("phone"))
            val state = JsonObject()
            state.addProperty("phoneState", if (user != null) 1 else 0)
            state.addProperty("weChatBindState", if (!user?.str("wxOpenId").isNullOrEmpty()) 1 else 0)
            state.addProperty("qqBindState", if (!user?.str("qqAccount").isNullOrEmpty()) 1 else 0)
            state.addProperty("appleBindState", 0)
            ok(state)
        }

        // Signing up with a phone after a WeChat (type 1) or QQ (type 2) sign-in: the account gets
        // that identity bound.
        server.route("/mallrest/mall/user/register") { call ->
            val (field, id) = when (call.param("type")) {
                "1" -> "wxOpenId" to call.param("wxOpenId")
                "2" -> "qqAccount" to call.param("qqAccount")
                else -> return@route fail(1020, "登录方式不正确")
            }
            if (id.isNullOrEmpty() || id == "null") return@route fail(1021, "第三方账号信息缺失")
            if (data.find("users", field, id) != null) return@route fail(1022, "该第三方账号已绑定其他手机号")
            register(data, call) { user ->
                user.addProperty(field, id)
                if (field == "wxOpenId") user.addProperty("wxName", call.param("tripartiteNickname"))
                call.param("tripartiteNickname")?.takeIf { it != "null" }?.let { user.addProperty("nickname", it) }
                call.param("tripartiteAvatar")?.takeIf { it != "null" }?.let { user.addProperty("avatar", it) }
            }
        }

        // Login password: type 2 a forgotten one, type 1 a change by the signed-in user; both by
        // an SMS code of type 3.
        server.route("/mallrest/user/change_pwd") { call ->
            val phone = call.param("phone")
            val user = data.find("users", "phone", phone) ?: return@route fail(1001, "该手机号未注册")
            val password = call.param("password") ?: return@route fail(1030, "请输入密码")
            checkSms(data, phone, call.param("code"), "3")?.let { return@route it }
            useSms(data, phone)
            user.addProperty("password", password)
            ok(null, "密码修改成功")
        }

        // The device lock: the account is freed from the device it is bound to.
        server.route("/mallrest/mall/user/unboundDeviceNumber") { call ->
            val phone = call.param("phone")
            val user = data.find("users", "phone", phone) ?: return@route fail(1001, "该手机号未注册")
            checkSms(data, phone, call.param("code"), "6")?.let { return@route it }
            useSms(data, phone)
            user.addProperty("equipmentNumber", "")
            ok(null, "解绑成功")
        }

        // Real-name verification: an order for its fee, paid with Alipay (payType 2) or WeChat
        // (payType 1); then the check, which needs the fee paid and the ID number sound.
        server.route("/mallrest/user/order_real_name", login = true) { call ->
            val user = call.user!!
            if (user.get("isRealName")?.asBoolean == true) return@route fail(1040, "您已完成实名认证")
            val name = call.param("name")?.trim()
            val idNumber = call.param("idNumber")?.trim()?.uppercase() ?: ""
            if (name.isNullOrEmpty() || name == "null") return@route fail(1041, "请输入姓名")
            if (!isIdNumber(idNumber)) return@route fail(1042, "身份证号码不正确")
            if (data.records("users").any { it !== user && it.str("idCard") == idNumber && it.get("isRealName")?.asBoolean == true }) {
                return@route fail(1043, "该身份证已被实名认证")
            }
            val fee = data.settings.get("realNameFee")?.asString ?: "1.5"
            val order = JsonObject()
            order.addProperty("orderNo", "RN" + data.newId())
            order.addProperty("userId", user.str("id"))
            order.addProperty("name", name)
            order.addProperty("idNumber", idNumber)
            order.addProperty("amount", fee)
            order.addProperty("payType", call.param("payType"))
            val orderNo = order.str("orderNo")!!
            val reply = JsonObject()
            when (call.param("payType")) {
                "2" -> {
                    // The order string the user's Alipay pays; the platform knows it as paid after.
                    val payInfo = data.aliPayOrder(orderNo, fee, "实名认证")
                    order.addProperty("tradeNo", payInfo)
                    reply.addProperty("orderNo", orderNo)
                    reply.addProperty("pass", false)
                    reply.addProperty("payInfo", payInfo)
                }
                "1" -> {
                    val prepayId = "wx" + data.newId()
                    order.addProperty("tradeNo", prepayId)
                    reply.add("payInfo", data.wxPayRequest(prepayId))
                }
                else -> return@route fail(1044, "支付方式不正确")
            }
            data.insert("realNameOrders", order)
            ok(reply)
        }

        server.route("/mallrest/user/real_name_check", login = true) { call ->
            val user = call.user!!
            val order = data.records("realNameOrders").lastOrNull { it.str("userId") == user.str("id") }
                ?: return@route fail(1045, "请先提交实名信息")
            if (!PayPlatform.isPaid(order.str("tradeNo"))) return@route fail(1046, "实名认证费用未支付")
            user.addProperty("isRealName", true)
            user.addProperty("realName", order.str("name"))
            user.addProperty("fullName", order.str("name"))
            user.addProperty("idCard", order.str("idNumber"))
            order.addProperty("paid", true)
            ok(true, "实名认证成功")
        }

        // Face verification: a limited number of attempts; each takes a certification id, whose
        // verdict the face service gives.
        server.route("/mallrest/face/getAuthSurplus", login = true) { call -> ok(faceSurplus(data, call.user!!)) }

        server.route("/mallrest/face/getCertifyId", login = true) { call ->
            val user = call.user!!
            if (user.get("isRealName")?.asBoolean != true) return@route fail(1050, "请先完成实名认证")
            if (user.get("isFaceRecognition")?.asBoolean == true) return@route fail(1051, "您已完成人脸认证")
            val left = faceSurplus(data, user)
            if (left <= 0) return@route fail(1052, "人脸认证次数已用完，请联系客服")
            user.addProperty("faceAuthSurplus", left - 1)
            val certify = JsonObject()
            certify.addProperty("certifyId", "CF" + data.newId())
            certify.addProperty("userId", user.str("id"))
            certify.addProperty("metaInfo", call.param("metaInfo"))
            data.insert("faceCertifies", certify)
            ok(certify.str("certifyId"))
        }

        server.route("/mallrest/face/getVerifyResult", login = true) { call ->
            val user = call.user!!
            val certify = data.records("faceCertifies")
                .firstOrNull { it.str("certifyId") == call.param("certifyId") && it.str("userId") == user.str("id") }
                ?: return@route fail(1053, "认证标识无效")
            if (!FaceCloud.isVerified(certify.str("certifyId"))) return@route fail(1054, "人脸认证未通过")
            user.addProperty("isFaceRecognition", true)
            ok("认证成功")
        }

        // The IM user behind an IM account: its name and avatar for the chat screens.
        server.route("/mallrest/mall/ringLetter/getInfoByImAccount") { call ->
            val user = data.find("users", "imAccount", call.param("imAccount")) ?: return@route fail(1060, "用户不存在")
            val info = JsonObject()
            info.addProperty("userId", user.str("id"))
            info.addProperty("merchantId", user.str("merchantId") ?: "")
            info.addProperty("nickName", user.str("nickname") ?: "")
            info.addProperty("userAvatar", user.str("avatar") ?: "")
            ok(info)
        }
    }

    /** A refusal when the account is bound to another device, else null (binding it when unbound). */
    fun bindDevice(user: JsonObject, device: String?): MallServer.Reply? {
        val bound = user.str("equipmentNumber")
        if (!bound.isNullOrEmpty() && !device.isNullOrEmpty() && bound != device) {
            return fail(1003, "该账号已绑定其他设备，请先解绑")
        }
        if (bound.isNullOrEmpty() && !device.isNullOrEmpty()) user.addProperty("equipmentNumber", device)
        return null
    }

    /** Opens a session for the user: the LoginModel the app keeps (id, token, randomKey). */
    fun login(data: MallData, user: JsonObject): JsonObject {
        val (token, signKey) = data.openSession(user.str("id")!!)
        val login = JsonObject()
        login.addProperty("id", user.str("id")!!.toInt())
        login.addProperty("token", token)
        login.addProperty("randomKey", signKey)
        return login
    }

    fun publicUser(user: JsonObject): JsonObject {
        val copy = user.deepCopy()
        SECRET.forEach { copy.remove(it) }
        return copy
    }

    /** A refusal unless [code] is the one last sent to [phone], for [type], and still valid. */
    fun checkSms(data: MallData, phone: String?, code: String?, type: String): MallServer.Reply? {
        if (code.isNullOrEmpty()) return fail(1013, "请输入验证码")
        val sms = data.find("sms", "phone", phone)
        if (sms == null || sms.str("type") != type || sms.str("code") != code) return fail(1014, "验证码错误")
        if (System.currentTimeMillis() - sms.get("sentAt").asLong > SMS_VALID_MS) return fail(1015, "验证码已过期")
        return null
    }

    /** A code serves once. */
    fun useSms(data: MallData, phone: String?) {
        data.remove("sms") { it.str("phone") == phone }
    }

    /** A new account for a phone with its SMS code (type 1), password and the inviter's code. */
    private fun register(data: MallData, call: MallServer.Call, extra: ((JsonObject) -> Unit)?): MallServer.Reply {
        val phone = call.param("phone") ?: ""
        if (!phone.matches(Regex("1\\d{10}"))) return fail(1010, "手机号格式不正确")
        if (data.find("users", "phone", phone) != null) return fail(1011, "该手机号已被注册")
        val password = call.param("password")
        if (password.isNullOrEmpty()) return fail(1030, "请输入密码")
        checkSms(data, phone, call.param("code"), "1")?.let { return it }
        val inviter = data.find("users", "showId", call.param("inviteCode")) ?: return fail(1016, "邀请码不存在")
        useSms(data, phone)
        val id = data.newId()
        val user = JsonObject()
        user.addProperty("id", id)
        user.addProperty("showId", (800000 + data.records("users").size + 1).toString())
        user.addProperty("phone", phone)
        user.addProperty("password", password)
        user.addProperty("nickname", "用户" + phone.takeLast(4))
        user.addProperty("avatar", "")
        user.addProperty("cityCode", call.param("cityCode") ?: "")
        user.addProperty("inviterId", inviter.str("id"))
        user.addProperty("isRealName", false)
        user.addProperty("isFaceRecognition", false)
        user.addProperty("hasTradePwd", false)
        user.addProperty("isLock", false)
        user.addProperty("creditNum", 0)
        user.addProperty("love", 0)
        user.addProperty("loveLevel", 0)
        user.addProperty("gradeName", "普通会员")
        user.addProperty("memberGradeId", 1)
        user.addProperty("agentLevel", 0)
        user.addProperty("equipmentNumber", call.param("equipmentNumber") ?: "")
        extra?.invoke(user)
        data.insert("users", user)
        val reply = publicUser(user)
        reply.add("login", login(data, user))
        return ok(reply, "注册成功")
    }

    private fun faceSurplus(data: MallData, user: JsonObject): Int =
        user.get("faceAuthSurplus")?.asInt ?: data.settings.get("faceAuthTimes")?.asInt ?: 3

    /** An 18-character resident ID number with a sound check character. */
    private fun isIdNumber(id: String): Boolean {
        if (!id.matches(Regex("\\d{17}[\\dX]"))) return false
        val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
        val sum = (0 until 17).sumOf { (id[it] - '0') * weights[it] }
        return "10X98765432"[sum % 11] == id[17]
    }
}
