/*
 * Stores EPUB bookmarks in a local DAO and syncs them with a server gateway, with add, remove and
 * update requests passing through a lazily built StateController. The controller resolves each
 * incoming bookmark to a stored or freshly built MyEpubBookmarkKmm, applies the change and hands
 * the resulting list to updateAndSend. updateAndSend writes that list locally first and then tries
 * to sync with the server. Read-side flows combine the stored bookmarks with the controller's
 * in-progress set so callers can tell which bookmarks are still being processed.
 */
package ru.telvolin.books.octopus.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import ru.telvolin.books.octopus.entity.kmm.wish.WishStateKmm
import ru.telvolin.books.octopus.entity.request.enum_.ModificationStateKmm
import ru.telvolin.books.octopus.entity.response.base.PagingResultModelKmm
import ru.telvolin.books.octopus.entity.response.bookmarks.ClientEpubBookmarksModelKmm
import ru.telvolin.books.octopus.entity.response.bookmarks.ClientEpubBookmarksSyncModelKmm
import ru.telvolin.books.octopus.entity.response.bookmarks.EpubBookmarkKmm
import ru.telvolin.books.octopus.entity.response.position.EpubRootPositionModelKmm
import ru.telvolin.books.octopus.entity.response.position.EpubTagPositionModelKmm
import ru.telvolin.books.octopus.gateway.UserBookmarksGateway
import ru.telvolin.books.octopus.mappers.request.bookmarks.toSendKmm
import ru.telvolin.books.octopus.mappers.response.bookmarks.toBaseKmm
import ru.telvolin.books.octopus.mappers.response.bookmarks.toEntity
import ru.telvolin.books.octopus.mappers.response.bookmarks.toKmm
import ru.telvolin.books.octopus.mappers.response.position.toEntity
import ru.telvolin.books.octopus.processor.state.ChangeStateResult
import ru.telvolin.books.octopus.processor.state.StateController
import ru.telvolin.books.octopus.processor.state.StateManagerApi
import ru.telvolin.books.octopus.processor.state.StateProcessor
import ru.telvolin.books.octopus.processor.state.StateProcessorApi
import ru.telvolin.books.octopus.storage.dao.EpubBookmarkDao
import ru.telvolin.books.octopus.storage.ext.getUnixTimestampLong
import ru.telvolin.books.octopus.tools.observeChanges
import ru.telvolin.books.octopus.mappers.request.enum_.toEntity
import ru.telvolin.books.octopus.mappers.request.enum_.toKmm
import ru.telvolin.books.octopus.mappers.response.position.toKmm
import ru.telvolin.books.octopus.storage.entity.bookmark.EpubBookmarkModelEntity

