/*
 * Tests the lucky-draw screens against the test server's seeded draws. start() signs in and makes
 * the ad SDK stub fill its ads. draws() reaches LuckActivity through the records screen's 去抽奖
 * button and returns the controller, so a test can pause and resume it. join() presses a row's
 * join button, runs the ad screen until it finishes and returns the last toast. Joining a period
 * after its ad fills it, and the server then draws a winner that the draws and results screens
 * show.
 */
package com.velviren.zlb.shop.business.luck

import android.view.View
import android.widget.ProgressBar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.kc.openset.OSETSDK
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.MainActivity
import com.velviren.zlb.shop.business.mine.add.AdActivity
import com.velviren.zlb.shop.view.HintView
import mallserver.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import testkit.MallTest

/** Lucky draws: my records, the draws with the winners ticker, joining after an ad, a draw's results. */
class LuckTest : MallTest() {

    /** Signed in, with ads to watch. */
    private fun start() {
        login()
        // Lets the ad stub return ads, so joining gets through the ad screen.
        OSETSDK.adsFilled = true
    }

    private fun records() = Robolectric.buildActivity(LuckRecordActivity::class.java).setup().get()

    /** Opens the draws from my records' "去抽奖". */
    private fun draws(): ActivityController<LuckActivity> {
        val records = records()
        // Waits for the records to load before the button is pressed.
        waitFor { texts(records).contains("第2期") }
        click(records, "去抽奖")
        return Robolectric.buildActivity(LuckActivity::class.java, nextStarted(records)).setup()
    }

    /** Joins the draw on the row showing [period], watching its ad; the ad screen's last toast. */
    private fun join(draws: LuckActivity, period: String): String? {
        waitFor { texts(draws).contains(period) }
        // rowOf finds the list row holding the period label, so the join button pressed belongs to
        // that period.
        rowOf(viewWithText(draws, period)).findViewById<View>(R.id.join_bt).performClick()
        val ad = nextStarted(draws)
        assertEquals(AdActivity::class.java.name, ad.component!!.className)
        val screen = launch<AdActivity>(ad)
        waitFor { screen.isFinishing }
        // The toast left when the ad screen closes carries the server's answer to the join.
        return toast()
    }

    @Test
    fun myRecordsFromTheMeTabShowEachPeriodJoinedWithItsWinner() {
        login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Switching to the Me tab shows the page with the 幸运抽奖 entry.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.tab_mine
        waitFor { texts(main).contains("幸运抽奖") }
        click(main, "幸运抽奖")
        val records = launch<LuckRecordActivity>(nextStarted(main))
        waitFor { texts(records).containsAll(listOf("第1期", "第2期")) }
        val won = rowOf(viewWithText(records, "第1期"))
        // Each record row has a text ending in its winner's name. The message lists the row's
        // texts if the check fails.
        assertTrue(texts(won).toString(), texts(won).any { it.endsWith("小农") })
        assertTrue(texts(rowOf(viewWithText(records, "第2期"))).any { it.endsWith("拼友乙") })
    }

    @Test
    fun joiningAfterTheAdFillsTheDrawWhichDrawsAWinner() {
        start()
        val controller = draws()
        val draws = controller.get()
        waitFor { texts(draws).containsAll(listOf("第3期", "第1期")) }
        // Moves the clock on 2500 ms, so the winners ticker turns to its first entry.
        advance(2500) // the ticker's first turn
        waitFor { draws.findViewById<HintView>(R.id.hint).currentText.startsWith("恭喜") }
        assertEquals("您已成功参加此次抽奖,等待开奖", join(draws, "第1期"))
        val result = server.data.records("luckResults").single { it.str("drawId") == "d2" }
        // The winner is picked from the ids that took part in draw d2.
        assertTrue(result.str("luckUserId") in listOf("10001", "20001", "20002"))
        // On resume the list reloads, and the filled draw now shows its next period, 第2期.
        controller.pause().resume()
        waitFor { texts(draws).containsAll(listOf("第3期", "第2期")) }
        // The record button on the new period's row opens the results, where 第1期 is listed with
        // its winner.
        rowOf(viewWithText(draws, "第2期")).findViewById<View>(R.id.record_tv).performClick()
        val open = launch<LuckOpenActivity>(nextStarted(draws))
        waitFor { texts(open).contains("第1期") }
        assertTrue(texts(open).contains("已参与"))
        assertTrue(texts(open).any { it.endsWith(result.str("luckUserName")!!) })
    }

    @Test
    fun eachBarShowsTheJoinedShareOfItsPlaces() {
        start()
        val draws = draws().get()
        waitFor { texts(draws).containsAll(listOf("第3期", "第1期")) }
        fun bar(period: String) = rowOf(viewWithText(draws, period)).findViewById<ProgressBar>(R.id.progress).progress
        // Each bar's progress is the joined share of that period's places, as a percentage.
        assertEquals(33 to 66, bar("第3期") to bar("第1期"))
    }

    @Test
    fun aPeriodIsJoinedOnceAndOnlyAfterItsAd() {
        start()
        val draws = draws().get()
        assertEquals("您已成功参加此次抽奖,等待开奖", join(draws, "第3期"))
        // A second join of the same period still goes through the ad, but the server refuses it.
        assertEquals("您已参加本期抽奖", join(draws, "第3期"))
        assertEquals(2, server.data.records("luckJoins").count { it.str("drawId") == "d1" && it.str("period") == "3" })
        // Straight to the draw without the ad's signed reward: refused.
        val body = app.mall.api.Api.run { kotlinx.coroutines.runBlocking { coroutinesGet(app.mall.api.MallUrls.startDraw(), mapOf("drawId" to "d2")).string() } }
        // A direct startDraw call, made without the reward the ad grants, is refused in the
        // response body.
        assertTrue(body, body.contains("请先观看广告"))
        // My records show the period joined, not drawn yet.
        val records = records()
        waitFor { texts(records).contains("第3期") }
        // The not_open mark shows that a period has been joined but not yet drawn.
        assertEquals(View.VISIBLE, rowOf(viewWithText(records, "第3期")).findViewById<View>(R.id.not_open).visibility)
    }
}
