/*
 * Collects the calls the comics reader makes outward: tracking the current book, saving and
 * loading reading positions, login and dialog state, fragment-end and offer data, notifications
 * and player control. Most members suspend, so they must be called from a coroutine.
 */
package ru.telvolin.books.reader.di.api

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.entity.pojo.PdfPosition
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.UserBookPdfPosition
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.UserBook
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.dialogs.FragmentEndDialogModel
import ru.telvolin.books.entity.pojo.subscriptions.offer.ClientOffer
import ru.telvolin.books.response.Response

interface ComicsReaderInputApi {
    val isShowNewYearAnimation: Boolean
    val isKupalaSpecial: Boolean
    fun setCurrentReadingBook(content: MediaContentWithAuthors)
    fun clearCurrentReadingBook()
    suspend fun updateUserBookReadProgress(book: UserBook, page: Int)

    /**
     * Both position updates share one signature: content id, the isFull flag, the page and a Float
     * progress. The interface leaves what separates them to the implementation.
     */
    suspend fun updatePosition(contentId: Int, isFull: Boolean, currentPage: Int, progress: Float)
    suspend fun updateLocalPosition(contentId: Int, isFull: Boolean, currentPage: Int, progress: Float)
    /**
     * Returns a non-null PdfPosition, while getUserBookPosition may return null, so only the
     * latter needs a fallback at the call site.
     */
    suspend fun getPosition(content: MediaContentWithAuthors, isFull: Boolean): PdfPosition
    suspend fun getUserBookPosition(book: UserBook): UserBookPdfPosition?
    suspend fun getOwnFileFolder(fileName: String): String
    fun cancelLogin()
    fun loginObserver(): Flow<Boolean>
    /**
     * A suspend function that returns a Flow: the caller first awaits the Flow itself, then
     * collects it for Boolean values.
     */
    suspend fun isNeedToShowDialog(contentType: ContentType): Flow<Boolean>
    suspend fun setIsNeedToShowDialog(contentType: ContentType)
    /**
     * Both the Response and its payload are nullable, so callers must handle a missing response as
     * well as a null model. getClientOffer nests one more nullable level inside ServerData.
     */
    suspend fun getFragmentEndModal(bookId: Int): Response<FragmentEndDialogModel?>?
    suspend fun getClientSubscriptions()
    suspend fun getClientOffer(contentId: Int): Response<ServerData<ClientOffer?>?>?
    suspend fun sendNotification(notification: Notification)
    fun stopAndClosePlayer()
}