class EpubBookmarksRepository(
    private val stateManagerApi: StateManagerApi,
    private val dao: EpubBookmarkDao,
    private val gateway: UserBookmarksGateway
) {

    /**
     * Built on first use, so the anonymous StateProcessorApi below can call this class's private
     * lookup and updateAndSend.
     */
    private val controller: StateController<EpubBookmarkKmm, MyEpubBookmarkKmm> by lazy {
        StateController(
            stateProcessor = StateProcessor(
                stateProcessorApi = object : StateProcessorApi<EpubBookmarkKmm, MyEpubBookmarkKmm> {
                    // Looks up an existing row by book id and both positions; if none matches,
                    // builds a new output stamped with the current time and
                    // ModificationStateKmm.NONE.
                    override suspend fun getOutputByInput(input: EpubBookmarkKmm): MyEpubBookmarkKmm {
                        return getMyBookmark(
                            contentId = input.bookId,
                            tagPosition = input.tagPosition,
                            rootPosition = input.rootPosition
                        ) ?: input.toOutput()
                    }

                    // Takes text, chapter name and both positions from the input, and keeps the
                    // stored id, bookId, updateTime and modificationState from the output.
                    override suspend fun updateOutputByInput(
                        input: EpubBookmarkKmm,
                        output: MyEpubBookmarkKmm
                    ): MyEpubBookmarkKmm = output.copy(
                        text = input.text,
                        chapterName = input.chapterName,
                        tagPosition = input.tagPosition,
                        rootPosition = input.rootPosition
                    )

                    // Every batch the processor produces is saved and then pushed to the server by
                    // updateAndSend.
                    override suspend fun update(outputs: List<MyEpubBookmarkKmm>) =
                        updateAndSend(outputs)
                }
            ),
            stateManagerApi = stateManagerApi
        )
    }

    /**
     * Добавить или удалить
     */
    suspend fun changeBookmarksState(bookmarks: EpubBookmarkKmm, isAdding: Boolean) = runCatching {
        // Any exception from the controller is caught by runCatching and returned as a failed
        // Result rather than thrown.
        if (isAdding) {
            controller.add(bookmarks)
        } else {
            controller.remove(bookmarks)
        }
    }

    /**
     * Callback form of the overload above; onResult is called once with the same Result, including
     * failures.
     */
    suspend fun changeBookmarksState(
        input: EpubBookmarkKmm,
        isAdding: Boolean,
        onResult: suspend (Result<Unit>) -> Unit
    ) {
        onResult(
            changeBookmarksState(
                input, isAdding
            )
        )
    }

    /**
     * Batch removal; failures come back as a failed Result.
     */
    suspend fun remove(inputs: List<EpubBookmarkKmm>): Result<Unit> {
        val result = runCatching {
            controller.remove(inputs = inputs)
        }
        return result
    }

    /**
     * Batch update; failures come back as a failed Result.
     */
    suspend fun update(inputs: List<EpubBookmarkKmm>): Result<Unit> {
        val result = runCatching {
            controller.update(inputs = inputs)
        }
        return result
    }

    /**
     * Merges stored bookmarks with those the controller still has in progress, and in-progress
     * wins. For example, stored {A, B} and in progress {B, C} give A to ADDED, B to IN_PROGRESS
     * and C to IN_PROGRESS. A new map is emitted whenever either source flow emits.
     */
    fun observeBookmarksForContentWithProgress(contentId: Int): Flow<Map<EpubBookmarkKmm, WishStateKmm>> =
        observeBookmarksForContent(contentId)
            .map { it.map { it.toBaseKmm() } }
            .combine(controller.observeContentInProgress()) { finished: List<EpubBookmarkKmm>, inProgress: Set<EpubBookmarkKmm> ->
                finished.union(inProgress).associateWith { clientModel ->
                    when {
                        inProgress.contains(clientModel) -> WishStateKmm.IN_PROGRESS
                        finished.contains(clientModel) -> WishStateKmm.ADDED
                        else -> WishStateKmm.NONE
                    }
                }
            }

    /**
     * Позволяет отслеживать внутренние состояния
     */
    internal fun observeChangeStateResult(): Flow<ChangeStateResult<MyEpubBookmarkKmm>> =
        controller.observeChangeStateNotificationResult()

    fun observeBookmarksForContent(
        contentId: Int
    ): Flow<List<ClientEpubBookmarksModelKmm>> = dao.observeBookmarks(contentId).map { list ->
        list.map { it.toKmm() }
    }

    /**
     * Maps every stored row to its base model and passes the list to observeChanges, so this emits
     * Unit rather than the data.
     */
    fun observeStorageChanged(): Flow<Unit> =
        dao.observeAll().map { list ->
            list.map { it.toBaseKmm() }
        }.observeChanges()

    /**
     * Converts the sync models to entities and hands them to the DAO on the IO dispatcher.
     */
    suspend fun migrateExistingData(bookmarks: List<ClientEpubBookmarksSyncModelKmm>): Unit = withContext(Dispatchers.IO) {
        dao.migrateExistingData(bookmarks.map { it.toEntity() })
    }

    /**
     * Null positions are passed to findBookmark as null instead of being converted.
     */
    private suspend fun getMyBookmark(
        contentId: Int,
        tagPosition: EpubTagPositionModelKmm?,
        rootPosition: EpubRootPositionModelKmm?
    ): MyEpubBookmarkKmm? = withContext(Dispatchers.IO) {
        dao.findBookmark(
            contentId = contentId,
            tagPosition = tagPosition?.toEntity(),
            rootPosition = rootPosition?.toEntity()
        )?.toMyKmm()
    }

    suspend fun deleteAll() = withContext(Dispatchers.IO) {
        dao.deleteAll()
    }

    /**
     * The local write is not inside runCatching, so a DAO failure is thrown to the caller, while a
     * failed sync is swallowed and the local changes stay saved.
     */
    suspend fun updateAndSend(bookmarks: List<MyEpubBookmarkKmm>) {
        withContext(Dispatchers.IO) {
            dao.updateBookmarks(bookmarks.map { it.toEntity() })
            runCatching { updateBookmarks() }
        }
    }

    /**
     * If there are pending local bookmarks, they are sent first, and a response carrying an error
     * ends the call before anything is marked synced. With nothing pending, sendIfEmpty = false
     * skips the whole round trip. Otherwise all rows are marked synced, the server list is
     * fetched, and it is passed to updateAll. Every exception is swallowed by the outer
     * runCatching.
     */
    suspend fun updateBookmarks(sendIfEmpty: Boolean = true) {
        runCatching {
            withContext(Dispatchers.IO) {
                dao.getBookmarksForServer().takeIf { it.isNotEmpty() }?.let { myActions ->
                    gateway.setClientEpubBookmarks(list = myActions.map { it.toSendKmm() })
                        .takeIf { result -> result.error == null }
                        ?: return@withContext
                } ?: run {
                    if (!sendIfEmpty) return@withContext
                }
                // This runs before the fetch, so if getClientEpubBookmarks then throws, rows stay
                // marked synced without the server list being applied.
                dao.markAllIsSync()
                val response = gateway.getClientEpubBookmarks()
                response.data?.list?.let {
                    dao.updateAll(it.map { item -> item.toEntity() })
                }
            }
        }
    }

    /**
     * Builds the record for a bookmark that is not yet stored, taking its id, text, chapter name
     * and positions from the input.
     */
    private fun EpubBookmarkKmm.toOutput(): MyEpubBookmarkKmm =
        MyEpubBookmarkKmm(
            id = id,
            bookId = bookId,
            updateTime = getUnixTimestampLong(),
            modificationState = ModificationStateKmm.NONE,
            text = text,
            chapterName = chapterName,
            tagPosition = tagPosition,
            rootPosition = rootPosition
        )
}

/**
 * Positional arguments: the entity order is id, book id, tag position, root position, chapter
 * name, text, update time, state, so reordering either class's constructor silently swaps fields.
 */
fun MyEpubBookmarkKmm.toEntity() = EpubBookmarkModelEntity(
    id,
    bookId,
    tagPosition?.toEntity(),
    rootPosition?.toEntity(),
    chapterName,
    text,
    updateTime,
    modificationState.toEntity()
)
/**
 * Reverse of toEntity, with contentId becoming bookId; it follows MyEpubBookmarkKmm's own order,
 * in which text comes before chapterName.
 */
fun EpubBookmarkModelEntity.toMyKmm() = MyEpubBookmarkKmm(
    id,
    contentId,
    updateTime,
    modificationState.toKmm(),
    text,
    chapterName,
    tagPosition?.toKmm(),
    rootPosition?.toKmm()
)
