/*
 * Imports a user-picked EPUB or PDF into app-private storage and records it as a user book.
 * tryCopyFile opens the content URI, emits LOADING and passes the stream to copyFile. copyFile
 * derives a cleaned name and a type, rejects duplicate names, then writes the file into a per-book
 * folder under the media path. copyComplete then either unzips the EPUB and reads its metadata, or
 * reads PDF metadata and starts a background render of the first page as a cover. Status values
 * flow to observers through subscribeForUpdates, and book records are looked up in
 * UserBookRepository by fileName, which also names the book's folder.
 */
package ru.telvolin.books.droid.source.mediastorage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.core.utils.FileUtils
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.droid.App
import ru.telvolin.books.droid.utils.ZipUtils
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.book.ImageState
import ru.telvolin.books.entity.pojo.book.UserBook
import ru.telvolin.books.entity.pojo.book.mapToString
import ru.telvolin.books.logger.Logger
import ru.telvolin.books.octopus.repository.UserBookRepository
import ru.telvolin.books.pdf.utils.getPdfMetadata
import ru.telvolin.books.source.octopus.mappers.userbook.toKmm

class OwnStorage(
    private val appScope: AppCoroutineScope,
    internal val userBookRepository: UserBookRepository,
    private val epubUserContentMetadataExtractor: EpubUserContentMetadataExtractor,
) : MediaStorageImpl() {

    /**
     * Event flow shared by tryCopyFile's emissions and subscribeForUpdates' observers; each import
     * attempt emits LOADING before anything else.
     */
    private var ownStorageStatus: KotlinFlow<OwnStorageStatus> = flow(FlowType.EVENT)

    internal val context: Context get() = App.instance

    override val currentFolderName: String get() = "/own/"

    override suspend fun getMedia(contentId: Int, fileType: FileType, isFull: Boolean): File? {
        return null
    }

    private companion object;
    /**
     * Exceptions escaping copyFile, such as those from getNameFromUri or the repository lookup,
     * land here and become FAILED_TO_COPY. Note that the logger receives e.cause rather than e.
     */
    suspend fun tryCopyFile(uri: Uri) {
        withContext(Dispatchers.IO) {
            var status: OwnStorageStatus? = null

            try {
                ownStorageStatus.emit(OwnStorageStatus.LOADING)
                val inputStream = withContext(Dispatchers.IO) { context.contentResolver.openInputStream(uri) }
                if (inputStream != null) {
                    status = copyFile(uri = uri, inputStream = inputStream)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.warning("OwnStorage", "failed to open copy stream", e.cause)
                status = OwnStorageStatus.FAILED_TO_COPY
            } finally {
                // The final status is only published when the copy produced one
                status?.let { ownStorageStatus.emit(it) }
            }
        }
    }

    override suspend fun clearStorage() {
        super.clearStorage()
        // The base class clears files first, then every book record is removed from the
        // repository.
        userBookRepository.deleteAll()
    }

    /**
     * Name, type and uniqueness are all checked before getFileFolder creates anything, so a
     * rejected import creates no folder. Every early return closes inputStream itself because
     * tryCopyFile does not.
     */
    private suspend fun copyFile(uri: Uri, inputStream: InputStream): OwnStorageStatus = withContext(Dispatchers.IO) {
        var outputStream: FileOutputStream? = null

        val fileName = this@OwnStorage.getNameFromUri(uri = uri)
            ?: return@withContext OwnStorageStatus.WRONG_NAME.also { inputStream.close() }
        val fileType = this@OwnStorage.getFileTypeFromUri(uri)
            ?: return@withContext OwnStorageStatus.WRONG_FORMAT.also { inputStream.close() }

        this@OwnStorage.checkNameUnique(fileName)?.run {
            inputStream.close()
            return@withContext this
        }

        try {
            // The extension comes from the enum name. For example, type PDF with name "mybook" is
            // written as mybook.pdf inside the folder named mybook.
            val fileExtension = fileType.name.lowercase()
            val newFileName = "$fileName.$fileExtension"

            val localPath = getFileFolder(fileName)
            val outputFile = File(localPath, newFileName)
            outputStream = FileOutputStream(outputFile)

            inputStream.copyTo(outputStream)

            inputStream.close()
            outputStream.close()

            return@withContext this@OwnStorage.copyComplete(
                type = fileType,
                name = fileName,
                outputFile = outputFile
            )
        } catch (e: Exception) {
            inputStream.close()
            outputStream?.close()

            return@withContext OwnStorageStatus.FAILED_TO_COPY
        }
    }

    /**
     * Takes the last path segment, keeps the text before its first dot, and strips every character
     * outside [a-zA-Z0-9_]. For example, "/docs/My Book-2.v1.epub" gives "MyBook2". A name made
     * only of other characters becomes empty, which yields null and then WRONG_NAME.
     */
    private fun getNameFromUri(uri: Uri): String? = uri.path?.split("/")?.last()?.split(".")?.first()
        ?.replace("[^a-zA-Z0-9_]".toRegex(), "")?.takeIf { it.isNotEmpty() }

    /**
     * Substring checks on the path win over the MIME type. A path containing both "epub" and "pdf"
     * maps to EPUB. A null MIME type is treated as empty.
     */
    private fun getFileTypeFromUri(uri: Uri): UserBook.FileType? {
        val path = uri.path ?: return null
        val contentType = context.contentResolver.getType(uri) ?: ""
        return when {
            path.contains("epub") -> UserBook.FileType.EPUB
            path.contains("pdf") -> UserBook.FileType.PDF
            contentType.contains("epub") -> UserBook.FileType.EPUB
            contentType.contains("pdf") -> UserBook.FileType.PDF
            else -> null
        }
    }

    /**
     * Loads every book and compares fileName case-sensitively. It returns ALREADY_EXISTS on a
     * match and null when the name is free.
     */
    private suspend fun checkNameUnique(fileName: String): OwnStorageStatus? {
        val userBooks = userBookRepository.getAllBooks()
        return OwnStorageStatus.ALREADY_EXISTS.takeIf { userBooks.any { it.fileName == fileName } }
    }

    /**
     * The folder path is the media path joined directly to fileName, with no separator added here.
     * mkdirs also creates missing parents, its result is ignored, and the same path is returned
     * either way.
     */
    suspend fun getFileFolder(fileName: String): String {
        val nameFile = "${getMediaPath()}$fileName"
        File(nameFile).mkdirs()

        return "${getMediaPath()}$fileName"
    }

    /**
     * For EPUB, the archive is unzipped into the same folder that holds the .epub file. A failed
     * unzip or an empty title both return BROKEN_ZIP, and in either case no record is inserted.
     */
    private suspend fun copyComplete(type: UserBook.FileType, name: String, outputFile: File): OwnStorageStatus {
        val userBook = UserBook(fileName = name, fileType = type)

        return when (type) {
            UserBook.FileType.EPUB -> {
                val localPath = getFileFolder(name)
                val isUnzipSuccessful = ZipUtils.unzip(localPath, outputFile)
                if (!isUnzipSuccessful) return OwnStorageStatus.BROKEN_ZIP
                val metadata = epubUserContentMetadataExtractor.getMetadata(directoryPath = localPath)
                if (metadata.title.isNullOrEmpty()) return OwnStorageStatus.BROKEN_ZIP

                val userBookWithMetadata = userBook.copyMetadata(metadata)
                userBookRepository.insertBook(userBookWithMetadata.toKmm())

                OwnStorageStatus.SUCCESSFUL_EPUB
            }

            else -> {
                // Every non-EPUB type takes this PDF path. The record is inserted before the cover
                // exists. The render is launched on appScope so the status returns without
                // waiting, and pdfCoverScreen later sets coverState by fileName.
                val metadata = getPDFMetadata(userBook, outputFile)
                val userBookWithMetadata = userBook.copyMetadata(metadata)
                userBookRepository.insertBook(userBookWithMetadata.toKmm())

                appScope.launch {
                    pdfCoverScreen(
                        userBook = userBook,
                        pdfFile = outputFile
                    )
                }

                OwnStorageStatus.SUCCESSFUL_PDF
            }
        }
    }

    /**
     * If reading fails, title and author keep their UserBookMetadata defaults. A blank PDF title
     * falls back to fileName, and a missing author becomes an empty string.
     */
    private suspend fun getPDFMetadata(userBook: UserBook, outputFile: File) = UserBookMetadata().apply {
        try {
            val pdfMetadata = outputFile.getPdfMetadata()

            val title = pdfMetadata.title
            val author = pdfMetadata.author
            this.title = if (title.isNullOrBlank()) userBook.fileName else title
            this.author = author ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Renders page 0 at the page's own size into an ARGB_8888 bitmap and saves it as <name>.png in
     * the book's folder. A document with zero pages returns without any cover update.
     */
    internal suspend fun pdfCoverScreen(userBook: UserBook, pdfFile: File) {
        lateinit var bitmap: Bitmap

        withContext(Dispatchers.IO) {
            try {
                val input = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)
                // The descriptor is closed here only if the constructor throws; otherwise
                // PdfRenderer owns it and closes it along with itself.
                val renderer = try { PdfRenderer(input) } catch (e: Exception) { input.close(); throw e }

                try {
                    if (renderer.pageCount <= 0) return@withContext

                    val page = renderer.openPage(0)
                    try {
                        bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)

                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    } finally {
                        page.close()
                    }
                } finally {
                    renderer.close()
                }

                // nameWithoutExtension equals userBook.fileName, because copyFile named the file
                // "$fileName.pdf".
                val folder = getFileFolder(pdfFile.nameWithoutExtension)
                val filePath = File(folder, "${pdfFile.nameWithoutExtension}.png")

                try {
                    val fos = FileOutputStream(filePath)
                    // PNG is lossless, so the quality value 90 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos)
                    fos.close()

                    userBookRepository.updateCoverForBook(
                        userBook.fileName,
                        ImageState.Success(filePath.absolutePath).mapToString(),
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                    // An IOException while writing marks the cover as Error. Any other failure at
                    // any step reaches the outer catch, which records the same Error state.
                    userBookRepository.updateCoverForBook(userBook.fileName, ImageState.Error().mapToString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                userBookRepository.updateCoverForBook(userBook.fileName, ImageState.Error().mapToString())
            }
        }
    }

    fun subscribeForUpdates(): Flow<OwnStorageStatus> = ownStorageStatus.observe()

    suspend fun deleteBook(userBook: UserBook) {
        // Deletes the whole per-book folder, which holds the copied file, any unzipped EPUB
        // content and the cover. The repository record is left untouched.
        FileUtils.deleteFile(filePath = getFileFolder(userBook.fileName))
    }

    /**
     * Metadata fields that are null keep the book's existing values.
     */
    private fun UserBook.copyMetadata(metadata: UserBookMetadata) = this.copy(
        title = metadata.title ?: this.title,
        author = metadata.author ?: this.author,
        coverState = metadata.coverState ?: this.coverState,
    )
}
