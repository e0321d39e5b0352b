/*
 * Manages offline audio downloads on top of one Media3 DownloadManager, built from the provider's
 * download index, download cache and HTTP data source factory. Each download is keyed by its file
 * id, which serves as both the request id and the custom cache key, and the request data carries
 * the serialized download so its content can be recovered from any index entry. Adding, removing
 * and resuming go through AudioDownloadService intents, while status checks read the download
 * index directly. Progress and completion flows wrap DownloadManager listeners in callbackFlows,
 * and a shared StateFlow flag can stop a batch of additions partway through. The deprecated
 * migration methods rewrite or drop index entries and cache data that were stored under older
 * keys.
 */
package ru.telvolin.books.player.service

import android.content.Context
import android.net.Uri
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.offline.DefaultDownloaderFactory
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadCursor
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import dagger.Lazy
import java.io.IOException
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onSuccess
import ru.telvolin.books.entity.pojo.Link
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.common.EpisodeContent
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.download.DownloadException
import ru.telvolin.books.entity.pojo.download.DownloadExceptionType
import ru.telvolin.books.entity.pojo.download.FileProgressState
import ru.telvolin.books.entity.pojo.download.FilesProgressEvent
import ru.telvolin.books.logger.Logger
import ru.telvolin.books.player.PlayerDownload
import ru.telvolin.books.player.PodcastPlayerDownload
import ru.telvolin.books.player.di.api.PlayerAnalyticsApi
import ru.telvolin.books.player.di.api.PlayerInputApi
import ru.telvolin.books.player.service.player.PlayerDataSourceProvider
import ru.telvolin.books.player.utils.toByteArray
import ru.telvolin.books.player.utils.toPlayerDownload

/**
 * Реализация менеджера загрузок плеера.
 */
