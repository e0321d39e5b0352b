/*
 * Keeps a local wish list in step with a server and reports each item's wish state as it changes.
 * Add and remove requests go to a lazily built StateController. Its processor turns a
 * MediaContentKmm into a WishContentOutput by reusing the stored record or making a new one. It
 * then hands the outputs to updateAndSend, which writes them to the DAO and starts a background
 * sync. The sync first pushes locally modified rows. If that push succeeded, or there was nothing
 * to push and sendIfEmpty allows it, the sync reconciles local rows against the server list.
 */
package ru.telvolin.books.octopus.repository

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import ru.telvolin.books.octopus.entity.kmm.content.CommonContentKmm
import ru.telvolin.books.octopus.entity.kmm.content.MediaContentKmm
import ru.telvolin.books.octopus.entity.kmm.wish.WishStateKmm
import ru.telvolin.books.octopus.entity.kmm.wish.WishStateModelKmm
import ru.telvolin.books.octopus.entity.request.enum_.BookSortOrderKmm
import ru.telvolin.books.octopus.entity.request.enum_.ModificationStateKmm
import ru.telvolin.books.octopus.entity.request.favorites.sort.SortWishBooksModelKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.entity.response.favorites.ClientBookListModelKmm
import ru.telvolin.books.octopus.gateway.UserBooksGateway
import ru.telvolin.books.octopus.mappers.kmm.wish.isWish as isWishModification
import ru.telvolin.books.octopus.mappers.request.favorites.WishContentKmm
import ru.telvolin.books.octopus.mappers.request.favorites.toEntity
import ru.telvolin.books.octopus.mappers.request.favorites.toKmm
import ru.telvolin.books.octopus.mappers.response.favorites.toEntity as clientBookToEntity
import ru.telvolin.books.octopus.processor.state.ChangeStateResult
import ru.telvolin.books.octopus.processor.state.StateController
import ru.telvolin.books.octopus.processor.state.StateManagerApi
import ru.telvolin.books.octopus.processor.state.StateProcessor
import ru.telvolin.books.octopus.processor.state.StateProcessorApi
import ru.telvolin.books.octopus.storage.dao.WishContentDao
import ru.telvolin.books.octopus.storage.entity.base.ModificationStateEntity
import ru.telvolin.books.octopus.storage.ext.getUnixTimestampLong
import ru.telvolin.books.octopus.tools.observeChanges

