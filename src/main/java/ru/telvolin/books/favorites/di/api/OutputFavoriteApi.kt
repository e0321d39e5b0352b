/*
 * Lists the actions the favorites feature asks the host app to perform. These include navigating
 * to other screens, opening content or own EPUB and PDF files, going back, and sharing quotes or
 * collections. The suspending members, openContent, openEpubBook, shareCollection and goToSearch,
 * must be called from a coroutine.
 */
package ru.telvolin.books.favorites.di.api

import ru.telvolin.books.entity.pojo.WishCollection
import ru.telvolin.books.entity.pojo.author.Author
import ru.telvolin.books.entity.pojo.book.UserBook
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors

interface OutputFavoriteApi {

    suspend fun openContent(content: MediaContentWithAuthors)

    fun openEpub(userBook: UserBook)

    fun openPdf(userBook: UserBook)

    fun back()

    fun goToAuthor(author: Author)

    fun goToOwnBooks()

    fun goToOfflineBooks()

    fun goToWish()

    fun goToReadListen()

    fun goToFeed()

    fun goToPurchasedContent()

    fun goToDownloadInfo()

    fun goToWishCollections()

    fun goToCompilation()

    fun goToSchool()

    fun goToQuotesForBook(content: MediaContentWithAuthors)

    /**
     * The share URL is passed in by the caller rather than obtained by this call.
     */
    fun shareQuote(quote: String, content: MediaContentWithAuthors, url: String)

    fun goToNotesBooks()

    fun goToCompilationCollection(collectionId: Int, collectionTitle: String)

    suspend fun openEpubBook(content: MediaContentWithAuthors)

    fun goToWishPersons()

    suspend fun shareCollection(collection: WishCollection)

    suspend fun goToSearch()

    fun goToOfflineList()

    fun goToEndedBooks()

    fun goToLogin()

    fun goToContentCard(content: Content)

}
