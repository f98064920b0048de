package app.common.base

import app.AppPaths
import java.io.File

/**
 * Folders the app writes its output files to.
 */
object AppDirs {

    /** Where processed images (a cropped picture) are saved. */
    fun outputDir(): File = AppPaths.getPictureDir()
}
