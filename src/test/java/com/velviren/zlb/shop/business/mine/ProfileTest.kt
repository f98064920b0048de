/*
 * Drives the profile screens under Robolectric against the test mall server and checks each edit
 * in the stored user record, read back through user(). The profile() helper signs in, builds
 * ProfileActivity and waits for the seeded nickname and birthday, so each test that uses it starts
 * from a loaded screen. Sub-screens are built from the intent the profile started, and their
 * results are handed back with receiveResult, because the test builds every screen itself. Picker
 * dialogs are searched by walking their window's view tree with collect and textViews.
 */
package com.velviren.zlb.shop.business.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.contrarywind.view.WheelView
import com.ralbefen.mall.R
import com.velviren.core.base.CropImageActivity
import com.velviren.zlb.shop.business.mine.address.AddressManageActivity
import com.velviren.zlb.shop.common.dialog.ImagePickDialog
import com.velviren.zlb.shop.common.dialog.TwoOptionDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import testkit.MallTest
import java.io.File

class ProfileTest : MallTest() {

    /**
     * A row is taken to be the label's direct parent, so the click lands on the container rather
     * than on the text view; a layout that nests the label deeper breaks every lookup that goes
     * through this helper.
     */
    private fun Activity.row(label: String) = withText(label).parent as View

    private fun profile(): ProfileActivity {
        login()
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        // Both seeded values must be on screen before the helper returns, which shows the profile
        // request has completed.
        waitFor { texts(profile).containsAll(listOf("小农", "1990-01-01")) }
        return profile
    }

