/*
 * Runs the book search filter screen: it loads badges once, copies each change of the shared
 * filter parameters into the shared search request flow, and rebuilds one UI state whenever that
 * request changes. Genre, language, publisher and year clicks open their own screens, while badge
 * clicks edit both the filter parameters and the request's badge ids in place. Back, clear and
 * search all act on the shared filter object, so the same state is seen by every screen that uses
 * it.
 */
package ru.telvolin.books.search.filters

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.compose.clew.action.externalForward
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.core.manager.controllers.toNotification
import ru.telvolin.books.entity.pojo.BaseLanguageModel
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.book.BaseBadgeModel
import ru.telvolin.books.entity.pojo.book.BasePublisherModel
import ru.telvolin.books.entity.pojo.filter.newfilter.FilterParamsModel
import ru.telvolin.books.entity.pojo.filter.newfilter.toIdList
import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel
import ru.telvolin.books.search.di.api.InputSearchApi
import ru.telvolin.books.search.filters.genre.GenreFilter
import ru.telvolin.books.search.filters.language.LanguageFilter
import ru.telvolin.books.search.filters.publisher.PublisherFilter
import ru.telvolin.books.search.filters.year.YearFilter
import ru.telvolin.books.search.paramssearchresult.ParamsSearchResultScreen
import ru.telvolin.books.search.state.FiltersState
import ru.telvolin.books.search.utils.hasPrams

class FiltersViewModel(
    private val clew:ComposeClew,
    internal val filters: FiltersCommonShareData,
    private val inputSearchApi: InputSearchApi
) : ViewModel(), FiltersUiEvents {

    /**
     * Its value is read at the moment of each click or rebuild, so those always see the latest
     * parameters.
     */
    private val currentFiltersParamFlow:StateFlow<FilterParamsModel> = filters.observe()
    /**
     * Stays a placeholder until the first rebuild emits a Result.
     */
    private val mutableFilterUiState:MutableStateFlow<FiltersState> = MutableStateFlow(FiltersState.PlaceHolder)
    val filterUiState:StateFlow<FiltersState> = mutableFilterUiState.asStateFlow()
    /**
     * Empty until the badge load in init finishes, and stays empty if the response has no data.
     */
    private var rawBadgeData:List<BaseBadgeModel> = listOf()

    init {
        viewModelScope.launch {
            val serverData:ServerData<List<BaseBadgeModel>>? = inputSearchApi.getBadges().data()
            // Any info on the response is sent as a notification, even when the data itself is
            // null.
            serverData?.info?.let {
                inputSearchApi.sendNotification(it.toNotification())
            }
            rawBadgeData = serverData?.data ?: emptyList()
            // Rebuild is needed here because the request collector below may already have emitted
            // a state with no badges.
            updateFiltersState()
        }
        viewModelScope.launch {
            // Each new parameters value overwrites the genre, publisher, language, year and
            // catalog fields of the request, while badgeIds and other fields are kept.
            currentFiltersParamFlow.collect{ filterParams->
                filters.searchParamsFlow.update { searchBookInputModel: SearchBookInputModel ->
                    searchBookInputModel.updateSearchParams(filterParams)
                }
            }
        }
        viewModelScope.launch {
            // The collected value is unused, because the rebuild reads the current values of both
            // flows itself.
            filters.searchParamsFlow.collect { currentSearchParams ->
                updateFiltersState()
            }
        }
    }

    fun onBackPressed(){
        viewModelScope.launch {
            // The filters are cleared before navigating back, so leaving the screen resets the
            // shared state.
            filters.clear()
            clew.back()
        }
    }

    override fun onGenreFilterClick() {
        clew.externalForward(GenreFilter())
    }

    override fun onLanguageFilterClick() {
        clew.externalForward(LanguageFilter())
    }

    override fun onPublisherFilterClick() {
        clew.externalForward(PublisherFilter())
    }

    override fun onYearFilterClick() {
        clew.forward(YearFilter())
    }

    fun onFiltersClearClick(){
        viewModelScope.launch {
            filters.clear()
        }
    }

    override fun onBadgeClick(model: BaseBadgeModel, isSelected: Boolean){
        viewModelScope.launch {
            // isSelected is the badge's current state, so it is negated: a badge already selected
            // is removed, and one not selected is added.
            val selectedBadgeModel = currentFiltersParamFlow.value.copy(badgeItems = setFilterBadgeItem(
                filters.getCurrentFilterParams().badgeItems, model, !isSelected))
            filters.setFilterParams(selectedBadgeModel)
            // Badge ids are written to the request directly, because the parameter sync above
            // leaves badgeIds untouched.
            filters.searchParamsFlow.update { searchBookInputModel ->
                searchBookInputModel.copy(
                    badgeIds = setBadgeItem(searchBookInputModel.badgeIds, model.id, !isSelected)
                )
            }
        }
    }

    fun onSearchClick() {
        viewModelScope.launch {
            clew.forward(ParamsSearchResultScreen())
            initSearch()
        }
    }

    private suspend fun initSearch(){
        // The apply event is sent only when hasPrams reports that the request holds parameters.
        if(filters.searchParamsFlow.value.hasPrams()){
            filters.sendApplyEvent(currentFiltersParamFlow.value)
        }
    }

    internal suspend fun updateFiltersState() {
        // The view model passes itself into the state as the handler for UI events.
        mutableFilterUiState.emit(
            FiltersState.Result(rawBadgeData, currentFiltersParamFlow.value, filters.searchParamsFlow.value, this)
        )
    }

    private fun setBadgeItem(badges:List<Int>, model:Int, isNeedSelect:Boolean):List<Int>{
        // Adding does not check for duplicates, and removing drops every copy: adding 5 to [1, 5]
        // gives [1, 5, 5], and removing 5 from that gives [1].
        return if(isNeedSelect){ badges + listOf(model) } else { badges - listOf(model) }
    }

    private fun setFilterBadgeItem(badges:List<BaseBadgeModel>, model:BaseBadgeModel, isNeedSelect:Boolean):List<BaseBadgeModel>{
        return if(isNeedSelect){ badges + listOf(model) } else { badges - listOf(model) }
    }

    /**
     * Publisher and language ids list the top group first and then the others group, and each
     * catalog type is converted with toInt.
     */
    internal fun SearchBookInputModel.updateSearchParams(filterParams: FilterParamsModel):SearchBookInputModel = copy(
        genreIds = filterParams.genres.toIdList(),
        publisherIds = filterParams.publisherGroups.run {
            this.top.map(BasePublisherModel::id) + this.others.map(BasePublisherModel::id) },
        languageIds = (filterParams.languageGroups.top + filterParams.languageGroups.others).map(BaseLanguageModel::id),
        startYear = filterParams.years.startYear,
        finishYear = filterParams.years.finishYear,
        catalogIds = filterParams.catalogType.map { it.toInt() }
    )

    interface Factory {
        fun create(): FiltersViewModel
    }
}
