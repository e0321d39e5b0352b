/*
 * Drives a genre filter screen. It loads a genre tree from inputSearchApi, rebuilds it as a
 * mutable tree with parent links, and tracks the checked ids in selectedGenres. An event on
 * updateGenreTree starts each load. The load result, the shared filter params and the current
 * drill-down id are combined into uiStateFlow. Checkbox and navigation callbacks flip checked
 * flags in the tree and in selectedGenres, then write the selected genres back into the shared
 * filters. contentIdNavigationStack records the drill-down levels, with -1 marking the top level.
 */
package ru.telvolin.books.search.filters.genre

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.core.manager.controllers.toNotification
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.entity.pojo.filter.newfilter.FilterParamsModel
import ru.telvolin.books.entity.pojo.filter.newfilter.Genre
import ru.telvolin.books.entity.pojo.filter.newfilter.newgenre.GenreTreeItem
import ru.telvolin.books.entity.pojo.filter.newfilter.newgenre.GenreTreeItemModel
import ru.telvolin.books.entity.pojo.filter.newfilter.newgenre.GenreTreeModel
import ru.telvolin.books.response.Response
import ru.telvolin.books.search.di.api.InputSearchApi
import ru.telvolin.books.search.di.api.OutputSearchApi
import ru.telvolin.books.search.entity.GenreTreeDataImpl
import ru.telvolin.books.search.entity.GenreTreeItemData
import ru.telvolin.books.search.entity.SimpleGenre
import ru.telvolin.books.search.filters.FiltersCommonShareData
import ru.telvolin.books.search.filters.GroupState
import ru.telvolin.books.search.filters.groupsRequestFlow
import ru.telvolin.books.search.filters.update

