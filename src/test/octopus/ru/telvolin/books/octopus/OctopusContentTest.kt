/*
 * Exercises the octopus client directly against a test content server: search paging, cards, feed
 * pages, the wish list, epub positions and bookmarks, local storage, file download, and error
 * mapping. The companion starts one server per test class. It lazily builds one client signed in
 * with a fixed login, and the client reads its host through the mutable host field, so a test can
 * point it elsewhere. Server and client are shared by all tests in the class, so saved data such
 * as wish-list entries and bookmarks stays for later tests. Every test body runs through test,
 * which blocks with a 60 s limit.
 */
package ru.telvolin.books.octopus

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.RobolectricTestRunner
import ru.telvolin.books.octopus.entity.request.favorites.sort.SortWishBooksModelKmm
import ru.telvolin.books.octopus.entity.request.search.SearchBaseFilterInputModelKmm
import ru.telvolin.books.octopus.entity.response.base.ErrorType
import ru.telvolin.books.octopus.entity.response.bookmarks.EpubBookmarkKmm
import ru.telvolin.books.octopus.entity.response.base.OctopusError
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.entity.response.login.LoginKmm
import ru.telvolin.books.octopus.entity.response.position.EpubPositionModelKmm
import ru.telvolin.books.octopus.entity.response.position.EpubRootPositionModelKmm
import ru.telvolin.books.octopus.entity.response.position.EpubTagPositionModelKmm
import ru.telvolin.books.octopus.storage.dao.SchoolCurrentReadingBookDao
import ru.telvolin.books.octopus.storage.entity.currentBook.CurrentSchoolAuthorEntity
import ru.telvolin.books.octopus.storage.entity.currentBook.CurrentSchoolBookEntity
import stubs.server.content.ContentServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class OctopusContentTest {

    @Test
    fun searchFiltersAndPagesThroughTheStandIn() = test {
        // The expected values imply zero-based pages: with count 2, page 1 of three matching
        // authors holds only the third, while totalCount still reports all three.
        val filter = SearchBaseFilterInputModelKmm(genreIds = listOf(1), query = "a", count = 2, page = 1)
        val page = octopus.searchGateway.getAuthorsSearchResult(filter).data!!
        assertEquals(3, page.totalCount)
        assertEquals(listOf("Alla Sokolova"), page.items.map { it.name })
    }

    @Test
    fun multiCardOfABookAndItsAudioVersion() = test {
        // The card for 1001 carries the text book first and its audio version second.
        val card = octopus.cardsGateway.getMultiCard(1001).data!!
        assertEquals("The Quiet Harbour", card.items[0].textBook!!.title)
        assertEquals("Winter Letters", card.items[1].audioBook!!.title)
    }

    @Test
    fun feedPagesItsSections() = test {
        val first = octopus.feedGateway.getFeed(1, 2, 0).data!!.items
        assertEquals(listOf(1001, 1003, 1004), first[0].collection!!.books.map { it.id })
        assertEquals("Premium: all books without limits", first[1].banner!!.text)
        // Requests the page after the first with the same other arguments; its first section is
        // expected to hold three collections.
        val next = octopus.feedGateway.getFeed(1, 2, 1).data!!.items
        assertEquals(3, next[0].collections!!.items.size)
    }

    @Test
    fun personCardListsTheAuthorsBooks() = test {
        val person = octopus.cardsGateway.getPersonCard(101, "10").data!!
        assertEquals("Anna Pavlova", person.name)
        assertEquals(listOf("The Quiet Harbour", "The Little Lighthouse"), person.authorBooks!!.items.map { it.title })
    }

    @Test
    fun wishListIsSavedToTheServerAndReadBack() = test {
        val book = octopus.cardsGateway.getMultiCard(1003).data!!.items[0].textBook!!
        octopus.wishContentConnector.add(book)
        // Adding is not awaited by add itself, so the test polls isWish every 50 ms for up to 10 s
        // before refreshing from the server.
        withTimeout(10_000) { while (!octopus.wishContentConnector.isWish(1003)) delay(50) }
        // The list is refreshed from the server first, so the read below reflects what the server
        // stored rather than only the local entry.
        octopus.wishContentConnector.updateMyWishList()
        val list = octopus.wishContentConnector.getWishList(SortWishBooksModelKmm())!!
        assertEquals(listOf(1003), list.books.map { it.id })
    }

    @Test
    fun epubPositionIsSavedAndRestored() = test {
        val position = EpubPositionModelKmm(0.25f, null, EpubRootPositionModelKmm(3, 120), 1_700_000_000_000)
        octopus.positionGateway.setEpubBookPosition(1001, false, position)
        // Equality is field by field, so the progress, both positions and the last number must all
        // come back unchanged.
        assertEquals(position, octopus.positionGateway.getEpubBookPosition(1001, false).data)
    }

    @Test
    fun editedEpubBookmarkIsKeptWithItsNewPosition() = test {
        val bookmarks = octopus.epubBookmarksConnector
        val bookmark = EpubBookmarkKmm(0, 1001, "a", "Chapter 3", null, EpubRootPositionModelKmm(3, 120))
        bookmarks.add(bookmark)
        // Waits until the added bookmark shows up in storage before editing it.
        withTimeout(10_000) { while (bookmarks.observeBookmarksForContent(1001).first().isEmpty()) delay(50) }
        val tag = EpubTagPositionModelKmm("chapter3.xhtml", listOf(1, 4), 0)
        bookmarks.update(listOf(bookmark.copy(tagPosition = tag)))
        // The single bookmark first reports a null tag position. The loop waits until the update
        // replaces it, for up to 10 s.
        withTimeout(10_000) { while (bookmarks.observeBookmarksForContent(1001).first().map { it.tagPosition } == listOf(null)) delay(50) }
        assertEquals(listOf(tag), bookmarks.observeBookmarksForContent(1001).first().map { it.tagPosition })
    }

    @Test
    fun storedReadProgressKeepsItsValue() = test {
        val tag = EpubTagPositionModelKmm("chapter1.xhtml", listOf(2), 0)
        octopus.epubPositionsRepository.updateLocalPosition(1001, true, tag, EpubRootPositionModelKmm(1, 0), 0.1f)
        assertEquals(0.1f, octopus.epubPositionsRepository.getPositionFromStorage(1001, true)!!.readProgress)
    }

    @Test
    fun storedSchoolBookKeepsItsAuthorsIds() = test {
        // Touching the lazy client builds it first, so the client is built before the DAO is
        // fetched from KoinHolder.
        octopus
        val dao = KoinHolder.get<SchoolCurrentReadingBookDao>()
        // One school book is stored under the key "school" together with one author whose id is
        // 601, which the read below must return.
        dao.insertCurrentBook(CurrentSchoolBookEntity("school", 7001, "Algebra"), listOf(CurrentSchoolAuthorEntity(601, "Ivan Petrov", 3)))
        assertEquals(listOf(601), dao.getCurrentSchoolBookWithAuthorByKey("school")!!.authors.map { it.id })
    }

    @Test
    fun offlineCardIsStoredAndReadBackFromTheDatabase() = test {
        // addContent returns true here, and the card it stored must then be readable by id.
        assertTrue(octopus.offlineUseCase.addContent(1004, ContentTypeKmm.BOOK))
        assertEquals("The Little Lighthouse", octopus.offlineUseCase.getContentById(1004)!!.items.single().textBook!!.title)
    }

    @Test
    fun freeBookDownloadsThroughAnExpiringLink() = test {
        val files = octopus.contentFilesGateway.getContentFiles(1001).data!!

        val file = File.createTempFile("book", ".epub")
        // Downloads the single full file of the free book into a temporary file; an epub is a ZIP
        // archive, so its content starts with the bytes PK.
        octopus.contentFilesGateway.downloadFileFromUrl(files.full.single().fileId, file.path) {}
        assertEquals("PK", file.readText().take(2))
        // Book 1003 is expected to expose no full files at all.
        assertEquals(emptyList<Any>(), octopus.contentFilesGateway.getContentFiles(1003).data!!.full)
    }

    @Test
    fun httpErrorBecomesOctopusError() = test {
        // failPath is cleared before the assertion, so a failed check cannot leave the genres path
        // answering 500 for later tests.
        server.failPath = "/api/genres/tree" to 500
        val error = runCatching { octopus.searchGateway.getGenresTreeResult() }.exceptionOrNull()
        server.failPath = null
        assertTrue(error.toString(), error is OctopusError)
    }

    @Test
    fun noNetworkIsANetworkError() = test {
        // The host lambda reads this field on every request, so the next call goes to an address
        // where the connection is expected to fail. The field is restored before asserting.
        host = "https://127.0.0.1:1"
        val error = runCatching { octopus.feedGateway.getFeed(1, 5, 0) }.exceptionOrNull()
        host = server.baseUrl
        assertEquals(ErrorType.NETWORK, (error as OctopusError).errorType)
    }

    /**
     * Blocks the JUnit thread on the suspend body, and fails it if it runs longer than 60 s.
     */
    private fun test(block: suspend () -> Unit) = runBlocking { withTimeout(60_000) { block() } }

    private companion object {
        /**
         * Started once when the companion is initialised; every test in the class shares this
         * server, and it is never closed.
         */
        val server = ContentServer().start()
        var host = server.baseUrl
        val octopus: Octopus by lazy {
            OctopusBuilder(ApplicationProvider.getApplicationContext()).apply {
                data.hostProcessor = { host }
                data.networkConfig = OctopusNetworkConfig(
                    OkHttpClient.Builder().sslSocketFactory(server.sslContext.socketFactory, server.trustManager).build()
                )
            }.build().apply {
                // Stores a login carrying an access token, so requests that need an authorised
                // reader can be made.
                runBlocking {
                    authRepository.migrateExistingData(
                        LoginKmm(79990000000, "token-1", "", "1", "", true, false, null, "", null, null, null, null, false),
                    )
                }
            }
        }
    }
}

