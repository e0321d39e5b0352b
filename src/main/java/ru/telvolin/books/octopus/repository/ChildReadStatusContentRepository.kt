/*
 * Stores a child's read status for media content locally and syncs it with the kids gateway.
 * Status changes go through a lazily built ReadStatusController. Its processor writes rows through
 * updateInStorage, or through updateAndSend, which also calls updateReadList. updateReadList
 * pushes pending rows, marks them synced, then fetches the READ and DONE lists and writes them
 * back through updateAll. One mutex covers both storage writes and the whole sync, so they never
 * interleave. observeContentReadState merges stored rows with the ids the controller reports as in
 * progress.
 */
package ru.telvolin.books.octopus.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import ru.telvolin.books.octopus.entity.kmm.content.CommonContentKmm
import ru.telvolin.books.octopus.entity.kmm.content.MediaContentKmm
import ru.telvolin.books.octopus.entity.kmm.wish.ReadStatusKmm
import ru.telvolin.books.octopus.entity.kmm.wish.ReadStatusModelKmm
import ru.telvolin.books.octopus.entity.kmm.wish.ReadStatusStateKmm
import ru.telvolin.books.octopus.entity.response.enums.ClientReadTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.entity.response.favorites.ClientKidsReadBookListModelKmm
import ru.telvolin.books.octopus.gateway.KidsGateway
import ru.telvolin.books.octopus.mappers.request.favorites.ReadStatusContentKmm
import ru.telvolin.books.octopus.mappers.request.favorites.isDone
import ru.telvolin.books.octopus.mappers.request.favorites.isRead
import ru.telvolin.books.octopus.mappers.request.favorites.toEntity
import ru.telvolin.books.octopus.mappers.request.favorites.toKmm
import ru.telvolin.books.octopus.mappers.response.enums.toEntity
import ru.telvolin.books.octopus.mappers.response.favorites.toEntity
import ru.telvolin.books.octopus.processor.state.StateManagerApi
import ru.telvolin.books.octopus.processor.status.ChangeStatusResult
import ru.telvolin.books.octopus.processor.status.ReadStatusController
import ru.telvolin.books.octopus.processor.status.ReadStatusProcessor
import ru.telvolin.books.octopus.processor.status.ReadStatusProcessorApi
import ru.telvolin.books.octopus.storage.dao.ChildReadStatusContentDao
import ru.telvolin.books.octopus.storage.entity.wish.ReadStatusContentEntity
import ru.telvolin.books.octopus.storage.ext.unixTimestampLong
import ru.telvolin.books.octopus.tools.observeChanges

