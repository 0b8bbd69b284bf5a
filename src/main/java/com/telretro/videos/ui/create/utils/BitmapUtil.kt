/*
 * Image helpers that read EXIF orientation and use it to rotate a local image upright or report
 * its displayed size, shrink a bitmap to fit bounds, and encode it as JPEG bytes. Remote image
 * sizes come from a header-only decode and are delivered through PicListener, or through a Flow
 * wrapper that emits at most one pair. UploadUtil chains rotateImage, scaleBitmap and
 * bitmapToByteArray in that order before it uploads an image.
 */
package com.telretro.videos.ui.create.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

object BitmapUtil {
    // 按 EXIF 方向信息旋转图片
    fun rotateImage(imagePath: String?): Bitmap {
        val bitmap = BitmapFactory.decodeFile(imagePath)
        return try {
            val exif = ExifInterface(imagePath!!)
            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED
            )

            val matrix = Matrix()

            // Only the three pure rotations are handled; undefined, normal and mirrored
            // orientations return the decoded bitmap unchanged.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    matrix.setRotate(90f)
                }
                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    matrix.setRotate(180f)
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    matrix.setRotate(270f)
                }
                else -> {
                    return bitmap!!
                }
            }
            // With a 90 or 270 degree rotation the new bitmap has width and height swapped, and
            // filter=true smooths the resampled pixels.
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception while reading EXIF or rotating falls back to the unrotated decode.
            bitmap!!
        }
    }

    // 超出最大宽高时按比例缩放图片
    fun scaleBitmap(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        // The scale is computed every time but used only when a side exceeds its limit, so images
        // are never enlarged; for example, 2560x1440 with a 1280x1280 limit gives min(0.5, 0.889)
        // = 0.5, which makes 1280x720.
        val scale = Math.min(maxWidth.toFloat() / width.toFloat(), maxHeight.toFloat() / height.toFloat())
        if (width > maxWidth || height > maxHeight) {
            val matrix = Matrix().apply {
                postScale(scale, scale)
            }
            return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
        } else {
            return bitmap
        }
    }

    // Bitmap 转 ByteArray
    fun bitmapToByteArray(bitmap: Bitmap): ByteArray {
        val stream = ByteArrayOutputStream()
        // Quality 100 keeps the most detail, but the output is still a lossy JPEG re-encode of the
        // pixels.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        return stream.toByteArray()
    }

    // 获取图片的方向信息
    fun getOrientation(filePath: String): Int {
        return try {
            val exif = ExifInterface(filePath)
            exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED
            )
        } catch (e: IOException) {
            e.printStackTrace()
            // Zero equals ORIENTATION_UNDEFINED, so callers treat an unreadable file as unrotated.
            0
        }
    }

    fun getWidthAndHeight(filePath: String): Pair<Int, Int>? {
        return try {
            val bitmap = BitmapFactory.decodeFile(filePath)
            val orientation = getOrientation(filePath)
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90
                || orientation == ExifInterface.ORIENTATION_ROTATE_270
            ) {
                // Reports the displayed size, so a photo stored as 4000x3000 with a 90-degree tag
                // gives 3000x4000; any exception, including a failed decode, returns null.
                Pair(bitmap.height, bitmap.width)
            } else {
                Pair(bitmap.width, bitmap.height)
            }
        } catch (e: Exception) {
            null
        }
    }

    // 获取网络图片的宽高，并按方向信息调整
    fun getPicSize(url: String?, listener: PicListener) {
        try {
            val imageUrl = URL(url)
            val urlConnection = imageUrl.openConnection() as HttpURLConnection
            val inputStream = urlConnection.inputStream
            // Only the bounds are decoded from the stream, and the listener is called
            // synchronously on this thread; if an IOException is thrown, the listener is never
            // called.
            val imageSize = getImageSize(inputStream)

            // 获取图片的方向信息
            val orientation = getOrientation(url!!)
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90
                || orientation == ExifInterface.ORIENTATION_ROTATE_270
            ) {
                // 如果图片的方向信息是旋转 90 度或 270 度，则需要颠倒宽度和高度
                listener.onImageSize(imageSize[1], imageSize[0])
            } else {
                listener.onImageSize(imageSize[0], imageSize[1])
            }

            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    // 回调接口
    interface PicListener {
        fun onImageSize(width: Int, height: Int)
    }

    /**
     * The callback runs before close() is reached, so any size pair has already been sent when the
     * flow completes.
     */
    suspend fun getPicSize(url: String?):Flow<Pair<Int, Int>> = callbackFlow{
        getPicSize(url, object : PicListener{
            override fun onImageSize(width: Int, height: Int) {
                trySend(Pair(width, height))
            }
        })
        // getPicSize has answered, or failed, by now: the flow ends here.
        close()
        // callbackFlow requires awaitClose, and because the channel is already closed it returns
        // right away.
        awaitClose { }
    }

    // 获取图片的宽高信息
    private fun getImageSize(inputStream: InputStream): IntArray {
        val imageSize = IntArray(2)
        val options = BitmapFactory.Options()
        // With inJustDecodeBounds set, decodeStream fills only outWidth and outHeight and
        // allocates no pixel memory.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeStream(inputStream, null, options)
        imageSize[0] = options.outWidth
        imageSize[1] = options.outHeight
        return imageSize
    }
}
