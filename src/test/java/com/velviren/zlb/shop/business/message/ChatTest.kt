/*
 * Tests chats through ImCloud, whose send delivers messages into the app and whose history records
 * what the app sent, together with the Hyphenate EMClient the app signs in to. main() starts
 * MainActivity and waits for the IM sign-in that every chat step needs. send() finds the chat
 * screen's only EditText and taps 发送. The tests cover an unread merchant conversation being read
 * and answered, and a buyer writing a shop from two goods pages with the owner replying after an
 * account switch. They also cover picture and location messages and the customer service chat.
 */
package com.velviren.zlb.shop.business.message

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.shop.AppHolder
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.hyphenate.chat.EMClient
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.MainActivity
import com.velviren.zlb.shop.business.home.GoodsDetailActivity
import com.velviren.zlb.shop.business.mili_mall.MiliGoodsDetailActivity
import imcloud.ImCloud
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testkit.MallTest

/** Chats over the IM service's stand-in: with a merchant (text, picture, location), its owner, and with customer service. */
class ChatTest : MallTest() {

    /** Signs in and starts the app, which signs in to the IM service. */
    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().also {
        // isLoggedInBefore turning true marks the end of the app's IM sign-in. The conversation
        // steps that follow depend on it.
        waitFor { EMClient.getInstance().isLoggedInBefore }
    }

    /**
     * Returns the last message in im10001's history addressed to the given account. im10001 is the
     * account the default login's messages are sent to.
     */
    private fun lastSent(to: String) = ImCloud.history("im10001").last { it.to == to }

