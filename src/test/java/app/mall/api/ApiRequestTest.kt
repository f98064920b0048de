/*
 * Runs under Robolectric so that Android classes such as Base64 behave as they do on a device. The
 * tests check the request body Api builds with and without encryption, and which host Api picks: a
 * saved server entry or the built-in one. They also check how ResponseConverter reads a typed
 * answer, including the session-expired code. Api keeps its switches in shared state, so they are
 * restored after every test.
 */
package app.mall.api

import android.app.Application
import android.util.Base64
import org.robolectric.RuntimeEnvironment
import app.ext.ResponseConverter
import app.ext.md5
import com.google.gson.JsonParser
import com.tencent.mmkv.MMKV
import com.velviren.zlb.shop.business.model.Goods
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** How Api builds what it sends, where it sends it, and how answers are read. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiRequestTest {

    @After
    fun reset() {
        // This restores encryption and clears the key a test set, so one test's settings do not
        // carry into the next.
        Api.encryptEnabled = true
        Api.signKey = ""
    }

    private fun bodyText(map: Map<String, Any>): String {
        // Writing the RequestBody into an okio Buffer reads back the exact bytes that would be
        // sent.
        val buffer = Buffer()
        Api.buildRequestBody(map).writeTo(buffer)
        return buffer.readUtf8()
    }

    @Test
    fun signedBodyCarriesBase64ObjectAndMd5Sign() {
        Api.signKey = "k3y"
        // With encryption on, the body is a JSON object: its object field holds the map's JSON in
        // Base64 without line breaks. Its sign field holds the MD5 of that Base64 text followed by
        // the key.
        val sent = JsonParser.parseString(bodyText(mapOf("phone" to "13812345678"))).asJsonObject
        val obj = sent.get("object").asString
        assertEquals("{\"phone\":\"13812345678\"}", String(Base64.decode(obj, Base64.NO_WRAP)))
        assertEquals((obj + "k3y").md5(), sent.get("sign").asString)

        Api.encryptEnabled = false
        // With encryption off, the plain JSON of the map is sent.
        assertEquals("{\"phone\":\"13812345678\"}", bodyText(mapOf("phone" to "13812345678")))
    }

    @Test
    fun hostIsTheSavedServerElseTheEnvironments() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        // Removing ServerIp first makes the built-in host the answer whatever earlier runs saved.
        MMKV.defaultMMKV().removeValueForKey("ServerIp")
        assertEquals("https://m.mall.example", Api.getHostUrl())
        MMKV.defaultMMKV().encode("ServerIp", "{\"ip\":\"127.0.0.1\",\"port\":\"8080\"}")
        // A saved ip and port give a plain http address, and MallUrls builds its paths on that
        // host.
        assertEquals("http://127.0.0.1:8080", Api.getHostUrl())
        assertEquals("http://127.0.0.1:8080/mallrest/api/querySet", MallUrls.querySet())
    }

    @Test
    fun answersAreReadWithTheirDataType() {
        fun body(json: String) = ResponseBody.create(MediaType.parse("application/json"), json)
        val ok = body("{\"code\":0,\"message\":\"成功\",\"data\":[{\"id\":\"g1\",\"goodsName\":\"大米\",\"price\":59.9}]}")
        // The anonymous subclass hands the converter the full List<Goods> type, and the price is
        // compared as a Float.
        val goods = object : ResponseConverter<List<Goods>>(ok) {}.invoke(ok)
        assertTrue(goods.success)
        assertEquals("大米", goods.data!![0].goodsName)
        assertEquals(59.9f, goods.data!![0].price)

        val expired = body("{\"code\":700,\"message\":\"登录已失效\",\"data\":null}")
        val gone = object : ResponseConverter<List<Goods>>(expired) {}.invoke(expired)
        // Code 700 reads as a failed response that keeps its code and message for the caller to
        // act on.
        assertFalse(gone.success)
        assertEquals(700, gone.code)
        assertEquals("登录已失效", gone.message)
    }
}
