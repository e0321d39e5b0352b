/*
 * Unpacks a web reader bundle into the app's files directory: updateWebCore clears the web-reader
 * folder, copies the packaged zip asset there as a temporary file and unzips it in place.
 */
package ru.telvolin.books.droid.source.repository

import android.content.Context
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvolin.books.droid.utils.ZipUtils

class WebReaderRepository(
    private val context: Context
) {

    suspend fun webCorePath(): String =
        withContext(Dispatchers.IO) {
            "${context.filesDir}/web-reader"
        }

    suspend fun updateWebCore() {
        saveWebReaderCoreFromAsset()
    }

    private suspend fun saveWebReaderCoreFromAsset(): Boolean? =
        withContext(Dispatchers.IO) {
            val webCorePath = webCorePath()
            val webCoreDirectory = File(webCorePath).canonicalFile
            // Clearing first keeps files from an earlier unpack out of the refreshed folder.
            if (webCoreDirectory.exists()) webCoreDirectory.deleteRecursively()
            webCoreDirectory.mkdirs()
            val fileZip = File("$webCorePath/web-reader-temp")
            fileZip.createNewFile()
            val inputStream = context.assets.open("web-reader-android.zip")
            val archiveBytes = inputStream.use { it.readBytes() }
            fileZip.appendBytes(archiveBytes)
            // The temporary archive sits inside the target folder, so its parent is where ZipUtils
            // unpacks.
            return@withContext fileZip.parentFile?.let {
                ZipUtils.unzip(it.absolutePath, fileZip, false)
            }
        }

    private companion object
}
