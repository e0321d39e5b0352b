/*
 * Drives the language, publisher and year filter view models through the component that
 * SearchComponentViewModel builds from SearchTestApp. Each test then checks that the choice
 * reaches the shared filters' searchParamsFlow and narrows the parameter search results. Tests
 * read the current parameters through the params getter and the result titles through
 * resultTitles, waiting with awaitMain before each read. The last test seeds the shared filters
 * directly to reach a state the year picker cannot produce.
 */
package ru.telvolin.books.search

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.telvolin.books.catalog.awaitMain
import ru.telvolin.books.entity.pojo.filter.newfilter.FilterParamsModel
import ru.telvolin.books.entity.pojo.filter.newfilter.Years
import ru.telvolin.books.search.di.SearchComponentViewModel
import ru.telvolin.books.search.entity.BlockData
import ru.telvolin.books.search.entity.LanguageGroupsDataImpl
import ru.telvolin.books.search.entity.ParamsSearchUiState
import ru.telvolin.books.search.entity.PublisherGroupsDataImpl
import ru.telvolin.books.search.entity.WidgetState
import ru.telvolin.books.search.filters.GroupType
import ru.telvolin.books.search.filters.language.LanguageUiState
import ru.telvolin.books.search.filters.publisher.PublisherUiState
import ru.telvolin.books.search.filters.year.DialogYearState
import ru.telvolin.books.search.state.FiltersState

/** The language, publisher and year filters, chosen on their screens, narrow the parameter search on the content stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SearchTestApp::class)
class SearchFiltersTest {

    /**
     * A getter, not a stored value, so each read takes the application Robolectric created for the
     * running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as SearchTestApp
    /**
     * Built lazily on first use, so all view models created within one test come from the same
     * component.
     */
    private val component by lazy { SearchComponentViewModel(app).component }
    /**
     * Read afresh on every access; this is where the filter view models' choices are expected to
     * end up.
     */
    private val params get() = app.dependencies.filters.searchParamsFlow.value

    /**
     * Creates a new parameter search result view model after the filter choice has reached params.
     * It returns the titles of its TitleArrow blocks once the list is a non-empty Success.
     */
    private fun resultTitles(): List<String> {
        val model = component.paramsSearchResultViewModel.create()
        // Any other state, a non-Success list or missing data yields an empty list, which keeps
        // the wait going; a block of another type would throw on the cast.
        val titles = {
            ((model.uiStateFlow.value as? ParamsSearchUiState.ParamSearchResultState)?.list as? WidgetState.Success)?.data
                ?.map { (it as BlockData.TitleArrow).item.title }.orEmpty()
        }
        // A filter that matched nothing would never satisfy this wait, rather than returning an
        // empty list.
        awaitMain("filtered results") { titles().isNotEmpty() }
        return titles()
    }

    @Test
    fun languageFilterOffersTheStandInsLanguagesAndNarrowsToTheChosenOne() {
        val model = component.languagesFilterViewModel.create()
        // Null until the state is a Result holding Data, so the wait below covers both the load
        // and the grouping.
        val groups = { (model.uiStateFlow.value as? LanguageUiState.Result)?.languageGroupsDataImpl as? LanguageGroupsDataImpl.Data }
        awaitMain("language groups") { groups() != null }
        // Pairs the top and other group names so one assertion checks both: English on top,
        // Russian among the others.
        assertEquals(listOf("English") to listOf("Russian"), groups()!!.top.map { it.name } to groups()!!.other.map { it.name })

        // Checks language id 2 as a member of the OTHER group; the next wait expects languageIds
        // to become exactly [2].
        model.onLanguageCheckedChange(2, isSelected = true, type = GroupType.OTHER)
        awaitMain("language chosen") { params.languageIds == listOf(2) }
        // With only that language chosen, the search returns a single person.
        assertEquals(listOf("Alla Sokolova"), resultTitles())
    }

    @Test
    fun publisherFilterOffersTheStandInsPublishersAndNarrowsToTheChosenOne() {
        val model = component.publisherFilterViewModel.create()
        val groups = { (model.uiStateFlow.value as? PublisherUiState.Result)?.publisherGroupsDataImpl as? PublisherGroupsDataImpl.Data }
        awaitMain("publisher groups") { groups() != null }
        // Only the top group is asserted, since getPublisherGroups in StandInSearchApi fills top
        // alone.
        assertEquals(listOf("Northern Press", "River Books"), groups()!!.top.map { it.name })

        // Publisher id 8 from the TOP group; the wait then expects publisherIds to be exactly [8].
        model.onPublisherCheckedChange(8, isSelected = true, type = GroupType.TOP)
        awaitMain("publisher chosen") { params.publisherIds == listOf(8) }
        // assertEquals compares lists, so the order of the two names is checked as well.
        assertEquals(listOf("Anton Belov", "Alla Sokolova"), resultTitles())
    }

    @Test
    fun yearFilterNarrowsTheSearchToTheChosenYears() {
        // The filter screen beneath the year picker carries the chosen years into the search.
        component.filtersViewModelFactory.create()
        val model = component.yearFilterViewModel.create()
        model.showDialog()
        awaitMain("year dialog") { model.dialogYearState.value is DialogYearState.Visible }
        // Each setter is followed by a wait on the dialog state, so the next step starts from the
        // updated Visible years; the hard cast assumes the dialog stays visible.
        model.setFirstItem(2015)
        awaitMain("start year") { (model.dialogYearState.value as DialogYearState.Visible).years.startYear == 2015 }
        model.setSecondItem(2019)
        awaitMain("finish year") { (model.dialogYearState.value as DialogYearState.Visible).years.finishYear == 2019 }
        // Only after onSelectClick are both ends expected in params, and the wait checks them
        // together.
        model.onSelectClick()
        awaitMain("years chosen") { params.startYear == 2015 && params.finishYear == 2019 }
        // The range 2015 to 2019 keeps three people, in this order.
        assertEquals(listOf("Anna Pavlova", "Anton Belov", "Alla Sokolova"), resultTitles())
    }

    @Test
    fun aStartYearAloneIsTitledAsAnOpenRange() {
        // The year picker always fills both ends; the shared filters also hold a start year alone.
        kotlinx.coroutines.runBlocking { app.dependencies.filters.setFilterParams(FilterParamsModel(years = Years(startYear = 2015))) }
        val model = component.filtersViewModelFactory.create()
        awaitMain("filters screen") { model.filterUiState.value is FiltersState.Result }
        // The title keeps the dash and a trailing space with nothing after it, so an open range
        // reads as the start year, a dash and an empty end.
        assertEquals("2015 - ", model.filterUiState.value.years)
    }
}
