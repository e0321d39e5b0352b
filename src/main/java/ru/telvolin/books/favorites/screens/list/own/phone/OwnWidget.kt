/*
 * Renders the user's own-files list in one of three modes. While the list is null it shows ten
 * placeholder rows. When the list has items it shows a sort header, the catalog and whichever
 * delete or rename dialog its state marks visible. When the list is empty it shows a prompt to
 * choose a file. Dialog visibility arrives as state, and user actions go out through OwnApi
 * callbacks.
 */
package ru.telvolin.books.favorites.screens.list.own.phone

import androidx.annotation.StringRes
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
import ru.telvolin.books.ui.compose.carousel.vertical.CatalogMyVertical
import ru.telvolin.books.ui.compose.entity.VerticalMyCatalogUIEntity
import ru.telvolin.books.ui.compose.widget.EmptyScreenWidget
import ru.telvolin.books.ui.compose.widget.SortWidget

@Composable
fun OwnWidget(
    fileStatusUiState: FileStatusUiState,
    list: List<VerticalMyCatalogUIEntity>?,
    @StringRes sortTitleRes: Int,
    renameDialogState: RenameDialogState,
    deleteDialogState: OwnDeleteDialogState,
    ownApi: OwnApi,
    onChooseFileClick: () -> Unit
) {
    // Keyed on the status, so the flag is recomputed only when the status changes. Because the
    // when has no else branch, a new FileStatusUiState case must be added here.
    val isContentLoading = remember(fileStatusUiState) {
        when (fileStatusUiState) {
            FileStatusUiState.Loading -> true
            FileStatusUiState.Loaded -> false
        }
    }

    // Null means the list is not available yet, which differs from an empty list that leads to the
    // choose-file prompt.
    if (list == null) {
        // show placeholder
        val stubList = buildList {
            repeat(10) { add(VerticalMyCatalogUIEntity.Placeholder) }
        }
        // Loading is passed as false whatever the file status, so only the placeholder rows stand
        // in for the content.
        CatalogMyVertical(isContentLoading = false, list = stubList, loadImage = { url -> localImagePainter(url) })
        // The early return keeps the sort header and dialogs out of the placeholder state.
        return
    }

    when {
        // show list with files
        list.isNotEmpty() -> {
            SortWidget(
                title = stringResource(sortTitleRes),
                onClick = ownApi::onSortClick
            )

            CatalogMyVertical(
                isContentLoading = isContentLoading,
                list = list,
                loadImage = { url -> localImagePainter(url) }
            )

            // delete dialog
            if (deleteDialogState is OwnDeleteDialogState.VISIBLE) {
                // Keyed on the book, so a different book gives a new lambda instead of reusing one
                // that captured the previous book.
                val onConfirmClick = remember(deleteDialogState.book) {
                    {
                        ownApi.deleteOwnBook(userBook = deleteDialogState.book)
                    }
                }
                // Dismissing and leaving both just hide the dialog; only the delete button calls
                // deleteOwnBook.
                OwnDeleteDialog(
                    onDismissRequest = ownApi::hideDeleteDialog,
                    onDeleteClick = onConfirmClick,
                    onLeaveClick = ownApi::hideDeleteDialog
                )
            }

            // rename dialog
            if (renameDialogState is RenameDialogState.VISIBLE) {
                // The rename callback is keyed on the book the same way, so it always renames the
                // book shown in the dialog.
                RenameUserBookDialog(
                    book = renameDialogState.userBook,
                    onRenameClick = remember(renameDialogState.userBook) {
                        { name -> ownApi.onRenameClick(name, renameDialogState.userBook) }
                    },
                    onDismissRequest = ownApi::hideRenameDialog
                )
            }
        }

        // show choose file placeholder
        else -> {
            EmptyScreenWidget(
                image = painterResource(id = R.drawable.favorite_ic_own_screen),
                text = stringResource(R.string.favorite_own_no_content_title),
                btnText = stringResource(R.string.favorite_download_btn_text),
                onClick = onChooseFileClick
            )
        }
    }
}
