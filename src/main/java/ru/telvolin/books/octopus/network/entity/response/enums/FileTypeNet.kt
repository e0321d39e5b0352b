/*
 * File formats with ids 1 to 3; changing an id changes the serialized value.
 */
package ru.telvolin.books.octopus.network.entity.response.enums

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.tools.EnumIntValue

@Serializable(with = FileTypeNetSerializer::class)
enum class FileTypeNet(override val id: Int) : EnumIntValue {
    EPUB(1),
    MP3(2),
    PDF(3)
}
