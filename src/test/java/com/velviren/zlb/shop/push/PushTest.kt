package com.velviren.zlb.shop.push

import android.app.NotificationManager
import android.content.Context
import androidx.viewpager.widget.ViewPager
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.MainActivity
import com.velviren.zlb.shop.business.pin.PinOrderListActivity
import mallserver.MessageRoutes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testkit.MallTest

/** A push the server sends reaches the signed-in user's device; its notification opens the message's target. */
class PushTest : MallTest() {

    @Test
    fun aPinResultPushOpensTheOrder() {
        login()
        val app = RuntimeEnvironment.getApplication()
        MessageRoutes.notify(server.data, "10001", "PIN_OPEN", "您参与的拼团未拼中", "po10")
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        waitFor { shadowOf(manager).allNotifications.isNotEmpty() }
        val notification = shadowOf(manager).allNotifications.last()
        // The notify call does not pass this title, so it is set elsewhere from the "PIN_OPEN"
        // type.
        assertEquals("拼团结果", shadowOf(notification).contentTitle)
        assertEquals("您参与的拼团未拼中", shadowOf(notification).contentText)

        notification.contentIntent.send()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        val main = launch<MainActivity>(opened)
        val orders = launch<PinOrderListActivity>(nextStarted(main))
        assertEquals(2, orders.findViewById<ViewPager>(R.id.mViewPager).currentItem)
    }
}
