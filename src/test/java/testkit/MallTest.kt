package testkit

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.dialog.address.IpAndPort
import app.ext.ResponseConverter
import app.ext.md5
import app.mall.api.Api
import app.mall.api.MallUrls
import app.shop.AppHolder
import com.velviren.zlb.shop.business.model.LoginModel
import kotlinx.coroutines.runBlocking
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import mallserver.MallServer
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A test of the app as it runs: the stand-in backend on a loopback port, and the app's own server
 * setting (the MMKV key "ServerIp", as the debug screen saves it) pointing at it before the first
 * screen starts.
 */
@RunWith(RobolectricTestRunner::class)
abstract class MallTest {

    lateinit var server: MallServer

    @Before
    fun startServer() {
        server = MallServer()
        val port = server.start()
        MMKV.initialize(RuntimeEnvironment.getApplication())
        MMKV.defaultMMKV().encode("ServerIp", Gson().toJson(IpAndPort("127.0.0.1", port.toString())))
        Api.initRetrofit()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** Signs in through the app's own login: the password login request, then App.doOnLogin. */
    fun login(phone: String = "13800000001", password: String = "123456") = runBlocking {
        val body = Api.coroutinesGet(
            MallUrls.pwdLogin(),
            mapOf("phone" to phone, "password" to password.md5(), "equipmentNumber" to "test-device")
        )
        val response = object : ResponseConverter<LoginModel>(body) {}.invoke(body)
        check(response.success) { response.message }
        val result = AppHolder.getApp().doOnLogin(response.data!!)
        check(result.success) { result.msg }
    }

    /**
     * Runs the main looper until [done] holds, while requests and IO work go on in the background;
     * the looper's clock moves on 10 ms a round, so what was posted for a little later runs too.
     */
    fun waitFor(timeoutMs: Long = 60_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            advance(10)
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    /** Lets [ms] of the main looper's time pass, running what was posted for it. */
    fun advance(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** The texts shown in a view tree, in order. */
    fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    /** The texts of an activity's window and of the dialogs its fragments show, in order. */
    fun texts(activity: Activity): List<String> {
        val out = ArrayList(texts(activity.window.decorView))
        if (activity is FragmentActivity) dialogs(activity.supportFragmentManager).forEach { d ->
            d.dialog?.window?.decorView?.let { out.addAll(texts(it)) }
        }
        return out
    }

    private fun dialogs(fm: FragmentManager): List<DialogFragment> = fm.fragments.flatMap { f ->
        (if (f is DialogFragment && f.dialog?.isShowing == true) listOf(f) else emptyList()) +
            (if (f.isAdded) dialogs(f.childFragmentManager) else emptyList())
    }

    /** The shown dialog fragment of type [T], if any. */
    inline fun <reified T : DialogFragment> shown(activity: FragmentActivity): T? =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.dialog?.isShowing == true }
}
