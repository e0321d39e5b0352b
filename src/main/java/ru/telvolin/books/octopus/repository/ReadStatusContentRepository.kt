/*
 * Keeps each media item's read status in a local DAO and syncs it with a remote read-books
 * gateway. Status changes go through a lazily built ReadStatusController, whose processor
 * callbacks write through updateInStorage or updateAndSend and resolve an item to its stored
 * record or a fresh NONE record. updateReadList pushes local rows to the server and then reloads
 * the READ and DONE lists into storage. syncMutex serializes that sync with local writes, and
 * observeContentReadState merges stored rows with the controller's in-progress ids.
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
import ru.telvolin.books.octopus.entity.request.favorites.sort.SortBookListModelKmm
import ru.telvolin.books.octopus.entity.response.enums.ClientReadTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.entity.response.favorites.ClientReadBookListModelKmm
import ru.telvolin.books.octopus.gateway.UserReadBooksGateway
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
import ru.telvolin.books.octopus.storage.dao.ReadStatusContentDao
import ru.telvolin.books.octopus.storage.ext.unixTimestampLong
import ru.telvolin.books.octopus.tools.observeChanges

class ReadStatusContentRepository(
    private val stateManagerApi: StateManagerApi,
    private val dao: ReadStatusContentDao,
    private val userReadBooksGateway: UserReadBooksGateway
) {

    /**
     * Shared by updateInStorage and updateReadList, so a local write waits until a running push,
     * mark-as-synced and reload has finished. Mutex is not reentrant, so neither may call the
     * other while holding it.
     */
    private val syncMutex = Mutex()

    /**
     * Built on first access; the processor callbacks below call back into this repository's
     * storage and sync methods.
     */
    private val controller: ReadStatusController<MediaContentKmm, ReadStatusOutput> by lazy {
        ReadStatusController(
            readTypeProcessor = ReadStatusProcessor(
                object : ReadStatusProcessorApi<MediaContentKmm, ReadStatusOutput> {

                    override suspend fun update(output: ReadStatusOutput) {
                        this@ReadStatusContentRepository.updateInStorage(output.readStatusContent)
                    }

                    override suspend fun updateAndSend(output: ReadStatusOutput) {
                        this@ReadStatusContentRepository.updateAndSend(output.readStatusContent)
                    }

                    // Uses the stored record when one exists; otherwise builds a NONE record
                    // stamped with the current time, so an item with no stored row starts from
                    // NONE.
                    override suspend fun getOutputByInput(input: MediaContentKmm): ReadStatusOutput {
                        return getBookById(bookId = input.id)
                            ?.let { it.toOutput(contentType = input.contentType) }
                            ?: input.toReadStatusContent().toOutput(contentType = input.contentType)
                    }
                }
            ),
            stateManagerApi = stateManagerApi
        )
    }

    suspend fun update(content: MediaContentKmm) {
        controller.update(content)
    }

    /**
     * getBookById returns null for an unknown id, and that null is passed on to isRead.
     */
    suspend fun isContentRead(id: Int): Boolean {
        val readStatusContent = getBookById(id)
        return readStatusContent.isRead()
    }

    suspend fun isContentDone(id: Int): Boolean {
        val readStatusContent = getBookById(id)
        return readStatusContent.isDone()
    }

    fun observeContentReadState(): Flow<List<ReadStatusModelKmm>> {
        return dao.observeReadStatusContent()
            .map { contentList -> contentList.map { it.toKmm() } }
            .combine(controller.observeContentInProgress()) { contentList, contentInProgress ->
                val listOfContentIds = contentList.map { it.id }
                // Union of stored ids and in-progress ids, so an item that is only in progress
                // still appears. For example, stored [1, 2] and in progress {2, 3} give ids 1, 2,
                // 3, with 2 and 3 reported as IN_PROGRESS.
                listOfContentIds.union(contentInProgress).map { id ->
                    val readStatusType = when {
                        contentInProgress.contains(id) -> ReadStatusStateKmm.IN_PROGRESS
                        // READ is checked before DONE, so a record that satisfies both is reported
                        // as READ.
                        contentList.firstOrNull { it.id == id }.isRead() -> ReadStatusStateKmm.READ
                        contentList.firstOrNull { it.id == id }.isDone() -> ReadStatusStateKmm.DONE
                        else -> ReadStatusStateKmm.NONE
                    }
                    ReadStatusModelKmm(id, readStatusType)
                }
            }
    }

    /**
     * Storage is written first; runCatching swallows any sync failure, so the local change stays
     * stored even when the sync fails.
     */
    private suspend fun updateAndSend(content: ReadStatusContentKmm) {
        updateInStorage(content)

        runCatching {
            updateReadList()
        }
    }

    /**
     * Blocking DAO read converted to the Kmm model; null when no row has this id.
     */
    private fun getBookById(bookId: Int): ReadStatusContentKmm? = dao.getById(bookId)?.toKmm()

    fun getBooksCount(readStatus: ClientReadTypeKmm): Int = dao.getBooksCount(readStatus.toEntity())

    /**
     * With no local rows, sendIfEmpty alone decides whether to mark rows as synced and reload.
     * With rows, the push result decides: a gateway error skips both steps. With sendIfEmpty false
     * and an empty table, nothing happens.
     */
    suspend fun updateReadList(sendIfEmpty: Boolean = true) {
        var send = sendIfEmpty
        // All exceptions, including network failures, are swallowed here, and the mutex stays held
        // across every network call.
        runCatching { syncMutex.withLock {
            dao.loadAllForServer().takeIf { it.isNotEmpty() }?.let {
                val result = userReadBooksGateway.setClientReadBooks(list = it.map { it.toKmm() })
                send = result.error == null
            }

            if (send) {
                dao.marksAllIsSync()
                coroutineScope {
                    // Both lists are fetched concurrently on IO. Each fetch is wrapped in
                    // runCatching, so a failure or null data (thrown by !!) yields a failed Result
                    // instead of cancelling the other fetch.
                    withContext(Dispatchers.IO) {
                        val result = listOf(
                            async {
                                runCatching { userReadBooksGateway.getClientReadBooks(sortBookListModelKmm = SortBookListModelKmm(clientReadBookTypeId = ClientReadTypeKmm.READ)).data!! to ClientReadTypeKmm.READ }
                            },
                            async {
                                runCatching { userReadBooksGateway.getClientReadBooks(sortBookListModelKmm = SortBookListModelKmm(clientReadBookTypeId = ClientReadTypeKmm.DONE)).data!! to ClientReadTypeKmm.DONE }
                            }
                        ).awaitAll()

                        // Local storage is replaced only when both lists were loaded
                        if (result.all { it.isSuccess }) {
                            // Each book is tagged with the read type paired with its list, and the
                            // READ and DONE books are combined into one list.
                            val entities = result.flatMap { result -> result.getOrThrow().run { first.books.map { it.toEntity(second) } } }
                            dao.updateAll(entities)
                        }
                    }
                }
            }
        } }
    }

    /**
     * Rows are mapped to Kmm models before observeChanges, so changes are judged on the mapped
     * models.
     */
    fun observeStorageChanges(status: ClientReadTypeKmm): Flow<Unit> {
        return dao.observeContentByReadStatus(status.toEntity())
            .map { list -> list.map { it.toKmm() } }
            .observeChanges()
    }

    suspend fun deleteAll() {
        dao.deleteAll()
    }

    /**
     * Goes straight to the gateway without touching storage or the mutex; returns null when the
     * response carries no data.
     */
    suspend fun getBookList(sortBookListModelKmm: SortBookListModelKmm): ClientReadBookListModelKmm? {
        return userReadBooksGateway.getClientReadBooks(sortBookListModelKmm).data
    }

    internal fun observeChangeStateNotificationResult(): Flow<ChangeStatusResult<ReadStatusOutput>> {
        return controller.observeChangeStateNotificationResult()
    }

    /**
     * Exceptions from the controller are returned as a failed Result instead of being thrown; NONE
     * removes the item's status.
     */
    suspend fun changeReadStatus(content: MediaContentKmm, readStatus: ReadStatusKmm) = runCatching {
        when (readStatus) {
            ReadStatusKmm.NONE -> controller.remove(content)
            ReadStatusKmm.READING -> controller.setAsReading(content)
            ReadStatusKmm.DONE -> controller.setAsDone(content)
        }
    }

    /**
     * Takes syncMutex, so a write issued during updateReadList waits until the reload has replaced
     * storage.
     */
    private suspend fun updateInStorage(content: ReadStatusContentKmm) {
        syncMutex.withLock { dao.addReadStatusContent(content.toEntity()) }
    }

    private fun ReadStatusContentKmm.toOutput(contentType: ContentTypeKmm): ReadStatusOutput {
        return ReadStatusOutput(
            readStatusContent = this,
            contentType = contentType
        )
    }

    /**
     * The new record is stamped with the current time from unixTimestampLong.
     */
    private fun CommonContentKmm.toReadStatusContent(): ReadStatusContentKmm {
        return ReadStatusContentKmm(
            id = id,
            updateTime = unixTimestampLong,
            readStatus = ReadStatusKmm.NONE
        )
    }
}
