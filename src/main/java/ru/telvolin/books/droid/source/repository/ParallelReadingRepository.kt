/*
 * Handles the image side of parallel reading: recognizeImage converts a bitmap to bytes and sends
 * it to the interactor as JPEG, while the other methods manage one local photo file. getPhotoFile
 * yields a fixed file in the app's private files directory, saveGalleryImage decodes a picked
 * image and writes its converted bytes into a given file, and providePhotoUri exposes a file as a
 * content URI. Because the name is fixed, each save to that file replaces the previous image.
 */
package ru.telvolin.books.droid.source.repository

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvolin.books.core.utils.convertImageToByteArray
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.parallel.reading.ParallelReadingErrorType
import ru.telvolin.books.entity.pojo.parallel.reading.ParallelScanData
import ru.telvolin.books.entity.pojo.profile.UploadContentType
import ru.telvolin.books.interactors.parallel.reading.ParallelReadingInteractor
import ru.telvolin.books.response.toResult

class ParallelReadingRepository (
    private val context: Context,
    private val interactor: ParallelReadingInteractor
) {

    suspend fun recognizeImage(bitmap: Bitmap): ServerData<ParallelScanData> {
        val response = toResult { interactor.recognizeImage(
            byteArray = convertImageToByteArray(bitmap),
            contentType = UploadContentType.JPEG
        ) }
        // When the response carries no data, the caller still gets a ServerData, wrapping an
        // UNKNOWN error instead of a scan result.
        return response.data() ?: ServerData(ParallelScanData.Error(ParallelReadingErrorType.UNKNOWN))
    }

    suspend fun getPhotoFile(): File {
        return withContext(Dispatchers.IO) {
            val parentFolder = File(context.filesDir, PATH)
            // mkdirs creates any missing parent folders too; the returned File is only a path, and
            // nothing is written to it here.
            if (!parentFolder.exists()) {
                parentFolder.mkdirs()
            }
            File(parentFolder, IMAGE_NAME)
        }
    }

    suspend fun saveGalleryImage(uri: Uri, file: File): Boolean {
        return withContext(Dispatchers.IO) {
            var bitmap: Bitmap? = null
            // ImageDecoder exists only from API 28 (P), so older devices fall back to the
            // MediaStore decoder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.contentResolver, uri))
                    ?.let { bitmap = it }
            } else {
                MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
                    ?.let { bitmap = it }
            }
            // A null bitmap means decoding gave nothing, so the file is left untouched and false
            // is returned.
            if (bitmap == null) {
                return@withContext false
            }

            try {
                val bytes = convertImageToByteArray(bitmap!!)
                // use closes the stream even if write throws; any exception is printed and turns
                // into the false result below.
                FileOutputStream(file).use { it.write(bytes) }
                return@withContext true
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return@withContext false
        }
    }

    fun providePhotoUri(file: File): Uri {
        // The authority is the package name plus ".fileprovider", and getUriForFile throws if no
        // FileProvider with that authority covers the file's directory.
        return FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
    }

    companion object {
        private const val PATH = "camera_images"
        private const val IMAGE_NAME = "parallel_image.jpg"
    }
}
