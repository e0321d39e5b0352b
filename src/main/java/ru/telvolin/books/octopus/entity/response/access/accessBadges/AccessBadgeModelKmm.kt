/*
 * Describes one access badge: its type and icon are required, while text and style default to null
 * when omitted.
 */
package ru.telvolin.books.octopus.entity.response.access.accessBadges

import ru.telvolin.books.octopus.entity.response.access.accessBadges.enums.AccessBadgeIconTypeModelKmm
import ru.telvolin.books.octopus.entity.response.access.accessBadges.enums.AccessBadgeTypeModelKmm
import ru.telvolin.books.octopus.entity.response.access.accessBadges.styles.AccessBadgeStylesModelKmm

/**
 * Generated equals and copy cover all four fields.
 */
data class AccessBadgeModelKmm(
    val type: AccessBadgeTypeModelKmm,
    val text: String? = null,
    val style: AccessBadgeStylesModelKmm? = null,
    val icon: AccessBadgeIconTypeModelKmm
)
