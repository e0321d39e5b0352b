package ru.telvolin.books.epub.ppc.controller

import ru.telvolin.books.favorites.ChapterItem

/**
 * Click callback for one chapter item.
 */
internal class ChapterItemClick(
    private val controller: BaseBottomSheetController,
    private val item: ChapterItem,
) : () -> Unit {

    /**
     * Navigates to the selected chapter position.
     */
    override fun invoke() {
        // The position comes from the item fixed at construction and is read at click time.
        controller.goToPosition(item.position)
    }
}
