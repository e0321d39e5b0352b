/*
 * Runs the real GetLinksWorker, DownloadWorker and SavingWorker through WorkManager's test
 * instance. Each worker's API is implemented here on Library.octopus, ContentFilesInteractor and a
 * books folder in the app's files directory. setUp installs a synchronous executor and the factory
 * below before each test. enqueue then chains the three requests and waits for each to finish.
 * Only the first request gets content as input; each later worker takes what the previous one
 * output.
 */
package ru.telvolin.books.remote.downloader

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import com.google.gson.GsonBuilder
import java.io.File
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.telvolin.books.entity.pojo.ContentLink
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.download.DownloadFileState
import ru.telvolin.books.interactors.CollectionInteractor
import ru.telvolin.books.interactors.ContentFilesInteractor
import ru.telvolin.books.interactors.Library
import ru.telvolin.books.interactors.mapper.links.toAppData
import ru.telvolin.books.remote.downloader.api.DownloadWorkerApi
import ru.telvolin.books.remote.downloader.api.GetLinksWorkerApi
import ru.telvolin.books.remote.downloader.api.SavingWorkerApi
import ru.telvolin.books.remote.downloader.utils.MediaContentTypeAdapter
import ru.telvolin.books.response.Response
import ru.telvolin.books.source.octopus.mappers.toKmm

