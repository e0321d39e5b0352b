/*
 * Wires the search feature into a Robolectric application whose input API answers from StandIn
 * JSON. It tests query search, suggestions, notifications, the availability switch, parameter
 * search and the genre tree through view models from SearchComponentViewModel. SearchTestApp
 * exposes the dependencies the component reads. StandInSearchApi turns each API call into a
 * StandIn.call, maps the JSON items into the feature's model classes, and collects notifications
 * in the app's list. Tests observe outcomes through view model state flows, that list, and the hit
 * counts StandIn.server keeps per path.
 */
package ru.telvolin.books.search

import android.app.Application
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.telvolin.books.catalog.StandIn
import ru.telvolin.books.catalog.awaitMain
import ru.telvolin.books.catalog.noop
import ru.telvolin.books.catalog.ok
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.entity.pojo.BaseLanguageModel
import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.filter.newfilter.newlanguage.LanguageGroupsModel
import ru.telvolin.books.entity.pojo.book.BaseBadgeModel
import ru.telvolin.books.entity.pojo.book.BasePublisherModel
import ru.telvolin.books.entity.pojo.filter.newfilter.PublisherGroupsModel
import ru.telvolin.books.entity.pojo.filter.newfilter.newgenre.GenreTreeItemModel
import ru.telvolin.books.entity.pojo.filter.newfilter.newgenre.GenreTreeModel
import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel
import ru.telvolin.books.entity.pojo.search.ChipSearchModel
import ru.telvolin.books.entity.pojo.search.newsearch.SearchItemModelResult
import ru.telvolin.books.entity.pojo.search.newsearch.SearchModelResult
import ru.telvolin.books.entity.pojo.search.newsearch.SearchPersonResult
import ru.telvolin.books.search.di.SearchComponentViewModel
import ru.telvolin.books.search.di.SearchDependenciesProvider
import ru.telvolin.books.search.di.api.InputSearchApi
import ru.telvolin.books.search.di.api.SearchDependencies
import ru.telvolin.books.search.entity.BlockData
import ru.telvolin.books.search.entity.UiState
import ru.telvolin.books.search.entity.WidgetState
import ru.telvolin.books.search.filters.FiltersCommonShareData
import ru.telvolin.books.search.filters.genre.GenreUiState
import ru.telvolin.books.search.entity.ParamsSearchUiState

/** The application as it hands the search feature its dependencies; the input API reads the content stand-in. */
class SearchTestApp : Application(), SearchDependenciesProvider {
    /**
     * Every notification the search feature sends lands here through sendNotification, so tests
     * can wait on it or compare its size.
     */
    val notifications = mutableListOf<Notification>()

    /**
     * Apart from inputSearchApi and filters, each dependency is a noop or an empty ComposeClew.
     */
    override val dependencies: SearchDependencies = object : SearchDependencies {
        override val inputSearchApi = StandInSearchApi(notifications)
        override val outputSearchApi = noop<ru.telvolin.books.search.di.api.OutputSearchApi>()
        override val analyticsSearchApi = noop<ru.telvolin.books.search.di.api.AnalyticsSearchApi>()
        override val bookWishService = noop<ru.telvolin.books.core.manager.controllers.services.state.BookWishService>()
        override val collectionWishService = noop<ru.telvolin.books.core.manager.controllers.services.state.CollectionWishService>()
        override val composeClew = ComposeClew(emptyList())
        override val actionSheetApi = noop<ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi>()
        // One FiltersCommonShareData per application; the tests reach the same instance through
        // app.dependencies.filters to seed or read the search parameters.
        override val filters = FiltersCommonShareData()
        override val networkExceptionProvider = noop<ru.telvolin.books.core.utils.NetworkExceptionProvider>()
    }
}

/** Search over the stand-in's people: query, genre and publisher filters, paging, suggestions. */
class StandInSearchApi(private val notifications: MutableList<Notification>) : InputSearchApi {
    /**
     * Sends every search parameter to /api/authors/search and wraps the page in a
     * SearchModelResult. Its items are all Person results, and its only chip, persons, carries the
     * total.
     */
    override suspend fun searchAll(searchParams: SearchBookInputModel) = with(searchParams) {
        // query.ifEmpty turns an empty query into null, so no text filter is sent for it.
        val page = StandIn.call(
            "/api/authors/search",
            StandIn.query(
                "query" to query.ifEmpty { null }, "genreIds" to genreIds, "publisherIds" to publisherIds, "languageIds" to languageIds,
                "startYear" to startYear, "finishYear" to finishYear, "page" to page, "count" to count,
            ),
        ).asJsonObject
        // The reply must hold an items array of objects and an int totalCount; a reply missing
        // either key fails here.
        val people = page["items"].asJsonArray.map { it.asJsonObject }
        val total = page["totalCount"].asInt
        ok<SearchModelResult?>(
            SearchModelResult(
                totalCount = total,
                chips = listOf(ChipSearchModel("persons", "Authors", total)),
                items = people.map { SearchItemModelResult.Person(it.toPerson()) },
                recommended = null,
            )
        )
    }

