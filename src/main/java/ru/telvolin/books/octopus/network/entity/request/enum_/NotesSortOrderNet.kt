/*
 * Note sort orders for requests, with integer ids 1 to 3, serialized through
 * NotesSortOrderNetSerializer.
 */
package ru.telvolin.books.octopus.network.entity.request.enum_

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.tools.EnumIntValue

@Serializable(NotesSortOrderNetSerializer::class)
enum class NotesSortOrderNet(override val id: Int) : EnumIntValue {
    UPDATED(1),
    @Suppress("unused")
    NAME(2),
    @Suppress("unused")
    COUNT(3);
}
