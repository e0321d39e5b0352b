/*
 * Reading states with the same ids as ClientReadTypeNet for READ and DONE, plus NONE as 3.
 */
package ru.telvolin.books.octopus.network.entity.response.enums

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.tools.EnumIntValue

@Serializable(with = SaveClientReadTypeNetSerializer::class)
enum class SaveClientReadTypeNet(override val id: Int) : EnumIntValue {
    READ(1),
    DONE(2),
    NONE(3)
}
