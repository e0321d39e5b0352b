/*
 * Access badge icon kinds, each holding the integer id required by EnumIntValue.
 */
package ru.telvolin.books.octopus.network.entity.response.access.accessBadges.enums

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.tools.EnumIntValue

/**
 * Serialized through AccessBadgeIconTypeNetSerializer instead of the generated default serializer.
 */
@Serializable(with = AccessBadgeIconTypeNetSerializer::class)
enum class AccessBadgeIconTypeModelNet(
    override val id: Int
) : EnumIntValue {
    STROKI(1),
    CLOCK(2)
}
