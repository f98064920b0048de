package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.LaunchActivity
import com.velviren.zlb.shop.business.home.fragment.RecommendFragment
import com.velviren.zlb.shop.common.fragment.DataProtectionFragment
import com.velviren.zlb.shop.common.fragment.GuideFragment
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testkit.MallTest
import testkit.homePage
import java.io.File

/**
 * Starts the program as a person does, under Robolectric, on the stand-in backend: App, then the
 * launcher LaunchActivity; agrees to the privacy dialog, walks the guide, and lands on MainActivity.
 * For each screen it reaches it prints the screen's class and visible texts and writes a PNG under
 * target/screens/. Run it with the README's start command; it is not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramStart : MallTest() {

    private var shot = 0

    private fun report(screen: Activity, what: String = screen.javaClass.simpleName) {
        val root = screen.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        println("== ${screen.javaClass.name}")
        // Only what lies on the screen: pages of a pager that are off to the side are left out.
        val onScreen = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE || !v.getGlobalVisibleRect(Rect())) return
            if (v is TextView && v.text.isNotBlank()) onScreen.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        (onScreen + texts(screen).drop(texts(root).size)).forEach { println("   $it") }
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/%02d-%s.png".format(++shot, what))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   -> $file")
    }

    @Test
    fun start() {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        waitFor { shown<DataProtectionFragment>(launch) != null }
        report(launch, "LaunchActivity-privacy")
        shown<DataProtectionFragment>(launch)!!.dialog!!.findViewById<View>(R.id.right_tv).performClick()

        waitFor { launch.supportFragmentManager.fragments.any { it is GuideFragment } }
        val guide = launch.supportFragmentManager.fragments.first { it is GuideFragment }
        (guide.requireView() as ViewPager2).currentItem = 2
        waitFor { guide.childFragmentManager.findFragmentByTag("f2")?.isResumed == true }
        report(launch, "LaunchActivity-guide")
        guide.childFragmentManager.findFragmentByTag("f2")!!.requireView().findViewById<View>(R.id.tv_enter).performClick()

        waitFor { shadowOf(launch).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(Class.forName(shadowOf(launch).nextStartedActivity.component!!.className)
            .asSubclass(Activity::class.java)).setup().get()
        waitFor { texts(main).size > 8 }
        val home = homePage<RecommendFragment>(main as androidx.fragment.app.FragmentActivity).requireView()
        waitFor { (home.findViewById<RecyclerView>(R.id.mRvList).adapter?.itemCount ?: 0) > 0 }
        report(main)
    }
}
