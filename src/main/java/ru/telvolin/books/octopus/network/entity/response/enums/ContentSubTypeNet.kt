/*
 * Comic subtypes with ids 1 to 3, serialized through SubTypeNetSerializer rather than a same-named
 * serializer.
 */
package ru.telvolin.books.octopus.network.entity.response.enums

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.tools.EnumIntValue

@Serializable(with = SubTypeNetSerializer::class)
enum class ContentSubTypeNet(override val id: Int) : EnumIntValue {
    COMICS(1),
    MANGA(2),
    WEBTOON(3)
}
