package ru.telvolin.books.octopus.entity.response.feed

import ru.telvolin.books.octopus.entity.response.enums.BannerTypeKmm

/**
 * A feed banner: its type decides which banner is shown, text is empty when absent.
 */
data class BannerModelKmm(
    val type: BannerTypeKmm,
    val text: String
)
