/*
 * Pairs a local image file with an optional URL string.
 */
package app.media.picker

import java.io.File

data class Image(
        val file: File,
        val url: String?
) {
    fun getFilePath(): String = file.absolutePath
}