    /**
     * Runs the full searchAll for the query and returns the people's names, so suggestions come
     * back in the same order as results. The Person cast holds because searchAll builds only
     * Person items; dataNotNull().data!! fails if the search gave no data.
     */
    override suspend fun getSuggestions(query: String) =
        ok(searchAll(SearchBookInputModel(query = query)).dataNotNull().data!!.items.map { (it as SearchItemModelResult.Person).person.name })

    /**
     * Maps the items of /api/genres/tree through toGenre, which descends into children.
     */
    override suspend fun getGenreTreeModel() = ok<GenreTreeModel?>(
        GenreTreeModel(StandIn.call("/api/genres/tree").asJsonObject["items"].asJsonArray.map { it.asJsonObject.toGenre() })
    )

    /**
     * All publishers go into top; the model's other groups stay at their defaults.
     */
    override suspend fun getPublisherGroups() = ok<PublisherGroupsModel?>(
        PublisherGroupsModel(top = StandIn.call("/api/publishers/groups").asJsonObject["items"].asJsonArray
            .map { BasePublisherModel(it.asJsonObject["id"].asInt, it.asJsonObject["name"].asString) })
    )

    /**
     * Badges, top genres and book search have no data here: an empty list and two null results.
     */
    override suspend fun getBadges() = ok(emptyList<BaseBadgeModel>())
    override suspend fun getTopGenres() = ok<ru.telvolin.books.entity.pojo.topgenre.TopGenresList?>(null)
    override suspend fun searchBooks(searchParams: SearchBookInputModel) = ok<ru.telvolin.books.entity.pojo.search.books.BookSearchResult?>(null)
    /**
     * Reads the top and others arrays of one /api/languages/groups response; the local group
     * function maps either array into BaseLanguageModel id and name pairs.
     */
    override suspend fun getLanguageGroups() = StandIn.call("/api/languages/groups").asJsonObject.let { groups ->
        fun group(name: String) = groups[name].asJsonArray.map { BaseLanguageModel(it.asJsonObject["id"].asInt, it.asJsonObject["name"].asString) }
        ok<LanguageGroupsModel?>(LanguageGroupsModel(group("top"), group("others")))
    }
    override suspend fun sendNotification(notification: Notification) {
        notifications += notification
    }

    /**
     * Every person is typed author with an empty ImageUrlModel; id, name and booksCount come from
     * the JSON.
     */
    private fun JsonObject.toPerson() =
        SearchPersonResult(this["id"].asInt, "author", this["name"].asString, this["booksCount"].asInt, ImageUrlModel())

    /**
     * children is optional, so a genre without it gets an empty list; each child is mapped the
     * same way, keeping the tree's depth. Book counts are fixed at zero.
     */
    private fun JsonObject.toGenre(): GenreTreeItemModel = GenreTreeItemModel(
        booksCount = 0,
        booksCountWithChildren = 0,
        genres = this["children"]?.asJsonArray?.map { it.asJsonObject.toGenre() }.orEmpty(),
        id = this["id"].asInt,
        name = this["name"].asString,
    )
}

@RunWith(RobolectricTestRunner::class)
@Config(application = SearchTestApp::class)
class SearchTest {

    private val app get() = org.robolectric.RuntimeEnvironment.getApplication() as SearchTestApp
    private val component by lazy { SearchComponentViewModel(app).component }

    /**
     * Reads titles from a query search result; the casts throw unless the state is a
     * ResultQuerySearchState with a Success block, so call it only after waiting for that.
     */
    private fun UiState.titles() = ((this as UiState.ResultQuerySearchState).contentBlockState as WidgetState.Success)
        .data.map { (it as BlockData.TitleArrow).item.title }

    @Test
    fun queryFindsPeopleAndSuggestsThemFirst() {
        val model = component.searchViewModelFactory.create()
        // Typing alone brings suggestions; getSuggestions returns the names searchAll finds for
        // "an".
        model.onSearchViewChangedClick("an")
        awaitMain("suggestions") { model.suggestionFlow.value is Suggestions.Show }
        assertEquals(listOf("Anna Pavlova", "Anton Belov", "Viktor Antonov"), model.suggestionFlow.value.list)

        model.onSearchClick()
        // Waits for both the result state and a Success content block, since the state alone does
        // not guarantee a Success block.
        awaitMain("results") { model.uiState.value is UiState.ResultQuerySearchState && model.uiState.value.let { (it as UiState.ResultQuerySearchState).contentBlockState is WidgetState.Success } }
        assertEquals(listOf("Anna Pavlova", "Anton Belov", "Viktor Antonov"), model.uiState.value.titles())
        // Once the search has run, the suggestion flow is expected to be Hide.
        assertTrue(model.suggestionFlow.value is Suggestions.Hide)
    }