    @Test
    fun editNicknameSignatureGenderBirthdayAndAddress() {
        val profile = profile()

        profile.row("昵称").performClick()
        val nickname = follow(profile, EditNicknameActivity::class.java)
        waitFor { nickname.all<EditText>().single().text.toString() == "小农" }
        // The last ImageView is clicked to empty the field, so the first save meets the
        // empty-nickname toast checked next.
        nickname.all<ImageView>().last().performClick()
        nickname.withText("保存").performClick()
        assertEquals("请填写昵称", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        nickname.all<EditText>().single().setText("老农")
        nickname.withText("保存").performClick()
        // The edit screen closing marks the end of the save; only after it is the stored nickname
        // read.
        waitFor { nickname.isFinishing }
        assertEquals("老农", user().get("nickname").asString)

        profile.row("个性签名").performClick()
        val sign = follow(profile, EditSignActivity::class.java)
        sign.all<EditText>().single().setText("种好每一粒米")
        sign.withText("保存").performClick()
        waitFor { sign.isFinishing }
        assertEquals("种好每一粒米", user().get("signature").asString)

        profile.row("性别").performClick()
        waitFor { shown<TwoOptionDialog>(profile) != null }
        // option_2 is the dialog's second choice; the wait below shows it maps to "女" both on the
        // server and on the profile row.
        shown<TwoOptionDialog>(profile)!!.dialog!!.findViewById<View>(R.id.option_2).performClick()
        waitFor { user().get("gender").asString == "女" && texts(profile).contains("女") }

        // The picker opens on the stored birthday; the day wheel is turned four days on.
        profile.row("生日").performClick()
        val picker = ShadowDialog.getLatestDialog()
        val wheels = collect(picker.window!!.decorView)
        val day = wheels[2]
        // The wheel has no height until layout has run, so time is advanced in steps of 20 until
        // it does; with a zero height the drag below would move nothing.
        waitFor { advance(20); day.height > 0 }
        // One row is taken as a fifth of the wheel's height; dragging up by 4 steps from y=100
        // turns the day from 01 to 05, which the wait on 1990-01-05 confirms.
        val step = day.height / 5f
        day.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 100f, 0))
        day.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10f, 100f - 4 * step, 0))
        day.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10f, 100f - 4 * step, 0))
        // The confirm button is found by the app's own "sure" string among all text views in the
        // picker window, not by id.
        textViews(picker.window!!.decorView).first { it.text == profile.getString(R.string.sure) }.performClick()
        waitFor { user().get("birthday").asString == "1990-01-05" && texts(profile).contains("1990-01-05") }

        profile.row("收货地址").performClick()
        // The address row starts the manage screen; that same intent builds AddressManageActivity
        // and later keys the result in receiveResult.
        val intent = shadowOf(profile).nextStartedActivity
        val manage = Robolectric.buildActivity(AddressManageActivity::class.java, intent).setup().get()
        val list = manage.findViewById<RecyclerView>(R.id.recycler)
        waitFor { list.adapter!!.itemCount == 2 }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Tapping an entry picks it and closes the list at once, with the choice in its result
        // intent.
        assertTrue(manage.isFinishing)
        shadowOf(profile).receiveResult(intent, Activity.RESULT_OK, shadowOf(manage).resultIntent)
        // The stored address is the picked entry's region, a space, then its street line.
        waitFor { user().get("address")?.asString == "江苏省 南京市 鼓楼区 中山路8号" }
    }

    @Test
    fun aUserWithoutNicknameSavingNothingIsAskedForOne() {
        login()
        // The nickname is removed on the server before the profile is built, so the screen loads
        // without one; that is why the wait below looks only for the birthday.
        user().remove("nickname")
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        waitFor { texts(profile).contains("1990-01-01") }
        profile.row("昵称").performClick()
        val nickname = follow(profile, EditNicknameActivity::class.java)
        settle()
        assertEquals("", nickname.all<EditText>().single().text.toString())
        nickname.withText("保存").performClick()
        settle()
        assertEquals("请填写昵称", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // An empty save keeps the edit screen open and leaves the record with no nickname field at
        // all.
        assertFalse(nickname.isFinishing)
        assertEquals(null, user().get("nickname"))
    }

    @Test
    fun avatarIsTakenCroppedAndUploaded() {
        // Camera and storage permissions are granted and storage reported as mounted before the
        // profile opens, so the avatar flow can reach the pick dialog and the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED)
        val profile = profile()
        (profile.row("头像").parent as View).performClick()
        waitFor { shown<ImagePickDialog>(profile) != null }
        val picker = shown<ImagePickDialog>(profile)!!
        picker.dialog!!.findViewById<View>(R.id.option_2).performClick()

        // The camera writes its picture where the app asked it to.
        waitFor { shadowOf(profile).peekNextStartedActivity() != null }
        val camera = shadowOf(profile).nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        val output = camera.getParcelableExtra<android.net.Uri>(MediaStore.EXTRA_OUTPUT)!!
        // A 40 by 40 JPEG is written into the app's picture directory under the file name the app
        // passed in EXTRA_OUTPUT; the camera result carries an empty intent, so the app must read
        // the picture from that file.
        File(app.AppPaths.getPictureDir(), output.lastPathSegment!!).outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, Intent())

        waitFor { shadowOf(profile).peekNextStartedActivity() != null }
        // Accepting the photo leads to the crop screen; tv_right confirms the crop, and the crop
        // result is passed back to the profile.
        val cropIntent = shadowOf(profile).nextStartedActivity
        val crop = Robolectric.buildActivity(CropImageActivity::class.java, cropIntent).setup().get()
        crop.findViewById<View>(R.id.tv_right).performClick()
        waitFor { crop.isFinishing }
        shadowOf(profile).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).resultIntent)
        waitFor { user().get("avatar").asString.isNotEmpty() }
        // Exactly one image record exists after the upload, and its url becomes the avatar.
        assertEquals(server.data.records("images").single().get("url").asString, user().get("avatar").asString)
    }

    /**
     * Walks depth-first in child order, so wheels[2] is the third WheelView in the picker, the day
     * wheel.
     */
    private fun collect(root: View): List<WheelView> =
        if (root is WheelView) listOf(root) else if (root is android.view.ViewGroup) (0 until root.childCount).flatMap { collect(root.getChildAt(it)) } else emptyList()

    /**
     * Same depth-first walk, collecting text views; used to find the picker's confirm button.
     */
    private fun textViews(root: View): List<android.widget.TextView> =
        if (root is android.widget.TextView) listOf(root) else if (root is android.view.ViewGroup) (0 until root.childCount).flatMap { textViews(root.getChildAt(it)) } else emptyList()
}
