/*
 * Encodes a bitmap to bytes. The image is first shrunk to fit a 1920x1080 box, which is swapped
 * for portrait images, and is then recompressed once at lower quality if it exceeds maxBytes.
 */
package ru.telvolin.books.core.utils

import android.graphics.Bitmap
import android.util.Size
import java.io.ByteArrayOutputStream
import kotlin.math.max
import kotlin.math.roundToInt

private val FULL_HD_SIZE = Size(
    1920,
    1080
)

fun convertImageToByteArray(
    bitmap: Bitmap,
    maxBytes: Int = 1000000,
    maxSize: Size = FULL_HD_SIZE,
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
): ByteArray {
    val stream = ByteArrayOutputStream()
    
    val isPortrait = bitmap.height > bitmap.width
    
    // For a 2160x3840 portrait, ratioX = 2160/1080 = 2 and ratioY = 3840/1920 = 2, so the image is
    // scaled to 1080x1920.
    val ratioX = bitmap.width.toFloat() / if (isPortrait) maxSize.height else maxSize.width
    val ratioY = bitmap.height.toFloat() / if (isPortrait) maxSize.width else maxSize.height
    val upScale = max(ratioX, ratioY)
    
    // Scales only down; smaller images keep their size.
    val image = if (upScale > 1) {
        Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width / upScale).roundToInt(),
            (bitmap.height / upScale).roundToInt(),
            true
        )
    } else bitmap
    
    image.compress(format, 100, stream)
    if (stream.toByteArray().size > maxBytes) {
        //Снижаем качество пропорционально превышению размера
        val percent = ((maxBytes.toFloat() / stream.toByteArray().size * 100).toInt()).coerceIn(0, 100)
        stream.reset()
        image.compress(format, percent, stream)
    }
    
    val bytesArray: ByteArray = stream.toByteArray()
    stream.flush()
    stream.close()
    
    return bytesArray
}
