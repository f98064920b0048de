package app

import android.os.Environment
import app.base.BaseApplication
import java.io.File

/**
 * Folders the app writes its own files to.
 */
object AppPaths {

    /**
     * Where camera shots are saved: the app's external pictures folder, or a "pictures" folder in
     * its internal files when no external storage is mounted. Created when missing.
     */
    fun getPictureDir(): File {
        val context = BaseApplication.CONTEXT
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            ?: File(context.filesDir, "pictures")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }
}