class ChildReadStatusContentRepository(
    private val stateManagerApi: StateManagerApi,
    private val dao: ChildReadStatusContentDao,
    private val kidsGateway: KidsGateway,
    private val childAge: suspend () -> Int,
) {

    /**
     * Kotlin's Mutex is not reentrant, so code running inside updateReadList's lock must never
     * call updateInStorage, or it would suspend forever.
     */
    private val syncMutex = Mutex()

    /**
     * Lazy, so the anonymous processor that calls back into this repository's private methods is
     * built on first use rather than during construction.
     */
    private val controller: ReadStatusController<MediaContentKmm, ReadStatusOutput> by lazy {
        ReadStatusController(
            readTypeProcessor = ReadStatusProcessor(object : ReadStatusProcessorApi<MediaContentKmm, ReadStatusOutput> {
                override suspend fun update(output: ReadStatusOutput) {
                    return updateInStorage(output.readStatusContent)
                }

                override suspend fun updateAndSend(output: ReadStatusOutput) {
                    return this@ChildReadStatusContentRepository.updateAndSend(output.readStatusContent)
                }

                override suspend fun getOutputByInput(input: MediaContentKmm): ReadStatusOutput {
                    // With no stored row, a fresh one with status NONE is built from the input, so
                    // the controller always receives an output.
                    val content = getBookById(input.id) ?: input.toReadStatusContent()
                    return content.toOutput(input.contentType)
                }
            }),
            stateManagerApi = stateManagerApi,
        )
    }

    suspend fun update(content: MediaContentKmm) {
        return controller.update(content)
    }

    suspend fun isContentRead(id: Int): Boolean {
        return getBookById(id).isRead()
    }

    suspend fun isContentDone(id: Int): Boolean {
        return getBookById(id).isDone()
    }

    fun observeContentReadState(): Flow<List<ReadStatusModelKmm>> {
        return combine(
            flow = dao.observeReadStatusContent().map { list: List<ReadStatusContentEntity> -> list.map { it.toKmm() } },
            flow2 = controller.observeContentInProgress()
        ) { storageData: List<ReadStatusContentKmm>, idsInProgress: Set<Int> ->
            val states: MutableList<ReadStatusModelKmm> = mutableListOf()
            // The union of stored ids and in-progress ids includes content that is mid-change but
            // not yet stored. In-progress takes precedence over the stored status, and READ is
            // checked before DONE. For example, id 5 stored as DONE while being changed is
            // reported as IN_PROGRESS.
            storageData.map { it.id }
                .union(idsInProgress)
                .forEach { id ->
                    val readStatusState: ReadStatusStateKmm =
                        if (id in idsInProgress) ReadStatusStateKmm.IN_PROGRESS
                        else when {
                            storageData.firstOrNull { it.id == id }.isRead() -> ReadStatusStateKmm.READ
                            storageData.firstOrNull { it.id == id }.isDone() -> ReadStatusStateKmm.DONE
                            else -> ReadStatusStateKmm.NONE
                        }
                    states += ReadStatusModelKmm(id = id, readStatusState = readStatusState)
                }
            states
        }
    }

    private suspend fun updateAndSend(
        content: ReadStatusContentKmm,
    ) {
        updateInStorage(content)
        // Any sync failure is swallowed. The local write on the line above has already happened
        // and is kept.
        runCatching { updateReadList() }
    }

    private suspend fun getBookById(
        bookId: Int,
    ): ReadStatusContentKmm? {
        return dao.getById(bookId)?.toKmm()
    }

    suspend fun getBooksCount(readStatus: ClientReadTypeKmm): Int {
        return dao.getBooksCount(readStatus.toEntity())
    }

    /**
     * With no pending rows, sendIfEmpty alone decides whether to go on to fetch. With pending
     * rows, the fetch happens only if the gateway response has no error. For example, sendIfEmpty
     * = false with nothing pending does nothing at all. Every exception inside is swallowed by
     * runCatching.
     */
    suspend fun updateReadList(sendIfEmpty: Boolean = true) {
        runCatching { syncMutex.withLock {
            var shouldUpdate = sendIfEmpty
            dao.loadAllForServer()
                .takeIf { it.isNotEmpty() }
                ?.map { it.toKmm() }
                ?.let { dataForServer -> shouldUpdate = kidsGateway.setKidsClientReadBooks(dataForServer).error == null }
            if (shouldUpdate) {
                // Rows are marked synced only after a successful send or when nothing was pending,
                // and this happens before the fetch.
                dao.marksAllIsSync()
                coroutineScope {
                    withContext(Dispatchers.IO) {
                        // Both lists are requested in parallel on the IO dispatcher. Each request
                        // is wrapped in runCatching, so a null data (the !! throws) becomes a
                        // failed Result instead of cancelling the sibling request.
                        val result = awaitAll(
                            async {
                                runCatching {
                                    val status = ClientReadTypeKmm.READ
                                    kidsGateway.getKidsClientReadBooks(status, childAge()).data!! to status
                                }
                            },
                            async {
                                runCatching {
                                    val status = ClientReadTypeKmm.DONE
                                    kidsGateway.getKidsClientReadBooks(status, childAge()).data!! to status
                                }
                            },
                        ).takeIf { statuses -> statuses.all { it.isSuccess } }?.map { statusResult ->
                            val (data, status) = statusResult.getOrThrow()
                            // Each book becomes an entity tagged with the status of the list it
                            // was fetched from.
                            data.books.map { it.toEntity(status) }
                        }?.flatten()
                        // result stays null unless both requests succeeded, so a partial fetch
                        // never touches storage. Otherwise READ entities followed by DONE entities
                        // are written in one call.
                        if (result != null) {
                            dao.updateAll(result)
                        }
                    }
                }
            }
        } }
    }

    /**
     * Converts each stored list for the given status to the shared model before passing it to
     * observeChanges.
     */
    fun observeStorageChanges(status: ClientReadTypeKmm): Flow<Unit> {
        return dao.observeContentByReadStatus(status.toEntity()).map { list -> list.map { it.toKmm() } }
            .observeChanges()
    }

    suspend fun deleteAll() {
        dao.deleteAll()
    }

    /**
     * Reads one page straight from the gateway without touching local storage. Returns null when
     * the response carries no data.
     */
    suspend fun getBookList(readStatus: ClientReadTypeKmm, page: Int = 0, count: Int = 200): ClientKidsReadBookListModelKmm? {
        val age = childAge()
        return kidsGateway.getKidsClientReadBooks(readStatus, age, count, page).data
    }

    internal fun observeChangeStateNotificationResult(): Flow<ChangeStatusResult<ReadStatusOutput>> {
        return controller.observeChangeStateNotificationResult()
    }

    /**
     * Exceptions from the controller come back as a failed Result. Statuses other than NONE,
     * READING and DONE do nothing and still return success.
     */
    suspend fun changeReadStatus(content: MediaContentKmm, readStatus: ReadStatusKmm): Result<Unit> {
        return runCatching {
            when (readStatus) {
                ReadStatusKmm.NONE -> controller.remove(content)
                ReadStatusKmm.READING -> controller.setAsReading(content)
                ReadStatusKmm.DONE -> controller.setAsDone(content)
                else -> {}
            }
        }
    }

    private suspend fun updateInStorage(content: ReadStatusContentKmm) {
        // Taking the lock here makes a status write wait while a sync is in progress, so it cannot
        // interleave with marksAllIsSync or updateAll.
        syncMutex.withLock { dao.addReadStatusContent(content.toEntity()) }
    }

    private fun ReadStatusContentKmm.toOutput(contentType: ContentTypeKmm): ReadStatusOutput {
        return ReadStatusOutput(
            readStatusContent = this,
            contentType = contentType,
        )
    }
    private fun CommonContentKmm.toReadStatusContent(): ReadStatusContentKmm {
        // The new content starts with status NONE and takes unixTimestampLong as its timestamp.
        return ReadStatusContentKmm(id, unixTimestampLong, ReadStatusKmm.NONE)
    }
}
