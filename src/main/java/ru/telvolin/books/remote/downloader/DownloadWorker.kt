/*
 * Runs one content download as a WorkManager coroutine job. It reads the content JSON, file id and
 * flags from the input data, asks the api for a target path and clears any old file there. It then
 * collects the api's flow of download states, publishing each as a progress string and refreshing
 * a foreground notification. Only one worker at a time shows that notification: a class-wide UUID
 * is claimed on the first notification and released when the job fails or succeeds. On Done, the
 * api prepares the file, and for full downloads it also removes the fragment.
 */
package ru.telvolin.books.remote.downloader

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.File
import java.io.IOException
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.download.DownloadException
import ru.telvolin.books.entity.pojo.download.DownloadExceptionType
import ru.telvolin.books.entity.pojo.download.DownloadFileState
import ru.telvolin.books.entity.pojo.download.FileProgressState
import ru.telvolin.books.icon_push.R.drawable
import ru.telvolin.books.remote.downloader.api.DownloadWorkerApi
import ru.telvolin.books.remote.downloader.utils.MediaContentTypeAdapter
import ru.telvolin.design.colors.R.color

class DownloadWorker(
    context: Context,
    params: WorkerParameters,
    private val api: DownloadWorkerApi,
) : CoroutineWorker(context, params) {

    /**
     * MediaContent in the "CONTENT" input is parsed through MediaContentTypeAdapter.
     */
    private val contentGson = GsonBuilder()
        .registerTypeAdapter(MediaContent::class.java, MediaContentTypeAdapter())
        .create()

    override suspend fun doWork(): Result {
        val isSchool = inputData.getBoolean("IS_SCHOOL", false)
        val fileSize = inputData.getLong("FILE_SIZE", -1)
        // Any value of zero or below counts as missing. School downloads continue with -1 because
        // they are fetched by content id; other downloads fail. For example, FILE_ID 0 with
        // IS_SCHOOL false returns failure.
        val fileId = inputData.getInt("FILE_ID", -1)
            .takeIf { it > 0 } ?: if (isSchool) {
            -1
        } else {
            return Result.failure(
                workDataOf(
                    "EXCEPTION" to "Don`t pass need param - FileId"
                )
            )
        }
        val isFull = inputData.getBoolean("IS_FULL", false)
        val content = inputData.getString("CONTENT")?.let {
            contentGson.fromJson(it, MediaContent::class.java)
        } ?: return Result.failure(
            workDataOf(
                "EXCEPTION" to "Don`t pass need param - Content"
            )
        )

        // An empty path from the api means there is nowhere to save, so the job fails before any
        // download starts.
        val filePath = api.getFilePath(content.id, content.contentType, content.fileType, isFull, isSchool)
            .takeIf { it.isNotEmpty() } ?: return Result.failure(
            workDataOf(
                "EXCEPTION" to "Cannot get needed place for save content"
            )
        )

        // Removes a leftover file so the download writes into a fresh file.
        if (File(filePath).exists()) {
            File(filePath).delete()
        }

        try {
            // Tries to claim the foreground slot with 0% progress before the first byte arrives.
            setForegroundIfIFirst(createForegroundInfo(content.id, 0))
            (if (isSchool) {api.downloadSchoolFile(content.id, isFull, filePath)} else {api.downloadFile(fileId, filePath)})
                .collect { state ->
                    when (state) {
                        // A Started state is reported to observers as Enqueued.
                        DownloadFileState.Started -> setProgress(FileProgressState.Enqueued(content.id, fileId))
                        is DownloadFileState.InProgress -> {
                            setProgress(
                                FileProgressState.InProgress(
                                    contentId = content.id,
                                    fileId = fileId,
                                    progress = state.progress,
                                    fileSize = fileSize
                                )
                            )
                            // The notification is refreshed on each progress step, but only if
                            // this worker holds the foreground slot.
                            setForegroundIfIFirst(createForegroundInfo(content.id, state.progress))
                        }
                        is DownloadFileState.Error -> {
                            val error = DownloadException(mapErrorToDownloadErrorType(state.error), state.error.message ?: "Unknown exception")
                            setProgress(
                                FileProgressState.Error(content.id, fileId, error)
                            )
                            // Rethrowing jumps to the catch block below. That block releases the
                            // slot and returns failure with the mapped error type.
                            throw (state.error)
                        }
                        DownloadFileState.Done -> {
                            setProgress(FileProgressState.Done(content.id, fileId))
                            // This runs inside collect, so a throw from prepareFile or
                            // deleteFragment also ends in the catch block.
                            api.prepareFile(content.id, content.contentType, filePath, isFull, isSchool)
                            if (isFull) {
                                api.deleteFragment(content)
                            }
                        }
                    }
                }
        } catch (error: Exception) {
            // Frees the slot so another worker's notification can take over.
            releaseTopLevelWork()
            error.printStackTrace()
            return Result.failure(
                workDataOf(
                    "EXCEPTION_TYPE" to mapErrorToDownloadErrorType(error).name,
                    "EXCEPTION" to error.localizedMessage,
                )
            )
        }
        // The output echoes the original CONTENT string unchanged, not a re-serialized object.
        return workDataOf(
            "CONTENT" to inputData.getString("CONTENT"),
            "IS_FULL" to isFull,
        ).let {
            // Waits for one pass of the main looper before reporting success
            suspendCoroutine {
                Handler(Looper.getMainLooper()).post {
                    it.resume(Unit)
                }
            }
            // The slot is released only after the main-looper wait has finished.
            releaseTopLevelWork()
            Result.success(it)
        }
    }

    /**
     * An IOException maps to UNKNOWN. Every other throwable maps to SERVER; for example, an
     * IllegalStateException becomes SERVER.
     */
    @VisibleForTesting
    internal fun mapErrorToDownloadErrorType(error: Throwable): DownloadExceptionType = when (error) {
        is IOException -> DownloadExceptionType.UNKNOWN
        else -> DownloadExceptionType.SERVER
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        return super.getForegroundInfo()
    }

    /**
     * Produces a type prefix followed by the Gson JSON of the state, such as "Done_" plus the
     * serialized Done object.
     */
    private fun mapStateToStr(state: FileProgressState): String = when (state) {
        is FileProgressState.Enqueued -> "Enqueued_"
        is FileProgressState.InProgress -> "InProgress_"
        is FileProgressState.Done -> "Done_"
        is FileProgressState.Error -> "Error_"
        is FileProgressState.Cancel -> "Cancel_"
    } + Gson().toJson(state)

    /**
     * All states share the single key FILE_STATUS, so each call replaces the previous progress
     * value.
     */
    private suspend fun setProgress(state: FileProgressState) {
        val data = workDataOf("FILE_STATUS" to mapStateToStr(state))
        setProgress(data)
    }

    /**
     * The claim succeeds when no worker holds the slot or this worker already does. The lock
     * covers only the check-and-set; setForeground suspends and is called outside it.
     */
    private suspend fun setForegroundIfIFirst(info: ForegroundInfo) {
        val claimed = synchronized(DownloadWorker::class.java) {
            if (topLevelWork == id || topLevelWork == null) {
                topLevelWork = id
                true
            } else {
                false
            }
        }
        if (claimed) {
            setForeground(info)
        }
    }

    /**
     * Clears the slot only if this worker owns it, so a failing worker never frees another
     * worker's claim.
     */
    private fun releaseTopLevelWork() {
        synchronized(DownloadWorker::class.java) {
            if (topLevelWork == id) {
                topLevelWork = null
            }
        }
    }

    @SuppressLint("InlinedApi")
    @VisibleForTesting
    internal suspend fun createForegroundInfo(contentId: Int, progress: Int): ForegroundInfo {
        val title = applicationContext.getString(R.string.downloader_notification_title)
        val cancel = applicationContext.getString(R.string.downloader_cancel)
        // The cancel intent targets this worker's id. It must be read here, because the local id
        // declared below shadows it.
        val intent = WorkManager.getInstance(applicationContext).createCancelPendingIntent(id)

        // The count of active downloads is shown in the notification text.
        val queueCount = api.getDownloadingCount()

        // The notification id is derived from the content, so updates for the same content replace
        // one notification. For example, contentId 5 gives 782.
        val id = contentId + 777
        val notification = NotificationCompat.Builder(applicationContext, "77")
            .setContentTitle(title)
            .setTicker(title)
            .setContentText(applicationContext.getString(R.string.downloader_notification_text, queueCount.toString()))
            .setSmallIcon(drawable.icon_push_notification)
            .setColor(ContextCompat.getColor(applicationContext, color.brand))
            .setOngoing(true)
            .addAction(0, cancel, intent)
            .setProgress(100, progress, false)
            .build()
        // From Q onward the foreground service type is passed explicitly; older versions use the
        // two-argument constructor.
        return if (SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(
                id,
                notification,
                FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            )
        } else {
            ForegroundInfo(
                id,
                notification
            )
        }
    }

    companion object {
        /**
         * Shared by every worker instance in the process and guarded by the DownloadWorker class
         * lock.
         */
        private var topLevelWork: UUID? = null
    }

    /**
     * Builds a DownloadWorker from a context and parameters alone, so the implementation must
     * supply the api.
     */
    interface Factory {

        fun create(appContext: Context, params: WorkerParameters): DownloadWorker
    }
}