class PlayerDownloadManagerImpl(
    internal val context: Context,
    internal val dataSourceProvider: PlayerDataSourceProvider,
    internal val inputApi: dagger.Lazy<PlayerInputApi>,
    internal val analyticsApi: PlayerAnalyticsApi,
) : PlayerDownloadManager {

    /**
     * Built once in init; every index read in this class goes through this manager's
     * downloadIndex, which is the provider's downloadIndex passed to the constructor.
     */
    @UnstableApi
    override val downloadManager: DownloadManager
    /**
     * Starts true. downloadLink and downloadLinks set it to true before enqueuing and check it
     * before each addDownload, so a setNeedDownload(false) from another coroutine stops the rest
     * of a running batch.
     */
    private val isNeedDownloadState = MutableStateFlow(true)

    init {
        // Runs each downloader task directly on the thread that submits it, rather than handing it
        // to a pool.
        val executor = Executor { command -> command.run() }
        downloadManager = DownloadManager(
            context,
            dataSourceProvider.downloadIndex,
            DefaultDownloaderFactory(
                CacheDataSource.Factory()
                    .setCache(dataSourceProvider.downloadCache)
                    .setUpstreamDataSourceFactory(dataSourceProvider.httpFactory),
                executor
            )
        )
        // At most three downloads transfer at once; further requests stay queued until a slot
        // frees.
        downloadManager.maxParallelDownloads = 3
        // Runs during construction, so the whole index is read and logged synchronously on the
        // constructing thread.
        printKeys()
    }

    @OptIn(markerClass = [UnstableApi::class])
    private fun printKeys() {
        // Each entry is logged as its request id plus the content id and link file id decoded from
        // its data; a missing value prints as null.
        val keys = getAllDownloads().joinToString { download ->
            val playerDownload = download.request.data.toPlayerDownload()
            "key ${download.request.id} content is: ${playerDownload?.content?.id}, link id is: ${playerDownload?.link?.fileId}"
        }
        Logger.debug("SEARCH_CACHE", "keeys Download keys is $keys")
        Logger.debug(
            "SEARCH_CACHE",
            "keeys Cache keys is ${dataSourceProvider.downloadCache.keys}",
        )
    }

    override suspend fun setNeedDownload(state: Boolean) {
        // The new value replaces the old one in the StateFlow, so it affects only the next check
        // made by a download loop.
        isNeedDownloadState.emit(state)
    }

    @OptIn(markerClass = [UnstableApi::class])
    override fun observeDownload(
        content: MediaContentWithAuthors,
        links: List<Link>
    ): Flow<FilesProgressEvent> {
        // distinctUntilChanged drops consecutive equal events, so collectors see only changes; the
        // producer is given this manager to query.
        return callbackFlow { observeDownloadProducer(this@PlayerDownloadManagerImpl, content, links) }
            .distinctUntilChanged()
    }

    @OptIn(markerClass = [UnstableApi::class])
    override fun observeDownload(
        contents: List<EpisodeContent>
    ): Flow<List<FileProgressState>> {
        // This flow has no distinctUntilChanged, so identical consecutive lists reach the
        // collector.
        return callbackFlow { observeDownloadChanges(contents, this@PlayerDownloadManagerImpl) }
    }

    @OptIn(markerClass = [UnstableApi::class])
    override fun observeCompletedDownload(): Flow<MediaContentWithAuthors> {
        return callbackFlow {
            // The listener hears changes to every download in the manager, not only those of one
            // content.
            val listener = object : DownloadManager.Listener {
                override fun onDownloadChanged(
                    downloadManager: DownloadManager,
                    download: Download,
                    finalException: Exception?,
                ) {
                    // Only completions are forwarded; runCatching turns a decoding failure into
                    // null, so a bad entry is skipped instead of closing the flow.
                    if (download.state == Download.STATE_COMPLETED) {
                        runCatching {
                            download.request.data.toPlayerDownload()?.content
                        }.getOrElse { null }?.let { content -> trySend(content) }
                    }
                }
            }
            downloadManager.addListener(listener)
            // Keeps the producer alive until the collector cancels, then unregisters the listener
            // so the manager stops holding it.
            awaitClose {
                downloadManager.removeListener(listener)
            }
        }
    }

    override suspend fun downloadLink(content: MediaContentWithAuthors, link: Link, isFull: Boolean) {
        // Goes through the same index filter as a batch, so a link that already has a non-failed
        // entry is not enqueued again.
        downloadLinks(content, listOf(link), isFull)
    }

    override suspend fun downloadLink(content: MediaContentWithAuthors, fileId: Int, isFull: Boolean) {
        // Unlike downloadLinks, this path makes no index check, so a file id that already has an
        // entry is sent again.
        isNeedDownloadState.emit(true)
        val download = PodcastPlayerDownload(content, fileId, isFull)
        if (isNeedDownloadState.value) {
            addDownload(download)
        }
        // Enqueuing alone does not start transfers while the manager is paused; this resumes them
        // when needed.
        resumeDownloadsIfNeed()
    }

    override suspend fun downloadLinks(
        content: MediaContentWithAuthors,
        links: List<Link>,
        isFull: Boolean
    ) {
        isNeedDownloadState.emit(true)
        // Keeps links with no index entry or a failed one. Example: three links, one completed,
        // one failed, one absent; two are enqueued.
        val downloadLinks = links.filter { link -> isNeedDownload(link) }
        downloadLinks.forEach { link ->
            if (isNeedDownloadState.value) {
                // Additions run one after another, each suspending for its URL lookup.
                addDownload(PlayerDownload(content, link, isFull))
            }
        }
        resumeDownloadsIfNeed()
    }

    override suspend fun getCacheSize(): Long {
        return withContext(Dispatchers.IO) {
            // Both parts return 0 on any exception, so this sum never fails because of them.
            downloadSpace() + cashSpace()
        }
    }

    @OptIn(markerClass = [UnstableApi::class])
    override suspend fun removeAll() {
        withContext(Dispatchers.IO) {
            // The removal is delivered to the service as an intent, while the cache loop below
            // runs at once on this thread.
            DownloadService.sendRemoveAllDownloads(
                context,
                AudioDownloadService::class.java,
                true
            )
            // Clears cached data under every key, including resources that have no index entry.
            dataSourceProvider.downloadCache.keys.forEach { key ->
                dataSourceProvider.downloadCache.removeResource(key)
            }
        }
    }

    @OptIn(markerClass = [UnstableApi::class])
    override suspend fun remove(content: MediaContent) {
        withContext(Dispatchers.IO) {
            // No state filter is passed, so entries in every state for this content are removed.
            getDownloadsForContent(content).map { it.request.id }.forEach { id ->
                DownloadService.sendRemoveDownload(
                    context,
                    AudioDownloadService::class.java,
                    id,
                    true
                )
                // The request id equals the custom cache key set in addDownload, so this drops the
                // cached bytes of that file.
                dataSourceProvider.downloadCache.removeResource(id)
            }
        }
    }

    @OptIn(markerClass = [UnstableApi::class])
    override suspend fun remove(fileId: Int) {
        withContext(Dispatchers.IO) {
            // The file id as a string is the request id that addDownload uses.
            DownloadService.sendRemoveDownload(
                context,
                AudioDownloadService::class.java,
                fileId.toString(),
                true
            )
            dataSourceProvider.downloadCache.removeResource(fileId.toString())
        }
    }

    @OptIn(markerClass = [UnstableApi::class])
    override suspend fun stopDownload(fileId: Int) {
        withContext(Dispatchers.IO) {
            // Unlike remove(fileId), this leaves the file's cached data in place.
            DownloadService.sendRemoveDownload(
                context,
                AudioDownloadService::class.java,
                fileId.toString(),
                true
            )
        }
    }

    @OptIn(markerClass = [UnstableApi::class])
    override suspend fun stopDownload(content: MediaContent) {
        withContext(Dispatchers.IO) {
            // Only unfinished entries are removed; completed and failed ones stay in the index.
            getDownloadsForContent(
                content,
                listOf(
                    Download.STATE_QUEUED,
                    Download.STATE_STOPPED,
                    Download.STATE_DOWNLOADING,
                    Download.STATE_RESTARTING,
                )
            ).map { it.request.id }.forEach { id ->
                DownloadService.sendRemoveDownload(
                    context,
                    AudioDownloadService::class.java,
                    id,
                    true
                )
            }
        }
    }

    @OptIn(markerClass = [UnstableApi::class])
    private fun getAllDownloads(): List<Download> {
        // The whole index is copied into memory; on IOException the error is logged and whatever
        // was read so far is returned, possibly empty.
        val downloads = mutableListOf<Download>()

        try {
            val downloadCursor = downloadManager.downloadIndex.getDownloads()
            // use closes the cursor even when reading throws.
            downloadCursor.use {
                while (it.moveToNext()) {
                    downloads.add(it.download)
                }
            }
        } catch (e: IOException) {
            Logger.error(TAG, "Failed to load downloads.")
        }

        return downloads
    }

    @OptIn(markerClass = [UnstableApi::class])
    private fun getDownloadsForContent(
        content: MediaContent,
        states: List<Int>? = null,
    ): List<Download> {
        val downloads = mutableListOf<Download>()

        try {
            val downloadCursor = downloadManager.downloadIndex.getDownloads()
            downloadCursor.use {
                while (it.moveToNext()) {
                    downloads.add(it.download)
                }
            }
        } catch (e: IOException) {
            Logger.error(TAG, "Failed to load downloads for content $content.")
        }

        // Filtering happens after the full read, so the whole index is scanned on every call.
        return downloads.filter { download ->
            val playerData = download.request.data.toPlayerDownload()
            if (playerData == null) {
                // Entries whose data yields no download object never match any content.
                return@filter false
            }
            // With null states the check is true; with states [QUEUED] an entry in DOWNLOADING
            // gives false and is excluded.
            return@filter playerData.content?.id == content.id && (states?.contains(download.state) != false)
        }
    }

    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    @OptIn(markerClass = [UnstableApi::class])
    private fun downloadSpace(): Long {
        // Declared outside try so finally can close it even if a later step throws.
        var downloadCursor: DownloadCursor? = null
        return try {
            downloadCursor = downloadManager.downloadIndex.getDownloads()
            downloadCursor.download.bytesDownloaded
        } catch (e: Exception) {
            // Any exception counts as zero bytes, so getCacheSize still returns a value.
            0L
        } finally {
            downloadCursor?.close()
        }
    }

    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    @OptIn(markerClass = [UnstableApi::class])
    private fun cashSpace(): Long {
        return try {
            // Total bytes currently held by the download cache.
            dataSourceProvider.downloadCache.cacheSpace
        } catch (e: Exception) {
            0L
        }
    }

    @OptIn(markerClass = [UnstableApi::class])
    private fun resumeDownloadsIfNeed() {
        // Resumes only when the manager is paused and has current downloads; otherwise nothing is
        // sent.
        if (downloadManager.downloadsPaused) {
            val currentDownloads = downloadManager.currentDownloads
            if (currentDownloads.isNotEmpty()) {
                DownloadService.sendResumeDownloads(
                    context,
                    AudioDownloadService::class.java,
                    true
                )
            }
        }
    }

    @OptIn(markerClass = [UnstableApi::class])
    private suspend fun isNeedDownload(link: Link): Boolean {
        // The index read is blocking, so it runs on the IO dispatcher.
        val download = withContext(Dispatchers.IO) {
            downloadManager.downloadIndex.getDownload(link.fileId.toString())
        }
        // A missing entry or a failed one means the link should be fetched; any other state blocks
        // re-adding.
        return download == null || download.state == Download.STATE_FAILED
    }

    @OptIn(markerClass = [UnstableApi::class])
    override suspend fun isFileDownload(fileId: String): Boolean {
        // The id is used as given, so it must match the request id format that addDownload uses.
        val download = withContext(Dispatchers.IO) {
            downloadManager.downloadIndex.getDownload(fileId)
        }
        // a download stopped with reason 2 counts as finished
        return if (download != null) {
            download.state == Download.STATE_COMPLETED ||
                (download.state == Download.STATE_STOPPED && download.stopReason == 2)
        } else {
            false
        }
    }

    override suspend fun isAnyDownloadForContent(content: Content): Boolean {
        return getDownloadsForContent(content = content).isNotEmpty()
    }

    @OptIn(markerClass = [UnstableApi::class])
    internal fun getDownloadByLink(link: Link): FileProgressState? {
        val download = downloadManager.downloadIndex.getDownload(link.fileId.toString())
        // Returns null when there is no entry or its data yields no content.
        val content = download?.request?.data?.toPlayerDownload()?.content ?: return null
        // A stop with reason 2 is reported as completed; any other stopped entry falls to the else
        // branch.
        return when (
            if (download.state == Download.STATE_STOPPED && download.stopReason == 2) {
                Download.STATE_COMPLETED
            } else {
                download.state
            }
        ) {
            Download.STATE_QUEUED, Download.STATE_RESTARTING -> FileProgressState.Enqueued(
                content.id,
                link.fileId,
            )

            Download.STATE_DOWNLOADING -> FileProgressState.InProgress(
                content.id,
                link.fileId,
                download.percentDownloaded.coerceIn(0f, 100f).toInt(),
                link.fileSize
            )

            Download.STATE_COMPLETED -> FileProgressState.Done(
                content.id,
                link.fileId,
            )

            // Every failure is reported as a server error, whatever its cause.
            Download.STATE_FAILED -> FileProgressState.Error(
                content.id,
                link.fileId,
                DownloadException(DownloadExceptionType.SERVER),
            )

            else -> null
        }
    }

    @OptIn(markerClass = [UnstableApi::class])
    private suspend fun addDownload(download: PlayerDownload) {
        // This string is both the request id and the cache key, which is what the remove, stop and
        // lookup methods search for.
        val id = download.link.fileId.toString()
        var downloadUri: Uri? = null
        withContext(Dispatchers.IO) {
            // A lookup failure is only logged; downloadUri stays null and the request is dropped
            // below.
            runCatching {
                // The file's address comes from the host; the download itself travels in the request data.
                downloadUri = inputApi.get().loadUrlByFileId(download.link.fileId)?.let(Uri::parse)
            }.onSuccess {
                Logger.debug(TAG, "starting download with uri = $downloadUri")
            }.onFailure { error ->
                Logger.debug(TAG, "error of starting download with uri = $downloadUri", throwable = error)
            }
            // Without a URL the block returns early and nothing is enqueued, with no error to the
            // caller.
            val downloadRequest = DownloadRequest
                .Builder(id, downloadUri ?: return@withContext)
                .setCustomCacheKey(id)
                .setData(download.toByteArray())
                .build()
            // The last argument is false, so the service is not started as a foreground service.
            DownloadService.sendAddDownload(
                context,
                AudioDownloadService::class.java,
                downloadRequest,
                false
            )
        }
    }

    @OptIn(markerClass = [UnstableApi::class])
    private suspend fun addDownload(download: PodcastPlayerDownload) {
        // Same steps as the other addDownload, but the request data comes from the podcast
        // download object.
        val id = download.fileId.toString()
        var downloadUri: android.net.Uri? = null
        withContext(Dispatchers.IO) {
            runCatching {
                // If the lookup returns null, the request is dropped below and the failure is
                // never logged.
                downloadUri = inputApi.get().loadUrlByFileId(download.fileId)?.let(Uri::parse)
            }.onSuccess {
                Logger.debug(TAG, "starting download with uri = $downloadUri")
            }.onFailure { error ->
                Logger.debug(TAG, "error of starting download with uri = $downloadUri", throwable = error)
            }
            val downloadRequest = DownloadRequest
                .Builder(id, downloadUri ?: return@withContext)
                .setCustomCacheKey(id)
                .setData(download.toByteArray())
                .build()
            DownloadService.sendAddDownload(
                context,
                AudioDownloadService::class.java,
                downloadRequest,
                false
            )
        }
    }

    @OptIn(markerClass = [UnstableApi::class])
    internal suspend fun removeTrial(content: MediaContent) {
        withContext(Dispatchers.IO) {
            // Only entries whose data decodes and whose isFull flag is false are removed, together
            // with their cached data.
            getDownloadsForContent(content)
                .filter { download ->
                    val playerDownload = download.request.data.toPlayerDownload()
                    return@filter playerDownload != null && !playerDownload.isFull
                }
                .map { it.request.id }
                .forEach { id ->
                    DownloadService.sendRemoveDownload(
                        context,
                        AudioDownloadService::class.java,
                        id,
                        true
                    )
                    dataSourceProvider.downloadCache.removeResource(id)
                }
        }
    }

    /**
     * Use it only for migrate data
     */
    @Deprecated("Use it only for migrate data")
    @OptIn(markerClass = [UnstableApi::class])
    override suspend fun migrateOldDownload() {
        withContext(Dispatchers.IO) {
            // Each entry is migrated in its own async; awaitAll waits for all, and a failure in
            // one cancels the others.
            getAllDownloads()
                .map { download ->
                    async {
                        val request = download.request
                        val requestData = request.data
                        // Entries with undecodable data are left untouched.
                        if (requestData.toPlayerDownload() == null) {
                            return@async
                        }
                        val content = requestData.toPlayerDownload()?.content ?: return@async
                        Logger.debug(TAG, "prepare migration to state: ${download.state} for $request")
                        // The entry is removed directly from the manager and then again through
                        // the service.
                        downloadManager.removeDownload(request.id)
                        Logger.debug(TAG, "removed download with state: ${download.state} for ${request.id}")
                        DownloadService.sendRemoveDownload(context, AudioDownloadService::class.java, request.id, true)
                        // Waits before re-adding the same id; since the entries run in parallel,
                        // the total wait is about 3 seconds, not 3 seconds per entry.
                        delay(3000)
                        Logger.debug(TAG, "send remove ready to start new download ${request.id}")
                        val id = download.request.id
                        var downloadUri: Uri? = null
                        // If the preference lookup throws, the failure is logged and the previous
                        // request URI is used, so the entry is added again under the same id.
                        try {
                            // A request id that is not a number throws here too and takes the
                            // catch path.
                            downloadUri = inputApi.get().loadUrlByFileId(id.toInt())?.let(Uri::parse)
                        } catch (e: Exception) {
                            Logger.debug(TAG, "error of loading uri for migration of $id", throwable = e)
                            downloadUri = request.uri
                        } finally {
                            Logger.debug("SEARCH_CACHE", "keeys DownloadByUrl $downloadUri")
                            // With no URL from either source, this returns from the async inside
                            // finally, and the log below is skipped.
                            val downloadRequest = DownloadRequest.Builder(id, downloadUri ?: return@async)
                                .setCustomCacheKey(id)
                                .setData(requestData)
                                .build()
                            DownloadService.sendAddDownload(
                                context,
                                AudioDownloadService::class.java,
                                downloadRequest,
                                false
                            )
                        }
                        // Reached only after the re-add was sent.
                        Logger.debug(TAG, "added readied download for $request")
                    }
                }
                .awaitAll()
        }
    }

    /**
     * Use it only for migrate data
     */
    @Deprecated("Use it only for migrate data")
    @OptIn(markerClass = [UnstableApi::class])
    override suspend fun migrateDataToNewKeys(
        onNeedRemoveContentFromOffline: suspend (MediaContent) -> Unit,
    ) {
        // The index is read on the caller's thread, before the switch to IO.
        val downloads = getAllDownloads()
        coroutineScope {
            withContext(Dispatchers.IO) {
                downloads.forEach {
                    Logger.debug(
                        "SEARCH_CACHE",
                        "keeys download key and state is: ${it.request.id} ${it.state}"
                    )
                }
                Logger.debug("SEARCH_CACHE", "keeys downloads ${downloads.map { it.request.id }}")
                // Entries are handled one at a time in index order, using the snapshot taken
                // above.
                downloads.forEach { download ->
                    val content = download.request.data.toPlayerDownload()?.content

                    if (content == null) {
                        Logger.error("SEARCH_CACHE", "keeys download content is null")
                        println("crash not null")
                        // Entries with no decodable content keep their key and their cached data.
                        return@forEach
                    } else {
                        Logger.error("SEARCH_CACHE", "keeys download content has id ${content.id}")
                        println("crash av")
                        println("crash ${content.title}")
                        println(download.request.data)
                        println(download.state)
                    }
                    // удаляем старый ключ
                    var trialNeedToRemoveFront: String? = null
                    var trialNeedToRemoveTail: String? = null

                    // Keys with the trial prefix or no known prefix are deleted at once; front and
                    // tail keys are deleted here only while unfinished.
                    when {
                        download.request.id.startsWith("trial") -> {
                            deleteKey(
                                downloads = downloads,
                                keyToDelete = download.request.id,
                                onNeedRemoveContentFromOffline = onNeedRemoveContentFromOffline,
                            )
                        }

                        download.request.id.startsWith("front") -> {
                            if (download.state == Download.STATE_COMPLETED) {
                                // A completed front entry is kept for one step and deleted in the
                                // block below.
                                trialNeedToRemoveFront = download.request.id
                            } else {
                                deleteKey(
                                    downloads = downloads,
                                    keyToDelete = download.request.id,
                                    onNeedRemoveContentFromOffline = onNeedRemoveContentFromOffline,
                                )
                            }
                        }

                        download.request.id.startsWith("tail") -> {
                            if (download.state == Download.STATE_COMPLETED) {
                                trialNeedToRemoveTail = download.request.id
                            } else {
                                deleteKey(
                                    downloads = downloads,
                                    keyToDelete = download.request.id,
                                    onNeedRemoveContentFromOffline = onNeedRemoveContentFromOffline,
                                )
                            }
                        }

                        else -> {
                            deleteKey(
                                downloads = downloads,
                                keyToDelete = download.request.id,
                                onNeedRemoveContentFromOffline = onNeedRemoveContentFromOffline
                            )
                        }
                    }

                    when {
                        // The two variables are fresh for each entry, so every entry with
                        // decodable content ends up with its own key passed to deleteKey.
                        trialNeedToRemoveFront != null || trialNeedToRemoveTail != null -> {
                            deleteKey(
                                downloads = downloads,
                                keyToDelete = trialNeedToRemoveFront ?: "",
                                onNeedRemoveContentFromOffline = onNeedRemoveContentFromOffline
                            )
                            deleteKey(
                                downloads = downloads,
                                keyToDelete = trialNeedToRemoveTail ?: "",
                                onNeedRemoveContentFromOffline = onNeedRemoveContentFromOffline
                            )
                        }
                    }
                }
            }
        }
        // Logs the remaining index and cache keys after migration.
        printKeys()
    }

    /**
     * Use it only for migrate data
     */
    @Deprecated("Use it only for migrate data")
    @OptIn(markerClass = [UnstableApi::class])
    @Throws(IOException::class)
    internal suspend fun deleteKey(
        downloads: List<Download>,
        keyToDelete: String,
        onNeedRemoveContentFromOffline: suspend (MediaContent) -> Unit
    ) {
        // Cached data is dropped even if the key has no entry in the list.
        dataSourceProvider.downloadCache.removeResource(keyToDelete)

        // Looks the key up in the snapshot list, not in the live index.
        downloads.find { it.request.id == keyToDelete }?.let {
            // Removes the entry from the index directly, not through the service.
            dataSourceProvider.downloadIndex.removeDownload(it.request.id)
            val content = it.request.data.toPlayerDownload()?.content

            // getDownloadsForContent reads the live index. Example: a content with front and tail
            // entries gets no callback when front is deleted, and gets one when tail is deleted
            // next.
            if (content != null && getDownloadsForContent(content).isEmpty()) {
                onNeedRemoveContentFromOffline.invoke(content)
            }
        }
    }

    private companion object {
        /**
         * General log tag for this class; key dumps use a separate tag.
         */
        private const val TAG = "PLAYER_TAG"
    }
}
