/*
 * Exercises the shop application from the Me tab through the intro page, the form and the success
 * screen, then checks the record written to the server's merchants list. Tapping, finding fields
 * by hint and picking photos go through helpers from MerchantScreens. One test applies as a new
 * user with two shop photos and a licence; the other reopens a refused application, changes the
 * phone and submits again.
 */
package com.velviren.zlb.shop.business.mine.merchant

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.merchant.goods.AppPrefs
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velviren.zlb.shop.business.MainActivity
import org.robolectric.Robolectric
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.merchant.MerchantScreens
import com.velviren.zlb.shop.databinding.ActivityRegisterShopBindingImpl
import mallserver.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Opening a shop: the intro page, the form with the licence and shop pictures, the review. */
class RegisterShopTest : MerchantScreens() {

    /**
     * The user's merchant record, or null when there is none.
     */
    private fun shopOf(userId: String) = server.data.records("merchants").firstOrNull { it.str("userId") == userId }

    /** Signs [phone] in and opens the Me tab. */
    private fun meTab(phone: String): MainActivity {
        // Both news preferences are set before login, the click time from the newest notice's
        // updateTime, so the main screen starts with them in place.
        AppPrefs.setShowNews("1")
        AppPrefs.setClickTime(server.data.records("notices").last().get("updateTime").asString)
        login(phone)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The tab is switched only after the main screen has added its fragments.
        waitFor { main.supportFragmentManager.fragments.isNotEmpty() }
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.tab_mine
        return main
    }

    @Test
    fun appliesWithTheLicenceAndShopPictures() {
        val main = meTab("13800000003")
        tap(main, "商家入驻")
        val web = follow<RegisterShopWebActivity>(main)
        see(web, "商家入驻")
        web.findViewById<View>(R.id.confirm).performClick()
        val form = follow<RegisterShopActivity>(web)
        field(form, "请填写店铺名称").setText("王五菜园")
        field(form, "请填写联系人").setText("王五")
        field(form, "请填写联系电话").setText("13800000003")
        field(form, "申请说明（选填）").setText("自产蔬菜")
        // Without the licence the form is not complete and nothing is sent.
        assertFalse(seek(form, "提交")!!.isEnabled)

        // The first cell of the photo list opens the picker for shop photos.
        form.findViewById<RecyclerView>(R.id.recycler).getChildAt(0).findViewById<View>(R.id.img).performClick()
        tap(form, "从相册选择")
        pickPhotos(form, "shop-1.jpg", "shop-2.jpg")
        // Two picked photos give three children in the list.
        waitFor { form.findViewById<RecyclerView>(R.id.recycler).childCount == 3 }
        (form.binding as ActivityRegisterShopBindingImpl).ivLogo.performClick()
        tap(form, "从相册选择")
        pickPhotos(form, "licence.jpg")
        // Submit is enabled only once the licence is in as well.
        waitFor { seek(form, "提交")!!.isEnabled }
        tap(form, "提交")
        follow<RegisterShopSuccessActivity>(form)

        val shop = shopOf("10003")!!
        assertEquals(listOf("王五菜园", "王五", "13800000003", "自产蔬菜", "0"),
            listOf("merchantName", "linkman", "linkPhone", "applyDes", "state").map { shop.str(it) })
        assertTrue(shop.str("businessLicense")!!.endsWith(".jpg"))
        // The two shop photos are stored comma-joined in otherDetails and the licence in
        // businessLicense, three uploads in all.
        assertEquals(2, shop.str("otherDetails")!!.split(",").size)
        assertEquals(3, server.data.records("images").size)
    }

    @Test
    fun reappliesAfterARefusal() {
        val main = meTab("13800000004")
        tap(main, "商家入驻")
        val form = follow<RegisterShopActivity>(main)
        // A refused application opens the form directly, with the audit message and the earlier
        // values filled in.
        see(form, "审核未通过：营业执照照片不清晰")
        assertEquals("赵家粮油", field(form, "请填写店铺名称").text.toString())
        tap(form, "重新提交")
        waitFor { seek(form, "提交") != null }
        field(form, "请填写联系电话").setText("13800000044")
        tap(form, "提交")
        follow<RegisterShopSuccessActivity>(form)
        val shop = shopOf("10004")!!
        // Resubmitting sets the state back to "0" and clears the audit remark.
        assertEquals("0" to "13800000044", shop.str("state") to shop.str("linkPhone"))
        assertEquals("", shop.str("auditMark"))
    }
}