public class GenreFilterViewModel(
    private val clew: ComposeClew,
    private val filters: FiltersCommonShareData,
    internal val inputSearchApi: InputSearchApi,
    private val outputSearchApi: OutputSearchApi
) : ViewModel() {

    private val filterParamsFlow = filters.observe()

    /**
     * Read by onGenreFilterClearClick to copy the current params before clearing their genres.
     */
    val filterState: StateFlow<FilterParamsModel> get() = filterParamsFlow

    /**
     * Starts as [-1] after init, and each opened group id is pushed on top. getDisplayedItemList
     * uses the last entry to pick which level is shown.
     */
    private val contentIdNavigationStack = mutableListOf<Int>()

    /**
     * Seeded from the current filter params before the first load. genreMapper reads it to set
     * each node's initial checked flag.
     */
    internal val selectedGenres = mutableSetOf<Int>()

    /**
     * Replaced on each load that returns genres. Toggles and clearing change its checked flags in
     * place rather than rebuilding it.
     */
    internal var genreListWithParent = listOf<GenreTreeItemData>()

    private val updateGenreTree = flow<Unit>(FlowType.EVENT)

    private val moveInsideGenreTree: KotlinFlow<Int> = flow(FlowType.EVENT)

    /**
     * transformLatest cancels a load still in flight when a new event arrives. Before building the
     * result, the block sends any info notification, remaps the tree and rechecks the ancestors of
     * every selected id. A Success whose data.data is null makes the !! throw, which is caught and
     * turned into Response.Error.
     */
    private val requestState: StateFlow<GroupState<GenreTreeModel>> = updateGenreTree
        .observe()
        .transformLatest {
            emitAll(
                groupsRequestFlow {
                    val response = inputSearchApi.getGenreTreeModel()
                    response.data()?.info?.let {
                        inputSearchApi.sendNotification(it.toNotification())
                    }
                    response.data()?.data?.genres?.let { items ->
                        genreListWithParent = genreMapper(items)
                    }
                    selectedGenres.forEach { item ->
                        genreListWithParent.findItem(item)
                            ?.let { changeStateForAllToRoot(it, isSelected = true) }
                    }
                    val result: Response<GenreTreeModel> = when (response) {
                        is Response.Error -> Response.Error(response.error)
                        is Response.Success -> try {
                            Response.Success(response.data.data!!)
                        } catch (e: Exception) {
                            Response.Error(e)
                        }
                    }
                    result
                }
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = GroupState.Loading
        )

    /**
     * Holds the last id emitted by drill-down or back navigation; -1 makes generateGenreData list
     * the top level.
     */
    private val moveInside: StateFlow<Int> = moveInsideGenreTree
        .observe()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = -1
        )

    /**
     * The filter params value is ignored; its emissions only force generateGenreData to run again
     * and re-read the checked flags.
     */
    val uiStateFlow: StateFlow<GenreUiState> = combine(
        requestState,
        filterParamsFlow,
        moveInside
    ) { state, _, item ->
        when (state) {

            GroupState.Loading -> GenreUiState.Loading

            is GroupState.Error -> GenreUiState.Error(state.networkErrorType.toErrorType())

            is GroupState.Success -> {
                // A successful load with no genres shows Empty instead of an empty list.
                if (state.data.genres.isNotEmpty()) {
                    generateGenreData(item)
                } else {
                    GenreUiState.Empty
                }
            }
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = GenreUiState.Loading
    )

    /**
     * Returns the raw models from the last successful load, or an empty list while loading or
     * after an error.
     */
    private fun getGenres(): List<GenreTreeItemModel> = requestState.value.let {
        (it as? GroupState.Success)?.data?.genres
    }.orEmpty()

    init {
        viewModelScope.launch {
            // -1 is pushed first, so a back press at the top level pops it, empties the stack and
            // leaves the screen.
            contentIdNavigationStack.add(-1)
            requestData()
        }
    }

    private suspend fun requestData() {
        // The selection must be seeded before the emit, because the load maps checked flags from
        // selectedGenres.
        getCurrentGenreFilter()
        updateGenreTree.emit(Unit)
    }

    private fun getCurrentGenreFilter() {
        checkAndAddCurrentGenres(
            set = selectedGenres,
            items = filters.getCurrentFilterParams().genres
        )
    }

    private fun generateGenreData(
        itemId: Int
    ): GenreUiState.Result {
        // Any id other than -1 shows the children of the stack's top entry. The description lists
        // the checked children and their checked descendants, e.g. checked A with checked child B
        // gives "A, B".
        val items = if (itemId != -1) getDisplayedItemList() else genreListWithParent
        return items.map { item ->
            SimpleGenre(
                id = item.id,
                name = item.name,
                description = item.genres.filter { it.checked }.toGenreTitleString(),
                showNextArrow = item.showNextArrow,
                checked = item.checked
            )
        }.let {
            GenreUiState.Result(
                genreTree = GenreTreeDataImpl.Data(
                    genres = it
                )
            )
        }
    }

    fun onGenreFilterClearClick() {
        viewModelScope.launch {
            // Clears genre ids in the search params as well as in the filter params.
            filters.searchParamsFlow.update { oldState ->
                oldState.copy(genreIds = listOf())
            }
            filters.setFilterParams(
                filterState.value.copy(
                    genres = listOf(),
                )
            )
            selectedGenres.clear()
            // On a top-level item, changeStateForAllToRoot only unchecks the item itself, because
            // it has no parent. changeStateForAllInGroup unchecks its whole subtree.
            genreListWithParent.forEach { item ->
                changeStateForAllToRoot(item, false)
                changeStateForAllInGroup(item, false)
            }
        }
    }

    /**
     * Only navigates back, because every toggle has already written the selection into the
     * filters.
     */
    fun onApplyClick() {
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

    private suspend fun addInSearchFilter(itemId: Int, isSelected: Boolean) {
        genreListWithParent.findItem(itemId)?.apply {
            // This branch runs when the displayed level holds zero or one selected id. Example: if
            // one sibling is selected and it is unchecked, the parent id leaves the selection and
            // the chain up to the root is unchecked. With two selected siblings the ancestors stay
            // checked.
            if (getDisplayedItemList().map { it.id }.intersect(selectedGenres).isEmpty() ||
                getDisplayedItemList().map { it.id }.intersect(selectedGenres).size == 1) {
                parent?.id?.let {
                    selectedGenres.remove(it)
                }
                changeStateForAllToRoot(this, isSelected)
            }
            // The item's whole subtree always takes the new state, whichever branch ran.
            changeStateForAllInGroup(this, isSelected)
        }
        selectedGenres.addId(itemId, isSelected)
        // Adds or removes the ids of every descendant in the model tree, but not the item's own
        // id, which was handled on the line above.
        getGenres().findItem(itemId)?.addIds(isSelected)
        // Only selected ids found in the model tree become Genre entries in the filter.
        filters.setFilterParams(
            filterParamsFlow.value.copy(
                genres = genresEqualsIds(items = getGenres(), selectedList = selectedGenres),
            )
        )
    }

    /**
     * Follows parent links, so the item and every ancestor up to a top-level node get the same
     * flag.
     */
    internal fun changeStateForAllToRoot(item: GenreTreeItemData, isSelected: Boolean) {
        item.checked = isSelected
        item.parent?.let {
            changeStateForAllToRoot(it, isSelected)
        }
    }

    /**
     * Recurses depth-first, so the item and all of its descendants get the flag.
     */
    private fun changeStateForAllInGroup(item: GenreTreeItemData, isSelected: Boolean) {
        item.checked = isSelected
        item.genres.forEach {
            changeStateForAllInGroup(it, isSelected)
        }
    }

    fun onGenreCheckedChanged(item: SimpleGenre, isSelected: Boolean) {
        viewModelScope.launch {
            addInSearchFilter(item.id, isSelected)
        }
    }

    fun onMoveInsideGenreTree(id: Int, isSelected: Boolean) {
        viewModelScope.launch {
            getDisplayedItemList().find { it.id == id }?.let {
                // A leaf is toggled directly, while a group is opened by pushing its id and
                // emitting it to moveInside.
                if (it.genres.isEmpty()) {
                    addInSearchFilter(it.id, isSelected)
                } else {
                    contentIdNavigationStack.add(it.id)
                    moveInsideGenreTree.emit(id)
                }
            }
        }
    }

    fun onBackPressed() {
        viewModelScope.launch {
            if (contentIdNavigationStack.isNotEmpty()) {
                // Pops the current level; the remaining top, or -1 for the top level, is
                // re-emitted so the previous list is shown.
                contentIdNavigationStack.remove(contentIdNavigationStack.last())
                if (contentIdNavigationStack.isEmpty()) {
                    clew.back()
                } else {
                    if (contentIdNavigationStack.last() == -1) {
                        moveInsideGenreTree.emit(-1)
                    } else {
                        moveInsideGenreTree.emit(contentIdNavigationStack.last())
                    }
                }
            }
        }
    }

    /**
     * Top-level nodes get a null parent, and children are linked to their parent during the
     * recursion.
     */
    internal fun genreMapper(models: List<GenreTreeItemModel>): MutableList<GenreTreeItemData> =
        models.map { genreMapper(it, null) }.toMutableList()

    private fun genreMapper(genre: GenreTreeItemModel, parent: GenreTreeItemData?): GenreTreeItemData {
        return GenreTreeItemData(
            id = genre.id,
            name = genre.name,
            showNextArrow = genre.genres.isNotEmpty(),
            checked = selectedGenres.contains(genre.id),
            parent = parent
        ).apply {
            // Children are mapped inside apply so that this can be passed to them as their parent.
            genres = genre.genres.map { genreMapper(it, this) }.toMutableList()
        }
    }

    private fun GenreTreeItemModel.addIds(isSelected: Boolean) {
        if (genres.isNotEmpty()) {
            genres.forEach {
                selectedGenres.addId(it.id, isSelected)
                it.addIds(isSelected)
            }
        }
    }

    private fun List<GenreTreeItemData>.toGenreTitleString(separator: String = ", "): String {
        // With no children the description is empty, which also keeps the trim below from cutting
        // a too-short string.
        if (isEmpty()) {
            return ""
        }
        val titles = generateTitlesString(separator)
        // Drop the trailing separator
        return titles.subSequence(0, titles.length - separator.length).toString()
    }

    // Looks at the top level first, then searches nested groups
    internal fun <T : GenreTreeItem<T>> List<T>.findItem(itemId: Int): T? {
        var result = find { it.id == itemId }
        if (result == null) {
            forEach { item ->
                item.genres.findItem(itemId)?.let {
                    result = it
                }
            }
        }
        return result
    }

    /**
     * Unchecked items are skipped along with their subtrees. Every appended name is followed by
     * the separator, which toGenreTitleString then removes once at the end.
     */
    private fun List<GenreTreeItemData>.generateTitlesString(comma: String): String {
        if (isEmpty()) {
            return ""
        }
        val builder = StringBuilder()
        forEach { item ->
            if (item.checked) {
                builder.append(item.name)
                builder.append(comma)
                if (item.genres.isNotEmpty()) {
                    builder.append(item.genres.generateTitlesString(comma))
                }
            }
        }
        return builder.toString()
    }

    private fun genresEqualsIds(items: List<GenreTreeItemModel>, selectedList: Set<Int>): List<Genre> {
        val list = mutableListOf<Genre>()
        // The output follows the set's iteration order, and ids that are not in the model tree are
        // skipped.
        selectedList.forEach { id ->
            items.findItem(id)?.let {
                list.add(Genre(it.id, it.name))
            }
        }
        return list
    }

    /**
     * Returns whether the set changed, although callers ignore the result.
     */
    private fun MutableSet<Int>.addId(id: Int, isSelected: Boolean) =
        if (isSelected) this.add(id) else this.remove(id)

    /**
     * Adds only, so ids already in the set stay. A null genre list leaves the set unchanged.
     */
    private fun checkAndAddCurrentGenres(set: MutableSet<Int>, items: List<Genre>?) =
        items?.map(Genre::id)?.forEach(set::add)

    private fun getCurrentRootItem(): GenreTreeItemData? =
        contentIdNavigationStack.lastOrNull()?.let {
            genreListWithParent.findItem(it)
        }

    /**
     * Falls back to the full tree when the stack is empty or its top id, such as -1, is not found.
     */
    private fun getDisplayedItemList() = getCurrentRootItem()?.genres ?: genreListWithParent

    interface Factory {
        fun create(): GenreFilterViewModel
    }
}
