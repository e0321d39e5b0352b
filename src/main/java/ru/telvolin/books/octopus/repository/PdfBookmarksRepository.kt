/*
 * Keeps the user's PDF bookmarks in a local DAO and syncs them with UserBookmarksGateway. Add,
 * remove and update requests pass through a lazily built StateController. Its processor resolves
 * each PdfBookmarkKmm to a stored or fresh MyPdfBookmarkKmm, saves the outputs and then tries a
 * server sync. Observers read the DAO as flows, and can have that data merged with the
 * controller's in-progress set.
 */
package ru.telvolin.books.octopus.repository

import ru.telvolin.books.octopus.mappers.request.enum_.toEntity
import ru.telvolin.books.octopus.mappers.request.enum_.toKmm
import ru.telvolin.books.octopus.storage.entity.bookmark.PdfBookmarkModelEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import ru.telvolin.books.octopus.entity.kmm.wish.WishStateKmm
import ru.telvolin.books.octopus.entity.request.enum_.ModificationStateKmm
import ru.telvolin.books.octopus.entity.response.bookmarks.ClientPdfBookmarksModelKmm
import ru.telvolin.books.octopus.entity.response.bookmarks.PdfBookmarkKmm
import ru.telvolin.books.octopus.gateway.UserBookmarksGateway
import ru.telvolin.books.octopus.mappers.request.bookmarks.toSendKmm
import ru.telvolin.books.octopus.mappers.response.bookmarks.toBaseKmm
import ru.telvolin.books.octopus.mappers.response.bookmarks.toEntity
import ru.telvolin.books.octopus.mappers.response.bookmarks.toKmm
import ru.telvolin.books.octopus.processor.state.StateController
import ru.telvolin.books.octopus.processor.state.StateManagerApi
import ru.telvolin.books.octopus.processor.state.StateProcessor
import ru.telvolin.books.octopus.processor.state.StateProcessorApi
import ru.telvolin.books.octopus.storage.dao.PdfBookmarkDao
import ru.telvolin.books.octopus.storage.ext.getUnixTimestampLong
import ru.telvolin.books.octopus.tools.observeChanges

/**
 * Maps a user bookmark to its storage row and converts modificationState to the storage enum;
 * toMyKmm below does the reverse, with the row's contentId becoming bookId.
 */
fun MyPdfBookmarkKmm.toEntity() = PdfBookmarkModelEntity(
    id,
    bookId,
    page,
    offset,
    updateTime,
    modificationState.toEntity()
)
fun PdfBookmarkModelEntity.toMyKmm() = MyPdfBookmarkKmm(
    id,
    contentId,
    updateTime,
    modificationState.toKmm(),
    page,
    offset
)

/**
 * @suppress
 */
