package com.velviren.zlb.shop.business.merchant

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.huantansheng.easyphotos.models.album.entity.Photo
import mallserver.str
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.io.File
import testkit.MallTest

/** What the merchant screen tests share: starting screens, finding what a person sees and taps. */
@Config(qualifiers = "w400dp-h2400dp")
abstract class MerchantScreens : MallTest() {

    /** Starts [T] with [extras]; the controller takes it through later steps (pause, resume). */
    inline fun <reified T : Activity> start(vararg extras: Pair<String, Any?>): ActivityController<T> = Robolectric.buildActivity(
        T::class.java, Intent(RuntimeEnvironment.getApplication(), T::class.java).putExtras(bundleOf(*extras))
    ).setup()

    inline fun <reified T : Activity> open(vararg extras: Pair<String, Any?>): T = start<T>(*extras).get()

    /** Starts the screen that [from] started last, as the system would, checking it is a [T]. */
    inline fun <reified T : Activity> follow(from: Activity): T {
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, intent?.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /** The roots a person sees: the window and the shown dialog fragments. */
    fun roots(activity: Activity): List<View> {
        val out = arrayListOf(activity.window.decorView)
        fun walk(fm: FragmentManager) {
            fm.fragments.forEach { f ->
                if (f is DialogFragment && f.dialog?.isShowing == true) f.dialog?.window?.decorView?.let { out.add(it) }
                if (f.isAdded) walk(f.childFragmentManager)
            }
        }
        if (activity is FragmentActivity) walk(activity.supportFragmentManager)
        return out
    }

    /** The last shown view whose text is [text] under [root], if any. */
    fun seek(root: View, text: String): View? {
        var found: View? = null
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.toString() == text) found = v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return found
    }

    fun seek(activity: Activity, text: String): View? = roots(activity).mapNotNull { seek(it, text) }.lastOrNull()

    /** Waits until [text] is shown (in the window or a dialog) and taps it, as a touch would: the innermost view that answers. */
    fun tap(activity: Activity, text: String) {
        waitFor { seek(activity, text) != null }
        var v = seek(activity, text)!!
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
    }

    /** Taps [text] within [root] (a row), as a touch would. */
    fun tapIn(root: View, text: String) {
        var v = seek(root, text) ?: error("$text not shown in ${texts(root)}")
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
    }

    /** The list row (a RecyclerView item) that shows [text]. */
    fun row(root: View, text: String): View {
        var v = seek(root, text) ?: error("no row shows $text")
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    fun shows(activity: Activity, text: String) = roots(activity).any { root -> texts(root).any { it.contains(text) } }

    /** Waits until [text] is shown; failing, tells what is shown instead. */
    fun see(activity: Activity, text: String) = try {
        waitFor { shows(activity, text) }
    } catch (e: IllegalStateException) {
        throw AssertionError("\"$text\" not shown in ${roots(activity).flatMap { texts(it) }}", e)
    }

    /** The page of a ViewPager screen that is showing now (the only resumed one). */
    inline fun <reified T : Fragment> page(activity: FragmentActivity): T {
        waitFor { activity.supportFragmentManager.fragments.any { it is T && it.isResumed } }
        return activity.supportFragmentManager.fragments.first { it is T && it.isResumed } as T
    }

    /** The shown inputs of the window, in order. */
    fun inputs(activity: Activity): List<EditText> {
        val out = ArrayList<EditText>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is EditText) out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** The input whose hint is [hint]. */
    fun field(activity: Activity, hint: String): EditText {
        var found: EditText? = null
        fun walk(v: View) {
            if (v is EditText && v.hint?.toString() == hint) found = v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        roots(activity).forEach { walk(it) }
        return found ?: error("no input hints $hint")
    }

    /**
     * Answers the photo picker that [activity] (or a dialog of it) opened last with pictures of
     * the given names, as the album would: files in the cache, listed as Photo.
     */
    fun pickPhotos(activity: Activity, vararg names: String) {
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).nextStartedActivity
        val photos = ArrayList(names.map { name ->
            val file = File(activity.cacheDir, name).apply { writeBytes(ByteArray(64) { it.toByte() }) }
            Photo(name, Uri.fromFile(file), file.absolutePath, "image/jpeg")
        })
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", photos))
    }

    fun record(collection: String, field: String, value: String): JsonObject =
        server.data.records(collection).first { it.str(field) == value }
}
