/*
 * Runs the real publisher and author card view models over data built from StandIn's server. Each
 * test application answers its card request by fetching the entity and searching its books, and
 * splits the results into a book block and an audiobook block with of. Tests pick their
 * application with a per-test @Config, wait on the main looper until the card is no longer a
 * placeholder, and compare the cover blocks as (kind, ids) pairs taken with coverIds.
 */
package ru.telvolin.books.publisher

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.telvolin.books.author.AuthorCardViewModel
import ru.telvolin.books.author.di.AuthorCardComponentViewModel
import ru.telvolin.books.author.di.AuthorCardDependenciesProvider
import ru.telvolin.books.author.di.api.AuthorCardDependencies
import ru.telvolin.books.author.di.api.InputAuthorCardApi
import ru.telvolin.books.author.entity.ContentDataAuthor
import ru.telvolin.books.catalog.StandIn
import ru.telvolin.books.catalog.awaitMain
import ru.telvolin.books.catalog.noWishes
import ru.telvolin.books.catalog.noop
import ru.telvolin.books.catalog.ok
import ru.telvolin.books.catalog.toBook
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.manager.controllers.services.state.AuthorWishService
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.entity.pojo.book.BasePublisherModel
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.cards.PersonCard
import ru.telvolin.books.entity.pojo.cards.PublisherCard
import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel
import ru.telvolin.books.entity.pojo.search.SearchOutputModel
import ru.telvolin.books.publisher.di.PublishersCardComponentViewModel
import ru.telvolin.books.publisher.di.PublishersCardDependenciesProvider
import ru.telvolin.books.publisher.di.api.InputPublishersCardApi
import ru.telvolin.books.publisher.di.api.PublishersCardDependencies
import ru.telvolin.books.publisher.ui.entity.ContentDataPublisher
import ru.telvolin.books.ui.compose.entity.card.ResultCoverUIEntity

/** The stand-in's books matching [filter], split by kind as the cards show them. */
private suspend fun books(filter: com.google.gson.JsonObject, keep: (com.google.gson.JsonObject) -> Boolean = { true }) =
    StandIn.call("/api/books/search", filter).asJsonObject["items"].asJsonArray.map { it.asJsonObject }.filter(keep).map { it.toBook() }

/**
 * Returns null when no book of that kind is found, so the card gets no block for it rather than an
 * empty one; otherwise the list with its size.
 */
private fun List<BaseBookItemCollection>.of(type: ContentType) =
    filter { it.contentType == type }.takeIf { it.isNotEmpty() }?.let { SearchOutputModel(it, it.size, null) }

/**
 * Keeps only the cover blocks, as pairs of category name and book ids, so other blocks on the card
 * do not affect the asserts.
 */
private fun List<Any>.coverIds() = filterIsInstance<ResultCoverUIEntity.Data>().map { block -> block.categoryContentType.name to block.list.map { it.id } }

class PublisherTestApp : Application(), PublishersCardDependenciesProvider {
    override val dependencies = object : PublishersCardDependencies {
        override val inputPublishersCardApi = object : InputPublishersCardApi {
            // The name comes from the publisher's own record; its books come from a search
            // filtered by publisherIds. totalCount is the number of books found, and the card's
            // other blocks are null.
            override suspend fun getPublishersCard(id: Int): ru.telvolin.books.response.Response<ru.telvolin.books.entity.pojo.ServerData<PublisherCard>> {
                val publisher = StandIn.call("/api/publishers/$id").asJsonObject
                val found = books(StandIn.query("publisherIds" to listOf(id)))
                return ok(PublisherCard(id, found.size, publisher["name"].asString, "", "", ImageUrlModel(),
                    found.of(ContentType.BOOK), null, found.of(ContentType.AUDIO), null, null))
            }
            override suspend fun sendNotification(notification: Notification) = Unit
            // Both searches throw if called, so a card that asks for them fails the test.
            override suspend fun searchBooks(searchParams: SearchBookInputModel) = error("not asked")
            override suspend fun searchSeries(publisherId: Int, page: Int) = error("not asked")
        }
        override val outputPublishersCardApi = noop<ru.telvolin.books.publisher.di.api.OutputPublishersCardApi>()
        override val actionSheetApi = noop<ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi>()
        override val analyticPublishersCardApi = noop<ru.telvolin.books.publisher.di.api.AnalyticPublishersCardApi>()
        override val bookWishService = noop<BookWishService>("observeBooksWishState" to noWishes)
        override val composeClew = ComposeClew(emptyList())
        override val networkExceptionProvider = noop<ru.telvolin.books.core.utils.NetworkExceptionProvider>()
    }
}

