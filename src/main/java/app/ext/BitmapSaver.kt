/*
 * Saves a bitmap as a PNG into the shared image collection through MediaStore and reports success.
 * It inserts a row named after the current milliseconds and writes the compressed image into the
 * returned Uri. If compression fails or anything throws, it deletes that row, so a failed save
 * leaves no empty entry.
 */
package app.ext

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.OutputStream

fun saveToGallery(bitmap: Bitmap?, ctx: Context): Boolean {
    // A null bitmap counts as success and writes nothing.
    if (bitmap == null) return true
    val suffix = "png"
    val displayName = "${System.currentTimeMillis()}" + ".$suffix"
    val cr = ctx.contentResolver
    val values = ContentValues()
    values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)//设置文件名
    values.put(MediaStore.Images.Media.DESCRIPTION, displayName)//设置描述
    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/$suffix")//设置文件类型
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);//android 10以上保存路径
    }
    // A null insert result returns false before any stream is opened, so there is no row to clean
    // up.
    val uri: Uri =
        cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false//执行insert操作，向系统文件夹中添加文件
    var out: OutputStream? = null
    try {
        out = cr.openOutputStream(uri)
        val compressed = bitmap.compress(
            if (suffix == "jpg" || suffix == "jpeg") Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG,
            100,
            out
        )
        if (!compressed) {
            cr.delete(uri, null, null)
            return false
        }
        out?.flush()//刷新此缓冲的输出流
        out?.close()
    } catch (e: Exception) {
        cr.delete(uri, null, null)
        return false
    } finally {
        out?.close()
    }
    return true
}
