/*
 * Drives a child-mode screen that lists content saved for offline use. It turns the input API's
 * login and loaded-content streams into eagerly started state flows, and maps the content into
 * sorted catalog rows whose callbacks lead back into this view model. It also holds two
 * bottom-sheet states. A row's menu tap opens the content sheet, whose remove action shows a
 * confirmation dialog; confirming hides that dialog and asks the input API to remove the content.
 * A row tap logs analytics and pushes the multi-card screen through the clew navigator.
 */
package ru.telvolin.books.childmode.screens.list.offline

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.telvolin.books.bottomsheets.actions.OfflineContentBottomSheetData
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.childmode.di.api.ChildAnalyticsApi
import ru.telvolin.books.childmode.di.api.ChildInputApi
import ru.telvolin.books.childmode.di.api.ChildOutputApi
import ru.telvolin.books.childmode.entity.LoginState
import ru.telvolin.books.childmode.screens.multicard.ChildMultiCardScreen
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi
import ru.telvolin.books.entity.pojo.book.sortByUpdTime
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.mappersui.mappers.toVerticalCatalogUIEntity
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity

/**
 * All ContentActionSheetApi members are delegated to the injected actionSheetApi, so this class
 * exposes them without implementing them.
 */
internal class OfflineListViewModel(
    actionSheetApi: ContentActionSheetApi,
    private val inputApi: ChildInputApi,
    private val outputApi: ChildOutputApi,
    private val analyticsApi: ChildAnalyticsApi,
    private val clew: ComposeClew,
) : ViewModel(), ContentActionSheetApi by actionSheetApi {

    private val contentDialogMutableState: MutableStateFlow<BottomSheetState<OfflineContentBottomSheetData>> =
        MutableStateFlow(BottomSheetState.Hidden)

    val contentDialogState: StateFlow<BottomSheetState<OfflineContentBottomSheetData>> =
        contentDialogMutableState.asStateFlow()

    internal val loginState = inputApi.observeLogin()
        .map {
            // The state stays INITIAL until the login stream first emits, then follows each
            // boolean.
            if (it) LoginState.LOGGED_IN else LoginState.LOGGED_OUT
        }.stateIn(viewModelScope, SharingStarted.Eagerly, LoginState.INITIAL)

    /**
     * Starts as null until the first emission, so the click handlers can ignore taps that come
     * before any content has loaded.
     */
    private val loadedBooks = inputApi.observeLoadedContent()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val removeDialogMutableState: MutableStateFlow<RemoveDialogState> =
        MutableStateFlow(RemoveDialogState.Hidden)

    val removeDialogState: StateFlow<RemoveDialogState> = removeDialogMutableState.asStateFlow()

    fun onBookMenuClick(bookId: Int) {
        // Looks up the id in the latest snapshot; an unknown id or a list not yet loaded leaves
        // the sheet unchanged.
        loadedBooks.value?.find { it.id == bookId }?.let {
            contentDialogMutableState.value = BottomSheetState.Visible(
                OfflineContentBottomSheetData(it) {
                    removeDialogMutableState.value = RemoveDialogState.Visible(it)
                },
            )
        }
    }

    fun closeContentDialog() {
        contentDialogMutableState.value = BottomSheetState.Hidden
    }

    fun removeContentFromOffline(content: Content) = viewModelScope.launch {
        // The dialog is hidden before the suspending removal, so it closes at once however long
        // removal takes.
        removeDialogMutableState.value = RemoveDialogState.Hidden
        inputApi.removeContent(content)
    }

    fun closeRemoveDialog() {
        removeDialogMutableState.value = RemoveDialogState.Hidden
    }

    /**
     * The null start value is filtered out, so 200 placeholder rows are shown until the first real
     * list arrives.
     */
    val loadedBooksUiEntityState:
            StateFlow<List<VerticalCatalogUIEntity>> = loadedBooks.filterNotNull()
        .map {
            // Each row's menu and item callbacks capture that row's own content id, so a tap goes
            // back through the lookups below.
            it.sortByUpdTime().map {
                it.toVerticalCatalogUIEntity(
                    onWishClick = {}, // no usage there
                    onMenuClick = {
                        onBookMenuClick(it.id)
                    },
                    onItemClick = {
                        onContentClick(it.id)
                    },
                )
            }
        }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            List(200) { VerticalCatalogUIEntity.Placeholder() },
        )

    fun onContentClick(contentId: Int) {
        // Analytics and navigation happen only when the id is found in the current snapshot.
        loadedBooks.value?.find { it.id == contentId }?.let { content ->
            analyticsApi.onOpenContent(content = content)
            clew.forward(
                ChildMultiCardScreen(
                    content.id,
                    content.contentType,
                ),
            )
        }
    }

    fun back() {
        // Pops this screen from the clew stack, while goToMain instead hands navigation to the
        // output API.
        clew.back()
    }

    fun goToMain() {
        outputApi.goToMainPage()
    }

    interface Factory {
        fun create(): OfflineListViewModel
    }
}
