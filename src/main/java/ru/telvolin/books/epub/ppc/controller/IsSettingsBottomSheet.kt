package ru.telvolin.books.epub.ppc.controller

import ru.telvolin.books.epub.ppc.provider.EpubBottomSheetState

/**
 * Detects settings bottom sheet state.
 */
internal object IsSettingsBottomSheet : (EpubBottomSheetState) -> Boolean {
    /**
     * @return true for settings bottom sheet state.
     */
    override fun invoke(it: EpubBottomSheetState): Boolean {
        // Matches by type only, so any settings state matches whatever its contents.
        return it is EpubBottomSheetState.SettingsBottomSheet
    }
}
