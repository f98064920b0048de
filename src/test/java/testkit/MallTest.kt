package testkit

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.velviren.zlb.shop.common.dialog.CommonDialogFragment
import app.api.ClientBuilder
import app.dialog.address.IpAndPort
import app.ext.ResponseConverter
import app.ext.md5
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.UserCache
import app.permission.PermissionList
import com.velviren.zlb.shop.common.dialog.ImagePickDialog
import java.io.File
import org.robolectric.Robolectric
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import app.shop.AppHolder
import app.login.ShareManager
import com.aliyun.aliyunface.api.ZIMFacade
import com.velviren.zlb.shop.business.model.LoginModel
import kotlinx.coroutines.runBlocking
import com.google.gson.Gson
import com.kc.openset.OSETSDK
import com.tencent.mmkv.MMKV
import mallserver.MallServer
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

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
        // The process outlives a test's app: no sign-in, paid payment, matching face or ad carries over.
        Api.accessToken = ""
        Api.refreshToken = ""
        Api.signKey = ""
        UserCache.userInfoLiveData.value = null
        ShareManager.paymentsSucceed = false
        ShareManager.wxAccount = null
        ZIMFacade.facesMatch = false
        OSETSDK.adsFilled = false
        Api.initRetrofit()
    }

    @After
    fun stopServer() {
        // What the test's screens still have in flight is answered, and what it posts runs, within this
        // test: posted later, it would run in the next test's looper.
        settle()
        server.stop()
        settle()
    }

    /**
     * Runs the main looper until, for 100 ms, nothing new has been posted to it and the app has no
     * request in flight (at most [timeoutMs]): a screen that loads twice has then shown its last load.
     */
    fun settle(timeoutMs: Long = 2_000) {
        var quiet = 0
        val end = System.currentTimeMillis() + timeoutMs
        while (quiet < 5 && System.currentTimeMillis() < end) {
            advance(10)
            Thread.sleep(20)
            quiet = if (shadowOf(Looper.getMainLooper()).isIdle && requestsInFlight() == 0) quiet + 1 else 0
        }
    }

    /** The app's requests sent and not yet answered (its one OkHttp client's running calls). */
    private fun requestsInFlight(): Int {
        val retrofit = ClientBuilder::class.java.getDeclaredField("retrofit").apply { isAccessible = true }
            .get(ClientBuilder.instance) as Retrofit? ?: return 0
        return (retrofit.callFactory() as OkHttpClient).dispatcher().runningCallsCount()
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

    /** The shown view whose text or hint is [text], as a person finds a field or a button by its words. */
    fun find(activity: Activity, text: String): TextView {
        val out = ArrayList<TextView>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && (v.text.toString() == text || v.hint?.toString() == text)) out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out.singleOrNull() ?: error("no single view shows \"$text\": ${texts(activity)}")
    }

    /** Types [value] into the field whose hint is [hint]. */
    fun type(activity: Activity, hint: String, value: String) = find(activity, hint).setText(value)

    /** Clicks the view showing [text], which must be enabled (a person can't click it otherwise). */
    fun click(activity: Activity, text: String) {
        advance(50) // data binding draws what was typed
        val view = find(activity, text)
        check(view.isEnabled) { "\"$text\" is disabled" }
        view.performClick()
    }

    /** The text of the last toast shown. */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** The shown dialog fragment of type [T], if any. */
    inline fun <reified T : DialogFragment> shown(activity: FragmentActivity): T? =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.dialog?.isShowing == true }

    /** The shown row of a list that shows [text]. */
    fun row(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).contains(text) }
            ?: error("no row shows $text: ${texts(list)}")

    /** Answers the shown confirmation dialog (CommonDialogFragment, also a fragment's) with its right button. */
    fun confirm(activity: FragmentActivity) {
        waitFor { dialogs(activity.supportFragmentManager).any { it is CommonDialogFragment } }
        dialogs(activity.supportFragmentManager).first { it is CommonDialogFragment }
            .dialog!!.findViewById<View>(com.ralbefen.mall.R.id.right_tv).performClick()
    }

    /**
     * Picks a picture in the shown ImagePickDialog from the gallery, as a person does: the storage
     * permission granted, the gallery answering with a small picture file.
     */
    fun pickPicture(activity: FragmentActivity) {
        waitFor { dialogs(activity.supportFragmentManager).any { it is ImagePickDialog } }
        val dialog = dialogs(activity.supportFragmentManager).first { it is ImagePickDialog }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*PermissionList.permissions)
        dialog.dialog!!.findViewById<View>(com.ralbefen.mall.R.id.option_1).performClick()
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val picture = File(app.filesDir, "picture${System.nanoTime()}.png")
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = Uri.parse("content://testkit.pictures/" + Uri.encode(picture.path))
        Robolectric.setupContentProvider(Pictures::class.java, "testkit.pictures")
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        waitFor { !dialog.isAdded }
    }

    /** The gallery: a picture's row (its file path) for its content address. */
    class Pictures : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, columns: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(columns ?: arrayOf(MediaStore.Images.Media.DATA)).apply {
                val file = File(uri.lastPathSegment!!)
                addRow(columns!!.map { if (it == MediaStore.Images.Media.DATA) file.path else if (it == MediaStore.Images.Media.SIZE) file.length() else 8 })
            }
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** The shown TextView (in the activity's window or a shown dialog, a fragment's too) whose text is [text]. */
    fun viewWithText(activity: Activity, text: String): TextView {
        val roots = listOf(activity.window.decorView) + ((activity as? FragmentActivity)?.let { a ->
            dialogs(a.supportFragmentManager).mapNotNull { it.dialog?.window?.decorView }
        } ?: emptyList())
        return roots.firstNotNullOfOrNull { withText(it, text) } ?: error("no \"$text\" in ${texts(activity)}")
    }

    /** The shown TextView under [root] whose text is [text]. */
    fun viewWithText(root: View, text: String): TextView = withText(root, text) ?: error("no \"$text\" in ${texts(root)}")

    private fun withText(v: View, text: String): TextView? {
        if (v.visibility != View.VISIBLE) return null
        if (v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) withText(v.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The row of a list (the child of its RecyclerView) that holds [view]. */
    fun rowOf(view: View): View = if (view.parent is RecyclerView) view else rowOf(view.parent as View)

    /** Waits for the next screen [from] starts, and takes it. */
    fun nextStarted(from: Activity): Intent {
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).nextStartedActivity
    }

    /** Starts the screen an intent names, as the system does. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> launch(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
}
