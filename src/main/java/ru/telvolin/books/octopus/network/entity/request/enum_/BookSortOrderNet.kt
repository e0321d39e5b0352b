/*
 * Book sort orders for requests, each with a fixed integer id from 1 to 4, serialized by
 * BookSortOrderNetSerializer.
 */
package ru.telvolin.books.octopus.network.entity.request.enum_

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.tools.EnumIntValue

@Serializable(BookSortOrderNetSerializer::class)
enum class BookSortOrderNet(override val id: Int) : EnumIntValue {
    ACTIVITY(1),
    NAME(2),
    @Suppress("unused")
    CREATED(3),
    @Suppress("unused")
    RATING(4);
}
