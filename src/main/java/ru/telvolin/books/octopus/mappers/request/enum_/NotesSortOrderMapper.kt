/*
 * Translates the app-side notes sort order into the network sort order by matching constant names.
 */
package ru.telvolin.books.octopus.mappers.request.enum_

import ru.telvolin.books.octopus.entity.request.enum_.NotesSortOrderKmm
import ru.telvolin.books.octopus.network.entity.request.enum_.NotesSortOrderNet

internal fun NotesSortOrderKmm.toNet(): NotesSortOrderNet {
    // Three constants, three branches and no else, so adding a NotesSortOrderKmm value breaks
    // compilation until mapped.
    return when (this) {
        NotesSortOrderKmm.UPDATED -> NotesSortOrderNet.UPDATED
        NotesSortOrderKmm.COUNT -> NotesSortOrderNet.COUNT
        NotesSortOrderKmm.NAME -> NotesSortOrderNet.NAME
    }
}
