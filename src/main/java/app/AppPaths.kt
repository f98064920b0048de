package app

import android.os.Environment
import app.base.BaseApplication
import java.io.File

/**
 * Where the app keeps the pictures it takes and makes: its own Pictures folder on external
 * storage, or under its files folder when there is no external storage.
 */
object AppPaths {

    fun getPictureDir(): File {
        val context = BaseApplication.CONTEXT
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            ?: File(context.filesDir, Environment.DIRECTORY_PICTURES)
        if (!dir.exists()) dir.mkdirs()
        return dir
    }
}
