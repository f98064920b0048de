/*
 * Decodes, scales, rotates and recompresses image files, mostly with two-pass BitmapFactory
 * decoding. The first pass reads only the bounds, and the second decodes at a chosen sample size.
 * Both compressAndSave and decodeSampledBitmap read the EXIF orientation and rotate the pixels
 * upright. Failures are logged and swallowed, so callers get a null bitmap or a FileInfo whose
 * file may not exist, not an exception.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Point
import android.media.ExifInterface
import android.view.WindowManager
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigDecimal

object ImageUtils {

    //rotates the bitmap by the given number of degrees
    fun rotateBitmap(bitmap:Bitmap, rotation:Int) : Bitmap {
        val matrix = Matrix()
        matrix.postRotate(rotation.toFloat())

        // Filtering smooths the resampled pixels; for 90 or 270 degrees the result has width and
        // height swapped.
        val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

        return rotatedBitmap
    }

    /**
     * Note the order: height comes before width. Example: a 4000x3000 image with a height of 1080
     * and a width of 1920 goes 1 to 2 (1500 > 1080) to 4 (750 and 1000 fit), so 4 is returned.
     */
    fun calculateInSampleSize(imageFile: File, reqHeight:Int, reqWidth:Int) : Int {
        val options = BitmapFactory.Options()

        options.inJustDecodeBounds = true

        try {
            FileInputStream(imageFile).use { fs -> BitmapFactory.decodeStream(fs, null, options) }
        }
        catch (e:FileNotFoundException) {
            e.printStackTrace()
        }

        // Double the sample size until the image fits the requested size
        var inSampleSize = 1
        // If the file can't be opened, the bounds keep their default of 0, so the loop never runs
        // and 1 is returned.
        while ((options.outHeight / inSampleSize) > reqHeight || (options.outWidth / inSampleSize) > reqWidth)
        {
            inSampleSize = inSampleSize shl 1
        }

        return inSampleSize
    }

    fun getScreenSize(context:Context) : IntArray {
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val size = Point()

        display.getSize(size)

        // Returned as [width, height], the order loadScaledBitmap reads.
        return intArrayOf(size.x, size.y)
    }

    /**
     * This always compresses again, even when a cached file for the path already exists.
     */
    fun getCacheFile(cacheDir : File, filePath:String) : File {
        val fileInfo = compressAndSave(cacheDir, filePath)

        return File(fileInfo.path)
    }

    fun compressAndSave(dataDir : File, sourceFilePath:String) : FileInfo {
        // The name comes from the hash of the source path, so the same path always maps to, and
        // overwrites, the same file.
        val setPath = File(dataDir, sourceFilePath.hashCode().toString() + ".jpg").absolutePath

        var outputCompressedFileInfo = FileInfo(setPath)

        var compressedBitmap : Bitmap? = null

        var outputStream : FileOutputStream? = null

        try {
            val options = BitmapFactory.Options()

            options.inJustDecodeBounds = true

            BitmapFactory.decodeFile(sourceFilePath, options)

            // Example: 4000x3000 gives min 3000 >= 800, so ratio 4000/800 = 5.0. 1500x700 gives
            // min < 800 and max >= 1200, so ratio 1.25, which rounds to 1. 1000x600 keeps 1.
            val min = kotlin.math.min(options.outWidth, options.outHeight)
            val max = kotlin.math.max(options.outWidth, options.outHeight)

            var ratio = 1.0f

            if (min >= 800) {
                ratio =  max.toFloat() / 800.0f
            }
            else if (max >= 1200) {
                ratio = max.toFloat() / 1200.0f
            }

            // Rounded half up to a whole sample; the decoder uses a power of two, so a sample of 5
            // decodes as 4.
            val sample = BigDecimal(ratio.toDouble()).setScale(0, BigDecimal.ROUND_HALF_UP).toInt()

            // RGB_565 uses two bytes per pixel and has no alpha channel, which JPEG output doesn't
            // need.
            options.inPreferredConfig = Bitmap.Config.RGB_565
            options.inJustDecodeBounds = false
            options.inSampleSize = sample
            options.inPurgeable = true
            options.inInputShareable = true

            val myBitmap = BitmapFactory.decodeFile(sourceFilePath, options)

            // After a sampled decode, outWidth and outHeight are the decoded size before rotation,
            // not the size of the source file.
            outputCompressedFileInfo.setWidth(options.outWidth)
            outputCompressedFileInfo.setHeight(options.outHeight)

            val rotation = getExifRotation(sourceFilePath)

            // If the decode returned null, this throws; the catch below logs it, no file is
            // written, and FileInfo still comes back with its path.
            compressedBitmap = rotateBitmap(myBitmap, rotation)

            val bos = ByteArrayOutputStream()

            // JPEG quality 70; the bytes are buffered in memory and written in one call.
            compressedBitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos)

            val dir = dataDir

            if (!dir.exists()) dir.mkdirs()

            outputStream = FileOutputStream(setPath)

            outputStream.write(bos.toByteArray())
        }
        catch (e:Exception) {
            e.printStackTrace()
        }
        catch (oe:OutOfMemoryError) {
            System.gc()
            oe.printStackTrace()
        }
        finally {
            try {
                outputStream?.close()
            }
            catch (e : IOException) {
                e.printStackTrace()
            }
            // The rotated bitmap is only needed for the write, so it is released here on every
            // path.
            if (compressedBitmap != null) compressedBitmap.recycle()
        }
        return outputCompressedFileInfo
    }

    /**
     * Uses the screen width and height as the upper bound for the decoded size.
     */
    fun loadScaledBitmap(context: Context, path: String): Bitmap? {
        val size = getScreenSize(context)
        return decodeSampledBitmap(path, size[0], size[1])
    }

    fun decodeSampledBitmap(filePath:String, reqWidth:Int, reqHeight:Int) : Bitmap? {
        var scaledBitmap : Bitmap? = null

        var fs : FileInputStream? = null

        try {
            val imageFile = File(filePath)

            // Arguments are passed height first to match calculateInSampleSize.
            val sampleSize = calculateInSampleSize(imageFile, reqHeight, reqWidth)

            fs = FileInputStream(imageFile)

            val options = BitmapFactory.Options()

            options.inSampleSize = sampleSize
            options.inPreferredConfig = Bitmap.Config.RGB_565
            options.inJustDecodeBounds = false

            val sampledMutableBitmap = BitmapFactory.decodeStream(fs, null, options)

            val rotation = getExifRotation(filePath)

            // A file that can't be decoded leaves scaledBitmap null, and that null is returned.
            if (sampledMutableBitmap != null) scaledBitmap = rotateBitmap(sampledMutableBitmap, rotation)
        }
        catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }
        catch (i: IOException) {
            i.printStackTrace()
        }
        finally {
            try {
                fs?.close()
            }
            catch (e : IOException) {
                e.printStackTrace()
            }
        }

        return scaledBitmap
    }

    /**
     * Width over height from a bounds-only decode; a 4000x3000 image gives about 1.333.
     */
    fun getAspectRatio(path:String):Double{
        val imageFile = File(path)
        if (imageFile.isFile() && imageFile.exists()){
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, options)
            val aspectRatio = options.outWidth.toDouble() / options.outHeight
            return aspectRatio
        }
        else{
            return 1.0 ///default for no-image
        }
    }

    /**
     * Maps the EXIF orientation to clockwise degrees: 90, 180 or 270. Any other value, including
     * flips, and any read error give 0.
     */
    private fun getExifRotation(path: String) : Int {
        var exifRotation = 0

        try {
            val exifInterface = ExifInterface(path)

            when (exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    exifRotation = 90
                }
                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    exifRotation = 180
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    exifRotation = 270
                }
            }
        }
        catch (e:IOException) {
            e.printStackTrace()
        }

        return exifRotation
    }

    /**
     * Only path is in the constructor, so equals and hashCode compare paths alone; width and
     * height stay null until compressAndSave sets them.
     */
    data class FileInfo(val path:String) {
        var width:Int? = null
        var height:Int? = null

        fun setWidth(width:Int) {
            this.width = width
        }

        fun setHeight(height:Int) {
            this.height = height
        }
    }
}
