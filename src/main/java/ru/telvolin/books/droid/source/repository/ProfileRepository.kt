package ru.telvolin.books.droid.source.repository

import android.graphics.Bitmap
import ru.telvolin.books.entity.pojo.profile.UploadContentType

/**
 * Both mappings are exhaustive, so a new UploadContentType will not compile until each handles it.
 */
private fun UploadContentType.toCompressFormat() = when (this) {
    UploadContentType.JPEG -> Bitmap.CompressFormat.JPEG
    UploadContentType.PNG -> Bitmap.CompressFormat.PNG
}

private fun UploadContentType.toFileFormat() = when (this) {
    UploadContentType.JPEG -> ".jpg"
    UploadContentType.PNG -> ".png"
}
