/*
 * Renders the tablet list of the user's own books from state passed in by the caller. A null list
 * means not yet loaded and shows placeholders. An empty list shows a prompt that calls
 * onChooseFileClick. A non-empty list shows the sort control, the catalog and any visible dialog.
 * User actions go to OwnApi, and the widget keeps no state beyond remembered values.
 */
package ru.telvolin.books.favorites.screens.list.own.tablet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.telvolin.books.core.manager.localImagePainter
import ru.telvolin.books.favorites2.R
import ru.telvolin.books.favorites.screens.list.own.FileStatusUiState
import ru.telvolin.books.favorites.screens.list.own.OwnApi
import ru.telvolin.books.favorites.screens.list.own.OwnDeleteDialog
import ru.telvolin.books.favorites.screens.list.own.OwnDeleteDialogState
import ru.telvolin.books.favorites.screens.list.own.RenameDialogState
import ru.telvolin.books.favorites.widgets.RenameUserBookDialog
import ru.telvolin.books.favorites.widgets.tablet.EmptyScreenWidgetTablet
import ru.telvolin.books.ui.compose.carousel.vertical.CatalogMyVertical
import ru.telvolin.books.ui.compose.entity.VerticalMyCatalogUIEntity
import ru.telvolin.books.ui.compose.widget.SortWidget

@Composable
internal fun OwnWidgetTablet(
    fileStatusUiState: FileStatusUiState,
    userBooksUiEntities: List<VerticalMyCatalogUIEntity>?,
    sortTitleRes: Int,
    renameDialogState: RenameDialogState,
    deleteDialogState: OwnDeleteDialogState,
    ownApi: OwnApi,
    onChooseFileClick: () -> Unit,
) {
    // This is recomputed only when the file status changes. Because the when is an exhaustive
    // expression, adding a FileStatusUiState case will not compile until it is mapped here.
    val isLoading = remember(fileStatusUiState) {
        when (fileStatusUiState) {
            FileStatusUiState.Loading -> true
            FileStatusUiState.Loaded -> false
        }
    }

    when (userBooksUiEntities) {
        null -> {
            // Placeholders are shown until the list is loaded
            CatalogMyVertical(
                isContentLoading = false,
                list = List(10) {
                    // Ten identical placeholders set only how many rows appear. isContentLoading
                    // stays false for them.
                    VerticalMyCatalogUIEntity.Placeholder
                },
                loadImage = { localImagePainter(it) }
            )
        }

        else -> {
            // A loaded but empty list shows the prompt instead of the catalog, so neither the sort
            // control nor any dialog renders here.
            if (userBooksUiEntities.isEmpty()) {
                EmptyScreenWidgetTablet(
                    image = painterResource(R.drawable.favorite_ic_own_screen),
                    text = stringResource(R.string.favorite_own_no_content_title),
                    btnText = stringResource(R.string.favorite_download_btn_text),
                    onClick = onChooseFileClick
                )
            } else {
                // Tapping the sort control only notifies OwnApi. The shown order and title change
                // only when the caller passes a new list and sortTitleRes.
                SortWidget(
                    title = stringResource(sortTitleRes),
                    onClick = ownApi::onSortClick
                )
                CatalogMyVertical(
                    isContentLoading = isLoading,
                    list = userBooksUiEntities,
                    loadImage = { localImagePainter(it) }
                )

                // Dialogs exist only in the non-empty branch. A dialog state left VISIBLE while
                // the list is null or empty shows nothing.
                if (deleteDialogState is OwnDeleteDialogState.VISIBLE) {
                    val book = deleteDialogState.book
                    // The lambda is rebuilt only when the book changes, so the dialog gets the
                    // same callback across recompositions.
                    val rememberOnDeleteOwnBook = remember(book) {
                        { ownApi.deleteOwnBook(deleteDialogState.book) }
                    }
                    OwnDeleteDialog(
                        onDismissRequest = ownApi::hideDeleteDialog,
                        onDeleteClick = rememberOnDeleteOwnBook,
                        onLeaveClick = ownApi::hideDeleteDialog
                    )
                }
                if (renameDialogState is RenameDialogState.VISIBLE) {
                    val userBook = renameDialogState.userBook
                    // This follows the same pattern keyed on userBook. The entered name is passed
                    // with the book to OwnApi.
                    val rememberOnRenameClick = remember(userBook) {
                        { it: String -> ownApi.onRenameClick(it, renameDialogState.userBook) }
                    }
                    // Dismissing only calls OwnApi. The dialog stays on screen until the caller's
                    // renameDialogState stops being VISIBLE.
                    RenameUserBookDialog(
                        book = renameDialogState.userBook,
                        onRenameClick = rememberOnRenameClick,
                        onDismissRequest = ownApi::hideRenameDialog,
                    )
                }
            }
        }
    }
}