    private fun send(chat: Activity, text: String) {
        // Walks the view tree level by level from the decor view, stopping at the first empty
        // level. single() requires exactly one EditText, so a second input in the layout would
        // make it throw.
        val input = generateSequence(listOf(chat.window.decorView)) { level -> level.flatMap { v ->
            if (v is android.view.ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() } }
            .takeWhile { it.isNotEmpty() }.flatten().filterIsInstance<EditText>().single()
        input.setText(text)
        click(chat, "发送")
    }

    @Test
    fun aMerchantsMessagesShowUnreadInTheListThenTheChatReadsAndAnswersThem() {
        login()
        val main = main()
        ImCloud.send("im_om1", "im10001", "txt", "您好，桃子今天发货")
        ImCloud.send("im_om1", "im10001", "txt", "请注意查收")
        // A pause and resume after the two messages arrive, so the messages tab is read with them
        // present.
        main.pause().resume()
        val nav = main.get().findViewById<BottomNavigationView>(R.id.bottomNavigation)
        nav.selectedItemId = R.id.tab_msg
        waitFor { texts(main.get()).containsAll(listOf("果园直供店", "请注意查收")) }
        val row = viewWithText(main.get(), "请注意查收").parent.parent as View
        // The row's unread count is 2, one per delivered message.
        assertTrue(texts(row).contains("2"))
        waitFor { nav.getBadge(R.id.tab_msg)?.number == 5 } // 1 notice, 2 system messages, 2 chat messages

        row.performClick()
        // The row's click starts the chat for im_om1, and the test launches that intent itself.
        val open = nextStarted(main.get())
        assertEquals("im_om1", open.getStringExtra("conversationId"))
        val chat = launch<ChatActivity>(open)
        waitFor { texts(chat).containsAll(listOf("果园直供店", "您好，桃子今天发货", "请注意查收")) }
        // Opening the chat clears the SDK's unread count and sets the read flag on every message
        // from im_om1 in the history.
        assertEquals(0, EMClient.getInstance().chatManager().unreadMessageCount)
        assertTrue(ImCloud.history("im10001").all { it.from != "im_om1" || it.read })

        send(chat, "好的，谢谢")
        assertEquals("好的，谢谢", lastSent("im_om1").body)
        ImCloud.send("im_om1", "im10001", "txt", "不客气")
        waitFor { texts(chat).containsAll(listOf("好的，谢谢", "不客气")) }
        assertEquals(0, EMClient.getInstance().chatManager().unreadMessageCount)
        // After a resume, the row holds exactly the shop name and the latest message, so no unread
        // count is left on it.
        main.pause().resume()
        waitFor { texts(main.get()).contains("不客气") }
        assertEquals(listOf("果园直供店", "不客气"), texts(viewWithText(main.get(), "不客气").parent.parent as View))
    }

    @Test
    fun aBuyerWritesTheShopFromItsGoodsPagesAndTheOwnerReadsAndAnswers() {
        login()
        val main = main()
        val app = RuntimeEnvironment.getApplication()
        val goods = launch<GoodsDetailActivity>(Intent(app, GoodsDetailActivity::class.java).putExtra("id", "mg1"))
        waitFor { goods.findViewById<TextView>(R.id.tv_detail_content).text.isNotEmpty() }
        goods.findViewById<View>(R.id.tv_makeSure).performClick()
        // The goods page's contact button starts a chat. That intent is launched here and the
        // first question is sent.
        send(launch(nextStarted(goods)), "小米是新米吗")
        val voucher = launch<MiliGoodsDetailActivity>(Intent(app, MiliGoodsDetailActivity::class.java).putExtra("id", "g6"))
        waitFor { voucher.findViewById<TextView>(R.id.tvShopName).text.isNotEmpty() }
        voucher.findViewById<View>(R.id.tvContact).performClick()
        send(launch(nextStarted(voucher)), "苹果甜吗")

        // The buyer signs out (as Settings does) and the shop's owner signs in.
        AppHolder.getApp().logout()
        waitFor { !AppHolder.getApp().isLoggedIn() }
        // This number signs in the shop's owner, whose IM account is im_om1, as the next wait
        // checks.
        login("13800000006")
        waitFor { EMClient.getInstance().currentUser == "im_om1" }
        main.get().findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.tab_msg
        waitFor { texts(main.get()).contains("苹果甜吗") }
        val row = viewWithText(main.get(), "苹果甜吗").parent.parent as View
        // The buyer's nickname replaces the IM account once the profile is loaded.
        waitFor { texts(row) == listOf("小农", "苹果甜吗", "2") }
        row.performClick()
        send(launch(nextStarted(main.get())), "很甜，今天现摘")
        // The reply is the last entry of im10001's history, sent from im_om1.
        assertEquals("im_om1" to "很甜，今天现摘", ImCloud.history("im10001").last().let { it.from to it.body })
    }

    @Test
    fun aPictureAndThePlaceAreSentToTheMerchant() {
        login()
        main()
        val app = RuntimeEnvironment.getApplication()
        // Camera and location permissions are granted up front for the attachment actions.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val chat = launch<ChatActivity>(Intent(app, ChatActivity::class.java).putExtra("conversationId", "im_om1"))
        click(chat, "+")
        click(chat, "相册")
        // The album action starts a GET_CONTENT pick for a result. The test answers it with the
        // file URI of an 8×8 PNG it writes itself.
        val pick = shadowOf(chat).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val picture = java.io.File(app.filesDir, "peach.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // The picture goes out as an image message whose body is that file URI.
        assertEquals("image" to Uri.fromFile(picture).toString(), lastSent("im_om1").let { it.kind to it.body })

        // No position known yet: nothing is sent.
        click(chat, "位置")
        waitFor { toast() == "无法获取当前位置" }
        // Once GPS has a last known fix, the same action sends a location message. Its bubble
        // shows both coordinates to five decimals, for example 30.2741 as 30.27410.
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 30.2741; longitude = 120.1551; time = System.currentTimeMillis()
        })
        click(chat, "位置")
        waitFor { texts(chat).contains("[位置]30.27410,120.15510") }
        assertEquals("location", lastSent("im_om1").kind)
        assertTrue(texts(chat).contains("[图片]"))
    }

    @Test
    fun customerServiceChatsWithTheServiceAccount() {
        login()
        val main = main()
        main.get().findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.tab_mine
        waitFor { texts(main.get()).contains("客服") }
        click(main.get(), "客服")
        // Customer service opens the helpdesk library's ChatActivity, not the app's own.
        val kefu = launch<com.hyphenate.helpdesk.easeui.ui.ChatActivity>(nextStarted(main.get()))
        assertTrue(texts(kefu).contains("客服"))
        send(kefu, "订单什么时候发货")
        // The question goes to the service account the app is configured with.
        assertEquals("订单什么时候发货", lastSent("YOUR_SERVICE_IM_NUMBER").body)
    }
}
