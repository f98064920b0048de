/*
 * Drives the address list and edit screens for the seeded user: two listed addresses, adding one
 * with a region picked from the province-city dialog, making it the default and deleting it.
 * Results are checked in the server's address records filtered to that user. The list is read
 * again only after the controller pauses and resumes the screen, so the test does that after each
 * edit before reading rows.
 */
package com.velviren.zlb.shop.business.mine.address

import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.contrarywind.view.WheelView
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.mine.all
import com.velviren.zlb.shop.business.mine.answerDialog
import com.velviren.zlb.shop.business.mine.follow
import com.velviren.zlb.shop.business.mine.withText
import com.velviren.zlb.shop.common.dialog.ProvinceCityDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import testkit.MallTest

class AddressTest : MallTest() {

    /**
     * Only the seeded user's addresses, in the server's stored order.
     */
    private fun addresses() = server.data.records("addresses").filter { it.get("userId").asString == "10001" }

    @Test
    fun addPickingTheRegionThenEditAndDelete() {
        login()
        // The controller is kept, not just the activity, so the screen can be paused and resumed
        // later.
        val manager = Robolectric.buildActivity(AddressManageActivity::class.java, Intent().putExtra("tag", false)).setup()
        val manage = manager.get()
        val list = manage.findViewById<RecyclerView>(R.id.recycler)
        waitFor { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("张三", "王五"), (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<android.widget.TextView>(R.id.name).text.toString() })
        // Phone numbers are shown masked in the list.
        assertTrue(texts(manage).contains("138****0001"))

        manage.withText("新增收货地址").performClick()
        val add = follow(manage, AddressEditActivity::class.java)
        // The edit screen's three fields come in layout order: name, phone, street line.
        val (name, phone, detail) = add.all<EditText>()
        phone.setText("13900001111")
        detail.setText("解放路1号")
        (add.withText("所在地区").parent as android.view.View).performClick()
        // The third wheel fills only after its data loads; the wait counts 0 while the dialog or
        // its adapter is missing.
        waitFor { shown<ProvinceCityDialog>(add)?.dialog?.findViewById<WheelView>(R.id.opt_3)?.adapter?.itemsCount ?: 0 > 0 }
        val dialog = shown<ProvinceCityDialog>(add)!!.dialog!!
        // Picking item 1 of the third wheel and confirming gives the region string awaited next.
        dialog.findViewById<WheelView>(R.id.opt_3).currentItem = 1
        dialog.findViewById<android.view.View>(R.id.sure_bt).performClick()
        waitFor { texts(add).contains("北京市 北京市 西城区") }
        // Save waits for the name, never filled yet.
        assertFalse(find(add, "保存").isEnabled)
        name.setText("赵六")
        click(add, "保存")
        waitFor { add.isFinishing }
        val added = addresses().single { it.get("takeName").asString == "赵六" }
        assertEquals("北京市 北京市 西城区", added.get("area").asString)
        // A new address is not the default unless the switch is set.
        assertFalse(added.get("isDefault").asBoolean)

        // Back on the list, which reloads; the new one is edited into the default, then deleted.
        manager.pause().resume()
        waitFor { list.adapter!!.itemCount == 3 }
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<android.view.View>(R.id.icon_edit).performClick()
        val edit = follow(manage, AddressEditActivity::class.java)
        assertEquals("赵六", edit.all<EditText>()[0].text.toString())
        edit.all<androidx.appcompat.widget.SwitchCompat>().single().isChecked = true
        click(edit, "保存")
        waitFor { edit.isFinishing }
        // With the switch on, only the new address is default; the earlier default has lost the
        // flag.
        assertEquals(listOf("赵六"), addresses().filter { it.get("isDefault").asBoolean }.map { it.get("takeName").asString })

        manager.pause().resume()
        // The default is listed first, so the new entry moves ahead of the former first entry and
        // is edited at position 0.
        waitFor { list.adapter!!.itemCount == 3 && texts(manage).indexOf("赵六") < texts(manage).indexOf("张三") }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.icon_edit).performClick()
        val delete = follow(manage, AddressEditActivity::class.java)
        delete.withText("删除地址").performClick()
        answerDialog(delete)
        waitFor { delete.isFinishing }
        assertEquals(listOf("张三", "王五"), addresses().map { it.get("takeName").asString })
        // Deleting the default leaves the two seeded addresses, and the first of them is default
        // again.
        assertTrue(addresses()[0].get("isDefault").asBoolean)
    }
}
