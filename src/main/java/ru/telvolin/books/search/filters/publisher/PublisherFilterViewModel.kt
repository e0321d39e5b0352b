/*
 * Drives the publisher filter screen. It loads the top and other publisher groups when an event is
 * emitted, combines them with the shared filter params and a debounced text query into a UI state,
 * and writes selections back to the shared filters. Before each load event, requestData copies the
 * currently selected publisher ids into cachedPublishers. Each check change updates the search
 * params' publisherIds and the per-group id cache, then rebuilds the filter params from the last
 * loaded groups. The class also implements the search window widget callbacks for typing, clearing
 * and cancelling the query.
 */
package ru.telvolin.books.search.filters.publisher

import ru.telvolin.books.entity.pojo.book.BasePublisherModel
import ru.telvolin.books.ui.compose.widget.SearchWindowWidgetApi
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.core.manager.controllers.toNotification
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.entity.pojo.filter.newfilter.FilterParamsModel
import ru.telvolin.books.entity.pojo.filter.newfilter.PublisherGroupsModel
import ru.telvolin.books.response.Response
import ru.telvolin.books.search.di.api.InputSearchApi
import ru.telvolin.books.search.di.api.OutputSearchApi
import ru.telvolin.books.search.entity.PublisherData
import ru.telvolin.books.search.entity.PublisherDataImpl
import ru.telvolin.books.search.entity.PublisherGroupsDataImpl
import ru.telvolin.books.search.filters.FiltersCommonShareData
import ru.telvolin.books.search.filters.GroupState
import ru.telvolin.books.search.filters.GroupType
import ru.telvolin.books.search.filters.addIds
import ru.telvolin.books.search.filters.groupsRequestFlow
import ru.telvolin.books.search.filters.setItem
import ru.telvolin.books.search.filters.update

/**
 * Appends each item's id to the list under key, creating that list for the first id. An empty
 * items list leaves the map untouched, so no empty list is stored for the key. Ids are appended
 * without checking for duplicates, so repeated calls with the same items repeat them.
 */
internal fun MutableMap<String, MutableList<Int>>.checkAndAddCurrentPublishers(
    items: List<BasePublisherModel>,
    key: String
) {
    items.ifEmpty {
        null
    }?.forEach {
        if (this.containsKey(key)) {
            this[key]?.add(it.id)
        } else {
            this[key] = mutableListOf(it.id)
        }
    }
}

/**
 * Returns the publishers from list whose id is stored under key, keeping list order; a missing key
 * gives an empty list. Example: key TOP holding [3, 7] and list ids 1, 3, 7 yields the entries
 * with ids 3 and 7.
 */
internal fun Map<String, List<Int>>.publishersEqualsIds(
    list: List<BasePublisherModel>,
    key: String
): List<BasePublisherModel> {
    val tempList = ArrayList<BasePublisherModel>()
    if (this.containsKey(key)) {
        list.forEach { publisher ->
            if (this[key]?.contains(publisher.id) == true) {
                tempList.add(publisher)
            }
        }
    }
    return tempList
}

/**
 * Returns a SearchWindowWidgetApi object whose five callbacks all do nothing.
 */
fun fakePublisherViewModel() = object : SearchWindowWidgetApi {
    override fun onFocusChanged(focused: Boolean) {}
    override fun onSearchViewClearClick() {}
    override fun onSearchClick() {}
    override fun onSearchCancelClick() {}
    override fun onSearchViewChangedClick(text: String) {}
}

