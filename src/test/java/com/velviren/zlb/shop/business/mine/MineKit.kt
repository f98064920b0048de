package com.velviren.zlb.shop.business.mine

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ralbefen.mall.R
import com.velviren.zlb.shop.common.dialog.CommonDialogFragment
import com.velviren.zlb.shop.business.login.SliderVerifActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testkit.MallTest

/** What the tests of the Me screens share: finding views a person sees, and following screens. */

/** The views in the activity's window, in layout order. */
fun Activity.views(): List<View> {
    val out = ArrayList<View>()
    fun walk(v: View) {
        out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(window.decorView)
    return out
}

/** The views of type [T] in the activity's window, in layout order. */
inline fun <reified T : View> Activity.all(): List<T> = views().filterIsInstance<T>()

/** The shown view whose text is [text]. */
fun Activity.withText(text: String): TextView =
    all<TextView>().first { it.isShown && it.text.toString() == text }

/** Starts the screen [from] started last, which must be a [T]. */
fun <T : Activity> follow(from: Activity, type: Class<T>): T {
    val intent = shadowOf(from).nextStartedActivity
    assertEquals(type.name, intent.component!!.className)
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** The slide check [from] started is passed, as a person slides it. */
fun passSlider(from: Activity) {
    val shadow = shadowOf(from)
    val slider = shadow.nextStartedActivity
    assertEquals(SliderVerifActivity::class.java.name, slider.component!!.className)
    shadow.receiveResult(slider, Activity.RESULT_OK, null)
}

/** The SMS code of [type] the server sent to [phone], as its owner reads it. */
fun MallTest.smsCode(phone: String, type: String): String =
    server.data.records("sms").first { it.get("phone").asString == phone && it.get("type").asString == type }
        .get("code").asString

/** The user record of [phone] on the server. */
fun MallTest.user(phone: String = "13800000001") = server.data.find("users", "phone", phone)!!

/** The accounts record of a user on the server. */
fun MallTest.account(userId: String = "10001") = server.data.find("accounts", "userId", userId)!!

/** Waits until the latest toast reads [text]. */
fun MallTest.toast(text: String) = try {
    waitFor(10_000) { ShadowToast.getTextOfLatestToast() == text }
} catch (e: IllegalStateException) {
    throw AssertionError("expected the toast \"$text\", the latest was \"${ShadowToast.getTextOfLatestToast()}\"")
}

/** The first [n] rows of a list, once it has them laid out. */
fun MallTest.rows(list: RecyclerView, n: Int): List<View> {
    waitFor { advance(20); list.adapter!!.itemCount == n && (0 until n).all { list.findViewHolderForAdapterPosition(it) != null } }
    return (0 until n).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
}

/** Answers the shown common dialog of [activity]: its right button (sure) or left one. */
fun MallTest.answerDialog(activity: FragmentActivity, sure: Boolean = true) {
    waitFor { shown<CommonDialogFragment>(activity) != null }
    shown<CommonDialogFragment>(activity)!!.dialog!!.findViewById<View>(if (sure) R.id.right_tv else R.id.left_tv).performClick()
}
