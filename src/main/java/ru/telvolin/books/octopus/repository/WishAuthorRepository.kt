/*
 * Keeps a local store of wished authors in step with a server-side person list and exposes their
 * wish state as flows. Add and remove requests go through a StateController, whose processor turns
 * each author into stored wish content or a fresh entry and hands batches to updateAndSend. That
 * writes them to the DAO, then restarts a background sync that pushes modified rows, fetches the
 * server list and reconciles it with local rows. observeWishState joins stored rows with ids the
 * controller still has in progress.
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
import ru.telvolin.books.octopus.entity.kmm.wish.CommonAuthorKmm
import ru.telvolin.books.octopus.entity.kmm.wish.WishStateKmm
import ru.telvolin.books.octopus.entity.kmm.wish.WishStateModelKmm
import ru.telvolin.books.octopus.entity.request.enum_.ModificationStateKmm
import ru.telvolin.books.octopus.entity.request.enum_.PersonSortOrderKmm
import ru.telvolin.books.octopus.gateway.UserPersonsGateway
import ru.telvolin.books.octopus.mappers.kmm.wish.isWish
import ru.telvolin.books.octopus.mappers.request.favorites.WishContentKmm
import ru.telvolin.books.octopus.mappers.request.favorites.toEntity
import ru.telvolin.books.octopus.mappers.request.favorites.toKmm
import ru.telvolin.books.octopus.mappers.response.favorites.toEntity
import ru.telvolin.books.octopus.processor.state.ChangeStateResult
import ru.telvolin.books.octopus.processor.state.StateController
import ru.telvolin.books.octopus.processor.state.StateManagerApi
import ru.telvolin.books.octopus.processor.state.StateProcessor
import ru.telvolin.books.octopus.processor.state.StateProcessorApi
import ru.telvolin.books.octopus.storage.dao.WishAuthorDao
import ru.telvolin.books.octopus.storage.entity.base.ModificationStateEntity
import ru.telvolin.books.octopus.storage.ext.unixTimestampLong
import ru.telvolin.books.octopus.tools.observeChanges

class WishAuthorRepository(
    private val stateManagerApi: StateManagerApi,
    private val dao: WishAuthorDao,
    private val userPersonsGateway: UserPersonsGateway,
) {

    /**
     * Sync jobs started by checkJob run in this scope rather than the caller's, so updateAndSend
     * returns without waiting for network work.
     */
    private val scope = CoroutineScope(Dispatchers.Default + CoroutineName(WishAuthorRepository::class.simpleName ?: ""))

    /**
     * Holds the latest sync job so checkJob can cancel it before starting the next.
     */
    private var updateWishListJob: Job? = null

    suspend fun isWish(
        id: Int
    ): Boolean {
        val wishAuthorKmm = getWishContentById(id)
        // An author with no stored row counts as not wished.
        return wishAuthorKmm != null && wishAuthorKmm.isWish()
    }

    /**
     * Built on first use. Output for an author is its stored row, or a new entry when none exists.
     */
    private val controller: StateController<CommonAuthorKmm, WishContentKmm> by lazy {
        StateController(
            stateProcessor = StateProcessor(
                object : StateProcessorApi<CommonAuthorKmm, WishContentKmm> {
                    override suspend fun getOutputByInput(input: CommonAuthorKmm): WishContentKmm {
                        return getWishContentById(input.id)
                            ?: input.toWishAuthor()
                    }

                    override suspend fun update(outputs: List<WishContentKmm>) {
                        updateAndSend(outputs)
                    }
                }
            ),
            stateManagerApi = stateManagerApi
        )
    }

    fun observeStorageChanged() = observeStorage().observeChanges()

    /**
     * Re-emits whenever storage or the in-progress list changes. Example: stored ids [1,2] and
     * in-progress [2,3] give ids {1,2,3}. 2 and 3 are IN_PROGRESS, and 1 is ADDED or NONE by its
     * stored row.
     */
    fun observeWishState() = combine(
        observeStorage(),
        controller.observeContentInProgress().map { list -> list.map { it.id } }
    ) { storageBookIds, inProgressIds ->
        (storageBookIds.map { it.id } union inProgressIds).map {
            // In-progress wins over the stored state, so an id being changed shows IN_PROGRESS
            // even if already stored.
            val state = when (it) {
                in inProgressIds -> WishStateKmm.IN_PROGRESS
                else -> {
                    when (storageBookIds.find { content -> content.id == it }.isWish()) {
                        true -> WishStateKmm.ADDED
                        false -> WishStateKmm.NONE
                    }
                }
            }
            WishStateModelKmm(it, state)
        }
    }

    internal fun observeChangeStateResult() = controller.observeChangeStateNotificationResult()

    /**
     * Exceptions from the controller come back as a failed Result instead of being thrown.
     */
    suspend fun changeWishState(author: CommonAuthorKmm, selected: Boolean): Result<Unit> = runCatching {
        if (selected) {
            controller.add(author)
        } else {
            controller.remove(author)
        }
    }

    internal suspend fun updateAndSend(contents: List<WishContentKmm>) {
        dao.updateAll(contents.map { it.toEntity() })
        // Sync is launched, not awaited; only the DAO write completes before return.
        checkJob { updateMyWishList() }
    }

    internal suspend fun getWishContentById(id: Int) =
        dao.getById(id)?.toKmm()

    private fun observeStorage() = dao.observeWishCollections()
        .map { entities -> entities.map { it.toKmm() } }

    suspend fun getWishBooksCount(): Int {
        return dao.getWishAuthorCount()
    }

    /**
     * Any exception in the sync is swallowed by runCatching. With no modified rows, sendIfEmpty
     * alone decides whether the server pull runs. Otherwise the pull runs only when the push
     * returned no error.
     */
    suspend fun updateMyWishList(sendIfEmpty: Boolean = true) {
        runCatching {
            var sent = sendIfEmpty
            val diff = dao
                .getWishCollections()
                .filter { it.modificationState != ModificationStateEntity.NONE }
            if (diff.isNotEmpty()) {
                val response = userPersonsGateway.setClientPersons(diff.map { it.toKmm() })
                sent = response.error == null
            }
            if (sent) {
                dao.maksAllIsSync()
                val serverState = userPersonsGateway.getClientPersons()
                // With no data in the response, local rows are left as they are.
                serverState.data?.let { serverModel ->
                    val base = dao.getWishCollections()
                    val serverIds = serverModel.persons.map { it.id }
                    val baseIds = base.map { it.id }
                    // Example: local ids [1,2] and server ids [2,3] give local [1] to delete,
                    // local [2] to merge and server [3] to insert.
                    val baseForDelete = base.filter { !serverIds.contains(it.id) }
                    val mergeWithServer = base.filter { serverIds.contains(it.id) }
                    val mappedServer = serverModel.persons.filter { !baseIds.contains(it.id) }
                        .map { it.toEntity() }
                    dao.updateAll(baseForDelete, mergeWithServer, mappedServer)
                }
            }
        }
    }

    suspend fun getWishAuthors(
        page : Int,
        sortOrder: PersonSortOrderKmm = PersonSortOrderKmm.UPDATED,
        count : Int = 200
    ) = userPersonsGateway.getClientPersons(sortOrder, page, count).data

    suspend fun deleteAll() {
        dao.deleteAll()
    }

    // Cancels the running sync job, if any, and starts a new one
    private suspend fun checkJob(work: suspend () -> Unit) {
        // A superseded sync is dropped. The new one re-reads the DAO, so it still sees the latest
        // writes.
        updateWishListJob?.cancel()
        // The identity check on completion keeps a cancelled older job from clearing the reference
        // to its newer replacement.
        updateWishListJob = scope.launch {
            work.invoke()
        }.also { job ->
            job.invokeOnCompletion { if (updateWishListJob === job) updateWishListJob = null }
        }
    }

    /**
     * Fallback content for an author with no stored row, stamped with the current time and
     * modification state NONE.
     */
    internal fun CommonAuthorKmm.toWishAuthor() = WishContentKmm(
        id,
        unixTimestampLong,
        ModificationStateKmm.NONE,
    )
}
