/*
 * Backs the screen that lists the user's own imported books and handles importing, opening,
 * renaming, sorting and deleting them. Books observed from inputFavoritesApi are combined with the
 * chosen sort order into UI entities whose click callbacks lead back into onEtcClick and
 * onReadClick. Each bottom sheet and dialog has a private MutableStateFlow that show and hide
 * methods set, and only a read-only view of it is exposed. The storage status flow drives the
 * loading indicator, user notifications and analytics events. A non-null importUri starts an
 * import as soon as the instance is built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.books.favorites.screens.list.own

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.telvolin.books.bottomsheets.actions.UserBookBottomSheetData
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.bottomsheets.sort.SortUserBookBottomSheetData
import ru.telvolin.books.core.R
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.utils.NetworkChecker
import ru.telvolin.books.entity.pojo.UserSortOrder
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.book.UserBook
import ru.telvolin.books.favorites.di.api.AnalyticFavoriteApi
import ru.telvolin.books.favorites.di.api.InputFavoritesApi
import ru.telvolin.books.favorites.di.api.OutputFavoriteApi
import ru.telvolin.books.favorites.entity.OwnFileStatus
import ru.telvolin.books.mappersui.mappers.toVerticalMyCatalog
import ru.telvolin.books.ui.R as uiR
import ru.telvolin.books.ui.compose.entity.VerticalMyCatalogUIEntity
import ru.telvolin.books.ui.compose.utils.UiText

@StabilityInferred(parameters = 0)
internal class OwnViewModel(
    importUri: String?,
    networkChecker: NetworkChecker,
    private val inputFavoritesApi: InputFavoritesApi,
    private val outputFavoriteApi: OutputFavoriteApi,
    private val analyticFavoriteApi: AnalyticFavoriteApi,
) : ViewModel(), OwnApi {
    /**
     * Takes the per-screen importUri at creation, alongside the constructor's other dependencies.
     */
    interface Factory {
        fun create(importUri: String?): OwnViewModel
    }

    /**
     * Starts as null until the first list arrives, so later flows can tell "not loaded yet" apart
     * from an empty list. Eagerly keeps it collecting for the whole viewModelScope, whether or not
     * the UI observes it.
     */
    private val ownBooksState: StateFlow<List<UserBook>?> = inputFavoritesApi.observeOwnBooks().stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        null
    )

    /**
     * Starts as Loaded, so no progress shows until storageStatus reports LOADING.
     */
    private val fileLoading = MutableStateFlow<FileStatusUiState>(FileStatusUiState.Loaded)
    val fileLoadingState: MutableStateFlow<FileStatusUiState> = fileLoading

    private val sortDialogMutableState =
        MutableStateFlow<BottomSheetState<SortUserBookBottomSheetData>>(
            BottomSheetState.Hidden,
        )

    val sortDialogState: StateFlow<BottomSheetState<SortUserBookBottomSheetData>> =
        sortDialogMutableState.asStateFlow()

    private val internetFlow = networkChecker.internetFlow

    private val contentDialogMutableState =
        MutableStateFlow<BottomSheetState<UserBookBottomSheetData>>(
            BottomSheetState.Hidden,
        )

    val contentDialogState: StateFlow<BottomSheetState<UserBookBottomSheetData>> =
        contentDialogMutableState.asStateFlow()

    /**
     * LOAD is the default order: the most recently uploaded books come first.
     */
    private val sortMutableState = MutableStateFlow(UserSortOrder.LOAD)

    private val deleteDialogMutableState = MutableStateFlow<OwnDeleteDialogState>(OwnDeleteDialogState.HIDEN)

    val deleteDialogState: StateFlow<OwnDeleteDialogState> = deleteDialogMutableState.asStateFlow()


    /**
     * Turns the current sort into the string resource shown as the sort button's label. The
     * uiR.string.sort_title initial value stays only until the first mapping is emitted.
     */
    val sortTitle: StateFlow<Int> = sortMutableState.mapLatest { sort ->
            when (sort) {
                UserSortOrder.LOAD -> R.string.core_sort_by_load
                UserSortOrder.NAME -> R.string.core_sort_by_alphabet
                UserSortOrder.LAST_OPENED -> R.string.core_sort_by_last_opened
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, uiR.string.sort_title)

    val storageStatus: Flow<OwnFileStatus> = inputFavoritesApi.subscribeForStorageUpdates()

    private val renameDialogMutableState = MutableStateFlow<RenameDialogState>(RenameDialogState.HIDDEN)
    val renameDialogState: StateFlow<RenameDialogState> = renameDialogMutableState.asStateFlow()

    private val refreshingMutableState = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = refreshingMutableState.asStateFlow()

    /**
     * Re-sorts and re-maps the whole list whenever the books or the sort order change. A null book
     * list passes through as null rather than becoming empty.
     */
    val ownBooksUiEntities: StateFlow<List<VerticalMyCatalogUIEntity>?> =
        combine(ownBooksState, sortMutableState) { books, sort ->
        val sortedBooks = when (sort) {
            UserSortOrder.LOAD -> {
                // Newest upload first: with uploadTime values 5 and 9, the book with 9 is listed
                // first.
                books?.sortedByDescending {
                    it.uploadTime
                }
            }

            UserSortOrder.NAME -> {
                // Ascending by title. sortedBy is stable, so books with equal titles keep their
                // incoming order.
                books?.sortedBy {
                    it.title
                }
            }

            UserSortOrder.LAST_OPENED -> {
                // Most recently opened first. onReadClick updates readTime, so opening a book
                // moves it to the top in this mode.
                books?.sortedByDescending {
                    it.readTime
                }
            }
        }

        sortedBooks
            ?.map {
                // Each entity's callbacks capture the UserBook `it` itself, so a tap acts on that
                // book as it was when the list was built.
                it.toVerticalMyCatalog(
                    onEtcClick = {
                        onEtcClick(it)
                    },
                    onReadClick = {
                        onReadClick(it)
                    },
                )
            }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        viewModelScope.launch {
            // LOADING shows the progress state. Every other status, failures included, clears it.
            storageStatus.collect { status ->
                when (status) {
                    OwnFileStatus.LOADING -> {
                        fileLoading.emit(FileStatusUiState.Loading)
                    }

                    else -> {
                        fileLoading.emit(FileStatusUiState.Loaded)
                    }
                }
            }
        }

        viewModelScope.launch {
            // Turns finished imports into notifications. The four failures share one generic
            // message, WRONG_FORMAT has its own, and statuses not listed here produce none.
            storageStatus.collect { status ->
                when (status) {
                    OwnFileStatus.SUCCESSFUL_EPUB -> {
                        inputFavoritesApi.sendNotification(
                            Notification.Success(
                                UiText.empty,
                                UiText.ResourceText(ru.telvolin.books.favorites2.R.string.favorite_success_download_own_epub),
                            )
                        )
                    }

                    OwnFileStatus.SUCCESSFUL_PDF -> {
                        inputFavoritesApi.sendNotification(
                            Notification.Success(
                                UiText.empty,
                                UiText.ResourceText(ru.telvolin.books.favorites2.R.string.favorite_success_download_own_pdf),
                            )
                        )
                    }

                    OwnFileStatus.FAILED_TO_COPY,
                    OwnFileStatus.BROKEN_ZIP,
                    OwnFileStatus.WRONG_NAME,
                    OwnFileStatus.ALREADY_EXISTS -> {
                        inputFavoritesApi.sendNotification(
                            Notification.Error(
                                UiText.empty,
                                UiText.ResourceText(ru.telvolin.books.favorites2.R.string.favorite_common_error_own),
                            )
                        )
                    }

                    OwnFileStatus.WRONG_FORMAT -> {
                        inputFavoritesApi.sendNotification(
                            Notification.Error(
                                UiText.empty,
                                UiText.ResourceText(ru.telvolin.books.favorites2.R.string.favorite_error_own_format),
                            )
                        )
                    }

                    else -> Unit
                }
            }
        }

        updateAll()

        // The import goes through the same path as a file the user picks, so its progress and
        // result reach the collectors above.
        importUri?.let {
            val uri = Uri.parse(it)
            pickedFile(uri)
        }

        viewModelScope.launch {
            // Reports successful imports to analytics by file type. Failures and other statuses
            // are not reported.
            storageStatus.collect { status ->
                when (status) {
                    OwnFileStatus.SUCCESSFUL_EPUB -> {
                        analyticFavoriteApi.onOwnFileSuccessDownloaded(FileType.EPUB)
                    }

                    OwnFileStatus.SUCCESSFUL_PDF -> {
                        analyticFavoriteApi.onOwnFileSuccessDownloaded(FileType.PDF)
                    }

                    else -> Unit
                }
            }
        }
    }

    fun back() {
        outputFavoriteApi.back()
    }

    /**
     * Sets the refreshing flag and then clears it in the same coroutine. The returned Job lets a
     * caller wait until the flag is false again.
     */
    fun updateAll(): Job = viewModelScope.launch {
        refreshingMutableState.emit(true)
        refreshingMutableState.emit(false)
    }

    /**
     * The sheet opens on the current sort. Choosing another one emits it into sortMutableState,
     * which re-sorts ownBooksUiEntities and updates sortTitle. tryEmit on a MutableStateFlow does
     * not fail, and the sheet itself is closed separately through closeSortDialog.
     */
    override fun onSortClick() {
        sortDialogMutableState.value =
            BottomSheetState.Visible(
                data = SortUserBookBottomSheetData(
                    sortType = sortMutableState.value,
                    onCloseAndSortChanged = {
                        sortMutableState.tryEmit(it)
                    }
                )
            )
    }

    fun closeSortDialog() {
        sortDialogMutableState.value = BottomSheetState.Hidden
    }

    /**
     * Refuses a title that any loaded book already has, compared exactly and case-sensitively.
     * That includes the book being renamed, so keeping its current title returns false. Before the
     * list has loaded, ownBooksState is null, no match is found and the rename goes ahead. The
     * update runs in the background, while the Boolean return reports at once whether it was
     * started.
     */
    override fun onRenameClick(title: String, book: UserBook): Boolean {
        val alreadyContains = ownBooksState.value?.find { it.title == title } != null
        if (!alreadyContains) {
            viewModelScope.launch {
                inputFavoritesApi.updateUserBookTitle(book.fileName, title)
            }
        }

        return !alreadyContains
    }

    /**
     * Opens the actions sheet for this book. Its rename and remove entries open the matching
     * dialog for the same book.
     */
    private fun onEtcClick(userBook: UserBook) {
        contentDialogMutableState.value =
            BottomSheetState.Visible(
                UserBookBottomSheetData(
                    userBook,
                    onRename = {
                        showRenameDialog(userBook)
                    },
                    onRemove = {
                        showDeleteDialog(userBook)
                    })
            )
    }

    private fun onReadClick(userBook: UserBook) {
        // Read time is stored before the reader opens. Only EPUB opens the EPUB reader, and any
        // other file type goes to the PDF reader.
        viewModelScope.launch {
            inputFavoritesApi.updateUserBookReadTime(userBook.fileName)
            if (userBook.fileType == UserBook.FileType.EPUB) {
                outputFavoriteApi.openEpub(userBook)
            } else {
                outputFavoriteApi.openPdf(userBook)
            }
        }
    }

    override fun hideRenameDialog() {
        renameDialogMutableState.tryEmit(RenameDialogState.HIDDEN)
    }

    override fun deleteOwnBook(userBook: UserBook) {
        // The delete dialog is hidden only after deleteOwnBook returns, so it stays open while the
        // deletion suspends.
        viewModelScope.launch {
            inputFavoritesApi.deleteOwnBook(userBook)
            hideDeleteDialog()
        }
    }

    private fun showRenameDialog(band: UserBook) {
        renameDialogMutableState.tryEmit(RenameDialogState.VISIBLE(band))
    }

    private fun showDeleteDialog(userBook: UserBook) {
        deleteDialogMutableState.tryEmit(OwnDeleteDialogState.VISIBLE(userBook))
    }

    override fun hideDeleteDialog() {
        deleteDialogMutableState.tryEmit(OwnDeleteDialogState.HIDEN)
    }

    fun onInfoClick() {
        outputFavoriteApi.goToDownloadInfo()
    }

    /**
     * The import runs in viewModelScope. Its progress and outcome arrive only through
     * storageStatus, not through a return value.
     */
    fun pickedFile(uri: Uri) {
        viewModelScope.launch {
            inputFavoritesApi.addToUserStorage(uri)
        }
    }

    /**
     * Closes only the per-book actions sheet. The rename and delete dialogs have their own hide
     * methods.
     */
    fun closeDialog() {
        contentDialogMutableState.value = BottomSheetState.Hidden
    }
}
