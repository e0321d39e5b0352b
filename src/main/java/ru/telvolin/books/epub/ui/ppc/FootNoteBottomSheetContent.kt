/*
 * Holds a footnote's number and text and renders them through FootNoteContent. The caller's close
 * callback is wired to the close click.
 */
package ru.telvolin.books.epub.ui.ppc

import androidx.compose.runtime.Composable
import ru.telvolin.books.epub.ui.screens.footnote.FootNoteContent

internal class FootNoteBottomSheetContent(
    val noteNumber: String,
    val noteText: String,
) {
    @Composable
    fun Content(onClose: () -> Unit) {
        FootNoteContent(
            noteNumber = noteNumber,
            noteText = noteText,
            onCloseClick = onClose,
        )
    }
}