class AuthorTestApp : Application(), AuthorCardDependenciesProvider {
    override val dependencies = object : AuthorCardDependencies {
        // Delegating to a noop proxy gives every member not overridden here the empty defaults.
        override val inputAuthorCardApi = object : InputAuthorCardApi by noop<InputAuthorCardApi>() {
            // The search has no filter, so the server's books are narrowed here by author id.
            // Translations come from the person's translatorBooks and go only into the translators
            // block; totalCount counts authored books only.
            override suspend fun getPerson(id: Int): ru.telvolin.books.response.Response<ru.telvolin.books.entity.pojo.ServerData<PersonCard>> {
                val person = StandIn.call("/api/persons/$id").asJsonObject
                val found = books(StandIn.query()) { book -> book["authors"].asJsonArray.any { it.asJsonObject["id"].asInt == id } }
                val translated = person["translatorBooks"].asJsonObject["items"].asJsonArray.map { it.asJsonObject.toBook() }
                return ok(PersonCard(id, found.size, person["name"].asString, "author", "", "", ImageUrlModel(),
                    found.of(ContentType.BOOK), null, found.of(ContentType.AUDIO), null, null, translated.of(ContentType.BOOK), null, null, null, null, null))
            }
        }
        override val composeClew = ComposeClew(emptyList())
        override val actionSheetApi = noop<ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi>()
        override val outputAuthorCardApi = noop<ru.telvolin.books.author.di.api.OutputAuthorCardApi>()
        override val analyticsAuthorCardApi = noop<ru.telvolin.books.author.di.api.AnalyticsAuthorCardApi>()
        override val authorWishService = noop<AuthorWishService>("observeAuthorsWishState" to noWishes)
        override val bookWishService = noop<BookWishService>("observeBooksWishState" to noWishes)
        override val networkExceptionProvider = noop<ru.telvolin.books.core.utils.NetworkExceptionProvider>()
    }
}

@RunWith(RobolectricTestRunner::class)
class CardsTest {

    @Test
    @Config(application = PublisherTestApp::class)
    fun publisherCardShowsItsBooksAndAudiobooks() {
        val component = PublishersCardComponentViewModel(RuntimeEnvironment.getApplication()).component
        // Publisher 7, whose name the card must take from the server, not from this model.
        val model = component.publisherCardViewModelFactory.create(BasePublisherModel(7, "Northern Press"))
        // Waits until the loaded card is no longer a placeholder.
        awaitMain("publisher card") { (model.uiStateFlow.value as? ContentDataPublisher.LoadedData)?.isPlaceholder == false }
        val card = model.uiStateFlow.value as ContentDataPublisher.LoadedData
        assertEquals("Northern Press" to 2, card.title to card.totalCount)
        // Blocks come in BOOK then AUDIO order, each holding the ids of its kind.
        assertEquals(listOf("BOOK" to listOf(1001), "AUDIO" to listOf(1002)), card.result.coverIds())
    }

    @Test
    @Config(application = AuthorTestApp::class)
    fun authorCardSelectsTheAuthorsBooksByKind() {
        val component = AuthorCardComponentViewModel(RuntimeEnvironment.getApplication()).component
        // Builds a new view model for the author and waits until its card has loaded past the
        // placeholder.
        fun card(author: BasePersonModel): ContentDataAuthor.LoadedData {
            val model: AuthorCardViewModel = component.getAuthorCardViewModelFactory().create(author)
            awaitMain("author card") { (model.uiStateFlow.value as? ContentDataAuthor.LoadedData)?.isPlaceHolder == false }
            return model.uiStateFlow.value as ContentDataAuthor.LoadedData
        }
        // Author 102 has one audiobook and no books, so only an AUDIO block appears.
        val card = card(BasePersonModel(102, "Boris Orlov"))
        assertEquals("Boris Orlov" to 1, card.name to card.totalCount)
        assertEquals(listOf("AUDIO" to listOf(1002)), card.result.coverIds())
        // Author 101 has two books and no audiobooks, so only a BOOK block appears.
        assertEquals(listOf("BOOK" to listOf(1001, 1004)), card(BasePersonModel(101, "Anna Pavlova")).result.coverIds())
    }

    @Test
    @Config(application = AuthorTestApp::class)
    fun aTranslatorsCardShowsTheBooksTheyTranslated() {
        val component = AuthorCardComponentViewModel(RuntimeEnvironment.getApplication()).component
        val model = component.getAuthorCardViewModelFactory().create(BasePersonModel(103, "Anton Belov"))
        // Also stops on any state other than LoadedData, so an empty or error screen ends the wait
        // instead of timing out.
        awaitMain("translator card") { model.uiStateFlow.value.let { it !is ContentDataAuthor.LoadedData || !it.isPlaceHolder } }
        val state = model.uiStateFlow.value
        // Anton Belov wrote nothing; he translated "The Quiet Harbour", so his card is that block, not the empty screen.
        assertEquals(listOf("TRANSLATORS" to listOf(1001)), (state as? ContentDataAuthor.LoadedData)?.result?.coverIds() ?: state::class.simpleName)
    }
}
