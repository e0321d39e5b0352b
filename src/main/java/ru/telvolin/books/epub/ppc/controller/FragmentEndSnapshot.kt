/*
 * Bundles a fragment-end state, a dialog state and an EPUB purchase event into one read-only
 * holder.
 */
package ru.telvolin.books.epub.ppc.controller

import ru.telvolin.books.epub.ppc.provider.DialogState
import ru.telvolin.books.epub.ppc.provider.FragmentEndState

/**
 * As a plain class rather than a data class, instances compare by identity and have no generated
 * copy.
 */
internal class FragmentEndSnapshot(
    val fragmentEndState: FragmentEndState,
    val dialogState: DialogState,
    val epubPurchaseEvent: EpubPurchaseEvent,
)
