/*
 * Reads the device's images from MediaStore, groups them into albums, and compares two content
 * URIs by hashing their bytes. loadAlbums runs one query whose date column depends on the Android
 * version. It walks the cursor and builds an all-photos album, a favorites album on Android 11+
 * and one album per bucket; loadMedia runs it on the IO dispatcher. isSameContent opens each URI
 * through the content resolver and compares the MD5 hex strings from computeMd5. The companion
 * projection must hold every column loadAlbums reads by index.
 */
package ru.telvolin.support_chat

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import java.io.IOException
import java.io.InputStream
import java.math.BigInteger
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pelrino.chat_domain.R

class MediaGalleryRepository(
    internal val context: Context,
    private val dispatchers: ChatLifecycleListener,
    private val chatFileUtils: ChatFileUtils,
    private val dateTimeHelper: DateTimeHelper,
) : ChatItemMarker {

    /**
     * Blocking MediaStore read; call it off the main thread, as loadMedia does.
     */
    internal fun loadAlbums(): List<AlbumEntry> {
        // Newest first: sorted by modification date on Android 9+ and by date taken below that,
        // the same column later stored in each PhotoEntry.
        val cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) MediaStore.Images.ImageColumns.DATE_MODIFIED + " DESC" else MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC"
        )
        // A null cursor yields an empty list; use closes the cursor even if reading throws.
        return cursor?.use {
            var allPhotosAlbum: AlbumEntry? = null
            var favoritesAlbum: AlbumEntry? = null

            // Stays null below Android 11, where the column is not in the projection.
            var favoritesColumnIndex: Int? = null
            val idColumn = it.getColumnIndex(MediaStore.Images.Media._ID)
            val bucketIdColumn = it.getColumnIndex(MediaStore.Images.Media.BUCKET_ID)
            val bucketNameColumn = it.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
            val dateColumn = it.getColumnIndex(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) MediaStore.Images.ImageColumns.DATE_MODIFIED else MediaStore.Images.ImageColumns.DATE_TAKEN
            )
            val orientationColumn = it.getColumnIndex(MediaStore.Images.Media.ORIENTATION)
            val widthColumn = it.getColumnIndex(MediaStore.Images.Media.WIDTH)
            val heightColumn = it.getColumnIndex(MediaStore.Images.Media.HEIGHT)
            val sizeColumn = it.getColumnIndex(MediaStore.Images.Media.SIZE)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                favoritesColumnIndex = it.getColumnIndex(MediaStore.Images.Media.IS_FAVORITE)
            // One album per bucket id, created with the first photo seen in that bucket, which
            // under the descending sort is its newest.
            val albumsMap = mutableMapOf<Int?, AlbumEntry>()
            while (it.moveToNext()) {
                // Each row's content URI is built from its Long _ID.
                val contentUri = ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    it.getLong(idColumn)
                )
                // Only an existing but empty path is skipped
                if (contentUri.path?.isEmpty() == true) continue

                val imageId = it.getInt(idColumn)
                val bucketId = it.getInt(bucketIdColumn)
                val bucketName = it.getString(bucketNameColumn)

                val imagePath = contentUri
                val orientation = it.getInt(orientationColumn)
                val image = it.getLong(dateColumn)
                val width = it.getInt(widthColumn)
                val height = it.getInt(heightColumn)
                val size = it.getLong(sizeColumn)
                // Only a value of exactly 1 counts; below Android 11 no photo is a favorite.
                val isFavorite =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && favoritesColumnIndex != null) {
                        it.getInt(favoritesColumnIndex) == 1
                    } else {
                        false
                    }
                @Suppress("DEPRECATION")
                val photoEntry = PhotoEntry(
                    bucketId,
                    imageId,
                    image,
                    imagePath,
                    orientation,
                    width,
                    height,
                    size
                )
                // Rows without a bucket name join no album at all, not even all photos or
                // favorites.
                if (bucketName != null) {
                    var albumEntry = albumsMap[bucketId]
                    if (albumEntry == null) {
                        albumEntry = AlbumEntry(bucketId, bucketName, photoEntry)
                        albumsMap[bucketId] = albumEntry
                    }
                    // Created on the first named row with id -1 and a localized title, so a
                    // gallery with no named rows yields no all-photos album.
                    if (allPhotosAlbum == null) {
                        val allPhotosString = context.getString(R.string.chat_sdk_gallery_all_photos)
                        allPhotosAlbum = AlbumEntry(-1, allPhotosString, photoEntry)
                    }
                    // The favorites album, id -2, exists only if at least one favorite was seen.
                    if (isFavorite) {
                        if (favoritesAlbum == null) {
                            val favoritesString = context.getString(R.string.chat_sdk_gallery_favorites)
                            favoritesAlbum = AlbumEntry(-2, favoritesString, photoEntry)
                        }
                        favoritesAlbum.photos.add(photoEntry)
                    }
                    // A favorite photo ends up in three albums: favorites, all photos and its
                    // bucket.
                    allPhotosAlbum.photos.add(photoEntry)
                    albumEntry.photos.add(photoEntry)
                }
            }

            // Result order: all photos, then favorites if present, then bucket albums ordered by
            // ByTimestampComparator.
            listOfNotNull(allPhotosAlbum, favoritesAlbum) + albumsMap.values.sortedWith(ByTimestampComparator()).toList()
        } ?: listOf()
    }

    /** The device's albums ([loadAlbums]), read on the IO dispatcher. */
    suspend fun loadMedia(): List<AlbumEntry> = withContext(Dispatchers.IO) { loadAlbums() }

    /**
     * Reads the stream to its end in 8 KB chunks and returns the MD5 as 32 lowercase hex digits;
     * the caller opens and closes the stream.
     */
    internal fun computeMd5(stream: InputStream): String {
        val md5Digest = MessageDigest.getInstance("MD5")
        val buffer = ByteArray(8192)
        var bytesRead: Int

        try {
            while (stream.read(buffer).also { bytesRead = it } > 0) {
                md5Digest.update(buffer, 0, bytesRead)
            }
            val digest = md5Digest.digest()
            // Signum 1 keeps the number positive even when the digest's top bit is set.
            val bigInt = BigInteger(1, digest)
            var hashText = bigInt.toString(16)
            // toString drops leading zeros, so a digest starting with byte 0x0f gives 31 digits;
            // padding to 32 places and turning spaces into '0' restores full width.
            hashText = String.format("%32s", hashText).replace(' ', '0')
            return hashText
        } catch (e: IOException) {
            // IO errors surface as an unchecked RuntimeException that keeps the cause.
            throw RuntimeException("Unable to process file for MD5", e)
        }
    }

    // Compares the MD5 hashes of the contents behind both URIs
    internal suspend fun isSameContent(uri1: Uri?, uri2: Uri?): Boolean {
        // A null URI, or a stream the resolver returns as null, gives a null hash, and two nulls
        // compare equal, so isSameContent(null, null) is true.
        val text1 = if (uri1 == null) null else withContext(Dispatchers.IO) {
            context.contentResolver.openInputStream(uri1)?.use { stream -> computeMd5(stream) }
        }
        val text2 = if (uri2 == null) null else withContext(Dispatchers.IO) {
            context.contentResolver.openInputStream(uri2)?.use { stream -> computeMd5(stream) }
        }
        return text1 == text2
    }

    companion object {
        /**
         * The date column and IS_FAVORITE follow the same version checks loadAlbums uses when
         * reading, and the null entry below Android 11 is filtered out.
         */
        private val projection = mutableSetOf<String>().apply {
            FileType.values().forEach { fileType -> add(fileType.toString()) }
        }.toTypedArray().let {
            arrayOf(
                MediaStore.Images.ImageColumns._ID,
                MediaStore.Images.ImageColumns.BUCKET_ID,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) MediaStore.Images.ImageColumns.DATE_MODIFIED else MediaStore.Images.ImageColumns.DATE_TAKEN,
                MediaStore.Images.ImageColumns.ORIENTATION,
                MediaStore.Images.ImageColumns.WIDTH,
                MediaStore.Images.ImageColumns.HEIGHT,
                MediaStore.Images.ImageColumns.SIZE,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) MediaStore.Images.ImageColumns.IS_FAVORITE else null,
            ).filterNotNull().toTypedArray()
        }
    }
}
