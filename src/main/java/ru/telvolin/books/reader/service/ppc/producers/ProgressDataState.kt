/*
 * Reader progress is either Init, before any progress is known, or Data, which carries a
 * ProgressData value.
 */
package ru.telvolin.books.reader.service.ppc.producers

import ru.telvolin.books.reader.service.ppc.controllers.ProgressData

sealed class ProgressDataState {
    object Init : ProgressDataState()
    data class Data(val progress: ProgressData) : ProgressDataState()
}
