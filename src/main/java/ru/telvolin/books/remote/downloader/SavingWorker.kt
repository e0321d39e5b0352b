/*
 * Persists a MediaContent passed as CONTENT JSON, but only when IS_FULL is true. The content is
 * parsed with the same adapter-backed Gson that GetLinksWorker uses. The worker fails with an
 * EXCEPTION message if CONTENT is absent, and otherwise succeeds with no output data.
 */
package ru.telvolin.books.remote.downloader

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.gson.GsonBuilder
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.remote.downloader.api.SavingWorkerApi
import ru.telvolin.books.remote.downloader.utils.MediaContentTypeAdapter

class SavingWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val api: SavingWorkerApi
) : CoroutineWorker(context, params) {

    private val contentGson = GsonBuilder()
        .registerTypeAdapter(MediaContent::class.java, MediaContentTypeAdapter())
        .create()

    override suspend fun doWork(): Result {
        // IS_FULL defaults to false, so a missing flag lets the worker succeed without saving.
        val isFull = inputData.getBoolean("IS_FULL", false)
        val content =
            inputData.getString("CONTENT")?.let { contentGson.fromJson(it, MediaContent::class.java) }
        // This failure happens even when IS_FULL is false, because content is checked before the
        // flag is used.
        if (content == null) {
            val output =
                workDataOf("EXCEPTION" to "Don`t pass need param - Content")
            return Result.failure(output)
        }
        if (isFull) api.saveContent(content)
        return Result.success()
    }

    @AssistedFactory
    interface Factory {

        fun create(
            @Assisted appContext: Context,
            @Assisted params: WorkerParameters
        ): SavingWorker

    }
}
