package testkit

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dialog.address.IpAndPort
import app.mall.api.Api
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import mallserver.MallServer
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

    /** Runs the main looper until [done] holds, while requests and IO work go on in the background. */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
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

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)
}
