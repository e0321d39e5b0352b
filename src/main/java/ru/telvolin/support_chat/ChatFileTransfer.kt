package ru.telvolin.support_chat

import com.google.gson.Gson
import kotlinx.coroutines.runInterruptible
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

// Прогресс сообщается при каждом шаге в 5%.
private const val PROGRESS_STEP_FRACTION = 5

private const val HEADER_CONTENT_TYPE_VALUE = "multipart/form-data"
private const val HEADER_CONTENT_TYPE_NAME = "Content-Type"
private const val HEADER_ACCEPT_NAME = "Accept"
private const val HEADER_ACCEPT_VALUE = "*/*"
private const val CONTENT_PART_NAME = "file"
private const val HTTP_RANGE_NOT_SATISFIABLE = 416

class ChatFileTransfer(
    val httpClient: OkHttpClient,
    val gson: Gson,
    val logger: ChatLogger?,
    val chatFileUtils: ChatFileUtils,
    val urlProvider: ChatServerAddress,
    val productId: String,
    val userDataWrapper: TextWrapper,
) {

    /**
     * Загрузка файла по URL.
     *
     * @param url URL файла.
     * @param file Файл назначения
     * @param resume Нужно ли докачивать в существующий файл.
     * Если `true`, докачивание начинается с текущего размера файла.
     * Если `false`, то начиная с 0й позиции заново запишет файл
     * @param progressHandler Callback для оповещения о прогрессе загрузки в процентах.
     */
    @Throws(Exception::class)
    internal fun downloadFile(
        url: String,
        file: File,
        resume: Boolean,
        progressHandler: (progress: Progress) -> Unit
    ) {
        // With resume the count starts at the current file length; otherwise it starts at 0 and
        // the file is written again from the beginning.
        var downloadedBytesCount = if (resume) file.length() else 0L
        val builder = Request.Builder()
            .url(url)
        // The Range header is sent only when bytes are already on disk, so an empty file is
        // requested whole even when resume is true.
        if (downloadedBytesCount > 0) {
            builder.addHeader("Range", "bytes=$downloadedBytesCount-")
        }
        val request = builder.build()

        val response = httpClient.newCall(request).execute()
        val responseCode: Int
        val body = response.body
        val contentLength: Long
        val canResume: Boolean
        responseCode = response.code
        // A 416 on a resume means the server cannot serve from this offset. It is reported as
        // ChatIoException rather than the generic error, and the body is closed first to release
        // the connection.
        if (resume && responseCode == HTTP_RANGE_NOT_SATISFIABLE) {
            body?.close()
            throw ChatIoException()
        }

        // Any non-2xx code or a missing body is a failure; the body is closed before throwing.
        if (responseCode !in 200..299 || body == null) {
            body?.close()
            throw WrappedErrorException(null)
        }

        contentLength = body.contentLength()
        // Resuming needs the server to send Content-Range. A plain 200 carries the whole file, so
        // the count resets to 0 and the stream opens without append, truncating the file.
        canResume = resume && response.header("Content-Range") != null
        if (!canResume) {
            downloadedBytesCount = 0
        }
        // The total is the bytes already on disk plus the remaining length. For example, 400 bytes
        // on disk and a contentLength of 600 give 1000, so progress starts at 40%.
        val totalBytesCount = downloadedBytesCount + contentLength

        body.byteStream().use { input ->
            FileOutputStream(file, canResume).use { out ->
                try {
                    copyStream(input, out, downloadedBytesCount, totalBytesCount, progressHandler)
                } finally {
                    // The sync runs in finally, so the bytes written so far reach disk even if the
                    // copy fails and a later resume from file.length() matches them.
                    out.fd.sync()
                }
            }
        }
    }

    /**
     * Отвечает за скачивание файла из сети
     *
     * @param inputStream Стрим для чтения
     * @param outputStream стрим для записи
     * @param downloadedBytesCount Количество скаченных байт
     * @param contentLength Общая длина файла в байтах
     * @param progressHandler Callback для оповещения о прогрессе скачивания в процентах.
     */
    @Throws(Exception::class)
    internal fun copyStream(
        inputStream: InputStream,
        outputStream: OutputStream,
        downloadedBytesCount: Long,
        contentLength: Long,
        progressHandler: (progress: Progress) -> Unit
    ) {
        // This holds the last reported 5% step index, not a percent.
        var currentPercent = 0
        var localBytesCount = downloadedBytesCount
        var percent: Int
        val buffer = ByteArray(32768)
        do {
            percent = Progress.progress(localBytesCount, contentLength)
            // Percent 37 gives step 7. The callback fires only when a new step is reached, and
            // step 0 is never reported because currentPercent starts at 0.
            if (percent / PROGRESS_STEP_FRACTION > currentPercent) {
                progressHandler(Progress(percent))
                currentPercent = percent / PROGRESS_STEP_FRACTION
            }

            // A read of -1 ends the loop and a read of 0 loops again without writing. Progress is
            // checked before each read, so the last step is reported on the pass that then reads
            // -1.
            val num = inputStream.read(buffer)
            if (num > 0) {
                outputStream.write(buffer, 0, num)
                outputStream.flush()
                localBytesCount += num
            }
        } while (num >= 0)
    }

    /**
     * Скачивание файла вложения. Выполнение прерывается при отмене корутины.
     *
     * @param autoAttachment данные вложения на сервере
     * @param file файл назначения
     * @param progressHandler callback для оповещения о прогрессе скачивания
     */
    internal suspend fun downloadFile(
        autoAttachment: Attachment,
        file: File,
        progressHandler: (progress: Progress) -> Unit,
    ): HistoryResult {
        // A null fileUrl fails at once without any network call.
        if (autoAttachment.fileUrl == null) return ErrorResult(RequestError(Exception("file url is null")))

        // runInterruptible interrupts the blocking download when the coroutine is cancelled.
        return runInterruptible(block = FileDownloadTask(file, progressHandler, this, autoAttachment))
    }

    /**
     * Отправка файла на сервер. Выполнение прерывается при отмене корутины.
     *
     * @param autoAttachment данные вложения на сервере
     * @param file отправляемый файл
     * @param uiCallback callback для оповещения о прогрессе отправки
     */
    internal suspend fun uploadFile(
        autoAttachment: Attachment,
        file: File,
        uiCallback: (progress: Progress) -> Unit,
    ): HistoryResult {

        if (autoAttachment.fileUrl == null) return ErrorResult(RequestError(Exception("file url is null")))

        // Initial progress is reported before the request is built or sent.
        uiCallback(Progress.INITIAL)

        val requestBody = ProgressRequestBody(file, uiCallback, this, autoAttachment)

        val httpUrl =
            urlProvider.newUrlBuilder().addPathSegment("api").addPathSegment("files")
                .addQueryParameter("channelName", productId)
                .addQueryParameter("chatVersion", "3.2.2").build()

        val multipartBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart(
                CONTENT_PART_NAME,
                autoAttachment.fileName,
                requestBody
            )
            .build()

        val request = Request.Builder().url(httpUrl).addHeader(HEADER_ACCEPT_NAME, HEADER_ACCEPT_VALUE)
            .addHeader(HEADER_CONTENT_TYPE_NAME, HEADER_CONTENT_TYPE_VALUE).post(multipartBody).build()

        return runInterruptible(block = FileRequestTask(this, request, uiCallback))
    }

    /**
     * Packs the text file of [files] (the chat's exported log) into its zip file, as one entry
     * named after the text file. Blocking.
     */
    internal fun saveDraft(files: ExportFiles) {
        ZipOutputStream(FileOutputStream(files.zipFile)).use { zip ->
            zip.putNextEntry(ZipEntry(files.txtFile.name))
            files.txtFile.inputStream().use { it.copyTo(zip) }
            zip.closeEntry()
        }
    }
}
