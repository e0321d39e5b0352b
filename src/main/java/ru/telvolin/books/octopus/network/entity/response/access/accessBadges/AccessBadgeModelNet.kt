/*
 * Describes one access badge as decoded from a network response with kotlinx.serialization, made
 * of a type, a text, a style and an icon, each optional.
 */
package ru.telvolin.books.octopus.network.entity.response.access.accessBadges

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.access.accessBadges.enums.AccessBadgeIconTypeModelNet
import ru.telvolin.books.octopus.network.entity.response.access.accessBadges.enums.AccessBadgeIconTypeNetSerializer
import ru.telvolin.books.octopus.network.entity.response.access.accessBadges.enums.AccessBadgeTypeModelNet
import ru.telvolin.books.octopus.network.entity.response.access.accessBadges.enums.AccessBadgeTypeNetSerializer
import ru.telvolin.books.octopus.network.entity.response.access.accessBadges.styles.AccessBadgeStylesModelNet

/**
 * Every property defaults to null, so a badge object that leaves out a key still decodes; type and
 * icon are read by their own serializers rather than the default enum handling.
 */
@Serializable
class AccessBadgeModelNet(
    @Serializable(with = AccessBadgeTypeNetSerializer::class) val type: AccessBadgeTypeModelNet? = null,
    val text: String? = null,
    val style: AccessBadgeStylesModelNet? = null,
    @Serializable(with = AccessBadgeIconTypeNetSerializer::class) val icon: AccessBadgeIconTypeModelNet? = null,
)
