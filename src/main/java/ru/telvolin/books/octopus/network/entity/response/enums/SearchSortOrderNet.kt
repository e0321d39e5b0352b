/*
 * Search sort orders with sparse ids 1, 5 and 11; ids in between have no constant.
 */
package ru.telvolin.books.octopus.network.entity.response.enums

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.tools.EnumIntValue

@Serializable(with = SearchSortOrderNetSerializer::class)
enum class SearchSortOrderNet(override val id: Int) : EnumIntValue {
    STARS(1),
    TITLE(5),
    NEW(11)
}
