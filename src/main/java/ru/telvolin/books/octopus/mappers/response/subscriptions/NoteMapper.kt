/*
 * Converts a network note into the shared model: missing text becomes an empty string, and a
 * missing icon becomes an INFO icon with no id, the same fallback IconMapper uses for an unknown
 * name.
 */
package ru.telvolin.books.octopus.mappers.response.subscriptions

import ru.telvolin.books.octopus.entity.response.subscriptions.IconKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.IconNameEnumKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.NoteKmm
import ru.telvolin.books.octopus.network.entity.response.subscriptions.NoteNet

fun NoteNet.toKmm() : NoteKmm {
    return NoteKmm(
        text = text ?: "",
        icon = icon?.toKmm() ?: IconKmm(
            id = null,
            name = IconNameEnumKmm.INFO
        )
    )
}
