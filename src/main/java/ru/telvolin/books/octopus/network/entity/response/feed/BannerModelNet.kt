/*
 * Serializable banner data whose type and text are both optional and fall back to null when
 * absent.
 */
package ru.telvolin.books.octopus.network.entity.response.feed

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.enums.BannerTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.BannerTypeNetSerializer

@Serializable
data class BannerModelNet(
    @Serializable(with = BannerTypeNetSerializer::class)
    val type: BannerTypeNet? = null,
    val text: String? = null
)
