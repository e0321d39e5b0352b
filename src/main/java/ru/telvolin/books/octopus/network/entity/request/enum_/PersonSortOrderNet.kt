/*
 * Person sort orders for requests, with integer ids 1 and 2.
 */
package ru.telvolin.books.octopus.network.entity.request.enum_

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.tools.EnumIntValue

/**
 * Serialized by AuthorSortOrderNetSerializer, whose adapter takes this enum's constants.
 */
@Serializable(AuthorSortOrderNetSerializer::class)
enum class PersonSortOrderNet(override val id: Int) : EnumIntValue {
    UPDATED(1),
    @Suppress("unused")
    NAME(2),;
}