/**
 * GetLinks -> Download -> Saving, chained and run by WorkManager's test driver as the app's download repository
 * enqueues them, with the worker APIs wired to the project's interactors and offline store as App's worker module does.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadChainTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val octopus = Library.octopus
    private val files = ContentFilesInteractor(octopus, Library.logger)
    /**
     * Full and fragment files both land here; the tests look for <id>.EPUB after a full download.
     */
    private val booksDir = File(context.filesDir, "books")

    /**
     * A null result from getContentFiles is turned by !! into an exception. runCatching then folds
     * it into Response.Error, like any other failure.
     */
    private val linksApi = object : GetLinksWorkerApi {
        override suspend fun getLinks(content: MediaContent): Response<ContentLink> =
            runCatching { octopus.offlineUseCase.getContentFiles(content.toKmm())!!.toAppData() }
                .fold({ Response.Success(it) }, { Response.Error(it) })
    }

    private val downloadApi = object : DownloadWorkerApi {
        override suspend fun deleteFragment(content: MediaContent) {
            // Removes the partial copy that getFilePath names for a non-full download.
            File(booksDir, "${content.id}.fragment").delete()
        }

        override suspend fun getFilePath(
            contentId: Int, contentType: ContentType, fileType: FileType, isFull: Boolean, isSchool: Boolean,
        ) = File(booksDir.apply { mkdirs() }, if (isFull) "$contentId.$fileType" else "$contentId.fragment").absolutePath

        override suspend fun prepareFile(
            contentId: Int, contentType: ContentType, filePath: String, isFull: Boolean, isSchool: Boolean,
        ) = Unit

        override fun downloadFile(fileId: Int, filePath: String): Flow<DownloadFileState> = files.downloadFile(fileId, filePath)

        override fun downloadSchoolFile(contentId: Int, isFull: Boolean, filePath: String): Flow<DownloadFileState> =
            files.downloadSchoolFile(contentId, isFull, filePath)

        override suspend fun getDownloadingCount() = 1
    }

    // Only free books are downloaded here, so full access is granted when the book is stored.
    private val savingApi = object : SavingWorkerApi {
        override suspend fun saveContent(content: MediaContent) {
            octopus.offlineUseCase.addContent(content.toKmm(), isFullAvailable = true)
        }
    }

    /**
     * Creates each of the three workers through its _Factory and _Factory_Impl pair, handing it
     * the matching API object above through a Provider. Any other class name returns null, which
     * leaves creation to WorkManager's default factory.
     */
    private val factory = object : WorkerFactory() {
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
            when (workerClassName) {
                GetLinksWorker::class.java.name -> GetLinksWorker_Factory_Impl.create(GetLinksWorker_Factory.create(Provider { linksApi }))
                    .get().create(appContext, workerParameters)
                DownloadWorker::class.java.name -> DownloadWorker_Factory_Impl.create(DownloadWorker_Factory.create(Provider { downloadApi }))
                    .get().create(appContext, workerParameters)
                SavingWorker::class.java.name -> SavingWorker_Factory_Impl.create(SavingWorker_Factory.create(Provider { savingApi }))
                    .get().create(appContext, workerParameters)
                else -> null
            }
    }

    @Before
    fun setUp() {
        // SynchronousExecutor runs each worker on the thread that schedules it, and the factory
        // makes the workers use the APIs above.
        val config = Configuration.Builder().setExecutor(SynchronousExecutor()).setWorkerFactory(factory).build()
        // Replaces the WorkManager singleton, so getInstance below returns this test instance.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, config)
    }

    @Test
    fun bookOfACollectionIsDownloadedStoredAndMarkedOffline() = runBlocking {
        val book = CollectionInteractor(octopus, Library.logger).getCollection(11, 1, 0, false).data.books.single()
        val (links, download, saving) = enqueue(book, isFull = true)

        assertEquals(WorkInfo.State.SUCCEEDED, awaitFinished(saving).state)
        // The links worker passes the id of the file to download as FILE_ID; the default -1 would
        // show it was missing.
        assertEquals(5001, links.outputData.getInt("FILE_ID", -1))
        val stored = File(booksDir, "${book.id}.EPUB")
        val served = javaClass.getResourceAsStream("/stubs/content/files/book.epub")!!.use { it.readBytes() }
        // The saved file must equal, byte for byte, the book.epub resource read from the test
        // classpath.
        assertArrayEquals(served, stored.readBytes())
        assertTrue(octopus.offlineUseCase.contains(book.id))
        assertEquals(WorkInfo.State.SUCCEEDED, download.state)
    }

    @Test
    fun refusedFileFailsTheDownloadAndNothingIsMarkedOffline() = runBlocking {
        val book = CollectionInteractor(octopus, Library.logger).getCollection(14, 1, 0, false).data.books.single()
        // The shared server refuses this book's file with 403. The finally block restores it even
        // if waiting throws, because later tests reuse the server.
        Library.server.failPath = "/files/5004" to 403
        val (_, download, saving) = try {
            enqueue(book, isFull = true).also { awaitFinished(it[2]) }
        } finally {
            Library.server.failPath = null
        }
        val failed = awaitFinished(download)
        assertEquals(WorkInfo.State.FAILED, failed.state)
        // WorkManager marks work that depends on a failed request as FAILED, so the saving step
        // ends FAILED without storing anything.
        assertEquals(WorkInfo.State.FAILED, awaitFinished(saving).state)
        // A file may exist after the refused download, but it must be empty.
        assertFalse(File(booksDir, "${book.id}.EPUB").exists() && File(booksDir, "${book.id}.EPUB").length() > 0)
        assertFalse(octopus.offlineUseCase.contains(book.id))
    }

    @Test
    fun missingContentFailsTheFirstWorker() {
        // No CONTENT input is given, so the first worker fails and reports why under EXCEPTION.
        val request = OneTimeWorkRequestBuilder<GetLinksWorker>().setInputData(workDataOf("IS_FULL" to true)).build()
        WorkManager.getInstance(context).enqueue(request)
        val info = awaitFinished(request)
        assertEquals(WorkInfo.State.FAILED, info.state)
        assertEquals("Don`t pass need param - Content", info.outputData.getString("EXCEPTION"))
    }

    private fun enqueue(content: MediaContent, isFull: Boolean): List<WorkInfo> {
        // Serialises MediaContent with MediaContentTypeAdapter, in the form this test hands
        // GetLinksWorker under CONTENT.
        val gson = GsonBuilder().registerTypeAdapter(MediaContent::class.java, MediaContentTypeAdapter()).create()
        val links = OneTimeWorkRequestBuilder<GetLinksWorker>()
            .setInputData(workDataOf("CONTENT" to gson.toJson(content, MediaContent::class.java), "IS_FULL" to isFull))
            .build()
        // These requests carry no input of their own; WorkManager merges each prerequisite's
        // output into the next request's input.
        val download = OneTimeWorkRequestBuilder<DownloadWorker>().build()
        val saving = OneTimeWorkRequestBuilder<SavingWorker>().build()
        WorkManager.getInstance(context).beginWith(links).then(download).then(saving).enqueue()
        // Waits for the requests one after another and returns their final snapshots in chain
        // order: links, download, saving.
        return listOf(links, download, saving).map { awaitFinished(it) }
    }

    private fun awaitFinished(request: OneTimeWorkRequest): WorkInfo = awaitFinished(request.id)

    private fun awaitFinished(info: WorkInfo): WorkInfo = awaitFinished(info.id)

    private fun awaitFinished(id: java.util.UUID): WorkInfo {
        // Polls for up to 20 seconds, 20 ms apart, idling the main looper on each pass so work
        // posted to it can run.
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val info = WorkManager.getInstance(context).getWorkInfoById(id).get()
            // && binds tighter than ||, so this returns once the work has finished or the deadline
            // has passed. After the deadline the snapshot may still be unfinished, and the
            // caller's state assertion then fails on it.
            if (info != null && info.state.isFinished || System.currentTimeMillis() > deadline) return info!!
            Thread.sleep(20)
        }
    }
}
