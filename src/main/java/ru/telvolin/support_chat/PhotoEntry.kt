/*
 * Plain value record for one stored image: its Uri, ids, date taken, orientation, dimensions and
 * byte size.
 */
package ru.telvolin.support_chat

import android.net.Uri

data class PhotoEntry(
    val bucketId: Int,
    val imageId: Int,
    val dateTaken: Long,
    val externalUri: Uri,
    val orientation: Int,
    val width: Int,
    val height: Int,
    val size: Long
)