    @Test
    fun emptyQueryStaysOnTheStartScreenAndAsksForAQuery() {
        val model = component.searchViewModelFactory.create()
        // Hit count for the search path before the click; a missing key counts as zero.
        val before = StandIn.server.hits["/api/authors/search"] ?: 0
        model.onSearchClick()
        // The notification shows the empty query was handled. The state must still be the start
        // screen and the hit count unchanged, so no request went out.
        awaitMain("notification") { app.notifications.isNotEmpty() }
        assertEquals(UiState.StartSearchState, model.uiState.value)
        assertEquals(before, StandIn.server.hits["/api/authors/search"] ?: 0)
    }

    @Test
    fun cancellingAResultWithTheAvailabilitySwitchOnAsksForNoQuery() {
        val model = component.searchViewModelFactory.create()
        model.onSearchViewChangedClick("an")
        model.onSearchClick()
        awaitMain("results") { model.uiState.value.let { it is UiState.ResultQuerySearchState && it.contentBlockState is WidgetState.Success } }
        var ticks = 0
        // A counter as the condition makes the wait last twenty checks. This lets the suggestion
        // request for "an" happen before the hit count is sampled, so it cannot be taken for the
        // switch's search.
        awaitMain("the suggestions' debounce to pass") { ++ticks >= 20 }
        val before = StandIn.server.hits["/api/authors/search"] ?: 0
        model.onAvailabilityClick(true)
        // A higher hit count shows that turning availability on sent a new request.
        awaitMain("the switch's search") { (StandIn.server.hits["/api/authors/search"] ?: 0) > before }
        awaitMain("its results") { model.uiState.value.let { it is UiState.ResultQuerySearchState && it.contentBlockState is WidgetState.Success } }
        // Notifications so far; cancelling must add none.
        val notified = app.notifications.size

        // Cancel should return to the start screen with the switch off, without the empty-query
        // notification seen in the previous test.
        model.onSearchCancelClick()
        awaitMain("the start screen") { model.uiState.value == UiState.StartSearchState && !model.uiSwitchState.value }
        awaitMain("the main looper to settle") { true }
        assertEquals(notified, app.notifications.size)
    }

    @Test
    fun genreAndPublisherFiltersNarrowTheParameterSearch() {
        val filters = app.dependencies.filters
        // Emits the parameters straight into the shared flow instead of going through filter
        // screens; runBlocking because emit suspends.
        kotlinx.coroutines.runBlocking { filters.searchParamsFlow.emit(SearchBookInputModel(genreIds = listOf(1), publisherIds = listOf(8))) }
        // Created after the emit, so it starts with genre 1 and publisher 8 already set.
        val model = component.paramsSearchResultViewModel.create()
        awaitMain("filtered results") {
            ((model.uiStateFlow.value as? ParamsSearchUiState.ParamSearchResultState)?.list as? WidgetState.Success)?.data?.isNotEmpty() == true
        }
        val titles = ((model.uiStateFlow.value as ParamsSearchUiState.ParamSearchResultState).list as WidgetState.Success).data
            .map { (it as BlockData.TitleArrow).item.title }
        // Genre 1 together with publisher 8 leaves two people, in this order.
        assertEquals(listOf("Anton Belov", "Alla Sokolova"), titles)
    }

    @Test
    fun genreFilterShowsTheStandInTree() {
        val model = component.genreFilterViewModel.create()
        // Top-level genre names only; empty until the state is a Result.
        val names = { (model.uiStateFlow.value as? GenreUiState.Result)?.genreTree?.genres?.map { it.name }.orEmpty() }
        awaitMain("genre tree") { names().isNotEmpty() }
        assertEquals(listOf("Fiction", "History"), names())
    }

    @Test
    fun genreTreeWhoseChildLinksToItsParentCanBeHashedAndPrinted() {
        val model = component.genreFilterViewModel.create()
        awaitMain("genre tree") { model.uiStateFlow.value is GenreUiState.Result }
        // The first item must have exactly one child whose parent equals it, so parent and child
        // link to each other.
        val fiction = model.genreListWithParent.first()
        assertEquals(fiction, fiction.genres.single().parent)
        // toSet hashes every item and toString walks the first one; with the two-way link, both
        // must finish. Two distinct items are expected.
        assertEquals(2, model.genreListWithParent.toSet().size)
        assertTrue(fiction.toString().isNotEmpty())
    }
}
