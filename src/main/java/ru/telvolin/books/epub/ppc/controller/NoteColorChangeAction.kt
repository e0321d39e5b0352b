/*
 * Saves a note's edited text and colour as a copy of the quote, adding or updating it through the
 * quotes service. It then logs the matching analytics event, makes the chosen colour the default
 * for later quotes, and closes the bottom sheet.
 */
package ru.telvolin.books.epub.ppc.controller

import ru.telvolin.books.entity.pojo.quotes.HighlightStyle
import ru.telvolin.books.entity.pojo.quotes.QuoteFull
import ru.telvolin.books.epub.entity.EpubUiColorStyle
import ru.telvolin.books.epub.ppc.producer.UiEvent

private class NoteColorChangeAction(private val quote: QuoteFull, private val isUpdate: Boolean, private val controller: AppBottomSheetController) :
    (String, EpubUiColorStyle) -> Unit {
    override fun invoke(newUserText: String, newNoteColor: EpubUiColorStyle) {
        // The stored quote is never changed; only the copy with the new text and style is saved
        // and broadcast.
        val newQuote = quote.copy(
            userText = newUserText,
            highlightStyle = when (newNoteColor) {
                EpubUiColorStyle.GREEN -> HighlightStyle.GREEN
                EpubUiColorStyle.ORANGE -> HighlightStyle.ORANGE
                EpubUiColorStyle.BLUE -> HighlightStyle.BLUE
                EpubUiColorStyle.RED -> HighlightStyle.RED
                EpubUiColorStyle.UNDERLINED -> HighlightStyle.UNDERLINED
            }
        )
        // For example, isUpdate true with BLUE updates a one-item list and logs a save click,
        // while false adds the quote and logs an added note.
        if (isUpdate) {
            controller.quotesService.update(listOf(newQuote), controller.content)
            controller.analyticsApi.onSaveNoteClicked(controller.content)
        } else {
            controller.quotesService.add(newQuote)
            controller.analyticsApi.onAddNote(controller.content)
        }
        val highlightStyle = newQuote.highlightStyle
        // This runs only after the add or update has been called, and before the sheet closes.
        controller.epubUiNotifierEventProducer.sendEvent(UiEvent.ChangeDefaultQuoteColor(highlightStyle))
        controller.closeBottomSheet()
    }
}