@StabilityInferred(parameters = 0)
class PublisherFilterViewModel(
    private val clew: ComposeClew,
    private val filters: FiltersCommonShareData,
    private val inputSearchApi: InputSearchApi,
    private val outputSearchApi: OutputSearchApi,
) : ViewModel(), SearchWindowWidgetApi {

    interface Factory {
        fun create(): PublisherFilterViewModel
    }

    companion object {
        /**
         * Keys into cachedPublishers. They must equal the GroupType names, because
         * onPublisherCheckedChange stores ids under type.name while reads use these constants.
         */
        private const val TOP = "TOP"
        private const val OTHER = "OTHER"
    }

    private val filterParamsFlow: StateFlow<FilterParamsModel> = filters.observe()
    /**
     * Last loaded groups, set in generatePublisherData. Selection changes are resolved against it,
     * and until the first successful load it holds the default-constructed model.
     */
    private var publishers = PublisherGroupsModel()
    /**
     * Selected publisher ids per group key, seeded from the current filter params and cleared by
     * the reset action.
     */
    private var cachedPublishers = mutableMapOf<String, MutableList<Int>>()
    private val query: String = ""
    /**
     * Raw search text; the UI state reads it through a 400 ms debounce.
     */
    private var publishersSearchQuery: MutableStateFlow<String> =
        MutableStateFlow("")

    /**
     * Emitting any value here starts a fresh groups request; the Boolean itself is ignored.
     */
    private val initPublisherGroups: KotlinFlow<Boolean> =
        flow(FlowType.EVENT)

    /**
     * transformLatest cancels an in-flight request when a new event arrives, so a repeat tap
     * restarts the load rather than queueing it. Lazily starts on the first subscriber, which
     * uiStateFlow provides through its eager combine.
     */
    private val requestState: StateFlow<GroupState<PublisherGroupsModel>> =
        initPublisherGroups.observe().transformLatest {
            emitAll(
                groupsRequestFlow {
                    // Any notification in the response payload is forwarded before the result is
                    // mapped.
                    val response = inputSearchApi.getPublisherGroups()
                    response.data()?.info?.let {
                        inputSearchApi.sendNotification(it.toNotification())
                    }

                    // A success with null inner data becomes an error, because the !! throws and
                    // the catch wraps the exception in Response.Error.
                    return@groupsRequestFlow when (response) {
                        is Response.Error -> Response.Error(response.error)
                        is Response.Success -> try {
                            val data: PublisherGroupsModel = response.data.data!!
                            Response.Success(data)
                        } catch (exception: Exception) {
                            Response.Error(exception)
                        }
                    }
                }
            )
        }.stateIn(viewModelScope, SharingStarted.Lazily, GroupState.Loading)

    /**
     * Recomputed whenever the request state, the shared filter params or the debounced query
     * changes.
     */
    val uiStateFlow: StateFlow<PublisherUiState> = combine(
        requestState,
        filterParamsFlow,
        publishersSearchQuery.debounce(400L),
    ) { state, filters, query ->
        when (state) {
            GroupState.Loading -> PublisherUiState.Loading
            is GroupState.Error -> PublisherUiState.Error(state.networkErrorType.toErrorType())
            is GroupState.Success -> {
                // Empty only when the query is blank and both groups are empty. A non-empty query
                // still builds a Result, which may hold no rows: for example, empty groups with
                // query "a" give a Result with two empty lists.
                if (query.isNotEmpty() || !state.data.top.isEmpty() || !state.data.others.isEmpty()) {
                    generatePublisherData(state.data, filters, query)
                } else {
                    PublisherUiState.Empty
                }
            }
        }
    }
        .stateIn(viewModelScope, SharingStarted.Eagerly, PublisherUiState.Loading)

    /**
     * Exposes the undebounced query text.
     */
    val queryFlow: StateFlow<String>
        get() = publishersSearchQuery
    val filterState: StateFlow<FilterParamsModel>
        get() = filterParamsFlow

    /**
     * Each change is emitted into the query flow; the list is filtered only after 400 ms pass
     * without a further change.
     */
    override fun onSearchViewChangedClick(text: String) {
        viewModelScope.launch {
            publishersSearchQuery.emit(text)
        }
    }

    override fun onFocusChanged(focused: Boolean) {}

    /**
     * Clear and cancel both reset the query to empty, which removes the name filter from both
     * groups.
     */
    override fun onSearchViewClearClick() {
        viewModelScope.launch {
            onClearQuery()
        }
    }

    override fun onSearchCancelClick() {
        viewModelScope.launch {
            onClearQuery()
        }
    }

    private suspend fun onClearQuery() {
        publishersSearchQuery.emit("")
    }

    /**
     * Placed after the flow properties, so requestState and uiStateFlow are already initialized
     * when the load is triggered.
     */
    init {
        viewModelScope.launch {
            requestData()
        }
    }

    /**
     * Seeds the selection cache before emitting the load event. onClickRepeat calls this again,
     * which appends the same selected ids to the cache once more.
     */
    private suspend fun requestData() {
        getCurrentPublisherFilter()
        initPublisherGroups.emit(false)
    }

    /**
     * Selections are already written to the shared filters as they change, so this only navigates
     * back.
     */
    override fun onSearchClick() {
        viewModelScope.launch {
            clew.back()
        }
    }

    fun onClickRepeat() {
        viewModelScope.launch {
            requestData()
        }
    }

    fun onReadOfflineClick() {
        outputSearchApi.goToOfflineList()
    }

    /**
     * Reads the current filter params once per group, copying the selected ids under TOP and
     * OTHER.
     */
    private fun getCurrentPublisherFilter() {
        cachedPublishers.checkAndAddCurrentPublishers(
            filters.getCurrentFilterParams().publisherGroups.top,
            TOP
        )

        cachedPublishers.checkAndAddCurrentPublishers(
            filters.getCurrentFilterParams().publisherGroups.others,
            OTHER
        )
    }

    /**
     * Also stores the loaded groups in publishers for later selection changes. Items are kept when
     * the query is empty or their name starts with it, ignoring case: query "pe" keeps "Peak" but
     * not "Apex".
     */
    private fun generatePublisherData(
        publisherGroupsModel: PublisherGroupsModel,
        filter: FilterParamsModel,
        query: String,
    ): PublisherUiState.Result {
        publishers = publisherGroupsModel
        val topPublishers = publisherGroupsModel.top.toListUiData(filter.publisherGroups.top)
            .filter { query.isEmpty() || it.name.startsWith(query, ignoreCase = true) }
        val otherPublishers = publisherGroupsModel.others.toListUiData(filter.publisherGroups.others)
            .filter { query.isEmpty() || it.name.startsWith(query, ignoreCase = true) }

        val data = PublisherGroupsDataImpl.Data(
            top = topPublishers,
            other = otherPublishers
        )

        return PublisherUiState.Result(data)
    }

    /**
     * Resets in three steps. It empties publisherIds in the search params, replaces
     * publisherGroups with a default model in the filter params, and clears the local cache so
     * later checks start from nothing.
     */
    fun onPublisherFilterClearClick() {
        viewModelScope.launch {
            filters.searchParamsFlow.update {
                it.copy(
                    publisherIds = listOf()
                )
            }
            filters.setFilterParams(
                filterParamsFlow.value.copy(
                    publisherGroups = PublisherGroupsModel()
                )
            )
            cachedPublishers.clear()
        }
    }

    /**
     * Toggles one publisher. It updates publisherIds in the search params via setItem and passes
     * the same flag to addIds under type.name. It then rebuilds both groups from the cache and the
     * last loaded publishers, so only ids present in publishers reach the filter params.
     */
    fun onPublisherCheckedChange(id: Int, isSelected: Boolean, type: GroupType) {
        viewModelScope.launch {
            filters.searchParamsFlow.update {
                it.copy(
                    publisherIds = it.publisherIds.setItem(id, isSelected)
                )
            }
            cachedPublishers.addIds(id, isSelected, type.name)

            filters.setFilterParams(
                filterParamsFlow.value.copy(
                    publisherGroups = PublisherGroupsModel(
                        top = cachedPublishers.publishersEqualsIds(publishers.top, TOP),
                        others = cachedPublishers.publishersEqualsIds(publishers.others, OTHER)
                    )
                )
            )
        }
    }

    /**
     * Marks each publisher checked when its id is among selectedPublishers. The selected id list
     * is rebuilt for every item, so the work grows with the product of both list sizes.
     */
    private fun List<BasePublisherModel>.toListUiData(
        selectedPublishers: List<BasePublisherModel>
    ): List<PublisherData> {
        return this.map { genre ->
            genre.toUiData(
                selectedPublishers
                    .map { it.id }
                    .contains(genre.id)
            )

            val isChecked = selectedPublishers
                .map { it.id }
                .contains(genre.id)

            genre.toUiData(isChecked)
        }
    }

    private fun BasePublisherModel.toUiData(isChecked: Boolean): PublisherData {
        return PublisherDataImpl.Data(
            id = this.id,
            name = this.name,
            checked = isChecked
        )
    }

    /**
     * Navigates back directly without launching a coroutine, unlike onSearchClick.
     */
    fun onBackPressed() {
        clew.back()
    }
}
