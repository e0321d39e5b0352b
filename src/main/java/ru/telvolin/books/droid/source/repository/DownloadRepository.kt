/*
 * Schedules content downloads through WorkManager and turns the status of the scheduled workers
 * into a flow of download states. School books get one unique download work. Other content gets a
 * unique chain of link lookup, download and saving works, each tagged with the content id. Both
 * paths pass tag-based work info LiveData to observeWorks, which maps each snapshot to a state and
 * stops after every work has finished. Counting, observing and cancelling all rely on the same
 * "GetLink-", "Download-" and "Saving-" tag prefixes, so those names must stay consistent across
 * the methods.
 */
package ru.telvolin.books.droid.source.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy.KEEP
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkInfo.State.BLOCKED
import androidx.work.WorkInfo.State.CANCELLED
import androidx.work.WorkInfo.State.ENQUEUED
import androidx.work.WorkInfo.State.RUNNING
import androidx.work.WorkInfo.State.SUCCEEDED
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.workDataOf
import com.google.gson.GsonBuilder
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.transformWhile
import ru.telvolin.books.entity.pojo.book.BaseSchoolBook
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.download.CancelState
import ru.telvolin.books.entity.pojo.download.DoneState
import ru.telvolin.books.entity.pojo.download.DownloadException
import ru.telvolin.books.entity.pojo.download.DownloadExceptionType
import ru.telvolin.books.entity.pojo.download.DownloadFileProgressState
import ru.telvolin.books.entity.pojo.download.DownloadingState
import ru.telvolin.books.entity.pojo.download.EnqueuedState
import ru.telvolin.books.entity.pojo.download.ErrorState
import ru.telvolin.books.entity.pojo.download.StartedState
import ru.telvolin.books.remote.downloader.DownloadWorker
import ru.telvolin.books.remote.downloader.GetLinksWorker
import ru.telvolin.books.remote.downloader.SavingWorker
import ru.telvolin.books.remote.downloader.utils.MediaContentTypeAdapter
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import java.io.StringReader
import ru.telvolin.books.entity.pojo.download.FileProgressState

class DownloadRepository(private val context: Context) {

    /**
     * No requirements are set, so the constraints never hold a work back.
     */
    private val constraints = Constraints.Builder().build()
    /**
     * Serializing with MediaContent::class.java as the declared type sends every subtype through
     * MediaContentTypeAdapter before it is stored as the "CONTENT" input string.
     */
    private val contentGson = GsonBuilder()
        .registerTypeAdapter(MediaContent::class.java, MediaContentTypeAdapter())
        .create()

    init {
        // Finished works are removed at start, so stale infos with the same tags do not appear in
        // later tag queries and end a new observation early.
        WorkManager.getInstance(context).pruneWork()
    }

    /**
     * Suspends until the query's first emission, then resumes with the number of running, enqueued
     * or blocked works that carry a "Download-" tag. A null list gives 0, and link or saving works
     * are not counted.
     */
    suspend fun getDownloadingCounts() = suspendCoroutine { cont ->
        val query = WorkQuery
            .Builder
            .fromStates(listOf(RUNNING, ENQUEUED, BLOCKED))
            .build()
        val workInfosLiveData = WorkManager.getInstance(context).getWorkInfosLiveData(query)
        workInfosLiveData.observeOnce { numbers ->
            val counter = numbers?.count { info -> info.tags.any { it.contains("Download-") } } ?: 0
            cont.resume(counter)
        }
    }

    fun loadMedia(content: MediaContent, isFull: Boolean): Flow<DownloadingState> {
        return if (content is BaseSchoolBook) loadSchoolMedia(content, isFull) else loadAppMedia(content, isFull)
    }

    private fun loadSchoolMedia(content: MediaContent, isFull: Boolean): Flow<DownloadingState> {

        // The single work gets the content, IS_FULL and IS_SCHOOL true directly, because no
        // earlier worker supplies its input.
        val downloadRequest =
            OneTimeWorkRequestBuilder<DownloadWorker>()
                .setConstraints(constraints)
                .setInputData(
                    workDataOf(
                        "CONTENT" to contentGson.toJson(content, MediaContent::class.java),
                        "IS_FULL" to isFull,
                        "IS_SCHOOL" to true
                    )
                )
                .addTag("Download-${content.id}")
                .build()

        // With KEEP, if a unique work of this name already exists, the new request is dropped and
        // the existing work keeps running. The flow below then observes that existing work.
        WorkManager.getInstance(context)
            .beginUniqueWork("Loading-school-${content.id}", KEEP, downloadRequest)
            .enqueue()

        val workInfosByTagLiveData = WorkManager.getInstance(context).getWorkInfosByTagLiveData("Download-${content.id}")
        return observeWorks(workInfosByTagLiveData, content)
    }

