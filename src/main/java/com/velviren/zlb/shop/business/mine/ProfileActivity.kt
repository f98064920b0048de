/*
 * A profile editing screen whose ActionMenuListener callbacks each open a dialog, a picker or
 * another activity for one field. Each chosen value follows the same path: show the progress
 * dialog, post that one field to MallUrls.editUser() through parseResponse, dismiss the dialog,
 * then either store the value in the matching ProfileViewModel field or toast the server message.
 * The avatar needs two requests: the cropped file is uploaded first, and the returned string is
 * then posted as the avatar. Avatar and address results come back through onActivityResult,
 * matched by request codes 112 and 111. parseResponse turns every failure into a response with
 * code 110, so callers only branch on success.
 */
package com.velviren.zlb.shop.business.mine

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import app.base.BaseApplication
import app.ext.ResponseConverter
import app.ext.dp as dpToFloat
import app.ext.runInLifeCycle as launch
import app.ext.ossResizeUrl
import app.ext.toRequestBody as toMultipartPart
import app.ext.toast
import app.shop.AppHolder
import app.mall.api.Api
import app.mall.api.MallUrls
import app.merchant.goods.action.ActionMenuListener
import com.google.gson.JsonParseException
import com.ralbefen.mall.R
import com.velviren.core.base.BaseActivity
import com.velviren.core.base.CropImageActivity
import com.velviren.core.network.ZMResponse
import com.velviren.zlb.shop.BR
import com.velviren.zlb.shop.business.mine.address.AddressManageActivity
import com.velviren.zlb.shop.business.model.AddressModel
import com.velviren.zlb.shop.common.BaseBindingTitleActivity
import com.velviren.zlb.shop.common.dialog.ImagePickDialog
import com.velviren.zlb.shop.common.dialog.TwoOptionDialog
import com.velviren.zlb.shop.databinding.ActivityProfileBinding
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.joda.time.DateTime
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Calendar
import java.util.concurrent.CancellationException

class ProfileActivity : BaseBindingTitleActivity<ActivityProfileBinding>(R.layout.activity_profile), ActionMenuListener {

    /**
     * Created on first access and scoped to this activity through ViewModelProvider. All reads go
     * through getProfileViewModel.
     */
    val viewModel: Lazy<ProfileViewModel> = lazy { ViewModelProvider(this).get(ProfileViewModel::class.java) }

    override fun onEdit() { // 头像
        launch {
            // Suspends until the dialog returns a picked photo. Only then is the crop activity
            // started.
            val image = ImagePickDialog.pickPhoto(supportFragmentManager)
            // The picked photo is cropped to a circle first; its result comes back as 112.
            startActivityForResult(Intent(this, CropImageActivity::class.java).putExtra("uri", image.getFilePath()).putExtra("mode", 1), 112)
        }
    }

    /**
     * Takes the cropped file path that onActivityResult delivers for request code 112.
     */
    fun uploadAvatar(path: String) {
        launch {
            showProgressDialog()
            val uploadResponse = parseResponse<String> {
                Api.uploadParts(MallUrls.uploadImages(), listOf(path.toMultipartPart("picture")))
            }
            // The profile update is sent only after a successful upload, because it needs the
            // uploaded data string.
            if (uploadResponse.success) {
                val response = parseResponse<Any> {
                    Api.coroutinesPost(MallUrls.editUser(), mapOf("userId" to Api.refreshToken, "avatar" to uploadResponse.data!!))
                }
                // The progress dialog is dismissed on every branch before any toast or state
                // change, so it never stays open after a failure.
                dismissProgressDialog()
                if (response.success) {
                    // The stored avatar URL is resized to a square of 64 dp converted to pixels.
                    // For example, if that gives 192, the URL is resized to 192 by 192.
                    val size = AppHolder.getApp().dpToFloat(64).toInt()
                    getProfileViewModel().avatar.value = uploadResponse.data!!.ossResizeUrl(size, size)
                } else {
                    this.toast(response.message)
                }
            } else {
                dismissProgressDialog()
                this.toast(uploadResponse.message)
            }
        }
    }

    override fun onCopy() { // 收货地址
        startActivityForResult(Intent(this, AddressManageActivity::class.java), 111)
    }

    /**
     * The same ProfileViewModel instance is bound to the layout and added as a lifecycle observer,
     * so the views and the lifecycle callbacks share one state.
     */
    override fun onBindingReady(binding: ActivityProfileBinding) {
        setTitle(R.string.profile_title)
        // data binding variables: view model and click listener
        binding.setVariable(BR.viewModel, getProfileViewModel())
        binding.setVariable(BR.callback, this)
        lifecycle.addObserver(getProfileViewModel())
    }

    override fun onSort() { // 性别
        launch {
            // The returned index picks an entry from R.array.genders. The text sent to the server
            // and stored comes from that array, not from the dialog labels.
            val index = TwoOptionDialog.show(supportFragmentManager) { option1, option2, _ ->
                option1.text = "男"
                option2.text = "女"
            }
            // The progress dialog appears only after a choice is made, since the call above
            // suspends until the dialog returns.
            showProgressDialog()
            val gender = resources.getStringArray(R.array.genders)[index]
            val response = parseResponse<Any> {
                Api.coroutinesPost(MallUrls.editUser(), mapOf("userId" to Api.refreshToken, "gender" to gender))
            }
            dismissProgressDialog()
            if (response.success) {
                getProfileViewModel().gender.value = gender
            } else {
                this.toast(response.message)
            }
        }
    }

