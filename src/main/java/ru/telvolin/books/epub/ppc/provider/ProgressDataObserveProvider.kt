/*
 * Read contract exposing the current ProgressData as a non-null StateFlow.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.epub.entity.ProgressData

interface ProgressDataObserveProvider {
    val progressDataState: StateFlow<ProgressData>
}
