/*
 * Groups decoded badges into three optional lists, horizontal, vertical and multi, each null when
 * the response leaves it out.
 */
package ru.telvolin.books.octopus.network.entity.response.access.accessBadges

import kotlinx.serialization.Serializable

@Serializable
data class AccessBadgesListModelNet(
    val horizontal: List<AccessBadgeModelNet>? = null,
    val vertical: List<AccessBadgeModelNet>? = null,
    val multi: List<AccessBadgeModelNet>? = null,
)
