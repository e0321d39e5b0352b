/*
 * Keeps the user's saved book quotes in a local DAO and syncs them with a notes gateway. Adds,
 * removals and updates go through a lazily built StateController. Its StateProcessor callbacks
 * turn each QuoteFullKmm input into a MyQuoteFullModelKmm, either found in storage or built fresh,
 * and hand finished batches to updateAndSend, which writes them to the DAO and then pushes the
 * server list. Reads call the gateway and fall back to DAO data when a request throws or returns
 * no data. Flows expose DAO contents mapped to KMM models, and storage and network work runs on
 * Dispatchers.IO.
 */
package ru.telvolin.books.octopus.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import ru.telvolin.books.octopus.entity.kmm.quotes.MyQuoteFullSyncModelKmm
import ru.telvolin.books.octopus.entity.kmm.quotes.QuoteFullKmm
import ru.telvolin.books.octopus.entity.kmm.quotes.QuoteModelKmm
import ru.telvolin.books.octopus.entity.request.enum_.ModificationStateKmm
import ru.telvolin.books.octopus.entity.request.enum_.NotesSortOrderKmm
import ru.telvolin.books.octopus.entity.response.favorites.ClientNoteBookListModelKmm
import ru.telvolin.books.octopus.entity.response.favorites.ClientNoteBookModelKmm
import ru.telvolin.books.octopus.entity.response.position.EpubQuotePositionModelKmm
import ru.telvolin.books.octopus.entity.response.position.EpubRootPositionModelKmm
import ru.telvolin.books.octopus.gateway.UserNotesGateway
import ru.telvolin.books.octopus.mappers.kmm.quotes.MyQuoteFullModelKmm
import ru.telvolin.books.octopus.mappers.kmm.quotes.toEntity
import ru.telvolin.books.octopus.mappers.kmm.quotes.toGetKmm
import ru.telvolin.books.octopus.mappers.kmm.quotes.toKmm
import ru.telvolin.books.octopus.mappers.request.favorites.toSendKmm
import ru.telvolin.books.octopus.mappers.response.favorites.toEntity
import ru.telvolin.books.octopus.mappers.response.favorites.toKmm
import ru.telvolin.books.octopus.mappers.response.position.toEntity
import ru.telvolin.books.octopus.processor.state.ChangeStateResult
import ru.telvolin.books.octopus.processor.state.StateController
import ru.telvolin.books.octopus.processor.state.StateManagerApi
import ru.telvolin.books.octopus.processor.state.StateProcessor
import ru.telvolin.books.octopus.processor.state.StateProcessorApi
import ru.telvolin.books.octopus.storage.dao.WishQuoteDao
import ru.telvolin.books.octopus.storage.ext.unixTimestampLong
import ru.telvolin.books.octopus.tools.observeChanges

