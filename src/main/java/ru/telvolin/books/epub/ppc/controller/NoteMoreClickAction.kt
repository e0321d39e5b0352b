/*
 * Reports a note menu click to analytics, passing whether the item is a note and a fixed
 * notebook-base origin.
 */
package ru.telvolin.books.epub.ppc.controller

import ru.telvolin.books.entity.pojo.quotes.OpenFrom

private class NoteMoreClickAction(
    private val controller: AppBottomSheetController
) : (Boolean) -> Unit {
    override fun invoke(isNote: Boolean) {
        controller.analyticsApi.onNoteMoreClicked(controller.content, isNote, OpenFrom.NoteBookBase)
    }
}
