/*
 * Runs the collection screens over genres from StandIn's server: each genre serves as one
 * collection, and its books are found by a genre search. CollectionsTestApp builds the module's
 * input API from StandIn.call and replaces the other dependencies with noop proxies; it is used as
 * the Robolectric application. The tests create view models from the compilation component, wait
 * on the main looper, and check the titles on the list and on one collection.
 */
package ru.telvolin.books.compilation

import android.app.Application
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.telvolin.books.catalog.StandIn
import ru.telvolin.books.catalog.awaitMain
import ru.telvolin.books.catalog.noWishes
import ru.telvolin.books.catalog.noop
import ru.telvolin.books.catalog.ok
import ru.telvolin.books.catalog.toBook
import ru.telvolin.books.compilation.di.CompilationComponentViewModel
import ru.telvolin.books.compilation.di.CompilationDependenciesProvider
import ru.telvolin.books.compilation.di.api.CompilationDependencies
import ru.telvolin.books.compilation.di.api.InputCompilationApi
import ru.telvolin.books.compilation.ui.ContentDataCompilation
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.entity.pojo.PileImageUrlModel
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.feed.BasePileBookModel
import ru.telvolin.books.entity.pojo.feed.PileBookInfoModel
import ru.telvolin.books.entity.pojo.feed.PileListModel
import ru.telvolin.books.entity.pojo.feed.PileModel
import ru.telvolin.books.entity.pojo.feed.SimplePileModel

/** The stand-in has no collections; each of its genres stands for one, holding that genre's books. */
class CollectionsTestApp : Application(), CompilationDependenciesProvider {
    /**
     * Supplies what CompilationComponentViewModel reads from the application.
     */
    override val dependencies = object : CompilationDependencies {
        override val inputCompilationApi = object : InputCompilationApi {
            // screenId is ignored; page is passed through to the genre list, 20 genres per page.
            override suspend fun getAllCollections(screenId: Int, page: Int) = ok(
                PileListModel(
                    "Collections",
                    StandIn.call("/api/genres?page=$page&count=20").asJsonObject["items"].asJsonArray.map { genre ->
                        val id = genre.asJsonObject["id"].asInt
                        // The count comes from the first page of the genre's books only; the
                        // collection id is the genre id.
                        SimplePileModel(books(id, 0).size, ContentType.BOOK, id, genre.asJsonObject["name"].asString, "", PileImageUrlModel())
                    },
                )
            )

            // The title is built from the id, which is why the test expects "Genre 2".
            override suspend fun getCollectionPile(collectionId: Int, page: Int) = ok(
                PileModel(collectionId, "Genre $collectionId", "", ContentType.BOOK, books(collectionId, page), PileImageUrlModel())
            )

            // Notifications are dropped.
            override suspend fun sendNotification(notification: Notification) = Unit
        }
        override val outputCompilationApi = noop<ru.telvolin.books.compilation.di.api.OutputCompilationApi>()
        override val networkExceptionProvider = noop<ru.telvolin.books.core.utils.NetworkExceptionProvider>()
        // Both wish services answer with noWishes, so no book or collection shows as wished.
        override val bookWishService =
            noop<ru.telvolin.books.core.manager.controllers.services.state.BookWishService>("observeBooksWishState" to noWishes)
        override val collectionWishService =
            noop<ru.telvolin.books.core.manager.controllers.services.state.CollectionWishService>("observeCollectionsWishState" to noWishes)
        override val analyticsCompilationApi = noop<ru.telvolin.books.compilation.di.api.AnalyticsCompilationApi>()
    }

    /**
     * Searches by a single genre id and page, turns each result into the catalogue item with
     * toBook, then copies its fields into the pile model with empty info fields.
     */
    private suspend fun books(genreId: Int, page: Int) =
        StandIn.call("/api/books/search", StandIn.query("genreIds" to listOf(genreId), "page" to page)).asJsonObject["items"]
            .asJsonArray.map { (it as JsonObject).toBook() }
            .map { BasePileBookModel(it.authors, it.badges, it.catalogId, it.contentType, it.fileType, it.id, PileBookInfoModel("", "", "", null, null), it.relations, it.stars, it.title, it.imageUrl, it.access, null, false) }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = CollectionsTestApp::class)
class CollectionsTest {

    /**
     * A getter, so each access builds a new component view model over the test application.
     */
    private val component get() = CompilationComponentViewModel(RuntimeEnvironment.getApplication()).component

    @Test
    fun allCollectionsListTheirTitles() {
        // With null and page 0 the list view model loads the first page of collections.
        val model = component.getAllCompilationViewModelFactory().create(null, 0)
        awaitMain("collections") { model.pagingServiceFlow.value.status.data?.isNotEmpty() == true }
        assertEquals("Collections", model.pagingServiceFlow.value.title)
        // The titles must keep the order of the server's genre list.
        assertEquals(listOf("Fiction", "History", "Poetry"), model.pagingServiceFlow.value.status.data!!.map { it.title })
    }

    @Test
    fun oneCollectionShowsItsBooks() {
        // Collection id 2 is the genre with that id, and null is the second create argument.
        val model = component.getCompilationContentCardViewModelFactory().create(2, null)
        // Waits until the pile has loaded.
        awaitMain("collection") { model.pagingServiceFlow.value is ContentDataCompilation.LoadedData }
        val collection = model.pagingServiceFlow.value as ContentDataCompilation.LoadedData
        assertEquals("Genre 2", collection.titleCollection)
        // The books of genre 2 in the order the search returns them.
        assertEquals(listOf("Winter Letters", "Salt and Stone"), collection.list.map { it.title })
    }
}