class WishQuoteRepository(
    private val stateManagerApi: StateManagerApi,
    private val dao: WishQuoteDao,
    private val gateway: UserNotesGateway
) {

    /**
     * Built on first use. The anonymous StateProcessorApi closes over this repository, so its
     * callbacks reach getFullQuote, toOutput and updateAndSend.
     */
    private val controller: StateController<QuoteFullKmm, MyQuoteFullModelKmm> by lazy {
        StateController(
            StateProcessor(
                object : StateProcessorApi<QuoteFullKmm, MyQuoteFullModelKmm> {
                    // Looks for a stored quote matching content id, text and both positions. If
                    // none matches, toOutput builds one from the input with the current
                    // unixTimestampLong and state NONE.
                    override suspend fun getOutputByInput(input: QuoteFullKmm): MyQuoteFullModelKmm {
                        val output = getFullQuote(
                            input.contentId,
                            input.text,
                            input.tagPosition,
                            input.rootPosition
                        ) ?: toOutput(input)
                        return output
                    }

                    override suspend fun updateOutputByInput(
                        input: QuoteFullKmm,
                        output: MyQuoteFullModelKmm
                    ): MyQuoteFullModelKmm {
                        // Only the editable fields come from the input. The stored id, content
                        // metadata, timestamp and modification state are kept.
                        return output.copy(
                            text = input.text,
                            userText = input.userText,
                            tagPosition = input.tagPosition,
                            rootPosition = input.rootPosition,
                            highlightStyle = input.highlightStyle
                        )
                    }

                    override suspend fun update(outputs: List<MyQuoteFullModelKmm>) {
                        updateAndSend(outputs)
                    }

                }
            ),
            stateManagerApi
        )
    }

    /**
     * Controller errors are returned as a failed Result instead of being thrown.
     */
    suspend fun remove(inputs: List<QuoteFullKmm>) = runCatching {
        controller.remove(inputs)
    }

    suspend fun update(inputs: List<QuoteFullKmm>) = runCatching {
        controller.update(inputs)
    }

    internal fun observeChangeStateResult(): Flow<ChangeStateResult<MyQuoteFullModelKmm>> =
        controller.observeChangeStateNotificationResult()

    /**
     * Each sync model is converted to an entity before the DAO call.
     */
    suspend fun migrateExistingData(quotes: List<MyQuoteFullSyncModelKmm>) =
        withContext(Dispatchers.IO) { dao.migrateExistingData(quotes.map { quote -> quote.toEntity() }) }

    /**
     * The DAO write happens before the server sync, and any error from the sync is swallowed, so a
     * failed upload leaves the locally stored quotes in place.
     */
    private suspend fun updateAndSend(quotes: List<MyQuoteFullModelKmm>) {
        withContext(Dispatchers.IO) {
            dao.updateQuotes(quotes.map { it.toEntity() })
            runCatching { updateQuoteList() }
        }
    }

    /**
     * Only the first book of the remote list is used. The DAO fallback applies when the call
     * throws, when data or bookList is null, or when the list is empty.
     */
    suspend fun loadActiveQuotesForBookId(bookId: Int): ClientNoteBookModelKmm? = withContext(Dispatchers.IO) {
        try {
            val response = gateway.getClientNotes(bookId = bookId)
            val resultList = response.data?.bookList
            resultList?.firstOrNull()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: dao.loadQuoteBookByContentId(bookId)?.toKmm()
    }

    fun getMyWishQuotesFlow(): Flow<List<ClientNoteBookModelKmm>> =
        dao.loadAllQuotesBookFlow().map { list -> list.map { it.toKmm() } }

    fun observeActiveQuotesForBook(contentId: Int): Flow<List<QuoteModelKmm>> =
        dao.loadActiveQuoteBookByContentId(contentId).map { list -> list.map { it.toGetKmm() } }

    /**
     * Each DAO emission is mapped to KMM models before observeChanges decides when to emit Unit.
     */
    fun observeStorageChanged(): Flow<Unit> {
        return dao.observe().map { list -> list.map { it.toKmm() } }.observeChanges()
    }

    /**
     * An empty DAO result becomes null. With sendIfEmpty false, nothing else happens. With true,
     * the upload is skipped but marking and reloading still run. Any exception is caught by
     * runCatching.
     */
    suspend fun updateQuoteList(sendIfEmpty: Boolean = true) {
        runCatching {
            withContext(Dispatchers.IO) {
                val state = dao.loadAllQuotesForServer().takeIf { it.isNotEmpty() }
                if (state == null && !sendIfEmpty) return@withContext

                if (state != null) {
                    val updatedUserNotes = state.map { it.toSendKmm() }
                    val response = gateway.setClientNotes(updatedUserNotes)
                    val error = response.error
                    // A response error stops here, so local rows are not marked synced and the
                    // server copy is not loaded.
                    if (error != null) {
                        return@withContext
                    }
                }

                // Reached only after an upload without error or when there was nothing to send.
                dao.markAllIsSync()

                // When data is null, local rows stay as they are, already marked synced.
                gateway.getClientNotes().data?.also { loadedModel ->
                    dao.updateAll(loadedModel.bookList.map { it.toEntity() })
                }
            }
        }
    }

    /**
     * No fallback here: gateway exceptions propagate and null data is returned as null.
     */
    suspend fun getAll(
        page: Int,
        sortOrder: NotesSortOrderKmm,
        count: Int = 200
    ): ClientNoteBookListModelKmm? = withContext(Dispatchers.IO) {
        gateway.getClientNotes(sortOrder = sortOrder, count = count, page = page).data
    }

    /**
     * Falls back to locally sorted DAO data when the call throws or data is null, so the result is
     * never null.
     */
    suspend fun getMyQuotes(sortOrder: NotesSortOrderKmm): ClientNoteBookListModelKmm =
        withContext(Dispatchers.IO) {
            try {
                gateway.getClientNotes(sortOrder).data
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } ?: getLocalSortedQuotes(sortOrder = sortOrder)
        }

    private suspend fun getLocalSortedQuotes(sortOrder: NotesSortOrderKmm): ClientNoteBookListModelKmm =
        withContext(Dispatchers.IO) {
            val collection = dao.loadAllQuotesBook().map { it.toKmm() }

            val list = when (sortOrder) {
                NotesSortOrderKmm.UPDATED ->
                    collection.sortedWith { noteBook1, noteBook2 ->
                        val timestample2 = noteBook2.notes.maxOf { note ->
                            note.updatedTimestamp
                        }
                        val timestample1 = noteBook1.notes.maxOf { note ->
                            note.updatedTimestamp
                        }
                        (timestample2 - timestample1).toInt()
                    }

                // NAME sorts ascending by title, and COUNT puts books with the most notes first.
                NotesSortOrderKmm.NAME -> collection.sortedBy { it.title }
                NotesSortOrderKmm.COUNT -> collection.sortedByDescending { it.notes.size }
            }

            // The total equals the list size because every local book is returned in one list.
            ClientNoteBookListModelKmm(list, list.size)
        }

    /**
     * Returns null when no stored quote matches all four keys. A null position is passed to the
     * DAO as null.
     */
    suspend fun getFullQuote(
        contentId: Int,
        text: String,
        tagPosition: EpubQuotePositionModelKmm?,
        rootPosition: EpubRootPositionModelKmm?
    ): MyQuoteFullModelKmm? = withContext(Dispatchers.IO) {
        dao.getQuote(
            contentId,
            text,
            tagPosition?.toEntity(),
            rootPosition?.toEntity()
        )?.toKmm()
    }

    suspend fun deleteAll() = withContext(Dispatchers.IO) { dao.deleteAll() }

    /**
     * Errors from both add and remove come back as a failed Result.
     */
    suspend fun changeQuoteState(
        quote: QuoteFullKmm,
        isAdding: Boolean
    ): Result<Unit> = runCatching {
        if (isAdding) {
            controller.add(quote)
        } else {
            controller.remove(quote)
        }
    }

    /**
     * The arguments are positional, so their order must follow the constructor. unixTimestampLong
     * and ModificationStateKmm.NONE sit between imageUrl and tagPosition.
     */
    private fun toOutput(input: QuoteFullKmm) = MyQuoteFullModelKmm(
        input.id,
        input.contentId,
        input.contentTitle,
        input.text,
        input.userText,
        input.authors,
        input.contentType,
        input.subType,
        input.catalogId,
        input.imageUrl,
        unixTimestampLong,
        ModificationStateKmm.NONE,
        input.tagPosition,
        input.rootPosition,
        input.highlightStyle
    )
}
