/*
 * Customizes the EaseUI chat screen: after the base view setup, it replaces the extend menu with
 * three items, restyles the input bar and message list, and puts the camera and location actions
 * behind runtime permission requests. Each permission callback hands control back to the
 * base-class action only when access is granted; otherwise it shows a toast.
 */
package com.velviren.zlb.shop.business.message.fragment

import android.Manifest
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ext.dip as dipToPx
import app.ext.getColor
import app.ext.getDrawable
import app.ext.toast as toastFragment
import app.permission.PermissionRequester
import com.hyphenate.easeui.modules.chat.EaseChatFragment
import com.ralbefen.mall.R

class ChatFragment : EaseChatFragment() {
    override fun initView() {
        // The base setup runs first, and the menu and styling changes below are applied on top of
        // it.
        super.initView()
        //配置在拓展菜单中
        chatLayout.chatInputMenu.chatExtendMenu.let {
            // The menu is emptied before registering, so it ends up holding only these three
            // entries, in this order: take picture, picture, location.
            it.clear()
            it.registerMenuItem(
                R.string.attach_take_pic,
                R.drawable.ease_chat_takepic_selector,
                R.id.extend_item_take_picture
            )
            it.registerMenuItem(
                R.string.attach_picture,
                R.drawable.ease_chat_image_selector,
                R.id.extend_item_picture
            )
            it.registerMenuItem(
                R.string.attach_location,
                R.drawable.ease_chat_location_selector,
                R.id.extend_item_location
            )
        }
        chatLayout.chatInputMenu.run {
            primaryMenu.also {
                // Elevation is a View property, so it is set only when the primary menu is a View.
                // The background and send-button styling apply either way.
                if (it is View) {
                    it.elevation = dipToPx(5).toFloat()
                }
                it.setMenuBackground(ColorDrawable(getColor(R.color.color_f7f7)))
                it.setSendButtonBackground(getDrawable(R.drawable.shape_fe6_ff9_30r))
            }
        }
        chatLayout.chatMessageListLayout.run {
            setBackgroundColor(Color.parseColor("#F7F7F9"))
            setTimeBackground(getDrawable(R.drawable.shape_e8e8_4r))
        }
    }

    override fun selectPicFromCamera() {
        // The host activity must be an AppCompatActivity, or this cast throws. The base camera
        // flow runs only after the observer reports the permission as granted.
        PermissionRequester(activity as AppCompatActivity).apply {
            requestPermissions(Manifest.permission.CAMERA)
            observe {
                if (it) {
                    super.selectPicFromCamera()
                } else {
                    toastFragment("请先授权拍照权限")
                }
            }
        }
    }

    override fun startMapLocation(type: Int) {
        // Same gate as the camera action, but for fine location. The type argument is passed
        // unchanged to the base implementation once access is granted.
        PermissionRequester(activity as AppCompatActivity).apply {
            requestPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            observe {
                if (it) {
                    super.startMapLocation(type)
                } else {
                    toastFragment("请先授权定位权限")
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
