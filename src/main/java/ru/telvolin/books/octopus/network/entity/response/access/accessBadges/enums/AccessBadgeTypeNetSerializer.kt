/*
 * Serializer for AccessBadgeTypeModelNet, built by handing EnumByIntValueAdapter every entry from
 * values().
 */
package ru.telvolin.books.octopus.network.entity.response.access.accessBadges.enums

import ru.telvolin.books.octopus.network.tools.EnumByIntValueAdapter

object AccessBadgeTypeNetSerializer :
    EnumByIntValueAdapter<AccessBadgeTypeModelNet>(AccessBadgeTypeModelNet.values())
