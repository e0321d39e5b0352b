package ru.telvolin.books.octopus.repository

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.telvolin.books.octopus.entity.kmm.wish.CommonCollectionKmm
import ru.telvolin.books.octopus.entity.kmm.wish.WishStateKmm
import ru.telvolin.books.octopus.entity.kmm.wish.WishStateModelKmm
import ru.telvolin.books.octopus.entity.request.enum_.CompilationSortOrderKmm
import ru.telvolin.books.octopus.entity.request.enum_.ModificationStateKmm
import ru.telvolin.books.octopus.entity.response.favorites.ClientCollectionListModelKmm
import ru.telvolin.books.octopus.gateway.UserCollectionsGateway
import ru.telvolin.books.octopus.mappers.kmm.wish.isWish
import ru.telvolin.books.octopus.mappers.request.favorites.WishContentKmm
import ru.telvolin.books.octopus.mappers.request.favorites.toEntity
import ru.telvolin.books.octopus.mappers.request.favorites.toKmm
import ru.telvolin.books.octopus.mappers.response.favorites.toEntity
import ru.telvolin.books.octopus.processor.state.StateController
import ru.telvolin.books.octopus.processor.state.StateManagerApi
import ru.telvolin.books.octopus.processor.state.StateProcessor
import ru.telvolin.books.octopus.processor.state.StateProcessorApi
import ru.telvolin.books.octopus.storage.dao.WishCollectionDao
import ru.telvolin.books.octopus.storage.entity.base.ModificationStateEntity
import ru.telvolin.books.octopus.storage.ext.getUnixTimestampLong
import ru.telvolin.books.octopus.tools.observeChanges

/**
 * Репозиторий для хранения понравившихся книг в локальной бд
 */
