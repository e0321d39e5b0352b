/*
 * Lists which bottom sheet is open, with Hidden meaning none; app and user sheets form separate
 * sealed groups.
 */
package ru.telvolin.books.reader.entity

sealed class BottomSheetState {

    sealed class AppBottomSheets : BottomSheetState() {
        object ActionsSheet : AppBottomSheets()

        data class CatalogBottomSheet(
            val isOpenBookmarks: Boolean = false
        ) : AppBottomSheets()
    }

    data class OnBoard(
        val onBoardData: OnBoardData
    ) : BottomSheetState()

    object Settings : BottomSheetState()

    sealed class UserBottomSheets : BottomSheetState() {
        object CatalogBottomSheet : UserBottomSheets()
    }

    object Hidden : BottomSheetState()
}
