/*
 * Highlight styles for requests, four colours plus underlining with ids 1 to 5, serialized by
 * HighlightStyleNetSerializer.
 */
package ru.telvolin.books.octopus.network.entity.request.enum_

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.tools.EnumIntValue

@Serializable(HighlightStyleNetSerializer::class)
enum class HighlightStyleNet(override val id: Int) : EnumIntValue {
    GREEN(1),
    ORANGE(2),
    BLUE(3),
    RED(4),
    UNDERLINED(5);
}