internal class WishContentRepository(
    private val managerApi: StateManagerApi,

    private val dao: WishContentDao,

    private val userBooksGateway: UserBooksGateway,
) {
    /**
     * Holds the most recent background sync. checkJob cancels the previous job before it launches
     * a new one.
     */
    private var updateWishListJob: Job? = null
    /**
     * This scope is independent of any caller, so a sync started by changeWishState keeps running
     * after that call returns.
     */
    private val scope = CoroutineScope(Dispatchers.Default + CoroutineName(WishContentRepository::class.simpleName ?: ""))

    fun observeStorageChanged(): Flow<Unit> = observeStorage().observeChanges()

    /**
     * The id set is the union of stored ids and in-progress ids, so an item still being processed
     * shows up before it is stored. For example, stored rows 1 (a wish) and 2 (not a wish) plus
     * in-progress id 3 give 1 ADDED, 2 NONE and 3 IN_PROGRESS.
     */
    fun observeWishState(): Flow<List<WishStateModelKmm>> = observeStorage()
        .combine(
            controller.observeContentInProgress().map { inProgress -> inProgress.map { it.id } },
        ) { storageData, inProgress ->
            val allIds = storageData.map { it.id } union inProgress
            allIds.map { currentId ->
                val resultState = if (currentId !in inProgress) {
                    // A stored row counts as ADDED only when isWishModification holds for it. A
                    // row that fails that check, or an id with no row, gives NONE.
                    storageData.find { it.id == currentId }.takeIf { it.isWishModification() }
                        ?.let { WishStateKmm.ADDED } ?: WishStateKmm.NONE
                } else {
                    // An in-progress id overrides whatever state its stored row has.
                    WishStateKmm.IN_PROGRESS
                }
                WishStateModelKmm(currentId, resultState)
            }
        }

    private fun observeStorage(): Flow<List<WishContentKmm>> =
        dao.observeWishContents().map { list -> list.map { it.toKmm() } }

    /**
     * The controller is created on first access, and observeWishState, observeChangeStateResult
     * and changeWishState all share this one instance.
     */
    private val controller: StateController<MediaContentKmm, WishContentOutput> by lazy {
        StateController(
            stateProcessor = StateProcessor(
                stateProcessorApi = object : StateProcessorApi<MediaContentKmm, WishContentOutput> {
                    override suspend fun getOutputByInput(input: MediaContentKmm): WishContentOutput {
                        // An existing stored record is used when there is one. Otherwise a new
                        // record is built with the current timestamp and NONE modification state.
                        val wishContent = getWishContentById(input.id) ?: input.toWishContent()
                        return wishContent.toOutput(input.contentType, input.catalogId)
                    }

                    override suspend fun update(outputs: List<WishContentOutput>) {
                        updateAndSend(outputs.map { it.wishContent })
                    }
                },
            ),
            stateManagerApi = managerApi,
        )
    }

    internal fun observeChangeStateResult(): Flow<ChangeStateResult<WishContentOutput>> =
        controller.observeChangeStateNotificationResult()

    /**
     * Any exception from the controller is returned as a failed Result instead of being thrown.
     * Passing true adds the content and passing false removes it.
     */
    suspend fun changeWishState(
        content: MediaContentKmm,
        state: Boolean,
    ): Result<Unit> = runCatching {
        if (state) {
            controller.add(content)
        } else {
            controller.remove(content)
        }
    }

    /**
     * Returns false when no row is stored for the id.
     */
    suspend fun isWish(id: Int): Boolean = getWishContentById(id)?.isWishModification() ?: false

    private suspend fun updateAndSend(wishContents: List<WishContentKmm>) {
        // The rows are saved before the sync is launched, so the sync reads the new modification
        // states.
        dao.updateAll(wishContents.map(WishContentKmm::toEntity))
        checkJob { updateMyWishList() }
    }

    private suspend fun getWishContentById(id: Int): WishContentKmm? =
        dao.getById(id)?.toKmm()

    fun getWishBooksCount(): Int =
        dao.getWishBooksCount()

    suspend fun updateMyWishList(
        sendIfEmpty: Boolean = true,
    ) {
        // Every failure inside the block is caught and discarded, so callers get no signal that a
        // sync failed.
        runCatching {
            // When no rows have local changes, sendIfEmpty alone decides whether the server fetch
            // runs. With false and no changes, the method does nothing.
            var send = sendIfEmpty
            // Local changes are pushed first; a failed push skips the server sync.
            val changedByClientBooks = dao.getWishBooks().filter { it.modificationState != ModificationStateEntity.NONE }
            if (changedByClientBooks.isNotEmpty()) {
                val response = userBooksGateway.setClientBooks(changedByClientBooks.map { it.toKmm() })
                send = response.error == null
            }

            if (send) {
                // All rows are marked as synced before the fetch starts.
                dao.maksAllIsSync()
                val response = userBooksGateway.getClientBooks(
                    SortWishBooksModelKmm(
                        sortOrder = BookSortOrderKmm.CREATED,
                    ),
                )
                // If the local rows are {1,2} and the server returns {2,3}, row 1 is deleted, row
                // 2 is updated using its local data, and row 3 is inserted from the server model.
                response.data?.let { clientBookListModel ->
                    val localBooks = dao.getWishBooks()
                    val serverBookIds = clientBookListModel.books.map { it.id }
                    val localBookIds = localBooks.map { it.id }
                    val notExistOnServerLocalBooks = localBooks.filter { it.id !in serverBookIds }
                    val updateLocalBooks = localBooks.filter { it.id in serverBookIds }
                    val serverNewBooks = clientBookListModel.books.filter { it.id !in localBookIds }
                    dao.updateAll(
                        needToDelete = notExistOnServerLocalBooks,
                        needToUpdate = updateLocalBooks,
                        needToInsert = serverNewBooks.map { it.clientBookToEntity() },
                    )
                }
            }
        }
    }

    /**
     * Passes the request straight to the server without touching local storage. Returns null when
     * the response carries no data.
     */
    suspend fun getWishList(
        sortWishBooksModelKmm: SortWishBooksModelKmm,
    ): ClientBookListModelKmm? = userBooksGateway.getClientBooks(sortWishBooksModelKmm).data

    suspend fun deleteAll() {
        dao.deleteAll()
    }

    /**
     * The completion handler clears the field only if it still refers to this job. Without that
     * check, an older cancelled job finishing late would erase the reference to a newer one.
     */
    private suspend fun checkJob(work: suspend () -> Unit) {
        updateWishListJob?.cancel()
        updateWishListJob = scope.launch { work() }
            .apply {
                invokeOnCompletion {
                    if (updateWishListJob === this@apply) updateWishListJob = null
                }
            }
    }

    private fun WishContentKmm.toOutput(contentType: ContentTypeKmm, catalogId: Int): WishContentOutput =
        WishContentOutput(wishContent = this, contentType = contentType, catalogId = catalogId)

    /**
     * When no updateTime is given, the current Unix timestamp is used.
     */
    private fun CommonContentKmm.toWishContent(
        updateTime: Long? = null,
    ) = WishContentKmm(
        id = this.id,
        updateTime = updateTime ?: getUnixTimestampLong(),
        modificationState = ModificationStateKmm.NONE,
    )
}
