/*
 * Models which bottom sheet is open, grouping catalog-related sheets under user and app branches
 * so a when can match a whole branch at once.
 */
package ru.telvolin.books.epub.ppc.provider

import ru.telvolin.books.entity.pojo.quotes.QuoteFull

/**
 * Состояние бутомшитов
 */
sealed class EpubBottomSheetState {
    object Hidden : EpubBottomSheetState()
    object SettingsBottomSheet : EpubBottomSheetState()
    object OnBoardBottomSheet : EpubBottomSheetState()

    /**
     * @property noteText - текст заметки сноски
     */
    data class FootNoteBottomSheet(val noteNumber: String, val noteText: String) : EpubBottomSheetState()

    /**
     * Holds only the user catalog sheet, which takes no arguments, unlike the app catalog sheet.
     */
    sealed class UserBottomSheets : EpubBottomSheetState() {
        object CatalogBottomSheet : UserBottomSheets()
    }

    sealed class AppBottomSheets : EpubBottomSheetState() {
        /**
         * isOpenBookmarks defaults to false, so CatalogBottomSheet() and CatalogBottomSheet(false)
         * compare equal.
         */
        data class CatalogBottomSheet(val isOpenBookmarks: Boolean = false) : AppBottomSheets()
        object ContentBottomSheet : AppBottomSheets()
        object QuotesBottomSheet : AppBottomSheets()

        data class NoteManageBottomSheet(
            val quote: QuoteFull,
            val isUpdate: Boolean
        ) : AppBottomSheets()
    }
}
