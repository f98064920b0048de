/*
 * Drives the feedback screen end to end under Robolectric. A submit with text but no chosen
 * problem type is refused with a toast. Two album pictures are then fed back through the pick
 * dialog's activity result and uploaded, and the final submit is checked against the record the
 * test server stores. The steps must run in this order, because both the finished upload and the
 * chosen type feed into the final submission.
 */
package com.velviren.zlb.shop.business.mine

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.ralbefen.mall.R
import com.velviren.zlb.shop.common.dialog.ImagePickDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testkit.MallTest
import java.io.File

class FeedbackTest : MallTest() {

    /**
     * Writes a real 20×20 JPEG into the app's cache dir and returns the File, so each picked
     * Photo's path points at a readable file that the upload can send.
     */
    private fun picture(name: String) = File(RuntimeEnvironment.getApplication().cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    @Test
    fun feedbackNeedsAKindAndCarriesTheUploadedPictures() {
        login()
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        feedback.all<EditText>().single().setText("下单后页面没有刷新")
        feedback.withText("提交").performClick()
        toast("请选择反馈的问题点")

        // The add slot picks two pictures from the album.
        val images = feedback.findViewById<RecyclerView>(R.id.recycler)
        images.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.img).performClick()
        waitFor { shown<ImagePickDialog>(feedback) != null }
        shown<ImagePickDialog>(feedback)!!.dialog!!.findViewById<android.view.View>(R.id.option_1).performClick()
        val album = shadowOf(feedback).nextStartedActivity
        val photos = arrayListOf("a.jpg", "b.jpg").map { Photo(it, null, picture(it).path, "image/jpeg") }
        // Hands the album result back under the extra key the picker library reads, so the screen
        // receives both photos as if a person had picked them.
        shadowOf(feedback).receiveResult(album, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", ArrayList(photos)))
        // The wait covers two things: the image list growing to three items, and the server
        // holding two uploaded images. Only then does the submit below carry their references.
        waitFor { images.adapter!!.itemCount == 3 && server.data.records("images").size == 2 }

        (feedback.withText("订单与支付").parent as android.view.View).performClick()
        feedback.withText("提交").performClick()
        toast("感谢您的反馈")
        val sent = server.data.records("feedbacks").single()
        assertEquals("订单与支付", sent.get("template").asString)
        assertEquals("下单后页面没有刷新", sent.get("content").asString)
        // feedImage is stored as one comma-joined string, so two parts mean both uploads went out
        // with the feedback.
        assertEquals(2, sent.get("feedImage").asString.split(",").size)
    }
}
