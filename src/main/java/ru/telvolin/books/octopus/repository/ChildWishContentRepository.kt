/*
 * Keeps a child's wish list of media content in local storage and keeps it in step with a remote
 * gateway. Wish toggles go through a lazily built StateController wrapping a StateProcessor: each
 * input becomes a WishContentOutput, and when the processor updates outputs, their wish records
 * are written to the DAO and a list sync is attempted. Observers merge stored records with the
 * controller's in-progress ids into a state for each id. updateMyWishList posts locally modified
 * records first, then reconciles storage with the server list.
 */
package ru.telvolin.books.octopus.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import ru.telvolin.books.octopus.entity.kmm.content.CommonContentKmm
import ru.telvolin.books.octopus.entity.kmm.content.MediaContentKmm
import ru.telvolin.books.octopus.entity.kmm.wish.WishStateKmm
import ru.telvolin.books.octopus.entity.kmm.wish.WishStateModelKmm
import ru.telvolin.books.octopus.entity.request.enum_.ModificationStateKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.entity.response.favorites.ClientBookListModelKmm
import ru.telvolin.books.octopus.entity.response.favorites.ClientBookModelKmm
import ru.telvolin.books.octopus.gateway.KidsGateway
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
import ru.telvolin.books.octopus.storage.dao.ChildWishContentDao
import ru.telvolin.books.octopus.storage.entity.base.ModificationStateEntity
import ru.telvolin.books.octopus.storage.entity.wish.WishEntity
import ru.telvolin.books.octopus.storage.ext.getUnixTimestampLong
import ru.telvolin.books.octopus.tools.observeChanges

class ChildWishContentRepository(
    private val stateManagerApi: StateManagerApi,
    private val dao: ChildWishContentDao,
    private val kidsGateway: KidsGateway,
    private val childAge: suspend () -> Int
) {

    /**
     * Built on first use, so the processor callbacks below can call this repository's private
     * methods.
     */
    private val controller: StateController<MediaContentKmm, WishContentOutput> by lazy {
        StateController(
            StateProcessor(
                object : StateProcessorApi<MediaContentKmm, WishContentOutput> {

                    // A stored record is reused so its update time and modification state carry
                    // over. Otherwise a new record is built from the input, stamped with the
                    // current time and state NONE.
                    override suspend fun getOutputByInput(input: MediaContentKmm): WishContentOutput =
                        getWishContentById(input.id)?.let { toOutput(it, input.contentType, input.catalogId) }
                            ?: toOutput(toWishContent(input), input.contentType, input.catalogId)

                    override suspend fun update(outputs: List<WishContentOutput>) {
                        updateAndSend(outputs.map { it.wishContent })
                    }
                }
            ),
            stateManagerApi
        )
    }

    /**
     * A content id with no stored record counts as not wished.
     */
    suspend fun isWish(id: Int): Boolean = getWishContentById(id)?.isWish() ?: false

    fun observeStorageChanged(): Flow<Unit> {
        return observeStorage().observeChanges()
    }

    fun observeWishState(): Flow<List<WishStateModelKmm>> {
        return combine(
            observeStorage(),
            controller.observeContentInProgress().map { it.map { it.id } }
        ) { stored, inProgress ->
            val storedIds = stored.map { it.id }
            // The union keeps ids that are only in progress. Example: stored [1, 2] and in
            // progress [2, 3] give 1 from storage, and 2 and 3 as IN_PROGRESS.
            storedIds.union(inProgress).map { id ->
                WishStateModelKmm(
                    id,
                    when (id in inProgress) {
                        // An in-progress change takes priority over whatever storage holds for the
                        // same id.
                        true -> WishStateKmm.IN_PROGRESS
                        else -> {
                            val fromStorage = stored.find { it.id == id }
                            when {
                                fromStorage.isWish() -> WishStateKmm.ADDED
                                else -> WishStateKmm.NONE
                            }
                        }
                    }
                )
            }
        }
    }

    internal fun observeChangeStateResult(): Flow<ChangeStateResult<WishContentOutput>> =
        controller.observeChangeStateNotificationResult()

    /**
     * Exceptions thrown by the controller are returned as a failed Result instead of being thrown.
     */
    suspend fun changeWishState(content: MediaContentKmm, add: Boolean): Result<Unit> = runCatching {
        when (add) {
            true -> controller.add(content)
            else -> controller.remove(content)
        }
    }

    private suspend fun updateAndSend(contents: List<WishContentKmm>) {
        dao.updateAll(contents.map(WishContentKmm::toEntity))
        // A sync failure is swallowed, so the local write stays even when the server can't be
        // reached.
        runCatching { updateMyWishList() }
    }

    private suspend fun getWishContentById(id: Int): WishContentKmm? =
        dao.getById(id)?.let(WishEntity::toKmm)

    suspend fun getWishBooksCount(): Int = dao.getWishBooksCount()

    // Sends locally modified wishes, then reconciles local storage with the server list
    suspend fun updateMyWishList(sendIfEmpty: Boolean = true) {
        // Every exception in the sync is swallowed, so callers never see a failure from it.
        runCatching {
            // If no record is modified, sendIfEmpty alone decides whether to reconcile. If some
            // are modified, only a post without an error allows it, whatever sendIfEmpty is.
            var canUpdate = sendIfEmpty
            dao.getWishBooks()
                .filter { it.modificationState != ModificationStateEntity.NONE }
                .takeIf { it.isNotEmpty() }
                ?.let { wish ->
                    val post = kidsGateway.setKidsClientBooks(wish.map(WishEntity::toKmm))
                    canUpdate = post.error == null
                }
            if (canUpdate) {
                // Called before the remote fetch, so it runs even when the fetch then returns no
                // data.
                dao.maksAllIsSync()
                val data =
                    kidsGateway.getKidsClientBooks(age = childAge.invoke(), count = null, page = null).data
                // A response without data leaves local storage as it is after the call above.
                data?.let {
                    val localStorage = dao.getWishBooks()
                    val remoteIds = it.books.map(ClientBookModelKmm::id)
                    val localIds = localStorage.map(WishEntity::id)
                    // Example: local ids [1, 2] and remote ids [2, 3] give 1 to delete, 2 to sync
                    // and 3 to save as a new entity.
                    val deleteIds = localStorage.filter { it.id !in remoteIds }
                    val syncIds = localStorage.filter { it.id in remoteIds }
                    val saveIds = it.books.filter { it.id !in localIds }
                    dao.updateAll(deleteIds, syncIds, saveIds.map { book -> book.toEntity() })
                }
            }
        }
    }

    private fun observeStorage() = dao.observeWishContents().map { it.map(WishEntity::toKmm) }

    /**
     * Reads one page straight from the gateway without touching storage. Returns null when the
     * response carries no data.
     */
    suspend fun getWishList(page: Int, count: Int = 200): ClientBookListModelKmm? = kidsGateway.getKidsClientBooks(
        age = childAge.invoke(),
        count = count,
        page = page
    ).data

    suspend fun deleteAll() {
        dao.deleteAll()
    }

    private fun toOutput(
        wishContent: WishContentKmm,
        contentType: ContentTypeKmm,
        catalogId: Int,
    ) = WishContentOutput(
        wishContent = wishContent,
        contentType = contentType,
        catalogId = catalogId
    )

    /**
     * When no update time is passed, the current Unix timestamp is used.
     */
    private fun toWishContent(kmm: CommonContentKmm, updateTime: Long? = null) = WishContentKmm(
        id = kmm.id,
        updateTime = updateTime ?: getUnixTimestampLong(),
        modificationState = ModificationStateKmm.NONE
    )
}
