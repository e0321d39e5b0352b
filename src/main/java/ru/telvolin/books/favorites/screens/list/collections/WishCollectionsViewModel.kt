/*
 * Runs the wish-collections list screen on top of BaseListViewModel, supplying it with page
 * loading (getData), item mapping (dataMapper) and a storage-change flow to observe. The chosen
 * sort lives in the base's sortMutableState: each page request reads it, and the sort bottom sheet
 * writes it through a callback. Item clicks look up the loaded content by id and pass navigation
 * or sharing to OutputFavoriteApi. Wish toggles go through CollectionWishService, and that
 * service's authorization events become login dialog states.
 */
package ru.telvolin.books.favorites.screens.list.collections

import ru.telvolin.books.entity.pojo.ListInfo
import ru.telvolin.books.response.Response
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.bottomsheets.sort.SortCollectionBottomSheetData
import ru.telvolin.books.core.R
import ru.telvolin.books.core.manager.controllers.services.changeState
import ru.telvolin.books.core.manager.controllers.services.state.CollectionWishService
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.flowOnLaunch
import ru.telvolin.books.entity.pojo.CollectionSort
import ru.telvolin.books.entity.pojo.WishCollection
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.favorites.di.api.AnalyticFavoriteApi
import ru.telvolin.books.favorites.di.api.InputFavoritesApi
import ru.telvolin.books.favorites.di.api.OutputFavoriteApi
import ru.telvolin.books.favorites.screens.list.base.BaseListViewModel
import ru.telvolin.books.favorites.screens.main.FavoritesUiEventContent
import ru.telvolin.books.mappersui.mappers.toUIEntity
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState
import ru.telvolin.books.ui.compose.entity.BaseCompilationUI

internal class WishCollectionsViewModel(
    networkExceptionProvider: NetworkExceptionProvider,
    inputFavoriteApi: InputFavoritesApi,
    analyticFavoriteApi: AnalyticFavoriteApi,
    private val outputFavoriteApi: OutputFavoriteApi,
    internal val collectionWishService: CollectionWishService
) : BaseListViewModel<WishCollection, BaseCompilationUI, CollectionSort>(
    inputFavoriteApi,
    outputFavoriteApi,
    analyticFavoriteApi,
    CollectionSort.ACTIVITY,
    networkExceptionProvider
) {

    /**
     * Starts Hidden. goToSortDialog makes it Visible with the current sort, and closeSortDialog
     * hides it again.
     */
    private val sortDialogMutableState =
        MutableStateFlow<BottomSheetState<SortCollectionBottomSheetData>>(BottomSheetState.Hidden)
    val sortDialogState: StateFlow<BottomSheetState<SortCollectionBottomSheetData>> =
        sortDialogMutableState.asStateFlow()

    /**
     * Both tasks start at construction. The authorization observer is launched in viewModelScope,
     * so it lasts as long as the view model.
     */
    init {
        updateAll()
        observeWishCollectionAuthoriseEvents()
    }

    /**
     * The when has no else branch, so adding a CollectionSort value breaks compilation here until
     * it is given a string resource.
     */
    override fun convertSortTypeToString(type: CollectionSort): Int {
        return when (type) {
            CollectionSort.NAME -> R.string.core_sort_by_alphabet
            CollectionSort.ACTIVITY -> R.string.core_sort_by_default
        }
    }

    /**
     * Every item gets WishState.ADDED, whatever its own fields hold.
     */
    override suspend fun dataMapper(obj: WishCollection): BaseCompilationUI {
        return obj.toUIEntity(WishState.ADDED)
    }

    override suspend fun onWishClick(obj: WishCollection, isWish: Boolean) {
        collectionWishService.changeState(obj, isWish)
    }

    /**
     * The sort is read when each page is requested, so a new sort only affects pages requested
     * after the change.
     */
    override suspend fun getData(inputFavoriteApi: InputFavoritesApi, page: Int): Response<ListInfo<WishCollection>> {
        return inputFavoriteApi.getWishCollections(page, sortMutableState.value)
    }

    override fun observeStorageUpdated(inputFavoriteApi: InputFavoritesApi): Flow<Unit> {
        return inputFavoriteApi.observeCollectionsContentStoragesEvent()
    }

    /**
     * Searches only the items loaded so far and returns the first match. For an id that is not
     * loaded it returns null, and the click handlers below then do nothing.
     */
    override fun findContentById(id: Int): WishCollection? {
        return contents.find { it.id == id }
    }

    fun onCollectionClick(id: Int) {
        findContentById(id)?.let { collection ->
            outputFavoriteApi.goToCompilationCollection(
                collection.id, collection.title
            )
        }
    }

    /**
     * Returns the launched Job, so a caller can wait for the share or cancel it.
     */
    fun onShareCollectionClick(id: Int): Job = viewModelScope.launch {
        findContentById(id)?.let { collection ->
            outputFavoriteApi.shareCollection(
                collection
            )
        }
    }

    override fun findContent() {
        viewModelScope.launch {
            outputFavoriteApi.goToCompilation()
        }
    }

    // Shows the login dialog for every authorization event of the wish service while the screen is launched
    private fun observeWishCollectionAuthoriseEvents() {
        viewModelScope.launch {
            mutableLifeCycleFlow
                .observe()
                .flowOnLaunch { collectionWishService.observeAuthorizationEvent() }
                .map {
                    LoginDialogState
                        .createCollectionWishAuthoriseDialog(
                            {
                                // Passes true and FAVORITES as the login event content for this
                                // dialog.
                                onLoginClick(
                                    true,
                                    FavoritesUiEventContent.FAVORITES
                                )
                            },
                            ::onCancelLoginDialogClick
                        )
                }
                .collect { mutableLoginDialogState.emit(it) }
        }
    }

    override fun goToSortDialog() {
        sortDialogMutableState.value = BottomSheetState.Visible(
            SortCollectionBottomSheetData(
                sortMutableState.value,
                {
                    // tryEmit on a MutableStateFlow always succeeds. The sheet was built with the
                    // sort value current at opening, and the callback replaces that value with the
                    // user's choice.
                    sortMutableState.tryEmit(it)
                }
            )
        )
    }

    fun closeSortDialog() {
        // Hiding the sheet leaves the sort that was chosen unchanged.
        sortDialogMutableState.value = BottomSheetState.Hidden
    }

    interface Factory {
        fun create(): WishCollectionsViewModel
    }
}
