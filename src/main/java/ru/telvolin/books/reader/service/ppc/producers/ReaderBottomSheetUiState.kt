/*
 * Lists which bottom sheet the reader shows: Hidden, onboarding, PDF settings, or one of the
 * catalog and actions sheets. AppBottomSheetUiState and UserBottomSheetUiState are only namespaces
 * and are not states themselves. Their nested classes extend ReaderBottomSheetUiState directly, so
 * an exhaustive when must name each of them.
 */
package ru.telvolin.books.reader.service.ppc.producers

import ru.telvolin.books.reader.entity.ActionsSheet
import ru.telvolin.books.reader.entity.BookmarksUiState
import ru.telvolin.books.reader.entity.OnBoardData
import ru.telvolin.books.reader.entity.PdfSettings
import ru.telvolin.books.reader.ui.widgets.catalog.base.CatalogData

sealed class ReaderBottomSheetUiState {
    object Hidden : ReaderBottomSheetUiState()
    data class OnBoardBottomSheet(
        val onBoardState: OnBoardData,
    ) : ReaderBottomSheetUiState()

    data class SettingsBottomSheet(
        val pdfSettings: PdfSettings,
    ) : ReaderBottomSheetUiState()

    // Sheets opened by the app itself
    object AppBottomSheetUiState {
        data class ActionsBottomSheet(
            val actionsData: ActionsSheet,
        ) : ReaderBottomSheetUiState()

        /**
         * Holds a lambda, so data class equality compares it by reference, and a new lambda makes
         * otherwise equal states unequal.
         */
        data class CatalogBottomSheet(
            val catalogData: CatalogData,
            val isOpenBookmarks: Boolean,
            val bookmarksState: BookmarksUiState,
            val goToBookmarkScreen: (Boolean) -> Unit,
        ) : ReaderBottomSheetUiState()
    }

    // Sheets opened by the user
    object UserBottomSheetUiState {
        /**
         * Shares its name with the app catalog sheet, so code must qualify it by its enclosing
         * object.
         */
        data class CatalogBottomSheet(
            val catalogData: CatalogData,
        ) : ReaderBottomSheetUiState()
    }
}