    /**
     * Works are enqueued inside flow {}, so nothing is scheduled until the flow is collected, and
     * each new collection enqueues again. loadSchoolMedia, by contrast, enqueues at call time.
     */
    private fun loadAppMedia(content: MediaContent, isFull: Boolean): Flow<DownloadingState> = flow {

        val getLinkRequest =
            OneTimeWorkRequestBuilder<GetLinksWorker>()
                .setInputData(
                    workDataOf(
                        "CONTENT" to contentGson.toJson(content, MediaContent::class.java),
                        "IS_FULL" to isFull
                    )
                )
                .setConstraints(constraints)
                .addTag("GetLink-${content.id}")
                .build()

        // The download and saving works get no input of their own. In a WorkManager chain, each
        // work receives its parent's output as input.
        val downloadRequest =
            OneTimeWorkRequestBuilder<DownloadWorker>()
                .setConstraints(constraints)
                .addTag("Download-${content.id}")
                .build()

        val saveRequest =
            OneTimeWorkRequestBuilder<SavingWorker>()
                .setConstraints(constraints)
                .addTag("Saving-${content.id}")
                .build()

        // If a work in this chain fails or is cancelled, WorkManager marks the works after it the
        // same way. This lets observeWorks see every work finish.
        WorkManager.getInstance(context)
            .beginUniqueWork("Loading-${content.id}", KEEP, getLinkRequest)
            .then(downloadRequest)
            .then(saveRequest)
            .enqueue()

        // One query over all three tags puts every stage into each snapshot.
        val query = WorkQuery
            .Builder
            .fromTags(
                listOf(
                    "GetLink-${content.id}",
                    "Download-${content.id}",
                    "Saving-${content.id}"
                )
            )
            .build()

        val workInfosLiveData = WorkManager.getInstance(context).getWorkInfosLiveData(query)
        emitAll(observeWorks(workInfosLiveData, content))
    }

    private fun observeWorks(liveData: LiveData<List<WorkInfo>>, content: MediaContent): Flow<DownloadingState> {
        return liveData.asFlow()
            .mapNotNull { it?.filterNotNull() }
            .transformWhile { works ->
                val finishReached = works.isNotEmpty() && works.all { it.state.isFinished }
                if (finishReached) {
                    when {
                        // A failed work takes precedence over a cancelled one. For example,
                        // [SUCCEEDED, FAILED, FAILED] gives ErrorState, and [SUCCEEDED, CANCELLED,
                        // CANCELLED] gives CancelState. The message and type come from the first
                        // work whose output holds them, defaulting to "Unknown error" and UNKNOWN.
                        works.any { it.state != SUCCEEDED && it.state != CANCELLED } -> {
                            val exceptionMessage = works.firstNotNullOfOrNull { it.outputData.getString("EXCEPTION") }
                                ?: "Unknown error"
                            val type = works
                                .firstNotNullOfOrNull { it.outputData.getString("EXCEPTION_TYPE") }
                                ?.let { DownloadExceptionType.valueOf(it) }
                                ?: DownloadExceptionType.UNKNOWN
                            emit(ErrorState(content.id, DownloadException(type, exceptionMessage)))
                        }
                        works.any { it.state == CANCELLED } -> {
                            emit(CancelState(content.id))
                        }
                        else -> {
                            emit(DoneState(content.id))
                        }
                    }
                    // Pruning after the final state means a later download of the same id starts
                    // with an empty tag history.
                    WorkManager.getInstance(context).pruneWork()
                } else {
                    when {
                        // A state is reported only when some work is running. When every work is
                        // waiting, or one stage has succeeded and the next is not yet running, the
                        // result is EnqueuedState.
                        works.any { it.state == RUNNING } -> {
                            works.takeIf(List<WorkInfo>::isNotEmpty)?.let { activeWorks ->
                                val downloadWork = activeWorks.filter { it.tags.any { str -> str.contains("Download-") } }
                                val states = downloadWork
                                    .mapNotNull { info ->
                                        info.progress.getString("FILE_STATUS")
                                            ?.let { it.getDownloadProgressStateFromStr() }
                                    }
                                if (states.isEmpty()) {
                                    emit(StartedState(content.id))
                                } else {
                                    emit(DownloadFileProgressState(content.id, states))
                                }
                            }
                        }
                        else -> emit(EnqueuedState(content.id))
                    }
                }
                // Keep collecting until every work has finished
                !finishReached
            }
    }

    /**
     * These three tags cover both paths, because the school download work also carries the
     * "Download-" tag. The pause gives the cancellations 100 ms to apply before pruneWork removes
     * finished works.
     */
    suspend fun cancelDownload(content: MediaContent) {
        val workManager = WorkManager.getInstance(context)
        workManager.cancelAllWorkByTag("GetLink-" + content.id)
        workManager.cancelAllWorkByTag("Download-" + content.id)
        workManager.cancelAllWorkByTag("Saving-" + content.id)
        delay(100)
        workManager.pruneWork()
    }

}

/**
 * Наблюдение одноразовое. Liveobserve можно только из main потока
 *
 * @param T - тип данных
 */
fun <T> LiveData<T>.observeOnce(observer: Observer<T>) {
    // Registration is posted to the main looper. Because observeForever has no lifecycle, the
    // observer removing itself after the first value is the only thing that ends the observation.
    Handler(Looper.getMainLooper()).post {
        observeForever(object : Observer<T> {
            override fun onChanged(value: T) {
                observer.onChanged(value)
                removeObserver(this)
            }
        })
    }
}

/**
 * Parses a "Type_json" progress string and returns null when the type prefix is not recognized.
 */
fun String.getDownloadProgressStateFromStr(): FileProgressState? {
    // The limit of 2 splits only at the first underscore, so underscores inside the JSON survive.
    // For example, "InProgress_{...}" gives type "InProgress" and the JSON part.
    val arr = split("_", limit = 2)
    val type = arr[0]
    val json = arr[1]
    val res = when (type) {
        "Enqueued" -> FileProgressState.Enqueued::class.java
        "Done" -> FileProgressState.Done::class.java
        "Error" -> FileProgressState.Error::class.java
        "InProgress" -> FileProgressState.InProgress::class.java
        "Cancel" -> FileProgressState.Cancel::class.java
        else -> null
    }
    if (res != null) {
        val reader = JsonReader(StringReader(json))
        // The lenient reader also accepts JSON that strict parsing would reject, such as unquoted
        // names.
        reader.setLenient(true)
        return Gson().fromJson<FileProgressState>(reader, res as Class<FileProgressState>)
    }
    return null
}
