/*
 * Access badge fill styles, each holding the integer id required by EnumIntValue.
 */
package ru.telvolin.books.octopus.network.entity.response.access.accessBadges.enums

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.tools.EnumIntValue

/**
 * Serialized through AccessBadgeTypeNetSerializer instead of the generated default serializer.
 */
@Serializable(with = AccessBadgeTypeNetSerializer::class)
enum class AccessBadgeTypeModelNet(
    override val id: Int
) : EnumIntValue {
    SOLID(1),
    TRANSPARENT(2)
}
