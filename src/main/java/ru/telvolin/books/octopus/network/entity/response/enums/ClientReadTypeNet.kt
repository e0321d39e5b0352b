/*
 * Two reading states, READ and DONE, each carrying the integer id used in place of its name when
 * serialized.
 */
package ru.telvolin.books.octopus.network.entity.response.enums

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.tools.EnumIntValue

@Serializable(with = ClientReadTypeNetSerializer::class)
enum class ClientReadTypeNet(override val id: Int) : EnumIntValue {
    READ(1),
    DONE(2)
}
