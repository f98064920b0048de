/*
 * Changes the shop profile as the signed-in owner: the logo, the background picture, then the
 * name. The shop record is fetched once and polled after each step, so each wait relies on the
 * server updating that object in place. Each picture is chosen through the base class's picker
 * helper; the name goes through a separate editor screen that returns the new name as its result.
 */
package com.velviren.zlb.shop.business.merchant

import com.velviren.zlb.shop.databinding.ActivityMerchantProfileBinding
import mallserver.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The shop profile: logo, background picture (set and removed) and name. */
class MerchantProfileTest : MerchantScreens() {

    @Test
    fun changesTheLogoBackgroundAndName() {
        login()
        val shop = record("merchants", "id", "501")
        val profile = open<MerchantProfileActivity>()
        see(profile, "小农鲜果铺")

        tap(profile, "小农鲜果铺")
        pickPicture(profile)
        // A new logo is stored as a path ending in .jpg.
        waitFor { shop.str("logo")!!.endsWith(".jpg") }

        (profile.binding as ActivityMerchantProfileBinding).mAvatarImage.performClick()
        pickPicture(profile)
        waitFor { shop.str("headPicture")!!.isNotEmpty() }
        // The delete button for the background is waited for because it shows only once the
        // background is set.
        waitFor { profile.binding.mBackButton.isShown }
        profile.binding.mBackButton.performClick()
        see(profile, "你确定要删除店铺背景图吗?")
        tap(profile, "确定")
        // Confirming the deletion stores an empty string as headPicture.
        waitFor { shop.str("headPicture") == "" }

        tap(profile, "店铺名称")
        val editor = follow<EditMerchantNameActivity>(profile)
        // The editor opens with the current name already in its input.
        assertEquals("小农鲜果铺", field(editor, "请填写店铺名称").text.toString())
        field(editor, "请填写店铺名称").setText("")
        tap(editor, "确定")
        // An empty name is refused with this toast and the editor stays open.
        assertEquals("名称不能为空", toast())
        field(editor, "请填写店铺名称").setText("小农果园")
        tap(editor, "确定")
        waitFor { editor.isFinishing }
        assertEquals("小农果园", shop.str("merchantName"))
        // The editor hands the new name back to the profile screen in its result intent under
        // name.
        assertTrue(shadowOf(editor).resultIntent.getStringExtra("name") == "小农果园")
    }
}
