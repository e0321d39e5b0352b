/*
 * Turns a MediaContent, passed as CONTENT JSON in the input data, into one downloadable link. The
 * content is parsed with the adapter-backed Gson. GetLinksWorkerApi is then asked for links, and
 * the first link in the list chosen by IS_FULL is kept. Its file id and size go into the success
 * output. A missing CONTENT key, an empty link list or a failed request each return Result.failure
 * with an EXCEPTION message.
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
import ru.telvolin.books.remote.downloader.api.GetLinksWorkerApi
import ru.telvolin.books.remote.downloader.utils.MediaContentTypeAdapter

class GetLinksWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val api: GetLinksWorkerApi
) : CoroutineWorker(context, params) {

    /**
     * MediaContent is read through the custom adapter. SavingWorker builds an identical instance,
     * so both workers parse CONTENT the same way.
     */
    private val contentGson = GsonBuilder()
        .registerTypeAdapter(MediaContent::class.java, MediaContentTypeAdapter())
        .create()

    override suspend fun doWork(): Result {
        val content =
            inputData.getString("CONTENT")?.let { contentGson.fromJson(it, MediaContent::class.java) }
        if (content == null) {
            val output =
                workDataOf("EXCEPTION" to "Don`t pass need param - Content")
            return Result.failure(output)
        }
        val isFull = inputData.getBoolean("IS_FULL", false)
        // The return inside the try leaves doWork directly. Only exceptions from the request or
        // its unwrapping reach the catch, which tags them SERVER.
        val link = try {
            val response = api.getLinks(content = content)
            // Which list is used depends on isFull, and only its first entry is taken. An empty
            // list ends in a SERVER failure.
            response.dataNotNull().getLinkList(isFull).firstOrNull()
                ?: return Result.failure(
                    workDataOf(
                        "EXCEPTION" to "Don't have a link",
                        "EXCEPTION_TYPE" to "SERVER",
                    )
                )
        } catch (e: Exception) {
            val output = workDataOf("EXCEPTION" to e.localizedMessage, "EXCEPTION_TYPE" to "SERVER")
            return Result.failure(output)
        }
        // CONTENT is passed on as the original string, not re-serialized. IS_FULL is passed on as
        // read, under the same keys SavingWorker takes.
        val output = workDataOf(
            "FILE_ID" to link.fileId,
            "FILE_SIZE" to link.fileSize,
            "CONTENT" to inputData.getString("CONTENT"),
            "IS_FULL" to isFull,
        )
        return Result.success(output)
    }

    /**
     * The worker creator supplies Context and WorkerParameters at run time, while Dagger injects
     * the api.
     */
    @AssistedFactory
    interface Factory {

        fun create(
            @Assisted appContext: Context,
            @Assisted params: WorkerParameters
        ): GetLinksWorker
    }
}
