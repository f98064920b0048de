/*
 * Describes one image row from a MediaStore query; the companion holds the projection columns and
 * the index of each.
 */
package app.media.picker

import android.provider.MediaStore

/**
 * <p>描述：图片信息</p>
 */
data class PicInfo(
    var path: String = "",
    var size: Long = 0L,
    var width: Int = 0,
    var height: Int = 0
) {
    // 每次创建实例时设置查询列
    init {
        // Columns is set only once a PicInfo has been constructed. Reading it before then throws
        // UninitializedPropertyAccessException.
        Columns = arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT
        )
    }

    companion object {
        lateinit var Columns: Array<String>
        /**
         * These indexes match the order of the Columns array.
         */
        val INDEX_PATH = 0
        val INDEX_SIZE = 1
        val INDEX_WIDTH = 2
        val INDEX_HEIGHT = 3
    }
}