class PdfBookmarksRepository(
    private val stateManagerApi: StateManagerApi,
    private val dao: PdfBookmarkDao,
    private val gateway: UserBookmarksGateway
) {

    // Created on first access rather than at construction. The processor gives StateController
    // three callbacks: persist outputs, resolve an input to an output, and apply input fields to
    // an existing output.
    private val controller by lazy {
        StateController(
            stateProcessor = StateProcessor(
                object : StateProcessorApi<PdfBookmarkKmm, MyPdfBookmarkKmm> {
                    override suspend fun update(outputs: List<MyPdfBookmarkKmm>) {
                        updateAndSend(outputs)
                    }

                    // Looks up a stored row by book id, page and offset. When no row matches,
                    // toOutput builds a new bookmark stamped with the current time and
                    // ModificationStateKmm.NONE.
                    override suspend fun getOutputByInput(input: PdfBookmarkKmm): MyPdfBookmarkKmm {
                        return getMyBookmark(
                            contentId = input.bookId,
                            page = input.page,
                            offset = input.offset
                        ) ?: input.toOutput()
                    }

                    override suspend fun updateOutputByInput(
                        input: PdfBookmarkKmm,
                        output: MyPdfBookmarkKmm
                    ): MyPdfBookmarkKmm {
                        // Only page and offset come from the input; id, bookId, updateTime and
                        // modificationState are kept from the stored output.
                        return output.copy(
                            page = input.page,
                            offset = input.offset
                        )
                    }
                }
            ),
            stateManagerApi = stateManagerApi
        )
    }

    // Both wrap the controller call in runCatching, so a failure comes back as a failed Result
    // instead of being thrown.
    suspend fun remove(inputs: List<PdfBookmarkKmm>) = runCatching {
        controller.remove(inputs)
    }

    suspend fun update(inputs: List<PdfBookmarkKmm>) = runCatching {
        controller.update(inputs)
    }
    // Merges the stored bookmarks for one content with the controller's in-progress set, and
    // IN_PROGRESS takes priority over ADDED. Example: stored {A, B} and in progress {B, C} give A
    // ADDED, B IN_PROGRESS and C IN_PROGRESS. Matching uses PdfBookmarkKmm equality, which is why
    // stored rows are first mapped with toBaseKmm.
    fun observeBookmarksForContentWithProgress(contentId: Int): Flow<Map<PdfBookmarkKmm, WishStateKmm>> {
        val bookmarksFlow = observeBookmarksForContent(contentId).map {
            it.map { bookmark -> bookmark.toBaseKmm() }
        }
        return combine(
            bookmarksFlow,
            controller.observeContentInProgress()
        ) { bookmarks, inProgress ->
            (bookmarks union inProgress).associateWith { bookmark ->
                when {
                    inProgress.contains(bookmark) -> WishStateKmm.IN_PROGRESS
                    bookmarks.contains(bookmark) -> WishStateKmm.ADDED
                    else -> WishStateKmm.NONE
                }
            }
        }
    }

    internal fun observeChangeStateResult() = controller.observeChangeStateNotificationResult()

    // isAdding chooses between add and remove for a single bookmark; any exception becomes a
    // failed Result.
    suspend fun changeBookmarksState(bookmarks: PdfBookmarkKmm, isAdding: Boolean): Result<Unit> {
        return runCatching {
            if (isAdding) {
                controller.add(bookmarks)
            } else {
                controller.remove(bookmarks)
            }
        }
    }

    // Saves locally first and then attempts a server sync whose failure is swallowed, so the local
    // change survives a failed network call.
    private suspend fun updateAndSend(bookmarks: List<MyPdfBookmarkKmm>) {
        dao.updateBookmarks(bookmarks.map { it.toEntity() })
        runCatching {
            updateBookmarks()
        }
    }

    private suspend fun getMyBookmark(contentId: Int, page: Int, offset: Int): MyPdfBookmarkKmm? {
        return dao.findBookmark(contentId, page, offset)?.toMyKmm()
    }

    fun observeBookmarksForContent(contentId: Int): Flow<List<ClientPdfBookmarksModelKmm>> = dao
        .observeBookmarks(contentId)
        .map { bookmarks ->
            bookmarks.map { it.toKmm() }
        }

    // Maps every stored bookmark to its base model and passes the list through observeChanges to
    // get a Unit flow.
    fun observeStorageChanged(): Flow<Unit> = dao
        .observeAll()
        .map {
            it.map { bookmark -> bookmark.toBaseKmm() }
        }
        .observeChanges()

    // Pushes pending rows first and then pulls the server list. With nothing pending, sendIfEmpty
    // alone decides: false returns without contacting the server. With pending rows, a non-null
    // error in the response stops the sync. Every exception is swallowed by runCatching.
    suspend fun updateBookmarks(sendIfEmpty: Boolean = true) {
        runCatching {
            val bookmarksAtServer = dao.getBookmarksForServer()
            var isServerUpdated = sendIfEmpty
            if (bookmarksAtServer.isNotEmpty()) {
                val saveResult = gateway.setClientPdfBookmarks(
                    list = bookmarksAtServer.map { it.toSendKmm() }
                )
                isServerUpdated = saveResult.error == null
            }
            if (!isServerUpdated) return@runCatching
            // Rows are marked synced before the fetch. A non-null server list then goes to
            // updateAll, while null data or a null list leaves the local rows as they are.
            dao.markAllIsSync()
            val getResult = gateway.getClientPdfBookmarks()
            getResult.data?.list?.let { pdfBookmarks ->
                dao.updateAll(pdfBookmarks.map { it.toEntity() })
            }
        }
    }

    suspend fun deleteAll() {
        dao.deleteAll()
    }

    private fun PdfBookmarkKmm.toOutput(): MyPdfBookmarkKmm {
        return MyPdfBookmarkKmm(
            id,
            bookId,
            getUnixTimestampLong(),
            ModificationStateKmm.NONE,
            page,
            offset
        )
    }
}
