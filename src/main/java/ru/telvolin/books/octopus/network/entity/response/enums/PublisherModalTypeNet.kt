/*
 * Publisher modal variants with ids 1 and 2; constants use mixed-case names, unlike the other
 * enums here.
 */
package ru.telvolin.books.octopus.network.entity.response.enums

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.tools.EnumIntValue

@Serializable(with = PublisherModalTypeNetSerializer::class)
enum class PublisherModalTypeNet(override val id: Int) : EnumIntValue {
    MifWithSubscription(1),
    MifWithoutSubscription(2)
}
