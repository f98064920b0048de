/*
 * Starts from goods g5's detail, whose gallery holds two media items, and launches the full-screen
 * viewer on the second item. It then pages back to the first item and, on back, checks that the
 * result intent reports that page. The viewer is built from the intent that
 * ShowGoodsImagesActivity.start recorded on the detail activity.
 */
package com.velviren.zlb.shop.business.home

import android.content.Intent
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager2.widget.ViewPager2
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.home.adapter.ImagePagerAdapter
import com.velviren.zlb.shop.business.mili_mall.MiliGoodsDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testkit.MallTest

/** The full-screen viewer of a goods' video and pictures, handing back the page it ended on. */
class ShowGoodsImagesActivityTest : MallTest() {

    @Test
    fun pagesThroughVideoAndPictures() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MiliGoodsDetailActivity::class.java).putExtra("id", "g5")
        val detail = Robolectric.buildActivity(MiliGoodsDetailActivity::class.java, intent).setup().get()
        val gallery = detail.findViewById<ViewPager2>(R.id.rvImages)
        waitFor { gallery.adapter?.itemCount == 2 }
        val media = (gallery.adapter as ImagePagerAdapter).images
        // The entry with type 1 comes first. The viewer later shows a VideoFragment on page 0, so
        // here type 1 is the video.
        assertEquals(listOf(1, 0), media.map { it.type })

        ShowGoodsImagesActivity.start(detail, media, 1)
        val viewer = Robolectric.buildActivity(ShowGoodsImagesActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val count = viewer.findViewById<TextView>(R.id.tvCount)
        // The counter is one-based: starting at index 1 of 2 shows "2/2".
        waitFor { count.text.toString() == "2/2" }
        viewer.findViewById<ViewPager2>(R.id.mViewPager).currentItem = 0
        // Moving to page 0 must both update the counter and attach a VideoFragment for the video
        // entry.
        waitFor { count.text.toString() == "1/2" && viewer.supportFragmentManager.fragments.any { it is VideoFragment } }
        viewer.onBackPressed()
        // The -1 default would only come back if the viewer set no position. 0 is the page it was
        // on when going back.
        assertEquals(0, shadowOf(viewer).resultIntent.getIntExtra("position", -1))
    }
}
