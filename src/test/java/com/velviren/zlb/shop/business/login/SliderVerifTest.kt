package com.velviren.zlb.shop.business.login

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.SeekBar
import android.widget.TextView
import app.captcha.Position
import com.ralbefen.mall.R
import com.velviren.zlb.shop.captcha.Captcha
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testkit.MallTest

/** The slider captcha before an SMS: one of the server's pictures, the block dragged onto the hole. */
class SliderVerifTest : MallTest() {

    @Test
    fun dragTheBlockOntoTheHole() {
        val screen = Robolectric.buildActivity(SliderVerifActivity::class.java).setup().get()
        val captcha = screen.findViewById<Captcha>(R.id.captcha)
        val picture = captcha.getChildAt(0)
        val bar = captcha.getChildAt(1) as SeekBar
        val message = captcha.getChildAt(2) as TextView
        // The hole shows once a picture has come from the server and is drawn.
        val hole = picture.javaClass.getDeclaredField("hole").apply { isAccessible = true }
        waitFor {
            picture.draw(Canvas(Bitmap.createBitmap(picture.width, picture.height, Bitmap.Config.ARGB_8888)))
            hole.get(picture) != null
        }
        val x = (hole.get(picture) as Position).x
        val square = picture.width / 5

        // Released off the hole: a miss, and the screen stays.
        val off = if (x > (picture.width - square) / 2) x - square else x + square
        drag(bar, off * bar.max / (picture.width - square))
        assertEquals(screen.getString(R.string.verify_failed), message.text)
        assertEquals(0, bar.progress)
        assertFalse(screen.isFinishing)

        drag(bar, x * bar.max / (picture.width - square))
        assertTrue(message.text.startsWith("验证通过"))
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    /** A finger put on the slider where [progress] lies, and lifted there. */
    private fun drag(bar: SeekBar, progress: Int) {
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * progress / bar.max.toFloat()
        val now = SystemClock.uptimeMillis()
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.height / 2f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 800, MotionEvent.ACTION_UP, x, bar.height / 2f, 0))
    }
}
