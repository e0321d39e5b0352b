/*
 * Lists banner kinds, each with a fixed integer id. Serialization goes through
 * BannerTypeNetSerializer rather than constant names.
 */
package ru.telvolin.books.octopus.network.entity.response.enums

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.tools.EnumIntValue

@Serializable(with = BannerTypeNetSerializer::class)
enum class BannerTypeNet(override val id: Int) : EnumIntValue {
    PREMIUM(1),
    SCHOOL(2),
    CONVERSION(3)
}