class WishCollectionRepository internal constructor(
    private val stateManagerApi: StateManagerApi,
    private val dao: WishCollectionDao,
    private val userCollectionsGateway: UserCollectionsGateway,
) {

    /**
     * Holds the most recently launched sync job. checkJob replaces it on each launch, and only the
     * job that is still current clears it on completion.
     */
    private var updateWishJob: Job? = null

    private val scope = CoroutineScope(
        Dispatchers.Default + CoroutineName(WishCollectionRepository::class.simpleName ?: "")
    )

    /**
     * Built on first use. The processor resolves each collection to its stored record, or to a
     * fresh NONE-state record when none is stored, and passes the processed outputs to
     * updateAndSend.
     */
    private val controller by lazy {
        StateController(
            StateProcessor(
                object : StateProcessorApi<CommonCollectionKmm, WishContentKmm> {
                    override suspend fun getOutputByInput(input: CommonCollectionKmm): WishContentKmm =
                        getWishContentById(input.id) ?: input.toWishCollection()

                    override suspend fun update(outputs: List<WishContentKmm>) {
                        updateAndSend(outputs)
                    }
                }
            ),
            stateManagerApi
        )
    }

    /**
     * True only when a stored record exists and isWish() holds for it; the id comparison just
     * turns the nullable chain into a Boolean.
     */
    suspend fun isWish(id: Int) =
        getWishContentById(id)
            ?.takeIf { it.isWish() }
            ?.id != null

    fun observeStorageChanged(): Flow<Unit> = observeStorage().observeChanges()

    /**
     * Emits again whenever storage or the in-progress set changes. Ids from both sources are
     * merged without duplicates.
     */
    fun observeWishState(): Flow<List<WishStateModelKmm>> = observeStorage().combine(
        controller.observeContentInProgress()
            .map { inProgress -> inProgress.map { it.id } }
    ) { storageBooks, inProgress ->
        val ids = storageBooks.map { it.id }.union(inProgress)
        // Example: storage holds 1 (a wish) and 2 (not a wish), and 3 is in progress; the result
        // is 1 ADDED, 2 NONE and 3 IN_PROGRESS.
        ids.map { id ->
            val state = when {
                // Checked first, so an id that is being added or removed reports IN_PROGRESS even
                // if it is already stored.
                id in inProgress -> WishStateKmm.IN_PROGRESS
                storageBooks.find { it.id == id }.isWish() -> WishStateKmm.ADDED
                else -> WishStateKmm.NONE
            }
            WishStateModelKmm(id, state)
        }
    }


    internal fun observeChangeStateResult() = controller.observeChangeStateNotificationResult()

    /**
     * Exceptions from add or remove come back as a failed Result instead of being thrown to the
     * caller.
     */
    suspend fun changeWishState(content: CommonCollectionKmm, isAdding: Boolean) = runCatching {
        if (isAdding) controller.add(content) else controller.remove(content)
    }

    /**
     * Local storage is written before the server sync is scheduled. The sync runs in the
     * background and cancels any sync that is still running.
     */
    internal suspend fun updateAndSend(contents: List<WishContentKmm>) {
        dao.updateAll(contents.map { it.toEntity() })
        checkJob { updateMyWishList() }
    }

    internal suspend fun getWishContentById(id: Int) =
        dao.getById(id)?.toKmm()

    private fun observeStorage() = dao.observeWishCollections().map { list -> list.map { it.toKmm() } }

    suspend fun getWishBooksCount() = dao.getWishCollectionsCount()

    /**
     * Pushes locally modified records, then rebuilds local storage from the server list. All
     * failures are swallowed by runCatching.
     */
    suspend fun updateMyWishList(sendIfEmpty: Boolean = true) {
        runCatching {
            // With no local changes, the fetch happens only when sendIfEmpty is true.
            var needToFetch = sendIfEmpty
            val changedBooks = dao.getWishCollections().filter { it.modificationState != ModificationStateEntity.NONE }
            if (changedBooks.isNotEmpty()) {
                val response = userCollectionsGateway.setClientCollections(changedBooks.map { it.toKmm() })
                // A failed push skips the fetch, so unsent local edits are not overwritten by
                // server data.
                needToFetch = response.error == null
            }
            // This leaves only the runCatching block; the function then ends normally.
            if (!needToFetch) return@runCatching

            // Every record is marked synced before the fetch, even if the fetch then returns no
            // data.
            dao.maksAllIsSync()
            // This return exits the whole function, so a response without data leaves storage
            // unchanged.
            val responseStorageBooks = userCollectionsGateway.getClientCollections().data ?: return

            val storageBooks = dao.getWishCollections()

            val responseBookIds = responseStorageBooks.collections.map { it.id }
            val storageIds = storageBooks.map { it.id }

            // Example: local {1,2} and server {2,3} delete 1, keep the local entity for 2 and
            // insert 3 from the server.
            dao.updateAll(
                needToDelete = storageBooks.filter { it.id !in responseBookIds },
                needToUpdate = storageBooks.filter { it.id in responseBookIds },
                needToInsert = responseStorageBooks.collections.filter { it.id !in storageIds }.map { it.toEntity() }
            )
        }
    }

    /**
     * Reads a page straight from the server without touching local storage; returns null when the
     * response has no data.
     */
    suspend fun getWishCollections(
        page: Int,
        sortOrder: CompilationSortOrderKmm = CompilationSortOrderKmm.ACTIVITY,
        count: Int = 200
    ): ClientCollectionListModelKmm? {
        val response = userCollectionsGateway.getClientCollections(
            sortOrder,
            count,
            page
        )
        return response.data
    }

    suspend fun deleteAll() {
        dao.deleteAll()
    }

    private suspend fun checkJob(work: suspend () -> Unit) {
        // Cancelling first ensures only one sync job is active at a time.
        updateWishJob?.cancel()
        val job = scope.launch {
            work()
        }
        job.invokeOnCompletion {
            // The identity check stops a cancelled older job from clearing the reference to its
            // replacement.
            if (updateWishJob === job) updateWishJob = null
        }
        updateWishJob = job
    }

    /**
     * When no updateTime is given, the current Unix timestamp is used.
     */
    private fun CommonCollectionKmm.toWishCollection(updateTime: Long? = null) =
        WishContentKmm(id = id, updateTime = updateTime ?: getUnixTimestampLong(), ModificationStateKmm.NONE)
}
