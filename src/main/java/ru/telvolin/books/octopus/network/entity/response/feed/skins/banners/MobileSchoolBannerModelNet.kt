/*
 * Describes a school banner from a feed response by its id, its texts and its skins.
 */
package ru.telvolin.books.octopus.network.entity.response.feed.skins.banners

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so kotlinx.serialization can still decode the banner when any key
 * is missing from the payload.
 */
@Serializable
data class MobileSchoolBannerModelNet(

    val id: Int? = null,
    val title: String? = null,
    val description: String? = null,
    val trialText: String? = null,
    val skins: MobileSchoolBannerSkinsModelNet? = null,
)
