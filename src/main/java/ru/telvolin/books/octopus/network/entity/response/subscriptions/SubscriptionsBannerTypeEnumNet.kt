/*
 * Banner types, each carrying the integer id that EnumIntValue requires; a custom serializer
 * handles their encoding.
 */
package ru.telvolin.books.octopus.network.entity.response.subscriptions

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.tools.EnumIntValue

@Serializable(with = SubscriptionsBannerTypeEnumSerializer::class)
enum class SubscriptionsBannerTypeEnumNet(
    override val id: Int,
) : EnumIntValue {
    /**
     * Ids should stay distinct so constants remain distinguishable.
     */
    Trial(id = 1),
    Regular(id = 2),
}
