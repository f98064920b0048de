/*
 * Runs TaskActivity against farm orders stored on the server: with no package it offers the
 * package screen, a package paid today blocks the tasks until the next day, and one paid a day
 * earlier lets the user watch five ads and claim the reward. Each ad is a real AdActivity built
 * from the intent the task screen started for a result, and its result code and intent are handed
 * back with receiveResult.
 */
package com.velviren.zlb.shop.business.mine

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.kc.openset.OSETSDK
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.mine.add.AdActivity
import com.velviren.zlb.shop.business.pin.dialog.PinTipsDialog
import com.velviren.zlb.shop.common.dialog.TaskRewardNowDialog
import com.velviren.zlb.shop.dialog.TaskNoRewardNowDialog
import mallserver.VoucherRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testkit.MallTest
import java.time.LocalDate

/** The gift-package task centre: its gate, the day's ad tasks and their reward. */
class TaskCentreTest : MallTest() {

    /**
     * Every test starts signed in as the seeded user.
     */
    @Before
    fun signIn() = login()

    /** A releasing package the user paid [daysAgo] days ago. */
    private fun bag(daysAgo: Long) = server.data.insert("farmOrders", JsonObject().also {
        // The fixed number F9 lets the last test read this order back after the reward; only the
        // date part of payTime depends on daysAgo.
        it.addProperty("orderNo", "F9")
        it.addProperty("userId", "10001")
        it.addProperty("packageId", 2)
        it.addProperty("state", 1)
        it.addProperty("released", 0.0)
        it.addProperty("payTime", LocalDate.now().minusDays(daysAgo).toString() + " 10:00:00")
    })

    private fun button(activity: Activity) = activity.findViewById<TextView>(R.id.tv_go_finish_task)

    @Test
    fun withoutAPackageTheCentreSendsToThePackages() {
        val task = Robolectric.buildActivity(TaskActivity::class.java).setup().get()
        waitFor { shown<PinTipsDialog>(task) != null }
        assertTrue(texts(task).any { it.contains("您当前没有助农礼包") })
        // right_tv is the dialog's confirm side, which must open the package screen.
        shown<PinTipsDialog>(task)!!.dialog!!.findViewById<View>(R.id.right_tv).performClick()
        assertEquals(FarmerPackageActivity::class.java.name, shadowOf(task).nextStartedActivity.component!!.className)
    }

    @Test
    fun aPackageBoughtTodayCountsFromTomorrow() {
        bag(0)
        val task = Robolectric.buildActivity(TaskActivity::class.java).setup().get()
        // Five tasks remain at the start; for a same-day package the button only shows the
        // no-reward dialog and starts nothing.
        waitFor { texts(task).contains("剩余5次") }
        button(task).performClick()
        waitFor { shown<TaskNoRewardNowDialog>(task) != null }
        assertTrue(texts(task).any { it.contains("当日兑换的礼包请次日领取任务") })
        assertNull(shadowOf(task).nextStartedActivity)
    }

    @Test
    fun watchesTheDaysAdsAndClaimsTheReward() {
        bag(1)
        // With ads reported as filled, each AdActivity can finish with a result.
        OSETSDK.adsFilled = true
        val task = Robolectric.buildActivity(TaskActivity::class.java).setup().get()
        waitFor { texts(task).contains("剩余5次") }
        // Each round starts an ad of AD_TYPE 4 and waits for the counter to drop by one, from 5
        // down to 0.
        for (left in 4 downTo 0) {
            button(task).performClick()
            val started = shadowOf(task).nextStartedActivityForResult
            assertEquals(4, started.intent.getIntExtra("AD_TYPE", 0))
            val ad = Robolectric.buildActivity(AdActivity::class.java, started.intent).setup().get()
            waitFor { ad.isFinishing }
            shadowOf(task).receiveResult(started.intent, shadowOf(ad).resultCode, shadowOf(ad).resultIntent)
            waitFor { texts(task).contains("剩余${left}次") }
        }
        waitFor { button(task).text == "领取奖励" }
        button(task).performClick()
        waitFor { shown<TaskRewardNowDialog>(task) != null }
        // The reward dialog shows 5.50; confirming it raises the wallet from 500 to 505.5 grains
        // and the order's released amount from 0.0 to 5.5.
        assertTrue(texts(task).contains("5.50个"))
        shown<TaskRewardNowDialog>(task)!!.dialog!!.findViewById<View>(R.id.right_tv).performClick()
        waitFor { button(task).text == "已完成" }
        assertEquals(505.5, VoucherRoutes.wallet(server.data, "10001").get("riceGrains").asDouble, 0.001)
        assertEquals(5.5, server.data.find("farmOrders", "orderNo", "F9")!!.get("released").asDouble, 0.001)
    }
}
