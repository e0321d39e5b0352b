/*
 * Carries a school banner's numeric id and three required texts, with its themes defaulting to
 * null when not given.
 */
package ru.telvolin.books.octopus.entity.response.feed.skins.banners

data class MobileSchoolBannerModelKmm(
    val id: Int,
    val title: String,
    val description: String,
    val trialText: String,
    val skins: MobileSchoolBannerSkinsModelKmm? = null,
)