    /**
     * Builds a year, month and day picker limited to the range from 1 January 1900 to now. A
     * confirmed date is saved as yyyy-MM-dd through the same editUser flow.
     */
    fun openTimePicker() {
        val curCal = Calendar.getInstance()
        val startCal = Calendar.getInstance().apply { set(1900, 0, 1) }
        val pvTime = TimePickerBuilder(this, OnTimeSelectListener { date, _ ->
            val selected = DateTime(date)
            val birthday = selected.toString("yyyy-MM-dd")
            launch {
                showProgressDialog()
                val response = parseResponse<Any> {
                    Api.coroutinesPost(MallUrls.editUser(), mapOf("userId" to Api.refreshToken, "birthday" to birthday))
                }
                dismissProgressDialog()
                if (response.success) {
                    getProfileViewModel().birthday.value = birthday
                } else {
                    this.toast(response.message)
                }
            }
        }).run {
            // The six flags control the columns in year, month, day, hour, minute, second order,
            // so only the date columns are shown.
            setType(booleanArrayOf(true, true, true, false, false, false))
            setRangDate(startCal, curCal)
            setTitleText(getString(R.string.profile_birthday_hint))
            setTitleColor(ContextCompat.getColor(this@ProfileActivity, R.color.color_666666))
            setTitleSize(12)
            setItemVisibleCount(5)
            setCancelText(getString(R.string.cancel))
            setSubmitText(getString(R.string.sure))
            setContentTextSize(14)
            setOutSideCancelable(false)
            setSubmitColor(ContextCompat.getColor(this@ProfileActivity, R.color.orange))
            setCancelColor(ContextCompat.getColor(this@ProfileActivity, R.color.color_333333))
            // Empty labels remove the unit text after each wheel value.
            setLabel("", "", "", "", "", "")
            setTitleBgColor(ContextCompat.getColor(this@ProfileActivity, R.color.white))
            val birthday = getProfileViewModel().birthday.value
            if (!birthday.isNullOrEmpty()) {
                val selected = DateTime(birthday)
                // Joda months run from 1 and Calendar months from 0. For example, a stored
                // "1992-07-15" becomes set(1992, 6, 15).
                val currentCal = Calendar.getInstance().apply { set(selected.year, selected.monthOfYear - 1, selected.dayOfMonth) }
                setDate(currentCal)
            } else {
                // With no stored birthday, the wheels start at 1 January 1980.
                setDate(Calendar.getInstance().apply { set(1980, 0, 1) })
            }
            build()
        }
        try {
            // the picker's content container is private, its first child's first child gets the rounded background
            val dialog = pvTime?.javaClass?.superclass?.getDeclaredField("contentContainer")?.apply { isAccessible = true }?.get(pvTime) as? FrameLayout
            (dialog?.children?.firstOrNull() as? ViewGroup)?.children?.firstOrNull()?.setBackgroundResource(R.drawable.shape_half_corner_bg)
            pvTime?.show()
        } catch (e: Exception) {
            // If reflection throws, the picker is still shown, just without the custom background.
            pvTime?.show()
        }
    }

    override fun onMove() { // 打开昵称修改
        startActivity(Intent(this, EditNicknameActivity::class.java))
    }

    override fun onHide() { // 打开签名的修改
        startActivity(Intent(this, EditSignActivity::class.java))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The crop result carries the file path in the "data" extra. A missing extra starts no
        // upload.
        if (requestCode == 112 && resultCode == Activity.RESULT_OK) data?.getStringExtra("data")?.let { uploadAvatar(it) }
        if (requestCode == 111 && resultCode == Activity.RESULT_OK && data != null) {
            val addressModel = data.getSerializableExtra("data") as? AddressModel
            // The posted text joins area and address with one space. For example, area "A" and
            // address "B" give "A B".
            val address = "${addressModel?.area} ${addressModel?.address}"
            launch {
                showProgressDialog()
                val response = parseResponse<Any> {
                    Api.coroutinesPost(MallUrls.editUser(), mapOf("userId" to Api.refreshToken, "address" to address))
                }
                dismissProgressDialog()
                if (response.success) {
                    getProfileViewModel().address.value = address
                } else {
                    this.toast(response.message)
                }
            }
        }
    }

    override fun onShare() { // 生日
        openTimePicker()
    }

    fun getProfileViewModel(): ProfileViewModel {
        return this.viewModel.value
    }
}

// Runs the request, converts the body on the IO dispatcher and turns any failure into an error response
suspend inline fun <reified T> BaseActivity.parseResponse(request: () -> ResponseBody): ZMResponse<T> {
    try {
        // The request lambda runs on the caller's dispatcher. Only the conversion moves to
        // Dispatchers.IO.
        val body = request()
        val result = withContext(Dispatchers.IO) {
            object : ResponseConverter<T>(body) {}(body)
        }
        // Code 700 makes the application's onTokenExpired run, but the response is still returned
        // to the caller.
        if (result.code == 700) BaseApplication.CONTEXT.onTokenExpired()
        return result
    } catch (ex: Throwable) {
        ex.printStackTrace()
        val message = when (ex) {
            is HttpException,
            is ConnectException,
            -> {
                "网络连接异常"
            }

            is SocketTimeoutException -> {
                "网络连接超时"
            }

            is JsonParseException -> {
                "数据解析异常"
            }

            // 手动取消协程会出现 CancellationException 异常，这个并不是错误，可以直接忽略
            is CancellationException -> {
                ""
            }

            else -> {
                ex.message ?: "No Message Error"
            }
        }
        // Every caught Throwable ends here with code 110 and no data. A cancellation gives an
        // empty message, so a caller that toasts it shows empty text.
        return ZMResponse(message, 110, null)
    }
}
