/*
 * Content kinds keyed by integer id; the ids are sparse, with COMICS at 9 and no constant for 7 or
 * 8.
 */
package ru.telvolin.books.octopus.network.entity.response.enums

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.tools.EnumIntValue

@Serializable(with = ContentTypeNetSerializer::class)
enum class ContentTypeNet(override val id: Int) : EnumIntValue {
    BOOK(1),
    AUDIO(2),
    PRESS(3),
    SUMMARY(4),
    PODCAST(5),
    EPISODE(6),
    COMICS(9);
}
