/*
 * Drives the favorite-authors list on top of BaseListViewModel, where loaded and displayed items
 * are both Author and the default sort is UPDATED. Pages come from getAuthors with the current
 * sort, and updates come from the wish-person storage event flow. Clicks are resolved against the
 * loaded contents before navigation. It also owns the sort bottom sheet's state: goToSortDialog
 * makes it visible with the current sort and a callback that pushes the chosen sort into
 * sortMutableState, and closeSortDialog hides it.
 */
package ru.telvolin.books.favorites.screens.list.authors

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.bottomsheets.sort.SortAuthorBottomSheetData
import ru.telvolin.books.core.R
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.entity.pojo.ListInfo
import ru.telvolin.books.entity.pojo.author.Author
import ru.telvolin.books.entity.pojo.author.AuthorSort
import ru.telvolin.books.favorites.di.api.AnalyticFavoriteApi
import ru.telvolin.books.favorites.di.api.InputFavoritesApi
import ru.telvolin.books.favorites.di.api.OutputFavoriteApi
import ru.telvolin.books.favorites.screens.list.base.BaseListViewModel
import ru.telvolin.books.response.Response

internal class WishPersonsViewModel(
    networkExceptionProvider: NetworkExceptionProvider,
    inputFavoriteApi: InputFavoritesApi,
    analyticFavoriteApi: AnalyticFavoriteApi,
    private val outputFavoriteApi: OutputFavoriteApi,
) : BaseListViewModel<Author, Author, AuthorSort>(
    inputFavoriteApi,
    outputFavoriteApi,
    analyticFavoriteApi,
    AuthorSort.UPDATED,
    networkExceptionProvider
) {
    private val sortDialogMutableState: MutableStateFlow<BottomSheetState<SortAuthorBottomSheetData>> =
        MutableStateFlow(BottomSheetState.Hidden)
    val sortDialogState: StateFlow<BottomSheetState<SortAuthorBottomSheetData>> = sortDialogMutableState.asStateFlow()

    init {
        // Loading starts as soon as the factory creates the view model, before any UI reads its
        // state.
        updateAll()
    }

    override fun findContent() {
        viewModelScope.launch {
            outputFavoriteApi.goToSearch()
        }
    }

    fun onAuthorClick(id: Int) {
        // Only authors already in the loaded contents can be opened; an unknown id does nothing.
        findContentById(id)?.let { author -> outputFavoriteApi.goToAuthor(author) }
    }

    /**
     * The when is exhaustive over AuthorSort, so any new sort value needs a branch here.
     */
    override fun convertSortTypeToString(type: AuthorSort): Int = when (type) {
        AuthorSort.UPDATED -> R.string.core_sort_by_default
        AuthorSort.NAME -> R.string.core_sort_by_alphabet
    }

    /**
     * The sort is read at call time, so each page uses whatever sort is current when it is
     * requested.
     */
    override suspend fun getData(inputFavoriteApi: InputFavoritesApi, page: Int): Response<out ListInfo<Author>> =
        inputFavoriteApi.getAuthors(page, sortMutableState.value)

    override fun observeStorageUpdated(inputFavoriteApi: InputFavoritesApi): Flow<Unit> =
        inputFavoriteApi.observeWishPersonStoragesEvent()

    /**
     * This is a linear scan; with duplicate ids the first match wins.
     */
    override fun findContentById(id: Int): Author? = contents.firstOrNull { it.id == id }

    override suspend fun dataMapper(obj: Author): Author = obj

    /**
     * The sheet does not hide itself when a sort is chosen; hiding goes through closeSortDialog
     * via onDismiss.
     */
    override fun goToSortDialog() {
        sortDialogMutableState.value = BottomSheetState.Visible(
            SortAuthorBottomSheetData(
                sortType = sortMutableState.value,
                onCloseAndSortChanged = { updatedSort -> sortMutableState.tryEmit(updatedSort) }
            )
        )
    }

    fun closeSortDialog() {
        sortDialogMutableState.value = BottomSheetState.Hidden
    }

    interface Factory {
        fun create(): WishPersonsViewModel
    }
}
