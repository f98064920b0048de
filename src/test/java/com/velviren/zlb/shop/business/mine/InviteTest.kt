/*
 * Checks the invite poster screen: the code and QR image it shows, copying the code to the
 * clipboard, saving the poster to the gallery, and the share dialog's unopened option. The save
 * step relies on the content resolver shadow capturing whatever bytes are written to the first
 * MediaStore image URI.
 */
package com.velviren.zlb.shop.business.mine

import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ralbefen.mall.R
import com.velviren.zlb.shop.common.dialog.CommonShareDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import org.robolectric.shadows.ShadowToast
import testkit.MallTest

class InviteTest : MallTest() {

    @Test
    fun posterCarriesTheInviteCodeWhichCopiesSavesAndOffersSharing() {
        login()
        val activity = Robolectric.buildActivity(InviteActivity::class.java).setup().get()
        assertEquals("800001", activity.findViewById<TextView>(R.id.code).text.toString())
        assertNotNull((activity.findViewById<ImageView>(R.id.qr_code).drawable as BitmapDrawable).bitmap)
        assertEquals(3, activity.imageViews.size)

        activity.findViewById<View>(R.id.tv_share_copy).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("800001", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // The gallery (MediaStore) takes the picture as the first image added to it.
        val saved = ByteArrayOutputStream()
        shadowOf(activity.contentResolver).registerOutputStream(Uri.parse("content://media/external/images/media/1"), saved)
        activity.findViewById<View>(R.id.download).performClick()
        // The test waits for the confirmation toast before reading the captured bytes, since only
        // then is the write known to be finished.
        waitFor { ShadowToast.getTextOfLatestToast() == "图片已保存到相册" }
        // A PNG file begins with one byte followed by the ASCII letters PNG, so bytes 1 to 3 show
        // the poster was written as PNG.
        assertEquals("PNG", String(saved.toByteArray(), 1, 3))

        activity.findViewById<View>(R.id.share_now).performClick()
        waitFor { shown<CommonShareDialog>(activity) != null }
        shown<CommonShareDialog>(activity)!!.dialog!!.findViewById<View>(R.id.share_wx_timeline).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "暂未开放，敬请期待" }
        // Picking the timeline option both shows the not-yet-open toast and dismisses the dialog.
        assertNull(shown<CommonShareDialog>(activity))
    }
}
