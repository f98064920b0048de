/*
 * String helpers for masking and validating 11-digit phone numbers, MD5 hex digests, image-resize
 * query suffixes, date parsing, QR bitmaps, multipart file parts and Gson parsing. hidePhone
 * relies on isPhoneNumber.
 */
package app.ext

import android.graphics.Bitmap
import android.text.Editable
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.EnumMap
import java.util.Locale
import java.util.regex.Pattern
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.joda.time.DateTime

fun String.hidePhone(): String {
    return if (this.isPhoneNumber()) {
        // This branch is reached only for a valid number, so indices 3..6 exist: "13812345678"
        // becomes "138****5678".
        this.replaceRange(3, 7, "****")
    } else {
        this
    }
}

fun String?.isNotEmptyString(): Boolean {
    return !(this.isNullOrEmpty())
}

/**
 * Only ASCII 0–9 count, and inside this package this is used instead of the library's isDigit.
 */
fun Char.isDigit(): Boolean = this in '0'..'9'

/**
 * Null or a different length fails; with the default 4, "0123" passes and "12a4" fails.
 */
fun CharSequence?.isDigitsOfLength(length: Int = 4): Boolean {
    if (this == null || this.length != length) return false
    return this.find { !it.isDigit() } == null
}


fun CharSequence?.isPhoneNumber(regex: String = "(^(13|14|15|16|17|18|19)[0-9]{9}$)"): Boolean {
    if (this == null || this.isEmpty()) return false
    // The length check applies even with a custom regex. The default accepts a 1, then 3 to 9,
    // then nine digits.
    if (this.length != 11) return false
    if (Pattern.compile(regex).matcher(this).matches()) {
        return true
    }
    return false
}

fun String?.md5(): String {
    if (this == null) return ""
    try {
        //获取md5加密对象
        val instance: MessageDigest = MessageDigest.getInstance("MD5")
        //对字符串计算摘要，返回字节数组
        val digest: ByteArray = instance.digest(this.toByteArray())
        // Each byte becomes two lowercase hex characters, zero-padded below 16, for 32 characters
        // in all; the bytes come from the UTF-8 form of the string.
        val sb = StringBuffer()
        for (b in digest) {
            //获取低八位有效值
            var i: Int = (b.toInt()) and 0xff
            if (i < 0) {
                i += 256
            }
            if (i < 16) {
                //如果是一位的话，补0
                sb.append("0")
            }
            sb.append(Integer.toHexString(i))
        }
        return sb.toString()
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
    } catch (e: NullPointerException) {
        e.printStackTrace()
    }
    return ""
}

fun String?.ossResizeUrl(h: Int, w: Int): String? {
    if (this == null) return null
    // Adds the resize parameters only to matching storage hosts that lack them, so repeated calls
    // don't append them twice.
    if (contains("oss-") && contains("aliyuncs.com") && !contains("?x-oss-process=image/resize,")) {
        return "$this?x-oss-process=image/resize,h_$h,w_$w,m_lfit"
    }
    return this
}

/**
 * 依据字符串和日期格式转换为日期对象，解析失败返回null
 */
fun String?.parseDate(format: String = "yyyy-MM-dd HH:mm:ss"): DateTime? {
    if (this == null) return null
    // A fixed locale keeps parsing independent of the device; any parse failure returns null.
    val df = SimpleDateFormat(format, Locale.CHINA)
    return try {
        val date = df.parse(this)
        DateTime(date)
    } catch (e: Exception) {
        null
    }
}

fun String.toEditable(): Editable {
    return Editable.Factory.getInstance().newEditable(this)
}

fun createQrCode(url: String?, size: Int, margin: Int): Bitmap? {
    url ?: return null
    try {
        val hints: MutableMap<EncodeHintType, Any> =
            EnumMap(EncodeHintType::class.java)
        hints[EncodeHintType.CHARACTER_SET] = "utf-8"
        // The margin is passed as text; level H is the highest error correction.
        hints[EncodeHintType.MARGIN] = "$margin"
        hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H.toString()
        val bitMatrix = QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, size, size, hints)
        val pixels = IntArray(size * size)
        for (y in 0 until size) {
            for (x in 0 until size) {
                if (bitMatrix[x, y]) {
                    // Pixels are row-major at index y*size+x; set modules get one colour and unset
                    // ones another.
                    pixels[y * size + x] = -0x1000000
                } else {
                    pixels[y * size + x] = -0x1
                }
            }
        }
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size)
        return bitmap
    } catch (e: Exception) {
        return null
    }
}


fun String.toRequestBody(name: String): MultipartBody.Part {
    val file = File(this)
    // The path is not checked; the part uses the file's own name under the given form field.
    val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
    return MultipartBody.Part.createFormData(name, file.name, requestBody)
}

/**
 * A new Gson is created per call; malformed JSON throws rather than returning null.
 */
fun <T> String.zmParse(clazz: Class<T>): T {
    return Gson().fromJson(this, clazz)
}
