/*
 * Lists what the EPUB reader asks of the host app: file and folder locations, photo and gallery
 * handling, reading-position storage, book loading, offers, sharing, login state and onboarding.
 * Suspend methods must be called from a coroutine. The other methods return directly or hand back
 * a Flow to collect.
 */
package ru.telvolin.books.epub.di.api

import android.net.Uri
import java.io.File
import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.core.manager.MediaLoadedStage
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.entity.pojo.EpubPosition
import ru.telvolin.books.entity.pojo.EpubRootPosition
import ru.telvolin.books.entity.pojo.EpubTagPosition
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.UserBookEpubPosition
import ru.telvolin.books.entity.pojo.book.UserBook
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.dialogs.FragmentEndDialogModel
import ru.telvolin.books.entity.pojo.subscriptions.offer.ClientOffer
import ru.telvolin.books.response.Response

interface EpubInputApi {
    fun refreshLoadedTime(bookId: Int, isFull: Boolean)

    suspend fun onGetPhotoFile(): File

    suspend fun saveGalleryImage(uri: Uri, file: File): Boolean

    suspend fun getMediaFolder(content: MediaContent, isFull: Boolean): String

    suspend fun getOwnFileFolder(fileName: String): String

    fun providePhotoUri(file: File): Uri

    fun isShowNewYearAnimation(): Boolean

    fun isKupalaSpecial(): Boolean

    /**
     * MediaContent positions are keyed together with the isFull flag, while positions for an own
     * UserBook go through the separate UserBook methods.
     */
    suspend fun getPosition(content: MediaContent, isFull: Boolean): EpubPosition

    suspend fun getUserBookPosition(book: UserBook): UserBookEpubPosition

    fun updatePosition(
        content: MediaContent,
        isFull: Boolean,
        tagPosition: EpubTagPosition,
        rootPosition: EpubRootPosition,
        progress: Float,
    )

    fun updateUserBookPosition(book: UserBook, tagPosition: EpubTagPosition, rootPosition: EpubRootPosition)

    /**
     * This takes exactly the same arguments as updatePosition, with progress passed alongside the
     * tag and root positions.
     */
    fun updateLocalPosition(
        content: MediaContent,
        isFull: Boolean,
        tagPosition: EpubTagPosition,
        rootPosition: EpubRootPosition,
        progress: Float,
    )

    suspend fun sendError(contentId: Int, errorStr: String)

    suspend fun sendNotification(notification: Notification)

    suspend fun isNeedToShowOnBoard(): Boolean

    suspend fun onOnBoardClosed()

    /**
     * The result comes wrapped in a Response, so callers must check that Response before reading
     * the ClientOffer.
     */
    suspend fun getClientOffer(contentId: Int): Response<ServerData<ClientOffer>>

    suspend fun getClientSubscriptions()

    fun stopAndClosePlayer()

    /**
     * It is paired with clearCurrentReadingBook below, which takes no argument.
     */
    fun setCurrentReadingBook(content: MediaContentWithAuthors)

    fun shareQuote(quote: String, content: MediaContentWithAuthors)

    fun shareUserQuote(quote: String, title: String, author: String)

    suspend fun copyUserText(text: String)

    fun shareBook(content: MediaContentWithAuthors)
    
    /**
     * Both the Response and the model inside it may be null, so callers must handle two levels of
     * absence.
     */
    suspend fun getFragmentEndModal(bookId: Int): Response<FragmentEndDialogModel?>?

    fun clearCurrentReadingBook()

    fun isParallelReadingEnabled(): Boolean

    /**
     * The Flow may emit null stages, and collectors must tolerate them.
     */
    fun loadBook(content: MediaContent, isFull: Boolean): Flow<MediaLoadedStage?>

    suspend fun deleteFileFromStorage(content: MediaContent)

    suspend fun cancelDownload(content: MediaContent)

    suspend fun getWebCorePath(): String

    /**
     * Emits login state to collectors as Booleans.
     */
    fun loginObserver(): Flow<Boolean>

    fun cancelLogin()

    suspend fun removeUserBook(book: UserBook)

    suspend fun removeContent(content: MediaContent)

}
